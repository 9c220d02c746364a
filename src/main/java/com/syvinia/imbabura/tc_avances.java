/*
 * Drives one page where a customer asks for a cash advance against a credit card, talking to a web
 * API through the app object and handling every answer in one response handler. Showing the page
 * hides the entry fields, fills the term list and asks for the customer's cards. The card list
 * response fills the card dropdown and then asks for liquid savings accounts. Picking a card
 * requests that card's details and then its balances, and only the balances response reveals the
 * fields and the OK button. The OK handler checks the fields in a fixed order and sends the
 * advance request; a success message or any failed call ends in the back handler.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class tc_avances extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize loads the sub lookup table from
     * its class, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only once per instance, so calling initialize again keeps it;
        // class_globals still runs every time and resets every field below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.tc_avances");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection, otherwise it is raised as an event;
        // both paths end in the same field reset.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", tc_avances.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
    public com.syvinia.imbabura.b4xcollections _b4xcollections = null;
    public b4a.example.dateutils _dateutils = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public com.syvinia.imbabura.httputils2service _httputils2service = null;
    public com.syvinia.imbabura.xuiviewsutils _xuiviewsutils = null;
    public com.syvinia.imbabura.b4xmainpage _pages = null;
    public com.syvinia.imbabura.main _main = null;
    public com.syvinia.imbabura.app _app = null;
    public com.syvinia.imbabura.config _config = null;
    public com.syvinia.imbabura.crypto _crypto = null;
    public com.syvinia.imbabura.jsonutils _jsonutils = null;
    public com.syvinia.imbabura.utils _utils = null;
    public com.syvinia.imbabura.webapi _webapi = null;
    public com.syvinia.imbabura.b4xpages _b4xpages = null;
    /**
     * Filled from the page id in b4xpage_created and passed again to the page framework by
     * showbase.
     */
    public String _pagelayoutname = "";
    /**
     * Set from show's second argument; it decides whether going back really closes the page, both
     * from the action bar and on a close request.
     */
    public boolean _gobackenabled = false;
    public com.syvinia.imbabura.actionbar _actionbar1 = null;
    public com.syvinia.imbabura.buttonxui _cmdok = null;
    public anywheresoftware.b4a.objects.collections.List _listatarjetas = null;
    public anywheresoftware.b4a.objects.collections.List _listacuentas = null;
    /**
     * Card returned by the card details call; its number is what the advance request sends, not
     * the card dropdown key.
     */
    public com.syvinia.imbabura.dtoclientetarjetcredito _tarjeta = null;
    public com.syvinia.imbabura.dtosaldostarjetacredito _saldos = null;
    public com.syvinia.imbabura.edittextxui _tarjetas = null;
    public anywheresoftware.b4a.objects.LabelWrapper _datostarjeta = null;
    public com.syvinia.imbabura.edittextxui _cuentascredito = null;
    public com.syvinia.imbabura.edittextxui _tipoplazo = null;
    public com.syvinia.imbabura.edittextxui _valoravance = null;
    public double _pagototal = 0;
    public double _pagominimo = 0;
    public com.syvinia.imbabura.edittextxui _cvc = null;
    public com.syvinia.imbabura.edittextxui _vence = null;
    /**
     * Label text built in two steps: name and description from the details response, then the
     * available credit appended by the balances response.
     */
    public String _textotc = "";
    /**
     * The keyboard is hidden even when going back is disabled, so the page then stays open with
     * the keyboard dismissed.
     */
    public String _actionbar1_goback() throws Exception{
		_pages._hidekeyboard(this);
		if (_gobackenabled) { 
			_pages._closecurrent();
		};
		return "";
	}
