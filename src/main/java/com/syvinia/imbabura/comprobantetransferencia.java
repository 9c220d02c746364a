/*
 * Shows a success or status receipt page after a transfer, a credit card payment or a service
 * payment, and routes the user onward from it. B4XPages reaches the page by name through callSub:
 * _b4xpage_created loads the layout, then one of _show, _show2 or _show3 fills it from an argument
 * array. Each show method first calls _showbase, then sets _caller and builds the text for the
 * labels. _cmdnueva_click later reads _caller to pick the menu page to open. _showbase depends on
 * _b4xpage_created having already set _pagelayoutname, _root and _pages.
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

public class comprobantetransferencia extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Two-state machine: state 0 runs the go-back logic and hands _gobackenabled back as the
	 * close-request result, then moves to state -1, which returns null.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.comprobantetransferencia parent) {
			this.parent = parent;
		}
		com.syvinia.imbabura.comprobantetransferencia parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			// Every case returns, so one call to resume passes through the loop only once.
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;

					case 0:
						this.state = -1;
						parent._actionbar1_goback();
						// the page may only close when going back is enabled
						Common.ReturnFromResumableSub(this,parent._gobackenabled);
						return;
				}
			}
		}
	}
/**
 * Static cache of the sub methods, shared by all instances. The first instance to initialize fills
 * it and later ones reuse it.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;

public b4xpages _b4xpages = null;
public dateutils _dateutils = null;
public main _main = null;
public app _app = null;
public config _config = null;
public crypto _crypto = null;
public jsonutils _jsonutils = null;
public utils _utils = null;
public webapi _webapi = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public b4xmainpage _pages = null;
public String _pagelayoutname = "";
public boolean _gobackenabled = false;
public dtocuentadeahorros _datadb = null;
public dtocuentadeahorros _datapr = null;
public dtoclientecuentatransferencia _datacr = null;
public LabelWrapper _datos = null;
public String _nrotrx = "";
public String _monto = "";
public String _motivo = "";
public LabelWrapper _lbltitulo = null;
public buttonxui _cmdok = null;
public LabelWrapper _lbltitulocomprobante = null;
public String _caller = "";
public String _strtitulo = "";
public String _strtitulocomprobante = "";
public buttonxui _cmdnueva = null;

/**
 * A BA is created only once per instance. The globals are then reset, either by calling
 * _class_globals through reflection in shell mode or by raising the class_globals event.
 */
private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "com.syvinia.imbabura.comprobantetransferencia");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", comprobantetransferencia.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Any name other than these two returns SubNotFound. For SHOW, args[2] must be an Object[], or the
// cast throws.
BA.senderHolder.set(sender);
// subs called by name from B4XPages
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
if (BA.fastSubCompare(sub, "SHOW")) {
return _show((Boolean) args[0], (Boolean) args[1], (Object[]) args[2]);
}
return BA.SubDelegator.SubNotFound;
}
/**
 * Resets every field to a fresh wrapper or an empty string. _pages is replaced by the real main
 * page in _b4xpage_created.
 */
