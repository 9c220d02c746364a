/*
 * Shows the user's registered transfer accounts or credit cards in a searchable list, fetched from
 * a web API, and either hands a chosen item back to the caller or opens a create/edit page for it.
 * The mode is held in `_action` ("INT", "EXT" or "TC") and is set by one of the three ShowFinder
 * resumable subs. `_edititem` and `_item_saved` branch on that mode, so one of those subs must
 * have run before an item can be edited or the list refreshed. `_show` stores the caller object
 * that may receive Finder_ItemClick and decides whether the page may close itself. `_data` and the
 * list view are kept index-aligned, so the text filter can hide rows by position.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class finderclientecuentatransferencia extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Static, so the reflection lookup of subs runs only for the first instance; later instances
     * pass the cached map to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA is built once per instance, so calling `_initialize` again only reruns
        // `class_globals`.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.finderclientecuentatransferencia");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode `class_globals` is called through reflection; otherwise it is raised as an
        // event. Either way every field below is reset.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", finderclientecuentatransferencia.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
public boolean _gobackenabled = false;
/**
 * The current mode ("INT", "EXT" or "TC"). It stays empty until a ShowFinder sub runs, and an
 * empty value makes `_edititem` and `_item_saved` do nothing.
 */
public String _action = "";
public b4a.example3.customlistview _clvlistitems = null;
public com.syvinia.imbabura.edittextxui _searchfor = null;
public com.syvinia.imbabura.actionbar _actionbar1 = null;
/**
 * The caller passed to `_show`. Selections reach it only if it has a one-argument Finder_ItemClick
 * sub.
 */
public Object _contextobject = null;
public com.syvinia.imbabura.buttonxui _add = null;
/**
 * The height of every row, set to 100 dip in `class_globals`. Rows that fail the filter are shrunk
 * from this to 1 dip.
 */
public int _listheight = 0;
public boolean _showaddnew = false;
/**
 * The DTOs from the last API response, in the same order as the list view rows, so index i names
 * the same item in both.
 */