public String  _b4xpage_appear() throws Exception{
		// Passes this page and its root view to the main page's widget loader on every appearance,
		// not only on creation.
		_pages._loadwidgets(this,_root);
	return "";
}
/**
 * Only B4XPAGE_CREATED and SHOW are dispatched by name here; any other sub name returns
 * SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
		return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
	}
	if (BA.fastSubCompare(sub, "SHOW")) {
		return _show((Boolean) args[0], (Boolean) args[1]);
	}
	return BA.SubDelegator.SubNotFound;
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
// Starts the close request state machine and wraps it so the page framework can wait for the
// boolean it returns.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);rsub.resume(ba, null); return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.tc_avances parent) {
this.parent = parent;
}
com.syvinia.imbabura.tc_avances parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 is the only working step; it sets state to -1 first, so a later resume just ends the
    // sub with a null result.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// Hides the keyboard and, when enabled, closes the page through the main page before the answer is
// returned.
parent._actionbar1_goback();
// The page may only close when going back is enabled
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._gobackenabled);return;

            }
        }
    
}
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
		// Must run before any other handler uses _pages, because class_globals only assigns a
		// newly constructed object to it.
		_pages = _b4xpages._mainpage(ba);
		_root = _root1;
		_pagelayoutname = _b4xpages._getpageid(ba,this);
		// Every occurrence of "b4i_" is removed from the page id, so an id b4i_page loads the
		// layout named page.
		_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
	return "";
}
public String  _class_globals() throws Exception{
		// Resets every field to a new object or default; it runs from innerInitialize, so any
		// added field needs its reset here too.
		_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
		_pages = new com.syvinia.imbabura.b4xmainpage();
		_pagelayoutname = "";
		_gobackenabled = anywheresoftware.b4a.keywords.Common.False;
		_actionbar1 = new com.syvinia.imbabura.actionbar();
		_cmdok = new com.syvinia.imbabura.buttonxui();
		_listatarjetas = new anywheresoftware.b4a.objects.collections.List();
		_listacuentas = new anywheresoftware.b4a.objects.collections.List();
		_tarjeta = new com.syvinia.imbabura.dtoclientetarjetcredito();
		_saldos = new com.syvinia.imbabura.dtosaldostarjetacredito();
		_tarjetas = new com.syvinia.imbabura.edittextxui();
		_datostarjeta = new anywheresoftware.b4a.objects.LabelWrapper();
		_cuentascredito = new com.syvinia.imbabura.edittextxui();
		_tipoplazo = new com.syvinia.imbabura.edittextxui();
		_valoravance = new com.syvinia.imbabura.edittextxui();
		_pagototal = 0;
		_pagominimo = 0;
		_cvc = new com.syvinia.imbabura.edittextxui();
		_vence = new com.syvinia.imbabura.edittextxui();
		_textotc = "";
		return "";
	}
public String  _cmdok_click() throws Exception{
		// Hiding the button first blocks a second tap while the request is built; each failed
		// check shows it again, and after a send it stays hidden.
		_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.False);
		_pages._hidekeyboard(this);
		// Checks stop at the first failure and show that field's last error text, so each tap
		// reports one error.
		if (anywheresoftware.b4a.keywords.Common.Not(_validatecvc())) { 
			_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_cvc._lasterror),BA.ObjectToCharSequence("Error:"));
			_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
		}else 
		if (anywheresoftware.b4a.keywords.Common.Not(_validatevence())) { 
			_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_vence._lasterror),BA.ObjectToCharSequence("Error:"));
			_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
		}else 
		if (anywheresoftware.b4a.keywords.Common.Not(_tarjetas._validate())) { 
			_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_tarjetas._lasterror),BA.ObjectToCharSequence("Error:"));
			_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
		}else 
		if (anywheresoftware.b4a.keywords.Common.Not(_cuentascredito._validate())) { 
			_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_cuentascredito._lasterror),BA.ObjectToCharSequence("Error:"));
			_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
		}else 
		if (anywheresoftware.b4a.keywords.Common.Not(_tipoplazo._validate())) { 
			_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_tipoplazo._lasterror),BA.ObjectToCharSequence("Error:"));
			_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
		}else 
		if (anywheresoftware.b4a.keywords.Common.Not(_valoravance._validate())) { 
			_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_valoravance._lasterror),BA.ObjectToCharSequence("Error:"));
			_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
		}else {
			// Card, account, amount, term, CVC and expiry of the requested cash advance
			_app._webapiregister(ba,this,"Solicitando el Avance ...");
			// Account and term are sent from the views' tags, which the item selected handlers
			// fill with dropdown keys; amount, CVC and expiry go as typed text.
			_app._webapirequest06(ba,"SolicitarAvanceTarjeta",_tarjeta._nro_tarjeta,BA.ObjectToString(_cuentascredito._getbase().getTag()),_valoravance._gettext(),BA.ObjectToString(_tipoplazo._getbase().getTag()),_cvc._gettext(),_vence._gettext());
		};
		return "";
	}
public String  _cuentascredito_itemselected(int _index) throws Exception{
		// Stores the chosen account key on the view tag, where the OK handler reads it when
		// sending the request.
		_cuentascredito._getbase().setTag(_cuentascredito._getdropdownselectedkey());
		return "";
	}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
		return "";
	}
public void  _msgbox_result(int _result) throws Exception{
}
public String  _show(boolean _animated,boolean _gobackenabled1) throws Exception{
		// Every entry field and the OK button are hidden here, and only the balances response
		// makes them visible again.
		_showbase(_animated,_gobackenabled1);
		_datostarjeta.setVisible(anywheresoftware.b4a.keywords.Common.False);
		_cuentascredito._setvisible(anywheresoftware.b4a.keywords.Common.False);
		_tipoplazo._setvisible(anywheresoftware.b4a.keywords.Common.False);
		_valoravance._setvisible(anywheresoftware.b4a.keywords.Common.False);
		_cvc._setvisible(anywheresoftware.b4a.keywords.Common.False);
		_vence._setvisible(anywheresoftware.b4a.keywords.Common.False);
		_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.False);
		// The term list is cleared and rebuilt on each show, so repeated shows do not add
		// duplicate entries; the placeholder has an empty key.
		_tipoplazo._dropdownclear();
		_tipoplazo._dropdownadditem2("","- Elija Plazo- --");
		_tipoplazo._dropdownadditem2("3","3 meses");
		_tipoplazo._dropdownadditem2("6","6 meses");
		_tipoplazo._dropdownadditem2("12","12 meses");
		_tipoplazo._dropdownadditem2("24","24 meses");
		_tipoplazo._dropdownadditem2("36","36 meses");
		// Starting on the placeholder leaves the term unchosen until the user picks one.
		_tipoplazo._setdropdownselectedidx((int) (0));
		// Every request on this page is preceded by a register call with this page and a progress
		// text.
		_app._webapiregister(ba,this,"Leyendo datos ...");
		_app._webapirequest00(ba,"ClienteTarjetasCredito");
		return "";
	}
public String  _showbase(boolean _animated,boolean _gobackenabled1) throws Exception{
		_gobackenabled = _gobackenabled1;
		_pages._showpage(_animated,_pagelayoutname,_root);
		return "";
	}
public String  _tarjetas_itemselected(int _index) throws Exception{
		// Index 0 is the "choose a card" placeholder
		if (_tarjetas._getdropdownselectedidx()>0) { 
			_app._webapiregister(ba,this,"Leyendo datos ...");
			// The selected card key is sent; the answer goes to the ClienteTarjetaCreditoDatos
			// branch of the response handler, which then asks for balances.
			_app._webapirequest01(ba,"ClienteTarjetaCreditoDatos",BA.ObjectToString(_tarjetas._getdropdownselectedkey()));
		};
		return "";
	}
public String  _tipoplazo_itemselected(int _index) throws Exception{
		// A negative index is ignored; a real choice stores the key on the tag and clears the
		// amount, so it must be typed again for the new term.
		if (_index>=0) { 
			_tipoplazo._getbase().setTag(_tipoplazo._getdropdownselectedkey());
			_valoravance._settext("");
		};
		return "";
	}
public boolean  _validatecvc() throws Exception{
		// More than three characters fails before the pattern check, so 1234 is rejected.
		if (_cvc._gettext().length()>3) { 
			_cvc._lasterror = "CVC debe ser un número entre 1 y 999";
			return anywheresoftware.b4a.keywords.Common.False;
		};
		// The pattern needs a non-zero digit after any leading zeros, so 007 passes while 000 and
		// empty text fail.
		if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch("0*[1-9][0-9]*",_cvc._gettext()))) { 
			_cvc._lasterror = "CVC debe ser un número entre 1 y 999";
			return anywheresoftware.b4a.keywords.Common.False;
		};
		return anywheresoftware.b4a.keywords.Common.True;
	}
public boolean  _validatevence() throws Exception{
		// Expiry as MMYY: month 01-12, year 12-99
		if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Regex.IsMatch("(0[1-9]|1[0-2])(1[2-9]|[2-9][0-9])",_vence._gettext()))) { 
			_vence._lasterror = "Vencimiento debe ingresar en el formato MMYY";
			return anywheresoftware.b4a.keywords.Common.False;
		};
		return anywheresoftware.b4a.keywords.Common.True;
	}
public void  _webapi_response(final com.syvinia.imbabura.webapirequest._webapiresponse _resp) throws Exception{
// Each response starts its own state machine, which runs straight through unless a message box
// suspends it.
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_resp);rsub.resume(ba, null);
}
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(com.syvinia.imbabura.tc_avances parent,com.syvinia.imbabura.webapirequest._webapiresponse _resp) {
this.parent = parent;
this._resp = _resp;
}
com.syvinia.imbabura.tc_avances parent;
com.syvinia.imbabura.webapirequest._webapiresponse _resp;
int _result = 0;
Object _q = null;
com.syvinia.imbabura.dtotarjetadebitocredito _card = null;
/**
 * Loop cursors for the card and account lists are fields, not locals, so they keep their values
 * across state steps.
 */
