/*
 * Runs a page for paying a credit card from one of the user's savings accounts. _show loads the
 * debitable accounts into a dropdown, and the item-selected handler stores the chosen account in
 * _ctaorigen. The finder callback stores the destination card in _ctadestino. _cmdnext_click reads
 * both, validates the form, checks the balance, asks the web API to validate the limits and then
 * the transfer, and opens the OTP page with the result. _b4xpage_created must run before _show,
 * because _showbase uses the _root and _pagelayoutname it sets.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagotc extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances; the first innerInitialize fills it and later
     * instances reuse the same sub table.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public b4xmainpage _pages = null;
    public String _pagelayoutname = "";
    /**
     * Set from the _cangoback argument in _showbase; it decides whether _actionbar1_goback really
     * closes the page and what the close request answers.
     */
    public boolean _gobackenabled = false;
    /**
     * Parsed from the account response; dropdown index i maps to element i-1 because the dropdown
     * starts with a placeholder at index 0.
     */
    public List _cuentasorigen = null;
    public dtocuentadeahorros _ctaorigen = null;
    public dtoclientecuentatransferencia _ctadestino = null;
    public dtotransferenciaexterna _transfer = null;
    public PanelWrapper _panel1 = null;
    public WebViewWrapper _webview1 = null;
    public edittextxui _cuentaorigen = null;
    public edittextxui _cuentadestino = null;
    public edittextxui _valortransferir = null;
    public edittextxui _motivo = null;
    public edittextxui _email = null;
    public buttonxui _cmdnext = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public app _app = null;
    public config _config = null;
    public crypto _crypto = null;
    public jsonutils _jsonutils = null;
    public utils _utils = null;
    public webapi _webapi = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * The BA context is created only once per instance, and the sub table is loaded only while the
     * static table is still null. Class globals then run through reflection in shell mode, or
     * through raiseEvent2 otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.pagotc");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.pagotc.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * The keyboard is always hidden, but the page only closes when going back is enabled, so a page
 * shown with _cangoback false stays open.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(pagotc.this);
if (_gobackenabled) { 
_pages._closecurrent();
 };
return "";
}
/**
 * Reloads the widgets and makes Next visible again, since a successful _cmdnext_click run leaves
 * the button hidden when it opens the OTP page.
 */
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(pagotc.this,_root);
_cmdnext._setvisible(Common.True);
return "";
}
/**
 * The resumable sub finishes within its first resume because state 0 never waits, so the returned
 * wrapper already holds the answer.
 */
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.pagotc parent) {
this.parent = parent;
}
com.syvinia.imbabura.pagotc parent;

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
Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;
            }
        }
    }
}
/**
 * The layout name is the page id with "b4i_" removed, so an id such as "b4i_x" loads layout "x";
 * _pagelayoutname keeps the unstripped id for _showbase.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_pages = b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba,pagotc.this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * Resets every field to a new, empty object, so the account and destination DTOs exist before any
 * selection is made.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_cuentasorigen = new List();
_ctaorigen = new com.syvinia.imbabura.dtocuentadeahorros();
_ctadestino = new com.syvinia.imbabura.dtoclientecuentatransferencia();
_transfer = new com.syvinia.imbabura.dtotransferenciaexterna();
_panel1 = new PanelWrapper();
_webview1 = new WebViewWrapper();
_cuentaorigen = new com.syvinia.imbabura.edittextxui();
_cuentadestino = new com.syvinia.imbabura.edittextxui();
_valortransferir = new com.syvinia.imbabura.edittextxui();
_motivo = new com.syvinia.imbabura.edittextxui();
_email = new com.syvinia.imbabura.edittextxui();
_cmdnext = new com.syvinia.imbabura.buttonxui();
return "";
}
/**
 * Returns as soon as the state machine reaches its first wait; the remaining steps continue when
 * the message box or web API result arrives.
 */
