/*
 * Runs a page for paying a credit card from a savings account. show resets the form and asks the
 * web API for the client's cards, and each reply that reaches _webapi_response starts the next
 * request in a chain: the card list leads to the debit accounts, and a chosen card leads to its
 * details and then its balances. The dropdown handlers start the card-detail request and fill in
 * the amount from the stored balances, and the OK button checks the selections before it sends the
 * payment. A successful payment reply opens the receipt page, and any failed reply shows its error
 * and then runs the action bar's go-back handler.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class pagotc_mi extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub lookup table is static, so only the first instance builds it through loadHtSubs, and
     * later instances pass the cached map to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, so calling _initialize again skips that step but still
     * resets every field through class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.pagotc_mi");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as the
        // class_globals event. Either way, the fields get their fresh wrappers before the page is
        // used.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.syvinia.imbabura.pagotc_mi.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
/**
 * Set from show's second argument through _showbase; it controls both whether go-back closes the
 * page and what the close request answers.
 */
public boolean _gobackenabled = false;
public com.syvinia.imbabura.actionbar _actionbar1 = null;
public com.syvinia.imbabura.buttonxui _cmdok = null;
public anywheresoftware.b4a.objects.collections.List _listatarjetas = null;
public anywheresoftware.b4a.objects.collections.List _listacuentas = null;
/**
 * Holds the selected card's details, and its number and cut-off id are read again by the balance
 * request, the payment request and the receipt data, so it must be loaded before any of these run.
 */
public com.syvinia.imbabura.dtoclientetarjetcredito _tarjeta = null;
/**
 * Holds the balances of the last card whose balances arrived; _tipopago_itemselected copies the
 * total or minimum from here into the amount field.
 */
public com.syvinia.imbabura.dtosaldostarjetacredito _saldos = null;
public com.syvinia.imbabura.edittextxui _tarjetas = null;
public anywheresoftware.b4a.objects.LabelWrapper _datostarjeta = null;
public com.syvinia.imbabura.edittextxui _cuentasdebito = null;
public com.syvinia.imbabura.edittextxui _tipopago = null;
public com.syvinia.imbabura.edittextxui _valorpagar = null;
public double _pagototal = 0;
public double _pagominimo = 0;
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
 * Always hides the keyboard, but closes the page only when go-back was enabled in show, so on a
 * page shown without go-back the error paths that call this handler leave the user on the page.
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
 * Runs the resumable sub at once; it finishes without waiting, so the wrapper's result is already
 * known when it is returned.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.pagotc_mi parent) {
this.parent = parent;
}
com.syvinia.imbabura.pagotc_mi parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;
            case 0:
this.state = -1;
parent._actionbar1_goback();
// The page may only close when going back is enabled
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, parent._gobackenabled);
return;
            }
        }
}
}
/**
 * Takes the main page from the pages module and uses the page id as the layout name, with "b4i_"
 * removed, so a hypothetical id "b4i_pago" loads layout "pago".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = _b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = _b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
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
_saldos = new com.syvinia.imbabura.dtosaldostarjetacredito();
_tarjetas = new com.syvinia.imbabura.edittextxui();
_datostarjeta = new anywheresoftware.b4a.objects.LabelWrapper();
_cuentasdebito = new com.syvinia.imbabura.edittextxui();
_tipopago = new com.syvinia.imbabura.edittextxui();
_valorpagar = new com.syvinia.imbabura.edittextxui();
_pagototal = 0;
_pagominimo = 0;
return "";
}
/**
 * Hides the OK button straight away so it cannot be pressed twice. Every failed check shows it
 * again, while the success branch leaves it hidden and the later server reply decides what
 * follows.
 */
public String  _cmdok_click() throws Exception{
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.False);
_pages._hidekeyboard(this);
// Index 0 in each dropdown is the "-- Elija ... --" placeholder, so a value of 0 means nothing has
// been chosen yet.
if (_tarjetas._getdropdownselectedidx()==0) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Debe elegir una Tarjeta de Crédito"),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_cuentasdebito._getdropdownselectedidx()==0) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Debe elegir una Cuenta "),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_tipopago._getdropdownselectedidx()==0) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Debe elegir un Tipo de Pago"),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(anywheresoftware.b4a.keywords.Common.Not(_valorpagar._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_valorpagar._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_app._webapiregister(ba,this,"Solicitando el Pago ...");
// Sends the card number, the cut-off id as text, the debit account number kept in the account
// field's tag, and the amount text. The reply comes back on the PagarTarjetaCredito route.
_app._webapirequest04(ba,"PagarTarjetaCredito",_tarjeta._nro_tarjeta,BA.NumberToString(_tarjeta._id_fecha_corte),BA.ObjectToString(_cuentasdebito._getbase().getTag()),_valorpagar._gettext());
 };
