/*
 * Lets the user ask a web API to block a debit or credit card, and shows the result in message
 * boxes. _initialize runs _class_globals to create the fields. _b4xpage_created then loads the
 * layout named after the page id, and _show displays the page and adds two menu buttons tagged
 * "TD" and "TC". Clicks on those buttons or on cmdNext run as resumable state machines. Each one
 * sends a request, suspends with WaitFor on webapi_response or msgbox_result, and resumes in a
 * numbered state when that event arrives. After a reply is shown, _actionbar1_goback closes the
 * page only if _gobackenabled, copied from _show's goback argument, is true.
 */
package com.syvinia.imbabura;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bloqueotd extends B4AClass.ImplB4AClass implements BA.SubDelegator {
  /**
   * Static, so every instance shares one sub-name map; the first instance to initialize fills it
   * and later ones reuse it.
   */
  static private HashMap<String, Method> htSubs;
  /**
   * Creates this instance's BA only once. It then runs class_globals, calling it by reflection in
   * shell mode and raising it as an event otherwise, so that every field is reset.
   */
  private void innerInitialize(BA ba) throws Exception {
      if (this.ba == null) {
          this.ba = new BA(ba, this, htSubs, "com.syvinia.imbabura.bloqueotd");
          if (htSubs == null) {
              this.ba.loadHtSubs(this.getClass());
              htSubs = this.ba.htSubs;
          }
      }
      if (BA.isShellModeRuntimeCheck(this.ba)) {
          this.getClass().getMethod("_class_globals", bloqueotd.class).invoke(this, new Object[] {null});
      }
      else {
          this.ba.raiseEvent2(null, true, "class_globals", false);
      }
  }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4xmainpage _pages = null;
public String _pagelayoutname = "";
/**
 * Set only by _showbase. Read by _actionbar1_goback and by the close request, so it decides
 * whether the page may close itself.
 */
public boolean _gobackenabled = false;
/**
 * Read by _tarjetadebito_itemselected at position selected index minus one.
 */
public List _tarjetasdebito = null;
/**
 * Holds the card chosen in the dropdown; its _nro_tarjeta is the card number sent by the cmdNext
 * request.
 */
public com.syvinia.imbabura.dtoclientetarjetadebito _tarjetadb = null;
public edittextxui _tarjetadebito = null;
public buttonxui _cmdnext = null;
public com.syvinia.imbabura.menu _menu1 = null;
public buttonxui _buttonxui1 = null;
public dateutils _dateutils = null;
public com.syvinia.imbabura.main _main = null;
public com.syvinia.imbabura.app _app = null;
public com.syvinia.imbabura.config _config = null;
public com.syvinia.imbabura.crypto _crypto = null;
public com.syvinia.imbabura.jsonutils _jsonutils = null;
public com.syvinia.imbabura.utils _utils = null;
public com.syvinia.imbabura.webapi _webapi = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

  @Override
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		if (BA.fastSubCompare(sub, "SHOW")) {
			return _show((Boolean) args[0], (Boolean) args[1]);
		}
		return BA.SubDelegator.SubNotFound;
	}
/**
 * Hides the keyboard in every case, but closes the page only when the page was shown with goback
 * set to true.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(bloqueotd.this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(bloqueotd.this,_root);
return "";
}
/**
 * Runs the resumable sub at once. Because it never waits, its result, the value of _gobackenabled,
 * is already set in the returned wrapper.
 */
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Has a single working state, 0: it moves to -1 before calling goback, so the sub cannot run
 * twice.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.bloqueotd parent) {
this.parent = parent;
}
com.syvinia.imbabura.bloqueotd parent;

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
// the page may only close when going back is enabled
parent.__c.ReturnFromResumableSub(this,parent._gobackenabled);
return;

            }
        }
        
    }
}
/**
 * The page id with "b4i_" removed names the layout, so an id "b4i_bloqueotd" would load the layout
 * "bloqueotd".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = _b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = _b4xpages._getpageid(ba,bloqueotd.this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * The b4xmainpage created here is replaced by the main page in _b4xpage_created.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_tarjetasdebito = new List();
_tarjetadb = new com.syvinia.imbabura.dtoclientetarjetadebito();
_tarjetadebito = new edittextxui();
_cmdnext = new buttonxui();
_menu1 = new com.syvinia.imbabura.menu();
_buttonxui1 = new buttonxui();
return "";
}
/**
 * The click handler returns as soon as the state machine reaches its first WaitFor; later work
 * happens when the events resume it.
 */
public void  _cmdnext_click() throws Exception{
ResumableSub_cmdNext_Click rsub = new ResumableSub_cmdNext_Click(this);
rsub.resume(ba, null);
}
/**
 * States branch as follows: 1 checks the selection, 5 and 19 send the request and take the
 * response, 6 tests transport success, 8 and 9 parse and test the reply, and 11, 13 and 16 show
 * the outcome. State 18 leads to -1, which ends the sub.
 */
