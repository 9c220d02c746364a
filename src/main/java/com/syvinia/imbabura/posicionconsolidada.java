package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class posicionconsolidada extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first innerInitialize fills it from this class's methods, and
     * later instances pass it to the BA constructor instead of loading it again.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this object's BA only when ba is still null, then runs _class_globals, by reflection
     * in shell mode or through the class_globals event otherwise, so the fields get their starting
     * values.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.posicionconsolidada");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", posicionconsolidada.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * Replaced by the main page in _b4xpage_created; the instance made in _class_globals only fills
 * the field until then.
 */
public b4xmainpage _pages = null;
public String _pagelayoutname = "";
/**
 * Copied from cangoback in _showbase; when false, both the back action and the close request leave
 * the page open.
 */
public boolean _gobackenabled = false;
public WebViewWrapper _webview1 = null;
public dateutils _dateutils = null;
public main _main = null;
public app _app = null;
public config _config = null;
public crypto _crypto = null;
public jsonutils _jsonutils = null;
public utils _utils = null;
public webapi _webapi = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

        /**
         * Coroutine behind _loadposicionconsolidada1: each case is one step and state names the
         * next one. A return after WaitFor suspends it until the event calls resume again with the
         * event's arguments in result.
         */
        public static class ResumableSub_LoadPosicionConsolidada1 extends BA.ResumableSub {
            public ResumableSub_LoadPosicionConsolidada1(com.syvinia.imbabura.posicionconsolidada parent) {
                this.parent = parent;
            }
            com.syvinia.imbabura.posicionconsolidada parent;
            webapirequest._webapiresponse _response = null;
            String _foo = "";
            String _html = "";
            com.syvinia.imbabura.dtoposicionconsolidada _data = null;
            Object _q = null;
            int _result = 0;

            @Override
            public void resume(BA ba, Object[] result) throws Exception{

                    while (true) {
                        switch (state) {
                            case -1:
return;

case 0:
this.state = 1;
// The page is registered with _app before the request is sent; the WaitFor then resumes at state
// 21 with the response as result[0].
parent._app._webapiregister(ba,parent,"Cargando datos ...");
parent._app._webapirequest00(ba,"PosicionConsolidada");
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 21;
return;
case 21:
this.state = 1;
_response = (webapirequest._webapiresponse) result[0];
if (true) break;

case 1:
this.state = 20;
// Success leads to state 3, which builds the page, and failure leads to state 19, which shows
// ErrorMessage; both paths end in state 20.
if (_response.Success) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
_foo = "";
_html = "";
_data = new com.syvinia.imbabura.dtoposicionconsolidada();
// _json2object builds the object named dtoPosicionConsolidada from the response text; its client
// name and three totals are read below.
_data = (com.syvinia.imbabura.dtoposicionconsolidada)(parent._jsonutils._json2object(ba,_response.ResponseString,"dtoPosicionConsolidada"));
if (true) break;

case 4:
this.state = 7;
// Names over 19 characters are cut. For example, a 30-character name becomes its first 19
// characters plus "...", 22 in all.
if (_data._nombrescliente.length()>19) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// shorten long client names
_data._nombrescliente = _data._nombrescliente.substring((int) (0),(int) (19))+"...";
 if (true) break;

case 7:
this.state = 8;
// _htmlrecord gets the record and, as its second argument, a no-data message.
_html = parent._utils._htmlrecord(ba,_data,"No se encontraron datos");
if (true) break;

// Each of the next three checks tests one total and, when it is exactly 0, cuts the text between
// its marker pair (<fooAH>, <fooCR>, <fooDPF>) out of the HTML. A nonzero total, negative
// included, keeps its section.
case 8:
this.state = 11;
if (_data._ahorrossaldototal==0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// drop the savings section when there is no balance
_foo = parent._utils._substring2(ba,_html,"<fooAH>","</fooAH>");
// Only the text _substring2 returned is replaced, so the marker tags stay unless that text
// contains them; replace also removes every other occurrence of the same text.
_html = _html.replace(_foo,"");
 if (true) break;

case 11:
this.state = 14;
if (_data._creditostotal==0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_foo = parent._utils._substring2(ba,_html,"<fooCR>","</fooCR>");
_html = _html.replace(_foo,"");
 if (true) break;

case 14:
this.state = 17;
if (_data._inversionestotal==0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_foo = parent._utils._substring2(ba,_html,"<fooDPF>","</fooDPF>");
_html = _html.replace(_foo,"");
 if (true) break;

case 17:
this.state = 20;
// The HTML is passed on rather than loaded here, because the credit-card placeholder is still
// unfilled.
parent._loadposicionconsolidada2(_html);
 if (true) break;

case 19:
this.state = 20;
// Failure path: the box shows the response's ErrorMessage, the sub waits for it to close (state
// 22) and then goes back.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 22;
return;
case 22:
this.state = 20;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 20:
this.state = -1;
 if (true) break;
                        }
                    }
                }
        }
/**
 * Hides the keyboard, then closes the current page only when _gobackenabled is set.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();
 };
return "";
}
/**
 * Returns a wrapper around a resumable sub that runs the back action and completes with
 * _gobackenabled as its result.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.posicionconsolidada parent) {
this.parent = parent;
}
com.syvinia.imbabura.posicionconsolidada parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
    anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
    return;
            case 0:
{
    this.state = -1;
// simulate a pressed back button
parent._actionbar1_goback();
    anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._gobackenabled);
    return;
}
        }
    }
}
}
/**
 * Takes the main page as _pages, keeps the root and loads the layout named by this page's id, with
 * every "b4i_" removed. For example, the id "b4i_x" loads layout "x".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _b4xpage_appear() throws Exception{
return "";
}
/**
 * Starting values for the fields, run once per instance from innerInitialize.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Returns as soon as the coroutine reaches its first wait, before any data has arrived.
 */
public void  _loadposicionconsolidada1() throws Exception{
ResumableSub_LoadPosicionConsolidada1 rsub = new ResumableSub_LoadPosicionConsolidada1(this);
rsub.resume(ba, null);
}
public void  _loadposicionconsolidada2(String _html) throws Exception{
ResumableSub_LoadPosicionConsolidada2 rsub = new ResumableSub_LoadPosicionConsolidada2(this,_html);
rsub.resume(ba, null);
}
/**
 * Coroutine that receives the HTML from the first load, fetches the card list and loads the
 * finished page. State 7 resumes after the response, and state 8 resumes after the error box.
 */
public static class ResumableSub_LoadPosicionConsolidada2 extends BA.ResumableSub {
public ResumableSub_LoadPosicionConsolidada2(com.syvinia.imbabura.posicionconsolidada parent,String _html) {
this.parent = parent;
this._html = _html;
}
com.syvinia.imbabura.posicionconsolidada parent;
String _html;
webapirequest._webapiresponse _resp = null;
List _tcs = null;
String _htmltc = "";
Object _q = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._app._webapiregister(ba,parent,"Cargando datos...");
parent._app._webapirequest00(ba,"TarjetasCredito");
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_resp = (webapirequest._webapiresponse) result[0];
if (true) break;

case 1:
this.state = 6;
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_tcs = new List();
// _json2objectlist builds a list of dtoTarjetaCredito from the response text, and _htmltable2
// renders that list as one table string.
_tcs = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoTarjetaCredito");
_htmltc = parent._utils._htmltable2(ba,_tcs,"","");
// fill the credit card placeholder with the table
_html = _html.replace("{TarjetasCredito}",_htmltc);
// Only this success path loads the web view; on failure the page content is never shown.
parent._webview1.LoadHtml(_html);
 if (true) break;

case 5:
this.state = 6;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 8;
return;
case 8:
this.state = 6;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 6:
this.state = -1;
if (true) break;
        }
    }
}
}
/**
 * Shows the page and sizes the web view to the device width and to the height left under the login
 * info bar, then starts loading. For example, a 1000-high screen with a 100-high bar gives a
 * 900-high view at top 100.
 */
