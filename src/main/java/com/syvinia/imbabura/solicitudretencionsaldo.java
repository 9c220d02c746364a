/*
 * Runs a page that lets the user request a balance retention on a savings account. `_show` hides
 * the inputs and asks the web API for liquid savings accounts. `ResumableSub_WebApi_Response`
 * routes each reply by its route prefix: the account list fills the account dropdown and a fixed
 * term dropdown, and a retention reply shows its message and goes back. `ResumableSub_cmdOk_Click`
 * validates the account, term and amount, asks for confirmation and sends the retention request.
 * Each resumable sub is a state machine that the framework re-enters through `resume`, and state
 * -1 ends it. `_gobackenabled`, set in `_showbase`, decides whether going back closes the page.
 */
package com.syvinia.imbabura;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class solicitudretencionsaldo extends B4AClass.ImplB4AClass implements BA.SubDelegator {
   
   
    /**
     * Shared by every instance: the first instance to initialize loads the sub map from the class,
     * and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * Builds the `BA` only once per instance, then resets all fields through `class_globals`: by a
	 * reflective call in shell mode, otherwise by raising the event.
	 */
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4a.BA(ba, this, htSubs, "com.syvinia.imbabura.solicitudretencionsaldo");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba))
            this.getClass().getMethod("_class_globals", com.syvinia.imbabura.solicitudretencionsaldo.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }
            
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
public boolean _gobackenabled = false;
public com.syvinia.imbabura.actionbar _actionbar1 = null;
public com.syvinia.imbabura.buttonxui _cmdok = null;
public anywheresoftware.b4a.objects.collections.List _listatarjetas = null;
public anywheresoftware.b4a.objects.collections.List _listacuentas = null;
public com.syvinia.imbabura.dtoclientetarjetcredito _tarjeta = null;
public com.syvinia.imbabura.dtoservicioscertificados _descripcionservicios = null;
public String _valorcertificado = "";
public com.syvinia.imbabura.edittextxui _cuentas = null;
public com.syvinia.imbabura.edittextxui _plazo = null;
public com.syvinia.imbabura.edittextxui _valorpagar = null;
public String _datoscertificad = "";
public String _tiposolicitud = "";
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
 * The keyboard is hidden on every call, but the page closes only when `_gobackenabled` is true, so
 * a page shown with going back disabled stays open.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(this,_root);
return "";
}
/**
 * `resume` runs at once, and case 0 never waits, so the wrapped result holds the go-back flag by
 * the time this method returns.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
   }
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.solicitudretencionsaldo parent) {
this.parent = parent;
}
com.syvinia.imbabura.solicitudretencionsaldo parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent._actionbar1_goback();
// the page may only close when going back is enabled
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(parent._gobackenabled));
return;
}
}
}
}
/**
 * The main page comes from `b4xpages`, and the layout name is the page id with every "b4i_"
 * removed, so an id "b4i_x" loads layout "x".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = (com.syvinia.imbabura.b4xmainpage)(_b4xpages._mainpage(ba));
_root = _root1;
_pagelayoutname = _b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * Replaces every field with a fresh object or default, so state from an earlier use does not
 * survive a re-initialization.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_actionbar1 = new com.syvinia.imbabura.actionbar();
_cmdok = new com.syvinia.imbabura.buttonxui();
_listatarjetas = new anywheresoftware.b4a.objects.collections.List();
_listacuentas = new anywheresoftware.b4a.objects.collections.List();
_tarjeta = new com.syvinia.imbabura.dtoclientetarjetcredito();
_descripcionservicios = new com.syvinia.imbabura.dtoservicioscertificados();
_valorcertificado = "";
_cuentas = new com.syvinia.imbabura.edittextxui();
_plazo = new com.syvinia.imbabura.edittextxui();
_valorpagar = new com.syvinia.imbabura.edittextxui();
_datoscertificad = "";
_tiposolicitud = "";
return "";
}
public void  _cmdok_click() throws Exception{
ResumableSub_cmdOk_Click rsub = new ResumableSub_cmdOk_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_cmdOk_Click extends BA.ResumableSub {
public ResumableSub_cmdOk_Click(com.syvinia.imbabura.solicitudretencionsaldo parent) {
this.parent = parent;
}
com.syvinia.imbabura.solicitudretencionsaldo parent;
/**
 * `_q` holds the message box handle passed to `WaitFor`, and `_result` holds the button code the
 * box returns.
 */
