/*
 * Runs the page where the user requests an account-statement certificate. _show hides every input,
 * registers the page for web responses and asks for the savings accounts. Each response comes back
 * through _webapi_response: the account list fills the dropdown, choosing an account asks for the
 * certificate details, and the details response reveals the text, the date fields and the OK
 * button. _cmdok_click confirms and sends the selected account, which is kept in the dropdown's
 * base Tag, with both dates. _b4xpage_created must run before _show, because _show uses _root and
 * _pagelayoutname, which it sets.
 */
package com.syvinia.imbabura;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class solicitudcertificadoestadocuenta extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static, so every instance shares it. The first instance's innerInitialize fills it by
	 * reflection and later instances pass it to their BA.
	 */
	private static HashMap<String, Method> htSubs;

	public Common __c = null;

	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xmainpage _pages = null;
	public String _pagelayoutname = "";
	/**
	 * Set only by _showbase. It decides whether _actionbar1_goback closes the page and what the
	 * close request returns.
	 */
	public boolean _gobackenabled = false;
	public actionbar _actionbar1 = null;
	public buttonxui _cmdok = null;
	/**
	 * Holds the dtocuentadeahorros items parsed from the account response. The dropdown lists them
	 * after one placeholder, so item i of this list is dropdown index i+1.
	 */
	public List _listacuentas = null;
	/**
	 * Replaced by two responses: the details response, whose text and price fill _datostarjeta,
	 * and the final response, whose message is shown before going back.
	 */
	public dtoservicioscertificados _descripcionservicios = null;
	public String _valorcertificado = "";
	public b4xdatetemplate _datetemplate = null;
	public b4xdialog _dialog = null;
	public LabelWrapper _datostarjeta = null;
	public edittextxui _cuentasdebito = null;
	public String _datoscertificad = "";
	public String _tiposolicitud = "";
	public edittextxui _txtfechaini = null;
	public edittextxui _txtfechafin = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public app _app = null;
	public com.syvinia.imbabura.config _config = null;
	public crypto _crypto = null;
	public jsonutils _jsonutils = null;
	public com.syvinia.imbabura.utils _utils = null;
	public webapi _webapi = null;
	public com.syvinia.imbabura.b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Creates the BA only once per instance. The first instance to get here also loads the shared
	 * sub table. class_globals then runs either by direct reflection in shell mode or as a raised
	 * event, so every field gets a new empty wrapper.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.solicitudcertificadoestadocuenta");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", solicitudcertificadoestadocuenta.class).invoke(this, new Object[] {null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * The keyboard is hidden even when going back is disabled, so a tap on back with navigation
	 * locked only dismisses the keyboard.
	 */
	public String _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) {
_pages._closecurrent();}
return "";
}
public String _b4xpage_appear() throws Exception{
// Runs each time the page appears, giving the main page this page and its root view.
_pages._loadwidgets(this,_root);
return "";
}
/**
 * State 0 has no WaitFor, so the first resume call runs to the end and sets the result before the
 * wrapper is returned.
 */
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.solicitudcertificadoestadocuenta parent) {
this.parent = parent;
}
com.syvinia.imbabura.solicitudcertificadoestadocuenta parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent._actionbar1_goback();
// the page may only close when going back is enabled
Common.ReturnFromResumableSub(this, parent._gobackenabled);
return;

            }
        }
    }
}
public String  _b4xpage_created (anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
// _pages must be assigned here, because _showbase and the go-back logic call through it.
_pages = b4xpages._mainpage(ba);
 
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba, this);
 // Only the view loaded here drops the "b4i_" prefix; for example an id "b4i_page" loads layout
 // "page". _pagelayoutname keeps the full id and is what _showbase passes to _showpage.
 _root.LoadLayout(_pagelayoutname.replace("b4i_",""), ba);
return "";
}
public String _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_actionbar1 = new actionbar();
_cmdok = new buttonxui();
_listacuentas = new List();
_descripcionservicios = new dtoservicioscertificados();
_valorcertificado = "";
_datetemplate = new b4xdatetemplate();
_dialog = new b4xdialog();
_datostarjeta = new LabelWrapper();
_cuentasdebito = new edittextxui();
_datoscertificad = "";
_tiposolicitud = "";
_txtfechaini = new edittextxui();
_txtfechafin = new edittextxui();
return "";
}
/**
 * Starts the resumable flow. It runs up to the first WaitFor and then returns to the caller.
 */
