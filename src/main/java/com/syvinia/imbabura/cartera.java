/*
 * Shows the user's active credit accounts in a WebView page. B4XPage_Created loads the layout
 * named after the page ID. Show then displays the page through the main page, sizes the WebView
 * and sends the "CuentasCartera" web API request. It then waits for the response and either
 * renders the returned list as an HTML table or shows the error and goes back. goBackEnabled is
 * set by showBase, and the back handler and the close request both read it.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cartera extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Loaded once by the first instance that initializes, then shared by every later instance.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs Class_Globals: directly by reflection in
     * shell mode, otherwise as a raised event. _initialize calls this first, so the fields exist
     * before anything else uses them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.cartera");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cartera.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
/**
 * Copied from canGoBack in showBase; decides whether going back closes the page and what the close
 * request returns.
 */
public boolean _gobackenabled = false;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public b4a.example.dateutils _dateutils = null;
public com.syvinia.imbabura.main _main = null;
public com.syvinia.imbabura.app _app = null;
public com.syvinia.imbabura.config _config = null;
public com.syvinia.imbabura.crypto _crypto = null;
public com.syvinia.imbabura.jsonutils _jsonutils = null;
public com.syvinia.imbabura.utils _utils = null;
public com.syvinia.imbabura.webapi _webapi = null;
public com.syvinia.imbabura.b4xpages _b4xpages = null;
public com.syvinia.imbabura.b4xcollections _b4xcollections = null;
public com.syvinia.imbabura.httputils2service _httputils2service = null;
public com.syvinia.imbabura.xuiviewsutils _xuiviewsutils = null;
public String  _b4xpage_appear() throws Exception{
return "";
}
/**
 * The keyboard is hidden every time, but the page closes only when goBackEnabled is true; the
 * error path in Show and the close request also call this.
 */
public String  _actionbar1_goback() throws Exception{
 //BA.debugLine="Sub ActionBar1_GoBack";
 //BA.debugLine="pages.HideKeyboard(Me)";
_pages._hidekeyboard(this);
 //BA.debugLine="If goBackEnabled Then";
if (_gobackenabled) { 
 //BA.debugLine="pages.CloseCurrent";
_pages._closecurrent();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The resumable sub finishes on its first resume, so the wrapper already carries goBackEnabled
 * when it is returned.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The layout file name is the page ID with "b4i_" removed, so an ID "b4i_cartera" loads "cartera";
 * pages is replaced here by the running main page.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
 //BA.debugLine="Public Sub B4XPage_Created (Root1 As B4XView)";
 //BA.debugLine="pages = b4xpages.MainPage";
_pages = _b4xpages._mainpage(ba);
 //BA.debugLine="Root = Root1";
_root = _root1;
 //BA.debugLine="pageLayoutName = b4xpages.GetPageID(Me)";
_pagelayoutname = _b4xpages._getpageid(ba,this);
 //BA.debugLine="Root.LoadLayout(pageLayoutName.Replace(\"b4i_\",\"\"),";
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resets all page fields; pages gets a placeholder that B4XPage_Created replaces.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private Root As B4XView";
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLine="Private pages As b4xmainpage";
_pages = new b4xmainpage();
 //BA.debugLine="Private pageLayoutName As String";
_pagelayoutname = "";
 //BA.debugLine="Private goBackEnabled As Boolean";
_gobackenabled = false;
 //BA.debugLine="Private WebView1 As WebView";
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
 //BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize";
 //BA.debugLine="End Sub";
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Returns to the caller as soon as the resumable sub reaches its first wait; the rest runs when
 * the web API response arrives.
 */
public void  _show(boolean _clearpagestack,boolean _cangoback) throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this,_clearpagestack,_cangoback);
rsub.resume(ba, null);
}
/**
 * goBackEnabled is stored before the page is shown, so the back handling matches canGoBack from
 * the start.
 */
