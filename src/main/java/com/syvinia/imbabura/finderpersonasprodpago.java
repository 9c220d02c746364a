/*
 * Lists the payment services registered for persons, loaded from the web API request
 * "PersonaProductosPago", and lets the user filter, add or edit them. A caller opens the page with
 * _show, passing a context object. _showfinder fetches the data into _data, and
 * _searchfor_textchanged rebuilds the list rows from _data whenever the search text changes. If
 * the context object has a one-argument Finder_ItemClick sub, a picked or newly saved item is
 * handed back to it; otherwise items open in the _pagepagoservicioscrud page. _b4xpage_created
 * must run before _show, because _showbase relies on the _pagelayoutname it sets.
 */
package com.syvinia.imbabura;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class finderpersonasprodpago extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so it is shared by every instance; it is filled from the class on the first
     * initialization and reused after that.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c;
	public B4XViewWrapper _root;
	public B4XViewWrapper.XUI _xui;
	public b4xmainpage _pages;
	/**
	 * Holds the B4XPages id of this page; it is set in _b4xpage_created and passed to _showpage.
	 */
	public String _pagelayoutname = "";
	/**
	 * Decides whether going back really closes the page, and is also the answer given to a close
	 * request.
	 */
	public boolean _gobackenabled;
	public customlistview _clvlistitems;
	public edittextxui _searchfor;
	public actionbar _actionbar1;
	/**
	 * The caller passed to _show; selections go back to it only if it has a Finder_ItemClick sub
	 * taking one argument.
	 */
	public Object _contextobject;
	public buttonxui _add;
	public int _listheight;
	public boolean _showaddnew;
	/**
	 * The full, unfiltered result of the last load; the search filter always rebuilds the rows
	 * from this list.
	 */
	public List _data;
	/**
	 * _title and _line1 are filled right after each row layout is loaded, so they refer to the
	 * views of the row just created.
	 */
	public LabelWrapper _title;
	public LabelWrapper _line1;
    public dateutils _dateutils;
    public main _main;
    public app _app;
    public config _config;
    public crypto _crypto;
    public jsonutils _jsonutils;
    public utils _utils;
    public webapi _webapi;
    public b4xpages _b4xpages;
    public b4xcollections _b4xcollections;
    public httputils2service _httputils2service;
    public xuiviewsutils _xuiviewsutils;

/**
 * Creates the BA only once per instance and loads the sub table only once per class, then runs
 * _class_globals by reflection in shell mode or by raising the event otherwise.
 */
private void innerInitialize(BA ba) throws Exception{
if (this.ba == null) {
	this.ba = new BA(ba, this, htSubs, "com.syvinia.imbabura.finderpersonasprodpago");
	if (htSubs == null) {
		this.ba.loadHtSubs(getClass());
		htSubs = this.ba.htSubs;
	}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
	getClass().getMethod("_class_globals", finderpersonasprodpago.class).invoke(this, new Object[]{null});
}
else {
	this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
	/**
	 * The keyboard is always hidden, but the page closes only when _gobackenabled is true.
	 */
	public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();
 };
return "";
}
/**
 * New items start with _vigente set to true; the edit page is initialized and registered with
 * _pages the first time it is needed, before it is shown.
 */
