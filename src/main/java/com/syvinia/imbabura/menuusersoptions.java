/*
 * Presents a user options menu page with three image buttons, each opening the profile,
 * password-change or dot-pattern-change page. Initialize sets up the BA context and resets fields
 * via class_globals. B4XPage_Created then binds the main page and root view and loads the layout
 * named after the page id. Show records the go-back flag, displays the page and adds buttons whose
 * tags drive Menu1_Click. The back path in ActionBar1_GoBack, also used by the close request,
 * hides the keyboard and closes the page only if go-back was enabled.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class menuusersoptions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * One lookup table for the whole class. It is loaded by whichever instance initializes first
     * and then passed to every new BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A second Initialize keeps the existing context, but the globals below are still re-run,
        // resetting the fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.menuusersoptions");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // The shell-mode check only chooses how class_globals is reached; one of the two branches
        // always runs it.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", menuusersoptions.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Starts as the placeholder from class_globals and is replaced with the main page when the page is
 * created.
 */
public com.syvinia.imbabura.b4xmainpage _pages = null;
/**
 * Filled from the page id in B4XPage_Created and reused by ShowBase to show the page.
 */
public String _pagelayoutname = "";
/**
 * Updated by each Show call. It controls whether back closes the page and is returned by the close
 * request.
 */
public boolean _gobackenabled = false;
public com.syvinia.imbabura.menu _menu1 = null;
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
 * Shared by the back button and the close request. Hiding the keyboard always happens, while
 * closing depends on the flag passed to the last Show.
 */
public String  _actionbar1_goback() throws Exception{
 //BA.debugLine="private Sub ActionBar1_GoBack";
 //BA.debugLine="pages.HideKeyboard(Me)";
_pages._hidekeyboard(menuusersoptions.this);
 //BA.debugLine="If GoBackEnabled Then";
if (_gobackenabled) { 
 //BA.debugLine="pages.CloseCurrent";
_pages._closecurrent();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Every appearance re-enables all buttons, undoing any disabling from an earlier visit.
 */
public String  _b4xpage_appear() throws Exception{
 //BA.debugLine="Sub B4XPage_Appear";
 //BA.debugLine="Menu1.EnableAllButtons";
_menu1._enableallbuttons();
 //BA.debugLine="End Sub";
return "";
}
/**
 * The sub is resumed immediately and completes in that call because state 0 has no wait, so the
 * caller gets a wrapper whose result is already set.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.menuusersoptions parent) {
this.parent = parent;
}
com.syvinia.imbabura.menuusersoptions parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 sets -1 first and then runs once. Any further resume lands on -1 and returns null
    // without repeating the back action.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
// Returning GoBackEnabled lets the close go ahead only when go-back was allowed; otherwise false
// keeps the page open.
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
 * Show depends on root and pageLayoutName set here, so this must come first. Any "b4i_" prefix in
 * the id is removed before the layout loads.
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
 * Fresh empty values for every field. Run from innerInitialize, so B4XPage_Created later
 * overwrites pages and root.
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
 //BA.debugLine="End Sub";
return "";
}
/**
 * Callers follow the order Initialize, Add to the host, then Show, as Menu1_Click does for the
 * pages it opens.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
 //BA.debugLine="Public Sub Initialize";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Case numbers follow the order of the tag list, not the order buttons are added in Show:
 * "USERINFO" is 0, "CAMBIARDOTMATRIX" 1 and "CAMBIARPWD" 2. An unknown tag runs nothing.
 */
public String  _menu1_click(anywheresoftware.b4a.objects.ImageViewWrapper _b) throws Exception{
 //BA.debugLine="Select b.Tag";
switch (BA.switchObjectToInt(_b.getTag(),(Object)("USERINFO"),(Object)("CAMBIARDOTMATRIX"),(Object)("CAMBIARPWD"))) {
// Creates and registers the target page only on the first tap; later taps show the existing
// instance again.
case 0: {
 //BA.debugLine="If pages.PageUserInfo.IsInitialized  = False The";
if (_pages._pageuserinfo.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="pages.PageUserInfo.Initialize";
_pages._pageuserinfo._initialize(ba);
 //BA.debugLine="pages.Add(pages.PageUserInfo)";
_pages._add(_pages._pageuserinfo);
 };
 //BA.debugLine="pages.PageUserInfo.Show(True, True)";
_pages._pageuserinfo._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 break; }
// Same first-tap initialize-and-add step, then show, for the dot-pattern page.
case 1: {
 //BA.debugLine="If pages.PageChangeDotMatrix.IsInitialized = Fal";
if (_pages._pagechangedotmatrix.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="pages.PageChangeDotMatrix.Initialize";
_pages._pagechangedotmatrix._initialize(ba);
 //BA.debugLine="pages.Add(pages.PageChangeDotMatrix)";
_pages._add(_pages._pagechangedotmatrix);
 };
 //BA.debugLine="pages.PageChangeDotMatrix.Show(True, True)";
_pages._pagechangedotmatrix._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 break; }
// Uses the same lazy setup as the other cases.
case 2: {
if (_pages._pagechangepwd.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pagechangepwd._initialize(ba);
_pages._add(_pages._pagechangepwd);
 };
// Unlike the other two targets, this page's Show takes a third argument, passed here as false.
_pages._pagechangepwd._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
/**
 * Each call shows the page and then adds three buttons at positions (1,1), (1,2) and (2,1). Their
 * tags must match the strings in Menu1_Click.
 */
public String  _show(boolean _animate,boolean _gobackenabled1) throws Exception{
 //BA.debugLine="Public Sub Show(Animate As Boolean, GoBackEnabled";
 //BA.debugLine="ShowBase(Animate, GoBackEnabled)";
_showbase(_animate,_gobackenabled1);
 //BA.debugLine="Menu1.AddButton(1, 1, \"m05user_profile.png\", \"Pe";
_menu1._addbutton((int) (1),(int) (1),"m05user_profile.png","Perfil usuario","USERINFO");
 //BA.debugLine="Menu1.AddButton(1, 2, \"m05password.png\", \"Cambiar";
_menu1._addbutton((int) (1),(int) (2),"m05password.png","Cambiar clave","CAMBIARPWD");
 //BA.debugLine="Menu1.AddButton(2, 1, \"m05dot_matrix.png\", \"Cambi";
_menu1._addbutton((int) (2),(int) (1),"m05dot_matrix.png","Cambiar patrón puntos","CAMBIARDOTMATRIX");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Setting the flag before ShowPage means the back and close handlers see the value given for this
 * showing.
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
 * Routes B4XPAGE_CREATED and SHOW by name with their arguments cast from args, after saving the
 * sender. Anything else returns SubNotFound.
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
