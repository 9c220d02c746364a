/*
 * A page for sending money from one of the user's savings accounts to an account at another bank.
 * _initialize resets every field, and _b4xpage_created binds the layout and page manager; _show
 * must run after both. Show fetches the user's accounts into the origin dropdown. Picking an
 * account reveals panel1, and tapping the destination field opens a finder page whose
 * FINDER_ITEMCLICK callback fills the destination and email. cmdNext_Click validates the form,
 * checks the balance, runs two server validations and, if an OTP comes back, hands the collected
 * data to the OTP page.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Page object that answers to the event names dispatched in callSub; its resumable subs keep a
 * parent reference and read and write this page's fields directly.
 */
public class transferexterna extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by the first instance that initializes and reused by
     * every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates ba only if none exists yet, so repeated calls keep the first one; then always runs
     * _class_globals, which resets every field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.syvinia.imbabura.transferexterna");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        // In shell mode _class_globals is called by reflection with a null argument; otherwise it
        // is raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.syvinia.imbabura.transferexterna.class).invoke(this, new Object[] {null});
		}
            else ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Replaced with the app's main page in _b4xpage_created; used for navigation, keyboard hiding and
 * opening sub-pages.
 */
public com.syvinia.imbabura.b4xmainpage _pages = null;
/**
 * Page id from the page manager; a leading "b4i_" is removed before loading, so an id of b4i_x
 * loads layout x.
 */
public String _pagelayoutname = "";
/**
 * Set by _showbase from the caller's canGoBack; gates both the back action and the answer to a
 * close request.
 */
public boolean _gobackenabled = false;
/**
 * Accounts parsed from the CuentasAhorrosSPI response; dropdown entry i maps to element i-1.
 */
public anywheresoftware.b4a.objects.collections.List _cuentasorigen = null;
/**
 * Set by _cuentaorigen_itemselected and read by cmdNext_Click for the account number and available
 * balance.
 */
public com.syvinia.imbabura.dtocuentadeahorros _ctaorigen = null;
/**
 * Set by _finder_itemclick; cmdNext_Click may overwrite its email with the typed one.
 */
public com.syvinia.imbabura.dtoclientecuentatransferencia _ctadestino = null;
public com.syvinia.imbabura.dtotransferenciaexterna _transfer = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public com.syvinia.imbabura.edittextxui _cuentaorigen = null;
public com.syvinia.imbabura.edittextxui _cuentadestino = null;
public com.syvinia.imbabura.edittextxui _valortransferir = null;
public com.syvinia.imbabura.edittextxui _motivo = null;
public com.syvinia.imbabura.edittextxui _email = null;
public com.syvinia.imbabura.buttonxui _cmdnext = null;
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
 * Always hides the keyboard, but closes the page only when going back was allowed at show time.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(transferexterna.this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
/**
 * Shows cmdNext again, since cmdNext_Click hides it while it runs and leaves it hidden after
 * opening the OTP page.
 */
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(transferexterna.this,_root);
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Has no waits, so the resumable sub finishes during this call and the wrapper already holds its
 * answer.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.transferexterna parent) {
this.parent = parent;
}
com.syvinia.imbabura.transferexterna parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// Runs the normal back action, then answers the close request with _gobackenabled, so a page shown
// with canGoBack false refuses to close.
parent._actionbar1_goback();
if (true) {anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._gobackenabled);return;};
 if (true) break;
}
}
}
}
/**
 * _pages must be set here before _show, because _showbase and _actionbar1_goback both go through
 * it.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = com.syvinia.imbabura.b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = com.syvinia.imbabura.b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * Gives every field a fresh uninitialized object, which is why the OTP and finder pages are
 * checked with IsInitialized before use.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_cuentasorigen = new anywheresoftware.b4a.objects.collections.List();
_ctaorigen = new com.syvinia.imbabura.dtocuentadeahorros();
_ctadestino = new com.syvinia.imbabura.dtoclientecuentatransferencia();
_transfer = new com.syvinia.imbabura.dtotransferenciaexterna();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_cuentaorigen = new com.syvinia.imbabura.edittextxui();
_cuentadestino = new com.syvinia.imbabura.edittextxui();
_valortransferir = new com.syvinia.imbabura.edittextxui();
_motivo = new com.syvinia.imbabura.edittextxui();
_email = new com.syvinia.imbabura.edittextxui();
_cmdnext = new com.syvinia.imbabura.buttonxui();
return "";
}
/**
 * Runs the resumable sub only up to its first WaitFor; the rest continues when the awaited event
 * arrives.
 */
