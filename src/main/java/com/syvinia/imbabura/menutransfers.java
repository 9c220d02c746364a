/*
 * Presents a transfers menu page with two image buttons and opens the internal or external
 * transfer page when one is tapped. Initialize builds the BA context and resets every field
 * through class_globals. The page host then calls B4XPage_Created, which fetches the main page,
 * keeps the root view and loads the layout named by the page id. Show stores the go-back flag,
 * displays the page, sets the action bar title and adds the buttons whose tags Menu1_Click
 * switches on. The back button and a close request both pass through ActionBar1_GoBack, which
 * closes the page only when go-back was enabled.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class menutransfers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances. The first instance to initialize fills it, and
     * every later BA reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Repeated Initialize calls reuse the existing context. class_globals below still runs on
        // every call, so fields are reset each time.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.menutransfers");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches reach class_globals; which one runs depends on the shell-mode check.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", menutransfers.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Holds the throwaway object from class_globals until B4XPage_Created replaces it with the main
 * page.
 */
public com.syvinia.imbabura.b4xmainpage _pages = null;
/**
 * Set from the page id in B4XPage_Created. It is used to load the layout and again by ShowBase to
 * show the page.
 */
public String _pagelayoutname = "";
/**
 * Written by each Show call. It decides whether back actually closes this page, and it is the
 * value the close request returns.
 */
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
public com.syvinia.imbabura.b4xpages _b4xpages = null;
public com.syvinia.imbabura.b4xcollections _b4xcollections = null;
public com.syvinia.imbabura.httputils2service _httputils2service = null;
public com.syvinia.imbabura.xuiviewsutils _xuiviewsutils = null;
/**
 * Runs for the action bar back button and for the close request. The keyboard is hidden either
 * way, but the page closes only when Show was called with true.
 */