public static class ResumableSub_cmdNext_Click extends BA.ResumableSub {
public ResumableSub_cmdNext_Click(com.syvinia.imbabura.bloqueotd parent) {
this.parent = parent;
}
com.syvinia.imbabura.bloqueotd parent;
com.syvinia.imbabura.webapirequest._webapiresponse _resp = null;
boolean _r = false;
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
this.state = 18;
// index 0 of the dropdown means no card has been chosen
if (parent._tarjetadebito._getdropdownselectedidx()==0) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 18;
// This message is not awaited, and the flow ends without a request or closing the page.
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Debe elegir una Tarjeta Débito"),BA.ObjectToCharSequence("Error:"));
break;

case 5:
this.state = 6;
parent._app._webapiregister(ba,parent,"Solicitando bloqueo ...");
// The arguments are the action name, the number 18 as a string, the selected card number and True
// turned into a string.
parent._app._webapirequest03(ba,"BloquearTarjetasDebito",BA.NumberToString(18),parent._tarjetadb._nro_tarjeta,BA.ObjectToString(parent.__c.True));
// State 19 is set after WaitFor, so the next resume reads the response from result[0].
parent.__c.WaitFor("webapi_response", ba, this, null);
this.state = 19;
return;
case 19:
this.state = 6;
_resp = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
break;

case 6:
this.state = 17;
if (_resp.Success) { 
this.state = 8;
}else {
this.state = 16;
}break;

case 8:
this.state = 9;
// The response body is parsed as a JSON Boolean. A false value leads to the failure message, and
// true leads to the success message.
_r = BA.ObjectToBoolean(parent._jsonutils._json2native(ba,_resp.ResponseString,"Boolean"));
break;

case 9:
this.state = 14;
if (parent.__c.Not(_r)) { 
this.state = 11;
}else {
this.state = 13;
}break;

case 11:
this.state = 14;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("NO fue posible realizar el Bloqueo"),BA.ObjectToCharSequence("Error:"));
// Waiting for the box to close delays goback in state 14 until the user dismisses the message.
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 20;
return;
case 20:
this.state = 14;
_result = (Integer) result[0];
break;

case 13:
this.state = 14;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("El bloqueo se ha realizado con éxito"),BA.ObjectToCharSequence("Correcto:"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 21;
return;
case 21:
this.state = 14;
_result = (Integer) result[0];
break;

case 14:
this.state = 17;
// Reached after either the success or the failure message, so a call that got a reply may close
// the page.
parent._actionbar1_goback();
break;

case 16:
this.state = 17;
// A transport failure shows the server's error text, then goes to state 17 without goback, so the
// page stays open.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 22;
return;
case 22:
this.state = 17;
_result = (Integer) result[0];
break;

case 17:
this.state = 18;
break;

case 18:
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
 * Runs the confirm-and-block flow for the card type given by the tapped button.
 */
public void  _menu1_click(anywheresoftware.b4a.objects.ImageViewWrapper _buttonsender) throws Exception{
ResumableSub_Menu1_Click rsub = new ResumableSub_Menu1_Click(this,_buttonsender);
rsub.resume(ba, null);
}
public static class ResumableSub_Menu1_Click extends BA.ResumableSub {
public ResumableSub_Menu1_Click(com.syvinia.imbabura.bloqueotd parent,ImageViewWrapper _buttonsender) {
this.parent = parent;
this._buttonsender = _buttonsender;
}
com.syvinia.imbabura.bloqueotd parent;
ImageViewWrapper _buttonsender;
String _tipo = "";
Object _q = null;
int _result = 0;
com.syvinia.imbabura.webapirequest._webapiresponse _resp = null;
boolean _r = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tipo = "";
break;

case 1:
this.state = 42;
// the button tag tells which card type to block
switch (BA.switchObjectToInt(_buttonsender.getTag(),(Object)("TD"),(Object)("TC"))) {
case 0: {
this.state = 3;
break;
}
case 1: {
this.state = 23;
break;
}
}
break;

case 3:
this.state = 4;
// A two-button confirmation with no icon; the empty string leaves out the third button.
_q = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Esta seguro?"),BA.ObjectToCharSequence("Bloqueo TD"),"SI","CANCELAR","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null))));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 43;
return;
case 43:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = 21;
// -1 is the positive ("SI") answer
if (_result==-1) { 
this.state = 6;
}else {
this.state = 20;
}break;

case 6:
this.state = 7;
_tipo = "TD";
parent._app._webapiregister(ba,parent,"Solicitando bloqueo ...");
// Unlike cmdNext, this request sends only the card type, not a card number.
parent._app._webapirequest01(ba,"BloquearTarjetas",_tipo);
parent.__c.WaitFor("webapi_response", ba, this, null);
this.state = 44;
return;
case 44:
this.state = 7;
_resp = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
break;

case 7:
this.state = 18;
if (_resp.Success) { 
this.state = 9;
}else {
this.state = 17;
}break;

