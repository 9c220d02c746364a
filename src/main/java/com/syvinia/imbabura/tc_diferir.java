/*
 * Runs a page for deferring credit card purchases. It loads the user's cards, lists the deferrable
 * transactions of the chosen card, lets several be picked in a dialog, asks for the monthly
 * instalment for a chosen term, and then submits the request. Each server call goes through _app:
 * the page registers with a wait message and sends a named request, and replies are handled in
 * _webapi_response, which branches on the route prefix. Fields are revealed step by step, so each
 * request becomes reachable only after an earlier reply has filled the data it sends. Each async
 * wait runs as a resumable state machine whose resume method is re-entered with the waited result.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

/**
 * Page object run by the B4A runtime; it receives subs by name through callSub and keeps the
 * page's views and data lists as public fields.
 */
public class tc_diferir extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Table of sub methods shared by all instances; the first instance to initialize fills it, and
     * each later BA receives it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Must run before any other sub, since ba stays null until here; the BA is built only on the
     * first call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.tc_diferir");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
	            htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub runs by reflection; otherwise it is raised as the
        // class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", tc_diferir.class).invoke(this, new Object[] {null});
		}
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public b4xmainpage _pages = null;
    public String _pagelayoutname = "";
    /**
     * Set by _showbase; when false, both the back arrow and the close request leave the page open.
     */
    public boolean _gobackenabled = false;
    public actionbar _actionbar1 = null;
    public buttonxui _cmdok = null;
    public anywheresoftware.b4a.objects.collections.List _listatarjetas = null;
    public anywheresoftware.b4a.objects.collections.List _listatransacciones = null;
    /**
     * Receives the same List object as _listatransacciones once transactions arrive; the selection
     * dialog matches picks against it.
     */
    public anywheresoftware.b4a.objects.collections.List _listatransacciones2 = null;
    public anywheresoftware.b4a.objects.collections.List _listaplazodiferir = null;
    public dtotarjetacredito _tarjeta = null;
    /**
     * Key of the card picked in _tarjetas, sent with the transaction request and the submit
     * request.
     */
    public String _tarjetacons = "";
    public b4xdialog _dialog = null;
    public edittextxui _tarjetas = null;
    public buttonxui _datostarjeta = null;
    public edittextxui _plazo = null;
    public edittextxui _valordiferir = null;
    public edittextxui _cuota = null;
    /**
     * Account number copied from the card rows; with several cards it ends as the account of the
     * last card added to the dropdown.
     */
    public int _cuenta = 0;
    /**
     * Ids of the chosen transactions, each followed by a comma, e.g. 15,22, for two picks; rebuilt
     * on each Ok in the selection dialog and sent on submit.
     */
    public String _xml = "";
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
     * The keyboard is hidden either way; the page closes only if _gobackenabled, and every message
     * box in _webapi_response ends by calling here.
     */
    public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(tc_diferir.this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(tc_diferir.this,_root);
return "";
}
/**
 * Runs the close check as a resumable sub and hands back its wrapper, through which the caller
 * receives the boolean answer.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * One-step state machine: state 0 runs the back action and returns the result, then state -1 marks
 * it finished.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(tc_diferir parent) {
this.parent = parent;
}
tc_diferir parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent._actionbar1_goback();
// The page may close only when going back is enabled
parent.__c.ReturnFromResumableSub(this, parent._gobackenabled);
return;
            }
        }
    }
}
/**
 * _pages must be set here before _hidekeyboard, _loadwidgets or _showpage are reached through it.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = _b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = _b4xpages._getpageid(ba,tc_diferir.this);
// The layout name is the page id with any b4i_ prefix stripped, so an id b4i_x loads layout x.
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * Replaces every field with a new empty object; it runs from innerInitialize.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_actionbar1 = new actionbar();
_cmdok = new buttonxui();
_listatarjetas = new anywheresoftware.b4a.objects.collections.List();
_listatransacciones = new anywheresoftware.b4a.objects.collections.List();
_listatransacciones2 = new anywheresoftware.b4a.objects.collections.List();
_listaplazodiferir = new anywheresoftware.b4a.objects.collections.List();
_tarjeta = new dtotarjetacredito();
_tarjetacons = "";
_dialog = new b4xdialog();
_tarjetas = new edittextxui();
_datostarjeta = new buttonxui();
_plazo = new edittextxui();
_valordiferir = new edittextxui();
_cuota = new edittextxui();
_cuenta = (int) (0);
_xml = "";
return "";
}
/**
 * The button is hidden at once so it can't be tapped twice while a request runs, and it is shown
 * again whenever a check fails. Checks run in order and stop at the first failing field, whose
 * lastError is shown.
 */