public anywheresoftware.b4a.objects.collections.List _data = null;
/**
 * `LoadLayout` in `_createitem` rebinds these four labels to the views of the newest row panel.
 */
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.LabelWrapper _line1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _line2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _line3 = null;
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
public String  _actionbar1_goback() throws Exception{
// The keyboard is hidden even when the page stays open.
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
public String  _add_click() throws Exception{
com.syvinia.imbabura.dtoclientecuentatransferencia _item = null;
_item = new com.syvinia.imbabura.dtoclientecuentatransferencia();
_item._initialize(ba);
// New items start with `_vigente` set to true before the mode-specific edit page receives them.
_item._vigente = __c.True;
_edititem(_item);
return "";
}
public String  _b4xpage_appear() throws Exception{
// The add button's visibility is applied on each appearance, so changes to `_showaddnew` show up
// the next time the page appears.
_add._setvisible(_showaddnew);
_pages._loadwidgets(this,_root);
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
// This runs synchronously: `_actionbar1_goback` closes the page itself when allowed, and the
// returned flag tells the framework whether to allow its own close.
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(finderclientecuentatransferencia parent) {
this.parent = parent;
}
finderclientecuentatransferencia parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        if (state == -1) break;
        if (state != 0) continue;
// Setting state to -1 first means the body runs only once per instance.
this.state = -1;
parent._actionbar1_goback();
// the page may only close when going back is enabled
Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;
        }
        Common.ReturnFromResumableSub(this,null);
    }
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = _b4xpages._mainpage(ba);
_root = _root1;
// The layout name is the page id with "b4i_" removed. For example, a page id "b4i_finder" loads
// the layout "finder".
_pagelayoutname = _b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_action = "";
_gobackenabled = false;
_clvlistitems = new b4a.example3.customlistview();
_searchfor = new com.syvinia.imbabura.edittextxui();
_actionbar1 = new com.syvinia.imbabura.actionbar();
_contextobject = new Object();
_add = new com.syvinia.imbabura.buttonxui();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_listheight = __c.DipToCurrent((int) (100));
_showaddnew = __c.True;
_data = new anywheresoftware.b4a.objects.collections.List();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_line1 = new anywheresoftware.b4a.objects.LabelWrapper();
_line2 = new anywheresoftware.b4a.objects.LabelWrapper();
_line3 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public String  _clvlistitems_itemclick(int _index,Object _value) throws Exception{
// a caller handling Finder_ItemClick receives the selection; otherwise the item is opened for editing
if (_contextobject!= null && _xui.SubExists(ba,_contextobject,"Finder_ItemClick",(int) (1))) { 
// `CallSubDelayed2` queues the call, so the caller's handler runs after this click event returns.
// Going back right after that closes this page when `_gobackenabled` is true.
__c.CallSubDelayed2(ba,_contextobject,"Finder_ItemClick",_value);
_actionbar1_goback();
 }else {
// With no handling caller, the row value is cast back to the DTO stored by `_loadbeneficiarios`.
_edititem((com.syvinia.imbabura.dtoclientecuentatransferencia)(_value));
 };
return "";
}
public String  _cmdgoback_click() throws Exception{
_actionbar1_goback();
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _createitem(com.syvinia.imbabura.dtoclientecuentatransferencia _item) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
// The panel must be sized to the list width before the layout loads, so that the layout's views
// are placed against the final row width.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvlistitems._getbase().getWidth(),_listheight);
_p.LoadLayout("GridClienteCuentaTransferencia",ba);
_title.setText(BA.ObjectToCharSequence("Nro: "+_item._cuenta_banco));
// The account number, the " - " separators, the bank and the holder are removed in that order. For
// example, "123 - Ahorros - Ana" with cuenta "123" and titular "Ana" becomes " Ahorros ".
_line1.setText(BA.ObjectToCharSequence(_item._descripcion.replace(_item._cuenta_banco,"").replace(" - "," ").replace(_item._banco,"").replace(_item._titular,"")));
_line2.setText(BA.ObjectToCharSequence(_item._titular));
_line3.setText(BA.ObjectToCharSequence(_utils._strdefault(ba,_item._banco,_app._label_name)));
if (true) return _p;
return null;
}
public String  _edit_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _i = 0;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
// `Sender` is the view clicked inside a row panel, and `_getitemfromview` maps it back to that
// row's index.
_p = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), __c.Sender(ba));
_i = _clvlistitems._getitemfromview(_p);
_edititem((com.syvinia.imbabura.dtoclientecuentatransferencia)(_clvlistitems._getvalue(_i)));
return "";
}
public String  _edititem(com.syvinia.imbabura.dtoclientecuentatransferencia _item) throws Exception{
// The mode picks the CRUD page. Any other value, including the empty string from `class_globals`,
// matches no case and opens nothing.
switch (BA.switchObjectToInt(_action,"INT","EXT","TC")) {
case 0: {
_pages._hidekeyboard(this);
// Each CRUD page is initialized and registered with the page manager only the first time it is
// needed. Later calls just show it again.
if (_pages._pagecuentasinternascrud.IsInitialized()==__c.False) { 
_pages._pagecuentasinternascrud._initialize(ba);
_pages._add(_pages._pagecuentasinternascrud);};
// This page is passed to the CRUD page. ITEM_SAVED is one of the subs `callSub` dispatches back
// here.
_pages._pagecuentasinternascrud._show(__c.False,__c.True,_item,this);
 break;
}
case 1: {
_pages._hidekeyboard(this);
if (_pages._pagecuentasexternascrud.IsInitialized()==__c.False) { 
_pages._pagecuentasexternascrud._initialize(ba);
_pages._add(_pages._pagecuentasexternascrud);};
_pages._pagecuentasexternascrud._show(__c.False,__c.True,_item,this);
 break;
}
case 2: {
_pages._hidekeyboard(this);
if (_pages._pagetarjetascreditocrud.IsInitialized()==__c.False) { 
_pages._pagetarjetascreditocrud._initialize(ba);
_pages._add(_pages._pagetarjetascreditocrud);};
_pages._pagetarjetascreditocrud._show(__c.False,__c.True,_item,this);
 break;
}
}
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _item_saved(com.syvinia.imbabura.dtoclientecuentatransferencia _item) throws Exception{
// with an empty list the new item is handed straight to the caller
if (_data.getSize()==0 && _contextobject!= null && _xui.SubExists(ba,_contextobject,"Finder_ItemClick",(int) (1))) { 
__c.CallSubDelayed2(ba,_contextobject,"Finder_ItemClick",(Object)(_item));
_actionbar1_goback();
 }else {
// Rerunning the finder for the current mode fetches the list from the server again, so the saved
// item appears in it.
switch (BA.switchObjectToInt(_action,"INT","EXT","TC")) {
case 0: {
_showfinderint();
 break;
}
case 1: {
_showfinderext();
 break;
}
case 2: {
_showfindertc();
 break;
}
}
;
 };
return "";
}
public String  _loadbeneficiarios() throws Exception{
com.syvinia.imbabura.dtoclientecuentatransferencia _item = null;
// The list is cleared first so that rows match `_data` one to one. The filter depends on that
// alignment.
_clvlistitems._clear();
{
final anywheresoftware.b4a.BA.IterableList group2 = _data;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_item = (com.syvinia.imbabura.dtoclientecuentatransferencia)(group2.Get(index2));
// The DTO is stored as the row value, and the item-click and edit handlers read it back from
// there.
_clvlistitems._add(_createitem(_item),(Object)(_item));
 }
};
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
public String  _searchfor_textchanged(String _oldtext,String _newtext) throws Exception{
com.syvinia.imbabura.dtoclientecuentatransferencia _item = null;
int _i = 0;
// This is skipped until a fetch has filled `_data`, because an empty or uninitialized list has no
// rows to filter.
if (_data.IsInitialized() && _data.getSize()>0) { 
_item = new com.syvinia.imbabura.dtoclientecuentatransferencia();
{
final int step3 = 1;
final int limit3 = (int) (_data.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_item = (com.syvinia.imbabura.dtoclientecuentatransferencia)(_data.Get(_i));
// items that do not match are collapsed to 1dip and hidden
if (_item._descripcion.toLowerCase().contains(_newtext.toLowerCase())) { 
_clvlistitems._resizeitem(_i,_listheight);
_clvlistitems._getpanel(_i).setVisible(__c.True);
 }else {
_clvlistitems._resizeitem(_i,__c.DipToCurrent((int) (1)));
_clvlistitems._getpanel(_i).setVisible(__c.False);
 };
 }
};
 };
return "";
}
public String  _show(boolean _animated,boolean _allowgoback,Object _callback) throws Exception{
// The go-back flag is set and the page shown before the callback is stored.
_showbase(_allowgoback,_animated);
_contextobject = _callback;
return "";
}
public String  _showbase(boolean _showgoback,boolean _animated) throws Exception{
// This must be set before the page shows, because both close paths read it.
_gobackenabled = _showgoback;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
public void  _showfinderext() throws Exception{
// The sub runs until its first WaitFor and then returns. The rest continues when the web API
// response arrives.
ResumableSub_ShowFinderExt rsub = new ResumableSub_ShowFinderExt(this);
rsub.resume(ba, null);
}
public static class ResumableSub_ShowFinderExt extends BA.ResumableSub {
public ResumableSub_ShowFinderExt(finderclientecuentatransferencia parent) {
this.parent = parent;
}
finderclientecuentatransferencia parent;
com.syvinia.imbabura.webapirequest._webapiresponse _resp = null;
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
// The title, the mode and an empty `_data` are set before the request. A failed request therefore
// leaves `_data` initialized with size 0, and `_item_saved` then treats the list as empty.
parent._actionbar1._settext("Cuentas registradas");
parent._action = "EXT";
parent._data.Initialize();
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
// External accounts are requested with an empty second argument. The card finder sends "TC" to the
// same endpoint.
parent._app._webapirequest02(ba,"UsuarioCuentasTransferExternas","",BA.ObjectToString(parent.__c.False));
// The sub suspends here. State 19 picks up the response passed to `webapi_response`.
parent.__c.WaitFor("webapi_response", ba, this, (Object)(null));
this.state = 19;
return;
case 19:
this.state = 1;
_resp = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
;
if (true) break;

case 1:
this.state = 18;
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
// The JSON response is parsed into a list of dtoClienteCuentaTransferencia objects, replacing the
// list set up in state 0.
parent._data = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoClienteCuentaTransferencia");
 if (true) break;

case 4:
this.state = 15;
if (parent._data.getSize()>0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 15;
parent._loadbeneficiarios();
if (true) break;

case 8:
this.state = 9;
// When there is nothing to show, the user is asked whether to register one. The buttons are
// positive "Sí" and negative "No", with an empty cancel button and no icon.
_q = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Desea registrar un Beneficiario ?"),BA.ObjectToCharSequence("No tiene Beneficiarios registrados"),"Sí","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 20;
return;
case 20:
this.state = 9;
_result = (Integer) result[0];
;
if (true) break;

case 9:
this.state = 14;
// A positive answer opens a blank item through `_add_click`. Any other answer leaves the page
// through go back.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
parent._add_click();
 if (true) break;

case 13:
this.state = 14;
parent._actionbar1_goback();
 if (true) break;

case 14:
this.state = 15;
;
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
// On failure the server's error message is shown and, once it is dismissed, the page goes back.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 21;
return;
case 21:
this.state = 18;
_result = (Integer) result[0];
;
parent._actionbar1_goback();
 if (true) break;
;

// The terminal state. Setting -1 makes the next loop pass return.
case 18:
this.state = -1;
;
if (true) break;
}
}
}
}

