/*
 * Runs a page for paying a credit card, found by an ID number, from a savings account, through a
 * chain of asynchronous web API calls. Showing the page resets the form and requests the debit
 * accounts. Searching requests the client's cards, and choosing a card requests its data and then
 * its balances; only after that are the account, payment type and OK widgets shown. Every call
 * first registers this page with the app helper, so each reply arrives at the one response
 * handler, which dispatches on the route prefix. Fields carry state between these steps: the
 * chosen card, its balances and the selected debit account in a dropdown tag.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagotc_otrasmi extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Map from sub name to method, shared by all instances; the first instance to initialize loads
     * it and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c=null;
    public B4XViewWrapper _root=null;
    public B4XViewWrapper.XUI _xui=null;
    public b4xmainpage _pages=null;
    public String _pagelayoutname="";
    /**
     * Set by showbase. When false, going back neither closes the page nor lets a close request
     * succeed.
     */
    public boolean _gobackenabled=false;
    public actionbar _actionbar1=null;
    public buttonxui _cmdok=null;
    public List _listatarjetas=null;
    public List _listacuentas=null;
    /**
     * Filled from the card details reply; the payment request sends its number and its
     * _id_fecha_corte value.
     */
    public dtoclientetarjetcredito _tarjeta=null;
    /**
     * Filled from the balances reply; the payment type handler copies its total or minimum into
     * the amount field.
     */
    public dtosaldostarjetacredito _saldos=null;
    public edittextxui _cedula=null;
    public edittextxui _tarjetas=null;
    public LabelWrapper _datostarjeta=null;
    public edittextxui _cuentasdebito=null;
    public edittextxui _tipopago=null;
    public edittextxui _valorpagar=null;
    public double _pagototal=0;
    public double _pagominimo=0;
    public dateutils _dateutils=null;
    public main _main=null;
    public app _app=null;
    public config _config=null;
    public crypto _crypto=null;
    public jsonutils _jsonutils=null;
    public utils _utils=null;
    public webapi _webapi=null;
    public b4xpages _b4xpages=null;
    public b4xcollections _b4xcollections=null;
    public httputils2service _httputils2service=null;
    public xuiviewsutils _xuiviewsutils=null;
/**
 * Builds the BA context only once per instance, then runs class_globals to create every widget and
 * data field. In shell mode that call goes through reflection, otherwise through an event.
 */
private void innerInitialize(BA ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "com.syvinia.imbabura.pagotc_otrasmi");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", pagotc_otrasmi.class).invoke(this, new Object[] {null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Always hides the keyboard, but closes the page only when going back was enabled when it was
 * shown.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(pagotc_otrasmi.this);
if (_gobackenabled) { 
_pages._closecurrent();
 };