return "";
}
/**
 * Keeps the selected account's key, which is its account number, in the base view's tag; the
 * payment request and the receipt data read it from there.
 */
public String  _cuentasdebito_itemselected(int index) throws Exception{
_cuentasdebito._getbase().setTag(_cuentasdebito._getdropdownselectedkey());
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Hides every field that depends on a card, rebuilds the payment-type list and starts the chain of
 * requests; the fields appear again only when the balances reply arrives.
 */
public String  _show(boolean _show,boolean _gobackenbly) throws Exception{
_showbase(_show,_gobackenbly);
_datostarjeta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cuentasdebito._setvisible(anywheresoftware.b4a.keywords.Common.False);
_tipopago._setvisible(anywheresoftware.b4a.keywords.Common.False);
_valorpagar._setvisible(anywheresoftware.b4a.keywords.Common.False);
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.False);
// The payment-type list has four fixed entries whose indexes 1 to 3 match the cases in
// _tipopago_itemselected: 1 is total, 2 is minimum, 3 is a custom amount.
_tipopago._dropdownclear();
_tipopago._dropdownadditem1("-- Elija Tipo Pago --");
_tipopago._dropdownadditem1("Pago total");
_tipopago._dropdownadditem1("Pago mínimo");
_tipopago._dropdownadditem1("Otro valor");
_tipopago._setdropdownselectedidx((int) (0));
// The card-list reply fills the card dropdown and then requests the debit accounts by itself.
_app._webapiregister(ba,this,"Leyendo datos ...");
_app._webapirequest00(ba,"ClienteTarjetasCredito");
return "";
}
public String  _showbase(boolean _show,boolean _gobackenbly) throws Exception{
// Must run before _showpage so that a close request made right after showing already sees the new
// go-back setting.
_gobackenabled = _gobackenbly;
_pages._showpage(_show,_pagelayoutname,_root);
return "";
}
public String  _tarjetas_itemselected(int index) throws Exception{
// Choosing the placeholder at index 0 sends nothing, so the previous card's details and balances
// stay on screen.
if (_tarjetas._getdropdownselectedidx()>0) { 
_app._webapiregister(ba,this,"Leyendo datos ...");
_app._webapirequest01(ba,"ClienteTarjetaCreditoDatos",BA.ObjectToString(_tarjetas._getdropdownselectedkey()));
 };
return "";
}
public String  _tipopago_itemselected(int _index) throws Exception{
// Stores the index as a boxed Integer in the tag. Index 0 changes neither the amount text nor its
// visibility.
_tipopago._getbase().setTag((Object)(_index));
switch (_index) {
case 1:
// For total or minimum the amount comes from _saldos and the field is hidden; if the balances have
// not arrived yet, they are still those of the last loaded card or the defaults from
// class_globals.
_valorpagar._settext(BA.NumberToString(_saldos._pago_total));
_valorpagar._setvisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 2:
_valorpagar._settext(BA.NumberToString(_saldos._pago_minimo));
_valorpagar._setvisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 3:
_valorpagar._settext("");
_valorpagar._setvisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
return "";
}
/**
 * Each reply gets its own state machine object, so waits on message boxes in one reply do not mix
 * with another reply's state.
 */
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse resp) throws Exception{
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,resp);
rsub.resume(ba, null);
}
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(com.syvinia.imbabura.pagotc_mi parent,com.syvinia.imbabura.webapirequest._webapiresponse resp) {
this.parent = parent;
this.resp = resp;
}
com.syvinia.imbabura.pagotc_mi parent;
com.syvinia.imbabura.webapirequest._webapiresponse resp;
com.syvinia.imbabura.dtotarjetadebitocredito _tarjetaitem = null;
Object _msgbox = null;
com.syvinia.imbabura.dtocuentadeahorros _cuentaitem = null;
com.syvinia.imbabura.dtoclientecuentatransferencia _datacr = null;
com.syvinia.imbabura.dtocuentadeahorros _datadb = null;
int _result = 0;
BA.IterableList tarjetasGroup;
int tarjetasIndex;
int tarjetasGroupLen;
BA.IterableList cuentasGroup;
int cuentasIndex;
int cuentasGroupLen;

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
this.state = 40;
// A failed request goes to state 39, whatever its route.
if (resp.Success) { 
this.state = 3;
}else {
this.state = 39;
}break;

case 3:
this.state = 4;
break;