Object _q = null;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The button stays hidden while checks and confirmation run. Each failed check makes it visible
// again, but the confirmed and cancelled paths leave it hidden.
parent._cmdok._setvisible(parent.__c.False);
parent._pages._hidekeyboard(parent);
if (true) break;

case 1:
this.state = 16;
// Index 0 is the placeholder item in both dropdowns, so 0 means nothing was chosen. Checks run in
// order (account, term, amount), and only the first failure's message is shown.
if (parent._cuentas._getdropdownselectedidx()==0) { 
this.state = 3;
}else if(parent._plazo._getdropdownselectedidx()==0) { 
this.state = 5;
}else if(parent.__c.Not(parent._valorpagar._validate())) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 16;
parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence("Debe elegir una Cuenta "), BA.ObjectToCharSequence("Error:"));
parent._cmdok._setvisible(parent.__c.True);
 if (true) break;

case 5:
this.state = 16;
parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence("Debe elegir un plazo "), BA.ObjectToCharSequence("Error:"));
parent._cmdok._setvisible(parent.__c.True);
 if (true) break;

case 7:
this.state = 16;
parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence("Datos no válidos"), BA.ObjectToCharSequence("Error:"));
parent._cmdok._setvisible(parent.__c.True);
 if (true) break;

case 9:
this.state = 10;
// `WaitFor` suspends this sub on the handle, and state 17 picks up when `msgbox_result` reports
// the pressed button.
_q = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence("¿Esta seguro generar retenciónn ?"), BA.ObjectToCharSequence("Confirmación"), "Si", "Cancelar", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 17;
return;
case 17:
this.state = 10;
_result = (Integer) result[0];
if (true) break;

case 10:
this.state = 15;
// -1 is the positive ("Si") answer
if (_result==-1) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
parent._app._webapiregister(ba,parent,"Generando la retención...");
// The account and term are read from the views' tags, which the itemselected handlers fill with
// the selected dropdown key. For example, choosing "6 Meses" tags the term view with "6".
parent._app._webapirequest03(ba,"SolicitudRetencion",BA.ObjectToString(parent._cuentas._getbase().getTag()),BA.ObjectToString(parent._plazo._getbase().getTag()),parent._valorpagar._gettext());
 if (true) break;

case 14:
// Any answer other than "Si" closes the page directly, whatever `_gobackenabled` holds.
this.state = 15;
parent._pages._closecurrent();
 if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Keeps the selected key on the view's tag so `ResumableSub_cmdOk_Click` can send it later.
 */
