/*
 * Runs the internal-transfer page: when shown it fetches the user's savings accounts into a
 * dropdown, the destination account comes back from a finder page, and the Next button validates
 * the form, checks the balance, runs two server validations in sequence and hands everything to
 * the OTP page. Each asynchronous flow is a resumable sub written as a state machine. Each WaitFor
 * registers a resume point and returns from resume. Execution continues in a landing state that
 * reads the result from result[0]. The flows share the instance fields, and _initialize and
 * _b4xpage_created must run before _show, which needs _pages, _root and _pagelayoutname.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class transferinterna extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance fills it through loadHtSubs
     * and later instances reuse that same table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The guard keeps a second _initialize call from replacing the existing BA, but
        // class_globals still runs again below and resets every field.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.transferinterna");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals. In shell mode it is invoked by reflection, otherwise
        // it is raised as an event.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", transferinterna.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Starts as a throwaway instance from _class_globals and is replaced by the real main page in
 * _b4xpage_created.
 */
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
/**
 * Copied from the cango argument of _show; it decides both whether the back action closes the page
 * and what the close request answers.
 */
public boolean _gobackenabled = false;
/**
 * Parsed from the account response; entry i appears at dropdown position i+1 because position 0
 * holds the placeholder.
 */
public anywheresoftware.b4a.objects.collections.List _cuentasorigen = null;
/**
 * Source account chosen in the dropdown; stays at its empty initial object until a real entry is
 * selected.
 */
public com.syvinia.imbabura.dtocuentadeahorros _ctaorigen = null;
/**
 * Destination picked in the finder; the Next flow may overwrite its email before passing it on.
 */
public com.syvinia.imbabura.dtoclientecuentatransferencia _ctadestino = null;
public com.syvinia.imbabura.dtotransferenciainterna _transfer = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public com.syvinia.imbabura.edittextxui _cuentaorigen = null;
public com.syvinia.imbabura.edittextxui _cuentadestino = null;
public com.syvinia.imbabura.edittextxui _valortransferir = null;
public com.syvinia.imbabura.edittextxui _motivo = null;
public com.syvinia.imbabura.edittextxui _email = null;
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

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
}
if (BA.fastSubCompare(sub, "FINDER_ITEMCLICK")) {
return _finder_itemclick((com.syvinia.imbabura.dtoclientecuentatransferencia) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
/**
 * The keyboard is hidden even when closing is disabled, so the back action is never a no-op
 * visually.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
/**
 * Widgets are reloaded on every appearance, and Next is shown again here. This matters after the
 * OTP path, which leaves the button hidden.
 */
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(this,_root);
_cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The state machine finishes inside the first resume call, so the wrapper returned already holds
 * the answer.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.transferinterna parent) {
this.parent = parent;
}
com.syvinia.imbabura.transferinterna parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// The back handler may already close the page itself when going back is enabled, before the answer
// is returned.
parent._actionbar1_goback();
// The page may only close when going back is enabled
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;
}
}
}
}
/**
 * The page id doubles as the layout name with "b4i_" removed, so an id such as b4i_x loads layout
 * x.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = _b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = _b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = anywheresoftware.b4a.keywords.Common.False;
_cuentasorigen = new anywheresoftware.b4a.objects.collections.List();
_ctaorigen = new com.syvinia.imbabura.dtocuentadeahorros();
_ctadestino = new com.syvinia.imbabura.dtoclientecuentatransferencia();
_transfer = new com.syvinia.imbabura.dtotransferenciainterna();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_cuentaorigen = new com.syvinia.imbabura.edittextxui();
_cuentadestino = new com.syvinia.imbabura.edittextxui();
_valortransferir = new com.syvinia.imbabura.edittextxui();
_motivo = new com.syvinia.imbabura.edittextxui();
_email = new com.syvinia.imbabura.edittextxui();
_cmdnext = new com.syvinia.imbabura.buttonxui();
return "";
}
/**
 * Returns as soon as the first WaitFor suspends; the rest runs when responses arrive.
 */
