/*
 * Drives a page that creates or edits a person's registration to a payment service through a
 * two-step form. For a new record, _b4xpage_appear builds the first form, and choosing a product
 * in the finder page loads that product's details from the web API. For an existing record, _show
 * loads the stored product first. The command button then either validates the reference fields
 * against the API, which fills in the holder and switches to the second form, or saves the record.
 * Web API replies are matched by route in _webapi_response, which updates the shared DTO fields
 * and rebuilds the form or leaves the page.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagoservicioscrud extends B4AClass.ImplB4AClass implements BA.SubDelegator {

/**
 * Method table shared by every instance; only the first instance to initialize loads it, and later
 * instances reuse it.
 */
private static HashMap<String, Method> htSubs;

public b4a.example.dateutils _dateutils = null;
public com.syvinia.imbabura.main _main = null;
public com.syvinia.imbabura.app _app = null;
public com.syvinia.imbabura.config _config = null;
public com.syvinia.imbabura.crypto _crypto = null;
public com.syvinia.imbabura.jsonutils _jsonutils = null;
public com.syvinia.imbabura.utils _utils = null;
public com.syvinia.imbabura.webapi _webapi = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;

public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * Creates the BA context once per instance, then runs _class_globals so every field gets its
 * default value before the page is used.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.pagoservicioscrud");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
    }
    // In shell mode _class_globals is called by reflection, otherwise through the event mechanism;
    // both paths reset the fields in the same way.
    if (BA.isShellModeRuntimeCheck(ba)) {
        this.getClass().getMethod("_class_globals", com.syvinia.imbabura.pagoservicioscrud.class).invoke(this, new Object[] {null});
    } else {
        ba.raiseEvent2(null, true, "class_globals", false);
    }
}