case 4:
// Dispatch on the route that produced the response
this.state = 37;
// A successful reply whose route matches none of these prefixes ends at state 37 and then 40
// without doing anything.
if (resp.Route.startsWith("CooperNET/ClienteTarjetasCredito")) {
    this.state = 6;
} else if (resp.Route.startsWith("CooperNET/CuentasAhorrosLiquidas")) {
    this.state = 22;
} else if (resp.Route.startsWith("CooperNET/ClienteTarjetaCreditoDatos")) {
    this.state = 28;
} else if (resp.Route.startsWith("CooperNET/ClienteSaldosTarjetasCredito")) {
    this.state = 30;
} else if (resp.Route.startsWith("CooperNET/PagarTarjetaCredito")) {
    this.state = 32;
}
break;

case 6:
this.state = 7;
// Replaces the stored card list with the one parsed from the reply; states 10, 41, 12, 13, 15, 16
// and 42 then loop over it by index.
parent._listatarjetas = parent._jsonutils._json2objectlist(ba,resp.ResponseString,"dtoTarjetaDebitoCredito");
break;

case 7:
this.state = 20;
if (parent._listatarjetas.getSize()>0) { 
this.state = 9;
}else {
this.state = 19;
}break;

case 9:
this.state = 10;
parent._tarjetas._setvisible(anywheresoftware.b4a.keywords.Common.True);
parent._tarjetas._dropdownclear();
// The placeholder is added with an empty key, so it stays at index 0, which _cmdok_click and
// _tarjetas_itemselected treat as "no card".
parent._tarjetas._dropdownadditem2("","-- Elija una Tarjeta --");
break;

case 10:
this.state = 17;
tarjetasGroup = parent._listatarjetas;
tarjetasIndex = 0;
tarjetasGroupLen = tarjetasGroup.getSize();
this.state = 41;
break;

case 12:
this.state = 13;
_tarjetaitem = (com.syvinia.imbabura.dtotarjetadebitocredito)(tarjetasGroup.Get(tarjetasIndex));
break;

case 13:
// Entries starting with "--" are placeholders and are skipped
this.state = 16;
if (anywheresoftware.b4a.keywords.Common.Not(_tarjetaitem._nro_tarjeta.startsWith("--"))) { 
this.state = 15;
}break;

case 15:
this.state = 16;
parent._tarjetas._dropdownadditem2(_tarjetaitem._nro_tarjeta,_tarjetaitem._nro_tarjeta);
break;

case 16:
this.state = 42;
break;

case 17:
this.state = 20;
parent._tarjetas._setdropdownselectedidx((int) (0));
// The account request is sent only after the card dropdown is complete, so the two lists fill one
// after the other.
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
parent._app._webapirequest00(ba,"CuentasAhorrosLiquidas");
break;

case 19:
this.state = 20;
// With no cards, the message box is awaited through WaitFor and the machine returns; msgbox_result
// later resumes it at state 43.
_msgbox = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("No tiene Tarjetas de Crédito registradas"),BA.ObjectToCharSequence("Error:"));
parent.__c.WaitFor("msgbox_result", ba, this, _msgbox);
this.state = 43;
return;
case 43:
this.state = 20;
// The button code is read but does not matter, because go-back runs whichever button closed the
// box.
_result = (Integer) result[0];
parent._actionbar1_goback();
break;

case 20:
this.state = 37;
break;

case 22:
this.state = 23;
// Unlike the cards, no account entry is skipped, and each item uses its account number as the key.
parent._listacuentas = parent._jsonutils._json2objectlist(ba,resp.ResponseString,"dtoCuentaDeAhorros");
parent._cuentasdebito._dropdownclear();
parent._cuentasdebito._dropdownadditem2("","-- Elija una cuenta --");
break;

case 23:
this.state = 26;
cuentasGroup = parent._listacuentas;
cuentasIndex = 0;
cuentasGroupLen = cuentasGroup.getSize();
this.state = 44;
break;

case 25:
this.state = 45;
_cuentaitem = (com.syvinia.imbabura.dtocuentadeahorros)(cuentasGroup.Get(cuentasIndex));
// The shown text is number, name and available balance, with the balance given two decimals and
// digit grouping, so 0.5 shows as 0.50.
parent._cuentasdebito._dropdownadditem2(_cuentaitem._nro_cuenta,_cuentaitem._nro_cuenta+" - "+_cuentaitem._cuenta+" ($ "+parent.__c.NumberFormat2(_cuentaitem._saldo_disponible,(int) (1),(int) (2),(int) (2),parent.__c.True)+")");
break;

case 45:
this.state = 44;
cuentasIndex = cuentasIndex + 1 ;
break;

case 26:
this.state = 37;
parent._cuentasdebito._setdropdownselectedidx((int) (0));
break;

