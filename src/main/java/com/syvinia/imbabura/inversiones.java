/*
 * A screen that lists the user's investments by asking a web API for "CuentasInversiones" and
 * showing the reply in a WebView as an HTML table. Initialization resets the fields through
 * class_globals, and b4xpage_created loads the layout. Show then runs a resumable state machine
 * that sizes the WebView, sends the request and pauses until the webapi_response event arrives. On
 * success it renders the table; on failure it waits for the error dialog to close and then goes
 * back. Going back, whether from the action bar or a close request, depends on the _gobackenabled
 * flag that ShowBase stores.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implementing SubDelegator lets the framework route named events to this instance through
 * callSub.
 */
public class inversiones extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is built from the class once and then shared by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only on the first call for an instance; later calls skip creation and just
     * reset the globals again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.inversiones");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", inversiones.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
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
/**
 * The keyboard is hidden on every call, even when leaving the page is not allowed.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
// Only leave the page when going back was allowed by ShowBase
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
/**
 * Case 0 finishes without waiting, so the close request resolves during this call and returns the
 * value _gobackenabled had at that time.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.inversiones parent) {
this.parent = parent;
}
com.syvinia.imbabura.inversiones parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
parent._actionbar1_goback();
parent.__c.ReturnFromResumableSub(this,parent._gobackenabled);
return;

            }
        }
    }
}
/**
 * The layout name is the page id without "b4i_", so an id such as "b4i_x" loads the layout "x".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = com.syvinia.imbabura.b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = com.syvinia.imbabura.b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _b4xpage_appear() throws Exception{
return "";
}
/**
 * Resets every page field to a fresh, uninitialized wrapper or default value.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
public void  _show(boolean _clearpagestack,boolean _cangoback) throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this,_clearpagestack,_cangoback);
rsub.resume(ba, null);
}
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(com.syvinia.imbabura.inversiones parent,boolean _clearpagestack,boolean _cangoback) {
this.parent = parent;
this._clearpagestack = _clearpagestack;
this._cangoback = _cangoback;
}
com.syvinia.imbabura.inversiones parent;
boolean _clearpagestack;
boolean _cangoback;
/**
 * Locals are kept as fields so they survive the pauses between resume calls.
 */
com.syvinia.imbabura.webapirequest._webapiresponse _response = null;
anywheresoftware.b4a.objects.collections.List _data = null;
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
// ShowBase runs before the request is sent, so the back flag and the page are in place while the
// data loads.
parent._showbase(_clearpagestack,_cangoback);
// Fill the screen below the login info bar
parent._webview1.setVisible(parent.__c.True);
parent._webview1.setWidth(parent.__c.GetDeviceLayoutValues(ba).Width);
// Example: with a device height of 1920 and a login bar 100 high, the WebView is 1820 high and its
// top is at 100.
parent._webview1.setHeight((int) (parent.__c.GetDeviceLayoutValues(ba).Height-parent._app._logininfo_height));
parent._webview1.setTop((int) (parent._app._logininfo_height));
parent._webview1.setLeft((int) (0));
// Registers this page as the receiver of the reply and supplies the progress text, before the
// request goes out.
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
parent._app._webapirequest00(ba,"CuentasInversiones");
// Pauses here; the webapi_response event resumes at state 7 with the reply in result[0].
parent.__c.WaitFor("webapi_response", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
;
if (true) break;

case 1:
this.state = 3;
// A failed reply goes to state 5 (the error dialog); any other reply goes to state 3 (the table).
if (_response.Success==parent.__c.False) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_data = new anywheresoftware.b4a.objects.collections.List();
// The reply string is parsed as a list of "dtoInversion" objects, and the table builder also
// receives a no-investments message.
_data = parent._jsonutils._json2objectlist(ba,_response.ResponseString,"dtoInversion");
parent._webview1.LoadHtml(parent._utils._htmltable(ba,_data,"No posee Inversiones - DPF's"));
 if (true) break;

case 5:
this.state = 6;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error"));
// Passing _q makes only this dialog's msgbox_result resume the sub, at state 8.
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 8;
return;
case 8:
this.state = 6;
_result = (Integer) result[0];
// Leave the page once the error message is dismissed
parent._actionbar1_goback();
 if (true) break;

case 6:
this.state = -1;
;
if (true) return ;
if (true) break;

            }
        }
    }
}
public String  _showbase(boolean _clearpagestack,boolean _cangoback) throws Exception{
// The flag is set before the page is shown, so go-back and close requests check the new value.
_gobackenabled = _cangoback;
_pages._showpage(_clearpagestack,_pagelayoutname,_root);
return "";
}
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _response) throws Exception{
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored first so the called sub can read it; only B4XPAGE_CREATED is dispatched
// here, and any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
