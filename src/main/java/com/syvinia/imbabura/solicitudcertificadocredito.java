/*
 * Runs a B4XPages page where the user asks for a credit certificate and pays for it from a chosen
 * savings account. The page must first be created by _b4xpage_created, which sets _root and
 * _pagelayoutname; _show then uses both and requests the user's credit operations. Choosing a
 * credit requests the certificate details and the liquid savings accounts, and _cmdok_click
 * confirms and sends the request. Each web reply is handled by _webapi_response, which routes on
 * the reply's route prefix. The keys the user picks are kept in each dropdown's base-view tag, and
 * _cmdok_click reads them from there.
 */
package com.syvinia.imbabura;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class solicitudcertificadocredito extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static, so every instance shares it; it is filled by reflection once, on the first
	 * initialize, and then passed to each new BA.
	 */
	private static HashMap<String, Method> htSubs;

	/**
	 * Builds the BA only on the first call. In shell mode it runs _class_globals by reflection;
	 * otherwise it raises class_globals, so every field is reset either way.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.solicitudcertificadocredito");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", solicitudcertificadocredito.class).invoke(this, new Object[] {null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		if (BA.fastSubCompare(sub, "SHOW")) {
			return _show((Boolean) args[0], (Boolean) args[1], (String) args[2]);
		}
		return BA.SubDelegator.SubNotFound;
	}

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
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public b4xmainpage _pages = null;
public String _pagelayoutname = "";
public boolean _gobackenabled = false;
public actionbar _actionbar1 = null;
public buttonxui _cmdok = null;
public List _listacreditos = null;
public List _listacuentas = null;
public dtoservicioscertificados _descripcionservicios = null;
public String _valorcertificado = "";
public LabelWrapper _datostarjeta = null;
public edittextxui _cuentasdebito = null;
public String _datoscertificad = "";
public String _tiposolicitud = "";
public edittextxui _creditos = null;
public dateutils _dateutils = null;

/**
 * Always hides the keyboard, but closes the page only when _showbase stored true in
 * _gobackenabled.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled==Common.True) { 
_pages._closecurrent();
 };
return "";
}
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(this,_root);
return "";
}
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
// Runs at once on the caller's thread: state 0 calls goback and completes the wrapper with
// _gobackenabled.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(solicitudcertificadocredito parent) {
this.parent = parent;
}
solicitudcertificadocredito parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
int state = this.state;
if (state == -1) {
break;
}
if (state != 0) {
continue;
}
this.state = -1;
parent._actionbar1_goback();
// The page may only close when going back is enabled
Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;
}
Common.ReturnFromResumableSub(this,null);
}
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
// Replaces the placeholder b4xmainpage created in _class_globals with the real main page.
_pages = b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba,this);
// The page id has the "b4i_" part removed before use, e.g. "b4i_solicitud" loads layout
// "solicitud".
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
_listacreditos = new List();
_listacuentas = new List();
_descripcionservicios = new dtoservicioscertificados();
_valorcertificado = "";
_datostarjeta = new LabelWrapper();
_cuentasdebito = new edittextxui();
_datoscertificad = "";
_tiposolicitud = "";
_creditos = new edittextxui();
return "";
}
public void  _cmdok_click() throws Exception{
// Started right away; it suspends only at the confirmation dialog.
ResumableSub_cmdOk_Click rsub = new ResumableSub_cmdOk_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_cmdOk_Click extends BA.ResumableSub {
public ResumableSub_cmdOk_Click(solicitudcertificadocredito parent) {
this.parent = parent;
}
solicitudcertificadocredito parent;
CanvasWrapper.BitmapWrapper _c1 = null;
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
// Hidden first so a second tap can't start another request while this one is pending. It is shown
// again only when validation fails; after that, a reply or closing the page ends the flow.
parent._cmdok._setvisible(Common.False);
parent._pages._hidekeyboard(parent);
if (true) break;

case 1:
this.state = 12;
// Index 0 is the "-- Elija una cuenta --" placeholder added in _webapi_response, so 0 means no
// account was chosen.
if (parent._cuentasdebito._getdropdownselectedidx()==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Debe elegir una Cuenta "),BA.ObjectToCharSequence("Error:"));
parent._cmdok._setvisible(Common.True);
 if (true) break;

case 5:
this.state = 6;
_c1 = new CanvasWrapper.BitmapWrapper();
_q = B4XViewWrapper.XUI.Msgbox2Async(ba,BA.ObjectToCharSequence("¿Esta seguro generar un certificado de ?"),BA.ObjectToCharSequence("Confirmación"),"Si","Cancelar","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(_c1,(Bitmap)(Common.Null)));
// Suspends until the dialog closes; resuming in state 13 puts the dialog's response in result[0].
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 13;
return;
case 13:
this.state = 6;
_result = (Integer) result[0];
if (true) break;

case 6:
this.state = 11;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
app._webapiregister(ba,parent,"Generando el Certificado...");
// The account and credit keys come from the tags set by the two itemselected handlers. An empty
// tag here would mean no selection event fired. The two date arguments are fixed.
app._webapirequest05(ba,"SolicitudCertificado","CC",BA.ObjectToString(parent._cuentasdebito._getbase().getTag()),BA.ObjectToString(parent._creditos._getbase().getTag()),"2022-01-01","2022-01-01");
 if (true) break;

case 10:
this.state = 11;
// Cancel closes the page outright instead of going back through goback.
parent._pages._closecurrent();
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = -1;
if (true) break;
            }
        }
    
}
}
public String  _creditos_itemselected(int _index) throws Exception{
// The key is kept in the tag for _cmdok_click. OK stays hidden until the account list arrives
// (response case 10), so a request can't be sent with stale accounts.
_creditos._getbase().setTag(_creditos._getdropdownselectedkey());
_cmdok._setvisible(Common.False);
app._webapirequest01(ba,"SolicitudCertificadoDatos","CC");
app._webapirequest00(ba,"CuentasAhorrosLiquidas");
return "";
}
public String  _cuentasdebito_itemselected(int _index) throws Exception{
_cuentasdebito._getbase().setTag(_cuentasdebito._getdropdownselectedkey());
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Call only after _b4xpage_created. The label and the account dropdown stay hidden until their
 * data arrives; the first request loads the credit operations.
 */