anywheresoftware.b4a.BA.IterableList group48;
int index48;
int groupLen48;
com.syvinia.imbabura.dtocuentadeahorros _account = null;
anywheresoftware.b4a.BA.IterableList group81;
int index81;
int groupLen81;

// Each state is one step of the response handler; message boxes suspend it until closed.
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
this.state = 36;
// A failed call on any route goes to the error message state and then to the back handler.
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 35;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// Dispatch on the route that answered
this.state = 33;
// Routes are matched by prefix; a route matching none of these ends the handler without any
// action.
if (_resp.Route.startsWith("CooperNET/ClienteTarjetasCredito")) { 
this.state = 6;
}else if(_resp.Route.startsWith("CooperNET/CuentasAhorrosLiquidas")) { 
this.state = 22;
}else if(_resp.Route.startsWith("CooperNET/ClienteTarjetaCreditoDatos")) { 
this.state = 28;
}else if(_resp.Route.startsWith("CooperNET/ClienteSaldosTarjetasCredito")) { 
this.state = 30;
}else if(_resp.Route.startsWith("CooperNET/SolicitarAvanceTarjeta")) { 
this.state = 32;
}if (true) break;

case 6:
this.state = 7;
// The parsed list replaces the page's card list; an empty list leads to the no cards message.
parent._listatarjetas = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoTarjetaDebitoCredito");
 if (true) break;

