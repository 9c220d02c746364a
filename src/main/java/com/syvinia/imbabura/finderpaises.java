/*
 * Presents a searchable page of a fixed list of country and service entries, each a code and a
 * name joined by a hyphen, and reports the picked string to a handler chosen by the caller. _show
 * opens the page, records the handler's context and name, fills _lst and shows it in full.
 * Search-box changes refilter _lst through _filtrarlista and _createitem. A row click passes its
 * string to the handler's _ItemClick sub before going back. _gobackenabled, taken from _show's
 * second argument, decides whether back or close leaves the page, and every step runs
 * synchronously.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class finderpaises extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by all instances; it is loaded by reflection for the first instance and
     * reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates ba only once, but runs class_globals on every call, so a repeated _initialize resets
     * the fields assigned there.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.finderpaises");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.finderpaises.class).invoke(this, new Object[] {null});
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
 * Row height in pixels, set in class_globals from 50 dip, e.g. 100 pixels at a scale of 2.
 */
public int _listheight = 0;
public anywheresoftware.b4a.objects.collections.List _lst = null;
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
 * The keyboard is always hidden; the page closes only when _gobackenabled is true.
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
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Decides close synchronously: it runs goback, then returns _gobackenabled as the answer to the
 * close request.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.finderpaises parent) {
this.parent = parent;
}
com.syvinia.imbabura.finderpaises parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}

// The state is moved to -1 first, so a second resume returns null instead of repeating goback.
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
 * _pages must be set here before goback or appear run; the layout name is the page id with "b4i_"
 * stripped.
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
_listheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_lst = new anywheresoftware.b4a.objects.collections.List();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * A one-argument sub named handler plus "_ItemClick" is checked for and then called delayed with
 * the row's string; the page goes back whether or not that sub exists.
 */
public String  _clvlistitems_itemclick(int _index,String _value) throws Exception{
if (_xui.SubExists(ba,_contextobject,_hanldername+"_ItemClick",(int) (1)) == anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_contextobject,_hanldername+"_ItemClick",(Object)(_value));};
_actionbar1_goback();
return "";
}
/**
 * The row panel takes the list's current width and _listheight, and _title is set only after the
 * row layout loads, so the text goes to the label _title then refers to.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createitem(String _text) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _ret = null;
_ret = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ret = _xui.CreatePanel(ba,"");
_ret.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvlistitems._getbase().getWidth(),_listheight);
_ret.LoadLayout("GridPaises",ba);
_title.setText(BA.ObjectToCharSequence(_text));
if (true) return _ret;
return null;
}
/**
 * With _lleno true, or with at most one character in the search box, every entry is shown;
 * otherwise the entries containing _valor, ignoring case, are shown. Since the code prefix is part
 * of each string, "ch" keeps "CL-Chile" and "CN-China".
 */
public String  _filtrarlista(boolean _lleno,String _valor) throws Exception{
String _text = "";
if (_lleno || _searchfor._gettext().length()<=1) { 
_clvlistitems._clear();
final anywheresoftware.b4a.BA.IterableList group3 = _lst;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_text = BA.ObjectToString(group3.Get(index3));
// The string itself is both the row's content and its value, so the click handler receives the
// full "code-name" text.
_clvlistitems._add(_createitem(_text),(Object)(_text));
 }
}else if (_searchfor._gettext().length()>1) { 
// Reached only when the search text has more than one character; with one or none the full list
// is shown.
_clvlistitems._clear();
final anywheresoftware.b4a.BA.IterableList group8 = _lst;
final int groupLen8 = group8.getSize()
;int index8 = 0;
;
for (; index8 < groupLen8;index8++){
_text = BA.ObjectToString(group8.Get(index8));
if (_text.toLowerCase().contains(_valor.toLowerCase())) { 
_clvlistitems._add(_createitem(_text),(Object)(_text));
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
 * _lleno false lets the current search text choose between the full and the filtered list.
 */
public String  _searchfor_textchanged(String _old,String _new) throws Exception{
_filtrarlista(anywheresoftware.b4a.keywords.Common.False,_new);
return "";
}
public String  _show(boolean _selfdestroy,boolean _btn_back,String _caption,String _hint,Object _hanldercontext,String _handler) throws Exception{
_showbase(_selfdestroy,_btn_back);
_actionbar1._settext(_caption);
_contextobject = _hanldercontext;
_hanldername = _handler;
// Initialize starts a fresh empty list, so showing the page again does not duplicate the 28
// entries added below, which appear in this insertion order.
_lst.Initialize();
_lst.Add((Object)("AR-Argentina"));
_lst.Add((Object)("BO-Bolivia"));
_lst.Add((Object)("BR-Brasil"));
_lst.Add((Object)("CA-Canadá"));
_lst.Add((Object)("CL-Chile"));
_lst.Add((Object)("CN-China"));
_lst.Add((Object)("CO-Colombia"));
_lst.Add((Object)("KR-Corea del Sur"));
_lst.Add((Object)("CR-Costa Rica"));
_lst.Add((Object)("ES-España"));
_lst.Add((Object)("US-Estados Unidos de América"));
_lst.Add((Object)("GT-Guatemala"));
_lst.Add((Object)("HN-Honduras"));
_lst.Add((Object)("HK-Hong Kong"));
_lst.Add((Object)("IT-Italia"));
_lst.Add((Object)("MX-México"));
_lst.Add((Object)("NI-Nicaragua"));
_lst.Add((Object)("PA-Panamá"));
_lst.Add((Object)("PY-Paraguay"));
_lst.Add((Object)("PE-Perú"));
_lst.Add((Object)("PR-Puerto Rico"));
_lst.Add((Object)("GB-Reino Unido"));
_lst.Add((Object)("DO-República Dominicana"));
_lst.Add((Object)("UY-Uruguay"));
_lst.Add((Object)("NT-NETFLIX"));
_lst.Add((Object)("AM-AMAZON"));
_lst.Add((Object)("SP-SPOTIFY"));
_lst.Add((Object)("AP-APPLE"));
// _lleno true forces the full list even if the search box still holds earlier text.
_filtrarlista(anywheresoftware.b4a.keywords.Common.True,"");
return "";
}
/**
 * The second parameter becomes _gobackenabled, and the first goes to _showpage.
 */
public String  _showbase(boolean _btn_back,boolean _lleno) throws Exception{
_gobackenabled = _lleno;
_pages._showpage(_btn_back,_pagelayoutname,_root);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[(int)(0)]);
}
if (BA.fastSubCompare(sub, "SHOW")) {
// SHOW arguments are cast by position, so a caller passing other types gets a ClassCastException;
// names other than these two return SubNotFound.
return _show((Boolean) args[(int)(0)],(Boolean) args[(int)(1)],(String) args[(int)(2)],(String) args[(int)(3)],args[(int)(4)],(String) args[(int)(5)]);
}
return BA.SubDelegator.SubNotFound;
}
}