return "";
}
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(pagotc_otrasmi.this,_root);
return "";
}
/**
 * Starts a resumable sub whose result decides the close request: the page may close only if it
 * resolves to true.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(pagotc_otrasmi parent) {
this.parent = parent;
}
pagotc_otrasmi parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// Runs the back action first, so a page with going back enabled is closed by that call.
parent._actionbar1_goback();
// The page may close only when going back is enabled
Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;
            }
        }
}
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_pages = _b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = _b4xpages._getpageid(ba,this);
// The page id, minus any "b4i_" prefix, names the layout, e.g. an id "b4i_x" loads layout "x".
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_actionbar1 = new actionbar();
_cmdok = new buttonxui();
_listatarjetas = new List();
_listacuentas = new List();
_tarjeta = new dtoclientetarjetcredito();
_saldos = new dtosaldostarjetacredito();
_cedula = new edittextxui();
_tarjetas = new edittextxui();
_datostarjeta = new LabelWrapper();
_cuentasdebito = new edittextxui();
_tipopago = new edittextxui();
_valorpagar = new edittextxui();
_pagototal = 0;
_pagominimo = 0;
return "";
}
public String  _cmdbuscar_click() throws Exception{
_pages._hidekeyboard(pagotc_otrasmi.this);
// An ID that fails validation shows that field's own error text and sends no request.
if (_cedula._validate()==__c.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_cedula._lasterror),BA.ObjectToCharSequence("Error:"));
 }else {
_app._webapiregister(ba,pagotc_otrasmi.this,"Leyendo datos ...");
_app._webapirequest01(ba,"ClienteTarjetasCreditoOtros",_cedula._gettext());
 };
return "";
}
public String  _cmdok_click() throws Exception{
// OK stays hidden while the form is checked and, on success, while the payment request is pending.
// Fields are checked in the order card, account, type, amount; only the first failure is reported,
// and each failure shows OK again.
_cmdok._setvisible(__c.False);
_pages._hidekeyboard(pagotc_otrasmi.this);
if (_tarjetas._validate()==__c.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_tarjetas._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(__c.True);
 }else if(_cuentasdebito._validate()==__c.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_cuentasdebito._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(__c.True);
 }else if(_tipopago._validate()==__c.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_tipopago._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(__c.True);
 }else if(_valorpagar._validate()==__c.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_valorpagar._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(__c.True);
 }else {
_app._webapiregister(ba,pagotc_otrasmi.this,"Solicitando el Pago ...");
// The selected debit account number is kept in the dropdown's tag
_app._webapirequest04(ba,"PagarTarjetaCredito",_tarjeta._nro_tarjeta,BA.NumberToString(_tarjeta._id_fecha_corte),BA.ObjectToString(_cuentasdebito._getbase().getTag()),_valorpagar._gettext());
 };
return "";
}
public String  _cuentasdebito_itemselected(int _index) throws Exception{
// Stores the selected key in the tag; each new selection overwrites it, and the payment request
// reads it from there.
_cuentasdebito._getbase().setTag((Object)(_cuentasdebito._getdropdownselectedkey()));
return "";
}
public void  _webapi_response(webapirequest._webapiresponse _resp) throws Exception{
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_resp);
rsub.resume(ba, null);
}
// Handles the Web API responses, dispatching on the request route
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(pagotc_otrasmi parent,webapirequest._webapiresponse _resp) {
this.parent = parent;
this._resp = _resp;
}
pagotc_otrasmi parent;
webapirequest._webapiresponse _resp;
/**
 * Loop item of the card list, separate from parent._tarjeta, which holds the loaded card details.
 */
dtocuentadeahorros _cuenta = null;
dtotarjetadebitocredito _tarjeta = null;
Object _msgbox = null;
int _result = 0;
/**
 * Loop cursors are fields so that a list walk can run across several states.
 */
BA.IterableList group6;
int index6;
int groupLen6;
BA.IterableList group17;
int index17;
int groupLen17;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each state sets the next one and breaks back into this loop. A return after WaitFor suspends
    // the handler until the message box result resumes it at the stored state.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 36;
// A failed reply goes to state 35, which shows the error message.
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 35;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 33;
// Matching is by route prefix; a route matching none of these goes to state 33 and ends with no
// change.
if (_resp.Route.startsWith("CooperNET/CuentasAhorrosLiquidas")) { 
this.state = 6;
}else if(_resp.Route.startsWith("CooperNET/ClienteTarjetasCreditoOtros")) { 
this.state = 12;
}else if(_resp.Route.startsWith("CooperNET/ClienteTarjetaCreditoDatos")) { 
this.state = 28;
}else if(_resp.Route.startsWith("CooperNET/ClienteSaldosTarjetasCredito")) { 
this.state = 30;
}else if(_resp.Route.startsWith("CooperNET/PagarTarjetaCredito")) { 
this.state = 32;
}if (true) break;

case 6:
this.state = 7;
parent._listacuentas = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoCuentaDeAhorros");
parent._cuentasdebito._dropdownclear();
// An entry with an empty key comes first and is selected once the list is filled, so no account is
// preselected.
parent._cuentasdebito._dropdownadditem2("","-- Elija una cuenta --");
if (true) break;

case 7:
this.state = 10;
group6 = parent._listacuentas;
index6 = 0;
groupLen6 = group6.getSize();
this.state = 37;
if (true) break;

