/*
 * A fingerprint-login view. _initialize must run first: it builds the BA context and stores the
 * callback and event name. _designercreateview then places a square image button above a message
 * label in the base panel. It also initialises the fingerprintmanager with event prefix "Auth",
 * which matches _auth_complete, and shows the button only when hardware and enrolled prints are
 * both reported. _enablesensor starts or cancels authentication. The result reaches
 * _auth_complete, which updates the image and text, waits 500 ms, then calls the callback's
 * <eventname>_Complete sub.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fingerprint
	extends B4AClass.ImplB4AClass
	implements BA.SubDelegator
{

	/**
	 * Static table of sub methods shared by every instance; the first instance through
	 * innerInitialize loads it and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	
	public anywheresoftware.b4a.keywords.Common  __c = null;
	public int  _defaultcolorconstant = 0;
	/**
	 * Both spacing values are converted from dips to pixels when globals are set, so the layout
	 * arithmetic below works in pixels.
	 */
	public int  _labeltop = 0;
	public int  _labelheight = 0;
	public String  _meventname = "";
	public Object  _mcallback = null;
	public anywheresoftware.b4a.objects.PanelWrapper  _mbase = null;
	/**
	 * Asset file names read from designer properties; each is lowercased before loading, and an
	 * empty value leaves the current button image as it is.
	 */
	public String  _image = "";
	public String  _imageok = "";
	public String  _imageerror = "";
	public String  _imagescanning = "";
	public anywheresoftware.b4a.objects.ImageViewWrapper  _cmdgo = null;
	public anywheresoftware.b4a.objects.LabelWrapper  _lblmsg = null;
	/**
	 * Captured once in _designercreateview from the manager and not re-queried later, so
	 * _enablesensor relies on the values from setup time.
	 */
	public boolean  _mhardwaredetected = false;
	public boolean  _mhasenrolledfingerprints = false;
	public com.syvinia.imbabura.fingerprintmanager  _fpm = null;
	public b4a.example.dateutils  _dateutils = null;
	public com.syvinia.imbabura.main  _main = null;
	public com.syvinia.imbabura.app  _app = null;
	public com.syvinia.imbabura.config  _config = null;
	public com.syvinia.imbabura.crypto  _crypto = null;
	public com.syvinia.imbabura.jsonutils  _jsonutils = null;
	public com.syvinia.imbabura.utils  _utils = null;
	public com.syvinia.imbabura.webapi  _webapi = null;
	public com.syvinia.imbabura.b4xpages  _b4xpages = null;
	public com.syvinia.imbabura.b4xcollections  _b4xcollections = null;
	public com.syvinia.imbabura.httputils2service  _httputils2service = null;
	public com.syvinia.imbabura.xuiviewsutils  _xuiviewsutils = null;
/**
 * Creates the BA only once per instance; later calls keep the existing context.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.fingerprint");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// in shell mode the globals are set up by reflection instead of an event
if (BA.isShellModeRuntimeCheck(ba)) {
// In shell mode the globals sub is invoked by reflection; otherwise it runs as the class_globals
// event.
this.getClass().getMethod("_class_globals", com.syvinia.imbabura.fingerprint.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * The work runs inside a resumable sub so that the Sleep calls can suspend it without blocking the
 * caller.
 */
public void  _auth_complete(boolean _success,String _errormessage) throws Exception{
ResumableSub_Auth_Complete rsub = new ResumableSub_Auth_Complete(this,_success,_errormessage);
rsub.resume(ba, null);
}
/**
 * Each case is one step of the sub; Sleep stores the next state and returns, and the later resume
 * continues from that case.
 */
public static class ResumableSub_Auth_Complete extends BA.ResumableSub {
public ResumableSub_Auth_Complete(com.syvinia.imbabura.fingerprint parent,boolean _success,String _errormessage) {
this.parent = parent;
this._success = _success;
this._errormessage = _errormessage;
}
com.syvinia.imbabura.fingerprint parent;
boolean _success;
String _errormessage;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;

case 1:
this.state = 4;
// The session timeout is re-armed on both success and failure, but only when webapi's
// _closeapiactivities is false and the decrypted SessionTimeout value is non-empty.
if (anywheresoftware.b4a.keywords.Common.Not(parent._webapi._closeapiactivities) && (parent._config._getkeyvaluedecrypted(ba,"SessionTimeout").equals("") == false)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._app._enablesessiontimeout(ba);
if (true) break;
;

case 4:
this.state = 17;
if (_success) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
parent._utils._phonevibrate(ba);
if (true) break;

case 7:
this.state = 10;
if (parent._utils._hasdata(ba,parent._imageok)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._cmdgo.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),parent._imageok.toLowerCase()).getObject());
if (true) break;

case 10:
this.state = 17;
// Only the success path cancels the manager and disables the button, so after an error the sensor
// state is left as it was.
parent._fpm._cancel();
parent._cmdgo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._lblmsg.setText(BA.ObjectToCharSequence("Huella correcta"));
// Pauses 500 ms so the result message stays visible before the callback runs; the resume enters
// case 21, which continues to case 17.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,500);
this.state = 21;
return;
case 21:
this.state = 17;
;
 if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
if (parent._utils._hasdata(ba,parent._imageerror)) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._cmdgo.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),parent._imageerror.toLowerCase()).getObject());
if (true) break;

