/*
 * Runs a page that loads client data from a web API and shows it in a WebView. B4XPage_Created
 * must run first: it stores the main page, the root view and the layout name that ShowBase and
 * Show rely on. Show sets the go-back flag, displays the page with a loading screen and requests
 * "ClienteDatos". It then suspends until a webapi_response event arrives. A failure shows an error
 * box and goes back, while a success turns the JSON into a dtoCliente and renders it as HTML.
 * Close requests go through the same go-back path, guarded by goBackEnabled.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class userinfo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub lookup table, loaded from the class by the first
     * instance that initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA; a repeat call keeps the existing one but still resets
        // the globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.userinfo");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode Class_Globals is called by reflection, otherwise it is raised as an event;
        // either way every field is reset to its default.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.userinfo.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Replaced in B4XPage_Created by the app's main page, so the instance made in Class_Globals is
 * only a placeholder until then.
 */
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
/**
 * Set only by ShowBase; it decides both whether GoBack closes the page and what the close request
 * returns.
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
/**
 * The keyboard is hidden on every call, but the page closes only when Show was called with
 * canGoBack true.
 */
public String  _actionbar1_goback() throws Exception{
 //BA.debugLine="Private Sub ActionBar1_GoBack";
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
public String  _b4xpage_appear() throws Exception{
 //BA.debugLine="Private Sub B4XPage_Appear";
 //BA.debugLine="Pages.LoadWidgets(Me,Root)";
_pages._loadwidgets(this,_root);
 //BA.debugLine="End Sub";
return "";
}
/**
 * The resumable sub finishes inside the first resume call, so the returned wrapper already holds
 * its result.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.userinfo parent) {
this.parent = parent;
}
com.syvinia.imbabura.userinfo parent;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

// Runs GoBack first, then returns the flag: false keeps the page open even when the user asks to
// close it.
case 0:
//C
this.state = -1;
 //BA.debugLine="Private Sub B4XPage_CloseRequest As ResumableSub";
 //BA.debugLine="ActionBar1_GoBack";
parent._actionbar1_goback();
 //BA.debugLine="Return goBackEnabled";
Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;
}
}
}
}
/**
 * The layout name is the page id with every "b4i_" removed, so an id "b4i_x" loads layout "x".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
 //BA.debugLine="Private Sub B4XPage_Created (Root1 As B4XView)";
 //BA.debugLine="pages = B4XPages.MainPage";
_pages = _b4xpages._mainpage(ba);
 //BA.debugLine="Root = Root1";
_root = _root1;
 //BA.debugLine="pageLayoutName = B4XPages.GetPageId(Me)";
_pagelayoutname = _b4xpages._getpageid(ba,this);
 //BA.debugLine="Root.LoadLayout(pageLayoutName.Replace(\"b4i_\",\"\"))";
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
 //BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private root As B4XView";
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Private xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLine="Private pages As b4xMainPage";
_pages = new com.syvinia.imbabura.b4xmainpage();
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
 * Returns as soon as the first Wait For suspends; the rest of Show runs later, when the events it
 * waits on arrive.
 */
public void  _show(boolean _clearpagestack,boolean _cangoback) throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this,_clearpagestack,_cangoback);
rsub.resume(ba, null);
}
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(com.syvinia.imbabura.userinfo parent,boolean _clearpagestack,boolean _cangoback) {
this.parent = parent;
this._clearpagestack = _clearpagestack;
this._cangoback = _cangoback;
}
com.syvinia.imbabura.userinfo parent;
boolean _clearpagestack;
boolean _cangoback;
/**
 * Locals live as fields so their values survive between resume calls.
 */
com.syvinia.imbabura.webapirequest._webapiresponse _response = null;
String _html = "";
com.syvinia.imbabura.dtocliente _data = null;
Object _q = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 6;
 //BA.debugLine="ShowBase(clearPageStack,canGoBack)";
parent._showbase(_clearpagestack,_cangoback);
 //BA.debugLine="WebView1.LoadHtml(utils.HtmlLoading)";
parent._webview1.LoadHtml(parent._utils._htmlloading(ba));
 //BA.debugLine="app.WebApiRegister(Me, \"Leyendo datos...\")";
parent._app._webapiregister(ba,parent,"Leyendo datos...");
 //BA.debugLine="app.WebApiRequest00(\"ClienteDatos\")";
parent._app._webapirequest00(ba,"ClienteDatos");
 //BA.debugLine="Wait For WebApi_Response (response As WebApiResp";
Common.WaitFor("webapi_response", ba, this, null);
// The response event resumes the sub in state 7, where result[0] carries the WebApiResponse.
this.state = 7;
return;
case 7:
//C
this.state = 1;
_response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
;
 //BA.debugLine="If response.Success = False Then";
if (true) break;

case 1:
//if
this.state = 5;
// Picks state 3 for a failed response and state 4 for a successful one.
if (_response.Success==Common.False) { 
this.state = 3;
}else {
this.state = 4;
}if (true) break;

case 3:
//C
this.state = 6;
 //BA.debugLine="Wait For(xui.MsgboxAsync(response.ErrorMessage, \"";
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error"));
// The message box object is passed as the sender, so only that box's msgbox_result resumes this
// sub.
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 8;
return;
case 8:
//C
this.state = 6;
_result = (Integer) result[0];
;
 //BA.debugLine="ActionBar1_GoBack";
parent._actionbar1_goback();
 if (true) break;
;
 //BA.debugLine="Dim html As String = \"\"";

case 4:
//C
this.state = 6;
_html = "";
 //BA.debugLine="Dim data As dtoCliente";
_data = new com.syvinia.imbabura.dtocliente();
 //BA.debugLine="data = jsonUtils.Json2Object(response.ResponseStr";
_data = (com.syvinia.imbabura.dtocliente) parent._jsonutils._json2object(ba,_response.ResponseString,"dtoCliente");
 //BA.debugLine="html = utils.HtmlRecord(data,\"No se encontraron";
_html = parent._utils._htmlrecord(ba,_data,"No se encontraron datos");
 //BA.debugLine="WebView1.LoadHtml(html)";
parent._webview1.LoadHtml(_html);
 if (true) break;

case 5:
//C
this.state = 6;
;

// Sets state -1, so the next pass of the loop returns and the sub ends.
case 6:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;
}
}
}
}
/**
 * Uses pageLayoutName and Root, so it must not run before B4XPage_Created; canGoBack is stored
 * before the page is shown.
 */
public String  _showbase(boolean _clearpagestack,boolean _cangoback) throws Exception{
 //BA.debugLine="Public Sub ShowBase(clearPageStack As Boolean, can";
 //BA.debugLine="goBackEnabled = canGoBack";
_gobackenabled = _cangoback;
 //BA.debugLine="pages.ShowPage(clearPageStack, pageLayoutName, Me";
_pages._showpage(_clearpagestack,_pagelayoutname,_root);
 //BA.debugLine="End Sub";
return "";
}
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _response) throws Exception{
}
/**
 * The sender is recorded before dispatch; only B4XPAGE_CREATED is routed, and any other name gets
 * SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