public void  _cmdnext_click() throws Exception{
ResumableSub_cmdNext_Click rsub = new ResumableSub_cmdNext_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_cmdNext_Click extends BA.ResumableSub {
public ResumableSub_cmdNext_Click(com.syvinia.imbabura.transferexterna parent) {
this.parent = parent;
}
com.syvinia.imbabura.transferexterna parent;
/**
 * Kept as fields rather than locals because they must survive the returns at each WaitFor.
 */
com.syvinia.imbabura.dtocuentadeahorros _db = null;
com.syvinia.imbabura.dtoclientecuentatransferencia _cr = null;
com.syvinia.imbabura.webapirequest._webapiresponse _response = null;
com.syvinia.imbabura.dtoresponseotp _otpinfo = null;
Object _q = null;
int _result = 0;

// Each state is one step of the sub; waits return and resume at the stored state.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Hiding the button blocks a second tap while this runs; each failure branch shows it again.
parent._cmdnext._setvisible(parent.__c.False);
if (true) break;

case 1:
this.state = 50;
// Fields are checked in screen order and only the first failure is reported, using that field's
// lasterror.
if (parent.__c.Not(parent._cuentaorigen._validate())) { 
this.state = 3;
}
else if (parent.__c.Not(parent._cuentadestino._validate())) { 
this.state = 5;
}
else if (parent.__c.Not(parent._valortransferir._validate())) { 
this.state = 7;
}
else if (parent.__c.Not(parent._motivo._validate())) { 
this.state = 9;
}
else if (parent.__c.Not(parent._email._validate())) { 
this.state = 11;
}
else if (parent._utils._val(ba,parent._valortransferir._gettext())<=0) { 
this.state = 13;
}
else {
this.state = 15;
}if (true) break;

case 3:
this.state = 50;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._cuentaorigen._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(parent.__c.True);
if (true) break;

case 5:
this.state = 50;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._cuentadestino._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(parent.__c.True);
if (true) break;

case 7:
this.state = 50;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._valortransferir._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(parent.__c.True);
if (true) break;

case 9:
this.state = 50;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._motivo._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(parent.__c.True);
if (true) break;

case 11:
this.state = 50;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._email._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(parent.__c.True);
if (true) break;

case 13:
this.state = 50;
// Message is built from the amount field's prompt text, so it follows whatever label the layout
// gives it.
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._valortransferir._getprompt().getText()+" no puede ser menor o igual a Cero"),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(parent.__c.True);
if (true) break;

case 15:
this.state = 16;
// _cr is the same object as _ctadestino, so setting _cr._email below also changes the page's
// destination.
_db = parent._ctaorigen;
_cr = parent._ctadestino;
if (true) break;

case 16:
this.state = 49;
// The SPI commission is added to the amount; for example 100 plus 0.50 against a balance of 100
// gives 100.50 > 100, so funds are insufficient.
if (parent._utils._val(ba,parent._valortransferir._gettext())+parent._app._comision_spi>_db._saldo_disponible) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 49;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Fondos insuficientes"),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(parent.__c.True);
if (true) break;

case 20:
this.state = 21;
// Registers this page to receive webapi_response; WaitFor returns here and resumes at state 51
// with the response in result[0].
parent._app._webapiregister(ba,parent,"Verificando datos...");
// First server check: transfer limits for the origin account and the amount as typed.
parent._app._webapirequest02(ba,"ValidarLimitesTransferenciaExt",_db._nro_cuenta,parent._valortransferir._gettext());
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 51;
return;
case 51:
this.state = 21;
_response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
if (true) break;

case 21:
this.state = 48;
if (parent.__c.Not(_response.Success)) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 48;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(parent.__c.True);
if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 31;
// The typed email replaces the finder's only when non-empty; otherwise the destination keeps its
// stored email.
if (parent._utils._hasdata(ba,parent._email._gettext())) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 31;
_cr._email = parent._email._gettext();
if (true) break;

case 31:
this.state = 32;
parent._app._webapiregister(ba,parent,"Verificando datos...");
// Second server check sends bank, holder, origin account, destination bank account and amount; its
// response body carries the OTP data.
parent._app._webapirequest05(ba,"ValidarTransferenciaExternaSPI",_cr._banco,_cr._titular,_db._nro_cuenta,_cr._cuenta_banco,parent._valortransferir._gettext());
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 52;
return;
case 52:
this.state = 32;
_response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
if (true) break;

case 32:
this.state = 47;
if (_response.Success) { 
this.state = 34;
}else {
this.state = 46;
}if (true) break;

case 34:
this.state = 35;
_otpinfo = (com.syvinia.imbabura.dtoresponseotp)(parent._jsonutils._json2object(ba,_response.ResponseString,"dtoResponseOtp"));
if (true) break;

case 35:
this.state = 44;
// A successful response without an OTP is treated like an outage: the user sees Servicio no
// disponible and the page goes back.
if (_otpinfo != null && parent._utils._hasdata(ba,_otpinfo._otp)) { 
this.state = 37;
}else {
this.state = 43;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 41;
// The OTP page is created and registered only once, then reused on later transfers.
if (parent.__c.Not(parent._pages._pagecodeotp.IsInitialized())) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent._pages._pagecodeotp._initialize(ba);
parent._pages._add(parent._pages._pagecodeotp);
if (true) break;

case 41:
this.state = 44;
// Arguments passed in this order: origin account, destination, amount text, reason text and the
// OTP info; cmdNext stays hidden.
parent._pages._pagecodeotp._show(parent.__c.False,parent.__c.True,new Object[]{_db,_cr,parent._valortransferir._gettext(),parent._motivo._gettext(),_otpinfo});
if (true) break;

case 43:
this.state = 44;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Servicio no disponible"),BA.ObjectToCharSequence("Error"));
// Waits until the message box is dismissed before going back, so the user sees the error first.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 53;
return;
case 53:
this.state = 44;
_result = (Integer) result[0];
parent._actionbar1_goback();
if (true) break;

case 44:
this.state = 47;
if (true) break;

case 46:
this.state = 47;
// Server rejection: shows its message and goes back after dismissal, closing only if going back
// was allowed.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 54;
return;
case 54:
this.state = 47;
_result = (Integer) result[0];
parent._actionbar1_goback();
if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Lazily creates the finder page, then shows it with this page as argument; callSub routes its
 * FINDER_ITEMCLICK back to _finder_itemclick.
 */
public String  _cuentadestino_click() throws Exception{
_pages._hidekeyboard(transferexterna.this);
if (__c.Not(_pages._pagefinderclientecuentatransferencia.IsInitialized())) { 
_pages._pagefinderclientecuentatransferencia._initialize(ba);
_pages._add(_pages._pagefinderclientecuentatransferencia);};
_pages._pagefinderclientecuentatransferencia._show(__c.False,__c.True,transferexterna.this);
_pages._pagefinderclientecuentatransferencia._showfinderext();
return "";
}
/**
 * Gaining focus behaves like a tap, so moving into the field also opens the finder instead of
 * allowing typing.
 */
public String  _cuentadestino_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cuentadestino_click();};
return "";
}
public String  _cuentaorigen_itemselected(int _index) throws Exception{
// Index 0 is ignored, so choosing the placeholder keeps the previous account and panel state;
// index 2 selects list element 1.
if (_index>0) { 
// the first dropdown entry is the placeholder, so accounts are shifted by one
_ctaorigen = (com.syvinia.imbabura.dtocuentadeahorros)(_cuentasorigen.Get((int) (_index-1)));
_panel1.setVisible(__c.True);
 };
return "";
}
/**
 * Stores the chosen destination by reference and shows its description and email in the form.
 */