case 16:
this.state = 17;
parent._lblmsg.setText(BA.ObjectToCharSequence(_errormessage));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,500);
this.state = 22;
return;
case 22:
this.state = 17;
;
 if (true) break;

case 17:
this.state = 20;
;
// The callback name is the event name plus "_Complete", for example "Login" gives
// "Login_Complete". It is called only if that sub exists, and it is queued with CallSubDelayed3
// rather than run inline.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,parent._mcallback,parent._meventname+"_Complete")) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,parent._mcallback,parent._meventname+"_Complete",(Object)(_success),(Object)(_errormessage));
if (true) break;

case 20:
this.state = -1;
;
if (true) break;
}
}
}
}
public String  _class_globals() throws Exception{
// ARGB value with a full 0xff alpha.
_defaultcolorconstant = (int) (0xfff0f8ff);
_labeltop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_labelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_meventname = "";
// Placeholder object until _initialize stores the real callback.
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_image = "";
_imageok = "";
_imageerror = "";
_imagescanning = "";
_cmdgo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblmsg = new anywheresoftware.b4a.objects.LabelWrapper();
_mhardwaredetected = false;
_mhasenrolledfingerprints = false;
_fpm = new com.syvinia.imbabura.fingerprintmanager();
return "";
}
/**
 * Needs _initialize to have run first, because ba is passed to the manager and to the button here.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
_image = BA.ObjectToString(_props.Get((Object)("Image")));
_imageok = BA.ObjectToString(_props.Get((Object)("ImageOk")));
_imageerror = BA.ObjectToString(_props.Get((Object)("ImageError")));
_imagescanning = BA.ObjectToString(_props.Get((Object)("ImageScanning")));
_fpm._initialize(ba,this,"Auth");
_mhardwaredetected = _fpm._gethardwaredetected();
_mhasenrolledfingerprints = _fpm._gethasenrolledfingerprints();
_mbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cmdgo.Initialize(ba,"cmdGo");
_cmdgo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cmdgo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cmdgo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The button gets a background only when an Image property was supplied.
if (_utils._hasdata(ba,_image)) { 
_cmdgo.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_image.toLowerCase()).getObject());
_cmdgo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 };
double _w = 0;
double _l = 0;
// square image button: as wide as fits above the label, centered horizontally
if (_mbase.getWidth()<=_mbase.getHeight()-_labelheight-_labeltop) { 
_w = _mbase.getWidth();
_l = 0;
 }else {
_w = _mbase.getHeight()-_labelheight-_labeltop;
_l = (_mbase.getWidth()-_w)/(double)2;
 };
_mbase.AddView((android.view.View)(_cmdgo.getObject()),(int) (_l),(int) (0),(int) (_w),(int) (_w));
_lblmsg = _lbl;
_lblmsg.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The label sits below the button with a _labeltop gap; the button's height equals w after
// AddView.
_mbase.AddView((android.view.View)(_lblmsg.getObject()),(int) (0),(int) (_cmdgo.getHeight()+_labeltop),_mbase.getWidth(),_labelheight);
// Missing hardware is checked before enrolled prints, so the hardware message takes precedence;
// only when both pass is the button enabled and shown.
if (_mhardwaredetected==anywheresoftware.b4a.keywords.Common.False) { 
_lblmsg.setText(BA.ObjectToCharSequence("Este dispositivo no soporta huella digital"));
 }else 
{ if (_mhasenrolledfingerprints==anywheresoftware.b4a.keywords.Common.False) { 
_lblmsg.setText(BA.ObjectToCharSequence("Este dispositivo no tiene huellas digitales registradas"));
 }else {
_cmdgo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cmdgo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }};
return "";
}
/**
 * true starts a scan only if setup found both hardware and enrolled prints; false cancels any scan
 * in progress.
 */
public String  _enablesensor(boolean _enabled) throws Exception{
if (_enabled==anywheresoftware.b4a.keywords.Common.True) { 
if (_mhardwaredetected==anywheresoftware.b4a.keywords.Common.True && _mhasenrolledfingerprints==anywheresoftware.b4a.keywords.Common.True) { 
_lblmsg.setText(BA.ObjectToCharSequence("Coloca tu huella digital"));
_cmdgo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_utils._hasdata(ba,_imagescanning)) { 
_cmdgo.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagescanning.toLowerCase()).getObject());
 };
_fpm._authenticate();
 }else {
// Without hardware or enrolled prints, the button is hidden and the no-prints message is shown.
_cmdgo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblmsg.setText(BA.ObjectToCharSequence("Este dispositivo no tiene huellas digitales registradas"));
 };
 }else {
_fpm._cancel();
_cmdgo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _cmdgo_click() throws Exception{
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
/**
 * Enabled and visible state are read from and written to the base panel, not the inner button.
 */
public boolean  _getenabled() throws Exception{
return _mbase.getEnabled();
}
public boolean  _gethardwaredetected() throws Exception{
return _mhardwaredetected;
}
public boolean  _gethasenrolledfingerprints() throws Exception{
return _mhasenrolledfingerprints;
}
public boolean  _getvisible() throws Exception{
return _mbase.getVisible();
}
/**
 * Sets up the BA before the callback and event name are stored; both are read later by
 * _auth_complete.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _setenabled(boolean _enabled) throws Exception{
_mbase.setEnabled(_enabled);
return "";
}
public String  _setvisible(boolean _vis) throws Exception{
_mbase.setVisible(_vis);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and then returns SubNotFound, so no sub is run here and dispatch is left to
// the htSubs method table.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
