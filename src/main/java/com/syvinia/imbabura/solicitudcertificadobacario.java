/*
 * A page that lets the user ask for a bank certificate, driven by a sequence of web requests.
 * _show hides the widgets and asks for the user's savings accounts, which fill a dropdown behind a
 * placeholder entry. Choosing an account stores its number on the dropdown's tag and fetches the
 * certificate's description and price, which then reveal the OK button. OK checks the selection,
 * asks for confirmation and sends the certificate request. Every reply comes back through
 * _webapi_response, which routes on the reply's path, so the page must be created
 * (B4XPage_Created) before _show uses its layout name.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements SubDelegator so that callSub can dispatch subs by name without reflection.
 */
public class solicitudcertificadobacario extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table loaded by the first instance is reused by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call, then always resets the fields by running
     * class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.solicitudcertificadobacario");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked directly through reflection; otherwise it is
        // raised as an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", solicitudcertificadobacario.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
/**
 * Set by _showbase; when false, both back navigation and a close request leave the page open.
 */
public boolean _gobackenabled = false;
public com.syvinia.imbabura.actionbar _actionbar1 = null;
public com.syvinia.imbabura.buttonxui _cmdok = null;
public anywheresoftware.b4a.objects.collections.List _listatarjetas = null;
public anywheresoftware.b4a.objects.collections.List _listacuentas = null;
public com.syvinia.imbabura.dtoclientetarjetcredito _tarjeta = null;
public com.syvinia.imbabura.dtoservicioscertificados _descripcionservicios = null;
public String _valorcertificado = "";
public anywheresoftware.b4a.objects.LabelWrapper _datostarjeta = null;
public com.syvinia.imbabura.edittextxui _cuentasdebito = null;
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
 * Always hides the keyboard, but closes the page only when _gobackenabled is true.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(solicitudcertificadobacario.this);
if (_gobackenabled) { 
_pages._closecurrent();
 };
return "";
}
/**
 * Reloads the widgets into _root each time the page becomes visible.
 */
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(this,_root);
return "";
}
/**
 * The framework waits on the returned wrapper and uses its boolean to decide whether to close.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.solicitudcertificadobacario parent) {
this.parent = parent;
}
com.syvinia.imbabura.solicitudcertificadobacario parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// When going back is enabled this already closes the page, before the flag is returned.
parent._actionbar1_goback();
// the page may only be closed when going back is enabled
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;
            }
        }
    }
}
/**
 * Must run before _show, since _showbase passes _pagelayoutname to _showpage; for example, a page
 * id of b4i_solicitud loads the layout named solicitud.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = _b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = _b4xpages._getpageid(ba,this);
// the layout file name is the page id without the "b4i_" prefix
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * Replaces every field with a fresh wrapper or an empty value; run from innerInitialize.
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
_datostarjeta = new anywheresoftware.b4a.objects.LabelWrapper();
_cuentasdebito = new com.syvinia.imbabura.edittextxui();
_datoscertificad = "";
_tiposolicitud = "";
return "";
}
/**
 * Runs synchronously only until the first WaitFor, then returns while the dialog is open.
 */