case 9:
this.state = 38;
// Key is the account number. NumberFormat2 gives at least one integer digit, exactly two decimals
// and grouping, e.g. a balance of 1234.5 shows as "1,234.50" inside the label.
parent._cuentasdebito._dropdownadditem2(_cuenta._nro_cuenta,_cuenta._nro_cuenta+" - "+_cuenta._cuenta+" ($ "+parent.__c.NumberFormat2(_cuenta._saldo_disponible,(int) (1),(int) (2),(int) (2),parent.__c.True)+")");
 if (true) break;

case 10:
this.state = 33;
parent._cuentasdebito._setdropdownselectedidx(((int)(0)));
 if (true) break;

case 12:
this.state = 13;
parent._listatarjetas = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoTarjetaDebitoCredito");
if (true) break;

case 13:
this.state = 26;
// Only a list with more than one entry fills the card dropdown; a list with one or no entries
// shows the no-cards message.
if (parent._listatarjetas.getSize()>1) { 
this.state = 15;
}else {
this.state = 25;
}if (true) break;

case 15:
this.state = 16;
parent._tarjetas._setvisible(parent.__c.True);
// Locks the ID field once cards are listed, so the cards stay tied to the searched ID.
parent._cedula._setenabled(parent.__c.False);
parent._tarjetas._dropdownclear();
parent._tarjetas._dropdownadditem2("","-- Elija una Tarjeta --");
if (true) break;

case 16:
this.state = 23;
group17 = parent._listatarjetas;
index17 = 0;
groupLen17 = group17.getSize();
this.state = 39;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
// Entries whose number starts with "--" are placeholders, not cards
if (parent.__c.Not(_tarjeta._nro_tarjeta.startsWith("--"))) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
parent._tarjetas._dropdownadditem2(_tarjeta._nro_tarjeta,_tarjeta._nro_tarjeta);
 if (true) break;

case 22:
this.state = 40;
 if (true) break;

case 23:
this.state = 26;
parent._tarjetas._setdropdownselectedidx(((int)(0)));
// After the card list is filled, the debit accounts are requested again, which rebuilds the
// account dropdown.
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
parent._app._webapirequest00(ba,"CuentasAhorrosLiquidas");
 if (true) break;

case 25:
this.state = 26;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("El cliente no tiene Tarjetas de Crédito registradas"),BA.ObjectToCharSequence("Error:"));
 if (true) break;

case 26:
this.state = 33;
 if (true) break;

case 28:
this.state = 33;
parent._tarjeta = (dtoclientetarjetcredito)(parent._jsonutils._json2object(ba,_resp.ResponseString,"dtoClienteTarjetCredito"));
// The label is rebuilt from the client name, then the description is appended; the balances reply
// adds more lines later.
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._tarjeta._nombre_cliente+parent.__c.CRLF));
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._datostarjeta.getText()+parent._tarjeta._descripcion+parent.__c.CRLF));
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
// Balances are requested for the chosen card with its cut-off date id and number, which continues
// the chain.
parent._app._webapirequest02(ba,"ClienteSaldosTarjetasCredito",BA.NumberToString(parent._tarjeta._id_fecha_corte),parent._tarjeta._nro_tarjeta);
 if (true) break;

case 30:
this.state = 33;
parent._saldos = (dtosaldostarjetacredito)(parent._jsonutils._json2object(ba,_resp.ResponseString,"dtoSaldosTarjetaCredito"));
// Minimum and total are appended in the same two-decimal format; the label and the payment widgets
// become visible only at this step.
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._datostarjeta.getText()+"Pago mínimo: \t"+parent.__c.NumberFormat2(parent._saldos._pago_minimo,(int) (1),(int) (2),(int) (2),parent.__c.True)+parent.__c.CRLF));
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._datostarjeta.getText()+"Pago total:  \t"+parent.__c.NumberFormat2(parent._saldos._pago_total,(int) (1),(int) (2),(int) (2),parent.__c.True)));
parent._datostarjeta.setVisible(parent.__c.True);
parent._cuentasdebito._setvisible(parent.__c.True);
parent._tipopago._setvisible(parent.__c.True);
parent._cmdok._setvisible(parent.__c.True);
 if (true) break;