public String  _actionbar1_goback() throws Exception{
 //BA.debugLine="private Sub ActionBar1_GoBack";
 //BA.debugLine="pages.HideKeyboard(Me)";
_pages._hidekeyboard(menutransfers.this);
 //BA.debugLine="If GoBackEnabled Then";
if (_gobackenabled) { 
 //BA.debugLine="pages.CloseCurrent";
_pages._closecurrent();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Re-enables every menu button each time the page appears, so a button disabled earlier is usable
 * again when the user comes back.
 */
public String  _b4xpage_appear() throws Exception{
 //BA.debugLine="Sub B4XPage_Appear";
 //BA.debugLine="Menu1.EnableAllButtons";
_menu1._enableallbuttons();
 //BA.debugLine="End Sub";
return "";
}
/**
 * resume is called at once and state 0 never waits, so the sub finishes inside that first call and
 * the returned wrapper already holds its result.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.menutransfers parent) {
this.parent = parent;
}
com.syvinia.imbabura.menutransfers parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Two states: 0 runs the body once and switches to -1 before doing anything, so a later resume
    // only returns null and never closes the page twice.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
// The returned flag is the close answer: with go-back disabled the request yields false and the
// page stays open.
this.state = -1;
 //BA.debugLine="ActionBar1_GoBack";
parent._actionbar1_goback();
 //BA.debugLine="Return GoBackEnabled";
Common.ReturnFromResumableSub(this,parent._gobackenabled);return;
            }
        }
    }
}
/**
 * Must run before Show, which reads the pageLayoutName and root set here. The "b4i_" prefix is
 * stripped before loading, so an id "b4i_x" loads layout "x", and an id without the prefix loads
 * unchanged.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
 //BA.debugLine="Sub B4XPage_Created (Root1 As B4XView)";
 //BA.debugLine="pages =  B4XPages.MainPage";
_pages = com.syvinia.imbabura.b4xpages._mainpage(ba);
 //BA.debugLine="root = Root1";
_root = _root1;
 //BA.debugLine="pageLayoutName = B4XPages.GetPageId(Me)";
_pagelayoutname = com.syvinia.imbabura.b4xpages._getpageid(ba,this);
 //BA.debugLine="root.LoadLayout(pageLayoutName.Replace(\"b4i_\", \"\")";
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Gives each field a fresh empty value. Because innerInitialize calls it, this runs before
 * B4XPage_Created swaps in the real pages and root.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Public root As B4XView";
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Public xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLine="Public pages As B4XMainPage";
_pages = new com.syvinia.imbabura.b4xmainpage();
 //BA.debugLine="Private pageLayoutName As String";
_pagelayoutname = "";
 //BA.debugLine="Private GoBackEnabled As Boolean";
_gobackenabled = false;
 //BA.debugLine="Private Menu1 As Menu";
_menu1 = new com.syvinia.imbabura.menu();
 //BA.debugLine="Private ActionBar1 As ActionBar";
_actionbar1 = new com.syvinia.imbabura.actionbar();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Pages opened from Menu1_Click follow the same order on this class: Initialize, then Add to the
 * host, then Show.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
 //BA.debugLine="Public Sub Initialize";
 //BA.debugLine="End Sub";
return "";
}
/**
 * The tag picks the case by its position in the list: "INTERNAS" is 0 and "EXTERNAS" is 1. A tag
 * matching neither runs no case and the method just returns.
 */
public String  _menu1_click(anywheresoftware.b4a.objects.ImageViewWrapper _b) throws Exception{
 //BA.debugLine="Select b.Tag";
switch (BA.switchObjectToInt(_b.getTag(),(Object)("INTERNAS"),(Object)("EXTERNAS"))) {
// The target page is initialized and added to the host only on the first tap. Later taps go
// straight to Show and reuse the same instance.
case 0: {
 //BA.debugLine="If pages.PageMenuTransferInt.IsInitialized  = F";
if (_pages._pagemenutransferint.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="pages.PageMenuTransferInt.Initialize";
_pages._pagemenutransferint._initialize(ba);
 //BA.debugLine="pages.Add(pages.PageMenuTransferInt)";
_pages._add(_pages._pagemenutransferint);
 };
 //BA.debugLine="pages.PageMenuTransferInt.Show(True, True)";
_pages._pagemenutransferint._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 break; }
// Same create-once, add, then show sequence, applied to the external transfers page.
case 1: {
 //BA.debugLine="If pages.PageMenuTransferExt.IsInitialized = Fa";
if (_pages._pagemenutransferext.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="pages.PageMenuTransferExt.Initialize";
_pages._pagemenutransferext._initialize(ba);
 //BA.debugLine="pages.Add(pages.PageMenuTransferExt)";
_pages._add(_pages._pagemenutransferext);
 };
 //BA.debugLine="pages.PageMenuTransferExt.Show(True, True)";
_pages._pagemenutransferext._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return "";
}
/**
 * The page is shown before the title and buttons are set. Each call adds both buttons again, and
 * their last arguments must match the tags Menu1_Click switches on.
 */
public String  _show(boolean _animate,boolean _gobackenabled1) throws Exception{
 //BA.debugLine="Public Sub Show(Animate As Boolean, GoBackEnabled";
 //BA.debugLine="ShowBase(Animate, GoBackEnabled)";
_showbase(_animate,_gobackenabled1);
 //BA.debugLine="ActionBar1.SetText(\"Transferencias\")";
_actionbar1._settext("Transferencias");
 //BA.debugLine="Menu1.AddButton(1, 1, \"m03internas.png\", \"Transf";
_menu1._addbutton((int) (1),(int) (1),"m03internas.png","Transferencias internas","INTERNAS");
 //BA.debugLine="Menu1.AddButton(2, 1, \"m03interbancarias.png\", \"";
_menu1._addbutton((int) (2),(int) (1),"m03interbancarias.png","Transferencias interbancarias","EXTERNAS");
 //BA.debugLine="End Sub";
return "";
}
/**
 * The flag is stored before ShowPage, so ActionBar1_GoBack and the close request read the value
 * given for this showing.
 */
public String  _showbase(boolean _animate,boolean _gobackenabled1) throws Exception{
 //BA.debugLine="Private Sub ShowBase(Animate As Boolean, GoBackEna";
 //BA.debugLine="Me.GoBackEnabled = GoBackEnabled";
_gobackenabled = _gobackenabled1;
 //BA.debugLine="pages.ShowPage(Animate, pageLayoutName, root)";
_pages._showpage(_animate,_pagelayoutname,_root);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Matches the sub name against B4XPAGE_CREATED and SHOW and casts args to each method's
 * parameters. Any other name returns SubNotFound. The sender is stored first so the called code
 * can read it.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1]);
return BA.SubDelegator.SubNotFound;
}
}