public String  _finder_itemclick(com.syvinia.imbabura.dtoclientecuentatransferencia _item) throws Exception{
_ctadestino = _item;
_cuentadestino._settext(_ctadestino._descripcion);
_email._settext(_ctadestino._email);
return "";
}
/**
 * Must be called before _show, since it creates ba and resets every field.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Returns at the first WaitFor; the dropdown fills later when the accounts response arrives.
 */
public void  _show(boolean _clearpagestack,boolean _cangoback) throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this,_clearpagestack,_cangoback);
rsub.resume(ba, null);
}
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(com.syvinia.imbabura.transferexterna parent,boolean _clearpagestack,boolean _cangoback) {
this.parent = parent;
this._clearpagestack = _clearpagestack;
this._cangoback = _cangoback;
}
com.syvinia.imbabura.transferexterna parent;
boolean _clearpagestack;
boolean _cangoback;
com.syvinia.imbabura.webapirequest._webapiresponse _r = null;
com.syvinia.imbabura.dtocuentadeahorros _item = null;
Object _q = null;
int _result = 0;
int groupLen11,index11;
BA.IterableList group11;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Puts the page on screen and records canGoBack before the request, so the wait message appears
// over this page.
parent._showbase(_clearpagestack,_cangoback);
parent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent._cuentaorigen._setvisible(parent.__c.True);
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
parent._app._webapirequest00(ba,"CuentasAhorrosSPI");
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_r = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
if (true) break;