public void  _cmdnext_click() throws Exception{
ResumableSub_cmdNext_Click rsub = new ResumableSub_cmdNext_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_cmdNext_Click extends BA.ResumableSub {
public ResumableSub_cmdNext_Click(com.syvinia.imbabura.transferinterna parent) {
this.parent = parent;
}
com.syvinia.imbabura.transferinterna parent;
/**
 * Locals of the flow kept as fields so they survive across the suspensions.
 */
com.syvinia.imbabura.dtocuentadeahorros _db = null;
com.syvinia.imbabura.dtoclientecuentatransferencia _cr = null;
int _result = 0;
com.syvinia.imbabura.webapirequest._webapiresponse _response = null;
com.syvinia.imbabura.dtoresponseotp _otpinfo = null;
Object _q = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Hiding Next blocks a second submission while checks run. Each error branch below shows it again.
parent._cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
// Validate the inputs in order; the first failure is reported
this.state = 50;
if (anywheresoftware.b4a.keywords.Common.Not(parent._cuentaorigen._validate())) { 
this.state = 3;
}else if (anywheresoftware.b4a.keywords.Common.Not(parent._cuentadestino._validate())) { 
this.state = 5;
}else if (anywheresoftware.b4a.keywords.Common.Not(parent._valortransferir._validate())) { 
this.state = 7;
}else if (anywheresoftware.b4a.keywords.Common.Not(parent._motivo._validate())) { 
this.state = 9;
}else if (anywheresoftware.b4a.keywords.Common.Not(parent._email._validate())) { 
this.state = 11;
}else if (parent._utils._val(ba,parent._valortransferir._gettext())<=0) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 50;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._cuentaorigen._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 50;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._cuentadestino._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 7:
this.state = 50;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._valortransferir._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 9:
this.state = 50;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._motivo._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
this.state = 50;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._email._lasterror),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 13:
this.state = 50;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._valortransferir._getprompt().getText()+" no puede ser menor o igual a Cero"),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 15:
this.state = 16;
_db = parent._ctaorigen;
_cr = parent._ctadestino;
if (true) break;

case 16:
this.state = 49;
// The amount is compared with the source account's available balance. Amount 150 against 100
// fails, while an amount exactly equal to the balance passes.
if (parent._utils._val(ba,parent._valortransferir._gettext())>_db._saldo_disponible) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 49;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Fondos insuficientes"),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 20:
this.state = 21;
// The page is registered to receive webapi_response before the request is sent. WaitFor then
// suspends, and state 51 stores the reply and continues at 21.
parent._app._webapiregister(ba,parent,"Verificando datos...");
parent._app._webapirequest02(ba,"ValidarLimitesTransferenciaInt",_db._nro_cuenta,parent._valortransferir._gettext());
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 51;
return;

case 21:
this.state = 48;
if (anywheresoftware.b4a.keywords.Common.Not(_response.Success)) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 48;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error:"));
parent._cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 31;
// _cr is the same object as the page's _ctadestino, so a non-empty email field overwrites that
// DTO's email. An empty field leaves it untouched.
if (parent._utils._hasdata(ba,parent._email._gettext())) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 31;
_cr._email = parent._email._gettext();
 if (true) break;

case 31:
this.state = 32;
parent._app._webapiregister(ba,parent,"Verificando datos...");
// The second check sends the holder, source account, destination account and amount; it runs only
// if the limits check succeeded.
parent._app._webapirequest04(ba,"ValidarTransferenciaInterna",_cr._titular,_db._nro_cuenta,_cr._cuenta_banco,parent._valortransferir._gettext());
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 52;
return;

case 32:
// A successful validation answers with the OTP request
this.state = 47;
if (_response.Success) { 
this.state = 34;
}else {
this.state = 46;
}if (true) break;

case 34:
this.state = 35;
// A null result or an empty OTP in the parsed reply leads to the "Servicio no disponible" message
// instead of the OTP page.
_otpinfo = (com.syvinia.imbabura.dtoresponseotp)(parent._jsonutils._json2object(ba,_response.ResponseString,"dtoResponseOtp"));
if (true) break;

case 35:
this.state = 44;
if (_otpinfo!= null && parent._utils._hasdata(ba,_otpinfo._otp)) { 
this.state = 37;
}else {
this.state = 43;
}
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 41;
// The OTP page is created and registered only once and reused afterwards.
if (parent._pages._pagecodeotp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent._pages._pagecodeotp._initialize(ba);
parent._pages._add(parent._pages._pagecodeotp);
 if (true) break;

case 41:
this.state = 44;
// The OTP page receives, in this order: source DTO, destination DTO, amount text, reason text and
// the parsed OTP response.
parent._pages._pagecodeotp._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,new Object[]{(Object)(_db),(Object)(_cr),(Object)(parent._valortransferir._gettext()),(Object)(parent._motivo._gettext()),(Object)(_otpinfo)});
 if (true) break;

case 43:
this.state = 44;
// Waiting for the dismissal keeps the back action from running while the message is still on
// screen.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Servicio no disponible"),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 53;
return;

case 44:
this.state = 47;
if (true) break;

case 46:
this.state = 47;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 54;
return;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = -1;
 if (true) break;

case 51:
this.state = 21;
// Landing states 51 and 52 copy the reply from result[0], then jump to the matching evaluation
// state, 21 or 32.
_response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
if (true) break;

case 52:
this.state = 32;
_response = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
if (true) break;

case 53:
this.state = 44;
_result = (Integer) result[0];
// After an error dialog the page tries to go back; it closes only when going back is enabled.
parent._actionbar1_goback();
parent._cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 54:
this.state = 47;
_result = (Integer) result[0];
parent._actionbar1_goback();
parent._cmdnext._setvisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

            }
        }
    }
}
/**
 * The finder receives this page as its argument, and a chosen entry comes back through
 * _finder_itemclick.
 */
