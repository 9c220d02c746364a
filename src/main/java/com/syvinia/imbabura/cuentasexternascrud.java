/*
 * This code is a B4XPages form that creates or edits a beneficiary bank account used for external
 * transfers. When the page is created it loads its layout, and _show then fills the fields and the
 * two dropdowns from the account object passed in. The bank is picked through a finder page, which
 * reports back to _finderbancosspi_itemclick. _cmdnext_click checks the fields in order and sends
 * them through the app's web API, and _webapi_response stores the returned id, notifies the
 * caller's Item_Saved and goes back. _initialize and _b4xpage_created must run before _show,
 * because _show needs _pages, _root and _pagelayoutname.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cuentasexternascrud extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * This map is shared by every instance. The first instance to initialize loads it from the
     * class, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui;
    public b4xmainpage _pages = null;
    public String _pagelayoutname = "";
    public boolean _gobackenabled = false;
    public dtobancosspi _bancospi = null;
    public dtoclientecuentatransferencia _personacuentatrf = null;
    public Object _contextobject = null;
    public actionbar _actionbar1 = null;
    public edittextxui _banco = null;
    public edittextxui _tipocuenta = null;
    public edittextxui _nrocuenta = null;
    public edittextxui _descripcion = null;
    public edittextxui _titular = null;
    public edittextxui _tipoidentificacion = null;
    public edittextxui _nroidentificacion = null;
    public edittextxui _email = null;
    public PanelWrapper _panelvigente = null;
    public b4xswitch _vigente = null;
    public buttonxui _cmdnext = null;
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
     * The BA object is created only once per instance. Afterwards _class_globals runs, either by
     * reflection in shell mode or as a raised event, and replaces every field with a fresh object.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.syvinia.imbabura.cuentasexternascrud");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", cuentasexternascrud.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * The keyboard is always hidden, but the page closes only when _showbase enabled going back.
     * This method is also called by the close request and after a successful save.
     */
    public String _actionbar1_goback() throws Exception {
        _pages._hidekeyboard(this);
        if (_gobackenabled) {
            _pages._closecurrent();
        }
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        _pages._loadwidgets(this, _root);
        return "";
    }

    /**
     * The resumable sub finishes on its first resume and hands back _gobackenabled. A system close
     * is therefore accepted only when going back is enabled.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.cuentasexternascrud parent) {
            this.parent = parent;
        }
        private com.syvinia.imbabura.cuentasexternascrud parent;
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

// State 0 is the only entry point. Setting the state to -1 first ends the sub after this single
// pass.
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
 * The layout name is the page id with "b4i_" removed, so a page id "b4i_x" loads layout "x".
 */
