/*
 * Drives a form where the user picks a credit card, a country, a start and end date and a reason,
 * then sends them in one web request. Showing the page requests the user's card list. One response
 * handler either fills the card dropdown or, for the send route, reports success and goes back.
 * The date fields open a shared date dialog through resumable state machines that wait for the
 * dialog to close. The country field opens a finder page that calls back into
 * FinderPais_ItemClick. B4XPage_Created must run before Show, since Show relies on the root view
 * and layout name set there.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class tc_consumosext extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; it is filled by reflection on the first
     * initialization and reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * A new BA is built only when this instance has none; the class_globals step below runs on
     * every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.tc_consumosext");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection, otherwise it is raised as an
        // event; either way every field is reset to a fresh object.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", tc_consumosext.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Replaced in B4XPage_Created by the app's main page, which provides keyboard hiding, page
 * closing, widget loading and the country finder.
 */
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
/**
 * Set only in ShowBase; it gates both ActionBar1_GoBack and the answer to close requests.
 */
public boolean _gobackenabled = false;
public com.syvinia.imbabura.b4xdialog _dialog = null;
public com.syvinia.imbabura.b4xdatetemplate _datetemplate = null;
public com.syvinia.imbabura.actionbar _actionbar1 = null;
public com.syvinia.imbabura.buttonxui _cmdok = null;
/**
 * Replaced by the parsed result of each card-list response.
 */
public anywheresoftware.b4a.objects.collections.List _listatarjetas = null;
public com.syvinia.imbabura.edittextxui _tarjetas = null;
public com.syvinia.imbabura.edittextxui _fechaini = null;
public com.syvinia.imbabura.edittextxui _fechafin = null;
public com.syvinia.imbabura.edittextxui _pais = null;
public com.syvinia.imbabura.edittextxui _motivo = null;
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
 * The keyboard is hidden in every case, but the page closes only when going back is enabled, so a
 * page shown with it disabled stays open even after the error paths that call this.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(tc_consumosext.this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
/**
 * Widgets are reloaded into the root view each time the page appears.
 */
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(tc_consumosext.this,_root);
return "";
}
/**
 * Runs the state machine at once; the returned wrapper lets the caller wait for its boolean
 * answer.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Has no wait, so a single resume call runs state 0 and finishes with the answer.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.tc_consumosext parent) {
this.parent = parent;
}
com.syvinia.imbabura.tc_consumosext parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}

case 0:
this.state = -1;
parent._actionbar1_goback();
// the page may only close when going back is enabled
parent.__c.ReturnFromResumableSub(this,(Object)(parent._gobackenabled));
return;
            }
        }
    }
}
/**
 * The layout name is the page id with any "b4i_" removed, e.g. an id "b4i_x" loads the layout "x".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = _b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = _b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * Runs during initialization, so any state set before then is discarded.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_dialog = new com.syvinia.imbabura.b4xdialog();
_datetemplate = new com.syvinia.imbabura.b4xdatetemplate();
_actionbar1 = new com.syvinia.imbabura.actionbar();
_cmdok = new com.syvinia.imbabura.buttonxui();
_listatarjetas = new anywheresoftware.b4a.objects.collections.List();
_tarjetas = new com.syvinia.imbabura.edittextxui();
_fechaini = new com.syvinia.imbabura.edittextxui();
_fechafin = new com.syvinia.imbabura.edittextxui();
_pais = new com.syvinia.imbabura.edittextxui();
_motivo = new com.syvinia.imbabura.edittextxui();
return "";
}
/**
 * Checks run in a fixed order (card, country, start date, end date, date order, reason); the first
 * failure shows its message and stops without sending. Equal dates pass, because only a start date
 * strictly after the end date is rejected.
 */
public String  _cmdok_click() throws Exception{
_pages._hidekeyboard(tc_consumosext.this);
// index 0 is the "-- Elija una Tarjeta --" placeholder
if (_tarjetas._getdropdownselectedidx()==0) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Debe elegir una Tarjeta de Crédito"),BA.ObjectToCharSequence("Error:"));
if (true) return "";
 };