public String  _show(boolean _clearpagestack,boolean _cangoback) throws Exception{
_showbase(_clearpagestack,_cangoback);
// place the web view below the login info bar
_webview1.setWidth((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width));
_webview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height-app._logininfo_height));
_webview1.setTop(app._logininfo_height);
_webview1.setLeft((int) (0));
_loadposicionconsolidada1();
return "";
}
public String  _showbase(boolean _clearpagestack,boolean _cangoback) throws Exception{
_gobackenabled = _cangoback;
_pages._showpage(_clearpagestack,_pagelayoutname,_root);
return "";
}
public boolean  _webview1_overrideurl(String _url) throws Exception{
switch (BA.switchObjectToInt(_url,"det://ah","det://cr","det://inv")) {
case 0: {
_pages._hidekeyboard(this);
if (_pages._pageahorros.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pageahorros._initialize(ba);
_pages._add(_pages._pageahorros);
 };
_pages._pageahorros._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
if (_pages._pagecartera.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pagecartera._initialize(ba);
_pages._add(_pages._pagecartera);
 };
_pages._pagecartera._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
if (_pages._pageinversiones.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pageinversiones._initialize(ba);
_pages._add(_pages._pageinversiones);
 };
_pages._pageinversiones._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 break; }
}
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Empty bodies; the results of these events are read by the coroutines that wait for them.
 */
public void  _msgbox_result(int _result) throws Exception{
}
public void  _webapi_response(webapirequest._webapiresponse _response) throws Exception{
}
/**
 * Stores the sender, then dispatches B4XPAGE_CREATED and SHOW by name; any other name returns
 * SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1]);
return BA.SubDelegator.SubNotFound;
}
}
