/*
 * Runs a one-time security code page that guards several banking operations, checks the code the
 * user types and then submits the chosen operation to the web API. Each show variant fills the
 * shared fields for its operation: the requester tag, the accounts, the amounts, the generic
 * params and the expected code info. Each one also resets the attempt counter and start time. The
 * OK handler enforces the timeout and the retry limit and compares the typed code. On a match it
 * calls enviar, which picks the request from the requester tag. The server reply comes back
 * through webapi_response, which chooses a receipt page by route prefix. Message boxes and web
 * calls are awaited inside resumable subs, which re-enter resume with the result.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class codeotp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static table of sub names to methods, shared by every instance; it is filled on the first
	 * initialize only, and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xmainpage _pages = null;
	public String _pagelayoutname = "";
	/**
	 * Set from the allowgoback argument in showbase; goback closes the page only when it is true,
	 * and the close request returns it as its answer.
	 */
	public boolean _gobackenabled = false;
	public dtopersonasprodpago _personaproductopago = null;
	public dtoproductopago _prodpago = null;
	public dtoclientecuentatransferencia _datacr = null;
	public dtocuentadeahorros _datadb = null;
	public dtotransferenciaexterna _transferspi = null;
	public dtotransferenciainterna _transferint = null;
	public dtoformpagofacilito _datospago = null;
	public Map _datospagomap = null;
	/**
	 * Generic values whose meaning depends on the show variant: show6 copies them from params 7 to
	 * 11, show3 swaps params 1 and 2, and show4 fixes param2 to a literal.
	 */
	public String _param1 = "";
	public String _param2 = "";
	public String _param3 = "";
	public String _param4 = "";
	public String _param5 = "";
	public List _comprbtrx = null;
	public boolean _esrecarga = false;
	public String _monto = "";
	public String _comision = "";
	public String _motivo = "";
	public String _descripcion = "";
	public String _titular = "";
	public String _email = "";
	public LabelWrapper _lbldestinootp = null;
	public edittextxui _txtotp = null;
	/**
	 * Tag written by each show variant (for example "TRANSFER" or "PAGOSERV"); enviar branches on
	 * it.
	 */
	public String _requiriente = "";
	/**
	 * Holds the expected code, the timeout in seconds, the retry limit, and the phone and email
	 * shown in the label; an _otp of "token" switches to server-side validation.
	 */
	public dtoresponseotp _otpinfo = null;
	/**
	 * Reset to 0 by every show variant and raised on every OK click before any check, so the first
	 * click counts as attempt 1.
	 */
	public int _intentos = 0;
	/**
	 * Tick count taken when the page is shown; the OK handler measures elapsed seconds from it.
	 */
	public long _horaini = 0L;
	/**
	 * Only when this is true does BloquarCooperNet send the blocking request; show4 sets it false,
	 * so that flow goes straight to the error message.
	 */
	public boolean _lockable = false;
	public Object _context = null;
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
	 * Creates the BA once per instance and loads the sub table once per class. It then runs
	 * class_globals, by reflection in shell mode or by raising the event otherwise.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.codeotp");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", com.syvinia.imbabura.codeotp.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored before dispatch so called subs can read it; only the two listed
		// names are handled, and any other name returns SubNotFound.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
			return _b4xpage_created((B4XViewWrapper) args[(int) 0]);
		if (BA.fastSubCompare(sub, "SHOW"))
			return _show(((Boolean) args[(int) 0]).booleanValue(), ((Boolean) args[(int) 1]).booleanValue(), (Object[]) args[(int) 2]);
		return BA.SubDelegator.SubNotFound;
	}

/**
 * The keyboard is hidden even when go-back is disabled; the page closes only if _gobackenabled is
 * true.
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
 * Made resumable so the page framework can await the answer; it runs goback and then returns
 * _gobackenabled, so a close is allowed only when go-back is enabled.
 */
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.codeotp parent) {
this.parent = parent;
}
com.syvinia.imbabura.codeotp parent;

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
Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;
}
}
}
}
/**
 * The layout name is the page id with "b4i_" removed, so an id "b4i_codeotp" loads layout
 * "codeotp".
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_pages = b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * Sends the blocking request when _lockable is set. On success it shows the message titled as a
 * blocked user, then closes the session and the app. If the page is not lockable or the request
 * fails, it shows the message with a retry hint and goes back.
 */