public void  _cmdnext_click() throws Exception{
ResumableSub_cmdNext_Click rsub = new ResumableSub_cmdNext_Click(this);
rsub.resume(ba, null);
}
// Validates the form, checks funds and limits, then requests an OTP for the credit card payment
public static class ResumableSub_cmdNext_Click extends BA.ResumableSub {
public ResumableSub_cmdNext_Click(com.syvinia.imbabura.pagotc parent) {
this.parent = parent;
}
com.syvinia.imbabura.pagotc parent;
/**
 * Both hold the same objects as _ctaorigen and _ctadestino, so writing to _cr at state 28 also
 * changes the page's destination.
 */
com.syvinia.imbabura.dtocuentadeahorros _db = null;
com.syvinia.imbabura.dtoclientecuentatransferencia _cr = null;
Object _q = null;
int _result = 0;
com.syvinia.imbabura.webapirequest._webapiresponse _response = null;
com.syvinia.imbabura.dtoresponseotp _otpinfo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Hiding Next first stops a second tap from starting a parallel run; every validation failure
// shows it again.
parent._cmdnext._setvisible(Common.False);
if (true) break;

case 1:
//if
this.state = 50;
// The first failing check wins, in the order account, destination, amount, motive, email, positive
// amount. A field text of "0" passes _validate but fails the last check, which leads to state 13.
if (parent._cuentaorigen._getdropdownselectedidx()==0) { 
this.state = 3;
}else if (Common.Not(parent._cuentadestino._validate())) { 
this.state = 5;
}else if (Common.Not(parent._valortransferir._validate())) { 
this.state = 7;
}else if (Common.Not(parent._motivo._validate())) { 
this.state = 9;
}else if (Common.Not(parent._email._validate())) { 
this.state = 11;
}else if (utils._val(ba,parent._valortransferir._gettext())<=0) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 50;
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Debe elegir una Cuenta"),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(Common.True);
if (true) break;

case 5:
this.state = 50;
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._cuentadestino._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(Common.True);
if (true) break;

case 7:
this.state = 50;
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._valortransferir._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(Common.True);
if (true) break;

case 9:
this.state = 50;
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._motivo._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(Common.True);
if (true) break;

case 11:
this.state = 50;
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._email._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(Common.True);
if (true) break;

case 13:
this.state = 50;
// The message is built from the amount field's prompt text, so it names the field as the user sees
// it.
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._valortransferir._getprompt().getText()+" no puede ser menor o igual a Cero"),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(Common.True);
if (true) break;

case 15:
this.state = 16;
_db = parent._ctaorigen;
_cr = parent._ctadestino;
if (true) break;

// For example, an amount of 100 against an available balance of 100 fails whenever the commission
// is positive.
case 16:
//if
this.state = 49;
// The amount plus the commission must be covered by the available balance
if (utils._val(ba,parent._valortransferir._gettext())+app._comision_spi>_db._saldo_disponible) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 49;
_q = (Object)(B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Fondos insuficientes"),BA.ObjectToCharSequence("Error:")));
// Resumes at state 51, which shows Next again and ends the run without calling the web API.
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 51;
return;

case 20:
this.state = 21;
// Registering the page makes its webapi_response the target of this wait; the limit check sends
// the origin account number and the amount text, and resumes at state 52 with the response.
app._webapiregister(ba,parent,"Verificando datos...");
app._webapirequest02(ba,"ValidarLimitesTransferenciaExt",_db._nro_cuenta,parent._valortransferir._gettext());
Common.WaitFor("webapi_response", ba, this, null);
this.state = 52;
return;

case 21:
//if
this.state = 48;
// A failed limit check shows the server's error message and then shows Next again at state 53.
if (Common.Not(_response.Success)) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 48;
_q = (Object)(B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error")));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 53;
return;

case 25:
this.state = 26;
if (true) break;

case 26:
//if
this.state = 31;
// The email typed in the form overrides the one copied from the finder item only when the field
// has data.
if (utils._hasdata(ba,parent._email._gettext())) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 31;
_cr._email = parent._email._gettext();
if (true) break;

case 31:
this.state = 32;
app._webapiregister(ba,parent,"Verificando datos...");
// The transfer validation sends the description "TARJETA CRÉDITO - " plus the bank, then the
// holder, the origin account, the card account and the amount text, and resumes at state 54.
app._webapirequest05(ba,"ValidarTransferenciaExternaSPI","TARJETA CR\u00c9DITO - "+_cr._banco,_cr._titular,_db._nro_cuenta,_cr._cuenta_banco,parent._valortransferir._gettext());
Common.WaitFor("webapi_response", ba, this, null);
this.state = 54;
return;

case 32:
//if
this.state = 47;
if (_response.Success) { 
this.state = 34;
}else {
this.state = 46;
}if (true) break;

case 34:
this.state = 35;
_otpinfo = (com.syvinia.imbabura.dtoresponseotp)(jsonutils._json2object(ba,_response.ResponseString,"dtoResponseOtp"));
if (true) break;

case 35:
//if
this.state = 44;
// An OTP page opens only when the response parses to an object whose _otp has data; otherwise the
// user sees "Servicio no disponible".
if (_otpinfo!=null && utils._hasdata(ba,_otpinfo._otp)) { 
this.state = 37;
}else {
this.state = 43;
}if (true) break;

case 37:
this.state = 38;
parent._pages._hidekeyboard(parent);
if (true) break;

case 38:
//if
this.state = 41;
// The OTP page is created and added to the page manager only the first time; later runs reuse it.
if (Common.False==parent._pages._pagecodeotp.IsInitialized()) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent._pages._pagecodeotp._initialize(ba);
parent._pages._add(parent._pages._pagecodeotp);
if (true) break;

case 41:
this.state = 44;
// The origin, destination, amount text, motive text and OTP info are passed as one array in this
// order; Next stays hidden until this page appears again.
parent._pages._pagecodeotp._show(Common.False,Common.True,new Object[]{(Object)(_db),(Object)(_cr),(Object)(parent._valortransferir._gettext()),(Object)(parent._motivo._gettext()),(Object)(_otpinfo)});
if (true) break;

case 43:
this.state = 44;
// Unlike the validation errors, this path and the transfer-error path at state 46 leave the page
// through _actionbar1_goback once the message is closed.
_q = (Object)(B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Servicio no disponible"),BA.ObjectToCharSequence("Error")));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 55;
return;

case 44:
this.state = 47;
if (true) break;

case 46:
this.state = 47;
_q = (Object)(B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error")));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 56;
return;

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

case 51:
this.state = 49;
_result = (Integer) result[0];
parent._cmdnext._setvisible(Common.True);
if (true) break;

case 52:
this.state = 21;
_response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
if (true) break;

case 53:
this.state = 48;
_result = (Integer) result[0];
parent._cmdnext._setvisible(Common.True);
if (true) break;

case 54:
this.state = 32;
_response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
if (true) break;

case 55:
this.state = 44;
_result = (Integer) result[0];
parent._actionbar1_goback();
if (true) break;

case 56:
this.state = 47;
_result = (Integer) result[0];
parent._actionbar1_goback();
if (true) break;
            }
        }
    }
}
/**
 * The finder page is initialized and added only once. It receives this page as its caller and is
 * switched to card mode by _showfindertc.
 */
