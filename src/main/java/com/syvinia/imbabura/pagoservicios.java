/*
 * Runs a bill-payment page where the user picks a source savings account from a dropdown and then
 * a payee product through a finder page, after which the page fetches that product's form
 * definition and lays out up to five parameter fields. Show loads the accounts through the web API
 * and fills the dropdown. Choosing an account sets _cuentaorigen and reveals the destination
 * field. _finder_itemclick receives the chosen payee, fetches its form data and calls _buildform.
 * _cmdnext_click validates the visible fields and hands their values to the query page, as a query
 * or as a top-up depending on the button tag that _buildform set. The asynchronous steps suspend
 * on webapi_response and msgbox_result events and continue where they stopped.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagoservicios extends B4AClass.ImplB4AClass implements BA.SubDelegator {

  /**
   * Sub lookup table shared by every instance of the class; it is loaded once, by the first
   * instance that initializes.
   */
  private static HashMap<String, Method> htSubs;
  public Common __c = null;
  public B4XViewWrapper _root = null;
  public B4XViewWrapper.XUI _xui = null;
  public b4xmainpage _pages = null;
  public String _pagelayoutname = "";
  /**
   * Set by _showbase from the cangoback argument. It decides whether _actionbar1_goback closes the
   * page, and it is the value the close request returns.
   */
  public boolean _gobackenabled = false;
  /**
   * Accounts parsed from the Show response. Element i appears in the dropdown at index i+1 because
   * a placeholder sits at index 0.
   */
  public anywheresoftware.b4a.objects.collections.List _cuentasorigen = null;
  /**
   * Replaced only when the user picks a real dropdown entry. Its account number is sent with the
   * form-data request and with the query.
   */
  public dtocuentadeahorros _cuentaorigen = null;
  public dtopersonasprodpago _personaprodpago = null;
  public dtoformpagofacilito _datospago = null;
  /**
   * Raw form-data map, kept next to the typed _datospago because the top-up path passes the
   * underlying map object on to the query page.
   */
  public anywheresoftware.b4a.objects.collections.Map _datospagomap = null;
  public actionbar _actionbar1 = null;
  public edittextxui _txtcuentaorigen = null;
  public edittextxui _txtcuentadestino = null;
  public edittextxui _param1 = null;
  public edittextxui _param2 = null;
  public edittextxui _param3 = null;
  public edittextxui _param4 = null;
  public edittextxui _param5 = null;
  public edittextxui _titular = null;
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
   * The BA object is created only on the first call. The class-wide sub table is filled only once.
   * class_globals then resets every field, by reflection in shell mode and by an event otherwise.
   */
  private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
      ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.pagoservicios");
      if (htSubs == null) {
        ba.loadHtSubs(this.getClass());
        htSubs = ba.htSubs;
      }
    }
    if (BA.isShellModeRuntimeCheck(ba)) {
      this.getClass().getMethod("_class_globals", com.syvinia.imbabura.pagoservicios.class).invoke(this, new Object[] {null});
    } else {
      ba.raiseEvent2(null, true, "class_globals", false);
    }
  }

  /**
   * Each switch case is one step. Returning from resume after a WaitFor suspends the sub, and the
   * next call to resume delivers the event arguments in result and continues at the state stored
   * before the return. State -1 ends the sub.
   */
  public static class ResumableSub_Show extends BA.ResumableSub {
    public ResumableSub_Show(com.syvinia.imbabura.pagoservicios parent,boolean _clearpagestack,boolean _cangoback) {
      this.parent = parent;
      this._clearpagestack = _clearpagestack;
      this._cangoback = _cangoback;
    }
    com.syvinia.imbabura.pagoservicios parent;
    boolean _clearpagestack;
    boolean _cangoback;
    /**
     * Locals are held as fields so that they keep their values across suspensions.
     */
    webapirequest._webapiresponse _r = null;
    Object _q = null;
    int _result = 0;
    dtocuentadeahorros _item = null;
    /**
     * Loop cursor over the accounts, spread across states 19, 11 and 20.
     */
    BA.IterableList group3;
    int index3;
    int groupLen3;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{


        while (state != -1) {
            switch (state) {
                case 0:
this.state = 1;
// Runs first so that _gobackenabled is already set when an error path below calls
// _actionbar1_goback.
parent._showbase(_clearpagestack,_cangoback);
// Starts from an empty list, so a failed request leaves no accounts from an earlier show.
parent._cuentasorigen.Initialize();
parent._txtcuentadestino._setvisible(parent.__c.False);
parent._txtcuentadestino._setvisible(parent.__c.False);
parent._param1._setvisible(parent.__c.False);
parent._param2._setvisible(parent.__c.False);
parent._param3._setvisible(parent.__c.False);
parent._param4._setvisible(parent.__c.False);
parent._param5._setvisible(parent.__c.False);
parent._titular._setvisible(parent.__c.False);
// Registers this page with a progress text before issuing the request. The WaitFor below resumes
// on the webapi_response event.
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
parent._app._webapirequest00(ba,"CuentasAhorrosLiquidas");
// wait for the list of source accounts
parent.__c.WaitFor("webapi_response", ba, this, null);
// On resume the response arrives in result[0] at state 17.
this.state = 17;
return;
case 17:
this.state = 1;
_r = (webapirequest._webapiresponse) result[0];
;
if (true) break;

case 1:
this.state = 16;
// A failed request shows the server's error message and then leaves the page.
if (_r.Success) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
// Deserializes the response string into a list of dtoCuentaDeAhorros objects.
parent._cuentasorigen = parent._jsonutils._json2objectlist(ba,_r.ResponseString,"dtoCuentaDeAhorros");
if (true) break;

case 4:
this.state = 13;
// With no accounts there is nothing to debit, so the page shows a message and goes back without
// filling the dropdown.
if (parent._utils._isemptylist(ba,parent._cuentasorigen)==parent.__c.True) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 13;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("No tiene cuentas de Ahorros de donde debitar"),BA.ObjectToCharSequence("Error:"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 18;
return;
case 18:
this.state = 13;
_result = (Integer) result[0];
;
// Closes the page only when going back was enabled by Show's cangoback argument.
parent._actionbar1_goback();
 if (true) break;

case 8:
this.state = 9;
parent._txtcuentaorigen._dropdownclear();
// Placeholder with an empty value at index 0. _txtcuentaorigen_itemselected relies on this offset
// of one.
parent._txtcuentaorigen._dropdownadditem2("","-- Elija una cuenta --");
 if (true) break;

case 9:
// fill the dropdown with one item per account
this.state = 12;
group3 = parent._cuentasorigen;
index3 = 0;
groupLen3 = group3.getSize();
this.state = 19;
if (true) break;

case 19:
this.state = 12;
if (index3 < groupLen3) {
this.state = 11;
_item = (dtocuentadeahorros) group3.Get(index3);}
if (true) break;

case 20:
this.state = 19;
index3++;
if (true) break;

case 11:
this.state = 20;
// The item value is the account number, and the label adds the account name and the available
// balance with digit grouping and exactly two decimals, so a balance of 1500.5 is shown with the
// decimals .50.
parent._txtcuentaorigen._dropdownadditem2(_item._nro_cuenta,_item._nro_cuenta+" - "+_item._cuenta+" ($ "+parent.__c.NumberFormat2(_item._saldo_disponible,(int) (1),(int) (2),(int) (2),parent.__c.True)+")");
 if (true) break;

case 12:
this.state = 13;
;
// Selects the placeholder, so no account counts as chosen until the user picks one.
parent._txtcuentaorigen._setdropdownselectedidx((int) (0));
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_r.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 21;
return;
case 21:
this.state = 16;
_result = (Integer) result[0];
;
parent._actionbar1_goback();
 if (true) break;

case 16:
this.state = -1;
;
if (true) break;
            }
        }
    }
}
/**
 * Stores the chosen payee, shows its description in the destination field, then requests the form
 * data for that payee id and the chosen source account.
 */
public static class ResumableSub_Finder_ItemClick extends BA.ResumableSub {
    public ResumableSub_Finder_ItemClick(com.syvinia.imbabura.pagoservicios parent,dtopersonasprodpago _value) {
        this.parent = parent;
        this._value = _value;
    }
    pagoservicios parent;
    dtopersonasprodpago _value;
    webapirequest._webapiresponse _resp = null;
    Object _q = null;
    int _result = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{


        while (state != -1) {
            switch (state) {
                case 0:
this.state = 1;
parent._personaprodpago = _value;
parent._txtcuentadestino._settext(_value._descripcion);
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
// The destination field becomes visible only after an account is chosen, so _cuentaorigen normally
// holds the chosen account when this request runs.
parent._app._webapirequest02(ba,"DatosFormularioPagoFacilito",BA.NumberToString(parent._personaprodpago._id_persona_prod_pago),parent._cuentaorigen._nro_cuenta);
// wait for the payment form data
parent.__c.WaitFor("webapi_response", ba, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_resp = (webapirequest._webapiresponse) result[0];
;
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
 if (true) break;

case 4:
this.state = 7;
// Only a response whose route matches the form-data request builds the form. Any other successful
// response falls through and does nothing.
if (_resp.Route.startsWith("CooperNET/DatosFormularioPagoFacilito")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._datospagomap = parent._jsonutils._json2map(ba,_resp.ResponseString);
// Converts the map into typed form data. The map itself stays in _datospagomap for the top-up
// path.
parent._datospago = parent._app._deserializepayformdata(ba,parent._datospagomap);
parent._buildform();
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 12;
return;
case 12:
this.state = 10;
_result = (Integer) result[0];
;
parent._actionbar1_goback();
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;
            }
        }
    }
}
/**
 * Calls goback and then returns _gobackenabled as the result of the close request, so the close
 * request answers with the same flag that lets goback close the page.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
    public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.pagoservicios parent) {
        this.parent = parent;
    }
    com.syvinia.imbabura.pagoservicios parent;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{


        while (state != -1) {
            switch (state) {
                case 0:
this.state = -1;
parent._actionbar1_goback();
if (true) {
    parent.__c.ReturnFromResumableSub(this,parent._gobackenabled);
    return;}
if (true) break;

            }
        }
    parent.__c.ReturnFromResumableSub(this,null);
}
}
/**
 * Only B4XPAGE_CREATED is dispatched directly here. Every other name returns the SubNotFound
 * marker.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Always hides the keyboard, but closes the page only when going back is enabled.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
/**
 * Reloads the widgets on every appearance, and shows the next button only when the source-account
 * field has text.
 */
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(this,_root);
_cmdnext._setvisible(_utils._hasdata(ba,_txtcuentaorigen._gettext()));
return "";
}
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest __ss = new ResumableSub_B4XPage_CloseRequest(this);
__ss.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), __ss);
}
/**
 * The layout name is the page id with every "b4i_" removed, so an id of "b4i_pagoservicios" loads
 * the layout "pagoservicios".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = (b4xmainpage)(b4xpages._mainpage(ba));
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * A field is required when its prompt has data, and its hint comes from the product description.
 * Its text comes from the client's saved parameter, and for fields 2 to 5 it falls back to the
 * product constant. Param1 is always shown. Params 2 to 5 are shown only when they have a prompt
 * and no constant, so a constant value is filled in but stays hidden.
 */