/**
 * Answers the page's close request, running the same back-navigation as the action bar.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.pagoservicioscrud parent) {
this.parent = parent;
}
com.syvinia.imbabura.pagoservicioscrud parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
// This closes the page itself when going back is enabled; the returned flag is the close request's
// answer.
parent._actionbar1_goback();
// the page may close only when going back is enabled
parent.__c.ReturnFromResumableSub(this, parent._gobackenabled);
return;
}
}
}
}
/**
 * Handles one web API reply as a state machine; each MsgboxAsync suspends it via WaitFor, and
 * resume re-enters at state 23, 24 or 25 with the button result in result[0].
 */
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(com.syvinia.imbabura.pagoservicioscrud parent,com.syvinia.imbabura.webapirequest._webapiresponse _resp) {
this.parent = parent;
this._resp = _resp;
}
com.syvinia.imbabura.pagoservicioscrud parent;
com.syvinia.imbabura.webapirequest._webapiresponse _resp;
/**
 * Hold the pending message box and its button result across suspensions.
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
if (true) break;

case 1:
// State 22 is the exit, so a failed reply from any route not listed here is ignored.
this.state = 22;
if (_resp.Success) { 
this.state = 3;
}else if(_resp.Route.startsWith("CooperNET/ProductoPagoFacilito") || _resp.Route.startsWith("CooperNET/ProductoPago")) { 
this.state = 19;
}else if(_resp.Route.startsWith("CooperNET/FacilitoConsulta1") || _resp.Route.startsWith("CooperNET/PersonaAsignarProductoPago")) { 
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 17;
// ProductoPagoFacilito must be tested before ProductoPago, because "CooperNET/ProductoPago" is
// also a prefix of it and would otherwise catch both routes.
if (_resp.Route.startsWith("CooperNET/ProductoPagoFacilito")) { 
this.state = 6;
}else if(_resp.Route.startsWith("CooperNET/ProductoPago")) { 
this.state = 8;
}else if(_resp.Route.startsWith("CooperNET/FacilitoConsulta1")) { 
this.state = 10;
}else if(_resp.Route.startsWith("CooperNET/PersonaAsignarProductoPago")) { 
this.state = 12;
}if (true) break;

case 6:
this.state = 17;
// The product's group and lookup type decide in _buildform1 whether the holder fields are shown at
// once.
parent._prodfacilito = (com.syvinia.imbabura.dtofacilitoproducto)(jsonutils._json2object(ba,_resp.ResponseString,"dtoFacilitoProducto"));
parent._buildform1();
 if (true) break;

case 8:
this.state = 17;
parent._prodpago = (com.syvinia.imbabura.dtoproductopago)(jsonutils._json2object(ba,_resp.ResponseString,"dtoProductoPago"));
// Reloading through the finder handler requests ProductoPagoFacilito, so editing a record takes
// two replies before the form is built.
parent._finderproductospago_itemclick(parent._prodpago);
 if (true) break;

case 10:
this.state = 17;
// The validation reply carries only the holder's name, which _buildform2 then shows and may lock.
parent._personaprodpago._titular = BA.ObjectToString(jsonutils._json2native(ba,_resp.ResponseString,"String"));
parent._buildform2();
 if (true) break;

case 12:
this.state = 13;
// The save reply returns the record's id; description is copied from the field so the object
// passed to Item_Saved matches what was sent.
parent._personaprodpago._id_persona_prod_pago = (int) (BA.ObjectToNumber(jsonutils._json2native(ba,_resp.ResponseString,"Int")));
parent._personaprodpago._descripcion = parent._descripcion._gettext();
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Se ha registrado el Servicio"),BA.ObjectToCharSequence("Correcto:"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 23;
return;
case 23:
this.state = 13;
_result = (Integer) result[0];
;
 if (true) break;

case 13:
this.state = 16;
// Item_Saved is raised only when the caller passed a context object that defines it with one
// parameter.
if (parent._contextobject!= null && parent._xui.SubExists(ba,parent._contextobject,"Item_Saved",1)) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent.__c.CallSubDelayed2(ba,parent._contextobject,"Item_Saved",(Object)(parent._personaprodpago));
 if (true) break;

case 16:
this.state = 17;
// After a successful save the page leaves through the normal back path, which closes only if going
// back is enabled.
parent._actionbar1_goback();
 if (true) break;

case 17:
this.state = 22;
;
 if (true) break;

case 19:
this.state = 22;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 24;
return;
case 24:
this.state = 22;
_result = (Integer) result[0];
;
// Without product data the form cannot be built, so the page leaves once the error is dismissed.
parent._actionbar1_goback();
 if (true) break;

case 21:
this.state = 22;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 25;
return;
case 25:
this.state = 22;
_result = (Integer) result[0];
;
// The button was hidden by _cmdnext_click while the request ran.
parent._cmdnext._setvisible(parent.__c.True);
 if (true) break;

case 22:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Dispatches the two subs callable by name; any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
	return _b4xpage_created((B4XViewWrapper) args[0]);
}
if (BA.fastSubCompare(sub, "SHOW")) {
	return _show((Boolean) args[0], (Boolean) args[1], (com.syvinia.imbabura.dtopersonasprodpago) args[2], args[3]);
}
return BA.SubDelegator.SubNotFound;
}

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
/**
 * Set by _showbase; gates both the action bar back button and the page's close request.
 */
public boolean _gobackenabled = false;
/**
 * Product group compared with _prodfacilito._idgrupo in both form builders.
 */
public String _recargas = "";
public com.syvinia.imbabura.dtoproductopago _prodpago = null;
/**
 * Caller that receives Item_Saved after a save; replaced on each _show.
 */
public Object _contextobject = null;
public com.syvinia.imbabura.actionbar _actionbar1 = null;
public com.syvinia.imbabura.edittextxui _productopago = null;
public com.syvinia.imbabura.dtofacilitoproducto _prodfacilito = null;
/**
 * Record being edited; its id of 0 marks a new registration.
 */
public com.syvinia.imbabura.dtopersonasprodpago _personaprodpago = null;
public com.syvinia.imbabura.edittextxui _param1 = null;
public com.syvinia.imbabura.edittextxui _param2 = null;
public com.syvinia.imbabura.edittextxui _param3 = null;
public com.syvinia.imbabura.edittextxui _param4 = null;
public com.syvinia.imbabura.edittextxui _param5 = null;
public com.syvinia.imbabura.edittextxui _descripcion = null;
public com.syvinia.imbabura.edittextxui _titular = null;
public com.syvinia.imbabura.edittextxui _email = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelvigente = null;
public com.syvinia.imbabura.b4xswitch _vigente = null;
public com.syvinia.imbabura.buttonxui _cmdnext = null;

