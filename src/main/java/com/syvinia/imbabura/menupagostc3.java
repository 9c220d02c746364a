/*
 * Shows a credit-card submenu page with two buttons and opens the matching page when one is
 * tapped. _initialize builds the BA context and runs _class_globals, then _b4xpage_created binds
 * the main page, the root view and the layout. _show sets the action-bar title and adds the
 * buttons, and _menu1_click routes each tap by the button's tag. The back key and the action bar's
 * go-back both pass through _actionbar1_goback, which closes the page only when _showbase has set
 * _gobackenabled to true.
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

public class menupagostc3
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator{

    /**
     * Shared by every instance. The first innerInitialize fills it from the class's methods, and
     * later instances pass the cached map to their BA, so this lookup runs once per class.
     */
    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;

    public B4XViewWrapper.XUI _xui = null;
    public b4xmainpage _pages = null;
    public String _pagelayoutname = "";
    /**
     * Set on each _showbase call. It decides whether _actionbar1_goback closes the page and what
     * the close request returns.
     */
    public boolean _gobackenabled = false;
    public menu _menu1 = null;
    public actionbar _actionbar1 = null;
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
        public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.menupagostc3 parent) {
            this.parent = parent;
        }
        com.syvinia.imbabura.menupagostc3 parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{


            while (true) {
                // State 0 is the only entry used. It runs the go-back handler once and returns
                // _gobackenabled as the result, so the page stays open when that flag is false.
                // State -1 only returns null.
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        this.state = -1;
                        // The page may close only when going back is enabled
                        parent._actionbar1_goback();
                        Common.ReturnFromResumableSub(this,parent._gobackenabled);
                        return;
                }
            }
        }
    }

    private void innerInitialize(BA _ba) throws Exception{
        // The BA is created only on the first call. A second _initialize keeps the existing
        // context but still reruns _class_globals, which resets every field.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.menupagostc3");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is invoked by reflection. Otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.syvinia.imbabura.menupagostc3.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    public String  _actionbar1_goback() throws Exception{
        // The keyboard is hidden even when going back is disabled and the page stays open.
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
        com.syvinia.imbabura.menupagostc3.ResumableSub_B4XPage_CloseRequest rsub = new com.syvinia.imbabura.menupagostc3.ResumableSub_B4XPage_CloseRequest(this);
        // resume is called at once and finishes in a single pass, because no state waits for an
        // event.
        rsub.resume(ba, null);
        return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
        // _pages becomes the app's main page here. Until then it is the empty b4xmainpage created
        // in _class_globals.
        _pages = b4xpages._mainpage(ba);
        _root = _root1;
        _pagelayoutname = b4xpages._getpageid(ba,this);
        // The layout file is the page id with any "b4i_" removed. For example, an id of
        // "b4i_menupagostc3" loads "menupagostc3", while _showbase keeps passing the unchanged id.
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
        _actionbar1 = new actionbar();
        return "";
    }
    public String  _initialize(BA ba1) throws Exception{
        innerInitialize(ba1);
        return "";
    }
    public String  _menu1_click(ImageViewWrapper _button) throws Exception{
        // Tags map by position: PAGOTCOTRAS is 0 and TCREGISTRADAS is 1. Any other tag matches no
        // case, so the tap does nothing.
        switch (BA.switchObjectToInt(_button.getTag(),(Object)("PAGOTCOTRAS"),(Object)("TCREGISTRADAS"))) {
            case 0: {
                _pages._hidekeyboard(this);
                // Each target page is initialized and registered with _pages only on its first
                // use. Later taps just show the existing instance again.
                if (__c.Not(_pages._pagepagotc.IsInitialized())) { 
                    _pages._pagepagotc._initialize(ba);
                    _pages._add(_pages._pagepagotc);
                };
                // Both flags are True and match _show's clean and go-back parameters. The third
                // argument is Null.
                _pages._pagepagotc._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(dtoclientecuentatransferencia)(anywheresoftware.b4a.keywords.Common.Null));
                break; }
            case 1: {
                _pages._hidekeyboard(this);
                if (__c.Not(_pages._pagefinderclientecuentatransferencia.IsInitialized())) { 
                    _pages._pagefinderclientecuentatransferencia._initialize(ba);
                    _pages._add(_pages._pagefinderclientecuentatransferencia);
                };
                _pages._pagefinderclientecuentatransferencia._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Null);
                // _showfindertc runs only after _show, on the page that is already displayed.
                _pages._pagefinderclientecuentatransferencia._showfindertc();
                break; }
        }
;
        return "";
    }
    public String  _show(boolean _clean,boolean _enablegoback) throws Exception{
        // _showbase runs first to store the go-back flag and show the page. The title and two
        // buttons follow, and each button's last argument is a tag tested in _menu1_click.
        _showbase(_clean,_enablegoback);
        _actionbar1._settext("Pagar otras tarjetas crédito");
        _menu1._addbutton((int) (1),(int) (1),"m01trarjetas.png","Realizar pago","PAGOTCOTRAS");
        _menu1._addbutton((int) (2),(int) (1),"m04tarjetasreg.png","Tarjetas registradas","TCREGISTRADAS");
        return "";
    }
    public String  _showbase(boolean _clean,boolean _enablegoback) throws Exception{
        _gobackenabled = _enablegoback;
        // _pagelayoutname and _root are the values set by _b4xpage_created. Before that they are
        // the empty string and the placeholder view.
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
