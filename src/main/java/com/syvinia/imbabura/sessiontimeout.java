/*
 * Shows a session-timeout page and then ends the session. Creation stores the main page, this
 * page's id, and the layout loaded from that id; show relies on these, so creation must run first.
 * Show stores whether going back is allowed, asks the main page to display the root view, puts an
 * HTML asset into the web view and closes the session. The back action and a close request both
 * lead to the OK handler, which closes the session and the app.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class sessiontimeout extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first initializer fills it from the class's methods, and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public  Common __c = null;
    public  B4XViewWrapper _root = null;
    public  B4XViewWrapper.XUI _xui = null;
    public  b4xmainpage _pages = null;
    public  String _pagelayoutname = "";
    public  boolean _gobackenabled = false;
    public  WebViewWrapper _webview1 = null;
    public  menu _menu1 = null;
    public  dateutils _dateutils = null;
    public  main _main = null;
    public  app _app = null;
    public  config _config = null;
    public  crypto _crypto = null;
    public  jsonutils _jsonutils = null;
    public  utils _utils = null;
    public  webapi _webapi = null;
    public  b4xpages _b4xpages = null;
    public  b4xcollections _b4xcollections = null;
    public  httputils2service _httputils2service = null;
    public  xuiviewsutils _xuiviewsutils = null;

    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only on the first call, so repeated initialize calls keep the
        // same context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.sessiontimeout");
            if (htSubs == null) {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }

        }
        // Either branch runs _class_globals, which recreates the views and resets the layout name
        // and go-back flag.
        if (BA.isShellModeRuntimeCheck(ba)) {
            getClass().getMethod("_class_globals", sessiontimeout.class).invoke(this, new Object[] {null});
        } else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Only these two sub names are dispatched; any other name returns SubNotFound, and the
        // arguments are cast without checks.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
            return _b4xpage_created((B4XViewWrapper) args[0]);
        if (BA.fastSubCompare(sub, "SHOW"))
            return _show((Boolean) args[0], (Boolean) args[1]);
        return BA.SubDelegator.SubNotFound;
    }

public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
_cmdok_click();
return "";
}
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(sessiontimeout parent) {
this.parent = parent;
}
sessiontimeout parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                parent.__c.ReturnFromResumableSub(this,null);
                return;

            case 0:
                state = -1;
// The back handler runs before the flag is returned, so the session and the app are closed
// whatever value follows.
parent._actionbar1_goback();
// False keeps the page from closing
parent.__c.ReturnFromResumableSub(this,parent._gobackenabled);
return;
        }
    }
}
}
public String  _b4xpage_appear() throws Exception{
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba,this);
// The layout name is the page id with every "b4i_" removed, so "b4i_sessiontimeout" loads
// "sessiontimeout".
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_menu1 = new menu();
return "";
}
public String  _cmdok_click() throws Exception{
_pages._closesessionandapp();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public String  _menu1_click(anywheresoftware.b4a.objects.PanelWrapper _root1) throws Exception{
return "";
}
public String  _show(boolean _visible,boolean _enablegoback) throws Exception{
_showbase(_visible,_enablegoback);
// The asset is read again on every show, so a changed file shows up on the next display.
String _html = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sessiontimeout.html");
_webview1.LoadHtml(utils._htmlresolveassetfiles(ba,_html));
// The session is closed only after the page is displayed and its HTML loaded.
_pages._closesession();
return "";
}
public String  _showbase(boolean _visible,boolean _enablegoback) throws Exception{
// Stored here because a later close request returns this value to decide whether the page may
// close.
_gobackenabled = _enablegoback;
_pages._showpage(_visible,_pagelayoutname,_root);
return "";
}
}