case 28:
this.state = 37;
// The label text is set again from the start, so details from a card chosen earlier are replaced
// rather than added to.
parent._tarjeta = (com.syvinia.imbabura.dtoclientetarjetcredito)(parent._jsonutils._json2object(ba,resp.ResponseString,"dtoClienteTarjetCredito"));
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._tarjeta._nombre_cliente+parent.__c.CRLF));
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._datostarjeta.getText()+parent._tarjeta._descripcion+parent.__c.CRLF));
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
// Balances are requested with the cut-off id and the card number that were just parsed, so this
// step cannot run before the details arrive.
parent._app._webapirequest02(ba,"ClienteSaldosTarjetasCredito",BA.NumberToString(parent._tarjeta._id_fecha_corte),parent._tarjeta._nro_tarjeta);
break;

case 30:
this.state = 37;
parent._saldos = (com.syvinia.imbabura.dtosaldostarjetacredito)(parent._jsonutils._json2object(ba,resp.ResponseString,"dtoSaldosTarjetaCredito"));
// If total or minimum was already chosen for an earlier card, calling the handler again copies the
// new card's value into the amount.
if (parent._tipopago._getdropdownselectedidx()==1 || parent._tipopago._getdropdownselectedidx()==2) {
parent._tipopago_itemselected(parent._tipopago._getdropdownselectedidx());
}
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._datostarjeta.getText()+"Pago mínimo: \t"+parent.__c.NumberFormat2(parent._saldos._pago_minimo,(int) (1),(int) (2),(int) (2),parent.__c.True)+parent.__c.CRLF));
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._datostarjeta.getText()+"Pago total:  \t"+parent.__c.NumberFormat2(parent._saldos._pago_total,(int) (1),(int) (2),(int) (2),parent.__c.True)));
parent._datostarjeta.setVisible(anywheresoftware.b4a.keywords.Common.True);
// These controls appear only here, so the form cannot be sent before a card's balances have
// loaded.
parent._cuentasdebito._setvisible(anywheresoftware.b4a.keywords.Common.True);
parent._tipopago._setvisible(anywheresoftware.b4a.keywords.Common.True);
parent._cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 32:
this.state = 33;
_datacr = new com.syvinia.imbabura.dtoclientecuentatransferencia();
_datadb = new com.syvinia.imbabura.dtocuentadeahorros();
// The debit account comes from the tag set by _cuentasdebito_itemselected, and the credit side is
// built from the loaded card data.
_datadb._cuenta = BA.ObjectToString(parent._cuentasdebito._getbase().getTag());
_datacr._cuenta_banco = parent._tarjeta._nro_tarjeta;
_datacr._tipo_producto_bancario = "Visa Gold";
_datacr._titular = parent._tarjeta._nombre_cliente;
break;

case 33:
this.state = 36;
// The receipt page is created and added to the pages manager on first use only; later payments
// reuse the same instance.
if (anywheresoftware.b4a.keywords.Common.Not(parent._pages._pagecomprobantetarjetamutualista.IsInitialized())) { 
this.state = 35;
}break;

case 35:
this.state = 36;
parent._pages._pagecomprobantetarjetamutualista._initialize(ba);
parent._pages._add(parent._pages._pagecomprobantetarjetamutualista);
break;

case 36:
this.state = 37;
// Passes five values to the receipt page in this order: debit account, credit data, amount text,
// description and 0. The receipt page has to read them in the same order.
parent._pages._pagecomprobantetarjetamutualista._show(parent.__c.True,parent.__c.False,(Object[])(new Object[]{(Object)(_datadb),(Object)(_datacr),parent._valorpagar._gettext(),(Object)("Pago tarjeta Visa Syvinia Imbabura"),(Object)(0)}));
break;

case 37:
this.state = 40;
break;

case 39:
this.state = 40;
// Shows the server's error text and waits for the box to close, then state 46 runs the go-back
// handler.
_msgbox = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _msgbox);
this.state = 46;
return;
case 46:
this.state = 40;
_result = (Integer) result[0];
parent._actionbar1_goback();
break;

case 40:
this.state = -1;
break;

case 41:
this.state = 17;
// When the index reaches the length read at state 10, the loop leaves for state 17.
if (tarjetasIndex < tarjetasGroupLen) {
this.state = 12;
}break;

case 42:
this.state = 41;
// Moves to the next card; for an empty list the first check at state 41 goes straight to state 17.
tarjetasIndex = ((int)(0) + tarjetasIndex + 1);
break;

case 44:
this.state = 26;
if (cuentasIndex < cuentasGroupLen) {
this.state = 25;
}break;
}
    }
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1]);
return BA.SubDelegator.SubNotFound;
}
/**
 * WaitFor in the response handler waits for this event; the body is empty because the waiting
 * state machine receives the result.
 */
public void  _msgbox_result(int result) throws Exception{
}
}
