/*
 * Runs a page that lets the user change a dot-matrix pattern through a staged draw-and-confirm
 * flow. show loads the stored pattern from config into _track, and b4xpage_appear picks the first
 * step from it, keeping that step as a string tag on the base view of dotmatrix1. Each accepted
 * draw raises dotmatrix1_ok, which moves the tag from FIRST or OLD, through NEW, to END, resetting
 * the comparison pattern and error count on the way. At END the pattern is sent to the web API and
 * stored encrypted on success, while dotmatrix1_error may leave the page once the retry limit is
 * reached.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class changedotmatrix extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table; it is filled by the first initialize only.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Guarded so a second initialize call does not rebuild the BA object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.changedotmatrix");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which resets every field it lists before the page is
        // created.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", changedotmatrix.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
/**
 * Set by showbase; it decides whether going back closes the page and what the close request
 * returns.
 */
public boolean _gobackenabled = false;
public com.syvinia.imbabura.dotmatrix _dotmatrix1 = null;
/**
 * Holds the decrypted stored pattern, read in show.
 */
public String _track = "";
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
 * Always hides the keyboard but closes the page only when enabled; reached from the back button, a
 * close request, too many errors and the end of the OK flow.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(changedotmatrix.this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(changedotmatrix.this,_root);
// Cleared on every appearance so each visit starts from a blank matrix.
_dotmatrix1._cleartrack();
// no stored pattern yet: draw a first one, otherwise confirm the current one
if (utils._isempty(ba,_track)) { 
_dotmatrix1._comparewith = "";
_dotmatrix1._label.setText(BA.ObjectToCharSequence("Dibuja un Patrón de Puntos"));
// FIRST means there is no old pattern to verify, so the user draws a new one twice, FIRST and then
// END.
_dotmatrix1._getbase().setTag((Object)("FIRST"));
 }else {
// With a stored pattern, the user must first redraw it before entering a new one (OLD, then NEW,
// then END).
_dotmatrix1._comparewith = _track;
_dotmatrix1._label.setText(BA.ObjectToCharSequence("Dibuja tu actual Patrón de Puntos"));
_dotmatrix1._getbase().setTag((Object)("OLD"));
 };
return "";
}
/**
 * Calls goback and then returns _gobackenabled as the result.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.changedotmatrix parent) {
this.parent = parent;
}
com.syvinia.imbabura.changedotmatrix parent;
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 is the entry; state -1 ends the sub after returning a null result.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = -1;
parent._actionbar1_goback();
// the page may only close when going back is enabled
parent.__c.ReturnFromResumableSub(this, parent._gobackenabled);
return;
            }
        }
    }
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba,changedotmatrix.this);
// The page id with any "b4i_" prefix removed names the layout file, so "b4i_changedotmatrix" would
// load "changedotmatrix".
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_dotmatrix1 = new com.syvinia.imbabura.dotmatrix();
_track = "";
return "";
}
public String  _cmdgoback_click() throws Exception{
_actionbar1_goback();
return "";
}
/**
 * Starts the resumable sub and returns right away; the caller does not wait for the message box.
 */
