/*
 * Presents a searchable page listing financial institutions fetched from the web API and reports
 * the one picked to a handler chosen by the caller. _show opens the page, stores the caller's
 * context object and handler name, sends the request and resumes when the response event arrives.
 * On success the JSON becomes dto objects in _data, which _filtrarlista turns into list rows
 * through _createitem. Typing in the search box refilters _data, and a row click forwards its dto
 * to the handler's _ItemClick sub and then goes back. _gobackenabled, taken from _show's second
 * argument, decides whether back or close actually leaves the page.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class finderbancosspi extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: it is filled once from the first instance's
     * reflected methods and reused when later instances build their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Must run, through _initialize, before any other member, because ba is created here; each
     * call re-runs class_globals, so calling it again resets every field that class_globals
     * assigns.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.finderbancosspi");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.finderbancosspi.class).invoke(this, new Object[] {null});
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
/**
 * Row height in pixels, derived in class_globals from 50 dip.
 */
public int _listheight = 0;
public anywheresoftware.b4a.objects.collections.List _data = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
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
 * The keyboard is always hidden, but the page closes only when _gobackenabled is true; with it
 * false, back just dismisses the keyboard.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(this,_root);
return "";
}
/**
 * The state machine is started at once and never waits, so its result is settled before this
 * method returns.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.finderbancosspi parent) {
this.parent = parent;
}
com.syvinia.imbabura.finderbancosspi parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}

// The state is set to -1 before returning, so any later resume lands in case -1 and returns null.
case 0:
this.state = -1;
parent._actionbar1_goback();
// The page may only close when going back is enabled
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;

            }
        }
    
}
}
/**
 * _pages must be assigned here because goback and appear use it; the layout name is the page id
 * with each "b4i_" removed, so an id of "b4i_abc" loads layout "abc".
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
_gobackenabled = false;
_clvlistitems = new b4a.example3.customlistview();
_searchfor = new com.syvinia.imbabura.edittextxui();
_actionbar1 = new com.syvinia.imbabura.actionbar();
_contextobject = new Object();
_hanldername = "";
// 50 dip scaled to the device, for example 100 pixels at a scale of 2.
_listheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_data = new anywheresoftware.b4a.objects.collections.List();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The handler is looked up as the stored name plus "_ItemClick" taking one argument, e.g. "Sel"
 * gives Sel_ItemClick(value). It is called delayed, so it runs after this method returns; _value
 * is the dto stored as the row value. If no such sub exists nothing is sent, but the page still
 * goes back.
 */
public String  _clvlistitems_itemclick(int _index,Object _value) throws Exception{
if (_xui.SubExists(ba,_contextobject,_hanldername+"_ItemClick",(int) (1)) == anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_contextobject,_hanldername+"_ItemClick",_value);};
_actionbar1_goback();
return "";
}
/**
 * The panel is sized to the list's current width and _listheight before the row layout loads;
 * _title is set after the load, so the bank name lands on whatever label _title references at that
 * moment.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createitem(com.syvinia.imbabura.dtobancosspi _dto) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _ret = null;
_ret = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ret = _xui.CreatePanel(ba,"");
_ret.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvlistitems._getbase().getWidth(),_listheight);
_ret.LoadLayout("GridBancosSpi",ba);
_title.setText(BA.ObjectToCharSequence(_dto._nombre_banco));
if (true) return _ret;
return null;
}
/**
 * The branch depends on the search box's current text length, while matching uses _valor. With
 * _lleno true, or with one character or none typed, every item in _data is listed in order;
 * otherwise only names containing _valor, ignoring case, are listed. The list is cleared first in
 * both cases.
 */
