/*
 * Checks the security code the user types against the code and limits received from the identity
 * page, then opens the credentials page. _show must run before the OK button, because it stores
 * the dtoResponseOTP, stamps the start time, zeroes the attempt counter and shows the target
 * email. Each OK press computes the seconds since _show and counts an attempt, then checks expiry
 * first, then the code, then the attempt limit. Expiry or exhausted attempts show a message and go
 * back. A wrong code within the limit lets the user retry, and a match closes this page and lazily
 * creates and shows the credentials page with the same OTP data.
 */
package com.syvinia.imbabura;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class onboardotp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of sub methods, loaded from the class on the first instance and shared by the
     * rest.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.onboardotp");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which resets the attempt counter, the start time and
        // the OTP object.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.onboardotp.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4xmainpage _pages = null;
public String _pagelayoutname = "";
public boolean _gobackenabled = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblmensaje = null;
public com.syvinia.imbabura.edittextxui _txtotp = null;
public com.syvinia.imbabura.dtoresponseotp _otp = null;
/**
 * Attempts made since the last _show; incremented on every OK press, whether the code matches or
 * not.
 */
public int _intentos = 0;
/**
 * DateTime ticks (milliseconds) taken when _show ran; the base for the expiry check.
 */
public long _horaini = 0L;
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
 * Serves both the back button and the exits after expiry or too many attempts; with _gobackenabled
 * false it only hides the keyboard.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(onboardotp.this);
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
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.onboardotp parent) {
this.parent = parent;
}
com.syvinia.imbabura.onboardotp parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

// Completes immediately, reporting whether the page may close.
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
_pages = _b4xpages._mainpage(ba);
_root = _root1;
// The layout name is the page id with "b4i_" removed; _showbase passes it to _pages._showpage.
_pagelayoutname = _b4xpages._getpageid(ba,onboardotp.this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_lblmensaje = new anywheresoftware.b4a.objects.LabelWrapper();
_txtotp = new com.syvinia.imbabura.edittextxui();
// Placeholder OTP object; _show replaces it with the one passed from the identity page.
_otp = new com.syvinia.imbabura.dtoresponseotp();
_intentos = 0;
_horaini = 0L;
return "";
}
public void  _cmdok_click() throws Exception{
ResumableSub_cmdOk_Click rsub = new ResumableSub_cmdOk_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_cmdOk_Click extends BA.ResumableSub {
public ResumableSub_cmdOk_Click(com.syvinia.imbabura.onboardotp parent) {
this.parent = parent;
}
/**
 * The verification sequence: each dialog suspends it at a Wait For, and it resumes in the matching
 * case.
 */
com.syvinia.imbabura.onboardotp parent;
String _cedula = "";
long _demora = 0L;
Object _msgbox = null;
int _result = 0;

// state machine that resumes after each Wait For
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._pages._hidekeyboard(parent);
// Reads back the value onboardidentidad stored under OnBoard:cedula.
_cedula = BA.ObjectToString(parent._app._data.Get((Object)("OnBoard:cedula")));
// elapsed time since the code was shown, in seconds
_demora = (long) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-parent._horaini)/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay*24*60*60);
// With TicksPerDay at 86,400,000, the expression above reduces to milliseconds/1000 truncated, so
// 90,500 ms gives 90. The attempt is counted before any check, so even a correct first press sets
// _intentos to 1.
parent._intentos = (int) (parent._intentos+1);
if (true) break;

case 1:
this.state = 4;
// the emailed security code is checked for every cédula
if (true) break;

case 4:
this.state = 21;
// Expiry is checked first, so even a correct code is refused once too old. The test is strictly
// greater, so with _timeout 90 an elapsed 90 still passes and 91 expires.
if (_demora>parent._otp._timeout) { 
this.state = 6;
}else if ((parent._txtotp._gettext()).equals(parent._otp._otp)==false) { 
this.state = 8;
}else {
this.state = 16;
}if (true) break;

case 6:
this.state = 21;
_msgbox = (Object)(parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Código de seguridad expirado, solicítelo nuevamente"),BA.ObjectToCharSequence("Error")));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _msgbox);
this.state = 22;
return;
// After the expiry message, leaves through _actionbar1_goback so that a new code can be requested.
case 22:
this.state = 21;
_result = (Integer) result[0];
;
parent._actionbar1_goback();
 if (true) break;

case 8:
this.state = 9;
;
 if (true) break;

case 9:
this.state = 14;
// Attempts below _maxretries allow another try. With _maxretries 3, the first and second wrong
// codes (counts 1 and 2) show the retry message, and the third (count 3) shows the final message
// and leaves, so _maxretries is the total number of tries.
if (parent._intentos<parent._otp._maxretries) { 
this.state = 11;
;}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
_msgbox = (Object)(parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Código de seguridad incorrecto"),BA.ObjectToCharSequence("Error")));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _msgbox);
this.state = 23;
return;
case 23:
this.state = 14;
_result = (Integer) result[0];
;
// Ends the sub here; the page stays open and the counter is kept for the next press.
if (true) return;
 if (true) break;

case 13:
this.state = 14;
// Msgbox2Async shows only a "Continuar" button, and the null bitmap means no icon.
_msgbox = (Object)(parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Código incorrecto, intenta más tarde"),BA.ObjectToCharSequence("Error:"),"Continuar","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _msgbox);
this.state = 24;
return;
case 24:
this.state = 14;
_result = (Integer) result[0];
;
parent._actionbar1_goback();
 if (true) break;

case 14:
this.state = 21;
;
if (true) break;

// On a match this page closes first; the credentials page is then initialized and registered only
// if it is not yet initialized.
case 16:
this.state = 17;
parent._pages._closecurrent();
if (true) break;

case 17:
this.state = 20;
if (parent._pages._pageonboardcredenciales.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent._pages._pageonboardcredenciales._initialize(ba);
parent._pages._add(parent._pages._pageonboardcredenciales);
 if (true) break;

case 20:
this.state = 21;
// Passes the same OTP object, with its decrypted code and email, to the credentials page.
parent._pages._pageonboardcredenciales._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,parent._otp);
 if (true) break;

case 21:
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
/**
 * Must run before each verification round; resetting the start time and attempts gives every
 * reopening a fresh timeout window and the full attempt count.
 */
public String  _show(boolean _allowpageview,boolean _enableback,com.syvinia.imbabura.dtoresponseotp _otpinfo) throws Exception{
_showbase(_allowpageview,_enableback);
_otp = _otpinfo;
_horaini = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_intentos = (int) (0);
// Builds the instruction text with the email from the OTP data; SmartStringFormatter with an empty
// format just converts the value to text.
_lblmensaje.setText(BA.ObjectToCharSequence("Ingrese el Código de Seguridad enviado al email "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_otp._email))+""));
return "";
}
public String  _showbase(boolean _allowpageview,boolean _enableback) throws Exception{
_gobackenabled = _enableback;
_pages._showpage(_allowpageview,_pagelayoutname,_root);
return "";
}
/**
 * SHOW is dispatched with three arguments, the third cast to dtoResponseOTP; any other name
 * returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1], (com.syvinia.imbabura.dtoresponseotp) args[2]);
return BA.SubDelegator.SubNotFound;
}
public String  _b4xpage_appear() throws Exception{
return "";
}
/**
 * Empty target for the dialog result event, which the Wait For calls in cmdOk_Click receive.
 */
public void  _msgbox_result(int _result) throws Exception{
}
}