public void  _cmdok_click() throws Exception{
ResumableSub_cmdOk_Click rsub = new ResumableSub_cmdOk_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_cmdOk_Click extends BA.ResumableSub {
public ResumableSub_cmdOk_Click(com.syvinia.imbabura.solicitudcertificadobacario parent) {
this.parent = parent;
}
com.syvinia.imbabura.solicitudcertificadobacario parent;
/**
 * Handle of the confirmation dialog; WaitFor matches the msgbox_result event to it.
 */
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
// Hiding the button keeps a second tap from starting another request; within this sub it is shown
// again only when no account was chosen.
parent._cmdok._setvisible(parent.__c.False);
parent._pages._hidekeyboard(parent);
if (true) break;

case 1:
// index 0 is the "choose an account" placeholder
this.state = 12;
if (parent._cuentasdebito._getdropdownselectedidx()==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
// This message is not awaited, so the sub ends at state 12 while the dialog is still shown.
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Debe elegir una Cuenta "),BA.ObjectToCharSequence("Error:"));
parent._cmdok._setvisible(parent.__c.True);
 if (true) break;

case 5:
this.state = 6;
_q = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("¿Esta seguro generar un certificado bancario?"),BA.ObjectToCharSequence("Confirmación"),"Si","Cancelar","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))));
// wait for the confirmation dialog
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 13;
return;
case 13:
this.state = 6;
// result[0] is the dialog's response code delivered by the msgbox_result event.
_result = (Integer) result[0];
;
if (true) break;

case 6:
// -1 is the positive dialog response
this.state = 11;
if (_result==-1) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
// Registers this page to receive the reply in _webapi_response, with a progress message, before
// the request is sent.
parent._app._webapiregister(ba,parent,"Generando el Certificado...");
// The account number comes from the tag set in _cuentasdebito_itemselected, not from the dropdown
// text.
parent._app._webapirequest05(ba,"SolicitudCertificado","CB",BA.ObjectToString(parent._cuentasdebito._getbase().getTag()),"","2022-01-01","2022-01-01");
 if (true) break;

// Any answer other than the positive one closes the page without sending anything.
case 10:
this.state = 11;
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
/**
 * Runs for any index, including the placeholder at 0, and each time sends a new details request
 * whose reply lands in state 12 of _webapi_response.
 */
public String  _cuentasdebito_itemselected(int _index) throws Exception{
// remember the selected account number on the view
_cuentasdebito._getbase().setTag((Object)(_cuentasdebito._getdropdownselectedkey()));
_app._webapirequest01(ba,"SolicitudCertificadoDatos","CB");
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Empty; the dialog results are read by the WaitFor calls in the resumable subs.
 */
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * The label, dropdown and OK button stay hidden until replies fill them; the account list reply is
 * handled in state 6 of _webapi_response.
 */
public String  _show(boolean _animated,boolean _goback,String _tiposolicitud_) throws Exception{
_showbase(_animated,_goback);
_tiposolicitud = _tiposolicitud_;
_datostarjeta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cuentasdebito._setvisible(anywheresoftware.b4a.keywords.Common.False);
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.False);
_app._webapiregister(ba,this,"Leyendo datos ...");
_app._webapirequest00(ba,"CuentasAhorrosLiquidas");
return "";
}
public String  _showbase(boolean _animated,boolean _goback) throws Exception{
_gobackenabled = _goback;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
/**
 * Receives every reply to a request this page registered for, whether it succeeded or failed.
 */
public void  _webapi_response(final com.syvinia.imbabura.webapirequest._webapiresponse _resp) throws Exception{
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_resp);
rsub.resume(ba, null);
}
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(com.syvinia.imbabura.solicitudcertificadobacario parent,final com.syvinia.imbabura.webapirequest._webapiresponse _resp) {
this.parent = parent;
this._resp = _resp;
}
com.syvinia.imbabura.solicitudcertificadobacario parent;
final com.syvinia.imbabura.webapirequest._webapiresponse _resp;
/**
 * _item2, group6, index6 and groupLen6 hold the loop position over the accounts so that the loop
 * survives the state machine's breaks.
 */
com.syvinia.imbabura.dtocuentadeahorros _item2 = null;
Object _q = null;
int _result = 0;
anywheresoftware.b4a.BA.IterableList group6;
int index6;
int groupLen6;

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
// A failed reply goes to state 17, which shows the error message and then goes back.
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// "SolicitudCertificadoDatos" must be checked before its prefix "SolicitudCertificado"
this.state = 15;
if (_resp.Route.startsWith("CooperNET/CuentasAhorrosLiquidas")) {
this.state = 6;
} else if (_resp.Route.startsWith("CooperNET/SolicitudCertificadoDatos")) {
this.state = 12;
} else if (_resp.Route.startsWith("CooperNET/SolicitudCertificado")) {
this.state = 14;
}
if (true) break;

case 6:
this.state = 7;
// The reply is parsed into a list of dtoCuentaDeAhorros; the placeholder is added first, so real
// accounts start at index 1.
parent._listacuentas = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoCuentaDeAhorros");
parent._cuentasdebito._dropdownclear();
parent._cuentasdebito._dropdownadditem2("","-- Elija una cuenta --");
if (true) break;

case 7:
this.state = 10;
group6 = parent._listacuentas;
index6 = 0;
groupLen6 = group6.getSize();
this.state = 19;
if (true) break;

case 19:
this.state = 10;
// Loops over the accounts until index6 reaches the size read once in state 7; an empty list goes
// straight to state 10.
if (index6 < groupLen6) {
this.state = 9;
_item2 = (com.syvinia.imbabura.dtocuentadeahorros) group6.Get(index6);
}
if (true) break;

case 9:
this.state = 20;
// The key is the account number; the text adds the name and the available balance with two
// decimals and grouping, e.g. a balance of 1234.5 shows as 1,234.50 inside the parentheses.
parent._cuentasdebito._dropdownadditem2(_item2._nro_cuenta,_item2._nro_cuenta /*String*/ +" - "+_item2._cuenta /*String*/ +" ($ "+parent.__c.NumberFormat2(_item2._saldo_disponible,1,2,2,parent.__c.True)+")");
if (true) break;

case 20:
this.state = 19;
index6++;
if (true) break;

case 10:
this.state = 15;
;
// Selecting the placeholder forces a real choice, which _cmdok_click checks by rejecting index 0.
parent._cuentasdebito._setdropdownselectedidx((int) (0));
parent._cuentasdebito._setvisible(parent.__c.True);
 if (true) break;

case 12:
this.state = 15;
parent._descripcionservicios = (com.syvinia.imbabura.dtoservicioscertificados)(parent._jsonutils._json2object(ba,_resp.ResponseString,"dtoServiciosCertificados"));
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._descripcionservicios._mensajeenvio /*String*/ +"\n"));
// Appends to the message just set, so the label shows the message, then the sentence with the
// price, each ending in a newline.
parent._datostarjeta.setText(BA.ObjectToCharSequence(parent._datostarjeta.getText()+".El documento tiene un valor de: \t"+parent._descripcionservicios._valor /*String*/ +"\n"));
parent._datostarjeta.setVisible(parent.__c.True);
parent._cmdok._setvisible(parent.__c.True);
 if (true) break;

case 14:
this.state = 15;
// Final reply: its message is shown and, once it is dismissed, the page goes back, closing only if
// going back is enabled.
parent._descripcionservicios = (com.syvinia.imbabura.dtoservicioscertificados)(parent._jsonutils._json2object(ba,_resp.ResponseString,"dtoServiciosCertificados"));
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._descripcionservicios._mensajeenvio /*String*/ ),BA.ObjectToCharSequence(""));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 21;
return;
case 21:
this.state = 15;
_result = (Integer) result[0];
;
parent._actionbar1_goback();
if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
// The same wait and go-back sequence is used for any failed request, whatever its route.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 22;
return;
case 22:
this.state = 18;
_result = (Integer) result[0];
;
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
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the caller so that code running in the sub can read it as Sender.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
}
if (BA.fastSubCompare(sub, "SHOW")) {
return _show((Boolean) args[0], (Boolean) args[1], (String) args[2]);
}
return BA.SubDelegator.SubNotFound;
}
}