case 1:
this.state = 10;
if (_r.Success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
// Rebuilds the dropdown with the placeholder first, keeping entry index equal to list index plus
// one as _cuentaorigen_itemselected expects.
parent._cuentasorigen = parent._jsonutils._json2objectlist(ba,_r.ResponseString,"dtoCuentaDeAhorros");
parent._cuentaorigen._dropdownclear();
parent._cuentaorigen._dropdownadditem2("","-- Elija una Cuenta --");
if (true) break;

case 4:
this.state = 7;
// States 12, 6 and 13 form the loop over the account list; an empty list goes straight to state 7.
group11 = parent._cuentasorigen;
index11 = 0;
groupLen11 = group11.getSize();
this.state = 12;
if (true) break;

case 12:
this.state = 7;
if (index11 < groupLen11) {
this.state = 6;
_item = (com.syvinia.imbabura.dtocuentadeahorros) group11.Get(index11);}
if (true) break;

case 6:
this.state = 13;
// Label is number, name and available balance with two fixed decimals and digit grouping, so
// 1234.5 shows with .50.
parent._cuentaorigen._dropdownadditem2(_item._nro_cuenta,_item._nro_cuenta+" - "+_item._cuenta+" ($ "+parent.__c.NumberFormat2(_item._saldo_disponible,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+")");
if (true) break;

case 13:
this.state = 12;
index11++;
if (true) break;

case 7:
this.state = 10;
// Selects the placeholder, so panel1 stays as it is until the user picks a real account.
parent._cuentaorigen._setdropdownselectedidx((int) (0));
if (true) break;

case 9:
this.state = 10;
// If the accounts cannot be loaded the error is shown and the page goes back once it is dismissed.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_r.ErrorMessage),BA.ObjectToCharSequence("Error"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 14;
return;
case 14:
this.state = 10;
_result = (Integer) result[0];
parent._actionbar1_goback();
if (true) break;

case 10:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Stores canGoBack before showing, so later back actions and close requests use the value from
 * this show.
 */
public String  _showbase(boolean _clearpagestack,boolean _cangoback) throws Exception{
_gobackenabled = _cangoback;
_pages._showpage(_clearpagestack,_pagelayoutname,_root);
return "";
}
/**
 * Has no body; responses are consumed by the WaitFor calls in Show and cmdNext_Click.
 */
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _r) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Stores the sender first, then dispatches only the two names listed; any other name returns
 * SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "FINDER_ITEMCLICK"))
	return _finder_itemclick((com.syvinia.imbabura.dtoclientecuentatransferencia) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