case 7:
this.state = 20;
if (parent._listatarjetas.getSize()>0) { 
this.state = 9;
}else {
this.state = 19;
}if (true) break;

case 9:
this.state = 10;
parent._tarjetas._setvisible(anywheresoftware.b4a.keywords.Common.True);
parent._tarjetas._dropdownclear();
// The placeholder with an empty key stays at index 0, which tarjetas_itemselected relies on to
// ignore it.
parent._tarjetas._dropdownadditem2("","-- Elija una Tarjeta --");
if (true) break;

case 10:
this.state = 17;
// The list size is read once here, and states 37 and 38 step the index until it reaches that size.
group48 = parent._listatarjetas;
index48 = 0;
groupLen48 = group48.getSize();
this.state = 37;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
// Skip placeholder entries
if (anywheresoftware.b4a.keywords.Common.Not(_card._nro_tarjeta.startsWith("--"))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// The card number is both the key and the shown text; the key is what the details request sends.
parent._tarjetas._dropdownadditem2(_card._nro_tarjeta,_card._nro_tarjeta);
 if (true) break;

case 16:
this.state = 38;
 if (true) break;

case 37:
this.state = 17;
if (index48 < groupLen48) {
this.state = 12;
_card = (com.syvinia.imbabura.dtotarjetadebitocredito)(group48.Get(index48));}
if (true) break;

case 38:
this.state = 37;
index48++;
if (true) break;

case 17:
this.state = 20;
// The card dropdown is complete before the accounts request goes out, so the two dropdowns are
// filled one after the other.
parent._tarjetas._setdropdownselectedidx((int) (0));
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
parent._app._webapirequest00(ba,"CuentasAhorrosLiquidas");
 if (true) break;

case 19:
this.state = 20;
// With no cards the handler suspends on the message box and, once it is closed, runs the back
// handler.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("No tiene Tarjetas de Crédito registradas"),BA.ObjectToCharSequence("Error:"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 39;
return;

case 39:
this.state = 20;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 20:
this.state = 33;
 if (true) break;

case 22:
this.state = 23;
// The accounts dropdown is cleared and refilled even when the list is empty, leaving only the
// placeholder.
parent._listacuentas = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoCuentaDeAhorros");
parent._cuentascredito._dropdownclear();
parent._cuentascredito._dropdownadditem2("","-- Elija una cuenta --");
if (true) break;

case 23:
this.state = 26;
group81 = parent._listacuentas;
index81 = 0;
groupLen81 = group81.getSize();
this.state = 40;
if (true) break;

case 25:
this.state = 41;
// Each entry shows number, name and available balance with exactly two decimals and digit
// grouping, so 1234.5 appears as 1,234.50 where commas group digits.
parent._cuentascredito._dropdownadditem2(_account._nro_cuenta,_account._nro_cuenta+" - "+_account._cuenta+" ($ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_account._saldo_disponible,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+")");
 if (true) break;

case 40:
this.state = 26;
if (index81 < groupLen81) {
this.state = 25;
_account = (com.syvinia.imbabura.dtocuentadeahorros)(group81.Get(index81));}
if (true) break;

case 41:
this.state = 40;
index81++;
if (true) break;

case 26:
this.state = 33;
parent._cuentascredito._setdropdownselectedidx((int) (0));
 if (true) break;

case 28:
this.state = 33;
// The parsed card replaces _tarjeta and its text replaces _textotc, so the balances appended later
// belong to this card.
parent._tarjeta = (com.syvinia.imbabura.dtoclientetarjetcredito)(parent._jsonutils._json2object(ba,_resp.ResponseString,"dtoClienteTarjetCredito"));
parent._textotc = parent._tarjeta._nombre_cliente+anywheresoftware.b4a.keywords.Common.CRLF;
parent._textotc = parent._textotc+parent._tarjeta._descripcion+anywheresoftware.b4a.keywords.Common.CRLF;
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
// The balances request needs _id_fecha_corte and the number from this response, so it can only be
// sent after the details arrive.
parent._app._webapirequest02(ba,"ClienteSaldosTarjetasCredito",BA.NumberToString(parent._tarjeta._id_fecha_corte),parent._tarjeta._nro_tarjeta);
 if (true) break;

case 30:
this.state = 33;
parent._saldos = (com.syvinia.imbabura.dtosaldostarjetacredito)(parent._jsonutils._json2object(ba,_resp.ResponseString,"dtoSaldosTarjetaCredito"));
// The available credit is appended after a tab, using the same two-decimal format as the account
// balances.
parent._textotc = parent._textotc+"Cupo disponible: \t"+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent._saldos._disponible,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
// Fields appear only after both card details and balances have been loaded.
parent._datostarjeta.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._cuentascredito._setvisible(anywheresoftware.b4a.keywords.Common.True);
parent._tipoplazo._setvisible(anywheresoftware.b4a.keywords.Common.True);
parent._valoravance._setvisible(anywheresoftware.b4a.keywords.Common.True);
parent._cvc._setvisible(anywheresoftware.b4a.keywords.Common.True);
parent._vence._setvisible(anywheresoftware.b4a.keywords.Common.True);
parent._cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
// Logs the assembled label text before it is shown.
anywheresoftware.b4a.keywords.Common.LogImpl("064159803",parent._textotc,0);
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._textotc));
 if (true) break;

case 32:
this.state = 33;
// A successful advance request suspends on a confirmation message and then runs the back handler.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Solicitud de Avance ingresada correctamente"),BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 42;
return;

case 42:
this.state = 33;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 33:
this.state = 36;
 if (true) break;

case 35:
this.state = 36;
// The response's error text is shown unchanged; after it closes the back handler runs, so a failed
// card list or balances call also leaves the page when going back is enabled.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 43;
return;

case 43:
this.state = 36;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 36:
this.state = -1;
if (true) break;

            }
        }
    
}
}
}