if (_pais._validate()==anywheresoftware.b4a.keywords.Common.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_pais._lasterror),BA.ObjectToCharSequence("Error:"));
if (true) return "";
 };
if (_fechaini._validate()==anywheresoftware.b4a.keywords.Common.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_fechaini._lasterror),BA.ObjectToCharSequence("Error:"));
if (true) return "";
 };
if (_fechafin._validate()==anywheresoftware.b4a.keywords.Common.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_fechafin._lasterror),BA.ObjectToCharSequence("Error:"));
if (true) return "";
 };
if (_utils._date(ba,_fechaini._gettext())>_utils._date(ba,_fechafin._gettext())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Fecha inicial no puede ser mayor a Fecha final"),BA.ObjectToCharSequence("Error:"));
if (true) return "";
 };
if (_motivo._validate()==anywheresoftware.b4a.keywords.Common.False) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_motivo._lasterror),BA.ObjectToCharSequence("Error:"));
if (true) return "";
 };
// Registers this page as the receiver before sending, so the answer reaches WebApi_Response under
// the RegistrarConsumosExterior route.
_app._webapiregister(ba,this,"Registrando datos ...");
// The country sent is the two-character code kept in the field's tag, not the shown text; spaces
// in the reason become hyphens, e.g. "viaje de negocios" is sent as "viaje-de-negocios".
_app._webapirequest05(ba,"RegistrarConsumosExterior",BA.ObjectToString(_tarjetas._getdropdownselectedkey()),_fechaini._gettext(),_fechafin._gettext(),BA.ObjectToString(_pais._getbase().getTag()),_motivo._gettext().replace(" ","-"));
return "";
}
/**
 * The bodies are empty; the "complete" and "msgbox_result" results go to the state machines that
 * wait on those names.
 */
public void  _complete(int _result) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Picking a card does nothing beyond the dropdown's own selection.
 */
public String  _tarjetas_itemselected(int _index) throws Exception{
return "";
}
/**
 * Returns as soon as the dialog is shown; the rest runs when the dialog closes.
 */
public void  _fechafin_click() throws Exception{
ResumableSub_FechaFin_Click rsub = new ResumableSub_FechaFin_Click(this);
rsub.resume(ba, null);
}
/**
 * States: 0 hides the keyboard, 1 to 5 seed the picker, 6 shows the dialog and waits, 11 reads the
 * button, 7 and 9 copy the date, 10 ends.
 */
public static class ResumableSub_FechaFin_Click extends BA.ResumableSub {
public ResumableSub_FechaFin_Click(com.syvinia.imbabura.tc_consumosext parent) {
this.parent = parent;
}
com.syvinia.imbabura.tc_consumosext parent;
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
if (true) break;

case 1:
this.state = 6;
// Text in the yyyy-MM-dd pattern seeds the picker with that date; empty or other text falls back
// to the current time.
if (parent._utils._isdate(ba,parent._fechafin._gettext(),"yyyy-MM-dd")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._datetemplate._setdate(parent._utils._date(ba,parent._fechafin._gettext()));
 if (true) break;

case 5:
this.state = 6;
parent._datetemplate._setdate(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 if (true) break;

case 6:
this.state = 7;
// Setting state 11 after WaitFor makes the dialog's result resume at case 11, where result[0]
// holds the button response.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._datetemplate,BA.ObjectToString(""),BA.ObjectToString(""),"Cancelar"));
this.state = 11;
return;
case 11:
this.state = 7;
_result = ((Number)result[0]).intValue();
;
if (true) break;

case 7:
this.state = 10;
// Cancel or any other non-positive response leaves the field unchanged.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The check in state 1 accepts only yyyy-MM-dd, so reopening seeds the picker from this text only
// when DateTime.Date produces that pattern.
parent._fechafin._settext(anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._datetemplate._getdate()));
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
 * Gaining focus opens the picker, so moving into the field acts like tapping it; losing focus does
 * nothing.
 */
public String  _fechafin_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_fechafin_click();};
return "";
}
/**
 * Same flow as FechaFin_Click for the start date; both share one dialog and template, so the
 * template holds the date of whichever field opened it last.
 */