public String  _add_click() throws Exception{
dtopersonasprodpago _item = null;
_item = new dtopersonasprodpago();
_item._initialize(ba);
_item._vigente = __c.True;
_pages._hidekeyboard(this);
if (_pages._pagepagoservicioscrud.IsInitialized()==__c.False) { 
_pages._pagepagoservicioscrud._initialize(ba);
_pages._add(_pages._pagepagoservicioscrud);
 };
_pages._pagepagoservicioscrud._show(__c.False,__c.True,_item,this);
return "";
}
/**
 * Runs each time the page appears: it loads the widgets, applies _showaddnew to the add button and
 * puts focus on the search field.
 */
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(this,_root);
_add._setvisible(_showaddnew);
_searchfor._requestfocus();
return "";
}
/**
 * The resumable sub runs straight away, so its result is ready when the wrapper is returned.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Goes back and reports to B4XPages whether the page may be closed.
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(finderpersonasprodpago parent) {
this.parent = parent;
}
finderpersonasprodpago parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    // State 0 runs once and sets state to -1, so resuming again only returns null.
    while (true) {
        if (state == -1) {
            break;
        }
        if (state != 0) {
            continue;
        }
        state = -1;
        parent._actionbar1_goback();
        // The answer is _gobackenabled, read after the go-back step has run.
        Common.ReturnFromResumableSub(this, parent._gobackenabled);
        return;
    }
    Common.ReturnFromResumableSub(this, null);
}
}
/**
 * The layout name is the page id with "b4i_" removed; for example, an id of "b4i_x" loads layout
 * "x".
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_pages = b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba, this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * Resets every field; the row height is 60 dip converted to pixels for the current screen.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_gobackenabled = false;
_pagelayoutname = "";
_clvlistitems = new customlistview();
_searchfor = new edittextxui();
_actionbar1 = new actionbar();
_contextobject = new Object();
_add = new buttonxui();
_listheight = __c.DipToCurrent((int) (60));
_showaddnew = __c.True;
_data = new List();
_title = new LabelWrapper();
_line1 = new LabelWrapper();
return "";
}
public String  _clvlistitems_itemclick(int _index,Object _value) throws Exception{
// A caller that handles Finder_ItemClick gets the selected item; otherwise the item is opened for editing.
if (_contextobject!= null && B4XViewWrapper.XUI.SubExists(ba,_contextobject,"Finder_ItemClick",(int) (1))) { 
// The delayed call reaches the caller after this event has finished, and the page then tries to go
// back.
Common.CallSubDelayed2(ba,_contextobject,"Finder_ItemClick",_value);
_actionbar1_goback();
 }else {
_pages._hidekeyboard(this);
if (_pages._pagepagoservicioscrud.IsInitialized()==__c.False) { 
_pages._pagepagoservicioscrud._initialize(ba);
_pages._add(_pages._pagepagoservicioscrud);
 };
// The row values are the dtopersonasprodpago items stored by _searchfor_textchanged, so the cast
// holds.
_pages._pagepagoservicioscrud._show(__c.False,__c.True,(dtopersonasprodpago)(_value),this);
 };
return "";
}
public String  _cmdgoback_click() throws Exception{
_actionbar1_goback();
return "";
}
/**
 * Builds one row: a panel as wide as the list and _listheight high, loaded with the
 * "GridPersonasProdPago" layout, that shows descripcion and titular.
 */
public B4XViewWrapper  _createitem(dtopersonasprodpago _item) throws Exception{
B4XViewWrapper _p = null;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvlistitems._getbase().getWidth(),_listheight);
_p.LoadLayout("GridPersonasProdPago",ba);
_title.setText(BA.ObjectToCharSequence(_item._descripcion));
_line1.setText(BA.ObjectToCharSequence(_item._titular));
return _p;
}
public String  _edit_click() throws Exception{
int _index = 0;
Object _value = null;
// The sender is a view inside a row, and _getitemfromview maps it back to that row's index to get
// its stored item.
_index = _clvlistitems._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), __c.Sender(ba)));
_value = _clvlistitems._getvalue(_index);
_pages._hidekeyboard(this);
if (_pages._pagepagoservicioscrud.IsInitialized()==__c.False) { 
_pages._pagepagoservicioscrud._initialize(ba);
_pages._add(_pages._pagepagoservicioscrud);
 };
_pages._pagepagoservicioscrud._show(__c.False,__c.True,(dtopersonasprodpago)(_value),this);
return "";
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Handles a saved item. If the list was empty and the caller handles Finder_ItemClick, the new
 * item goes straight back to the caller; otherwise the list is reloaded. For example, saving the
 * first service with such a caller returns that service.
 */
public String  _item_saved(dtopersonasprodpago _item) throws Exception{
if (_data.getSize()==0 && _contextobject!= null && B4XViewWrapper.XUI.SubExists(ba,_contextobject,"Finder_ItemClick",(int) (1))) { 
Common.CallSubDelayed2(ba,_contextobject,"Finder_ItemClick",_item);
_actionbar1_goback();
 }else {
_showfinder();
 };
return "";
}
public String  _searchfor_textchanged(String _old,String _new) throws Exception{
// When _data is empty or uninitialized, the rows are left as they are.
if (_data.IsInitialized() && _data.getSize()>0) { 
_clvlistitems._clear();
final BA.IterableList group = _data;
final int groupLen = group.getSize();
for (int _i = 0; _i < groupLen; _i++) {
dtopersonasprodpago _item = (dtopersonasprodpago) group.Get(_i);
// Matching is a case-insensitive substring test on either field; "ana" matches "Luz Ana", and an
// empty search text matches every item.
if (_item._descripcion.toLowerCase().contains(_new.toLowerCase()) || _item._titular.toLowerCase().contains(_new.toLowerCase())) { 
_clvlistitems._add(_createitem(_item),_item);
 };
 }
 };
return "";
}
/**
 * Sets the action bar title and stores the context before loading, because the load and the item
 * clicks read _contextobject.
 */
public String  _show(boolean _pageflag,boolean _goback,Object _context) throws Exception{
_showbase(_pageflag,_goback);
_actionbar1._settext("Servicios Registrados");
_contextobject = _context;
_showfinder();
return "";
}
public String  _showbase(boolean _pageflag,boolean _goback) throws Exception{
_gobackenabled = _goback;
_pages._showpage(_pageflag,_pagelayoutname,_root);
return "";
}
/**
 * Returns as soon as the request is sent; the rest of the load runs when the web API response
 * arrives.
 */
