/*
 * Runs the main menu page: _show lays out eight buttons, and _menu1_click opens the page for the
 * tapped button or, for SALIR, starts an exit confirmation. Setup follows a fixed order.
 * _initialize creates the BA context and resets the fields through _class_globals,
 * _b4xpage_created binds the main page, the root view and the layout, and _showbase records
 * whether going back is allowed. The exit flow is a resumable sub that waits for a Yes/No dialog,
 * then either closes the session and app or re-enables the SALIR button.
 */
package com.syvinia.imbabura;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class menuprincipal
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {

    /**
     * Shared by every instance. The first innerInitialize fills it from the class's methods, and
     * later instances reuse the cached map, so this lookup runs once per class.
     */
    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;

    public B4XViewWrapper.XUI _xui = null;
    public b4xmainpage _pages = null;
    public String _pagelayoutname = "";
    /**
     * Set by _showbase. It decides whether _actionbar1_goback closes the page and what the close
     * request returns.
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
        public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.menuprincipal parent) {
            this.parent = parent;
        }

        com.syvinia.imbabura.menuprincipal parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {


            while (true) {
                // State 0 is the only entry used. It runs the go-back handler once and returns
                // _gobackenabled, so the page stays open when the flag is false. State -1 only
                // returns null.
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
        // The BA is created only once. A repeated _initialize still reruns _class_globals, which
        // resets all fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.menuprincipal");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is invoked by reflection. Otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.syvinia.imbabura.menuprincipal.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    public String  _actionbar1_goback() throws Exception{
        // The keyboard is hidden whether or not going back is enabled.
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
        com.syvinia.imbabura.menuprincipal.ResumableSub_B4XPage_CloseRequest rsub = new com.syvinia.imbabura.menuprincipal.ResumableSub_B4XPage_CloseRequest(this);
        // resume runs straight through in one call, because the close-request states never wait.
        rsub.resume(ba, null);
        return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
        // _pages becomes the app's main page here, replacing the empty placeholder from
        // _class_globals.
        _pages = b4xpages._mainpage(ba);
        _root = _root1;
        _pagelayoutname = b4xpages._getpageid(ba,this);
        // The layout file is the page id without "b4i_". For example, "b4i_menuprincipal" loads
        // "menuprincipal".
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
        // Tags map by position, from 0 for PRODUCTOS to 7 for SALIR. This order differs from the
        // button order in _show, which is harmless because matching is by tag value. An unknown
        // tag matches no case and is ignored.
        switch (BA.switchObjectToInt(_button.getTag(),(Object)("PRODUCTOS"),(Object)("TRANSFERENCIAS"),(Object)("BLOQUEOTD"),(Object)("PAGOSTC"),(Object)("PAGOSSERV"),(Object)("USEROPTIONS"),(Object)("SOLICITUDES"),(Object)("SALIR"))) {
            case 0: {
                // Each target page is initialized and added to _pages only on its first use. Later
                // taps reuse the same instance and only call _show again.
                if (__c.Not(_pages._pagemenuproductos.IsInitialized())) { 
                    _pages._pagemenuproductos._initialize(ba);
                    _pages._add(_pages._pagemenuproductos);
                };
                // The target pages' _show takes just the clean and go-back flags, and both are
                // True here.
                _pages._pagemenuproductos._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
                break; }
            case 1: {
                if (__c.Not(_pages._pagemenutransfers.IsInitialized())) { 
                    _pages._pagemenutransfers._initialize(ba);
                    _pages._add(_pages._pagemenutransfers);
                };
                _pages._pagemenutransfers._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
                break; }
            case 2: {
                if (__c.Not(_pages._pagebloqueotd.IsInitialized())) { 
                    _pages._pagebloqueotd._initialize(ba);
                    _pages._add(_pages._pagebloqueotd);
                };
                _pages._pagebloqueotd._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
                break; }
            case 3: {
                // PAGOSTC opens _pagemenupagostc, while PAGOSSERV in the next case opens
                // _pagemenupagos.
                if (__c.Not(_pages._pagemenupagostc.IsInitialized())) { 
                    _pages._pagemenupagostc._initialize(ba);
                    _pages._add(_pages._pagemenupagostc);
                };
                _pages._pagemenupagostc._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
                break; }
            case 4: {
                if (__c.Not(_pages._pagemenupagos.IsInitialized())) { 
                    _pages._pagemenupagos._initialize(ba);
                    _pages._add(_pages._pagemenupagos);
                };
                _pages._pagemenupagos._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
                break; }
            case 5: {
                if (__c.Not(_pages._pagemenuusersoptions.IsInitialized())) { 
                    _pages._pagemenuusersoptions._initialize(ba);
                    _pages._add(_pages._pagemenuusersoptions);
                };
                _pages._pagemenuusersoptions._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
                break; }
            case 6: {
                if (__c.Not(_pages._pagemenusolicitudes.IsInitialized())) { 
                    _pages._pagemenusolicitudes._initialize(ba);
                    _pages._add(_pages._pagemenusolicitudes);
                };
                _pages._pagemenusolicitudes._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
                break; }
            case 7: {
                // SALIR opens no page. _salir asks for confirmation first.
                _salir();
                break; }
        }
;
        return "";
    }
    public void  _salir() throws Exception{
        // The resumable sub starts at state 0 and returns as soon as the dialog is shown, so
        // _salir returns before the user answers.
        new ResumableSub_Salir(this).resume(ba, null);
    }
    // Asks for confirmation before closing the session and the app
    public static class ResumableSub_Salir extends BA.ResumableSub {
        public ResumableSub_Salir(com.syvinia.imbabura.menuprincipal parent) {
            this.parent = parent;
        }
        com.syvinia.imbabura.menuprincipal parent;
        /**
         * _q is the dialog object that Wait For listens on. _result receives the response code of
         * the tapped button.
         */
        Object _q = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{


            while (true) {
                // Path through the states: 0 shows the dialog and waits, 7 stores the answer, 1
                // branches on it, 3 or 5 acts, then 6 and -1 end the sub.
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        // "Sí" is the positive button and "No" the negative one. A null bitmap is
                        // passed as the icon.
                        _q = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Seguro desea salir ?"),BA.ObjectToCharSequence("Pregunta"),"Sí","","No",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
                        // Wait For ties this sub to the msgbox_result event of _q. The next line
                        // sets state 7, so the later resume starts by reading the answer.
                        anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
                        this.state = 7;
                        return;
                    case 1:
                        this.state = 6;
                        // For example, tapping Sí yields DialogResponse_Positive and leads to
                        // state 3. Tapping No, or any other response, leads to state 5.
                        if (_result==parent._xui.DialogResponse_Positive) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }if (true) break;

                    case 3:
                        this.state = 6;
                        // Closing the session and the app is left entirely to _pages.
                        parent._pages._closesessionandapp();
                        if (true) break;

                    case 5:
                        this.state = 6;
                        // Declining re-enables only the SALIR button. The other menu buttons are
                        // not touched here.
                        parent._menu1._enablebutton("SALIR");
                        if (true) break;

                    case 6:
                        this.state = -1;
                        ;
                        if (true) break;

                    case 7:
                        this.state = 1;
                        // result[0] is the dialog response delivered with msgbox_result, unboxed
                        // from Integer, and state 1 then compares it.
                        _result = (Integer) result[0];
;
                        if (true) break;
                }
            }
        }
    }
    /**
     * _showbase runs before the buttons are added. Across the eight calls the two leading numbers
     * run 1 to 4 and 1 to 2, with each pair used once, and PAGOSTC and PAGOSSERV share the same
     * image.
     */
    public String  _show(boolean _clean,boolean _enablegoback) throws Exception{
        _showbase(_clean,_enablegoback);
        _menu1._addbutton((int) (1),(int) (1),"m01porductos.png","Mis productos","PRODUCTOS");
        _menu1._addbutton((int) (1),(int) (2),"m01transfers.png","Transferencias","TRANSFERENCIAS");
        _menu1._addbutton((int) (2),(int) (1),"m01pagos.png","Tarjetas de crédito","PAGOSTC");
        _menu1._addbutton((int) (2),(int) (2),"m01pagos.png","Pagar servicios","PAGOSSERV");
        _menu1._addbutton((int) (3),(int) (1),"m01bloqueos.png","Bloquear tarjetas","BLOQUEOTD");
        _menu1._addbutton((int) (3),(int) (2),"m01useroptions.png","Configuración","USEROPTIONS");
        _menu1._addbutton((int) (4),(int) (1),"m04serviciosreg.png","Solicitudes","SOLICITUDES");
        _menu1._addbutton((int) (4),(int) (2),"m01exit.png","Salir","SALIR");
        return "";
    }
    public String  _showbase(boolean _clean,boolean _enablegoback) throws Exception{
        // Stored before the page is shown, so a close request made afterwards sees the new value.
        _gobackenabled = _enablegoback;
        _pages._showpage(_clean,_pagelayoutname,_root);
        return "";
    }
    /**
     * The body is empty. The dialog answer is read inside ResumableSub_Salir when it resumes on
     * msgbox_result.
     */
    public void  _msgbox_result(int _selectedbutton) throws Exception{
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
