/*
 * Shows the products submenu with four buttons and opens the matching view when one is tapped.
 * _initialize builds the BA context and resets the fields through _class_globals, and
 * _b4xpage_created then binds the main page, the root view and the layout. _show adds the buttons
 * after _showbase has shown the page, and _menu1_click routes each tap by the button's tag. The
 * back key and go-back both pass through _actionbar1_goback, which closes the page only when
 * _gobackenabled is true.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class menuproductos
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {

    /**
     * Shared by every instance. Only the first innerInitialize fills it, and later instances pass
     * the cached map to their BA.
     */
    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;

    public B4XViewWrapper.XUI _xui = null;
    public b4xmainpage _pages = null;
    public String _pagelayoutname = "";
    /**
     * Set on each _showbase call. It controls both whether go-back closes the page and the close
     * request's result.
     */
    public boolean _gobackenabled = false;
    public menu _menu1 = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public app _app = null;
    public config _config = null;
    public crypto _crypto = null;
    public jsonutils _jsonutils = null;
    public utils _utils = null;
    public webapi _webapi = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.menuproductos parent) {
            this.parent = parent;
        }

        com.syvinia.imbabura.menuproductos parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {


            while (true) {
                // Only state 0 is entered. It calls the go-back handler once and returns
                // _gobackenabled, so a false flag keeps the page open. State -1 returns null.
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = -1;
                        // The page may close only when going back is enabled
                        parent._actionbar1_goback();
                        Common.ReturnFromResumableSub(this, parent._gobackenabled);
                        return;
                }
            }
        }
    }

    private void innerInitialize(BA _ba) throws Exception{
        // The BA is built only when none exists yet. A second _initialize still reruns
        // _class_globals and resets all fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.menuproductos");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is invoked by reflection. Otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.syvinia.imbabura.menuproductos.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    public String  _actionbar1_goback() throws Exception{
        // The keyboard is hidden even when the page is not allowed to close.
        _pages._hidekeyboard(this);
        if (_gobackenabled) { 
            _pages._closecurrent();
        };
        return "";
    }
    public String  _b4xpage_appear() throws Exception{
        _menu1._enableallbuttons();
        return "";
    }
    //Handle Close Request (pressed the back key...)
    public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
        com.syvinia.imbabura.menuproductos.ResumableSub_B4XPage_CloseRequest rsub = new com.syvinia.imbabura.menuproductos.ResumableSub_B4XPage_CloseRequest(this);
        // resume finishes in a single call, because no state here waits for an event.
        rsub.resume(ba, null);
        return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
        // _pages becomes the app's main page, replacing the empty b4xmainpage from _class_globals.
        _pages = b4xpages._mainpage(ba);
        _root = _root1;
        _pagelayoutname = b4xpages._getpageid(ba,this);
        // The layout file is the page id with "b4i_" removed. For example, "b4i_menuproductos"
        // loads "menuproductos", while _showbase keeps the full id.
        _root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
        return "";
    }
    public String  _class_globals() throws Exception{
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _pages = new b4xmainpage();
        _pagelayoutname = "";
        _gobackenabled = false;
        _menu1 = new menu();
        return "";
    }
    public String  _initialize(BA ba1) throws Exception{
        innerInitialize(ba1);
        return "";
    }
    public String  _menu1_click(ImageViewWrapper _button) throws Exception{
        // Tags map by position: POSCONSOLIDADA 0, AHORROS 1, CREDITOS 2 and INVERSIONES 3. An
        // unmatched tag runs no case.
        switch (BA.switchObjectToInt(_button.getTag(),(Object)("POSCONSOLIDADA"),(Object)("AHORROS"),(Object)("CREDITOS"),(Object)("INVERSIONES"))) {
            case 0: {
                // POSCONSOLIDADA is handed to _pages._showposicionconsolidada with no
                // initialization step here, unlike the other three cases.
                _pages._showposicionconsolidada();
                break; }
            case 1: {
                // Each target page is initialized and added to _pages only on first use. Later
                // taps just call _show on the same instance.
                if (__c.Not(_pages._pageahorros.IsInitialized())) { 
                    _pages._pageahorros._initialize(ba);
                    _pages._add(_pages._pageahorros);
                };
                // Both the clean and go-back flags are True for every page opened from this menu.
                _pages._pageahorros._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
                break; }
            case 2: {
                if (__c.Not(_pages._pagecartera.IsInitialized())) { 
                    _pages._pagecartera._initialize(ba);
                    _pages._add(_pages._pagecartera);
                };
                _pages._pagecartera._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
                break; }
            case 3: {
                if (__c.Not(_pages._pageinversiones.IsInitialized())) { 
                    _pages._pageinversiones._initialize(ba);
                    _pages._add(_pages._pageinversiones);
                };
                _pages._pageinversiones._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
                break; }
        }
;
        return "";
    }
    public String  _show(boolean _clean,boolean _enablegoback) throws Exception{
        // _showbase runs before the four buttons are added. The last argument of each call is a
        // tag tested in _menu1_click.
        _showbase(_clean,_enablegoback);
        _menu1._addbutton((int) (1),(int) (1),"m02consolidado.png","Posición consolidada","POSCONSOLIDADA");
        _menu1._addbutton((int) (1),(int) (2),"m02ahorros.png","Ahorros","AHORROS");
        _menu1._addbutton((int) (2),(int) (1),"m02creditos.png","Créditos","CREDITOS");
        _menu1._addbutton((int) (2),(int) (2),"m02inversiones.png","Inversiones","INVERSIONES");
        return "";
    }
    public String  _showbase(boolean _clean,boolean _enablegoback) throws Exception{
        // _pagelayoutname and _root come from _b4xpage_created. Before it runs they are the empty
        // string and the placeholder view.
        _gobackenabled = _enablegoback;
        _pages._showpage(_clean,_pagelayoutname,_root);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Only B4XPAGE_CREATED and SHOW are dispatched here. Every other name returns SubNotFound.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        if (BA.fastSubCompare(sub, "SHOW")) {
            return _show((Boolean) args[0], (Boolean) args[1]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