public String _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_datadb = new dtocuentadeahorros();
_datapr = new dtocuentadeahorros();
_datacr = new dtoclientecuentatransferencia();
_datos = new LabelWrapper();
_nrotrx = "";
_monto = "";
_motivo = "";
_lbltitulo = new LabelWrapper();
_cmdok = new buttonxui();
_lbltitulocomprobante = new LabelWrapper();
_caller = "";
_strtitulo = "";
_strtitulocomprobante = "";
_cmdnueva = new buttonxui();
return "";
}
public String  _actionbar1_goback() throws Exception{
// The keyboard is hidden every time, but the app goes to the consolidated position only when the
// current show call enabled going back.
_pages._hidekeyboard(this);
if (_gobackenabled==__c.True) { 
_pages._showposicionconsolidada();
 };
return "";
}
/**
 * The resumable sub runs to completion right here at state 0. The caller reads the boolean through
 * the returned wrapper.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
// Takes the shared main page so that later navigation goes through the same page manager.
_pages = _b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = _b4xpages._getpageid(ba,this);
// the layout is named after the page id
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _cmdnueva_click() throws Exception{
// opens the menu of the operation that produced this receipt
switch (BA.switchObjectToInt(_caller,"PAGOTC","TRFINT","TRFEXT","PAGOSERV","TRFPROP")) {
// Each branch initializes and registers its menu page only the first time, so repeated clicks
// reuse one instance. An empty or unknown _caller matches no case and does nothing.
case 0: {
if (_pages._pagemenupagostc.IsInitialized()==__c.False) { 
_pages._pagemenupagostc._initialize(ba);
_pages._add(_pages._pagemenupagostc);};
_pages._pagemenupagostc._show(__c.True,__c.True);
 break; }
// Own-account transfers (TRFPROP) share the internal transfer menu with TRFINT.
case 1: 
case 4: {
if (_pages._pagemenutransferint.IsInitialized()==__c.False) { 
_pages._pagemenutransferint._initialize(ba);
_pages._add(_pages._pagemenutransferint);};
_pages._pagemenutransferint._show(__c.True,__c.True);
 break; }
case 2: {
if (_pages._pagemenutransferext.IsInitialized()==__c.False) { 
_pages._pagemenutransferext._initialize(ba);
_pages._add(_pages._pagemenutransferext);};
_pages._pagemenutransferext._show(__c.True,__c.True);
 break; }
case 3: {
if (_pages._pagemenupagos.IsInitialized()==__c.False) { 
_pages._pagemenupagos._initialize(ba);
_pages._add(_pages._pagemenupagos);};
_pages._pagemenupagos._show(__c.True,__c.True);
 break; }
}
;
return "";
}
public String  _cmdok_click() throws Exception{
_pages._showposicionconsolidada();
return "";
}
public String  _eliminasaldo(String _descripcion) throws Exception{
String _saldoparcial = "";
// removes the "- (balance) " part from an account description
_saldoparcial = _utils._substring2(ba,_descripcion,"(",")");
// Only the exact text "- (" + inner + ") " is removed. A description without that spacing comes
// back unchanged.
return _descripcion.replace("- ("+_saldoparcial+") ","");
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * The args layout is 0 debit account, 1 destination, 2 amount text, 3 reason, 4 transaction
 * number. The own-account slot is cleared so that no stale data is left from an earlier show.
 */