public void  _showfinderint() throws Exception{
ResumableSub_ShowFinderInt rsub = new ResumableSub_ShowFinderInt(this);
rsub.resume(ba, null);
}
public static class ResumableSub_ShowFinderInt extends BA.ResumableSub {
public ResumableSub_ShowFinderInt(finderclientecuentatransferencia parent) {
this.parent = parent;
}
finderclientecuentatransferencia parent;
com.syvinia.imbabura.webapirequest._webapiresponse _resp = null;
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
parent._actionbar1._settext("Cuentas registradas");
parent._action = "INT";
parent._data.Initialize();
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
// Internal accounts use `_webapirequest01`, which takes one argument fewer than the external and
// card requests.
parent._app._webapirequest01(ba,"UsuarioCuentasTransferInternas",BA.ObjectToString(parent.__c.False));
parent.__c.WaitFor("webapi_response", ba, this, (Object)(null));
this.state = 19;
return;
case 19:
this.state = 1;
_resp = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
;
if (true) break;

case 1:
this.state = 18;
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
parent._data = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoClienteCuentaTransferencia");
 if (true) break;

case 4:
this.state = 15;
if (parent._data.getSize()>0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 15;
parent._loadbeneficiarios();
if (true) break;

case 8:
this.state = 9;
_q = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Desea registrar un Beneficiario ?"),BA.ObjectToCharSequence("No tiene Beneficiarios registrados"),"Sí","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 20;
return;
case 20:
this.state = 9;
_result = (Integer) result[0];
;
if (true) break;

case 9:
this.state = 14;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
parent._add_click();
 if (true) break;

case 13:
this.state = 14;
parent._actionbar1_goback();
 if (true) break;

case 14:
this.state = 15;
;
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 21;
return;
case 21:
this.state = 18;
_result = (Integer) result[0];
;
parent._actionbar1_goback();
 if (true) break;
;

case 18:
this.state = -1;
;
if (true) break;
}
}
}
}

