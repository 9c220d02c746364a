/*
 * Runs the change-password page: `_show` records whether going back is allowed and whether the old
 * password is temporary, and OK runs a resumable state machine that validates the three fields,
 * sends a "ChangePassword" web API request and then navigates or reports an error. `_initialize`
 * must run first, since it builds the `BA` and resets every field through `_class_globals`. After
 * that, `B4XPage_Created` supplies the root view and main page and loads the layout. The back
 * button, the actionbar back and page close requests all go through `_actionbar1_goback`, so
 * `_gobackenabled` controls all three.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class changepwd
extends B4AClass.ImplB4AClass
implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the `BA` only on the first call for this instance and loads the sub table into the
     * static `htSubs` once, so later instances reuse it. `_class_globals` then runs on every call,
     * either reflectively in shell mode or as an event, which resets all fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.changepwd");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.syvinia.imbabura.changepwd.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * Replaced by the application's main page in `_b4xpage_created`, so navigation calls made before
 * that target the object built in `_class_globals`.
 */
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
/**
 * Set on every `_showbase` call; when false, both back navigation and the close request leave the
 * page open.
 */
public boolean _gobackenabled = false;
public com.syvinia.imbabura.edittextxui _txtoldpwd = null;
public com.syvinia.imbabura.edittextxui _txtnewpwd1 = null;
public com.syvinia.imbabura.edittextxui _txtnewpwd2 = null;
public com.syvinia.imbabura.buttonxui _cmdok = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbluserpwdmsg = null;
/**
 * Copied from `_show`; after a successful change it decides between opening the login menu page
 * and going back.
 */
public boolean _istemppwd = false;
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
 * The keyboard is hidden even when going back is disabled, so the page stays open with the
 * keyboard closed.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();
 };
return "";
}
/**
 * `resume` runs state 0 synchronously here, so the wrapped result is already set when the wrapper
 * is returned.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.changepwd parent) {
this.parent = parent;
}
com.syvinia.imbabura.changepwd parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// State 0 moves to -1 before returning, so a further `resume` only returns null.
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent._actionbar1_goback();
// the page may only close when going back is enabled
Common.ReturnFromResumableSub(this, parent._gobackenabled);
return;
}
}
}
}
/**
 * The layout name is the page id with "b4i_" removed, e.g. a page id "b4i_changepwd" would load
 * layout "changepwd".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _mroot) throws Exception{
_pages = _b4xpages._mainpage(ba);
_root = _mroot;
_pagelayoutname = _b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _b4xpage_appear() throws Exception{
return "";
}
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_txtoldpwd = new com.syvinia.imbabura.edittextxui();
_txtnewpwd1 = new com.syvinia.imbabura.edittextxui();
_txtnewpwd2 = new com.syvinia.imbabura.edittextxui();
_cmdok = new com.syvinia.imbabura.buttonxui();
_lbluserpwdmsg = new anywheresoftware.b4a.objects.LabelWrapper();
_istemppwd = false;
return "";
}
public String  _cmdgoback_click() throws Exception{
_actionbar1_goback();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
if (BA.fastSubCompare(sub, "SHOW")) {
return _show((Boolean) args[0], (Boolean) args[1], (Boolean) args[2]);
}
return BA.SubDelegator.SubNotFound;
}
/**
 * OK is hidden first and shown again only on a failure path, so it cannot be pressed again while
 * validation or the request is in progress.
 */
