/*
 * Runs a page for adding or editing an internal transfer beneficiary. Show receives the transfer
 * record and a context object. A zero id starts in VERIFY mode, where only the account number is
 * asked for; otherwise the form opens in SAVE mode. cmdNext_Click validates the visible fields and
 * sends either the account lookup or the save request. WebApi_Response then fills the shared
 * record and rebuilds the form in SAVE mode, or stores the saved id, notifies the context through
 * Item_Saved and goes back. B4XPage_Created must run before Show, because ShowBase needs the root
 * view and layout name it sets.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

@SuppressWarnings({"unchecked","rawtypes","boxing"})
public class cuentasinternascrud extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    // Shared by every instance: the sub table is filled by the first instance that initializes and
    // reused by later ones.
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    // Creates the BA only on the first call, then resets all globals through class_globals, either
    // by reflection in shell mode or by raising the event.
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.cuentasinternascrud");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.cuentasinternascrud.class).invoke(this, new Object[] {null});
		   }
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.syvinia.imbabura.b4xmainpage _pages = null;
// Page id with any "b4i_" text removed when loading; ShowBase passes the unmodified id to
// ShowPage.
public String _pagelayoutname = "";
public boolean _gobackenabled = false;
// The record being edited; Show replaces it, and WebApi_Response writes the lookup data and the
// new id into it.
public com.syvinia.imbabura.dtoclientecuentatransferencia _personacuentatrf = null;
// Optional receiver of Item_Saved after a successful save; may be null.
public Object _contextobject = null;
public com.syvinia.imbabura.actionbar _actionbar1 = null;
public com.syvinia.imbabura.edittextxui _nrocuenta = null;
public com.syvinia.imbabura.edittextxui _descripcion = null;
public com.syvinia.imbabura.edittextxui _titular = null;
public com.syvinia.imbabura.edittextxui _email = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelvigente = null;
public com.syvinia.imbabura.b4xswitch _vigente = null;
public com.syvinia.imbabura.buttonxui _cmdnext = null;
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
// Hides the keyboard every time, but closes the page only when Show allowed going back.
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
// Reloads the widgets on every appearance, not only on creation.
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(this,_root);
return "";
}
// The close request finishes at once, without waiting; its returned value decides whether the page
// may close.
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.cuentasinternascrud parent) {
this.parent = parent;
}
com.syvinia.imbabura.cuentasinternascrud parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;
case 0:
this.state = -1;
parent._actionbar1_goback();
// the page may only close when going back is enabled
if (true) Common.ReturnFromResumableSub(this,parent._gobackenabled);return;
            }
        }

}
}
// Sets the main page reference, root view and layout name, all of which ShowBase and the form
// methods rely on.
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = com.syvinia.imbabura.b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = com.syvinia.imbabura.b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
// Statuses other than VERIFY and SAVE change no field; they only set the tag and show the button.
public String  _buildform(String _status) throws Exception{
if ((_status).equals("VERIFY")) { 
_nrocuenta._setenabled(anywheresoftware.b4a.keywords.Common.True);
_nrocuenta._setvisible(anywheresoftware.b4a.keywords.Common.True);
// The button moves into the titular field's place, since Show hides that field in VERIFY mode; for
// example, with titular at top 200 px and 10 dip being 20 px, the button goes to 220.
_cmdnext._settop((int) (_titular._getbase().getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_cmdnext._settext("Verificar Nro. Cuenta");
 }else if((_status).equals("SAVE")) { 
// The account and titular come from the verified record and are locked; only description, email
// and the switch value are loaded for editing.
_nrocuenta._settext(_personacuentatrf._cuenta_banco);
_nrocuenta._setenabled(anywheresoftware.b4a.keywords.Common.False);
_nrocuenta._setvisible(anywheresoftware.b4a.keywords.Common.True);
_descripcion._settext(_personacuentatrf._descripcion);
_titular._settext(_personacuentatrf._titular);
_titular._setenabled(anywheresoftware.b4a.keywords.Common.False);
_titular._setvisible(anywheresoftware.b4a.keywords.Common.True);
_email._settext(_personacuentatrf._email);
_email._setenabled(anywheresoftware.b4a.keywords.Common.True);
_email._setvisible(anywheresoftware.b4a.keywords.Common.True);
_vigente._setvalue(_personacuentatrf._vigente);
_panelvigente.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The button goes below the hidden panel's top by the switch height plus 20 dip, so it sits where
// the panel would be.
_cmdnext._settop((int) (_panelvigente.getTop()+_vigente._mbase.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_cmdnext._settext("Guardar los datos");
 };
// the tag tells cmdNext_Click which step to run
_cmdnext._settag(_status);
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_personacuentatrf = new com.syvinia.imbabura.dtoclientecuentatransferencia();
_contextobject = new Object();
_actionbar1 = new com.syvinia.imbabura.actionbar();
_nrocuenta = new com.syvinia.imbabura.edittextxui();
_descripcion = new com.syvinia.imbabura.edittextxui();
_titular = new com.syvinia.imbabura.edittextxui();
_email = new com.syvinia.imbabura.edittextxui();
_panelvigente = new anywheresoftware.b4a.objects.PanelWrapper();
_vigente = new com.syvinia.imbabura.b4xswitch();
_cmdnext = new com.syvinia.imbabura.buttonxui();
return "";
}
// Hides the button first so it cannot be pressed again while a request runs; each failed check
// shows it again, and on success WebApi_Response does.
public String  _cmdnext_click() throws Exception{
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.False);
// The account number is always checked; titular and email are checked only when visible, so VERIFY
// mode validates just the account.
if (anywheresoftware.b4a.keywords.Common.Not(_nrocuenta._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_nrocuenta._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else 
if (_titular._getvisible() && anywheresoftware.b4a.keywords.Common.Not(_titular._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_titular._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else 
if (_email._getvisible() && anywheresoftware.b4a.keywords.Common.Not(_email._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_email._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else 
if (_cmdnext._gettag().equals((Object)("VERIFY"))) { 
_app._webapiregister(ba,this,"Verificando Beneficiario ...");
// The account text is trimmed before lookup; the save request below sends it untrimmed.
_app._webapirequest01(ba,"CuentaAhorros",_nrocuenta._gettext().trim());
 }else {
// The description is rebuilt from the titular name on each save, for example "abc" becomes "AH -
// ABC", replacing any text the user typed.
_descripcion._settext("AH - "+_titular._gettext().toUpperCase());
_app._webapiregister(ba,this,"Guardando datos ...");
// The id, the sixth argument (empty) and the switch value are all sent as strings.
_app._webapirequest06(ba,"UsuarioAsignarCtaTransferInterna",BA.NumberToString(_personacuentatrf._id_cliente_cuenta_transferencia),_nrocuenta._gettext(),_descripcion._gettext(),_email._gettext(),"",BA.ObjectToString(_vigente._getvalue()));
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
// Stores the record and context before building the form, because BuildForm("SAVE") reads the
// record's fields.
public String  _show(boolean _svisible,boolean _enablegoback,com.syvinia.imbabura.dtoclientecuentatransferencia _personactatrf,Object _contextobj) throws Exception{
_showbase(_svisible,_enablegoback);
_contextobject = _contextobj;
_personacuentatrf = _personactatrf;
// a zero id means a new beneficiary whose account still has to be verified
if (_personactatrf._id_cliente_cuenta_transferencia==0L) { 
_buildform("VERIFY");
_actionbar1._settext("Nuevo Beneficiario");
_descripcion._setvisible(anywheresoftware.b4a.keywords.Common.False);
_titular._setvisible(anywheresoftware.b4a.keywords.Common.False);
_email._setvisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_buildform("SAVE");
_actionbar1._settext("Modificar Beneficiario");
 };
return "";
}
// Going back is stored here, so goback and the close request use the value from the latest Show.
public String  _showbase(boolean _svisible,boolean _enablegoback) throws Exception{
_gobackenabled = _enablegoback;
_pages._showpage(_svisible,_pagelayoutname,_root);
return "";
}
// Starts the response handler as a resumable sub, so it can wait on message boxes without
// blocking.
public void  _webapi_response(final com.syvinia.imbabura.webapirequest._webapiresponse _response) throws Exception{
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_response);
rsub.resume(ba, null);
}
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(com.syvinia.imbabura.cuentasinternascrud parent,final com.syvinia.imbabura.webapirequest._webapiresponse _response) {
this.parent = parent;
this._response = _response;
}
com.syvinia.imbabura.cuentasinternascrud parent;
com.syvinia.imbabura.webapirequest._webapiresponse _response;
com.syvinia.imbabura.dtocuentadeahorros _cuentaah = null;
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
this.state = 22;
// A failed response goes straight to the error message; success branches on the route.
if (_response.Success) { 
this.state = 3;
}else {
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// the verify step answers on the savings account route, the save step on any other
this.state = 19;
if (_response.Route.startsWith("CooperNET/CuentaAhorros")) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
_cuentaah = new com.syvinia.imbabura.dtocuentadeahorros();
// A null result means no usable account, which leads to the not-active message instead of filling
// the record.
_cuentaah = (com.syvinia.imbabura.dtocuentadeahorros)(parent._jsonutils._json2object(ba,_response.ResponseString,"dtoCuentaDeAhorros"));
if (true) break;

case 7:
this.state = 12;
if (_cuentaah!= null) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._personacuentatrf._cuenta_banco = _cuentaah._nro_cuenta;
parent._personacuentatrf._descripcion = _cuentaah._descripcion;
parent._personacuentatrf._titular = _cuentaah._nombres_cliente;
// A verified account is always marked vigente before the form is rebuilt in SAVE mode.
parent._personacuentatrf._vigente = anywheresoftware.b4a.keywords.Common.True;
parent._buildform("SAVE");
 if (true) break;

case 11:
this.state = 12;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("La Cuenta NO existe o NO se encuentra ACTIVA"),BA.ObjectToCharSequence("Error:"));
 if (true) break;

case 12:
this.state = 19;
// Reached after both lookup outcomes, so the user can retry or go on to save.
parent._cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 14:
this.state = 15;
// The answer body is read as an integer id; after this the record holds the saved id instead of
// zero.
parent._personacuentatrf._id_cliente_cuenta_transferencia = BA.ObjectToLongNumber(parent._jsonutils._json2native(ba,_response.ResponseString,"Int"));
parent._personacuentatrf._email = parent._email._gettext();
_q = (Object)(parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Se ha registrado el Beneficiario"),BA.ObjectToCharSequence("Correcto:")));
// Waits until the user dismisses the confirmation before notifying the context and going back.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 23;
return;
case 23:
this.state = 15;
_result = (Integer) result[0];
if (true) break;

case 15:
this.state = 18;
// Item_Saved is called only if the context is set and has that sub with one parameter; the delayed
// call runs after the current event finishes.
if (parent._contextobject!= null) { 
if (parent._xui.SubExists(ba,parent._contextobject,"Item_Saved",(int) (1))) { 
this.state = 17;
}}if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent._contextobject,"Item_Saved",(Object)(parent._personacuentatrf));
if (true) break;

case 18:
this.state = 19;
// Leaves the page after a save, but only if going back was enabled in Show.
parent._actionbar1_goback();
if (true) break;

case 19:
this.state = 22;
if (true) break;

case 21:
this.state = 22;
// After this message the page stays open, and the button is shown again so the user can retry.
_q = (Object)(parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error")));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 24;
return;
case 24:
this.state = 22;
_result = (Integer) result[0];
parent._cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 22:
this.state = -1;
if (true) break;

            }
        }

}
}
// Maps the names B4XPAGE_CREATED and SHOW directly to their methods; any other name returns
// SubNotFound.
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) _args[0]);
if (BA.fastSubCompare(_sub, "SHOW"))
	return _show((Boolean) _args[0], (Boolean) _args[1], (com.syvinia.imbabura.dtoclientecuentatransferencia) _args[2], _args[3]);
return BA.SubDelegator.SubNotFound;
}
// event target resolved by Wait For on Msgbox_Result
public void  _msgbox_result(int _result) throws Exception{
}
}