public String  _buildform() throws Exception{
_param1._isrequired = _utils._hasdata(ba,_datospago._productopago._prompt1);
_param2._isrequired = _utils._hasdata(ba,_datospago._productopago._prompt2);
_param3._isrequired = _utils._hasdata(ba,_datospago._productopago._prompt3);
_param4._isrequired = _utils._hasdata(ba,_datospago._productopago._prompt4);
_param5._isrequired = _utils._hasdata(ba,_datospago._productopago._prompt5);
_param1._getedittext().setHint(_datospago._productopago._descripcion1);
_param2._getedittext().setHint(_datospago._productopago._descripcion2);
_param3._getedittext().setHint(_datospago._productopago._descripcion3);
_param4._getedittext().setHint(_datospago._productopago._descripcion4);
_param5._getedittext().setHint(_datospago._productopago._descripcion5);
_param1._settext(_datospago._clienteproductopago._parametro1);
_param2._settext(_utils._strdefault(ba,_datospago._clienteproductopago._parametro2,_datospago._productopago._valorconstante2));
_param3._settext(_utils._strdefault(ba,_datospago._clienteproductopago._parametro3,_datospago._productopago._valorconstante3));
_param4._settext(_utils._strdefault(ba,_datospago._clienteproductopago._parametro4,_datospago._productopago._valorconstante4));
_param5._settext(_utils._strdefault(ba,_datospago._clienteproductopago._parametro5,_datospago._productopago._valorconstante5));
_param1._setvisible(anywheresoftware.b4a.keywords.Common.True);
_param2._setvisible((_utils._hasdata(ba,_datospago._productopago._prompt2)) && (_utils._isempty(ba,_datospago._productopago._valorconstante2)));
_param3._setvisible((_utils._hasdata(ba,_datospago._productopago._prompt3)) && (_utils._isempty(ba,_datospago._productopago._valorconstante3)));
_param4._setvisible((_utils._hasdata(ba,_datospago._productopago._prompt4)) && (_utils._isempty(ba,_datospago._productopago._valorconstante4)));
_param5._setvisible((_utils._hasdata(ba,_datospago._productopago._prompt5)) && (_utils._isempty(ba,_datospago._productopago._valorconstante5)));
_titular._settext(_datospago._clienteproductopago._titular);
_titular._setvisible(_utils._hasdata(ba,_titular._gettext()));
_titular._setenabled(anywheresoftware.b4a.keywords.Common.False);
// Param1 is not editable
_param1._setenabled(anywheresoftware.b4a.keywords.Common.False);
// Counts the rows above Titular: a base of 3 plus one for each visible param from 2 to 5.
int _nprompts = (int) (3);
// The tag chosen here decides which branch _cmdnext_click takes: QUERY for a non-recharge payment
// and PAY for a recharge.
if (_datospago._esrecarga==anywheresoftware.b4a.keywords.Common.False) { 
_cmdnext._settext("Consultar Valores a Pagar");
_cmdnext._settag(BA.ObjectToString((Object)("QUERY")));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_cmdnext._settext("Continuar");
_cmdnext._settag(BA.ObjectToString((Object)("PAY")));
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_param2._getvisible()) { 
_nprompts = (int) (_nprompts+1);};
if (_param3._getvisible()) { 
_nprompts = (int) (_nprompts+1);};
if (_param4._getvisible()) { 
_nprompts = (int) (_nprompts+1);};
if (_param5._getvisible()) { 
_nprompts = (int) (_nprompts+1);};
// place Titular below the visible prompts and the button below Titular
_titular._getbase().setTop((int) ((_param1._getbase().getHeight()+__c.DipToCurrent((int) (10)))*_nprompts+__c.DipToCurrent((int) (80))));
_cmdnext._settop((int) (_titular._getbase().getTop()+_param1._getbase().getHeight()+__c.DipToCurrent((int) (20))));
return "";
}
/**
 * Gives every field a fresh instance. It runs from innerInitialize before the page is used.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_cuentasorigen = new anywheresoftware.b4a.objects.collections.List();
_cuentaorigen = new dtocuentadeahorros();
_personaprodpago = new dtopersonasprodpago();
_datospago = new dtoformpagofacilito();
_datospagomap = new anywheresoftware.b4a.objects.collections.Map();
_actionbar1 = new actionbar();
_txtcuentaorigen = new edittextxui();
_txtcuentadestino = new edittextxui();
_param1 = new edittextxui();
_param2 = new edittextxui();
_param3 = new edittextxui();
_param4 = new edittextxui();
_param5 = new edittextxui();
_titular = new edittextxui();
_cmdnext = new buttonxui();
return "";
}
/**
 * Hides the button while it runs and validates the fields in order, stopping at the first failure,
 * showing that field's error and showing the button again. Hidden params 2 to 5 are skipped, but
 * param1 is always validated.
 */