/**
 * Hides the keyboard in every case, but closes the page only when going back was enabled in _show.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled==anywheresoftware.b4a.keywords.Common.True) { 
_pages._closecurrent();
 };
return "";
}
public String  _b4xpage_appear() throws Exception{
// Widgets are reloaded on every appearance, including the return from the product finder.
_pages._loadwidgets(this,_root);
if (_personaprodpago._id_persona_prod_pago ==0) { 
// param1 is visible once _buildform1 has run, so coming back from the finder does not reset a form
// already built; edits are built by the API replies instead.
if (_param1._getvisible()==anywheresoftware.b4a.keywords.Common.False) { 
_actionbar1._settext("Nuevo Registro de Servicio");
_prodpago._initialize(ba);
_buildform1();
 };
 };
return "";
}
/**
 * Starts the close-request state machine and hands its wrapper to the page system, which receives
 * _gobackenabled as the answer.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba,this);
// Page ids may carry a "b4i_" prefix; it is removed so the same layout file name is used.
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * Lays out the reference fields for the chosen product. When the product is not a top-up and has a
 * lookup transaction, only the parameters show and the button validates; otherwise description,
 * holder and email show too and the button saves.
 */
public String  _buildform1() throws Exception{
boolean _msk = false;
// the holder fields are filled in directly for top-ups or products without a lookup transaction
if ((_prodfacilito._idgrupo.equals(_recargas) == false) && (utils._isempty(ba,_prodfacilito._tipotrxconsulta)==anywheresoftware.b4a.keywords.Common.False)) {
_msk = anywheresoftware.b4a.keywords.Common.False;
 }else {
_msk = anywheresoftware.b4a.keywords.Common.True;
 };
_productopago._settext(_prodpago._producto);
if ((_prodfacilito._tipodatoreferencia).equals("NUM")) { 
// signed decimal number
_param1._getedittext().setInputType(12290);
 }else {
// plain text
_param1._getedittext().setInputType(1);
 };
_param1._setenabled(anywheresoftware.b4a.keywords.Common.True);
_param2._setenabled(anywheresoftware.b4a.keywords.Common.True);
_param3._setenabled(anywheresoftware.b4a.keywords.Common.True);
_param4._setenabled(anywheresoftware.b4a.keywords.Common.True);
_param5._setenabled(anywheresoftware.b4a.keywords.Common.True);
_descripcion._setenabled(_msk);
_titular._setenabled(_msk);
_email._setenabled(_msk);
_panelvigente.setEnabled(_msk);
// A parameter is required only when the product defines a prompt for it.
_param1._isrequired = utils._hasdata(ba,_prodpago._prompt1);
_param2._isrequired = utils._hasdata(ba,_prodpago._prompt2);
_param3._isrequired = utils._hasdata(ba,_prodpago._prompt3);
_param4._isrequired = utils._hasdata(ba,_prodpago._prompt4);
_param5._isrequired = utils._hasdata(ba,_prodpago._prompt5);
_descripcion._isrequired = _msk;
_titular._isrequired = _msk;
_email._isrequired = _msk;
// An empty first prompt falls back to "Referencia:"; the leading spaces apply only to this prompt.
_param1._getprompt().setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(utils._iff(ba,_prodpago._prompt1.length()==0,"Referencia:",_prodpago._prompt1))));
_param2._getprompt().setText(BA.ObjectToCharSequence(_prodpago._prompt2));
_param3._getprompt().setText(BA.ObjectToCharSequence(_prodpago._prompt3));
_param4._getprompt().setText(BA.ObjectToCharSequence(_prodpago._prompt4));
_param5._getprompt().setText(BA.ObjectToCharSequence(_prodpago._prompt5));
_param1._getedittext().setHint(_prodpago._descripcion1);
_param2._getedittext().setHint(_prodpago._descripcion2);
_param3._getedittext().setHint(_prodpago._descripcion3);
_param4._getedittext().setHint(_prodpago._descripcion4);
_param5._getedittext().setHint(_prodpago._descripcion5);
_param1._settext(_personaprodpago._parametro1);
// The saved value and the product's constant for this slot are both passed to utils._strdefault.
_param2._settext(utils._strdefault(ba,_personaprodpago._parametro2,_prodpago._valorconstante2));
_param3._settext(utils._strdefault(ba,_personaprodpago._parametro3,_prodpago._valorconstante3));
_param4._settext(utils._strdefault(ba,_personaprodpago._parametro4,_prodpago._valorconstante4));
_param5._settext(utils._strdefault(ba,_personaprodpago._parametro5,_prodpago._valorconstante5));
_descripcion._settext(_personaprodpago._descripcion);
_titular._settext(_personaprodpago._titular);
_email._settext(_personaprodpago._email);
_param1._setvisible(anywheresoftware.b4a.keywords.Common.True);
// Parameters 2 to 5 show only when the product has a prompt and no constant value for them, so
// slots with a constant stay hidden.
_param2._setvisible(utils._hasdata(ba,_prodpago._prompt2) && utils._isempty(ba,_prodpago._valorconstante2));
_param3._setvisible(utils._hasdata(ba,_prodpago._prompt3) && utils._isempty(ba,_prodpago._valorconstante3));
_param4._setvisible(utils._hasdata(ba,_prodpago._prompt4) && utils._isempty(ba,_prodpago._valorconstante4));
_param5._setvisible(utils._hasdata(ba,_prodpago._prompt5) && utils._isempty(ba,_prodpago._valorconstante5));
_descripcion._setvisible(_msk);
_titular._setvisible(_msk);
_email._setvisible(_msk);
_panelvigente.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
// The tag, not the caption, decides what _cmdnext_click sends.
if (_msk==anywheresoftware.b4a.keywords.Common.True) { 
_cmdnext._settag("SAVE");}
else {
_cmdnext._settag("VALIDATE");};
if (_msk==anywheresoftware.b4a.keywords.Common.True) { 
_cmdnext._settext("Guardar los datos");}
else {
_cmdnext._settext("Validar los datos");};
// number of rows taken by the visible fields
int _t = 2;
// The base of 2 covers the product and first parameter rows; a visible param2 makes it 3. With
// param2 hidden and param3 visible the count is also 3.
if (_param2._getvisible()) { 
_t = 3;};
if (_param3._getvisible()) { 
_t = _t+1;};
if (_param4._getvisible()) { 
_t = _t+1;};
if (_param5._getvisible()) { 
_t = _t+1;};
if (_msk==anywheresoftware.b4a.keywords.Common.True) { 
// Example: with rows 50dip high and _t = 3, description starts at (50+15)*3+80 = 275dip and each
// later field sits 10dip below the one above.
_descripcion._getbase().setTop((_param1._getbase().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(15))*_t+anywheresoftware.b4a.keywords.Common.DipToCurrent(80));
_titular._getbase().setTop(_descripcion._getbase().getTop()+_descripcion._getbase().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_email._getbase().setTop(_titular._getbase().getTop()+_titular._getbase().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_panelvigente.setTop(_email._getbase().getTop()+_email._getbase().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_cmdnext._settop(_panelvigente.getTop()+_vigente._mbase.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
 }else {
// Example: with 50dip rows and _t = 2, the button top is (50+10)*2+95 = 215dip.
_cmdnext._settop((_param1._getbase().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10))*_t+anywheresoftware.b4a.keywords.Common.DipToCurrent(95));
 };
return "";
}
/**
 * Second step after a successful lookup: the reference parameters are locked and description,
 * holder and email become required, so a save sends exactly the values that were validated.
 */
public String  _buildform2() throws Exception{
boolean _msk = false;
if ((_prodfacilito._idgrupo.equals(_recargas) == false) && (utils._isempty(ba,_prodfacilito._tipotrxconsulta)==anywheresoftware.b4a.keywords.Common.False)) {
_msk = anywheresoftware.b4a.keywords.Common.False;
 }else {
_msk = anywheresoftware.b4a.keywords.Common.True;
 };
_param1._setenabled(anywheresoftware.b4a.keywords.Common.False);
_param2._setenabled(anywheresoftware.b4a.keywords.Common.False);
_param3._setenabled(anywheresoftware.b4a.keywords.Common.False);
_param4._setenabled(anywheresoftware.b4a.keywords.Common.False);
_param5._setenabled(anywheresoftware.b4a.keywords.Common.False);
_descripcion._setenabled(anywheresoftware.b4a.keywords.Common.True);
// The holder stays editable only for products without a lookup step or when the lookup returned no
// name.
_titular._setenabled(_msk || utils._isempty(ba,_personaprodpago._titular));
_email._setenabled(anywheresoftware.b4a.keywords.Common.True);
_panelvigente.setEnabled(_msk);
_descripcion._isrequired = anywheresoftware.b4a.keywords.Common.True;
_titular._isrequired = anywheresoftware.b4a.keywords.Common.True;
_email._isrequired = anywheresoftware.b4a.keywords.Common.True;
_descripcion._setvisible(anywheresoftware.b4a.keywords.Common.True);
_titular._setvisible(anywheresoftware.b4a.keywords.Common.True);
_email._setvisible(anywheresoftware.b4a.keywords.Common.True);
_panelvigente.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
_descripcion._settext(_personaprodpago._descripcion);
_titular._settext(_personaprodpago._titular);
_email._settext(_personaprodpago._email);
// The switch is set from the record, but its panel stays hidden in both forms.
_vigente._setvalue(_personaprodpago._vigente);
_cmdnext._settag("SAVE");
_cmdnext._settext("Guardar los datos");
int _t = 2;
if (_param2._getvisible()) { 
_t = 3;};
if (_param3._getvisible()) { 
_t = _t+1;};
if (_param4._getvisible()) { 
_t = _t+1;};
if (_param5._getvisible()) { 
_t = _t+1;};
// Same row count and spacing as the saving layout of _buildform1, so the lower fields keep their
// place when switching steps.
_descripcion._getbase().setTop((_param1._getbase().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(15))*_t+anywheresoftware.b4a.keywords.Common.DipToCurrent(80));
_titular._getbase().setTop(_descripcion._getbase().getTop()+_descripcion._getbase().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_email._getbase().setTop(_titular._getbase().getTop()+_titular._getbase().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_panelvigente.setTop(_email._getbase().getTop()+_email._getbase().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_cmdnext._settop(_panelvigente.getTop()+_vigente._mbase.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
return "";
}
/**
 * Checks fields in order and stops at the first failure, showing its error. The product and param1
 * are always checked, the others only when visible. If all pass, the button's tag picks validation
 * or saving.
 */
public String  _cmdnext_click() throws Exception{
// The button stays hidden while a request runs; every failing branch here shows it again.
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(_productopago._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_productopago._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(anywheresoftware.b4a.keywords.Common.Not(_param1._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_param1._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_param2._getvisible()==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.Not(_param2._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_param2._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_param3._getvisible()==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.Not(_param3._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_param3._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_param4._getvisible()==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.Not(_param4._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_param4._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_param5._getvisible()==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.Not(_param5._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_param5._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_titular._getvisible()==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.Not(_titular._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_titular._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_descripcion._getvisible()==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.Not(_descripcion._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_descripcion._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_email._getvisible()==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.Not(_email._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_email._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
// VALIDATE sends the five parameters for a lookup, whose reply leads to _buildform2.
if ((_cmdnext._gettag()).equals((Object)("VALIDATE"))) { 
app._webapiregister(ba,this,"Validando datos ...");
app._webapirequest06(ba,"FacilitoConsulta1",_prodpago._idproductopago,_param1._gettext(),_param2._gettext(),_param3._gettext(),_param4._gettext(),_param5._gettext());
 }else {
app._webapiregister(ba,this,"Guardando datos ...");
// The record id goes first; 0 marks a new registration, and the reply returns its new id.
app._webapirequest12(ba,"PersonaAsignarProductoPago",BA.NumberToString(_personaprodpago._id_persona_prod_pago),_prodpago._idproductopago,_prodpago._producto,_param1._gettext(),_param2._gettext(),_param3._gettext(),_param4._gettext(),_param5._gettext(),_descripcion._gettext(),_titular._gettext(),_email._gettext(),BA.ObjectToString(_vigente._getvalue()));
 };
 };
return "";
}
/**
 * Resets every field to a new empty object; runs from innerInitialize before the page is shown.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_recargas = "6cb33f47-09f7-473b-9540-f77938e6c895";
_prodpago = new com.syvinia.imbabura.dtoproductopago();
_contextobject = new Object();
_actionbar1 = new com.syvinia.imbabura.actionbar();
_productopago = new com.syvinia.imbabura.edittextxui();
_prodfacilito = new com.syvinia.imbabura.dtofacilitoproducto();
_personaprodpago = new com.syvinia.imbabura.dtopersonasprodpago();
_param1 = new com.syvinia.imbabura.edittextxui();
_param2 = new com.syvinia.imbabura.edittextxui();
_param3 = new com.syvinia.imbabura.edittextxui();
_param4 = new com.syvinia.imbabura.edittextxui();
_param5 = new com.syvinia.imbabura.edittextxui();
_descripcion = new com.syvinia.imbabura.edittextxui();
_titular = new com.syvinia.imbabura.edittextxui();
_email = new com.syvinia.imbabura.edittextxui();
_panelvigente = new anywheresoftware.b4a.objects.PanelWrapper();
_vigente = new com.syvinia.imbabura.b4xswitch();
_cmdnext = new com.syvinia.imbabura.buttonxui();
return "";
}
/**
 * Product chosen in the finder; its details are requested again under the ProductoPagoFacilito
 * route so _buildform1 has the lookup settings.
 */
public String  _finderproductospago_itemclick(com.syvinia.imbabura.dtoproductopago _p) throws Exception{
_prodpago = _p;
app._webapiregister(ba,this,"Leyendo datos ...");
app._webapirequest01(ba,"ProductoPagoFacilito",_prodpago._idproductopago);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Creates and registers the finder page on first use only, then reuses it.
 */
public String  _productopago_click() throws Exception{
_pages._hidekeyboard(this);
if (_pages._pagefinderproductospago.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pagefinderproductospago._initialize(ba);
_pages._add(_pages._pagefinderproductospago);
 };
_pages._pagefinderproductospago._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
// The event prefix passed here matches the name of _finderproductospago_itemclick, which receives
// the chosen product.
_pages._pagefinderproductospago._showfinder(new Object[]{(Object)("Elija un Servicio de Pago"),this,(Object)("FinderProductosPago")});
return "";
}
/**
 * Gaining focus opens the finder the same way a click does.
 */
public String  _productopago_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.True) { 
_productopago_click();};
return "";
}
/**
 * Shows the page and stores the caller and record. For an existing record it starts loading the
 * stored product; for a new one the form is left to _b4xpage_appear.
 */
public String  _show(boolean _animated,boolean _gobackenabled1,com.syvinia.imbabura.dtopersonasprodpago _p,Object _contextobjectx) throws Exception{
_showbase(_animated,_gobackenabled1);
_contextobject = _contextobjectx;
_personaprodpago = _p;
// Records with id 0 or below are treated as new.
if (_p._id_persona_prod_pago >0) { 
_actionbar1._settext("Modificar Registro Servicio");
app._webapiregister(ba,this,"Leyendo datos ...");
app._webapirequest01(ba,"ProductoPago",_personaprodpago._id_producto_pago);
 };
return "";
}
/**
 * Stores the back flag before showing the page so the back button and close request use the
 * current value.
 */
public String  _showbase(boolean _animated,boolean _gobackenabled1) throws Exception{
_gobackenabled = _gobackenabled1;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
/**
 * Runs the reply state machine until its first message box or to the end; later steps continue
 * when the box is dismissed.
 */
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _resp) throws Exception{
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_resp);
rsub.resume(ba, null);
}
}