public void  _bloquarcoopernet(String _mensaje,String _id_motivo) throws Exception{
ResumableSub_BloquarCooperNet rsub = new ResumableSub_BloquarCooperNet(this,_mensaje,_id_motivo);
rsub.resume(ba, null);
}
public static class ResumableSub_BloquarCooperNet extends BA.ResumableSub {
public ResumableSub_BloquarCooperNet(com.syvinia.imbabura.codeotp parent,String _mensaje,String _id_motivo) {
this.parent = parent;
this._mensaje = _mensaje;
this._id_motivo = _id_motivo;
}
com.syvinia.imbabura.codeotp parent;
String _mensaje;
String _id_motivo;
com.syvinia.imbabura.webapirequest._webapiresponse _response = null;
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
// State 8 is the error path, reached when the page is not lockable or when the request did not
// succeed.
this.state = 8;
if (parent._lockable) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._app._webapiregister(ba,parent,"Procesando datos ...");
// The reason id goes to the server as given; the wait below resumes in state 9 with the response
// object.
parent._app._webapirequest01(ba,"BloquearCooperWeb",_id_motivo);
Common.WaitFor("webapi_response", ba, this, null);
this.state = 9;
return;

case 9:
this.state = 4;
_response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
break;

case 4:
this.state = 7;
if (_response.Success) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_mensaje),BA.ObjectToCharSequence("Usuario bloqueado"));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 10;
return;

case 10:
this.state = 7;
_result = (Integer) result[0];
// Returns directly, so after a successful block the error message in state 8 is never shown.
parent._pages._closesessionandapp();
return;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
// The same text is reused with a "try later" suffix under an error title.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_mensaje+", intenta mas tarde"),BA.ObjectToCharSequence("Error"));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 11;
return;

case 11:
this.state = -1;
_result = (Integer) result[0];
// After the error message is dismissed the page goes back, which closes it only if go-back is
// enabled.
parent._actionbar1_goback();
break;

}
}
}
}
/**
 * Resets every field to an empty default; innerInitialize runs it once before any show variant
 * fills the values.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_personaproductopago = new dtopersonasprodpago();
_prodpago = new dtoproductopago();
_datacr = new dtoclientecuentatransferencia();
_datadb = new dtocuentadeahorros();
_transferspi = new dtotransferenciaexterna();
_transferint = new dtotransferenciainterna();
_datospago = new dtoformpagofacilito();
_datospagomap = new Map();
_param1 = "";
_param2 = "";
_param3 = "";
_param4 = "";
_param5 = "";
_comprbtrx = new List();
_esrecarga = false;
_monto = "";
_comision = "";
_motivo = "";
_descripcion = "";
_titular = "";
_email = "";
_lbldestinootp = new LabelWrapper();
_txtotp = new edittextxui();
_requiriente = "";
_otpinfo = new dtoresponseotp();
_intentos = 0;
_horaini = 0L;
_lockable = false;
_context = new Object();
return "";
}
/**
 * Awaits the token check and message boxes without blocking the UI thread; the steps are ordered
 * timeout, token validation, code comparison, retry limit, submit.
 */