case 32:
this.state = 33;
_msgbox = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("El pago se realizó con éxito"),BA.ObjectToCharSequence(""));
// Waits for the user to dismiss the success message before going back.
parent.__c.WaitFor("msgbox_result", ba, this, _msgbox);
this.state = 41;
return;
case 41:
this.state = 33;
// result[0] holds the message box button code; it is not used afterwards.
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 33:
this.state = 36;
 if (true) break;

case 35:
this.state = 36;
_msgbox = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
// The error path also waits for dismissal and then goes back.
parent.__c.WaitFor("msgbox_result", ba, this, _msgbox);
this.state = 42;
return;
case 42:
this.state = 36;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 36:
this.state = -1;
if (true) break;

case 37:
this.state = 10;
// While items remain, state 9 adds the item and state 38 advances the index back to 37; at the
// end, state 10 selects the placeholder.
if (index6 < groupLen6) {
this.state = 9;
_cuenta = (dtocuentadeahorros)(group6.Get(index6));}
if (true) break;

case 38:
this.state = 37;
index6++;
if (true) break;

case 39:
this.state = 23;
// Same walk for cards: state 18 checks the item, 40 advances, and 23 runs when the list is done.
if (index17 < groupLen17) {
this.state = 18;
_tarjeta = (dtotarjetadebitocredito)(group17.Get(index17));}
if (true) break;

case 40:
this.state = 39;
index17++;
if (true) break;
}
}
}
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public String  _show(boolean _animated,boolean _gobackenabled1) throws Exception{
// Hides every widget that depends on a chosen card, so a reshown page starts from a clean form.
_showbase(_animated,_gobackenabled1);
_datostarjeta.setVisible(__c.False);
_cuentasdebito._setvisible(__c.False);
_tipopago._setvisible(__c.False);
_valorpagar._setvisible(__c.False);
_cmdok._setvisible(__c.False);
_tipopago._dropdownclear();
// Index 0 is a prompt; indexes 1 to 3 match the cases in the payment type handler.
_tipopago._dropdownadditem1("-- Elija Tipo Pago --");
_tipopago._dropdownadditem1("Pago total");
_tipopago._dropdownadditem1("Pago mínimo");
_tipopago._dropdownadditem1("Otro valor");
_tipopago._setdropdownselectedidx(((int)(0)));
_app._webapiregister(ba,pagotc_otrasmi.this,"Leyendo datos ...");
_app._webapirequest00(ba,"CuentasAhorrosLiquidas");
return "";
}
public String  _showbase(boolean _animated,boolean _gobackenabled1) throws Exception{
_gobackenabled = _gobackenabled1;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
public String  _tarjetas_itemselected(int _index) throws Exception{
// Index 0 is the placeholder entry, so choosing it sends no request.
if (_tarjetas._getdropdownselectedidx()>0) { 
_app._webapiregister(ba,pagotc_otrasmi.this,"Leyendo datos ...");
_app._webapirequest01(ba,"ClienteTarjetaCreditoDatos",BA.ObjectToString(_tarjetas._getdropdownselectedkey()));
 };
return "";
}
public String  _tipopago_itemselected(int _index) throws Exception{
// The index goes into the tag; index 0 matches no case and leaves the amount as it was.
_tipopago._getbase().setTag((Object)(_index));
// 1 = total payment, 2 = minimum payment, 3 = amount entered by the user
switch (_index) {
case 1:
// Total or minimum fill the amount field but keep it hidden; only the third option lets the user
// type a value.
_valorpagar._settext(BA.NumberToString(_saldos._pago_total));
_valorpagar._setvisible(__c.False);
 break;
case 2:
_valorpagar._settext(BA.NumberToString(_saldos._pago_minimo));
_valorpagar._setvisible(__c.False);
 break;
case 3:
_valorpagar._settext("");
_valorpagar._setvisible(__c.True);
 break;
}
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) _args[0]);
if (BA.fastSubCompare(_sub, "SHOW"))
	return _show((Boolean) _args[0], (Boolean) _args[1]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Named target of the WaitFor calls in the response handler; the body is empty because that
 * handler reads the result itself.
 */
public void _msgbox_result(int _result) throws Exception{
}
}