public String  _cuentadestino_click() throws Exception{
_pages._hidekeyboard(pagotc.this);
if (Common.False==_pages._pagefinderclientecuentatransferencia.IsInitialized()) { 
_pages._pagefinderclientecuentatransferencia._initialize(ba);
_pages._add(_pages._pagefinderclientecuentatransferencia);
 };
_pages._pagefinderclientecuentatransferencia._show(Common.False,Common.True,this);
_pages._pagefinderclientecuentatransferencia._showfindertc();
return "";
}
/**
 * Gaining focus opens the finder in the same way as a tap, so the destination cannot be typed in
 * directly.
 */
public String  _cuentadestino_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cuentadestino_click();};
return "";
}
public String  _cuentaorigen_itemselected(int _index) throws Exception{
// Index 0 is the "-- Elija una cuenta --" placeholder entry
if (_index<=0) { 
return "";};
// For example, index 2 selects list element 1. The panel becomes visible only after a real account
// is chosen.
_ctaorigen = (com.syvinia.imbabura.dtocuentadeahorros)(_cuentasorigen.Get((int) (_index-1)));
_panel1.setVisible(Common.True);
return "";
}
/**
 * Runs through callSub's FINDER_ITEMCLICK route; it shows the item's description and prefills the
 * email, which the user may still edit.
 */