case 9:
this.state = 10;
_r = BA.ObjectToBoolean(parent._jsonutils._json2native(ba,_resp.ResponseString,"Boolean"));
break;

case 10:
this.state = 15;
if (parent.__c.Not(_r)) { 
this.state = 12;
}else {
this.state = 14;
}break;

case 12:
this.state = 15;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("NO fue posible realizar el Bloqueo"),BA.ObjectToCharSequence("Error:"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 45;
return;
case 45:
this.state = 15;
_result = (Integer) result[0];
break;

case 14:
this.state = 15;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("El bloqueo se ha realizado con éxito"),BA.ObjectToCharSequence("Correcto:"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 46;
return;
case 46:
this.state = 15;
_result = (Integer) result[0];
break;

case 15:
this.state = 18;
// Runs after the result message closes; the page closes only if goback is enabled.
parent._actionbar1_goback();
break;

case 17:
this.state = 18;
// On a failed call the page stays open after the error is shown.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 47;
return;
case 47:
this.state = 18;
_result = (Integer) result[0];
break;

case 18:
this.state = 21;
break;

// Any answer other than SI closes the page directly, without checking _gobackenabled.
case 20:
this.state = 21;
parent._pages._closecurrent();
break;

case 21:
this.state = 42;
break;

// The credit-card branch repeats the TD steps in states 23 to 41, with title "Bloqueo TC" and type
// "TC".
case 23:
this.state = 24;
_q = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Esta seguro?"),BA.ObjectToCharSequence("Bloqueo TC"),"SI","CANCELAR","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null))));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 48;
return;
case 48:
this.state = 24;
_result = (Integer) result[0];
break;

case 24:
this.state = 41;
if (_result==-1) { 
this.state = 26;
}else {
this.state = 40;
}break;

case 26:
this.state = 27;
_tipo = "TC";
parent._app._webapiregister(ba,parent,"Solicitando bloqueo ...");
parent._app._webapirequest01(ba,"BloquearTarjetas",_tipo);
parent.__c.WaitFor("webapi_response", ba, this, null);
this.state = 49;
return;
case 49:
this.state = 27;
_resp = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
break;

case 27:
this.state = 38;
if (_resp.Success) { 
this.state = 29;
}else {
this.state = 37;
}break;

case 29:
this.state = 30;
_r = BA.ObjectToBoolean(parent._jsonutils._json2native(ba,_resp.ResponseString,"Boolean"));
break;

case 30:
this.state = 35;
if (parent.__c.Not(_r)) { 
this.state = 32;
}else {
this.state = 34;
}break;

case 32:
this.state = 35;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("NO fue posible realizar el Bloqueo"),BA.ObjectToCharSequence("Error:"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 50;
return;
case 50:
this.state = 35;
_result = (Integer) result[0];
break;

case 34:
this.state = 35;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("El bloqueo se ha realizado con éxito"),BA.ObjectToCharSequence("Correcto:"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 51;
return;
case 51:
this.state = 35;
_result = (Integer) result[0];
break;

case 35:
this.state = 38;
parent._actionbar1_goback();
break;

case 37:
this.state = 38;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 52;
return;
case 52:
this.state = 38;
_result = (Integer) result[0];
break;

case 38:
this.state = 41;
break;

case 40:
this.state = 41;
// As in state 20, a cancel closes the page directly, without the goback check.
parent._pages._closecurrent();
break;

case 41:
this.state = 42;
break;

case 42:
this.state = -1;
break;

            }
        }
        
    }
}
/**
 * The two buttons get positions (1,1) and (2,1) with the same icon. The dropdown and cmdNext are
 * hidden, so only the menu buttons can be used after showing.
 */
public String  _show(boolean _animated,boolean _goback) throws Exception{
_showbase(_animated,_goback);
_menu1._addbutton((int) (1),(int) (1),"m01bloqueos.png","Bloquear Tarjeta de Débito","TD");
_menu1._addbutton((int) (2),(int) (1),"m01bloqueos.png","Bloquear Tarjeta de Crédito","TC");
_cmdnext._setvisible(__c.False);
_tarjetadebito._setvisible(__c.False);
return "";
}
public String  _showbase(boolean _animated,boolean _goback) throws Exception{
// Must be set before the page is shown, because later goback and close-request decisions read it.
_gobackenabled = _goback;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
public String  _tarjetadebito_itemselected(int _selectedindex) throws Exception{
// index 0 is the placeholder entry, so the list is offset by one
if (_selectedindex>0) { 
// For example, choosing index 2 takes list element 1; choosing index 0 leaves the previous
// _tarjetadb in place.
_tarjetadb = (com.syvinia.imbabura.dtoclientetarjetadebito)(_tarjetasdebito.Get(_selectedindex-1));
};
return "";
}
// event targets for Wait For; the results are handled in the resumable subs
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Its body is empty because the response reaches the waiting state machine through result[0].
 */
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _resp) throws Exception{
}
}
