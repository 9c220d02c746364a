/*
 * Runs the app's page navigation on top of the B4XPages manager. On creation it shows a splash
 * layout and starts a short timer, then opens either onboarding or login, depending on whether a
 * registered-device key is stored. Pages are registered through _add or _addfixed, which store a
 * fixed flag per short page id in _pagefixededs. The close helpers pop pages from the manager's
 * stack until they reach a fixed page, the "mainpage" id or a requested page. _initialize must run
 * before any page is added, because it prepares that map and the page counter. Closing the session
 * clears stored credentials, sends a disconnect request and waits for the webapi_response event in
 * a resumable sub.
 */
package com.syvinia.imbabura;

import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static table of this class's subs, shared by every instance; the first instance to
     * initialize loads it, and later instances pass it straight to their BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Reference the navigation methods use to reach page instances; _b4xpage_created points it at
     * this object, while _class_globals only leaves a separate uninitialized instance here.
     */
    public b4xmainpage _pages = null;
    /**
     * Maps each short page id, as computed in _addpage, to a Boolean fixed flag that the close
     * helpers read before popping a page.
     */
    public Map _pagefixededs = null;
    /**
     * Set to 1 by _initialize and incremented on every add, so a value of 1 marks the first page
     * being added.
     */
    public int _totalpages = 0;
    /**
     * Last page object passed to _addpage, which is not necessarily the page currently on screen.
     */
    public Object _currentpage = null;
    public onboardcredenciales _pageonboardcredenciales = null;
    public onboarddotmatrix _pageonboarddotmatrix = null;
    public termsconditions _pagetermsconditions = null;
    public menulogin _pagemenulogin = null;
    public onboardidentidad _pageonboardidentidad = null;
    public onboardotp _pageonboardotp = null;
    public login _pagelogin = null;
    public productosservicios _pageproductosservicios = null;
    public generarpwd _pagegenerarpwd = null;
    public desbloquearuser _pagedesbloquearuser = null;
    public ahorros _pageahorros = null;
    public ahorrosmov _pageahorrosmov = null;
    public ahorrosmovtrx _pageahorrosmovtrx = null;
    public menuprincipal _pagemenuprincipal = null;
    public cartera _pagecartera = null;
    public inversiones _pageinversiones = null;
    public menuproductos _pagemenuproductos = null;
    public tarjetascreditocrud _pagetarjetascreditocrud = null;
    public finderbancosspi _pagefinderbancosspi = null;
    public menutransfers _pagemenutransfers = null;
    public menutransferext _pagemenutransferext = null;
    public menutransferint _pagemenutransferint = null;
    public menupagos _pagemenupagos = null;
    public pagoservicioscrud _pagepagoservicioscrud = null;
    public codeotp _pagecodeotp = null;
    public comprobantetransferencia _pagecomprobantetransferencia = null;
    public comprobantetarjetamutualista _pagecomprobantetarjetamutualista = null;
    public cuentasexternascrud _pagecuentasexternascrud = null;
    public cuentasinternascrud _pagecuentasinternascrud = null;
    public pagoservicios _pagepagoservicios = null;
    public posicionconsolidada _pageposicionconsolidada = null;
    public sessiontimeout _pagesessiontimeout = null;
    public finderpersonasprodpago _pagefinderpersonasprodpago = null;
    public finderproductospago _pagefinderproductospago = null;
    public menupagostc _pagemenupagostc = null;
    public menupagostc2 _pagemenupagostc2 = null;
    public menupagostc3 _pagemenupagostc3 = null;
    public pagotc _pagepagotc = null;
    public pagotc_mi _pagepagotc_mi = null;
    public pagotc_otrasmi _pagepagotc_otrasmi = null;
    public tarjetascredito _pagetarjetascredito = null;
    public tc_avances _pagetc_avances = null;
    public tc_consumosext _pagetc_consumosext = null;
    public transferexterna _pagetransferexterna = null;
    public transferinterna _pagetransferinterna = null;
    public changedotmatrix _pagechangedotmatrix = null;
    public changepwd _pagechangepwd = null;
    public menuusersoptions _pagemenuusersoptions = null;
    public solicitudcertificadobacario _pagesolicitudcertificadobacario = null;
    public solicitudcertificadocredito _pagesolicitudcertificadocredito = null;
    public solicitudcertificadoestadocuenta _pagesolicitudcertificadoestadocuenta = null;
    public solicitudconsultaboletos _pagesolicitudconsultaboletos = null;
    public solicitudretencionsaldo _pagesolicitudretencionsaldo = null;
    public menusolicitudes _pagemenusolicitudes = null;
    public tc_diferir _pagetc_diferir = null;
    public userinfo _pageuserinfo = null;
    public bloqueotd _pagebloqueotd = null;
    public pagoserviciosqry _pagepagoserviciosqry = null;
    public finderclientecuentatransferencia _pagefinderclientecuentatransferencia = null;
    public finderpaises _pagefinderpaises = null;
    /**
     * Splash timer: it ticks every 10 ms and adds its interval to _elapsed until _elapsed reaches
     * _maxtimer.
     */
    public Timer _timer = null;
    public LabelWrapper _version = null;
    public int _elapsed = 0;
    public int _maxtimer = 0;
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

    /**
     * Creates the BA wrapper only once per instance, then always runs _class_globals, so every
     * field is reset each time this is called.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.syvinia.imbabura.b4xmainpage");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _add(Object _page) throws Exception {
        _addpage(_page, false);
        return "";
    }

    public String _addfixed(Object _page) throws Exception {
        _addpage(_page, true);
        return "";
    }

    public String _addpage(Object _page, boolean _fixed) throws Exception {
        // The page's type name becomes its id, so two instances of the same page class share one
        // id.
        String _id = Common.GetType(_page);
        int _lastdot = _id.lastIndexOf(".");
        // The first page added after initialization is always kept as fixed
        if (Common.Not(_fixed)) {
            if (this._totalpages == 1) {
                _fixed = true;
            }
        }
        if (_lastdot >= 0) {
            // Keep only the text after the last dot, for example "com.syvinia.imbabura.login"
            // becomes "login". A name with no dot is kept whole.
            _id = _id.substring(_lastdot + 1).replace(";", "");
        }
        // Registers and creates the page under the short id; the same id is the key in
        // _pagefixededs, so the close helpers can find its flag later.
        b4xpages._addpageandcreate(this.ba, _id, _page);
        this._currentpage = _page;
        this._totalpages += 1;
        // Put replaces any earlier flag for the same id, so re-adding a page type overwrites
        // whether it counts as fixed.
        this._pagefixededs.Put(_id, Boolean.valueOf(_fixed));
        return "";
    }

    /**
     * Called by the B4XPages manager through callSub when this page's root is created; it starts
     * the splash phase.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        // From here on, navigation through _pages uses this live instance instead of the
        // placeholder created in _class_globals.
        this._pages = this;
        this._root = _root1;
        // A zero duration turns off page transition animations for all pages shown through the
        // manager.
        b4xpages._getmanager(this.ba)._transitionanimationduration = 0;
        this._root.LoadLayout("Splash", this.ba);
        app._initialize(this.ba);
        // With a 10 ms interval and a 1000 ms limit, _timer_tick reaches the limit on about its
        // 100th tick (10, 20, ..., 1000) and then calls _gohome.
        this._maxtimer = 1000;
        this._timer.Initialize(this.ba, "Timer", 10);
        this._timer.setEnabled(true);
        // In PROD mode the version label is blanked. Otherwise it shows the mode and version, the
        // device IP, and the part of app._urlbase that utils._substring2 takes between "//" and
        // "/".
        if (app._deploy_mode.equals("PROD")) {
            this._version.setText(BA.ObjectToCharSequence(""));
        } else {
            this._version.setText(BA.ObjectToCharSequence(app._deploy_mode + " V. " + utils._applicationversionname(this.ba)
                    + "\nFROM: " + utils._ipaddress(this.ba)
                    + "\nTO: " + utils._substring2(this.ba, app._urlbase(this.ba), "//", "/")));
        }
        return "";
    }

    /**
     * Resets every field to fresh wrappers. Page objects are only constructed here, not
     * initialized, which is why the show methods check IsInitialized before calling _initialize
     * and adding them.
     */
    public String _class_globals() throws Exception {
        this._root = new B4XViewWrapper();
        this._xui = new B4XViewWrapper.XUI();
        this._pages = new b4xmainpage();
        // The map is created but not initialized here; _initialize does that afterwards.
        this._pagefixededs = new Map();
        this._totalpages = 0;
        this._currentpage = new Object();
        this._pageonboardcredenciales = new onboardcredenciales();
        this._pageonboarddotmatrix = new onboarddotmatrix();
        this._pagetermsconditions = new termsconditions();
        this._pagemenulogin = new menulogin();
        this._pageonboardidentidad = new onboardidentidad();
        this._pageonboardotp = new onboardotp();
        this._pagelogin = new login();
        this._pageproductosservicios = new productosservicios();
        this._pagegenerarpwd = new generarpwd();
        this._pagedesbloquearuser = new desbloquearuser();
        this._pageahorros = new ahorros();
        this._pageahorrosmov = new ahorrosmov();
        this._pageahorrosmovtrx = new ahorrosmovtrx();
        this._pagemenuprincipal = new menuprincipal();
        this._pagecartera = new cartera();
        this._pageinversiones = new inversiones();
        this._pagemenuproductos = new menuproductos();
        this._pagetarjetascreditocrud = new tarjetascreditocrud();
        this._pagefinderbancosspi = new finderbancosspi();
        this._pagemenutransfers = new menutransfers();
        this._pagemenutransferext = new menutransferext();
        this._pagemenutransferint = new menutransferint();
        this._pagemenupagos = new menupagos();
        this._pagepagoservicioscrud = new pagoservicioscrud();
        this._pagecodeotp = new codeotp();
        this._pagecomprobantetransferencia = new comprobantetransferencia();
        this._pagecomprobantetarjetamutualista = new comprobantetarjetamutualista();
        this._pagecuentasexternascrud = new cuentasexternascrud();
        this._pagecuentasinternascrud = new cuentasinternascrud();
        this._pagepagoservicios = new pagoservicios();
        this._pageposicionconsolidada = new posicionconsolidada();
        this._pageinversiones = new inversiones();
        this._pagesessiontimeout = new sessiontimeout();
        this._pagefinderpersonasprodpago = new finderpersonasprodpago();
        this._pagefinderproductospago = new finderproductospago();
        this._pagemenupagostc = new menupagostc();
        this._pagemenupagostc2 = new menupagostc2();
        this._pagemenupagostc3 = new menupagostc3();
        this._pagepagotc = new pagotc();
        this._pagepagotc_mi = new pagotc_mi();
        this._pagepagotc_otrasmi = new pagotc_otrasmi();
        this._pagetarjetascredito = new tarjetascredito();
        this._pagetc_avances = new tc_avances();
        this._pagetc_consumosext = new tc_consumosext();
        this._pagetransferexterna = new transferexterna();
        this._pagetransferinterna = new transferinterna();
        this._pagechangedotmatrix = new changedotmatrix();
        this._pagechangepwd = new changepwd();
        this._pagemenuusersoptions = new menuusersoptions();
        this._pagesolicitudcertificadobacario = new solicitudcertificadobacario();
        this._pagesolicitudcertificadocredito = new solicitudcertificadocredito();
        this._pagesolicitudcertificadoestadocuenta = new solicitudcertificadoestadocuenta();
        this._pagesolicitudconsultaboletos = new solicitudconsultaboletos();
        this._pagesolicitudretencionsaldo = new solicitudretencionsaldo();
        this._pagemenusolicitudes = new menusolicitudes();
        this._pagetc_diferir = new tc_diferir();
        this._pageuserinfo = new userinfo();
        this._pagebloqueotd = new bloqueotd();
        this._pagecomprobantetransferencia = new comprobantetransferencia();
        this._pagepagoserviciosqry = new pagoserviciosqry();
        this._pagefinderclientecuentatransferencia = new finderclientecuentatransferencia();
        this._pagefinderpaises = new finderpaises();
        this._timer = new Timer();
        this._version = new LabelWrapper();
        this._elapsed = 0;
        this._maxtimer = 0;
        return "";
    }

    /**
     * Walks every view under the root recursively and empties the text of each EditText, so a form
     * page opens with blank fields; other views are left unchanged.
     */
    public String _clear(B4XViewWrapper _pageroot) throws Exception {
        BA.IterableList _views = _pageroot.GetAllViewsRecursive();
        int size = _views.getSize();
        for (int i = 0; i < size; i++) {
            ConcreteViewWrapper _view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(i));
            if (_view.getObjectOrNull() instanceof EditText) {
                ((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _view.getObject())).setText(BA.ObjectToCharSequence(""));
            }
        }
        return "";
    }

    /**
     * When _includefixed is true, pages are closed whatever their fixed flag, until no close
     * succeeds. When it is false, the loop stops at the first fixed page or the main page.
     */
    public String _closeall(boolean _includefixed) throws Exception {
        // Each helper returns false once nothing more can be popped, which is what ends the loop.
        boolean _closed = true;
        while (_closed) {
            if (_includefixed) {
                _closed = _closecurrent();
            } else {
                _closed = _closecurrentifnotisfixeded();
            }
        }
        return "";
    }

    /**
     * Pops every non-fixed page, then shows onboarding or login through _gohome.
     */
    public String _closeapp() throws Exception {
        _closeall(false);
        _gohome();
        return "";
    }

    // Returns true only if a page was actually closed and another page remains on top
    public boolean _closecurrent() throws Exception {
        b4xpagesmanager._b4xpageinfo _toppage = b4xpages._getmanager(this.ba)._gettoppage();
        // Closes whatever page is on top by looking it up with its own id.
        b4xpages._closepage(this.ba, b4xpages._getpage(this.ba, _toppage.Id));
        b4xpagesmanager._b4xpageinfo _newtoppage = b4xpages._getmanager(this.ba)._gettoppage();
        // If the manager refuses to close the page, the same id is still on top and this returns
        // false, which ends the loops in _closeall and _showpageandremovepreviouspages.
        return !(_newtoppage != null && _newtoppage.Id.equals(_toppage.Id)) && _newtoppage != null;
    }

    /**
     * Pops the top page unless it is the requested page, the "mainpage" id or a page flagged as
     * fixed; it returns false when nothing is on top.
     */
    public boolean _closecurrentifnotis(String _pageid) throws Exception {
        boolean _fixed;
        b4xpagesmanager._b4xpageinfo _toppage = b4xpages._getmanager(this.ba)._gettoppage();
        if (_toppage == null) {
            return false;
        }
        // "mainpage" is checked by name and treated as fixed whatever _pagefixededs holds.
        if (_toppage.Id.equals("mainpage")) {
            _fixed = true;
        } else {
            _fixed = BA.ObjectToBoolean(this._pagefixededs.Get(_toppage.Id));
        }
        if (_toppage.Id.equals(_pageid) || _fixed) {
            return false;
        }
        return _closecurrent();
    }

    /**
     * Same check as _closecurrentifnotis without a target id: only the "mainpage" id or a fixed
     * flag stops the pop.
     */
    public boolean _closecurrentifnotisfixeded() throws Exception {
        boolean _fixed;
        b4xpagesmanager._b4xpageinfo _toppage = b4xpages._getmanager(this.ba)._gettoppage();
        if (_toppage == null) {
            return false;
        }
        if (_toppage.Id.equals("mainpage")) {
            _fixed = true;
        } else {
            _fixed = BA.ObjectToBoolean(this._pagefixededs.Get(_toppage.Id));
        }
        if (_fixed) {
            return false;
        }
        return _closecurrent();
    }

    /**
     * Coroutine for _closesession. State 0 sends the disconnect request and suspends; state 1 runs
     * when webapi_response arrives; -1 means finished.
     */
    public static class ResumableSub_CloseSession extends BA.ResumableSub {
        /**
         * Holds the response object that state 1 reads from the resumed event arguments.
         */
        webapirequest._webapiresponse _response = null;
        b4xmainpage parent;

        public ResumableSub_CloseSession(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        // Clearing SessionTimeout here also stops _showpageattop from re-enabling
                        // the session timeout afterwards, because it checks that key for an empty
                        // value.
                        config._setkeyvaluecrypted(ba, "SessionTimeout", "");
                        config._setkeyvaluecrypted(ba, "AuthorizationJWT", "");
                        // Passes this page and an empty string to app._webapiregister before the
                        // Disconnect request is sent.
                        app._webapiregister(ba, this.parent, "");
                        app._webapirequest00(ba, "Disconnect");
                        // Saves the coroutine at state 1. The next resume reads the response from
                        // result[0] and finishes.
                        Common.WaitFor("webapi_response", ba, this, null);
                        // The state changes after WaitFor returns, so the next resume enters case
                        // 1 rather than sending the request again.
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        this._response = (webapirequest._webapiresponse) result[0];
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Returns as soon as the disconnect request is sent; the response is handled later when the
     * coroutine resumes.
     */
    public void _closesession() throws Exception {
        new ResumableSub_CloseSession(this).resume(this.ba, null);
    }

    /**
     * Pages are popped and the home page is shown first, then the disconnect request is started,
     * then app._stopapp runs without waiting for the response.
     */
    public String _closesessionandapp() throws Exception {
        _closeapp();
        _closesession();
        app._stopapp(this.ba);
        return "";
    }

    /**
     * An empty "OnBoard:RegisteredDevice" value leads to the identity onboarding page, and any
     * other value to the login menu. Either page is initialized and added as fixed only on first
     * use, so the close helpers never pop it.
     */
    public String _gohome() throws Exception {
        if (this._config._getkeyvaluedecrypted(this.ba, "OnBoard:RegisteredDevice").equals("")) {
            if (!this._pages._pageonboardidentidad.IsInitialized()) {
                this._pages._pageonboardidentidad._initialize(this.ba);
                this._pages._addfixed(this._pages._pageonboardidentidad);
            }
            this._pages._pageonboardidentidad._show(true, false);
        } else {
            if (!this._pages._pagemenulogin.IsInitialized()) {
                this._pages._pagemenulogin._initialize(this.ba);
                this._pages._addfixed(this._pages._pagemenulogin);
            }
            this._pages._pagemenulogin._show(true, false);
        }
        return "";
    }

    public String _hidekeyboard(Object _page) throws Exception {
        new IME().HideKeyboard(this.ba);
        return "";
    }

    /**
     * innerInitialize resets all fields through _class_globals, so the map setup and the counter
     * below must come after it.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        b4xpages._getmanager(this.ba)._logevents = true;
        this._pagefixededs.Initialize();
        // Starting at 1 makes the first page added after this call fixed, even when it is added
        // with _add.
        this._totalpages = 1;
        return "";
    }

    public String _loadwidgets(Object _page, B4XViewWrapper _pageroot) throws Exception {
        return "";
    }

    /**
     * Acts only when the root has no bitmap yet. A non-empty app._img_backscreen is loaded from
     * assets, resized to the root's size; otherwise the color is replaced only when it is 0 or
     * RGB(250,250,250), so other colors are kept.
     */
    public String _setbackscreen(B4XViewWrapper _pageroot) throws Exception {
        if (Common.Not(_pageroot.GetBitmap().IsInitialized())) {
            if (!app._img_backscreen.equals("")) {
                _pageroot.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), app._img_backscreen, _pageroot.getWidth(), _pageroot.getHeight(), true).getObject());
            } else if (_pageroot.getColor() == 0 || _pageroot.getColor() == Common.Colors.RGB(250, 250, 250)) {
                _pageroot.setColor(app._color_backscreen);
            }
        }
        return "";
    }

    /**
     * Hides the keyboard, then adds the main menu as a fixed page on first use and shows it.
     */
    public String _showmainmenu() throws Exception {
        this._pages._hidekeyboard(this);
        if (!this._pages._pagemenuprincipal.IsInitialized()) {
            this._pages._pagemenuprincipal._initialize(this.ba);
            this._pages._addfixed(this._pages._pagemenuprincipal);
        }
        this._pages._pagemenuprincipal._show(true, false);
        return "";
    }

    /**
     * With _clearpagestack true, pages above the target are popped first. Either way, the
     * background is applied and every EditText is emptied after the page is shown.
     */
    public String _showpage(boolean _clearpagestack, String _pageid, B4XViewWrapper _pageroot) throws Exception {
        if (_clearpagestack) {
            _showpageandremovepreviouspages(_pageid);
        } else {
            _showpageattop(_pageid);
        }
        this._pages._setbackscreen(_pageroot);
        this._pages._clear(_pageroot);
        return "";
    }

    /**
     * Pops non-fixed pages until the target, a fixed page or "mainpage" is on top, then shows the
     * target.
     */
    public String _showpageandremovepreviouspages(String _pageid) throws Exception {
        boolean _closed = true;
        while (_closed) {
            _closed = _closecurrentifnotis(_pageid);
        }
        _showpageattop(_pageid);
        return "";
    }

    public String _showpageattop(String _pageid) throws Exception {
        // The session timeout is re-armed only when webapi._closeapiactivities is false and a
        // SessionTimeout value is stored.
        if (Common.Not(webapi._closeapiactivities)) {
            if (!config._getkeyvaluedecrypted(this.ba, "SessionTimeout").equals("")) {
                app._enablesessiontimeout(this.ba);
            }
        }
        b4xpages._showpage(this.ba, _pageid);
        return "";
    }

    /**
     * The page is added with _add, so it is not fixed and can be popped, unless it is the first
     * page added after _initialize.
     */
    public String _showposicionconsolidada() throws Exception {
        if (!this._pages._pageposicionconsolidada.IsInitialized()) {
            this._pages._pageposicionconsolidada._initialize(this.ba);
            this._pages._add(this._pages._pageposicionconsolidada);
        }
        this._pages._pageposicionconsolidada._show(true, true);
        return "";
    }

    /**
     * Same as _showposicionconsolidada except that the second _show argument is false.
     */
    public String _showposicionconsolidadainicio() throws Exception {
        if (!this._pages._pageposicionconsolidada.IsInitialized()) {
            this._pages._pageposicionconsolidada._initialize(this.ba);
            this._pages._add(this._pages._pageposicionconsolidada);
        }
        this._pages._pageposicionconsolidada._show(true, false);
        return "";
    }

    public String _timer_tick() throws Exception {
        // Assumes the timer keeps its 10 ms interval, so _elapsed grows by 10 on each tick until
        // it reaches _maxtimer.
        this._elapsed += (int) this._timer.getInterval();
        if (this._elapsed >= this._maxtimer) {
            // The timer is disabled before _gohome so the home page is opened only once.
            this._timer.setEnabled(false);
            _gohome();
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _webapi_response(webapirequest._webapiresponse _response) throws Exception {
    }
}