public String  _finder_itemclick(com.syvinia.imbabura.dtoclientecuentatransferencia _item) throws Exception{
_ctadestino = _item;
_cuentadestino._settext(_item._descripcion);
_email._settext(_item._email);
return "";
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Left empty because the message-box results are received by the resumable subs' WaitFor calls.
 */
public void  _msgbox_result(int _result) throws Exception{
}
public void  _show(boolean _clearpagestack,boolean _cangoback,com.syvinia.imbabura.dtoclientecuentatransferencia _cuentapreseleccionada) throws Exception{
 ResumableSub_Show rsub = new ResumableSub_Show(this,_clearpagestack,_cangoback,_cuentapreseleccionada);
rsub.resume(ba, null);
}
// Loads the savings accounts that can be debited into the origin dropdown
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(com.syvinia.imbabura.pagotc parent,boolean _clearpagestack,boolean _cangoback,com.syvinia.imbabura.dtoclientecuentatransferencia _cuentapreseleccionada) {
this.parent = parent;
this._clearpagestack = _clearpagestack;
this._cangoback = _cangoback;
this._cuentapreseleccionada = _cuentapreseleccionada;
}
com.syvinia.imbabura.pagotc parent;
boolean _clearpagestack;
boolean _cangoback;
com.syvinia.imbabura.dtoclientecuentatransferencia _cuentapreseleccionada;
BA.IterableList group16;
int groupLen16;
int index16;
com.syvinia.imbabura.webapirequest._webapiresponse _r = null;
Object _q = null;
int _result = 0;
com.syvinia.imbabura.dtocuentadeahorros _item = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// _showbase must run first, since it records the go-back flag before anything can call
// _actionbar1_goback.
parent._showbase(_clearpagestack,_cangoback);
parent._panel1.setColor(Colors.Transparent);
parent._cuentaorigen._setvisible(Common.True);
app._webapiregister(ba,parent,"Leyendo datos ...");
// Requests the accounts that can be debited; the response resumes the sub at state 17.
app._webapirequest00(ba,"CuentasAhorrosSPI");
Common.WaitFor("webapi_response", ba, this, null);
this.state = 17;
return;

case 17:
this.state = 1;
_r = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
if (true) break;

case 1:
//if
this.state = 16;
if (_r.Success) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
parent._cuentasorigen = jsonutils._json2objectlist(ba,_r.ResponseString,"dtoCuentaDeAhorros");
if (true) break;

case 4:
//if
this.state = 13;
// With no accounts, the user is told there is nothing to debit, and the page is left through
// _actionbar1_goback.
if (utils._isemptylist(ba,parent._cuentasorigen)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 13;
_q = (Object)(B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("No tiene cuentas de Ahorros de donde debitar"),BA.ObjectToCharSequence("Error:")));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 18;
return;

case 18:
this.state = 13;
_result = (Integer) result[0];
parent._actionbar1_goback();
if (true) break;

case 8:
this.state = 9;
parent._cuentaorigen._dropdownclear();
// The placeholder uses an empty value and must stay first, because _cuentaorigen_itemselected and
// the index check in _cmdnext_click both rely on index 0 being no account.
parent._cuentaorigen._dropdownadditem2("","-- Elija una cuenta --");
if (true) break;

case 9:
//for
this.state = 12;
group16 = parent._cuentasorigen;
index16 = 0;
groupLen16 = group16.getSize();
this.state = 19;
if (true) break;

case 11:
this.state = 20;
// Each entry's value is the account number. The label shows the balance with at least 1 integer
// digit, exactly 2 decimals and grouping, so 1234.5 shows as "1,234.50".
parent._cuentaorigen._dropdownadditem2(_item._nro_cuenta,_item._nro_cuenta+" - "+_item._cuenta+" ($ "+Common.NumberFormat2(_item._saldo_disponible,(int) (1),(int) (2),(int) (2),Common.True)+")");
if (true) break;

case 20:
this.state = 19;
index16++;
if (true) break;

case 19:
this.state = 12;
if (index16 < groupLen16) {
this.state = 11;
_item = (com.syvinia.imbabura.dtocuentadeahorros)(group16.Get(index16));}
if (true) break;

case 12:
this.state = 13;
// Selecting the placeholder means Next reports "Debe elegir una Cuenta" until a real account is
// picked.
parent._cuentaorigen._setdropdownselectedidx((int) (0));
if (true) break;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
// A failed account request shows the server message and then leaves through _actionbar1_goback.
_q = (Object)(B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_r.ErrorMessage),BA.ObjectToCharSequence("Error")));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 21;
return;

case 21:
this.state = 16;
_result = (Integer) result[0];
parent._actionbar1_goback();
if (true) break;

case 16:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Stores the go-back flag and shows the page by its unstripped page id.
 */
public String  _showbase(boolean _clearpagestack,boolean _cangoback) throws Exception{
_gobackenabled = _cangoback;
_pages._showpage(_clearpagestack,_pagelayoutname,_root);
return "";
}
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _response) throws Exception{
}
/**
 * Only B4XPAGE_CREATED and FINDER_ITEMCLICK are dispatched here; any other name returns
 * SubNotFound. The sender is stored before dispatch so that the called sub can read it.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "FINDER_ITEMCLICK"))
	return _finder_itemclick((com.syvinia.imbabura.dtoclientecuentatransferencia) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