public String  _show(boolean _animate,boolean _gobackenableds,String _tiposolicitud1) throws Exception{
_showbase(_animate,_gobackenableds);
_tiposolicitud = _tiposolicitud1;
_datostarjeta.setVisible(Common.False);
_cuentasdebito._setvisible(Common.False);
app._webapiregister(ba,this,"Leyendo datos ...");
app._webapirequest00(ba,"CuentasCartera");
_actionbar1._settext("Solicitud de Certificado de Crédito");
return "";
}
public String  _showbase(boolean _animated,boolean _gobackenableds) throws Exception{
// Read later by _actionbar1_goback and by the close request.
_gobackenabled = _gobackenableds;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
/**
 * Intentionally empty; its name is the event that WaitFor listens on to resume the suspended subs.
 */
public void  _msgbox_result(int _result) throws Exception{
}
public void  _webapi_response(webapirequest._webapiresponse _resp) throws Exception{
// One state machine runs per reply, so several replies can be handled at once, each with its own
// loop variables.
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_resp);
rsub.resume(ba, null);
}
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(solicitudcertificadocredito parent,webapirequest._webapiresponse _resp) {
this.parent = parent;
this._resp = _resp;
}
solicitudcertificadocredito parent;
webapirequest._webapiresponse _resp;
dtocuentadeahorros _item2 = null;
BA.IterableList group9;
int index9;
int groupLen9;
dtocartera _item3 = null;
BA.IterableList group15;
int index15;
int groupLen15;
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
if (true) break;

case 1:
this.state = 30;
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 29;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// Routes are matched by prefix, in this order
this.state = 27;
if (_resp.Route.startsWith("CooperNET/CuentasAhorrosLiquidas")) {
this.state = 6;
} else if (_resp.Route.startsWith("CooperNET/SolicitudCertificadoDatos")) {
this.state = 12;
} else if (_resp.Route.startsWith("CooperNET/CuentasCartera")) {
this.state = 14;
} else if (_resp.Route.startsWith("CooperNET/SolicitudCertificado")) {
this.state = 26;
}
// A successful reply on an unlisted route jumps to state 27 and does nothing.
if (true) break;

