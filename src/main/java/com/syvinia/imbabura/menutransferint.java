/*
 * A menu page for transfers within the bank. Its two buttons lead to the transfer page or to the
 * account finder in internal mode. B4XPages calls _b4xpage_created first, binding the shared main
 * page and loading the layout. _show then displays the page, sets the title and adds the tagged
 * buttons. _menu1_click creates and registers each target page on first use. Going back and
 * closing both follow _gobackenabled from the last _show.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class menutransferint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only once per instance, and the static htSubs table is filled by
     * reflection for the first instance alone. _class_globals runs after that, by reflection in
     * shell mode.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.syvinia.imbabura.menutransferint");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", menutransferint.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4xmainpage _pages = null;
public String _pagelayoutname = "";
public boolean _gobackenabled = false;
public com.syvinia.imbabura.menu _menu1 = null;
public com.syvinia.imbabura.actionbar _actionbar1 = null;
public b4a.example.dateutils _dateutils = null;
public com.syvinia.imbabura.main _main = null;
public com.syvinia.imbabura.app _app = null;
public com.syvinia.imbabura.config _config = null;
public com.syvinia.imbabura.crypto _crypto = null;
public com.syvinia.imbabura.jsonutils _jsonutils = null;
public com.syvinia.imbabura.utils _utils = null;
public com.syvinia.imbabura.webapi _webapi = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * The keyboard is always hidden, and the page is closed only when going back was enabled by _show.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
public String  _b4xpage_appear() throws Exception{
_menu1._enableallbuttons();
return "";
}
/**
 * The sub finishes within this first resume call, so the returned wrapper holds the result
 * already.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.menutransferint parent) {
this.parent = parent;
}
com.syvinia.imbabura.menutransferint parent;

// Goes back and reports whether the page may be closed.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // This state is reached only by resuming after completion; it returns null without
            // running the back action again.
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent._actionbar1_goback();
// Closing is refused whenever the page was shown with going back disabled.
Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;
            }
        }
    }
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
// This replaces the placeholder b4xmainpage from _class_globals with the main page instance that
// B4XPages holds.
_pages = b4xpages._mainpage(ba);
_root = _root1;
// The id "b4i_x" would load layout "x"; an id without that text is used as is.
_pagelayoutname = b4xpages._getpageid(ba,this);
// The layout file name is the page id without the "b4i_" prefix.
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_menu1 = new menu();
_actionbar1 = new actionbar();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
// Opens the page of the tapped button, creating and registering it on first use.
public String  _menu1_click(anywheresoftware.b4a.objects.ImageViewWrapper _tag) throws Exception{
// "INTERNAS" maps to 0 and "INTREGISTRADAS" to 1. An unmatched tag yields -1 and nothing happens.
switch (BA.switchObjectToInt(_tag.getTag(),(Object)("INTERNAS"),(Object)("INTREGISTRADAS"))) {
case 0: {
// Because of this check, each target page is initialized and added to the main page only once.
if (_pages._pagetransferinterna.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pagetransferinterna._initialize(ba);
_pages._add(_pages._pagetransferinterna);};
_pages._pagetransferinterna._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
if (_pages._pagefinderclientecuentatransferencia.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pagefinderclientecuentatransferencia._initialize(ba);
_pages._add(_pages._pagefinderclientecuentatransferencia);};
// Here the finder gets Null as its third argument, whereas the interbank menu passes itself. The
// finder is then switched to internal mode.
_pages._pagefinderclientecuentatransferencia._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Null);
_pages._pagefinderclientecuentatransferencia._showfinderint();
 break; }
}
;
return "";
}
public String  _show(boolean _destroyprevious,boolean _gobackenabled1) throws Exception{
// The back flag must be stored and the page shown before the title and buttons are set.
_showbase(_destroyprevious,_gobackenabled1);
_actionbar1._settext("Transferencias internas");
// Each tag must match a string in _menu1_click's switch, or the tap is ignored.
_menu1._addbutton((int) (1),(int) (1),"m03internas.png","Realizar transferencia","INTERNAS");
_menu1._addbutton((int) (2),(int) (1),"m01porductos.png","Lista de beneficiarios","INTREGISTRADAS");
return "";
}
public String  _showbase(boolean _destroyprevious,boolean _gobackenabled1) throws Exception{
_gobackenabled = _gobackenabled1;
_pages._showpage(_destroyprevious,_pagelayoutname,_root);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded first, and just B4XPAGE_CREATED and SHOW are dispatched. Other names
// return SubNotFound. SHOW unboxes two Booleans, so neither may be null.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[(int) (0)]);
}
if (BA.fastSubCompare(sub, "SHOW")) {
return _show((Boolean) args[(int) (0)],(Boolean) args[(int) (1)]);
}
return BA.SubDelegator.SubNotFound;
}
}