public String  _cmdok_click() throws Exception{
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.False);
_pages._hidekeyboard(tc_diferir.this);
if (anywheresoftware.b4a.keywords.Common.Not(_validatesaldodiferir())) { 
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
}else if (anywheresoftware.b4a.keywords.Common.Not(_tarjetas._validate())) { 
anywheresoftware.b4a.objects.B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_tarjetas._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
}else if (anywheresoftware.b4a.keywords.Common.Not(_valordiferir._validate())) { 
anywheresoftware.b4a.objects.B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_valordiferir._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
}else if (anywheresoftware.b4a.keywords.Common.Not(_plazo._validate())) { 
anywheresoftware.b4a.objects.B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_plazo._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
}else if (anywheresoftware.b4a.keywords.Common.Not(_cuota._validate())) { 
anywheresoftware.b4a.objects.B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_cuota._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
}else {
// Sends, in order, the amount text, account, card key, term key, instalment text and the id list
// built in the selection dialog.
_app._webapiregister(ba,tc_diferir.this,"Solicitando el Avance ...");
_app._webapirequest06(ba,"TarjetaCreditoDiferirConsumo",_valordiferir._gettext(),BA.NumberToString(_cuenta),_tarjetacons,BA.ObjectToString(_plazo._getdropdownselectedkey()),_cuota._gettext(),_xml);
 };
return "";
}
/**
 * Starts the resumable sub and returns at its first wait, with no wrapper for a caller to await.
 */
public void  _datostarjeta_click() throws Exception{
ResumableSub_DatosTarjeta_Click rsub = new ResumableSub_DatosTarjeta_Click(this);
rsub.resume(ba, null);
}
/**
 * Each case sets the next state and breaks to loop again; a return after WaitFor suspends it, and
 * resume is called again with the dialog result in result[0]. Each list loop is spread over case
 * pairs that test and advance an index.
 */
public static class ResumableSub_DatosTarjeta_Click extends BA.ResumableSub {
public ResumableSub_DatosTarjeta_Click(tc_diferir parent) {
this.parent = parent;
}
tc_diferir parent;
/**
 * Locals are kept as fields so they survive the suspension at the dialog wait.
 */
b4xlisttemplate _listtemplate = null;
dtotarjetastrxdiferir _summaryitem = null;
float _montoitem = 0f;
String _strmonto = "";
int _result = 0;
float _monto = 0f;
float _montodif = 0f;
String _desc = "";
String _itemselected = "";
dtotarjetastrxdiferir _matchitem = null;
/**
 * List, index and length for each of the three loops; the length is read once when a loop starts.
 */
BA.IterableList group12;
int index12;
int groupLen12;
BA.IterableList group21;
int index21;
int groupLen21;
BA.IterableList group30;
int index30;
int groupLen30;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_listtemplate = new b4xlisttemplate();
_listtemplate._initialize(ba);
if (true) break;

case 1:
// Fill the list with every transaction that can be deferred
this.state = 4;
group12 = parent._listatransacciones;
index12 = 0;
groupLen12 = group12.getSize();
this.state = 26;
if (true) break;

// A transaction with total 1234.5 and description Compra becomes the option $1,234.50-Compra: two
// decimals always shown, thousands grouped.
case 3:
this.state = 27;
_montoitem = (float) (_summaryitem._total*1.0);
_strmonto = parent.__c.NumberFormat2(_montoitem,(int) (1),(int) (2),(int) (2),parent.__c.True);
_listtemplate._options.Add((Object)("$"+_strmonto+"-"+_summaryitem._descripcion));
if (true) break;

case 4:
this.state = 5;
// Closes any dialog still open before styling and showing this one.
parent._dialog._close((int) (0));
parent._dialog._titlebartextcolor = parent._xui.Color_White;
parent._dialog._titlebarcolor = Colors.RGB((int) (0),(int) (24),(int) (101));
parent._dialog._backgroundcolor = parent._xui.Color_White;
parent._dialog._borderwidth = (int) (0);
parent._dialog._bordercornersradius = (int) (20);
parent._dialog._bodytextcolor = parent._xui.Color_Black;
parent._dialog._buttonscolor = parent._xui.Color_White;
parent._dialog._buttonstextcolor = parent._xui.Color_Black;
parent._dialog._buttonstextcolordisabled = parent._xui.Color_DarkGray;
parent._dialog._title = "Transacciones por diferir";
_listtemplate._allowmultiselection = parent.__c.True;
_listtemplate._selectioncolor = parent._xui.Color_LightGray;
_listtemplate._customlistview1._defaulttextcolor = parent._xui.Color_Black;
_listtemplate._customlistview1._defaulttextbackgroundcolor = parent._xui.Color_White;
// Suspends until the dialog closes; its response code arrives as the complete result.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(_listtemplate,"Ok","","Cancelar")));
this.state = 28;
return;
case 28:
this.state = 5;
_result = (Integer) result[0];
if (true) break;

case 5:
this.state = 25;
// Cancel or any other response goes straight to the end and leaves the fields unchanged.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 7;
}else {
this.state = 24;
}if (true) break;