public String  _filtrarlista(boolean _lleno,String _valor) throws Exception{
com.syvinia.imbabura.dtobancosspi _dto = null;
if (_lleno || _searchfor._gettext().length()<=1) { 
_clvlistitems._clear();
final anywheresoftware.b4a.BA.IterableList group3 = _data;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_dto = (com.syvinia.imbabura.dtobancosspi)(group3.Get(index3));
// Each row keeps its dto as its value, which is what the item click later receives.
_clvlistitems._add(_createitem(_dto),(Object)(_dto));
 }
}else if (_searchfor._gettext().length()>1) { 
// Reached only when the search text has more than one character; with one or none the full list
// is shown.
_clvlistitems._clear();
final anywheresoftware.b4a.BA.IterableList group8 = _data;
final int groupLen8 = group8.getSize()
;int index8 = 0;
;
for (; index8 < groupLen8;index8++){
_dto = (com.syvinia.imbabura.dtobancosspi)(group8.Get(index8));
// Both sides are lowercased, so a value "ban" matches a name "Banco Uno".
if (_dto._nombre_banco.toLowerCase().contains(_valor.toLowerCase())) { 
_clvlistitems._add(_createitem(_dto),(Object)(_dto));
 };
 }
};
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Passing _lleno false lets the typed text decide between the full and the filtered list.
 */
public String  _searchfor_textchanged(String _old,String _new) throws Exception{
_filtrarlista(anywheresoftware.b4a.keywords.Common.False,_new);
return "";
}
public void  _show(final boolean _selfdestroy,final boolean _btn_back,final String _caption,final String _hint,final Object _hanldercontext,final String _handler) throws Exception{
// The state machine runs until its first wait and then returns, so _show ends before the response
// arrives.
new ResumableSub_Show(this,_selfdestroy,_btn_back,_caption,_hint,_hanldercontext,_handler).resume(ba, null);
}
// Shows the page and loads the bank list from the web API; on failure shows the error and goes back
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(com.syvinia.imbabura.finderbancosspi parent,boolean _selfdestroy,boolean _btn_back,String _caption,String _hint,Object _hanldercontext,String _handler) {
this.parent = parent;
this._selfdestroy = _selfdestroy;
this._btn_back = _btn_back;
this._caption = _caption;
this._hint = _hint;
this._hanldercontext = _hanldercontext;
this._handler = _handler;
}
com.syvinia.imbabura.finderbancosspi parent;
boolean _selfdestroy;
boolean _btn_back;
String _caption;
String _hint;
Object _hanldercontext;
String _handler;
/**
 * Values kept as fields so they survive between resume calls.
 */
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
parent._showbase(_selfdestroy,_btn_back);
parent._actionbar1._settext(_caption);
parent._contextobject = _hanldercontext;
parent._hanldername = _handler;
// The page and a progress text are handed to _webapiregister before the "BancosSPI" request is
// sent, and the wait on "webapi_response" then suspends this sub until that event arrives.
parent._app._webapiregister(ba,parent,"Buscando entidades financieras ...");
parent._app._webapirequest01(ba,"BancosSPI"," ");
anywheresoftware.b4a.keywords.Common.WaitFor("webapi_response", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// The response object comes in as the first element of the event's result array.
_resp = (com.syvinia.imbabura.webapirequest._webapiresponse) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Success picks case 3 (fill the list); failure picks case 5 (show the error); both continue to
// case 6, which ends the sub.
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 5;
}
if (true) break;

case 3:
this.state = 6;
// The response string is parsed into dtoBancosSPI objects, and passing _lleno true shows the full
// list whatever is in the search box.
parent._data = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoBancosSPI");
parent._filtrarlista(anywheresoftware.b4a.keywords.Common.True,"");
 if (true) break;

case 5:
this.state = 6;
// The error text is shown in a message box and the sub waits for it to be dismissed; the returned
// button value is stored but not otherwise used.
_q = parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 8;
return;
case 8:
this.state = 6;
_result = (Integer) result[0];
;
// After dismissal goback is tried, which leaves the page only if _gobackenabled is set.
parent._actionbar1_goback();
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    
}
}
/**
 * The second parameter becomes _gobackenabled; the first is forwarded to _showpage.
 */
public String  _showbase(boolean _btn_back,boolean _lleno) throws Exception{
_gobackenabled = _lleno;
_pages._showpage(_btn_back,_pagelayoutname,_root);
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[(int)(0)]);
}
return BA.SubDelegator.SubNotFound;
}
public void  _webapi_response(com.syvinia.imbabura.webapirequest._webapiresponse _resp) throws Exception{
}
}