public void  _cmdok_click() throws Exception{
ResumableSub_cmdOk_Click rsub = new ResumableSub_cmdOk_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_cmdOk_Click extends BA.ResumableSub {
public ResumableSub_cmdOk_Click(com.syvinia.imbabura.codeotp parent) {
this.parent = parent;
}
com.syvinia.imbabura.codeotp parent;
long _demora = 0L;
com.syvinia.imbabura.webapirequest._webapiresponse _response = null;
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
parent._pages._hidekeyboard(parent);
// seconds elapsed since the code screen was shown
_demora = (long) ((DateTime.getNow()-parent._horaini)/(double)DateTime.TicksPerDay*24*60*60);
// Counted before the checks, so a click that fails on timeout or on a wrong code still uses up an
// attempt.
parent._intentos = (int) (parent._intentos+1);
break;

case 1:
this.state = 4;
// Elapsed ticks are scaled to seconds, and the long cast drops the fraction: 90,500 ticks give
// 90.5, stored as 90. A timeout of 60 then blocks, while exactly 60 seconds still passes.
if (_demora>parent._otpinfo._timeout) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Returns right after starting the block, so an expired code is never compared or submitted.
parent._bloquarcoopernet("Código de seguridad expirado","28");
return;

case 4:
this.state = 13;
// In token mode the server checks the typed text. On success _otp is overwritten with that text,
// so the comparison in state 13 passes; on failure the error is shown and the sub ends.
if (parent._otpinfo._otp.equals("token")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._app._webapiregister(ba,parent,"Validando Token ...");
parent._app._webapirequest01(ba,"ValidarTokenMutualista",parent._txtotp._gettext());
Common.WaitFor("webapi_response", ba, this, null);
this.state = 23;
return;

case 23:
this.state = 7;
_response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
break;

case 7:
this.state = 12;
if (Common.Not(_response.Success)) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence(""));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 24;
return;

case 24:
this.state = 12;
_result = (Integer) result[0];
// Ends the sub after the message, skipping the code comparison and the submit.
return;

case 11:
this.state = 12;
parent._otpinfo._otp = parent._txtotp._gettext();
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 22;
// Exact, case-sensitive comparison of the typed text against the expected code; an empty box
// matches only an empty expected code.
if ((parent._txtotp._gettext().equals(parent._otpinfo._otp) == false)) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 21;
// With a retry limit of 3, the first two wrong clicks show the incorrect-code message, and the
// third has _intentos 3, not below 3, so it blocks.
if (parent._intentos<parent._otpinfo._maxretries) { 
this.state = 18;
}else {
this.state = 20;
}
break;

case 18:
this.state = 21;
// The message is not awaited; the return ends the sub and leaves the page open for another try.
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Código de seguridad incorrecto"),BA.ObjectToCharSequence("Error"));
return;

case 20:
this.state = 21;
parent._bloquarcoopernet("Excedió el número permitido de intentos","28");
return;

case 21:
this.state = 22;
break;

case 22:
this.state = -1;
// Reached only when the code matched; expiry, token failure and wrong codes all return earlier.
parent._enviar();
break;

}
}
}
}
/**
 * Registers this page to receive the response, then branches on the requester tag. Payment goes
 * through a delayed call to the web API service; a transfer goes out as card payment or external
 * transfer. Every other tag that reaches the final else is sent as an internal transfer.
 */
