/*
 * A page that lets a client choose a credit card and a statement cut-off date, then shows that
 * card's balances and movements as HTML in a WebView. Showing the page sends a request for cut-off
 * dates. The shared response handler fills both dropdowns from the answer. The OK button checks
 * both choices and requests balances using _fechacorte and _tarjeta, which the item-selected
 * handlers store. A second response renders the HTML and reveals the pay button. Whether back and
 * close may leave the page depends on the _gobackenabled flag that show sets.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class tarjetascredito extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it; the first instance to initialize loads it by reflection
     * over this class, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates the BA context only on the first call, then always runs class_globals, which
     * replaces every page field with a fresh default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.tarjetascredito");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection with a null argument; otherwise it
        // is raised as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", tarjetascredito.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public b4xmainpage _pages = null;
public String _pagelayoutname = "";
public boolean _gobackenabled = false;
public actionbar _actionbar1 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public buttonxui _cmdok = null;
public dtoinfofechascortetarjetascredito _datoscortes = null;
public dtoinfosaldosmovimientostarjetacredito _saldosmov = null;
public int _fechacorte = 0;
public String _tarjeta = "";
public edittextxui _cortes = null;
public edittextxui _tarjetas = null;
public buttonxui _cmdpagar = null;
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
 * The keyboard is hidden in every case, but the page is closed only when show allowed going back.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(tarjetascredito.this);
if (_gobackenabled) { 
_pages._closecurrent();
 };
return "";
}
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(tarjetascredito.this,_root);
return "";
}
/**
 * The resumable sub never waits, so its result is already set when resume first returns and the
 * wrapper is handed back.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(tarjetascredito parent) {
this.parent = parent;
}
tarjetascredito parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{


        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

                case 0:
state = -1;
parent._actionbar1_goback();
// The page may only close when going back is allowed
Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;

            }
        }
    }
}
/**
 * The layout file is the page id with every "b4i_" removed; for example, an id of "b4i_tarjetas"
 * loads layout "tarjetas".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba,tarjetascredito.this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_actionbar1 = new actionbar();
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_cmdok = new buttonxui();
_datoscortes = new dtoinfofechascortetarjetascredito();
_saldosmov = new dtoinfosaldosmovimientostarjetacredito();
_fechacorte = (int) (0);
_tarjeta = "";
_cortes = new edittextxui();
_tarjetas = new edittextxui();
_cmdpagar = new buttonxui();
return "";
}
/**
 * Buttons and the WebView are hidden before validation so that old results vanish while a request
 * is pending. Index 0 of each dropdown is the placeholder row, so 0 means nothing was chosen. On a
 * validation error only the OK button is shown again.
 */
public String  _cmdok_click() throws Exception{
_cmdok._setvisible(__c.False);
_cmdpagar._setvisible(__c.False);
_webview1.setVisible(__c.False);
_pages._hidekeyboard(tarjetascredito.this);
if (_tarjetas._getdropdownselectedidx()==0) { 
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Debe elegir una Tarjeta de Crédito"),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(__c.True);
 }else 
{ 
if (_cortes._getdropdownselectedidx()==0) { 
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Deje elegir una Fecha de Corte"),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(__c.True);
 }else {
app._webapiregister(ba,tarjetascredito.this,"Leyendo datos ...");
// The answer reaches _webapi_response, and its route begins with the same request name.
app._webapirequest02(ba,"ClienteSaldosMovimientosTarjetasCredito",BA.NumberToString(_fechacorte),_tarjeta);
 }};
return "";
}
/**
 * The pay page is initialized and added to the page manager only once, on the first click; later
 * clicks just show it again.
 */