case 7:
this.state = 8;
// Reset before matching, so a second Ok does not carry over ids or amounts from an earlier pick.
parent._xml = "";
_monto = (float) (0);
_montodif = (float) (0);
_desc = "";
if (true) break;

case 8:
// Each selected option has the form "<amount>-<description>"
this.state = 19;
group21 = _listtemplate._selecteditems;
index21 = 0;
groupLen21 = group21.getSize();
this.state = 29;
if (true) break;

case 10:
this.state = 11;
_itemselected = _itemselected.replace("$","");
// Traced: $1,234.50-Compra loses the $; the part before the first dash loses its commas to give
// 1234.50, is formatted without grouping and parses to 1234.5. Only the text between the first and
// second dash is taken as the description.
_monto = (float) (Double.parseDouble(parent.__c.NumberFormat2(BA.ObjectToNumber(BA.ObjectToString(utils._split(ba,_itemselected,"-").Get((int) (0))).replace(",","")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_desc = BA.ObjectToString(utils._split(ba,_itemselected,"-").Get((int) (1)));
if (true) break;

case 11:
this.state = 18;
group30 = parent._listatransacciones2;
index30 = 0;
groupLen30 = group30.getSize();
this.state = 31;
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// A transaction matches on equal description and equal total. The inner loop scans all of
// _listatransacciones2, so every equal transaction adds its amount and id for each selected
// option.
if ((_matchitem._descripcion.equals(_desc) && _matchitem._total==_monto)) { 
this.state = 16;
}if (true) break;

case 16:
// Sum the amount and collect the transaction ids as a comma separated list
this.state = 17;
_montodif = (float) (_montodif+_matchitem._total);
parent._xml = parent._xml+BA.NumberToString(_matchitem._id)+",";
 if (true) break;

case 17:
this.state = 32;
if (true) break;

case 18:
this.state = 30;
if (true) break;

case 19:
this.state = 22;
// With nothing selected or nothing matched, the sum stays 0, the amount fields stay as they were,
// and only the term is reset.
if (_montodif>0) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
// Shows the summed amount with grouping and two decimals, e.g. 1500.0 as 1,500.00; this text is
// later sent for the instalment and submit requests.
parent._valordiferir._settext(parent.__c.NumberFormat2(_montodif,(int) (1),(int) (2),(int) (2),parent.__c.True));
parent._cuota._setvisible(parent.__c.True);
parent._plazo._setvisible(parent.__c.True);
parent._valordiferir._setvisible(parent.__c.True);
 if (true) break;

case 22:
this.state = 25;
// Puts the term back on the placeholder, so a term is chosen again for the new amount.
parent._plazo._setdropdownselectedidx((int) (0));
parent._xml = parent._xml;
 if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = -1;
if (true) break;

// Loop test for the option list: while items remain, the next one goes to case 3; after the last,
// control moves to the dialog setup in case 4.
case 26:
this.state = 4;
if (index12 < groupLen12) {
this.state = 3;
_summaryitem = (dtotarjetastrxdiferir)(group12.Get(index12));}
if (true) break;

case 27:
this.state = 26;
index12++;
if (true) break;

// Loop over the selected options; when done, case 19 checks the sum.
case 29:
this.state = 19;
if (index21 < groupLen21) {
this.state = 10;
_itemselected = BA.ObjectToString(group21.Get(index21));}
if (true) break;

case 30:
this.state = 29;
index21++;
if (true) break;

// Matching loop over _listatransacciones2; when done, case 18 moves on to the next selected
// option.
case 31:
this.state = 18;
if (index30 < groupLen30) {
this.state = 13;
_matchitem = (dtotarjetastrxdiferir)(group30.Get(index30));}
if (true) break;

case 32:
this.state = 31;
index30++;
if (true) break;
}
}
}
}
/**
 * Entry point on creation; all setup is done by innerInitialize.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Clears the old instalment first. Index 0 is the placeholder with an empty key, so its tag has
 * length 0 and no request goes out; picking 6 meses sends the amount text and key 6 to get the
 * instalment.
 */