public String  _enviar() throws Exception{
_app._webapiregister(ba,this,"Procesando datos ...");
if (_requiriente.equals("REGBENEF") || _requiriente.equals("REGSERV")) { 
 }else 
{ if (_requiriente.equals("PAGOSERV")) { 
// CallSubDelayed2 runs FacilitoPago after the current event finishes, passing all payment values,
// the raw map and the payment form.
Common.CallSubDelayed2(ba,_webapi.getObject(),"FacilitoPago",new Object[]{(Object)(_monto),(Object)(_comision),(Object)(_param1),(Object)(_param2),(Object)(_param3),(Object)(_param4),(Object)(_param5),(Object)(_datospagomap.getObject()),(Object)(_datospago)});
 }else if(_requiriente.equals("TRANSFER") && (_datacr._tipo_producto_bancario.equals("TC"))) { 
// Email and mobile number go to the server as one field joined by "|".
_app._webapirequest08(ba,"PagoTarjetaCreditoSPI",_datacr._banco,_datacr._descripcion,_datacr._titular,_datacr._email+"|"+_datacr._telefono_movil,_datadb._nro_cuenta,_datacr._cuenta_banco,_monto,_motivo);
 }else if(_requiriente.equals("TRANSFER") && utils._hasdata(ba,_datacr._id_banco)) { 
_app._webapirequest09(ba,"TransferenciaExternaSPI",_datacr._banco,_datacr._descripcion,_datacr._titular,_datacr._email+"|"+_datacr._telefono_movil,_datadb._nro_cuenta,_datacr._cuenta_banco,_datacr._tipo_producto_bancario,_monto,_motivo);
 }else {
_app._webapirequest07(ba,"TransferenciaInterna",_datacr._descripcion,_datacr._titular,_datacr._email+"|"+_datacr._telefono_movil,_datadb._nro_cuenta,_datacr._cuenta_banco,_monto,_motivo);
 }}
;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Params layout: 0 debit account, 1 destination account, 2 amount, 3 reason, 4 code info; the page
 * is shown first and the fields are filled afterwards.
 */
public String  _show(boolean _animate,boolean _allowgoback,Object[] _params) throws Exception{
_showbase(_animate,_allowgoback);
_requiriente = "TRANSFER";
_lockable = true;
_datadb = (dtocuentadeahorros) _params[(int) (0)];
_datacr = (dtoclientecuentatransferencia) _params[(int) (1)];
_otpinfo = (dtoresponseotp) _params[(int) (4)];
_monto = BA.ObjectToString(_params[(int) (2)]);
_motivo = BA.ObjectToString(_params[(int) (3)]);
_horaini = DateTime.getNow();
_intentos = (int) (0);
// In token mode the label tells the user to read the code from a token app; otherwise it shows the
// phone and email the code was sent to.
if (_otpinfo._otp.equals("token")) { 
_lbldestinootp.setText(BA.ObjectToCharSequence("DEBERÁ SER OBTENIDO DE LA APLICACIÓN ENTIDAD EJEMPLO TOKEN"));
 }else {
_lbldestinootp.setText(BA.ObjectToCharSequence("ENVIADO AL NÚMERO "+Common.SmartStringFormatter("",(Object)(_otpinfo._telefono))+" Y/O AL CORREO ELECTRÓNICO "+Common.SmartStringFormatter("",(Object)(_otpinfo._email))));
 };
return "";
}
/**
 * Params layout: 0 recharge flag, 1 payment form, 2 raw map, 3 amount, 4 commission, 5 to 9
 * generic params, 10 code info. The debit account comes from the form, and the reason is built
 * from the product name.
 */
public String  _show2(boolean _animate,boolean _allowgoback,Object[] _params) throws Exception{
_showbase(_animate,_allowgoback);
_requiriente = "PAGOSERV";
_lockable = true;
_esrecarga = BA.ObjectToBoolean(_params[(int) (0)]);
_datospago = (dtoformpagofacilito) _params[(int) (1)];
// The raw MyMap is wrapped so it can be read through the Map wrapper and later passed on with
// getObject.
_datospagomap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_params[(int) (2)]));
_datadb = _datospago._cuentadebito;
_datacr = (dtoclientecuentatransferencia) (Common.Null);
_otpinfo = (dtoresponseotp) _params[(int) (10)];
_monto = BA.ObjectToString(_params[(int) (3)]);
_comision = BA.ObjectToString(_params[(int) (4)]);
_param1 = BA.ObjectToString(_params[(int) (5)]);
_param2 = BA.ObjectToString(_params[(int) (6)]);
_param3 = BA.ObjectToString(_params[(int) (7)]);
_param4 = BA.ObjectToString(_params[(int) (8)]);
_param5 = BA.ObjectToString(_params[(int) (9)]);
_motivo = "PAGO SERVICIO"+" "+_datospago._productopago._producto;
_horaini = DateTime.getNow();
_intentos = (int) (0);
if (_otpinfo._otp.equals("token")) { 
_lbldestinootp.setText(BA.ObjectToCharSequence("DEBERÁ SER OBTENIDO DE LA APLICACIÓN ENTIDAD EJEMPLO TOKEN"));
 }else {
_lbldestinootp.setText(BA.ObjectToCharSequence("ENVIADO AL NÚMERO "+Common.SmartStringFormatter("",(Object)(_otpinfo._telefono))+" Y/O AL CORREO ELECTRÓNICO "+Common.SmartStringFormatter("",(Object)(_otpinfo._email))));
 };
return "";
}
/**
 * Takes the code info from params 0, and note that params 2 goes to _param1 while params 1 goes to
 * _param2; the amounts are fixed at "0".
 */