public void  _cmdok_click() throws Exception{
ResumableSub_cmdOk_Click rsub = new ResumableSub_cmdOk_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_cmdOk_Click extends BA.ResumableSub {
public ResumableSub_cmdOk_Click(com.syvinia.imbabura.changepwd parent) {
this.parent = parent;
}
com.syvinia.imbabura.changepwd parent;
Object _q = null;
com.syvinia.imbabura.webapirequest._webapiresponse _response = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
parent._cmdok._setvisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 1:
// Defaults to the end state, and the checks run in order so only the first failure is reported,
// e.g. valid old password but invalid first new password goes to state 5 and shows that field's
// last error.
this.state = 28;
if (anywheresoftware.b4a.keywords.Common.Not(parent._txtoldpwd._validate())) { 
this.state = 3;
}else if (anywheresoftware.b4a.keywords.Common.Not(parent._txtnewpwd1._validate())) { 
this.state = 5;
}else if (anywheresoftware.b4a.keywords.Common.Not(parent._txtnewpwd2._validate())) { 
this.state = 7;
}else if ((parent._txtnewpwd1._gettext().equals(parent._txtnewpwd2._gettext()) == false)) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 3:
this.state = 28;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._txtoldpwd._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 5:
this.state = 28;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._txtnewpwd1._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 7:
this.state = 28;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._txtnewpwd2._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 9:
this.state = 28;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("La Nueva Clave y la Confirmación de Nueva Clave deben ser iguales"),BA.ObjectToCharSequence("Error:"));
parent._cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 11:
this.state = 12;
// Registers this page with `app` along with the progress text before sending the request with the
// old and new password text.
parent._app._webapiregister(ba,parent,"Registrando nueva Clave de Acceso ...");
parent._app._webapirequest02(ba,"ChangePassword",parent._txtoldpwd._gettext(),parent._txtnewpwd1._gettext());
// resumes in state 29 once the web API response arrives
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 29;
return;
case 29:
this.state = 12;
// The awaited event's first argument is the web API response object.
_response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
break;

case 12:
this.state = 27;
// On failure the server's error message is shown and OK is shown again. On success the button
// stays hidden until the page is shown again.
if (_response.Success) { 
this.state = 14;
}else {
this.state = 26;
}
break;

case 14:
this.state = 15;
// The wait lets navigation happen only after the confirmation box is closed.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Se ha regsitrado la nueva contraseña"),BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 30;
return;
case 30:
this.state = 15;
_result = (Integer) result[0];
break;

case 15:
this.state = 24;
if (parent._istemppwd) { 
this.state = 17;
}else {
this.state = 23;
}
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 21;
// The login menu page is initialized and added only on first use; later successes reuse the
// existing instance.
if (anywheresoftware.b4a.keywords.Common.Not(parent._pages._pagemenulogin.IsInitialized())) { 
this.state = 20;
}
break;

case 20:
this.state = 21;
parent._pages._pagemenulogin._initialize(ba);
parent._pages._addfixed(parent._pages._pagemenulogin);
break;

case 21:
this.state = 24;
parent._pages._pagemenulogin._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
break;

case 23:
this.state = 24;
// Closes the page only if going back was enabled by the last `_show`.
parent._actionbar1_goback();
break;

case 24:
this.state = 27;
break;

case 26:
this.state = 27;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent._cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 27:
this.state = 28;
break;

case 28:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Intentionally empty; the `msgbox_result` and `webapi_response` events are taken by the `WaitFor`
 * calls in `ResumableSub_cmdOk_Click`.
 */
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * `_showbase` runs first so `_gobackenabled` is set before anything else, and OK is made visible
 * again after a previous success left it hidden. The label and hint are changed only for a
 * temporary password.
 */
public String  _show(boolean _visible,boolean _goback,boolean _istemppasword) throws Exception{
_showbase(_visible,_goback);
_istemppwd = _istemppasword;
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
if (_istemppasword) { 
_lbluserpwdmsg.setText(BA.ObjectToCharSequence("Datos para cambiar la Clave Temporal"));
_txtoldpwd._getedittext().setHint("Clave Temporal");
 };
return "";
}
/**
 * Stores the back flag and asks the main page to show this page's layout on its root view.
 */
public String  _showbase(boolean _visible,boolean _mgoback) throws Exception{
_gobackenabled = _mgoback;
_pages._showpage(_visible,_pagelayoutname,_root);
return "";
}
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _response) throws Exception{
}
}