public String  _plazo_itemselected(int _index) throws Exception{
_cuota._settext("");
if (_index>=0) { 
_plazo._getbase().setTag(_plazo._getdropdownselectedkey());
if (BA.ObjectToString(_plazo._getbase().getTag()).length()>0) { 
_app._webapiregister(ba,tc_diferir.this,"Calculando cuota ...");
_app._webapirequest02(ba,"TarjetasObtenerCuotaDiferir",_valordiferir._gettext(),BA.ObjectToString(_plazo._getdropdownselectedkey()));
 };
 };
return "";
}
/**
 * Hides every field that needs data, fills the term list with an empty-key placeholder and terms
 * of 3, 6, 12, 24 and 36 months keyed by their month count, and asks for the card list.
 */
public String  _show(boolean _visible,boolean _goback) throws Exception{
_showbase(_visible,_goback);
_dialog._initialize(ba,_root);
_datostarjeta._setvisible(anywheresoftware.b4a.keywords.Common.False);
_plazo._setvisible(anywheresoftware.b4a.keywords.Common.False);
_valordiferir._setvisible(anywheresoftware.b4a.keywords.Common.False);
_cuota._setvisible(anywheresoftware.b4a.keywords.Common.False);
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.False);
_plazo._dropdownclear();
_plazo._dropdownadditem2("","-- Elija Plazo --");
_plazo._dropdownadditem2("3","3 meses");
_plazo._dropdownadditem2("6","6 meses");
_plazo._dropdownadditem2("12","12 meses");
_plazo._dropdownadditem2("24","24 meses");
_plazo._dropdownadditem2("36","36 meses");
_plazo._setdropdownselectedidx((int) (0));
_app._webapiregister(ba,tc_diferir.this,"Leyendo datos ...");
_app._webapirequest00(ba,"TarjetasCredito");
return "";
}
/**
 * Stores whether back navigation may close this page before asking _pages to show it.
 */
public String  _showbase(boolean _visible,boolean _goback) throws Exception{
_gobackenabled = _goback;
_pages._showpage(_visible,_pagelayoutname,_root);
return "";
}
/**
 * Reads the dropdown's own index rather than _index; index 0 is the placeholder, so only a real
 * card sets _tarjetacons and asks for its transactions with the stored account.
 */
public String  _tarjetas_itemselected(int _index) throws Exception{
if (_tarjetas._getdropdownselectedidx()>0) { 
_tarjetacons = BA.ObjectToString(_tarjetas._getdropdownselectedkey());
_app._webapiregister(ba,tc_diferir.this,"Leyendo datos ...");
_app._webapirequest02(ba,"TarjetaCreditoTrxDiferir",_tarjetacons,BA.NumberToString(_cuenta));
 };
return "";
}
/**
 * Starts the reply handler; where a message box is needed it suspends there while this method
 * returns.
 */