public String  _show3(boolean _animate,boolean _allowgoback,Object[] _params) throws Exception{
_showbase(_animate,_allowgoback);
_requiriente = "BLOQUEOTD";
_lockable = true;
_esrecarga = false;
_datospago = (dtoformpagofacilito) (Common.Null);
_datospagomap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (Common.Null));
_datadb = (dtocuentadeahorros) (Common.Null);
_datacr = (dtoclientecuentatransferencia) (Common.Null);
_otpinfo = (dtoresponseotp) _params[(int) (0)];
_monto = BA.NumberToString(0);
_comision = BA.NumberToString(0);
_param1 = BA.ObjectToString(_params[(int) (2)]);
_param2 = BA.ObjectToString(_params[(int) (1)]);
_param3 = "";
_param4 = "";
_param5 = "";
_horaini = DateTime.getNow();
_intentos = (int) (0);
if (_otpinfo._otp.equals("token")) { 
_lbldestinootp.setText(BA.ObjectToCharSequence("DEBERÁ SER OBTENIDO DE LA APLICACIÓN ENTIDAD EJEMPLO TOKEN"));
 }else {
_lbldestinootp.setText(BA.ObjectToCharSequence("ENVIADO AL NÚMERO "+Common.SmartStringFormatter("",(Object)(_otpinfo._telefono))+" Y/O AL CORREO ELECTRÓNICO "+Common.SmartStringFormatter("",(Object)(_otpinfo._email))));
 };
return "";
}
/**
 * Leaves _lockable false, so a timeout or too many wrong codes here only shows the error message
 * and goes back, without a server call.
 */
public String  _show4(boolean _animate,boolean _allowgoback,Object[] _params) throws Exception{
_showbase(_animate,_allowgoback);
_requiriente = "BLOQUEOCOOPERNET";
_lockable = false;
_esrecarga = false;
_datospago = (dtoformpagofacilito) (Common.Null);
_datospagomap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (Common.Null));
_datadb = (dtocuentadeahorros) (Common.Null);
_datacr = (dtoclientecuentatransferencia) (Common.Null);
_otpinfo = (dtoresponseotp) _params[(int) (0)];
_monto = BA.NumberToString(0);
_comision = BA.NumberToString(0);
_param1 = BA.ObjectToString(_params[(int) (1)]);
_param2 = "BLOQ.COPERNET";
_param3 = "";
_param4 = "";
_param5 = "";
_horaini = DateTime.getNow();
_intentos = (int) (0);
if (_otpinfo._otp.equals("token")) { 
_lbldestinootp.setText(BA.ObjectToCharSequence("DEBERÁ SER OBTENIDO DE LA APLICACIÓN ENTIDAD EJEMPLO TOKEN"));
 }else {
_lbldestinootp.setText(BA.ObjectToCharSequence("ENVIADO AL NÚMERO "+Common.SmartStringFormatter("",(Object)(_otpinfo._telefono))+" Y/O AL CORREO ELECTRÓNICO "+Common.SmartStringFormatter("",(Object)(_otpinfo._email))));
 };
return "";
}
/**
 * Params 3 is stored both as the destination account and as _context; the code info is at index 0.
 */
public String  _show5(boolean _animate,boolean _allowgoback,Object[] _params) throws Exception{
_showbase(_animate,_allowgoback);
_requiriente = "REGBENEF";
_lockable = true;
_esrecarga = false;
_datospago = (dtoformpagofacilito) (Common.Null);
_datospagomap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (Common.Null));
_datadb = (dtocuentadeahorros) (Common.Null);
_datacr = (dtoclientecuentatransferencia) _params[(int) (3)];
_otpinfo = (dtoresponseotp) _params[(int) (0)];
_monto = BA.NumberToString(0);
_comision = BA.NumberToString(0);
_param1 = BA.ObjectToString(_params[(int) (1)]);
_param2 = "";
_param3 = "";
_param4 = "";
_param5 = "";
_horaini = DateTime.getNow();
_intentos = (int) (0);
_context = _params[(int) (3)];
if (_otpinfo._otp.equals("token")) { 
_lbldestinootp.setText(BA.ObjectToCharSequence("DEBERÁ SER OBTENIDO DE LA APLICACIÓN ENTIDAD EJEMPLO TOKEN"));
 }else {
_lbldestinootp.setText(BA.ObjectToCharSequence("ENVIADO AL NÚMERO "+Common.SmartStringFormatter("",(Object)(_otpinfo._telefono))+" Y/O AL CORREO ELECTRÓNICO "+Common.SmartStringFormatter("",(Object)(_otpinfo._email))));
 };