public void  _fechaini_click() throws Exception{
ResumableSub_FechaIni_Click rsub = new ResumableSub_FechaIni_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_FechaIni_Click extends BA.ResumableSub {
public ResumableSub_FechaIni_Click(com.syvinia.imbabura.tc_consumosext parent) {
this.parent = parent;
}
com.syvinia.imbabura.tc_consumosext parent;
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
if (true) break;

case 1:
this.state = 6;
if (parent._utils._isdate(ba,parent._fechaini._gettext(),"yyyy-MM-dd")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._datetemplate._setdate(parent._utils._date(ba,parent._fechaini._gettext()));
 if (true) break;

case 5:
this.state = 6;
parent._datetemplate._setdate(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._datetemplate,BA.ObjectToString(""),BA.ObjectToString(""),"Cancelar"));
this.state = 11;
return;
case 11:
this.state = 7;
_result = ((Number)result[0]).intValue();
;
if (true) break;

case 7:
this.state = 10;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._fechaini._settext(anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._datetemplate._getdate()));
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;
            }
        }
    }
}
public String  _fechaini_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_fechaini_click();};
return "";
}
/**
 * Called by the finder page through the "FinderPais" prefix given in Pais_Click. A value such as
 * "AB Name" is shown whole, with "AB" stored as the tag; a value shorter than two characters makes
 * substring throw.
 */
public String  _finderpais_itemclick(String _value) throws Exception{
String _cadena = "";
// the first two characters hold the country code
_cadena = _value.substring((int) (0),(int) (2));
_pais._settext(_value);
_pais._getbase().setTag((Object)(_cadena));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * The finder page is created and added to the page manager on first use; later calls reuse it.
 */
public String  _pais_click() throws Exception{
_pages._hidekeyboard(tc_consumosext.this);
if (_pages._pagefinderpaises.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pagefinderpaises._initialize(ba);
_pages._add(_pages._pagefinderpaises);
 };
// The "FinderPais" prefix routes the chosen item back to FinderPais_ItemClick on this page.
_pages._pagefinderpaises._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"Buscar país destino","",this,"FinderPais");
return "";
}
public String  _pais_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_pais_click();};
return "";
}
/**
 * Each call restyles and re-initializes the shared dialog and template and requests the cards
 * again; the dropdown is filled later, when the response arrives.
 */
public String  _show(boolean _animated,boolean _gobackenabled1) throws Exception{
_showbase(_animated,_gobackenabled1);
_dialog._initialize(ba,_root);
_dialog._title = "Elija una fecha";
_dialog._titlebarcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (24),(int) (101));
_dialog._titlebartextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_dialog._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (21),(int) (65),(int) (135));
_dialog._borderwidth = (int) (0);
_dialog._bordercornersradius = (int) (20);
_dialog._bodytextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_dialog._buttonscolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_dialog._buttonstextcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (24),(int) (101));
_dialog._buttonstextcolordisabled = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (68),(int) (68),(int) (68));
_datetemplate._initialize(ba);
// The picker offers the years 2000 to 2030.
_datetemplate._minyear = (int) (2000);
_datetemplate._maxyear = (int) (2030);
_app._webapiregister(ba,this,"Leyendo datos ...");
_app._webapirequest00(ba,"ClienteTarjetasCredito");
return "";
}
public String  _showbase(boolean _animated,boolean _gobackenabled1) throws Exception{
// Stored before the page is shown, so GoBack and close requests read the new value.
_gobackenabled = _gobackenabled1;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
/**
 * Only B4XPAGE_CREATED and SHOW are dispatched here; any other name returns SubNotFound to the
 * caller.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Single entry for both requests this page makes; the response's route picks the branch.
 */
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _resp) throws Exception{
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_resp);
rsub.resume(ba, null);
}
/**
 * State 1 splits success from failure and state 4 splits by route. States 6 to 17 fill the
 * dropdown, 19 handles no cards, 22 reports success and 25 reports an error. Each message waits to
 * be dismissed and then goes back.
 */
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(com.syvinia.imbabura.tc_consumosext parent,com.syvinia.imbabura.webapirequest._webapiresponse _resp) {
this.parent = parent;
this._resp = _resp;
}
com.syvinia.imbabura.tc_consumosext parent;
com.syvinia.imbabura.webapirequest._webapiresponse _resp;
com.syvinia.imbabura.dtotarjetadebitocredito _item = null;
Object _q = null;
int _result = 0;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;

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
this.state = 26;
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 23;
// Routes are matched by prefix; a successful response with any other route reaches the end without
// doing anything.
if (_resp.Route.startsWith("CooperNET/ClienteTarjetasCredito")) { 
this.state = 6;
}else if(_resp.Route.startsWith("CooperNET/RegistrarConsumosExterior")) { 
this.state = 22;
}if (true) break;