public String  _cmdpagar_click() throws Exception{
if (__c.Not(_pages._pagepagotc_mi.IsInitialized())) { 
_pages._pagepagotc_mi._initialize(ba);
_pages._add(_pages._pagepagotc_mi);
 };
_pages._pagepagotc_mi._show(__c.True,__c.True);
return "";
}
public String  _cortes_itemselected(int _idx) throws Exception{
if (_idx>0) { 
// The key is the cut-off id stored as text when the dropdown was filled, so a key of "12" becomes
// 12.
_fechacorte = (int)(BA.ObjectToNumber(_cortes._getdropdownselectedkey()));
 };
// This runs for every selection, the placeholder included, so balances shown for an earlier date
// are hidden.
_webview1.setVisible(__c.False);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * The page is shown first. This page is then registered as the receiver before the cut-off-date
 * request goes out, so the answer arrives in _webapi_response.
 */
public String  _show(boolean _animated,boolean _allowgoback) throws Exception{
_showbase(_animated,_allowgoback);
_cmdpagar._setvisible(__c.False);
_cmdpagar._settext("Pagar Tarjeta");
app._webapiregister(ba,tarjetascredito.this,"Leyendo datos ...");
app._webapirequest00(ba,"ClienteFechasCorteTarjetasCredito");
return "";
}
public String  _showbase(boolean _animated,boolean _allowgoback) throws Exception{
_gobackenabled = _allowgoback;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
public String  _tarjetas_itemselected(int _idx) throws Exception{
// This reads the dropdown's current index rather than the _idx argument. Choosing the placeholder
// leaves the previous _tarjeta unchanged.
if (_tarjetas._getdropdownselectedidx()>0) { 
_tarjeta = BA.ObjectToString(_tarjetas._getdropdownselectedkey());
 };
return "";
}
public void  _webapi_response(final webapirequest._webapiresponse _resp) throws Exception{
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_resp);
rsub.resume(ba, null);
}
/**
 * Runs as a state machine so that it can suspend on message boxes. The loop arrays and counters
 * are fields because local variables would not survive a suspension.
 */
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(tarjetascredito parent,webapirequest._webapiresponse _resp) {
this.parent = parent;
this._resp = _resp;
}
tarjetascredito parent;
webapirequest._webapiresponse _resp;
anywheresoftware.b4a.objects.collections.Map _datamap = null;
Object _q = null;
int _result = 0;
dtofechacortetarjetacredito _item = null;
dtotarjetadebitocredito _item2 = null;
String _html1 = "";
String _html2 = "";
Object[] group21;
int index21;
int groupLen21;
Object[] group27;
int index27;
int groupLen27;

// Each case is one step of the sub; WaitFor suspends until the message box is closed
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
state = 34;
// A failed request goes to state 33, which shows the error message and then goes back.
if (_resp.Success) { 
state = 3;
}else {
state = 33;
}if (true) break;

case 3:
state = 4;
_datamap = new anywheresoftware.b4a.objects.collections.Map();
_datamap = jsonutils._json2map(ba,_resp.ResponseString);
 if (true) break;

case 4:
state = 31;
// Only two route prefixes are handled; any other successful route falls through to state 31 and
// does nothing.
if (_resp.Route.startsWith("CooperNET/ClienteFechasCorteTarjetasCredito")) { 
state = 6;
}else if(_resp.Route.startsWith("CooperNET/ClienteSaldosMovimientosTarjetasCredito")) { 
state = 30;
}if (true) break;

case 6:
state = 7;
parent._datoscortes = app._deserializecortestarjetas(ba,_datamap);
// OK is made visible before the data is checked, so it also appears on the error paths below.
parent._cmdok._setvisible(parent.__c.True);
 if (true) break;

case 7:
state = 28;
// A null result, a null date array, and an empty date array each show a message, wait for it to
// close, and then go back.
if (parent._datoscortes==null) { 
state = 9;
}else if(parent._datoscortes._fechascortes==null) { 
state = 11;
}else if(parent._datoscortes._fechascortes.length==0) { 
state = 13;
}else {
state = 15;
}if (true) break;

case 9:
state = 28;
_q = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("No tiene registrado Tarjetas de Crédito"),BA.ObjectToCharSequence("Error:"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 35;
return;
case 35:
this.state = 28;
// The button code given to the resume is stored but not used afterward.
_result = (int) result[0];
;
parent._actionbar1_goback();
 if (true) break;

case 11:
state = 28;
_q = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("No existe fechas de corte de Tarjetas de Crédito"),BA.ObjectToCharSequence("Error:"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 36;
return;
case 36:
this.state = 28;
_result = (int) result[0];
;
parent._actionbar1_goback();
 if (true) break;

case 13:
state = 28;
_q = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("No existe fechas de corte de Tarjetas de Crédito"),BA.ObjectToCharSequence("Error:"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 37;
return;
case 37:
this.state = 28;
_result = (int) result[0];
;
parent._actionbar1_goback();
 if (true) break;

case 15:
state = 16;
parent._cortes._dropdownclear();
// The placeholder is added first so it takes index 0, which the click handler treats as no choice.
parent._cortes._dropdownadditem2("","-- Elija una Fecha de Corte --");
if (true) break;

case 16:
state = 19;
group21 = parent._datoscortes._fechascortes;
index21 = 0;
groupLen21 = group21.length;
state = 38;
if (true) break;

case 18:
state = 39;
// The key is the id as text and the visible label is the date.
parent._cortes._dropdownadditem2(BA.NumberToString(_item._id),_item._fecha);
 if (true) break;

case 39:
state = 38;
index21++;
if (true) break;

case 19:
state = 20;
;
parent._cortes._setdropdownselectedidx((int) (0));
parent._tarjetas._dropdownclear();
parent._tarjetas._dropdownadditem2("","-- Elija Tarjeta --");
if (true) break;

case 20:
state = 27;
group27 = parent._datoscortes._tarjetas;
index27 = 0;
groupLen27 = group27.length;
state = 40;
if (true) break;

case 22:
state = 23;
 if (true) break;

case 23:
state = 26;
// Card numbers beginning with "--" are skipped.
if (parent.__c.Not(_item2._nro_tarjeta.startsWith("--"))) { 
state = 25;
}if (true) break;

case 25:
state = 26;
parent._tarjetas._dropdownadditem2(_item2._nro_tarjeta,_item2._nro_tarjeta);
 if (true) break;

case 26:
state = 41;
;
 if (true) break;

case 27:
state = 28;
;
parent._tarjetas._setdropdownselectedidx((int) (0));
parent._webview1.setVisible(parent.__c.False);
 if (true) break;

case 28:
state = 31;
;
 if (true) break;

case 30:
state = 31;
parent._saldosmov = app._deserializesaldosmovimtarjetas(ba,_datamap);
_html1 = utils._htmlrecord(ba,parent._saldosmov._saldos,"");
_html2 = utils._htmltable(ba,parent.__c.ArrayToList(parent._saldosmov._movimientos),"No hay movimientos");
// The movements table is placed into the record HTML where "{Movim}" appears; with no movements
// the table gets the "No hay movimientos" text instead.
_html1 = _html1.replace("{Movim}",_html2);
parent._webview1.LoadHtml(_html1);
parent._cmdpagar._setvisible(parent.__c.True);
parent._cmdok._setvisible(parent.__c.True);
parent._webview1.setVisible(parent.__c.True);
 if (true) break;

case 31:
state = 34;
;
 if (true) break;

case 33:
state = 34;
_q = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 42;
return;
case 42:
this.state = 34;
_result = (int) result[0];
;
parent._actionbar1_goback();
 if (true) break;

case 34:
state = -1;
;
if (true) break;
// Loop test for the cut-off dates: while index21 is below the length, the next item is loaded and
// state 18 adds it; otherwise the loop goes on to state 19.
case 38:
state = 19;
if (index21 < groupLen21) {
state = 18;
_item = (dtofechacortetarjetacredito) group21[index21];}
if (true) break;
case 41:
state = 40;
index27++;
if (true) break;
// Loop test for the cards: each item goes through states 22 to 26 and 41, which step index27; once
// the index reaches the length, state 27 runs.
case 40:
state = 27;
if (index27 < groupLen27) {
state = 22;
_item2 = (dtotarjetadebitocredito) group27[index27];}
if (true) break;
}
}
}
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
// Only B4XPAGE_CREATED and SHOW are dispatched directly here; any other name returns SubNotFound.
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]);
}
if (BA.fastSubCompare(_sub, "SHOW")) {
return _show((Boolean) _args[0], (Boolean) _args[1]);
}
return BA.SubDelegator.SubNotFound;
}
/**
 * Intentionally empty, matching the "msgbox_result" event name that the response handler waits
 * for.
 */
public void  _msgbox_result(int _result) throws Exception{
}
}
