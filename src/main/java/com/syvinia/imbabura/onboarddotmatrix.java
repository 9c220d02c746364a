/*
 * Runs the page where the user registers a security pattern on a dot-matrix control by drawing it
 * twice. _show clears the control and its comparison string, so the next Ok event only records the
 * pattern and asks for it again; a later Ok, with _comparewith set, saves the pattern in the app
 * map and opens the terms-and-conditions page. Error events pause, show the message, wait for it
 * to be closed, clear the track and go back once the retry count reaches the control's limit.
 * _initialize, _b4xpage_created and _show must run in that order, and _gobackenabled decides
 * whether going back closes the page.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class onboarddotmatrix extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Shared by every instance; filled from the class's methods by the first innerInitialize and
	 * reused afterwards.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	
    /**
     * The BA is created once, but class_globals runs on every call and recreates _dotmatrix1.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.onboarddotmatrix");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.syvinia.imbabura.onboarddotmatrix.class).invoke(this, new Object[] {null});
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
    public com.syvinia.imbabura.dotmatrix _dotmatrix1 = null;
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
 * The keyboard is always hidden; the page closes only when _gobackenabled is true.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(onboarddotmatrix.this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
/**
 * Starts the close-request resumable and returns its wrapper, which carries the boolean result to
 * the caller.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.onboarddotmatrix parent) {
this.parent = parent;
}
com.syvinia.imbabura.onboarddotmatrix parent;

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
 * Loads the layout named after this page's id with any "b4i_" removed, and keeps _root and the id
 * for _showbase.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba, this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = anywheresoftware.b4a.keywords.Common.False;
_dotmatrix1 = new com.syvinia.imbabura.dotmatrix();
return "";
}
/**
 * Runs as a resumable sub so its pause and message wait do not block the UI.
 */
public void  _dotmatrix1_error(String _errormessage,int _retries) throws Exception{
ResumableSub_DotMatrix1_Error rsub = new ResumableSub_DotMatrix1_Error(this,_errormessage,_retries);
rsub.resume(ba, null);
}
public static class ResumableSub_DotMatrix1_Error extends BA.ResumableSub {
public ResumableSub_DotMatrix1_Error(com.syvinia.imbabura.onboarddotmatrix parent,String _errormessage,int _retries) {
this.parent = parent;
this._errormessage = _errormessage;
this._retries = _retries;
}
com.syvinia.imbabura.onboarddotmatrix parent;
String _errormessage;
int _retries;
/**
 * _q identifies the message box, so the wait resumes only for that box's result.
 */
Object _q = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// A 700 ms pause comes first; the sub then resumes at state 5 to show the message.
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (700));
this.state = 5;
return;

case 5:
this.state = 1;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_errormessage),BA.ObjectToCharSequence("Error"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 6;
return;

case 6:
// Resumed by Msgbox_Result
this.state = 1;
_result = (Integer) result[0];
// Clearing the track only after the message is closed lets the user draw again before the retry
// limit is checked.
parent._dotmatrix1._cleartrack();
if (true) break;

case 1:
this.state = 4;
// Reaching the limit goes back; e.g. with _maxretries 3, retries of 3 or more call
// _actionbar1_goback, which closes only if going back is enabled, while 2 keeps the page open.
if (_retries>=parent._dotmatrix1._maxretries) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._actionbar1_goback();
if (true) break;

case 4:
this.state = -1;
if (true) break;

default:
if (true) break;
}
}
}
}
public void  _dotmatrix1_ok(String _trackstr) throws Exception{
ResumableSub_DotMatrix1_Ok rsub = new ResumableSub_DotMatrix1_Ok(this,_trackstr);
rsub.resume(ba, null);
}
public static class ResumableSub_DotMatrix1_Ok extends BA.ResumableSub {
public ResumableSub_DotMatrix1_Ok(com.syvinia.imbabura.onboarddotmatrix parent,String _trackstr) {
this.parent = parent;
this._trackstr = _trackstr;
}
com.syvinia.imbabura.onboarddotmatrix parent;
String _trackstr;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// The first pattern is only recorded; the second one must match it
this.state = 10;
// An empty _comparewith means no pattern has been recorded since _show cleared it.
if (parent._dotmatrix1._comparewith.equals("")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
// After 700 ms the user is asked to redraw; the track and error count are reset and the drawn
// track becomes _comparewith, so the next Ok takes the other branch.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (700));
this.state = 11;
return;

case 11:
this.state = 10;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Vuelva a dibujar su Patrón de Seguridad"),BA.ObjectToCharSequence("Correcto"));
parent._dotmatrix1._cleartrack();
parent._dotmatrix1._errorscount = (int) (0);
parent._dotmatrix1._comparewith = _trackstr;
if (true) break;

case 5:
this.state = 6;
// Stores the track string from this event under OnBoard:dotMatrix, then opens the terms page,
// creating and adding it only on first use.
parent._app._data.Put((Object)("OnBoard:dotMatrix"),(Object)(_trackstr));
if (true) break;

case 6:
this.state = 9;
if (anywheresoftware.b4a.keywords.Common.Not(parent._pages._pagetermsconditions.IsInitialized())) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
parent._pages._pagetermsconditions._initialize(ba);
parent._pages._add(parent._pages._pagetermsconditions);
if (true) break;

case 9:
this.state = 10;
parent._pages._pagetermsconditions._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 10:
this.state = -1;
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
 * Resets the control on every show so a new double entry starts, and tells the user that a pattern
 * must be registered.
 */
public String  _show(boolean _animated,boolean _gobackenabled) throws Exception{
_showbase(_animated,_gobackenabled);
_dotmatrix1._cleartrack();
_dotmatrix1._comparewith = "";
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Debe registrar un Patrón de Seguridad"),BA.ObjectToCharSequence("Atención"));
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
     { return _show((Boolean) args[(int) (0)],(Boolean) args[(int) (1)]); }
return BA.SubDelegator.SubNotFound;
}
public String  _b4xpage_appear() throws Exception{
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
}
