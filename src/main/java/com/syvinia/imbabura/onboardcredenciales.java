/*
 * Runs the onboarding credentials page: _show adapts the form to whether the OTP response marks a
 * new user, and the _cmdok click handler validates the fields, asks the web API to check the
 * username and password, then records the onboarding data and opens the dot-matrix page.
 * _initialize must run first so the BA exists and _class_globals creates the views and the OTP
 * object; _b4xpage_created then loads the layout and fills _root and _pagelayoutname, which
 * _showbase passes to _showpage. The click handler is a resumable state machine that suspends on a
 * webapi_response wait and continues in state 31 or 32 with the reply. Whether going back closes
 * the page, from the action bar or a close request, depends on _gobackenabled.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class onboardcredenciales extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Shared by every instance of this class: the first innerInitialize fills it from the class's
	 * methods, and later instances reuse it when building their BA.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	
    /**
     * The BA is created only on the first call, so repeated calls keep it, but class_globals runs
     * on every call and so resets all the fields declared below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.onboardcredenciales");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked directly by reflection; otherwise it is raised
        // as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.syvinia.imbabura.onboardcredenciales.class).invoke(this, new Object[] {null});
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
            
        }
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public com.syvinia.imbabura.b4xmainpage _pages = null;
    public String _pagelayoutname = "";
    public boolean _gobackenabled = false;
    public com.syvinia.imbabura.actionbar _actionbar1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblmensaje = null;
    public com.syvinia.imbabura.edittextxui _txtusuario = null;
    public com.syvinia.imbabura.edittextxui _txtpwd1 = null;
    public com.syvinia.imbabura.edittextxui _txtpwd2 = null;
    public com.syvinia.imbabura.dtoresponseotp _otp = null;
    public com.syvinia.imbabura.buttonxui _cmdok = null;
    public String _cedula = "";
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
 * The keyboard is always hidden, but the page closes only when _gobackenabled is true; with it
 * false the button has no other effect.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(onboardcredenciales.this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
/**
 * Starts the close-request resumable and hands back its wrapper, through which the caller receives
 * the boolean it returns.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.onboardcredenciales parent) {
this.parent = parent;
}
com.syvinia.imbabura.onboardcredenciales parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
parent._actionbar1_goback();
// The page may only close when going back is enabled
Common.ReturnFromResumableSub(this,parent._gobackenabled);return;

default:
if (true) break;
}
}
}
}
/**
 * Takes the main page and this page's id from b4xpages and loads the layout named after the id
 * with any "b4i_" removed, so an id "b4i_login" would load layout "login".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba, this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * Gives every view and the OTP object a fresh instance and resets _gobackenabled to false and the
 * strings to empty; runs from innerInitialize, before any layout is loaded.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = anywheresoftware.b4a.keywords.Common.False;
_actionbar1 = new com.syvinia.imbabura.actionbar();
_lblmensaje = new anywheresoftware.b4a.objects.LabelWrapper();
_txtusuario = new com.syvinia.imbabura.edittextxui();
_txtpwd1 = new com.syvinia.imbabura.edittextxui();
_txtpwd2 = new com.syvinia.imbabura.edittextxui();
_otp = new com.syvinia.imbabura.dtoresponseotp();
_cmdok = new com.syvinia.imbabura.buttonxui();
_cedula = "";
return "";
}
/**
 * Runs validation and the server check as a resumable sub so that waiting for the web API does not
 * block the UI.
 */
public void  _cmdok_click() throws Exception{
ResumableSub_cmdOk_Click rsub = new ResumableSub_cmdOk_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_cmdOk_Click extends BA.ResumableSub {
public ResumableSub_cmdOk_Click(com.syvinia.imbabura.onboardcredenciales parent) {
this.parent = parent;
}
com.syvinia.imbabura.onboardcredenciales parent;
/**
 * Holds the web API reply passed in as result[0] when the wait resumes in state 31 or 32.
 */
com.syvinia.imbabura.webapirequest._webapiresponse response;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._pages._hidekeyboard(parent);
if (true) break;

case 1:
// Input validation; the confirmation field only counts when it is visible
this.state = 30;
// Checks stop at the first failure, whose error is shown before the sub ends in state 30; e.g. a
// valid username with an invalid first password goes to state 5 and shows _txtpwd1._lasterror. The
// match check uses equals, so any difference in case or spacing fails it.
if (anywheresoftware.b4a.keywords.Common.Not(parent._txtusuario._validate())) { 
this.state = 3;
}else if (anywheresoftware.b4a.keywords.Common.Not(parent._txtpwd1._validate())) { 
this.state = 5;
}else if (parent._txtpwd2._getvisible() && anywheresoftware.b4a.keywords.Common.Not(parent._txtpwd2._validate())) { 
this.state = 7;
}else if (parent._txtpwd2._getvisible() && anywheresoftware.b4a.keywords.Common.Not(parent._txtpwd1._gettext().equals(parent._txtpwd2._gettext()))) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 30;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._txtusuario._lasterror),BA.ObjectToCharSequence("Error:"));
if (true) break;

case 5:
this.state = 30;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._txtpwd1._lasterror),BA.ObjectToCharSequence("Error:"));
if (true) break;

case 7:
this.state = 30;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._txtpwd2._lasterror),BA.ObjectToCharSequence("Error:"));
if (true) break;

case 9:
this.state = 30;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Confirmar Contraseña no es correcto"),BA.ObjectToCharSequence("Error:"));
if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 25;
// New users are checked with username and password only; existing users also send _cedula, which
// _show read from the app map.
if (parent._otp._esnuevousuario) { 
this.state = 14;
}else {
this.state = 20;
}if (true) break;