case 6:
this.state = 7;
// Rebuilds the dropdown: placeholder key "" at index 0, then one item per account keyed by
// nro_cuenta.
parent._listacuentas = jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoCuentaDeAhorros");
parent._cuentasdebito._dropdownclear();
parent._cuentasdebito._dropdownadditem2("","-- Elija una cuenta --");
 if (true) break;

case 7:
this.state = 10;
group9 = parent._listacuentas;
index9 = 0;
groupLen9 = group9.getSize();
this.state = 31;
if (true) break;

case 31:
this.state = 10;
if (index9 < groupLen9) {
this.state = 9;
}
if (true) break;

case 9:
this.state = 32;
_item2 = (dtocuentadeahorros)(group9.Get(index9));
// The balance has at least 1 integer digit, exactly 2 decimals and grouping, e.g. 1234.5 becomes
// "1,234.50" under a comma-grouping locale.
parent._cuentasdebito._dropdownadditem2(_item2._nro_cuenta,_item2._nro_cuenta+" - "+_item2._cuenta+" ($ "+Common.NumberFormat2(_item2._saldo_disponible,(int) (1),(int) (2),(int) (2),Common.True)+")");
 if (true) break;

case 32:
this.state = 31;
index9++;
if (true) break;

case 10:
this.state = 27;
// Reset to the placeholder, so the user must make an explicit choice before OK passes validation.
parent._cuentasdebito._setdropdownselectedidx((int) (0));
parent._cuentasdebito._setvisible(Common.True);
parent._cmdok._setvisible(Common.True);
 if (true) break;

case 12:
this.state = 27;
parent._descripcionservicios = (dtoservicioscertificados)(jsonutils._json2object(ba,_resp.ResponseString,"dtoServiciosCertificados"));
// The first setText replaces any earlier text. The second appends the price, so selecting another
// credit does not pile up old messages.
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._descripcionservicios._mensajeenvio+"\n"));
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._datostarjeta.getText()+".El documento tiene un valor de: \t"+parent._descripcionservicios._valor+"\n"));
parent._datostarjeta.setVisible(Common.True);
 if (true) break;

case 14:
this.state = 15;
parent._listacreditos = jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoCartera");
 if (true) break;

case 15:
this.state = 24;
// An empty list ends the flow: an information dialog, then goback, which closes the page only if
// back is enabled.
if (parent._listacreditos.getSize()>0) { 
this.state = 17;
}else {
this.state = 23;
}if (true) break;

case 17:
this.state = 18;
parent._creditos._dropdownclear();
// Same placeholder layout as the accounts list: empty key first, operations keyed by
// nro_operacion.
parent._creditos._dropdownadditem2("","-- Elija una operación --");
 if (true) break;

case 18:
this.state = 21;
group15 = parent._listacreditos;
index15 = 0;
groupLen15 = group15.getSize();
this.state = 33;
if (true) break;

case 33:
this.state = 21;
if (index15 < groupLen15) {
this.state = 20;
}
if (true) break;

case 20:
this.state = 34;
_item3 = (dtocartera)(group15.Get(index15));
parent._creditos._dropdownadditem2(_item3._nro_operacion,_item3._descripcion);
 if (true) break;

case 34:
this.state = 33;
index15++;
if (true) break;

case 21:
this.state = 24;
// OK is shown here only to let the user pick a credit; _cmdok_click still blocks until an account
// is chosen.
parent._cmdok._setvisible(Common.True);
 if (true) break;

case 23:
this.state = 24;
_q = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("No tiene operaciones de crédito activas"),BA.ObjectToCharSequence("Información"));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 35;
return;
case 35:
this.state = 24;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 24:
this.state = 27;
 if (true) break;

case 26:
this.state = 27;
parent._descripcionservicios = (dtoservicioscertificados)(jsonutils._json2object(ba,_resp.ResponseString,"dtoServiciosCertificados"));
// The server's mensajeenvio is the whole feedback for the submission; after the dialog the page
// goes back.
_q = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._descripcionservicios._mensajeenvio),BA.ObjectToCharSequence(""));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 36;
return;
case 36:
this.state = 27;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 27:
this.state = 30;
 if (true) break;

case 29:
this.state = 30;
// Any failed request, on any route, shows the server's error and then leaves through goback.
_q = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 37;
return;
case 37:
this.state = 30;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 30:
this.state = -1;
if (true) break;
            }
        }
    
}
}
}