return "";
}
/**
 * Params layout: 0 code info, 1 reason, 2 person, 3 product, 4 to 6 description, holder and email,
 * 7 to 11 generic params, 12 context.
 */
public String  _show6(boolean _animate,boolean _allowgoback,Object[] _params) throws Exception{
_showbase(_animate,_allowgoback);
_requiriente = "REGSERV";
_lockable = true;
_esrecarga = false;
_datospago = (dtoformpagofacilito) (Common.Null);
_datospagomap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (Common.Null));
_datadb = (dtocuentadeahorros) (Common.Null);
_datacr = (dtoclientecuentatransferencia) (Common.Null);
_otpinfo = (dtoresponseotp) _params[(int) (0)];
_monto = BA.NumberToString(0);
_comision = BA.NumberToString(0);
_motivo = BA.ObjectToString(_params[(int) (1)]);
_param1 = BA.ObjectToString(_params[(int) (7)]);
_param2 = BA.ObjectToString(_params[(int) (8)]);
_param3 = BA.ObjectToString(_params[(int) (9)]);
_param4 = BA.ObjectToString(_params[(int) (10)]);
_param5 = BA.ObjectToString(_params[(int) (11)]);
_horaini = DateTime.getNow();
_intentos = (int) (0);
_context = _params[(int) (12)];
_personaproductopago = (dtopersonasprodpago) _params[(int) (2)];
_prodpago = (dtoproductopago) _params[(int) (3)];
_descripcion = BA.ObjectToString(_params[(int) (4)]);
_titular = BA.ObjectToString(_params[(int) (5)]);
_email = BA.ObjectToString(_params[(int) (6)]);
if (_otpinfo._otp.equals("token")) { 
_lbldestinootp.setText(BA.ObjectToCharSequence("DEBERÁ SER OBTENIDO DE LA APLICACIÓN ENTIDAD EJEMPLO TOKEN"));
 }else {
_lbldestinootp.setText(BA.ObjectToCharSequence("ENVIADO AL NÚMERO "+Common.SmartStringFormatter("",(Object)(_otpinfo._telefono))+" Y/O AL CORREO ELECTRÓNICO "+Common.SmartStringFormatter("",(Object)(_otpinfo._email))));
 };
return "";
}
/**
 * _gobackenabled is set before the page is shown, so a back action during the show already sees
 * the right value.
 */
public String  _showbase(boolean _animate,boolean _allowgoback) throws Exception{
_gobackenabled = _allowgoback;
_pages._showpage(_animate,_pagelayoutname,_root);
return "";
}
/**
 * On success, newlines in the body become spaces before parsing, and the route prefix picks the
 * receipt. A "Servicio no disponible" error adds a hint to check balances; any other failure shows
 * the error. Both error messages are followed by a go-back.
 */
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _response) throws Exception{
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_response);
rsub.resume(ba, null);
}
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(com.syvinia.imbabura.codeotp parent,com.syvinia.imbabura.webapirequest._webapiresponse _response) {
this.parent = parent;
this._response = _response;
}
com.syvinia.imbabura.codeotp parent;
com.syvinia.imbabura.webapirequest._webapiresponse _response;
int _sec = 0;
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
_sec = 0;
break;

case 1:
this.state = 36;
if (_response.Success) { 
this.state = 3;
}else if (_response.ErrorMessage.contains("Servicio no disponible")) { 
this.state = 33;
}else {
this.state = 35;
}
break;

case 3:
this.state = 4;
_response.ResponseString = _response.ResponseString.replace("\n"," ");
break;

case 4:
this.state = 31;
// Order matters: "FacilitoPagoRecarga" is tested before "FacilitoPago", which is its prefix, so
// recharges are not treated as plain payments. Unmatched routes fall to external-transfer parsing.
if (_response.Route.startsWith("CooperNET/TransferenciaInterna")) { 
this.state = 6;
}else if(_response.Route.startsWith("CooperNET/FacilitoPagoRecarga")) { 
this.state = 12;
}else if(_response.Route.startsWith("CooperNET/FacilitoPago")) { 
this.state = 18;
}else if(_response.Route.startsWith("CooperNET/ValidarTokenSyvinia")) { 
this.state = 24;
}else {
this.state = 26;
}
break;