public void  _showfinder() throws Exception{
ResumableSub_ShowFinder rsub = new ResumableSub_ShowFinder(this);
rsub.resume(ba, null);
}
// Loads the registered services; when there are none, offers to add one.
public static class ResumableSub_ShowFinder extends BA.ResumableSub {
public ResumableSub_ShowFinder(finderpersonasprodpago parent) {
this.parent = parent;
}
finderpersonasprodpago parent;
/**
 * These locals keep the response and the dialog result between resumes.
 */
webapirequest._webapiresponse _response = null;
Object _msgbox = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
                break;
            case 0:
                this.state = 1;
                // _data is emptied first, so until the response arrives _item_saved sees a size of
                // zero and the filter does nothing.
                parent._data.Initialize();
                // Registers this page for the web API callback with a progress text, sends the
                // request, then waits for webapi_response; when resumed, the code continues at
                // state 19.
                app._webapiregister(ba,parent,"Leyendo datos ...");
                app._webapirequest01(ba,"PersonaProductosPago",BA.ObjectToString(false));
                Common.WaitFor("webapi_response", ba, this, null);
                this.state = 19;
                break;
            case 19:
                this.state = 1;
                // The first event argument is the web API response object.
                _response = (webapirequest._webapiresponse) result[0];
                continue;
            case 1:
                this.state = 18;
                if (_response.Success) { 
                    this.state = 3;
                }else {
                    this.state = 17;
                }
                continue;
            case 3:
                this.state = 4;
                // Parses the response JSON into a list of dtoPersonasProdPago items.
                parent._data = jsonutils._json2objectlist(ba,_response.ResponseString,"dtoPersonasProdPago");
                continue;
            case 4:
                this.state = 15;
                if (parent._data.getSize()>0) { 
                    this.state = 6;
                }else {
                    this.state = 8;
                }
                continue;
            case 6:
                this.state = 15;
                // Fills the list with every item, whatever text is in the search field.
                parent._searchfor_textchanged("","");
                continue;
            case 8:
                this.state = 9;
                // A Yes/No dialog with no cancel button; the code resumes at state 20 with the
                // chosen button.
                _msgbox = B4XViewWrapper.XUI.Msgbox2Async(ba,BA.ObjectToCharSequence("Desea registrar un Servicio ?"),BA.ObjectToCharSequence("No tiene Servicios registrados"),"Sí","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
                Common.WaitFor("msgbox_result", ba, this, _msgbox);
                this.state = 20;
                return;
            case 20:
                this.state = 9;
                _result = (Integer) result[0];
                continue;
            case 9:
                this.state = 14;
                // Yes opens a new blank item, while any other answer goes back.
                if (_result==B4XViewWrapper.XUI.DialogResponse_Positive) { 
                    this.state = 11;
                }else {
                    this.state = 13;
                }
                continue;
            case 11:
                this.state = 14;
                parent._add_click();
                continue;
            case 13:
                this.state = 14;
                parent._actionbar1_goback();
                continue;
            case 14:
                this.state = 15;
                continue;
            case 15:
                this.state = 18;
                continue;
            case 17:
                this.state = 18;
                // After the error message is dismissed, the page goes back.
                _msgbox = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error"));
                Common.WaitFor("msgbox_result", ba, this, _msgbox);
                this.state = 21;
                return;
            case 21:
                this.state = 18;
                _result = (Integer) result[0];
                parent._actionbar1_goback();
                continue;
            case 18:
                this.state = -1;
                continue;
            default:
                continue;
        }
        return;
    }
}
}
// Dispatches the subs the B4A runtime calls by name.
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
// Stores the sender so that __c.Sender can return it while the sub runs.
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED")) {
	return _b4xpage_created((B4XViewWrapper) _args[0]);
}
if (BA.fastSubCompare(_sub, "ITEM_SAVED")) {
	return _item_saved((dtopersonasprodpago) _args[0]);
}
if (BA.fastSubCompare(_sub, "SHOW")) {
	return _show((Boolean) _args[0], (Boolean) _args[1], _args[2]);
}
// Only these three names are dispatched here; any other name returns SubNotFound.
return BA.SubDelegator.SubNotFound;
}
/**
 * This name matches the event that ResumableSub_ShowFinder waits for; the body is empty.
 */
public void  _webapi_response(webapirequest._webapiresponse _response) throws Exception{
}
/**
 * This name matches the dialog event that ResumableSub_ShowFinder waits for; the body is empty.
 */
public void  _msgbox_result(int _value) throws Exception{
}
}