case 14:
this.state = 15;
// This page is registered with the app together with a progress text before the request is sent;
// the wait then suspends the sub until webapi_response arrives, resuming at state 31.
parent._app._webapiregister(ba,parent,"Verificando datos ...");
parent._app._webapirequest02(ba,"ValidateNewUserPassword",parent._txtusuario._gettext(),parent._txtpwd1._gettext());
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 31;
return;

case 15:
this.state = 18;
// A failed reply shows the server's ErrorMessage, and the return leaves the sub without saving
// data or opening the next page, so the user stays on this form.
if (anywheresoftware.b4a.keywords.Common.Not(response.Success)) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(response.ErrorMessage),BA.ObjectToCharSequence("Error:"));
return;

case 18:
this.state = 25;
if (true) break;

case 20:
this.state = 21;
parent._app._webapiregister(ba,parent,"Verificando datos ...");
parent._app._webapirequest03(ba,"ValidateUserPassword",parent._txtusuario._gettext(),parent._txtpwd1._gettext(),parent._cedula);
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 32;
return;

case 21:
this.state = 24;
if (anywheresoftware.b4a.keywords.Common.Not(response.Success)) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(response.ErrorMessage),BA.ObjectToCharSequence("Error:"));
return;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 26;
// Stores the onboarding values in the shared app map under OnBoard:* keys; the device description
// joins manufacturer, model and product with single spaces, and the password is stored as typed.
parent._app._data.Put((Object)("OnBoard:deviceId"),(Object)(parent._utils._deviceid(ba)));
parent._app._data.Put((Object)("OnBoard:userName"),(Object)(parent._txtusuario._gettext()));
parent._app._data.Put((Object)("OnBoard:deviceDesc"),(Object)(parent._utils._devicemanufacturer(ba)+" "+parent._utils._devicemodel(ba)+" "+parent._utils._deviceproduct(ba)));
parent._app._data.Put((Object)("OnBoard:fingerPrint"),(Object)(parent._otp._serial));
parent._app._data.Put((Object)("OnBoard:fullUserName"),(Object)(parent._otp._fullusername));
parent._app._data.Put((Object)("OnBoard:otpEmail"),(Object)(parent._otp._email));
parent._app._data.Put((Object)("OnBoard:password"),(Object)(parent._txtpwd1._gettext()));
parent._app._data.Put((Object)("OnBoard:esNuevoUsuario"),(Object)(parent._otp._esnuevousuario));
if (true) break;

case 26:
this.state = 29;
// The dot-matrix page is created and added to the page manager only the first time; later passes
// reuse it and just show it, without animation and with going back enabled.
if (anywheresoftware.b4a.keywords.Common.Not(parent._pages._pageonboarddotmatrix.IsInitialized())) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
parent._pages._pageonboarddotmatrix._initialize(ba);
parent._pages._add(parent._pages._pageonboarddotmatrix);
if (true) break;

case 29:
this.state = 30;
parent._pages._pageonboarddotmatrix._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 30:
this.state = -1;
if (true) break;

case 31:
// Resumed by WebApi_Response
this.state = 15;
response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
if (true) break;

case 32:
// Resumed by WebApi_Response
this.state = 21;
response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
if (true) break;

default:
if (true) break;
}
}
}
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Depends on _b4xpage_created having run, since _showbase uses the _root and _pagelayoutname set
 * there. OnBoard:cedula is read from the app map, which this page never writes.
 */
public String  _show(boolean _animated,boolean _gobackenabled,com.syvinia.imbabura.dtoresponseotp _otp) throws Exception{
_showbase(_animated,_gobackenabled);
this._otp = _otp;
_cedula = BA.ObjectToString(_app._data.Get((Object)("OnBoard:cedula")));
// For a new user the confirmation field is shown 15 dip below the first password and the button 30
// dip below it; otherwise the field is hidden and the button sits 30 dip below the first password.
// E.g. at density 1 with pwd1 at top 100 and height 50, pwd2 goes to 165 and, if it is 50 high,
// the button to 245.
if (_otp._esnuevousuario) { 
_actionbar1._settext("Registar Nuevo Usuario");
_lblmensaje.setText(BA.ObjectToCharSequence("Cómo desea acceder al Sistema ?"));
_txtpwd2._setvisible(anywheresoftware.b4a.keywords.Common.True);
_txtpwd2._getbase().setTop(_txtpwd1._getbase().getTop()+_txtpwd1._getbase().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_cmdok._settop(_txtpwd2._getbase().getTop()+_txtpwd2._getbase().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 }else {
_actionbar1._settext("Verificar Usuario");
_lblmensaje.setText(BA.ObjectToCharSequence("Ingrese su usuario y contraseña"));
_txtpwd2._setvisible(anywheresoftware.b4a.keywords.Common.False);
_cmdok._settop(_txtpwd1._getbase().getTop()+_txtpwd1._getbase().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 };
return "";
}
public String  _showbase(boolean _animated,boolean _gobackenabled) throws Exception{
this._gobackenabled = _gobackenabled;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub,"B4XPAGE_CREATED"))
     { return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[(int) (0)]); }
        if (BA.fastSubCompare(sub,"SHOW"))
     { return _show((Boolean) args[(int) (0)],(Boolean) args[(int) (1)],(com.syvinia.imbabura.dtoresponseotp) args[(int) (2)]); }
return BA.SubDelegator.SubNotFound;
}
public String  _b4xpage_appear() throws Exception{
return "";
}
/**
 * The body is empty; the reply reaches the waiting click handler as result[0].
 */
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _response) throws Exception{
}
}
