/*
 * A searchable picker for payment products. _showfinder records a title, a caller object and a
 * handler name, then loads categories from the web API into a dropdown. Picking a real category
 * fetches its products into _data and rebuilds the list. Typing two or more characters narrows the
 * list to products whose name contains the text, ignoring case. Clicking a row passes its
 * dtoproductopago to the caller's <handler>_ItemClick sub and goes back. Network steps run as
 * resumable state machines that return at each wait and resume on the response; _initialize and
 * B4XPage_Created must run first, since they set ba, _pages and _root.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements BA.SubDelegator so that callSub can answer the B4XPage_Created and Show sub names
 * directly.
 */
public class finderproductospago extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: filled from this class's methods by the first instance to
     * initialize, then handed to each later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, so a repeated _initialize reruns only the
        // globals setup below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.finderproductospago");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which resets every field to its starting value; in
        // shell mode it is called by reflection, otherwise raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.finderproductospago.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public com.syvinia.imbabura.b4xmainpage _pages = null;
    public String _pagelayoutname = "";
    public boolean _gobackenabled = false;
    public b4a.example3.customlistview _clvlistitems = null;
    public com.syvinia.imbabura.edittextxui _searchfor = null;
    public com.syvinia.imbabura.actionbar _actionbar1 = null;
    public Object _contextobject = null;
    public String _hanldername = "";
    public int _listheight = 0;
    public anywheresoftware.b4a.objects.collections.List _categorias = null;
    public anywheresoftware.b4a.objects.collections.List _data = null;
    public anywheresoftware.b4a.objects.LabelWrapper _title = null;
    public com.syvinia.imbabura.edittextxui _categoria = null;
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
// The keyboard is hidden even when going back is disabled; the page closes only if _showbase was
// called with goBackEnabled true.
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
public String  _b4xpage_appear() throws Exception{
// Runs on each appearance: hands this page and its root to _pages._loadwidgets, then focuses the
// search box.
_pages._loadwidgets(this,_root);
_searchfor._requestfocus();
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
// Started once with no result; the returned wrapper lets the caller wait for the boolean the sub
// returns.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Goes back and reports whether the page may be closed.
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.finderproductospago parent) {
this.parent = parent;
}
com.syvinia.imbabura.finderproductospago parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = -1;
// Close requests take the same path as the back button, and the answer is _gobackenabled, so false
// keeps the page open.
parent._actionbar1_goback();
if (true) {parent.__c.ReturnFromResumableSub(this,parent._gobackenabled);return;};
 if (true) break;

            }
        }
    }
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _pagerootpanel) throws Exception{
// _pages must be set here before any go-back or show, since _actionbar1_goback and _showbase call
// into it.
_pages = _b4xpages._mainpage(ba);
_root = _pagerootpanel;
// The page id doubles as the layout name with any "b4i_" text removed, so an id of b4i_x loads
// layout x.
_pagelayoutname = _b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _categoria_itemselected(int _index) throws Exception{
// Clearing the search first means the reload shows every product of the new category, since an
// empty search is not filtered.
_searchfor._settext("");
_searchfor._requestfocus();
_leerproductospago();
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_clvlistitems = new b4a.example3.customlistview();
_searchfor = new com.syvinia.imbabura.edittextxui();
_actionbar1 = new com.syvinia.imbabura.actionbar();
_contextobject = new Object();
_hanldername = "";
// 50 dip converted to pixels for this screen; each row panel gets this height.
_listheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_categorias = new anywheresoftware.b4a.objects.collections.List();
_data = new anywheresoftware.b4a.objects.collections.List();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_categoria = new com.syvinia.imbabura.edittextxui();
return "";
}
public String  _clvlistitems_itemclick(int _index,Object _value) throws Exception{
// Hands the selected item to the caller's <handler>_ItemClick sub, if it has one
if (anywheresoftware.b4a.objects.B4XViewWrapper.XUI.SubExists(ba,_contextobject,_hanldername+"_ItemClick",(int) (1))) { 
// The value is the dtoproductopago stored with the row when the list was built.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_contextobject,_hanldername+"_ItemClick",_value);};
// CallSubDelayed2 queues the call, so the handler receives the item after this go-back has run.
_actionbar1_goback();
return "";
}
public String  _cmdgoback_click() throws Exception{
_actionbar1_goback();
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _createitem(com.syvinia.imbabura.dtoproductopago _dto) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
// The panel gets the list's width and the row height before its layout loads, so the layout is
// sized to the row.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvlistitems._getbase().getWidth(),_listheight);
_p.LoadLayout("GridProductoPago",ba);
// _title is set after LoadLayout, so the text goes to the label of the row just loaded.
_title.setText(BA.ObjectToCharSequence(_dto._producto));
return _p;
}
public String  _filtrarlista(boolean _all,String _forthis) throws Exception{
com.syvinia.imbabura.dtoproductopago _dto = null;
// With _all set, or a search of one character or none, the list is rebuilt from _data with no
// filter. _all is set after each successful load.
if (_all || _searchfor._gettext().length()<=1 && _data.IsInitialized()) { 
_clvlistitems._clear();
{
final anywheresoftware.b4a.BA.IterableList group6 = _data;
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_dto = (com.syvinia.imbabura.dtoproductopago)(group6.Get(index6));
// Each row keeps its dto as the item value, which the item click later passes on.
_clvlistitems._add(_createitem(_dto),(Object)(_dto));
 }
};
 }else {
// Two or more characters filter. The IsInitialized check covers typing before any products have
// loaded.
if (_searchfor._gettext().length()>1 && _data.IsInitialized()) { 
_clvlistitems._clear();
{
final anywheresoftware.b4a.BA.IterableList group9 = _data;
final int groupLen9 = group9.getSize()
;int index9 = 0;
;
for (; index9 < groupLen9;index9++){
_dto = (com.syvinia.imbabura.dtoproductopago)(group9.Get(index9));
// Case-insensitive substring match on the product name only: searching "ab" keeps "Cable AB" and
// drops "Cinta".
if (_dto._producto.toLowerCase().contains(_forthis.toLowerCase())) { 
_clvlistitems._add(_createitem(_dto),(Object)(_dto));
 };
 }
};
 };
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
;
return "";
}
public void  _leercategorias() throws Exception{
ResumableSub_LeerCategorias rsub = new ResumableSub_LeerCategorias(this);
rsub.resume(ba, null);
}
// Loads the categories from the web API and fills the category dropdown.
public static class ResumableSub_LeerCategorias extends BA.ResumableSub {
public ResumableSub_LeerCategorias(com.syvinia.imbabura.finderproductospago parent) {
this.parent = parent;
}
com.syvinia.imbabura.finderproductospago parent;
com.syvinia.imbabura.webapirequest._webapiresponse _resp = null;
String _item = "";
Object _q = null;
int _result = 0;
anywheresoftware.b4a.BA.IterableList group12;
int index12;
int groupLen12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Registers this page for the response, then starts the request; the sub returns at WaitFor and
// resumes in state 15 with the response in result[0].
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
parent._app._webapirequest00(ba,"CategoriasProductosPago");
parent.__c.WaitFor("webapi_response", ba, this, null);
this.state = 15;
return;
case 15:
this.state = 1;
_resp = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
;
if (true) break;

case 1:
//if
this.state = 14;
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
// The JSON body is parsed as a list of strings and replaces _categorias, which _leerproductospago
// later indexes by dropdown position.
parent._categorias = parent._jsonutils._json2nativelist(ba,_resp.ResponseString,"String");
 if (true) break;

case 4:
//if
this.state = 7;
// An empty list shows a message and ends the sub, leaving the dropdown as it was.
if (parent._utils._isemptylist(ba,parent._categorias)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("No hay Categorías de Servicios"),BA.ObjectToCharSequence("Error:"));
if (true) return ;
if (true) break;

case 7:
this.state = 8;
parent._categoria._dropdownclear();
// The placeholder sits at index 0, so category i of _categorias appears at dropdown index i+1.
parent._categoria._dropdownadditem1("-- Elija una categoría --");
if (true) break;

case 8:
//for
this.state = 11;
group12 = parent._categorias;
index12 = 0;
groupLen12 = group12.getSize();
this.state = 16;
if (true) break;

case 16:
//for
this.state = 11;
if (index12 < groupLen12) {
this.state = 10;
}if (true) break;

case 10:
this.state = 17;
_item = BA.ObjectToString(group12.Get(index12));
parent._categoria._dropdownadditem1(_item);
 if (true) break;

case 17:
this.state = 16;
index12++;
if (true) break;

case 11:
this.state = 14;
;
// Selecting the placeholder leaves no category chosen until the user picks one.
parent._categoria._setdropdownselectedidx((int) (0));
 if (true) break;
;
if (true) break;

case 13:
this.state = 14;
// On failure the sub waits for the message box to close, then goes back.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 18;
return;
case 18:
this.state = 14;
_result = (Integer) result[0];
;
parent._actionbar1_goback();
 if (true) break;

case 14:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public void  _leerproductospago() throws Exception{
ResumableSub_LeerProductosPago rsub = new ResumableSub_LeerProductosPago(this);
rsub.resume(ba, null);
}
// Loads the payment products of the selected category and shows them in the list.
public static class ResumableSub_LeerProductosPago extends BA.ResumableSub {
public ResumableSub_LeerProductosPago(com.syvinia.imbabura.finderproductospago parent) {
this.parent = parent;
}
com.syvinia.imbabura.finderproductospago parent;
String _cat = "";
com.syvinia.imbabura.webapirequest._webapiresponse _resp = null;
Object _q = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
// Index 0 is the placeholder: nothing is requested and the current list stays.
if (parent._categoria._getdropdownselectedidx()==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return ;
if (true) break;

case 6:
this.state = 7;
// Index 0 of the dropdown is the "choose a category" entry
_cat = BA.ObjectToString(parent._categorias.Get(parent._categoria._getdropdownselectedidx()-1));
if (true) break;

case 7:
//if
this.state = 12;
// A category name containing "--" is sent as an empty string.
if (_cat.contains("--")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_cat = "";
 if (true) break;

case 12:
this.state = 13;
;
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
// Sends the category and "%" as the two arguments of ProductosPago; the sub resumes in state 25
// with the response.
parent._app._webapirequest02(ba,"ProductosPago",_cat,"%");
parent.__c.WaitFor("webapi_response", ba, this, null);
this.state = 25;
return;
case 25:
this.state = 13;
_resp = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
;
if (true) break;

case 13:
//if
this.state = 24;
if (_resp.Success) { 
this.state = 15;
}else {
this.state = 23;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
//Try
this.state = 21;
// From here on, an exception while parsing or rebuilding the list jumps to state 20, which shows
// its message and ends the sub. The exception is stored through setLastException.
this.catchState = 20;
this.state = 18;
if (true) break;

case 18:
this.state = 21;
this.catchState = 20;
// The product list is replaced and shown unfiltered, whatever the search box holds; a later
// keystroke filters it again.
parent._data = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoProductoPago");
parent._filtrarlista(anywheresoftware.b4a.keywords.Common.True,"");
 if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Error"));
 if (true) break;

case 21:
this.state = 24;
this.catchState = 0;
;
if (true) break;

case 23:
this.state = 24;
// The server's error is shown and the sub ends once the box closes; _data and the list keep their
// previous contents.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 26;
return;
case 26:
this.state = 24;
_result = (Integer) result[0];
;
 if (true) break;

case 24:
this.state = -1;
;
if (true) break;

            }
        }
        catch (Exception e0) {
// Outside the Try block, where catchState is 0, the exception propagates; inside it, the loop
// continues at the catch state.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
ba.setLastException(e0);}
            }
        }
    }
}
public void  _msgbox_result(int _result) throws Exception{
}
public String  _searchfor_textchanged(String _old,String _new) throws Exception{
// The new text is the filter; one character or none restores the full list.
_filtrarlista(anywheresoftware.b4a.keywords.Common.False,_new);
return "";
}
public String  _show(boolean _removecurrentpage,boolean _gobackenabled) throws Exception{
_showbase(_removecurrentpage,_gobackenabled);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the called sub; only the two names below are matched, and anything else
// returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1]);
return BA.SubDelegator.SubNotFound;
}
public String  _showbase(boolean _removecurrentpage,boolean _gobackenabled) throws Exception{
// Kept so that later back actions and close requests know whether leaving is allowed.
this._gobackenabled = _gobackenabled;
_pages._showpage(_removecurrentpage,_pagelayoutname,_root);
return "";
}
public String  _showfinder(Object[] _extra) throws Exception{
// extra: title, context object, handler name
_actionbar1._settext(BA.ObjectToString(_extra[(int) (0)]));
_contextobject = _extra[(int) (1)];
_hanldername = BA.ObjectToString(_extra[(int) (2)]);
// Categories are reloaded on every call, resetting the dropdown to its placeholder.
_leercategorias();
return "";
}
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _resp) throws Exception{
}
}
