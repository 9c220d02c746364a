/*
 * Runs a page that requests a user unlock through the web API. After B4XPage_Created sets the root
 * view and layout name, Show displays the page. cmdOk_Click registers this page with App, sends
 * the UnlockUser request and waits for WebApi_Response. It then shows a success or error message,
 * and after either one is dismissed it goes back.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

@SuppressWarnings({"unchecked","rawtypes","boxing"})
public class desbloquearuser extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    // Filled once by the first instance that initializes and shared by all later instances.
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    // The BA is built only on the first call; class_globals then resets the page's fields either
    // by reflection in shell mode or through the event.
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.desbloquearuser");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.desbloquearuser.class).invoke(this, new Object[] {null});
		   }
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
public boolean _gobackenabled = false;
public com.syvinia.imbabura.buttonxui _cmdok = null;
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
// Always hides the keyboard; the page closes only when Show enabled going back.
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
// Finishes at once and returns whether going back is enabled, which lets the page close or keeps
// it open.
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.desbloquearuser parent) {
this.parent = parent;
}
com.syvinia.imbabura.desbloquearuser parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;
case 0:
this.state = -1;
parent._actionbar1_goback();
// the page may only close when going back is enabled
if (true) Common.ReturnFromResumableSub(this,parent._gobackenabled);return;
            }
        }

}
}
// Must run before Show, since ShowBase reads the root view and layout name set here.
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = com.syvinia.imbabura.b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = com.syvinia.imbabura.b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_cmdok = new com.syvinia.imbabura.buttonxui();
return "";
}
// Each press starts its own resumable sub, which sends one request and waits for its response.
public void  _cmdok_click() throws Exception{
ResumableSub_cmdOk_Click rsub = new ResumableSub_cmdOk_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_cmdOk_Click extends BA.ResumableSub {
public ResumableSub_cmdOk_Click(com.syvinia.imbabura.desbloquearuser parent) {
this.parent = parent;
}
com.syvinia.imbabura.desbloquearuser parent;
webapirequest._webapiresponse _response = null;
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
// The page and its progress text are registered with App before the request is sent.
parent._app._webapiregister(ba,parent,"Procesando ...");
// UnlockUser is sent with no arguments beyond its name.
parent._app._webapirequest00(ba,"UnlockUser");
// resumes when the web api answers through webapi_response
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// The awaited event passes the response as its first result.
_response = (webapirequest._webapiresponse) result[0];
if (true) break;

case 1:
this.state = 6;
if (_response.Success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Waits for the user to close the message before continuing to the shared exit step.
_q = (Object)(parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Se ha enviado un email con las istrucciones para Desbloquear el Usuario. Es posble que el mensaje se encuentre en su bandeja SPAM"),BA.ObjectToCharSequence("Correcto:")));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 8;
return;
case 8:
this.state = 6;
_result = (Integer) result[0];
if (true) break;

case 5:
this.state = 6;
// The server's error text is shown as it is, and the page still goes back afterwards.
_q = (Object)(parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error")));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 9;
return;
case 9:
this.state = 6;
_result = (Integer) result[0];
if (true) break;

// Both outcomes end here, so the page always tries to go back once the message is closed.
case 6:
this.state = -1;
parent._actionbar1_goback();
if (true) break;

            }
        }

}
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
// Only sets visibility and going back; no data is passed to this page.
public String  _show(boolean _svisible,boolean _enablegoback) throws Exception{
_showbase(_svisible,_enablegoback);
return "";
}
// Stores the going-back flag used by goback and the close request, then shows the page under its
// layout name.
public String  _showbase(boolean _svisible,boolean _enablegoback) throws Exception{
_gobackenabled = _enablegoback;
_pages._showpage(_svisible,_pagelayoutname,_root);
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) _args[0]);
if (BA.fastSubCompare(_sub, "SHOW"))
	return _show((Boolean) _args[0], (Boolean) _args[1]);
return BA.SubDelegator.SubNotFound;
}
// event target resolved by Wait For on Msgbox_Result
public void  _msgbox_result(int _result) throws Exception{
}
// Resolved by the Wait For in cmdOk_Click; the response itself is handled there.
public void  _webapi_response(webapirequest._webapiresponse _response) throws Exception{
}
}