public String  _cuentas_itemselected(int _index) throws Exception{
_cuentas._getbase().setTag(_cuentas._getdropdownselectedkey());
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Stores the term key ("0", "3" or "6") in the tag for the later request.
 */
public String  _plazo_itemselected(int _index) throws Exception{
_plazo._getbase().setTag(_plazo._getdropdownselectedkey());
return "";
}
/**
 * The account and term inputs and OK stay hidden until the account list arrives. The response
 * handler shows them again.
 */
public String  _show(boolean _animated,boolean _gobackenabled1,String _tiposolicitud1) throws Exception{
_showbase(_animated,_gobackenabled1);
_tiposolicitud = _tiposolicitud1;
_cuentas._setvisible(__c.False);
_plazo._setvisible(__c.False);
_cmdok._setvisible(__c.False);
_app._webapiregister(ba,this,"Leyendo datos ...");
// The reply comes back through `_webapi_response` and is recognised there by the
// "CooperNET/CuentasAhorrosLiquidas" route prefix.
_app._webapirequest00(ba,"CuentasAhorrosLiquidas");
_plazo._dropdownclear();
return "";
}
/**
 * Stores the go-back flag before showing the page, so both the close request and the action bar's
 * back button see the new value.
 */
public String  _showbase(boolean _animated,boolean _gobackenabled1) throws Exception{
_gobackenabled = _gobackenabled1;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
public void  _webapi_response(final com.syvinia.imbabura.webapirequest._webapiresponse _resp) throws Exception{
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_resp);
rsub.resume(ba, null);
}
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(com.syvinia.imbabura.solicitudretencionsaldo parent,com.syvinia.imbabura.webapirequest._webapiresponse _resp) {
this.parent = parent;
this._resp = _resp;
}
com.syvinia.imbabura.solicitudretencionsaldo parent;
com.syvinia.imbabura.webapirequest._webapiresponse _resp;
/**
 * `_item2`, `group6`, `index6` and `groupLen6` keep the loop over accounts alive across the
 * re-entries of `resume`.
 */
com.syvinia.imbabura.dtocuentadeahorros _item2 = null;
String _descripcion = "";
Object _q = null;
int _result = 0;
BA.IterableList group6;
int index6;
int groupLen6;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
// A failed call shows the error text, waits for dismissal, then goes back.
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 13;
// Replies are routed by prefix. A successful reply whose route matches neither prefix falls
// through to the end with no action.
if (_resp.Route.startsWith("CooperNET/CuentasAhorrosLiquidas")) { 
this.state = 6;
}else if(_resp.Route.startsWith("CooperNET/SolicitudRetencion")) { 
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
// The parsed list replaces `_listacuentas`, and a placeholder with an empty key is added first so
// it sits at index 0.
parent._listacuentas = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoCuentaDeAhorros");
parent._cuentas._dropdownclear();
parent._cuentas._dropdownadditem2("","-- Elija una cuenta --");
if (true) break;

case 7:
this.state = 10;
// The loop runs through states 17 (test and fetch), 9 (add item) and 18 (advance). An empty list
// goes straight to state 10.
group6 = parent._listacuentas;
index6 = 0;
groupLen6 = group6.getSize();
this.state = 17;
if (true) break;

case 9:
this.state = 18;
// Each entry's key is the account number, and its label adds the account name and available
// balance with two decimals and grouping. For example, number "12", name "Ahorro" and balance
// 1234.5 give "12 - Ahorro ($ 1,234.50)" under a comma-grouping locale.
parent._cuentas._dropdownadditem2(_item2._nro_cuenta,_item2._nro_cuenta+" - "+_item2._cuenta+" ($ "+parent.__c.NumberFormat2(_item2._saldo_disponible,(int) (1),(int) (2),(int) (2),parent.__c.True)+")");
if (true) break;

case 10:
this.state = 13;
// Selecting index 0 leaves the placeholder chosen, so the OK check fails until the user picks a
// real account.
parent._cuentas._setdropdownselectedidx((int) (0));
parent._cuentas._setvisible(parent.__c.True);
parent._plazo._setvisible(parent.__c.True);
parent._plazo._dropdownclear();
// The placeholder keeps index 0, matching the `_getdropdownselectedidx()==0` check in
// `ResumableSub_cmdOk_Click`. The other keys are the month counts.
parent._plazo._dropdownadditem2("0","-- Elija el plazo --");
parent._plazo._dropdownadditem2("3","3 Meses");
parent._plazo._dropdownadditem2("6","6 Meses");
parent._cmdok._setvisible(parent.__c.True);
 if (true) break;

case 12:
this.state = 13;
// The reply body is decoded as a JSON string and shown as-is. After the box is dismissed the page
// goes back, which closes it only if going back is enabled.
_descripcion = BA.ObjectToString(parent._jsonutils._json2native(ba,_resp.ResponseString,"String"));
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_descripcion),BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 19;
return;
case 19:
this.state = 13;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 20;
return;
case 20:
this.state = 16;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 16:
this.state = -1;
if (true) break;

case 17:
this.state = 10;
// Once `index6` reaches `groupLen6`, state 10 finishes filling the dropdowns.
if (index6 < groupLen6) {
this.state = 9;
_item2 = (com.syvinia.imbabura.dtocuentadeahorros)group6.Get(index6);}
if (true) break;

case 18:
this.state = 17;
index6++;
if (true) break;
}
}
}
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Only "B4XPAGE_CREATED" and "SHOW" are dispatched here, after the sender is stored. Any other
 * name returns `SubNotFound`.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1], (String) args[2]);
return BA.SubDelegator.SubNotFound;
}
}