case 6:
this.state = 7;
// The JSON response is turned into a list of card objects of the named type.
parent._listatarjetas = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoTarjetaDebitoCredito");
if (true) break;

case 7:
this.state = 20;
// An empty list means the user has no cards: a message is shown and the page goes back.
if (parent._listatarjetas.getSize()>0) { 
this.state = 9;
}else {
this.state = 19;
}if (true) break;

case 9:
this.state = 10;
parent._tarjetas._setvisible(parent.__c.True);
parent._tarjetas._dropdownclear();
// The placeholder goes first with an empty key, so index 0 is never a real card.
parent._tarjetas._dropdownadditem2("","-- Elija una Tarjeta --");
if (true) break;

case 10:
// iterate over the card list
this.state = 17;
group1 = parent._listatarjetas;
index1 = 0;
groupLen1 = group1.getSize();
this.state = 27;
if (true) break;

case 27:
this.state = 17;
// The loop runs through states 27, 12 to 16 and 28, where the index is increased; once the index
// reaches the list size it moves on to state 17.
if (index1 < groupLen1) {
this.state = 12;
_item = (com.syvinia.imbabura.dtotarjetadebitocredito)(group1.Get(index1));}
if (true) break;

case 28:
this.state = 27;
index1++;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
// Entries whose number starts with "--" are skipped; each other number is used as both the item
// key and its text.
if (parent.__c.Not(_item._nro_tarjeta.startsWith("--"))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._tarjetas._dropdownadditem2(_item._nro_tarjeta,_item._nro_tarjeta);
 if (true) break;

case 16:
this.state = 28;
;
 if (true) break;

case 17:
this.state = 20;
;
// Selecting the placeholder makes the user pick a card explicitly, which cmdOK_Click checks.
parent._tarjetas._setdropdownselectedidx((int) (0));
 if (true) break;

case 19:
this.state = 20;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("No tiene Tarjetas de Crédito registradas"),BA.ObjectToCharSequence("Error:"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 29;
return;
case 29:
this.state = 20;
_result = ((Number)result[0]).intValue();
;
// The page goes back only after the message is dismissed, and only if going back is enabled.
parent._actionbar1_goback();
 if (true) break;

case 20:
this.state = 23;
;
 if (true) break;

case 22:
this.state = 23;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("El registro se realizó con éxito"),BA.ObjectToCharSequence(""));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 30;
return;
case 30:
this.state = 23;
_result = ((Number)result[0]).intValue();
;
// After a successful send the page goes back once the user dismisses the message.
parent._actionbar1_goback();
 if (true) break;

case 23:
this.state = 26;
;
 if (true) break;

case 25:
this.state = 26;
// A failed request shows the response's error message and then goes back the same way.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 31;
return;
case 31:
this.state = 26;
_result = ((Number)result[0]).intValue();
;
parent._actionbar1_goback();
 if (true) break;

case 26:
this.state = -1;
;
if (true) break;
            }
        }
    }
}
}