public void  _webapi_response(webapirequest._webapiresponse _resp) throws Exception{
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_resp);
rsub.resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Handles one reply: a failed reply shows its error and goes back, a successful one branches on
 * the route prefix, and a route with no branch ends without any change.
 */
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(tc_diferir parent,webapirequest._webapiresponse _resp) {
this.parent = parent;
this._resp = _resp;
}
tc_diferir parent;
webapirequest._webapiresponse _resp;
dtotarjetacredito _item = null;
Object _msgboxwait = null;
int _result = 0;
double _cuotaval = 0;
BA.IterableList group7;
int index7;
int groupLen7;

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
this.state = 36;
if (_resp.Success==parent.__c.True) { 
this.state = 3;
}else {
this.state = 35;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// Dispatch on the route that produced the response
this.state = 33;
if (_resp.Route.startsWith("CooperNET/TarjetasCreadito")) { 
this.state = 6;
}else {
if (_resp.Route.startsWith("CooperNET/TarjetaCreditoTrxDiferir")) { 
this.state = 22;
}else {
if (_resp.Route.startsWith("CooperNET/TarjetasObtenerCuotaDiferir")) { 
this.state = 30;
}else {
if (_resp.Route.startsWith("CooperNET/TarjetaCreditoInsertarDiferir")) { 
this.state = 32;
}}}}if (true) break;

case 6:
this.state = 7;
// Parses the JSON body into dtoTarjetaCredito items, replacing the whole list.
parent._listatarjetas = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoTarjetaCredito");
if (true) break;

case 7:
this.state = 20;
if (parent._listatarjetas.getSize()>0) { 
this.state = 9;
}else {
this.state = 19;
}if (true) break;

case 9:
this.state = 10;
parent._tarjetas._setvisible(parent.__c.True);
parent._tarjetas._dropdownclear();
// Empty-key placeholder at index 0, which _tarjetas_itemselected skips.
parent._tarjetas._dropdownadditem2("","-- Elija una Tarjeta --");
if (true) break;

case 10:
this.state = 17;
group7 = parent._listatarjetas;
index7 = 0;
groupLen7 = group7.getSize();
this.state = 37;
if (true) break;

case 12:
this.state = 13;
_item = (dtotarjetacredito)(group7.Get(index7));
if (true) break;

case 13:
this.state = 16;
// Rows whose card text starts with -- are left out; the rest use the card text as both key and
// label.
if (anywheresoftware.b4a.keywords.Common.Not(_item._tarjeta.startsWith("--"))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._tarjetas._dropdownadditem2(_item._tarjeta,_item._tarjeta);
parent._cuenta = (int) (_item._cuenta);
 if (true) break;

case 16:
this.state = 38;
if (true) break;

case 17:
this.state = 20;
parent._tarjetas._setdropdownselectedidx((int) (0));
 if (true) break;

case 19:
this.state = 20;
// With no cards the user is told, and back navigation runs after the box is dismissed.
_msgboxwait = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("No tiene Tarjetas de Crédito registradas"),BA.ObjectToCharSequence("Error:"));
parent.__c.WaitFor("msgbox_result", ba, this, _msgboxwait);
this.state = 39;
return;
case 39:
this.state = 20;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 20:
this.state = 33;
if (true) break;

case 22:
this.state = 23;
parent._listatransacciones = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoTarjetasTrxDiferir");
if (true) break;

case 23:
this.state = 28;
if (parent._listatransacciones.getSize()>0) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
parent._datostarjeta._setvisible(parent.__c.True);
// Both fields now refer to the same list, so the dialog fills its options and matches picks from
// one data set.
parent._listatransacciones2 = parent._listatransacciones;
 if (true) break;

case 27:
this.state = 28;
_msgboxwait = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("No tiene transacciones para diferir"),BA.ObjectToCharSequence(""));
parent.__c.WaitFor("msgbox_result", ba, this, _msgboxwait);
this.state = 40;
return;
case 40:
this.state = 28;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 28:
this.state = 33;
if (true) break;

case 30:
this.state = 33;
// The reply body must be a plain number, or Double.parseDouble throws NumberFormatException; the
// submit button appears only once an instalment has arrived.
_cuotaval = (double)(Double.parseDouble(_resp.ResponseString));
parent._cuota._settext(BA.NumberToString(_cuotaval));
parent._cmdok._setvisible(parent.__c.True);
 if (true) break;

case 32:
this.state = 33;
// Success notice, then back navigation, which closes the page only if allowed.
_msgboxwait = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Solicitud de Diferido ingresada correctamente"),BA.ObjectToCharSequence(""));
parent.__c.WaitFor("msgbox_result", ba, this, _msgboxwait);
this.state = 41;
return;
case 41:
this.state = 33;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 33:
this.state = 36;
if (true) break;

case 35:
this.state = 36;
// For any failed reply the error text is shown, then back navigation runs.
_msgboxwait = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _msgboxwait);
this.state = 42;
return;
case 42:
this.state = 36;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;

case 36:
this.state = -1;
if (true) break;

// Card loop test; after the last card, case 17 selects the placeholder.
case 37:
this.state = 17;
if (index7 < groupLen7) {
this.state = 12;
}if (true) break;

case 38:
this.state = 37;
index7++;
if (true) break;
}
}
}
}
public void  _complete(int _result) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Returns True on every call, so _cmdok_click goes straight on to the field checks.
 */
public boolean  _validatesaldodiferir() throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
}