public String  _show(boolean _visible,boolean _enableback,Object[] _args) throws Exception{
String _cadena = "";
_showbase(_visible,_enableback);
_datadb = (dtocuentadeahorros)(_args[(int) (0)]);
_datacr = (dtoclientecuentatransferencia)(_args[(int) (1)]);
_datapr = (dtocuentadeahorros)(__c.Null);
_monto = BA.ObjectToString(_args[(int) (2)]);
_motivo = BA.ObjectToString(_args[(int) (3)]);
_nrotrx = BA.ObjectToString(_args[(int) (4)]);
// credit card payment, transfer within the entity (no bank) or to another entity
switch (BA.switchObjectToInt(__c.True,_datacr._tipo_producto_bancario.equals("TC"),_utils._isempty(ba,_datacr._banco))) {
// switchObjectToInt returns the index of the first expression equal to True, so a TC product
// counts as a card payment even when its bank is empty. If neither expression holds, the result is
// -1, which lands in default.
case 0: {
_caller = "PAGOTC";
_strtitulo = "Pago Tarjeta Cr\u00e9dito";
_strtitulocomprobante = "EL PAGO DE TARJETA CR\u00c9DITO"+"\n"+"SE REALIZ\u00d3 CON \u00c9XITO";
 break; }
case 1: {
_caller = "TRFINT";
_strtitulo = "Transferencia Ctas. Entidad Ejemplo";
_strtitulocomprobante = "LA TRANSFERENCIA"+"\n"+"SE REALIZ\u00d3 CON \u00c9XITO";
 break; }
default: {
_caller = "TRFEXT";
_strtitulo = "Transferencia Otras Entidades";
_strtitulocomprobante = "LA TRANSFERENCIA"+"\n"+"SE REALIZ\u00d3 CON \u00c9XITO";
 break; }
}
;
_lbltitulocomprobante.setText(BA.ObjectToCharSequence(_strtitulocomprobante));
_lbltitulo.setText(BA.ObjectToCharSequence(_strtitulo));
// The final label text is the heading, a blank line, then the title, e.g. "LA TRANSFERENCIA\nSE
// REALIZÓ CON ÉXITO\n\nTransferencia Otras Entidades".
_lbltitulocomprobante.setText(BA.ObjectToCharSequence(_strtitulocomprobante+"\n"+"\n"+_strtitulo));
// DESTINO falls back to the organization name through _strdefault. A _monto that is not numeric
// makes parseDouble throw. NumberFormat2 with arguments 1,2,2,true gives at least one integer
// digit, exactly two decimals and grouping, so "1234.5" shows as 1234.50 with a group separator.
_cadena = "\n"+"NRO. COMPROBANTE: "+_nrotrx+"\n"+"FECHA: "+_utils._strdatetimenow2(ba,"yyyy-MMM-dd","HH:mm:ss")+"\n"+"ORIGEN: "+_app._org_name.toUpperCase()+"\n"+"DESTINO: "+_utils._strdefault(ba,_datacr._banco,_app._org_name.toUpperCase())+"\n"+_datacr._titular+"\n"+_datacr._tipo_producto_bancario+" - "+_datacr._cuenta_banco+"\n"+"MONTO: "+__c.NumberFormat2(Double.parseDouble(_monto),1,2,2,__c.True)+"\n"+"MOTIVO: "+_motivo;
_cadena = _cadena+"\n";
_datos.setText(BA.ObjectToCharSequence(_cadena));
return "";
}
/**
 * Only shows the page. The labels keep whatever the last show call wrote.
 */
public String  _show0(boolean _visible,boolean _enableback) throws Exception{
_showbase(_visible,_enableback);
return "";
}
/**
 * The args layout is 0 debit account, 1 destination own account, 2 amount, 3 reason, 4 number. The
 * body takes the destination from _datapr, so the transfer-recipient field is cleared.
 */
public String  _show2(boolean _visible,boolean _enableback,Object[] _args) throws Exception{
String _cadena = "";
_showbase(_visible,_enableback);
_datadb = (dtocuentadeahorros)(_args[(int) (0)]);
_datacr = (dtoclientecuentatransferencia)(__c.Null);
_datapr = (dtocuentadeahorros)(_args[(int) (1)]);
_monto = BA.ObjectToString(_args[(int) (2)]);
_motivo = BA.ObjectToString(_args[(int) (3)]);
_nrotrx = BA.ObjectToString(_args[(int) (4)]);
_caller = "TRFPROP";
_strtitulocomprobante = "LA TRANSFERENCIA"+"\n"+"SE REALIZ\u00d3 CON \u00c9XITO";
_strtitulo = "Transferencia Ctas. Propias";
_lbltitulocomprobante.setText(BA.ObjectToCharSequence(_strtitulocomprobante+"\n"+"\n"+_strtitulo));
_cadena = "\n"+"NRO. COMPROBANTE: "+_nrotrx+"\n"+"FECHA: "+_utils._strdatetimenow2(ba,"yyyy-MMM-dd","HH:mm:ss")+"\n"+"ORIGEN: "+_eliminasaldo(_app._org_name.toUpperCase())+"\n"+"DESTINO: "+_app._org_name.toUpperCase()+"\n"+_datapr._cuenta+" - "+_datapr._nro_cuenta+"\n"+"MONTO: "+__c.NumberFormat2(Double.parseDouble(_monto),1,2,2,__c.True)+"\n"+"MOTIVO: "+_motivo;
_cadena = _cadena+"\n";
_datos.setText(BA.ObjectToCharSequence(_cadena));
return "";
}
/**
 * The args layout is 0 payment form, 1 a java.util.List of receipts, 2 amount, 3 reason. Only the
 * first receipt is shown.
 */