public String _b4xpage_created(B4XViewWrapper _tag) throws Exception {
_pages = b4xpages._mainpage(ba);
_root = _tag;
_pagelayoutname = b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String _banco_click() throws Exception {
_pages._hidekeyboard(this);
// The finder page is created and registered with the page manager only on first use, and later
// clicks reuse it. The "FinderBancosSPI" prefix sends the chosen bank back to
// _finderbancosspi_itemclick on this page.
if (_pages._pagefinderbancosspi.IsInitialized()==__c.False) { 
_pages._pagefinderbancosspi._initialize(ba);
_pages._add(_pages._pagefinderbancosspi);
 };
_pages._pagefinderbancosspi._show(__c.False,__c.True,"Elija un Banco/Cooperativa","Buscar Banco/Cooperativa ...",this,"FinderBancosSPI");
return "";
}
/**
 * Giving focus to the bank field opens the same finder as a click does.
 */
public String _banco_focuschanged(boolean _hasfocus) throws Exception {
if (_hasfocus) { 
_banco_click();};
return "";
}
public String _class_globals() throws Exception {
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_bancospi = new dtobancosspi();
_personacuentatrf = new dtoclientecuentatransferencia();
_contextobject = new Object();
_actionbar1 = new actionbar();
_banco = new edittextxui();
_tipocuenta = new edittextxui();
_nrocuenta = new edittextxui();
_descripcion = new edittextxui();
_titular = new edittextxui();
_tipoidentificacion = new edittextxui();
_nroidentificacion = new edittextxui();
_email = new edittextxui();
_panelvigente = new PanelWrapper();
_vigente = new b4xswitch();
_cmdnext = new buttonxui();
return "";
}
public String _cmdnext_click() throws Exception {
// The button stays hidden while a save is being checked and sent, which blocks a second tap. Each
// failing check shows it again, and on success only the web response handler brings it back.
_cmdnext._setvisible(__c.False);
// Validate each field in order; on the first failure show its error and re-enable the button
if (_banco._validate()==__c.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_banco._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else if(_tipocuenta._getdropdownselectedidx()==0) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Debe elegir un Tipo de Cuenta"),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else if(_nrocuenta._validate()==__c.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_nrocuenta._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else if(_titular._validate()==__c.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_titular._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else if(_tipoidentificacion._getdropdownselectedidx()==0) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Debe elegir un Tipo de Identificación"),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else if(_nroidentificacion._validate()==__c.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_nroidentificacion._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else if(_email._validate()==__c.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_email._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else {
// The description joins the account type key, the bank text and the upper-cased holder name, so
// "AH", "X" and "ana" give "AH - X - ANA".
_descripcion._settext(BA.ObjectToString(_tipocuenta._getdropdownselectedkey())+" - "+_banco._gettext()+" - "+_titular._gettext().toUpperCase());
app._webapiregister(ba,this,"Guardando datos ...");
// The id is 0 for a new beneficiary. The bank code and name come from _bancospi, not from the
// field text, and the switch value is sent as a string.
app._webapirequest12(ba,"UsuarioAsignarCtaTransferExterna",BA.NumberToString(_personacuentatrf._id_cliente_cuenta_transferencia),_bancospi._codigo,_bancospi._nombre_banco,BA.ObjectToString(_tipocuenta._getdropdownselectedkey()),_nrocuenta._gettext(),_titular._gettext(),BA.ObjectToString(_tipoidentificacion._getdropdownselectedkey()),_nroidentificacion._gettext(),_descripcion._gettext(),_email._gettext(),"",BA.ObjectToString(_vigente._getvalue()));
 };
return "";
}
/**
 * The chosen item replaces _bancospi as a whole. Its code and name are what the save request
 * sends.
 */
public String _finderbancosspi_itemclick(com.syvinia.imbabura.dtobancosspi _bancospidto) throws Exception {
_bancospi = _bancospidto;
_banco._settext(_bancospidto._nombre_banco);
return "";
}
public String _initialize(BA ba) throws Exception {
innerInitialize(ba);
return "";
}
/**
 * A successful reply completes the save, and a failure leaves the page open so the user can try
 * again.
 */
public void  _webapi_response(webapirequest._webapiresponse _resp) throws Exception{
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_resp);
rsub.resume(ba, null);
}
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(com.syvinia.imbabura.cuentasexternascrud parent,webapirequest._webapiresponse _resp) {
this.parent = parent;
this._resp = _resp;
}
private com.syvinia.imbabura.cuentasexternascrud parent;
webapirequest._webapiresponse _resp;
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
this.state = 10;
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
// The reply body is parsed as a JSON integer, which becomes the stored id of the account.
parent._personacuentatrf._id_cliente_cuenta_transferencia /*long*/  = (long)(BA.ObjectToLongNumber(parent._jsonutils._json2native(ba,_resp.ResponseString,"Int")));
// The form values are copied into the shared account object so the caller receives the saved data.
// The description stored here is type text, number and bank name, which differs from the one sent.
parent._personacuentatrf._id_banco /*String*/  = parent._bancospi._codigo /*String*/ ;
parent._personacuentatrf._banco /*String*/  = parent._bancospi._nombre_banco /*String*/ ;
parent._personacuentatrf._cuenta_banco /*String*/  = parent._nrocuenta._gettext();
parent._personacuentatrf._email /*String*/  = parent._email._gettext();
parent._personacuentatrf._titular /*String*/  = parent._titular._gettext();
parent._personacuentatrf._descripcion /*String*/  = parent._tipocuenta._gettext()+" "+parent._nrocuenta._gettext()+" "+parent._bancospi._nombre_banco /*String*/ ;
parent._personacuentatrf._tipo_producto_bancario /*String*/  = parent._tipocuenta._gettext();
// The handler waits until the user dismisses the message before notifying the caller and leaving.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Se ha registrado el Beneficiario"),BA.ObjectToCharSequence("Correcto:"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 11;
return;
case 11:
this.state = 4;
_result = (Integer) result[0];
 if (true) break;

case 4:
this.state = 7;
// Item_Saved is called only when a callback object is set and it has an Item_Saved sub taking one
// argument. CallSubDelayed2 delivers the call after the current event ends.
if (parent._contextobject!= null && parent._xui.SubExists(ba,parent._contextobject,"Item_Saved",(int) (1))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.CallSubDelayed2(ba,parent._contextobject,"Item_Saved",(Object)(parent._personacuentatrf));
 if (true) break;

case 7:
this.state = 10;
// The button is shown again before going back, which closes the page only when going back is
// enabled.
parent._cmdnext._setvisible(parent.__c.True);
parent._actionbar1_goback();
 if (true) break;

// On failure the server's error message is shown, and after it is dismissed the button returns so
// the form can be sent again.
case 9:
this.state = 10;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 12;
return;
case 12:
this.state = 10;
_result = (Integer) result[0];
parent._cmdnext._setvisible(parent.__c.True);
 if (true) break;

case 10:
this.state = -1;
if (true) break;
}
}
}
}
public void _msgbox_result(int _result) throws Exception {
}
/**
 * _showbase runs first, and then _bancospi is reset. An id of 0 means a new beneficiary. Otherwise
 * the bank code and name are taken from the passed object so that a save without a new pick keeps
 * the current bank.
 */