case 6:
this.state = 7;
// The internal transfer reply is parsed from JSON, and its _ssn becomes the sequence number passed
// to the receipt.
parent._transferint = (dtotransferenciainterna) parent._jsonutils._json2object(ba,_response.ResponseString,"dtoTransferenciaInterna");
_sec = parent._transferint._ssn;
break;

case 7:
this.state = 10;
// The receipt page is initialized and added to the page manager only the first time; later replies
// reuse it.
if (Common.Not(parent._pages._pagecomprobantetransferencia.IsInitialized())) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent._pages._pagecomprobantetransferencia._initialize(ba);
parent._pages._add(parent._pages._pagecomprobantetransferencia);
break;

case 10:
this.state = 31;
parent._pages._pagecomprobantetransferencia._show(true,false,new Object[]{(Object)(parent._datadb),(Object)(parent._datacr),(Object)(parent._monto),(Object)(parent._motivo),(Object)(_sec)});
break;

case 12:
this.state = 13;
// Recharge and payment replies are parsed as a list of receipt entries, which show3 receives as
// its raw list object.
parent._comprbtrx = parent._jsonutils._json2objectlist(ba,_response.ResponseString,"dtoComprobanteTransaccion");
break;

case 13:
this.state = 16;
if (Common.Not(parent._pages._pagecomprobantetransferencia.IsInitialized())) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
parent._pages._pagecomprobantetransferencia._initialize(ba);
parent._pages._add(parent._pages._pagecomprobantetransferencia);
break;

case 16:
this.state = 31;
parent._pages._pagecomprobantetransferencia._show3(true,false,new Object[]{(Object)(parent._datospago),(Object)(parent._comprbtrx.getObject()),(Object)(parent._monto),(Object)(parent._motivo)});
break;

case 18:
this.state = 19;
parent._comprbtrx = parent._jsonutils._json2objectlist(ba,_response.ResponseString,"dtoComprobanteTransaccion");
break;

case 19:
this.state = 22;
if (Common.Not(parent._pages._pagecomprobantetransferencia.IsInitialized())) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
parent._pages._pagecomprobantetransferencia._initialize(ba);
parent._pages._add(parent._pages._pagecomprobantetransferencia);
break;

case 22:
this.state = 31;
parent._pages._pagecomprobantetransferencia._show3(true,false,new Object[]{(Object)(parent._datospago),(Object)(parent._comprbtrx.getObject()),(Object)(parent._monto),(Object)(parent._motivo)});
break;

case 24:
this.state = 31;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error"));
break;

case 26:
this.state = 27;
// The external transfer reply supplies _sec, which fills the same receipt slot that _ssn fills for
// internal transfers.
parent._transferspi = (dtotransferenciaexterna) parent._jsonutils._json2object(ba,_response.ResponseString,"dtoTransferenciaExterna");
_sec = parent._transferspi._sec;
break;

case 27:
this.state = 30;
if (Common.Not(parent._pages._pagecomprobantetransferencia.IsInitialized())) { 
this.state = 29;
}
break;

case 29:
this.state = 30;
parent._pages._pagecomprobantetransferencia._initialize(ba);
parent._pages._add(parent._pages._pagecomprobantetransferencia);
break;

case 30:
this.state = 31;
parent._pages._pagecomprobantetransferencia._show(true,false,new Object[]{(Object)(parent._datadb),(Object)(parent._datacr),(Object)(parent._monto),(Object)(parent._motivo),(Object)(_sec)});
break;

case 31:
this.state = 36;
break;

case 33:
this.state = 36;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage+"\nRevisa tus saldos"),BA.ObjectToCharSequence("Error"));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 37;
return;

case 35:
this.state = 36;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error"));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 38;
return;

case 36:
this.state = -1;
break;

case 37:
this.state = 36;
_result = (Integer) result[0];
// Goes back only after the user dismisses the error, so the message is never cut off by the page
// closing.
parent._actionbar1_goback();
break;

case 38:
this.state = 36;
_result = (Integer) result[0];
parent._actionbar1_goback();
break;

}
}
}
}
public String  _launchapp(String _s) throws Exception{
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
}
