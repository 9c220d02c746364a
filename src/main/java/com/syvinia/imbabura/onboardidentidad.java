/*
 * Validates the identity number typed into _txtcedula against the web API and, when it is
 * accepted, opens the OTP page with the decrypted code. _initialize runs innerInitialize, which
 * builds the BA context and resets fields through _class_globals. The page framework then calls
 * _b4xpage_created to bind the root view and layout, and _show to display the page. The OK button
 * starts a resumable sub that waits for the API response, leaves the number in app._data under
 * "OnBoard:cedula" for the next page, and creates the OTP page lazily before showing it. Back
 * navigation and close requests both go through _actionbar1_goback, gated by _gobackenabled.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class onboardidentidad extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table shared by every instance; it is filled by reflection from the first
     * instance's class and reused afterward.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A BA context is created only on the first call per instance; later calls skip straight
        // to rerunning the class globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.onboardidentidad");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as the
        // class_globals event, so either way the fields are reset to their defaults.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.onboardidentidad.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4xmainpage _pages = null;
public String _pagelayoutname = "";
public boolean _gobackenabled = false;
public com.syvinia.imbabura.edittextxui _txtcedula = null;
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
 * Always hides the keyboard, but closes the page only when _show was called with enableBack true;
 * otherwise the page stays open.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(onboardidentidad.this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.onboardidentidad parent) {
this.parent = parent;
}
com.syvinia.imbabura.onboardidentidad parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // Reached only if resumed again after finishing, and completes with null.
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

// Runs to completion on the first resume with no waits, so the wrapper returned by
// _b4xpage_closerequest is already finished.
case 0:
this.state = -1;
parent._actionbar1_goback();
// the page may only close when going back is enabled
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;

            }
        }
    }
}public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
// Replaces the placeholder b4xmainpage from _class_globals with the shared main page, which
// _showbase and the OK handler use for navigation.
_pages = _b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = _b4xpages._getpageid(ba,onboardidentidad.this);
// The page id doubles as the layout name with any "b4i_" text stripped, so an id b4i_x loads
// layout x.
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_txtcedula = new com.syvinia.imbabura.edittextxui();
return "";
}
/**
 * Starts the validation sequence and returns as soon as the first Wait For is reached, before any
 * response arrives.
 */
public void  _cmdok_click() throws Exception{
ResumableSub_cmdOk_Click rsub = new ResumableSub_cmdOk_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_cmdOk_Click extends BA.ResumableSub {
public ResumableSub_cmdOk_Click(com.syvinia.imbabura.onboardidentidad parent) {
this.parent = parent;
}
com.syvinia.imbabura.onboardidentidad parent;
/**
 * Locals are kept as fields so they survive between resumes.
 */
com.syvinia.imbabura.webapirequest._webapiresponse _response = null;
Object _msgbox = null;
int _result = 0;
com.syvinia.imbabura.dtoresponseotp _otpinfo = null;

// state machine that resumes after each Wait For
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Registers this page to receive the API callback, shown with a busy text, then sends the text
// field's value under ValidateCedulaRuc.
case 0:
this.state = 1;
parent._app._webapiregister(ba,parent,"Verificando datos ...");
parent._app._webapirequest01(ba,"ValidateCedulaRuc",parent._txtcedula._gettext());
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 11;
return;
// Resumed with the webapi_response event argument.
case 11:
this.state = 1;
_response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
;
if (true) break;

case 1:
this.state = 10;
// A failed response shows its error message and ends, leaving the user on this page to correct the
// number.
if (_response.Success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
// MsgboxAsync returns a handle that Wait For uses to match the msgbox_result event of this dialog
// only.
_msgbox = (Object)(parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error")));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _msgbox);
this.state = 12;
return;
case 12:
this.state = 10;
_result = (Integer) result[0];
;
 if (true) break;

// The response body is JSON for dtoResponseOTP; its otp field arrives encrypted and is replaced in
// place with the decrypted value, so the OTP page can compare it with plain user input.
case 5:
this.state = 6;
_otpinfo = (com.syvinia.imbabura.dtoresponseotp)(parent._jsonutils._json2object(ba,_response.ResponseString,"dtoResponseOTP"));
_otpinfo._otp = parent._crypto._decrypt(ba,_otpinfo._otp);
// app._data is cleared so no earlier onboarding values remain, then the number is stored for
// onboardotp, which reads it back under the same key.
parent._app._data.Clear();
parent._app._data.Put((Object)("OnBoard:cedula"),(Object)(parent._txtcedula._gettext()));
parent._pages._hidekeyboard(parent);
if (true) break;

case 6:
this.state = 9;
// The OTP page is initialized and registered only once; later runs reuse it.
if (parent._pages._pageonboardotp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 8;
;}if (true) break;

case 8:
this.state = 9;
parent._pages._pageonboardotp._initialize(ba);
parent._pages._add(parent._pages._pageonboardotp);
 if (true) break;

case 9:
this.state = 10;
// Shown with page view disallowed and back enabled, passing the decrypted OTP info; its _show
// resets the timer and the attempt count.
parent._pages._pageonboardotp._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_otpinfo);
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public String  _show(boolean _allowpageview,boolean _enableback) throws Exception{
_showbase(_allowpageview,_enableback);
return "";
}
public String  _showbase(boolean _allowpageview,boolean _enableback) throws Exception{
_gobackenabled = _enableback;
_pages._showpage(_allowpageview,_pagelayoutname,_root);
return "";
}
/**
 * Fast dispatch for the two subs called by name; the sender is stored first so the sub can read
 * it, and any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1]);
return BA.SubDelegator.SubNotFound;
}
public String  _b4xpage_appear() throws Exception{
return "";
}
/**
 * Empty event targets; the Wait For calls in the resumable subs receive these events.
 */
public void  _msgbox_result(int _result) throws Exception{
}
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _response) throws Exception{
}
}