public void _cmdok_click() throws Exception{
ResumableSub_cmdOk_Click rsub = new ResumableSub_cmdOk_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_cmdOk_Click extends BA.ResumableSub {
public ResumableSub_cmdOk_Click(com.syvinia.imbabura.solicitudcertificadoestadocuenta parent) {
this.parent = parent;
}
com.syvinia.imbabura.solicitudcertificadoestadocuenta parent;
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
// OK is hidden at the start. Only the missing-account branch shows it again, so after confirming
// or cancelling it stays hidden.
parent._cmdok._setvisible(anywheresoftware.b4a.keywords.Common.False);
parent._pages._hidekeyboard(parent);
 if (true) break;

case 1:
this.state = 12;
// Index 0 is the "-- Elija una cuenta --" placeholder that the account response always adds first,
// so 0 means no real account is chosen.
if (parent._cuentasdebito._getdropdownselectedidx()==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Debe elegir una Cuenta "),BA.ObjectToCharSequence("Error:"));
parent._cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
_q = B4XViewWrapper.XUI.Msgbox2Async(ba,BA.ObjectToCharSequence("¿Esta seguro generar un certificado de ?"),BA.ObjectToCharSequence("Confirmación"),"Si","Cancelar","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
// WaitFor suspends here. Setting state 13 before returning makes the next resume, carrying the
// dialog result, continue at case 13.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 13;
return;
case 13:
this.state = 6;
_result = (Integer) result[0];
;
 if (true) break;

case 6:
this.state = 11;
// -1 is the positive dialog response
if (_result==-1) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
app._webapiregister(ba,parent,"Generando el Certificado...");
Common.LogImpl("060162063",parent._txtfechaini._gettext(),0);
Common.LogImpl("060162064",parent._txtfechafin._gettext(),0);
// The account number comes from the Tag that _cuentasdebito_itemselected stored. The dates are
// sent as text, exactly as the fields hold them.
app._webapirequest05(ba,"SolicitudCertificado","EC",BA.ObjectToString(parent._cuentasdebito._getbase().getTag()),"",parent._txtfechaini._gettext(),parent._txtfechafin._gettext());
 if (true) break;

case 10:
this.state = 11;
// Any answer other than the positive one, including Cancel, closes the page.
parent._pages._closecurrent();
 if (true) break;

case 11:
this.state = 12;
;
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String _cuentasdebito_itemselected(int index) throws Exception{
// Copies the selected key (the account number, or the placeholder's key) into the Tag, where
// _cmdok_click reads it later.
_cuentasdebito._getbase().setTag(_cuentasdebito._getdropdownselectedkey());
// Runs for every selection, including index 0. The response re-parses _descripcionservicios and
// reveals the dates and OK.
app._webapirequest01(ba,"SolicitudCertificadoDatos","EC");
return "";
}
public String  _initialize (anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * The widgets are hidden before the accounts request so that the response handlers can reveal them
 * step by step. The page is registered before the request is sent so that the response comes back
 * to this page.
 */
public String  _show(boolean _animated,boolean _gobackenabled1,String _tiposolicitud1) throws Exception{
_showbase(_animated,_gobackenabled1);
_tiposolicitud = _tiposolicitud1;
_datostarjeta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cuentasdebito._setvisible(anywheresoftware.b4a.keywords.Common.False);
_txtfechafin._setvisible(anywheresoftware.b4a.keywords.Common.False);
_txtfechaini._setvisible(anywheresoftware.b4a.keywords.Common.False);
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.False);
_app._webapiregister(ba,(Object)(this),"Leyendo datos ...");
app._webapirequest00(ba,"CuentasAhorrosLiquidas");
_txtfechafin._setvisible(anywheresoftware.b4a.keywords.Common.False);
_txtfechafin._setvisible(anywheresoftware.b4a.keywords.Common.False);
// The date dialog is bound to _root, which only exists after _b4xpage_created. The txtFecha click
// flows reuse this one dialog and template.
_dialog._initialize(ba,_root);
_dialog._close(0);
_dialog._title = "Elija una fecha";
_dialog._titlebarcolor /*int*/  = _xui.Color_RGB((int) (0),(int) (24),(int) (101));
_dialog._titlebartextcolor /*int*/  = _xui.Color_White;
_dialog._backgroundcolor /*int*/  = _xui.Color_RGB((int) (21),(int) (65),(int) (135));
_dialog._borderwidth /*int*/  = (int) (0);
_dialog._bordercornersradius /*int*/  = (int) (20);
_dialog._bodytextcolor /*int*/  = _xui.Color_White;
_dialog._buttonscolor /*int*/  = _xui.Color_White;
_dialog._buttonstextcolor /*int*/  = _xui.Color_RGB((int) (0),(int) (24),(int) (101));
_dialog._buttonstextcolordisabled /*int*/  = -12303292;
_dialog._overlaycolor /*int*/  = (int) (0x77ffffff);
_datetemplate._initialize(ba);
// The picker allows years 2000 to 2030.
_datetemplate._minyear /*int*/  = (int) (2000);
_datetemplate._maxyear /*int*/  = (int) (2030);
// DateTime.Add(now, 0, 0, -29) moves back 29 days. If today is the 30th of a month, the start is
// the 1st, so the default range spans 30 calendar days, both ends included.
_txtfechaini._settext(utils._strdate(ba,DateTime.Add(DateTime.getNow(),(int) (0),(int) (0),(int) (-29))));
_txtfechafin._settext(utils._strdate(ba,DateTime.getNow()));
return "";
}
public String  _showbase(boolean _animated,boolean _gobackenabled1) throws Exception{
// Stored before showing the page, so back and close requests are gated from the first frame.
_gobackenabled = _gobackenabled1;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
public void _txtfechafin_click() throws Exception{
ResumableSub_txtFechaFin_Click rsub = new ResumableSub_txtFechaFin_Click(this);
rsub.resume(ba, null);
}
/**
 * Starts the picker at the field's date if the field parses as yyyy-MM-dd, otherwise at today. It
 * writes the field only on the positive result, so Cancel leaves the text unchanged.
 */
public static class ResumableSub_txtFechaFin_Click extends BA.ResumableSub {
public ResumableSub_txtFechaFin_Click(com.syvinia.imbabura.solicitudcertificadoestadocuenta parent) {
this.parent = parent;
}
com.syvinia.imbabura.solicitudcertificadoestadocuenta parent;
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
this.state = 6;
if (utils._isdate(ba,parent._txtfechafin._gettext(),"yyyy-MM-dd")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._datetemplate._setdate(utils._date(ba,parent._txtfechafin._gettext()));
 if (true) break;

case 5:
this.state = 6;
parent._datetemplate._setdate(DateTime.getNow());
 if (true) break;

case 6:
this.state = 7;
// State 11 is set after WaitFor so that resuming with the dialog's result continues at case 11.
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._datetemplate,"","","Cancelar"));
this.state = 11;
return;
case 11:
this.state = 7;
_result = (Integer) result[0];
;
if (true) break;

case 7:
this.state = 10;
// -1 is the positive dialog response
if (_result==-1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// DateTime.Date formats with the app's current date format. The next click reads the text back as
// a date only if that format matches yyyy-MM-dd; otherwise the picker starts at today.
parent._txtfechafin._settext(DateTime.Date(parent._datetemplate._getdate()));
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public void _txtfechaini_click() throws Exception{
ResumableSub_txtFechaIni_Click rsub = new ResumableSub_txtFechaIni_Click(this);
rsub.resume(ba, null);
}
/**
 * Same flow as the end-date picker, driving the shared _datetemplate and _dialog, but it reads and
 * writes _txtfechaini.
 */
public static class ResumableSub_txtFechaIni_Click extends BA.ResumableSub {
public ResumableSub_txtFechaIni_Click(com.syvinia.imbabura.solicitudcertificadoestadocuenta parent) {
this.parent = parent;
}
com.syvinia.imbabura.solicitudcertificadoestadocuenta parent;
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
this.state = 6;
if (utils._isdate(ba,parent._txtfechaini._gettext(),"yyyy-MM-dd")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._datetemplate._setdate(utils._date(ba,parent._txtfechaini._gettext()));
 if (true) break;

case 5:
this.state = 6;
parent._datetemplate._setdate(DateTime.getNow());
 if (true) break;

case 6:
this.state = 7;
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._datetemplate,"","","Cancelar"));
this.state = 11;
return;
case 11:
this.state = 7;
_result = (Integer) result[0];
;
if (true) break;

case 7:
this.state = 10;
// -1 is the positive dialog response
if (_result==-1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._txtfechaini._settext(DateTime.Date(parent._datetemplate._getdate()));
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public void  _webapi_response(webapirequest._webapiresponse _resp) throws Exception{
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this, _resp);
rsub.resume(ba, null);
}
/**
 * One state machine serves all three requests. On failure it shows the error and goes back. A
 * successful route that matches none of the three prefixes falls through to the end and does
 * nothing.
 */
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(com.syvinia.imbabura.solicitudcertificadoestadocuenta parent,webapirequest._webapiresponse _resp) {
this.parent = parent;
this._resp = _resp;
}
com.syvinia.imbabura.solicitudcertificadoestadocuenta parent;
webapirequest._webapiresponse _resp;
dtocuentadeahorros _item = null;
Object _q = null;
int _result = 0;
BA.IterableList group;
int groupLen;
int index;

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
this.state = 18;
if (_resp.Success==parent.__c.False) { 
this.state = 17;
}else {
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// dispatch on the route that produced the response
this.state = 15;
// The test order matters: "CooperNET/SolicitudCertificadoDatos" also starts with
// "CooperNET/SolicitudCertificado", so the details route must be tested before the final request
// route, or details would be handled as the finished certificate.
if (_resp.Route.startsWith("CooperNET/CuentasAhorrosLiquidas")) { 
this.state = 6;
}else if (_resp.Route.startsWith("CooperNET/SolicitudCertificadoDatos")) { 
this.state = 12;
}else if (_resp.Route.startsWith("CooperNET/SolicitudCertificado")) { 
this.state = 14;
}
if (true) break;

case 6:
this.state = 7;
parent._listacuentas = jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoCuentaDeAhorros");
// The dropdown is cleared before the placeholder is added, so a repeated response does not
// duplicate entries.
parent._cuentasdebito._dropdownclear();
parent._cuentasdebito._dropdownadditem2("","-- Elija una cuenta --");
if (true) break;

case 7:
this.state = 10;
// The loop's list, length and index are fields on the object, and the loop runs across states 19,
// 9 and 20: test, add, increment.
group = parent._listacuentas;
this.index = 0;
this.groupLen = group.getSize();
this.state = 19;
if (true) break;

case 19:
this.state = 10;
if (this.index < this.groupLen) {
this.state = 9;
_item = (dtocuentadeahorros)group.Get(this.index);
}
if (true) break;

case 20:
this.state = 19;
this.index++;
if (true) break;

case 9:
this.state = 20;
// The key is the account number. NumberFormat2(saldo, 1, 2, 2, True) gives at least 1 integer
// digit, exactly 2 decimals and digit grouping; for example account 123, "Ahorro", 1234.5 becomes
// "123 - Ahorro ($ 1,234.50)".
parent._cuentasdebito._dropdownadditem2(_item._nro_cuenta,_item._nro_cuenta+" - "+_item._cuenta+" ($ "+Common.NumberFormat2(_item._saldo_disponible,(int) (1),(int) (2),(int) (2),parent.__c.True)+")");
 if (true) break;

case 10:
this.state = 15;
// Selects the placeholder before showing the list, so the user starts with no account chosen and
// OK refuses until one is picked.
parent._cuentasdebito._setdropdownselectedidx(0);
parent._cuentasdebito._setvisible(parent.__c.True);
if (true) break;

case 12:
this.state = 15;
parent._descripcionservicios = (dtoservicioscertificados)(jsonutils._json2object(ba,_resp.ResponseString,"dtoServiciosCertificados"));
// The label is built in two steps: the service message plus CRLF, then ".El documento tiene un
// valor de:", a tab, the price and another CRLF appended to that text.
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._descripcionservicios._mensajeenvio+parent.__c.CRLF));
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._datostarjeta.getText()+".El documento tiene un valor de: \t"+parent._descripcionservicios._valor+parent.__c.CRLF));
parent._datostarjeta.setVisible(parent.__c.True);
// OK and the date fields appear only after the details arrive, so a request cannot be sent before
// an account's details are loaded.
parent._cmdok._setvisible(parent.__c.True);
parent._txtfechafin._setvisible(parent.__c.True);
parent._txtfechaini._setvisible(parent.__c.True);
 if (true) break;

case 14:
this.state = 15;
parent._descripcionservicios = (dtoservicioscertificados)(jsonutils._json2object(ba,_resp.ResponseString,"dtoServiciosCertificados"));
_q = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._descripcionservicios._mensajeenvio),BA.ObjectToCharSequence(""));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 21;
return;
case 21:
this.state = 15;
_result = (Integer) result[0];
;
// The page goes back only after the user dismisses the message. It closes only if going back was
// enabled in _show.
parent._actionbar1_goback();
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
_q = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 22;
return;
case 22:
this.state = 18;
_result = (Integer) result[0];
;
// On any failed response the page shows the server's error and then goes back, which closes it
// only when going back is enabled.
parent._actionbar1_goback();
 if (true) break;

case 18:
this.state = -1;
;
 if (true) break;

            }
        }
    }
}
/**
 * These empty subs carry the event names passed to WaitFor, "complete" and "msgbox_result". The
 * waiting resumable subs receive the values, not these bodies.
 */
public void  _complete (int _result) throws Exception{
}
public void  _msgbox_result (int _result) throws Exception{
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(method, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(method, "SHOW"))
	return _show(((Boolean) args[0]).booleanValue(), ((Boolean) args[1]).booleanValue(), (String) args[2]);
return BA.SubDelegator.SubNotFound;
}
}