public String  _showbase(boolean _clearpagestack,boolean _cangoback) throws Exception{
_gobackenabled = _cangoback;
_pages._showpage(_clearpagestack,_pagelayoutname,_root);
return "";
}
/**
 * Locals of Show live in fields so that they survive across the two waits.
 */
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(cartera parent,boolean _clearpagestack,boolean _cangoback) {
this.parent = parent;
this._clearpagestack = _clearpagestack;
this._cangoback = _cangoback;
}
cartera parent;
boolean _clearpagestack;
boolean _cangoback;
webapirequest._webapiresponse _resp = null;
anywheresoftware.b4a.objects.collections.List _data = null;
Object _q = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Flow: 0 sends the request and waits, 7 stores the response, 1 picks 3 (success) or 5
    // (error), both reach 6, and -1 returns.
    while (true) {
        switch (state) {
            case -1:
return;

// The WebView sits below the login info strip: with a device height of 1920 and logininfo_height
// 120 it gets top 120 and height 1800.
case 0:
this.state = 1;
 //BA.debugLine="showBase(clearPageStack, canGoBack)";
parent._showbase(_clearpagestack,_cangoback);
 //BA.debugLine="WebView1.Width = GetDeviceLayoutValues.Width";
parent._webview1.setWidth(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width);
 //BA.debugLine="WebView1.Height = GetDeviceLayoutValues.Height - ap";
parent._webview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height-parent._app._logininfo_height));
 //BA.debugLine="WebView1.Top = app.logininfo_height";
parent._webview1.setTop((int) (parent._app._logininfo_height));
 //BA.debugLine="WebView1.Left = 0";
parent._webview1.setLeft((int) (0));
// register this page for the web API callback and request the loan list
parent._app._webapiregister(ba,parent,"Cargando datos...");
// The request goes out before the wait below, which parks this sub until a webapi_response event
// reaches it.
parent._app._webapirequest00(ba,"CuentasCartera");
 //BA.debugLine="Wait For (webapi_Response(resp As webapirequest._w";
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
// Returning here suspends the sub; it resumes in state 7 with the event's arguments in result.
this.state = 7;
return;
case 7:
this.state = 1;
_resp = (webapirequest._webapiresponse) result[0];
;
 //BA.debugLine="If resp.Success Then";
if (true) break;

case 1:
this.state = 6;
// Both branches set state 6 next, so the sub ends after either one.
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

// ResponseString is parsed as a list of "dtoCartera" objects; the table helper gets a fallback
// text for when there are no rows.
case 3:
this.state = 6;
 //BA.debugLine="Dim data As List";
_data = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="data = jsonUtils.json2objectlist(resp.ResponseStr";
_data = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoCartera");
 //BA.debugLine="WebView1.LoadHtml(utils.htmlTable(data, \"No tiene";
parent._webview1.LoadHtml(parent._utils._htmltable(ba,_data,"No tiene Créditos Vigentes"));
 if (true) break;

case 5:
this.state = 6;
 //BA.debugLine="Wait For (MsgboxAsync(resp.ErrorMessage, \"Error\"))";
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
// Waiting on _q, the object returned by MsgboxAsync, means only this dialog's result resumes the
// sub.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 8;
return;
// Whichever button closed the dialog, the sub goes back next; if goBackEnabled is false the page
// stays open.
case 8:
this.state = 6;
_result = (Integer) result[0];
// leave the page once the error message is closed
parent._actionbar1_goback();
if (true) break;

case 6:
this.state = -1;
;
 if (true) break;

            }
        }
    }
}

public void  _webapi_response(webapirequest._webapiresponse _resp) throws Exception{
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(cartera parent) {
this.parent = parent;
}
cartera parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
// Runs the back handler, then returns goBackEnabled: true lets the page close, false keeps it
// open.
case 0:
this.state = -1;
 //BA.debugLine="ActionBar1_GoBack";
parent._actionbar1_goback();
 //BA.debugLine="Return goBackEnabled 'return false if you don't wa";
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._gobackenabled);return;}

            }
        }
    }

}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched by name here; every other sub name gets SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