public String  _show(boolean _modal,boolean _gobackenabled,com.syvinia.imbabura.dtoclientecuentatransferencia _persona,Object _callback) throws Exception{
_showbase(_modal,_gobackenabled);
_bancospi._initialize(ba);
_contextobject = _callback;
_personacuentatrf = _persona;
if (_persona._id_cliente_cuenta_transferencia /*long*/ ==0) { 
_actionbar1._settext("Nuevo Beneficiario");
 }else {
_actionbar1._settext("Modificar Beneficiario");
_bancospi._codigo /*String*/  = _personacuentatrf._id_banco /*String*/ ;
_bancospi._nombre_banco /*String*/  = _personacuentatrf._banco /*String*/ ;
 };
_banco._settext(_bancospi._nombre_banco /*String*/ );
_tipocuenta._settext(_personacuentatrf._tipo_producto_bancario /*String*/ );
_nrocuenta._settext(_personacuentatrf._cuenta_banco /*String*/ );
_descripcion._settext(_personacuentatrf._descripcion /*String*/ );
_titular._settext(_personacuentatrf._titular /*String*/ );
// The identification number is filled from the object's _cedula field.
_nroidentificacion._settext(_persona._cedula /*String*/ );
_email._settext(_persona._email /*String*/ );
_vigente._setvalue(_persona._vigente /*boolean*/ );
// The active-state panel is hidden, so the switch keeps the value from the passed object and that
// value is what gets saved.
_panelvigente.setVisible(__c.False);
_cmdnext._setvisible(__c.True);
// Both dropdowns are cleared before being refilled, so showing the page again adds no duplicate
// items. The placeholder is always added first, and _cmdnext_click relies on it being at index 0.
_tipocuenta._dropdownclear();
_tipocuenta._dropdownadditem2("","Elija Tipo de Cuenta");
_tipocuenta._dropdownadditem2("AH","AH - Cuenta Ahorros");
_tipocuenta._dropdownadditem2("CC","CC - Cuenta Corriente ");
_tipocuenta._setdropdownselectedkey(_personacuentatrf._tipo_producto_bancario /*String*/ );
_tipoidentificacion._dropdownclear();
_tipoidentificacion._dropdownadditem2("","Elija Tipo de Identificación");
_tipoidentificacion._dropdownadditem2("C","C - Cédula");
_tipoidentificacion._dropdownadditem2("R","R - Ruc");
_tipoidentificacion._dropdownadditem2("P","P - Pasaporte");
_tipoidentificacion._setdropdownselectedkey(_personacuentatrf._tipo_identificacion /*String*/ );
return "";
}
/**
 * The flag stored here is what _actionbar1_goback and the close request check.
 */
public String  _showbase(boolean _modal,boolean _gobackenabled) throws Exception{
this._gobackenabled = _gobackenabled;
_pages._showpage(_modal,_pagelayoutname,_root);
return "";
}
/**
 * Only B4XPAGE_CREATED and SHOW are dispatched directly. Any other name returns SubNotFound and is
 * left to the BA runtime.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
if (BA.fastSubCompare(sub, "SHOW")) {
return _show((Boolean) args[0], (Boolean) args[1], (dtoclientecuentatransferencia) args[2], args[3]);
}
return BA.SubDelegator.SubNotFound;
}
}