public String  _cmdnext_click() throws Exception{
_cmdnext._setvisible(__c.False);
if (__c.Not(_txtcuentaorigen._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_txtcuentaorigen._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else if(__c.Not(_txtcuentadestino._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_txtcuentadestino._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else if(__c.Not(_param1._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_param1._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else if(_param2._getvisible() && __c.Not(_param2._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_param2._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else if(_param3._getvisible() && __c.Not(_param3._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_param3._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else if(_param4._getvisible() && __c.Not(_param4._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_param4._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else if(_param5._getvisible() && __c.Not(_param5._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_param5._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdnext._setvisible(__c.True);
 }else {
// The QUERY path sends the payee id, the account number and the five parameter texts. The other
// path sends the raw form map and the five texts.
if ((_cmdnext._gettag()).equals((Object)("QUERY"))) { 
_pages._hidekeyboard(this);
// The query page is created and registered with the page manager only on first use, and it is
// reused afterwards.
if (_pages._pagepagoserviciosqry.IsInitialized()==__c.False) { 
_pages._pagepagoserviciosqry._initialize(ba);
_pages._add(_pages._pagepagoserviciosqry);
 };
_pages._pagepagoserviciosqry._show(__c.False,__c.True);
_pages._pagepagoserviciosqry._showformqry(new Object[]{(Object)(_personaprodpago._id_persona_prod_pago),(Object)(_cuentaorigen._nro_cuenta),(Object)(_param1._gettext()),(Object)(_param2._gettext()),(Object)(_param3._gettext()),(Object)(_param4._gettext()),(Object)(_param5._gettext())});
 }else {
_pages._hidekeyboard(this);
if (_pages._pagepagoserviciosqry.IsInitialized()==__c.False) { 
_pages._pagepagoserviciosqry._initialize(ba);
_pages._add(_pages._pagepagoserviciosqry);
 };
_pages._pagepagoserviciosqry._show(__c.False,__c.True);
_pages._pagepagoserviciosqry._showformrecarga(new Object[]{(Object)(_datospagomap.getObject()),(Object)(_param1._gettext()),(Object)(_param2._gettext()),(Object)(_param3._gettext()),(Object)(_param4._gettext()),(Object)(_param5._gettext())});
 };
 };
return "";
}
/**
 * Starts the resumable sub, which returns to the caller at its first WaitFor.
 */
public void  _finder_itemclick(dtopersonasprodpago _value) throws Exception{
ResumableSub_Finder_ItemClick __ss = new ResumableSub_Finder_ItemClick(this,_value);
__ss.resume(ba, null);
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
public void  _show(boolean _clearpagestack,boolean _cangoback) throws Exception{
new ResumableSub_Show(this,_clearpagestack,_cangoback).resume(ba, null);
}
/**
 * Sets the go-back flag before showing the page under its layout name.
 */
public String  _showbase(boolean _clearpagestack,boolean _cangoback) throws Exception{
_gobackenabled = _cangoback;
_pages._showpage(_clearpagestack,_pagelayoutname,_root);
return "";
}
public String  _txtcuentadestino_click() throws Exception{
_pages._hidekeyboard(this);
if (_pages._pagefinderpersonasprodpago.IsInitialized()==__c.False) { 
_pages._pagefinderpersonasprodpago._initialize(ba);
_pages._add(_pages._pagefinderpersonasprodpago);
 };
// Passes this page as the third argument of the finder's show.
_pages._pagefinderpersonasprodpago._show(__c.False,__c.True,this);
return "";
}
public String  _txtcuentadestino_focuschanged(boolean _hasfocus) throws Exception{
// Gaining focus opens the finder just as a tap does. Losing focus does nothing.
if (_hasfocus==__c.True) { 
_txtcuentadestino_click();
 };
return "";
}
public String  _txtcuentaorigen_itemselected(int _index) throws Exception{
// index 0 is the "-- Elija una cuenta --" placeholder, not an account
if (_index < 1) {
return "";
}
// Shifts past the placeholder: dropdown index 3 maps to list element 2. Picking the placeholder
// returns above and leaves any earlier choice unchanged.
_cuentaorigen = (dtocuentadeahorros)(_cuentasorigen.Get((int) (_index-1)));
// Reveals the destination field and the next button once a real account is chosen.
_txtcuentadestino._setvisible(__c.True);
_cmdnext._setvisible(__c.True);
return "";
}
public void  _webapi_response(webapirequest._webapiresponse response) throws Exception{
}
}
