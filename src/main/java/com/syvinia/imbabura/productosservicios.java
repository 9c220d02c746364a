/*
 * Shows a products-and-services page in a web view. _show runs a coroutine that shows the page and
 * requests "ProductosServicios" from the web API. On success, it cuts two blocks out of the
 * returned HTML before loading it; on failure, it shows the error message and goes back once the
 * box is closed. Back and close requests close the page only when it was shown with going back
 * allowed.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class productosservicios extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled once by the first innerInitialize.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only once, then sets the fields through _class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.productosservicios");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", productosservicios.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public b4xmainpage _pages = null;
public String _pagelayoutname = "";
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
         * Coroutine behind _show: state 0 shows the page and sends the request, 7 takes the
         * response, 3 builds the page, 5 and 8 handle an error, and 6 ends it.
         */
        public static class ResumableSub_Show extends BA.ResumableSub {
            public ResumableSub_Show(com.syvinia.imbabura.productosservicios parent,boolean _clearpagestack,boolean _cangoback) {
                this.parent = parent;
                this._clearpagestack = _clearpagestack;
                this._cangoback = _cangoback;
            }
            com.syvinia.imbabura.productosservicios parent;
            boolean _clearpagestack;
            boolean _cangoback;
            webapirequest._webapiresponse _resp = null;
            String _s = "";
            String _ini = "";
            String _fin = "";
            String _html = "";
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
// The page is shown before the request, so it is already visible while the response is awaited.
parent._showbase(_clearpagestack,_cangoback);
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
parent._app._webapirequest00(ba,"ProductosServicios");
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_resp = (webapirequest._webapiresponse) result[0];
if (true) break;

case 1:
this.state = 6;
// Comparing with Common.True gives the same test as Success alone.
if (_resp.Success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_s = "";
_ini = "";
_fin = "";
_html = _resp.ResponseString;
// strip the social links block from the page
_ini = "<div class=\"redes\">";
_fin = "<div class=\"banner-nosotros4\">";
_s = parent._utils._substring2(ba,_html,_ini,_fin);
// The removed text is _ini followed by _s; _fin is not appended, so the end marker stays unless _s
// contains it, and every repeat of that same text is removed as well.
_html = _html.replace(_ini+_s,"");
// strip the footer block from the page
_ini = "<!-- Footer -->";
_fin = "<footer class=\"footer\" role=\"contentinfo\">";
_s = parent._utils._substring2(ba,_html,_ini,_fin);
_html = _html.replace(_ini+_s,"");
// The web view is loaded only on success, with the response HTML minus the two blocks.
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
// The box result is stored but not used; the page goes back whichever button was pressed.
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
 * The returned wrapper completes with _gobackenabled after the back action has run.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.productosservicios parent) {
this.parent = parent;
}
com.syvinia.imbabura.productosservicios parent;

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
 * Loads the layout named by this page's id, with every "b4i_" removed.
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
 * Returns once the coroutine first waits, before the page content is loaded.
 */
public void  _show(boolean _clearpagestack,boolean _cangoback) throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this,_clearpagestack,_cangoback);
rsub.resume(ba, null);
}
/**
 * Records cangoback for later back requests, then asks _pages to show this page's layout, clearing
 * the stack when asked.
 */
public String  _showbase(boolean _clearpagestack,boolean _cangoback) throws Exception{
_gobackenabled = _cangoback;
_pages._showpage(_clearpagestack,_pagelayoutname,_root);
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
public void  _webapi_response(webapirequest._webapiresponse _response) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
// Only B4XPAGE_CREATED is dispatched here; SHOW and every other name return SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