public void  _showfindertc() throws Exception{
ResumableSub_ShowFinderTC rsub = new ResumableSub_ShowFinderTC(this);
rsub.resume(ba, null);
}
public static class ResumableSub_ShowFinderTC extends BA.ResumableSub {
public ResumableSub_ShowFinderTC(finderclientecuentatransferencia parent) {
this.parent = parent;
}
finderclientecuentatransferencia parent;
com.syvinia.imbabura.webapirequest._webapiresponse _resp = null;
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
// The card mode has its own title and prompt texts. Otherwise it follows the external flow with
// "TC" as the second request argument.
parent._actionbar1._settext("Tarjetas registradas");
parent._action = "TC";
parent._data.Initialize();
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
parent._app._webapirequest02(ba,"UsuarioCuentasTransferExternas","TC",BA.ObjectToString(parent.__c.False));
parent.__c.WaitFor("webapi_response", ba, this, (Object)(null));
this.state = 19;
return;
case 19:
this.state = 1;
_resp = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
;
if (true) break;

case 1:
this.state = 18;
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
parent._data = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoClienteCuentaTransferencia");
 if (true) break;

case 4:
this.state = 15;
if (parent._data.getSize()>0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 15;
parent._loadbeneficiarios();
if (true) break;

case 8:
this.state = 9;
_q = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Desea registrar una Tarjeta de Crédito ?"),BA.ObjectToCharSequence("No tiene Tarjetas registradas"),"Sí","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 20;
return;
case 20:
this.state = 9;
_result = (Integer) result[0];
;
if (true) break;

case 9:
this.state = 14;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
parent._add_click();
 if (true) break;

case 13:
this.state = 14;
parent._actionbar1_goback();
 if (true) break;

case 14:
this.state = 15;
;
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 21;
return;
case 21:
this.state = 18;
_result = (Integer) result[0];
;
parent._actionbar1_goback();
 if (true) break;
;

case 18:
this.state = -1;
;
if (true) break;
}
}
}
}

public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _response) throws Exception{
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded before dispatch so that `Sender` works inside the called sub.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "ITEM_SAVED"))
	return _item_saved((com.syvinia.imbabura.dtoclientecuentatransferencia) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1], args[2]);
// Names other than the three listed here return SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