public String  _show3(boolean _visible,boolean _enableback,Object[] _args) throws Exception{
String _cadena = "";
dtocomprobantetransaccion _comprobante = null;
dtoformpagofacilito _pagofacil = null;
List _listpagos = null;
_showbase(_visible,_enableback);
_comprobante = new dtocomprobantetransaccion();
_pagofacil = new dtoformpagofacilito();
_listpagos = new List();
_pagofacil = (dtoformpagofacilito)(_args[(int) (0)]);
// Wraps the raw Java list so that _hasdatalist and Get can work on it.
_listpagos = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _args[(int) (1)]);
_caller = "PAGOSERV";
_cmdnueva._settext("Pagar Servicios");
if (_utils._hasdatalist(ba,_listpagos)) { 
_comprobante = (dtocomprobantetransaccion)(_listpagos.Get((int) (0)));
_datadb = _pagofacil._cuentadebito;
_datacr = (dtoclientecuentatransferencia)(__c.Null);
_datapr = (dtocuentadeahorros)(__c.Null);
_monto = BA.ObjectToString(_args[(int) (2)]);
_motivo = BA.ObjectToString(_args[(int) (3)]);
// "TRANSACCION OK" gets the success heading. Any other status, error or not, is put on top of the
// heading as is.
if ((_comprobante._estado).equals("TRANSACCION OK")) { 
_strtitulocomprobante = "EL PAGO DE SERVICIO"+"\n"+"SE REALIZ\u00d3 CON \u00c9XITO";
 }else if((_comprobante._estado).startsWith("ERROR")) { 
_strtitulocomprobante = _comprobante._estado+"\n"+"PAGO DE SERVICIO";
 }else {
_strtitulocomprobante = _comprobante._estado+"\n"+"PAGO DE SERVICIO";
 };
_strtitulo = "Pago de Servicio";
_lbltitulocomprobante.setText(BA.ObjectToCharSequence(_strtitulocomprobante+"\n"+"\n"+_strtitulo));
// The reason is stored but not printed here, unlike the transfer receipts. The origin line is the
// debit description joined with its number, with the balance part removed.
_cadena = "\n"+"RECIBO: "+_comprobante._nrocomprobante+"\n"+"FECHA: "+_utils._strdatetimenow2(ba,"yyyy-MMM-dd","HH:mm:ss")+"\n"+"ORIGEN: "+_eliminasaldo(_pagofacil._cuentadebito._descripcion+" - "+_pagofacil._cuentadebito._nro_cuenta)+"\n"+"SERVICIO: "+_comprobante._instituciondestino+"\n"+_pagofacil._clienteproductopago._descripcion+" - "+_pagofacil._clienteproductopago._parametro1+"\n"+"MONTO: "+__c.NumberFormat2(Double.parseDouble(_monto),1,2,2,__c.True);
_cadena = _cadena+"\n";
_datos.setText(BA.ObjectToCharSequence(_cadena));
 }else {
// With no receipts, only this message is shown, and the data fields keep their earlier values.
_datos.setText(BA.ObjectToCharSequence("No se generaron Comprobantes de Pago"));
 };
return "";
}
public String  _showbase(boolean _visible,boolean _enableback) throws Exception{
// The stored flag is what later decides whether go-back and close requests navigate.
_gobackenabled = _enableback;
_pages._showpage(_visible,_pagelayoutname,_root);
return "";
}
}