public String  _cuentadestino_click() throws Exception{
_pages._hidekeyboard(this);
if (_pages._pagefinderclientecuentatransferencia.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pagefinderclientecuentatransferencia._initialize(ba);
_pages._add(_pages._pagefinderclientecuentatransferencia);
 };
_pages._pagefinderclientecuentatransferencia._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,this);
_pages._pagefinderclientecuentatransferencia._showfinderint();
return "";
}
/**
 * Gaining focus opens the finder, so the field behaves like a button rather than a text input.
 */
public String  _cuentadestino_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cuentadestino_click();};
return "";
}
public String  _cuentaorigen_itemselected(int _position) throws Exception{
// Position 0 is the "-- Elija una Cuenta --" placeholder entry
if (_position>0) { 
// The dropdown position is shifted by one for the placeholder; position 3 reads list index 2.
// Re-selecting position 0 neither clears _ctaorigen nor hides the panel.
_ctaorigen = (com.syvinia.imbabura.dtocuentadeahorros)(_cuentasorigen.Get((int) (_position-1)));
_panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * The full DTO is kept for the transfer; the two text fields only display its description and
 * email.
 */
public String  _finder_itemclick(com.syvinia.imbabura.dtoclientecuentatransferencia _selected) throws Exception{
_ctadestino = _selected;
_cuentadestino._settext(_selected._descripcion);
_email._settext(_selected._email);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Starts the account-loading flow and returns once it suspends on the request.
 */
public void  _show(boolean _clearpagestack,boolean _cango) throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this,_clearpagestack,_cango);
rsub.resume(ba, null);
}
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(com.syvinia.imbabura.transferinterna parent,boolean _clearpagestack,boolean _cango) {
this.parent = parent;
this._clearpagestack = _clearpagestack;
this._cango = _cango;
}
com.syvinia.imbabura.transferinterna parent;
boolean _clearpagestack;
boolean _cango;
com.syvinia.imbabura.webapirequest._webapiresponse _r = null;
com.syvinia.imbabura.dtocuentadeahorros _item = null;
Object _q = null;
int _result = 0;
BA.IterableList _group;
int _grouplen;
int _index;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The page is shown before the request, so the user sees it together with the "Leyendo datos"
// message.
parent._showbase(_clearpagestack,_cango);
parent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent._cuentaorigen._setvisible(anywheresoftware.b4a.keywords.Common.True);
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
parent._app._webapirequest00(ba,"CuentasAhorrosLiquidas");
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 11;
return;

case 1:
this.state = 10;
if (_r.Success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
// The list is replaced with the new response. The dropdown is cleared and given the placeholder
// first, so account positions start at 1.
parent._cuentasorigen = parent._jsonutils._json2objectlist(ba,_r.ResponseString,"dtoCuentaDeAhorros");
parent._cuentaorigen._dropdownclear();
parent._cuentaorigen._dropdownadditem2("","-- Elija una Cuenta --");
if (true) break;

case 4:
this.state = 7;
_group = parent._cuentasorigen;
_index = 0;
// The size is read once before the loop; an empty list goes straight to state 7 with only the
// placeholder shown.
_grouplen = _group.getSize();
this.state = 12;
if (true) break;

case 6:
this.state = 13;
// The label is number, name and available balance. NumberFormat2 fixes two decimals with grouping,
// so 1234.5 becomes 1,234.50.
parent._cuentaorigen._dropdownadditem2(_item._nro_cuenta,_item._nro_cuenta+" - "+_item._cuenta+" ($ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_item._saldo_disponible,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+")");
 if (true) break;

case 7:
this.state = 10;
// Selecting the placeholder leaves _ctaorigen and the panel unchanged until the user chooses a
// real account.
parent._cuentaorigen._setdropdownselectedidx((int) (0));
 if (true) break;

case 9:
this.state = 10;
// If the account list fails to load, the flow shows the error, waits for dismissal and then runs
// the back handler.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_r.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 14;
return;

case 10:
this.state = -1;
if (true) break;

case 11:
this.state = 1;
_r = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
if (true) break;

case 12:
this.state = 7;
// Steps 12, 6 and 13 form the for-each loop: 12 tests the index and loads the item, 6 adds it, and
// 13 advances the index.
if (_index < _grouplen) {
this.state = 6;
_item = (com.syvinia.imbabura.dtocuentadeahorros) _group.Get(_index);
}
if (true) break;

case 13:
this.state = 12;
_index++;
if (true) break;

case 14:
this.state = 10;
_result = (Integer) result[0];
parent._actionbar1_goback();
 if (true) break;
}
}
}
}
public String  _showbase(boolean _clearpagestack,boolean _cango) throws Exception{
// This is the only place the page's go-back permission is set, so it changes every time the page
// is shown.
_gobackenabled = _cango;
_pages._showpage(_clearpagestack,_pagelayoutname,_root);
return "";
}
// Event targets for Wait For; the responses are handled in the resumable subs
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Has an empty body because the WaitFor calls consume this event inside the resumable subs.
 */
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _r) throws Exception{
}
}