public void  _dotmatrix1_error(String _errormessage,int _retries) throws Exception{
ResumableSub_DotMatrix1_Error rsub = new ResumableSub_DotMatrix1_Error(this,_errormessage,_retries);
rsub.resume(ba, null);
}
public static class ResumableSub_DotMatrix1_Error extends BA.ResumableSub {
public ResumableSub_DotMatrix1_Error(com.syvinia.imbabura.changedotmatrix parent,String _errormessage,int _retries) {
this.parent = parent;
this._errormessage = _errormessage;
this._retries = _retries;
}
com.syvinia.imbabura.changedotmatrix parent;
String _errormessage;
int _retries;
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
// Waits 700 ms before showing the message, then resumes in state 5.
parent.__c.Sleep(ba,this,(int) (700));
this.state = 5;
return;
case 5:
this.state = 1;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_errormessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 6;
return;
case 6:
this.state = 1;
_result = (Integer) result[0];
// The drawing is cleared only after the user dismisses the message box, and then the retry check
// runs.
parent._dotmatrix1._cleartrack();
break;
case 1:
this.state = 4;
// too many failed attempts: leave the page
if (_retries>=parent._dotmatrix1._maxretries) { 
this.state = 3;
}
break;
case 3:
this.state = 4;
parent._actionbar1_goback();
break;
case 4:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Like the error handler, this returns before the flow ends.
 */
public void  _dotmatrix1_ok(String _trackstr) throws Exception{
ResumableSub_DotMatrix1_Ok rsub = new ResumableSub_DotMatrix1_Ok(this,_trackstr);
rsub.resume(ba, null);
}
public static class ResumableSub_DotMatrix1_Ok extends BA.ResumableSub {
public ResumableSub_DotMatrix1_Ok(com.syvinia.imbabura.changedotmatrix parent,String _trackstr) {
this.parent = parent;
this._trackstr = _trackstr;
}
com.syvinia.imbabura.changedotmatrix parent;
String _trackstr;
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
break;
case 1:
// the base tag holds the current step of the pattern change
this.state = 16;
// A tag outside these four values goes to state 16 and ends with no action.
if (parent._dotmatrix1._getbase().getTag().equals((Object)("FIRST"))) { 
this.state = 3;
}else if(parent._dotmatrix1._getbase().getTag().equals((Object)("OLD"))) { 
this.state = 5;
}else if(parent._dotmatrix1._getbase().getTag().equals((Object)("NEW"))) { 
this.state = 7;
}else if(parent._dotmatrix1._getbase().getTag().equals((Object)("END"))) { 
this.state = 9;
}
break;

case 3:
this.state = 16;
parent.__c.Sleep(ba,this,500);
this.state = 17;
return;
case 17:
this.state = 16;
// This message box is not awaited, so the label, tag and comparison change at once.
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Vuelve a dibujar tu Patrón de Puntos"),BA.ObjectToCharSequence("Correcto"));
parent._dotmatrix1._label.setText(BA.ObjectToCharSequence("Dibuje nuevamente Patrón de Puntos"));
parent._dotmatrix1._getbase().setTag((Object)("END"));
parent._dotmatrix1._errorscount = (int) (0);
// The first drawing becomes the comparison, so the next draw must repeat it and then arrives
// tagged END.
parent._dotmatrix1._comparewith = _trackstr;
parent._dotmatrix1._cleartrack();
break;

case 5:
this.state = 16;
parent.__c.Sleep(ba,this,500);
this.state = 18;
return;
case 18:
this.state = 16;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Dibuja el Nuevo Patrón de Puntos"),BA.ObjectToCharSequence("Correcto"));
parent._dotmatrix1._label.setText(BA.ObjectToCharSequence("Dibuja el Nuevo Patrón de Puntos"));
parent._dotmatrix1._getbase().setTag((Object)("NEW"));
parent._dotmatrix1._errorscount = (int) (0);
// An empty comparison lets any new pattern through at this step.
parent._dotmatrix1._comparewith = "";
parent._dotmatrix1._cleartrack();
break;

case 7:
this.state = 16;
parent.__c.Sleep(ba,this,500);
this.state = 19;
return;
case 19:
this.state = 16;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Dibuje otra vez el Nuevo Patrón de Puntos"),BA.ObjectToCharSequence("Correcto"));
parent._dotmatrix1._label.setText(BA.ObjectToCharSequence("Dibuje otra vez el Nuevo Patrón de Puntos"));
parent._dotmatrix1._getbase().setTag((Object)("END"));
parent._dotmatrix1._errorscount = (int) (0);
// The new pattern must be drawn again to match before it reaches END.
parent._dotmatrix1._comparewith = _trackstr;
parent._dotmatrix1._cleartrack();
break;

case 9:
this.state = 10;
// Registers this page and a progress text with app; the WaitFor below resumes with the response in
// result[0].
parent._app._webapiregister(ba,parent,"Procesando ...");
// Sends the pattern read back from dotmatrix1 through _gettrackstr rather than the _trackstr
// argument.
parent._app._webapirequest01(ba,"ChangeDotMatrix",parent._dotmatrix1._gettrackstr());
parent.__c.WaitFor("webapi_response", ba, this, null);
this.state = 20;
return;
case 20:
this.state = 10;
_response = (webapirequest._webapiresponse) result[0];
break;

case 10:
this.state = 15;
if (_response.Success) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
// Stored under the same key that show reads, so the next visit treats it as the current pattern.
parent._config._setkeyvaluecrypted(ba,"OnBoard:dotMatrix",parent._dotmatrix1._gettrackstr());
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Se ha regsitrado el nuevo Patrón de Puntos"),BA.ObjectToCharSequence(""));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 21;
return;
case 21:
this.state = 15;
_result = (Integer) result[0];
parent._actionbar1_goback();
break;

case 14:
this.state = 15;
// On failure the error text is shown, and the page is left once it is dismissed.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 22;
return;
case 22:
this.state = 15;
_result = (Integer) result[0];
parent._actionbar1_goback();
break;

case 15:
this.state = 16;
break;

case 16:
this.state = -1;
break;

            }
        }
    }
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Left empty; these results reach the resumable subs through their WaitFor calls.
 */
public void  _msgbox_result(int _result) throws Exception{
}
public void  _webapi_response(webapirequest._webapiresponse _response) throws Exception{
}
public String  _show(boolean _animated,boolean _gobackenabled1) throws Exception{
_showbase(_animated,_gobackenabled1);
// Read after showbase has shown the page.
_track = _config._getkeyvaluedecrypted(ba,"OnBoard:dotMatrix");
return "";
}
public String  _showbase(boolean _animated,boolean _gobackenabled1) throws Exception{
_gobackenabled = _gobackenabled1;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
// subs invoked by name through the B4A runtime
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so the called sub can get it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1]);
// Only these two names are dispatched here; any other name gets SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
