/*
 * Shows a terms-and-conditions page inside the B4X pages framework and drives device registration
 * from it. _initialize must run first, then _b4xpage_created sets _pages, _root and the layout
 * name, and then _show shows the page and loads the terms HTML filled from the shared app._data
 * onboarding map into the web view. Pressing OK sends a registration request. Its result is
 * handled in _webapi_response, which on success stores the onboarding values encrypted through
 * config and opens the login menu page, and on failure shows the error and goes back.
 * _gobackenabled, set by _show, decides whether going back actually closes the page.
 */
package com.syvinia.imbabura;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class termsconditions extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so every instance shares one sub table; it is filled from the first instance's BA
     * and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public b4xmainpage _pages = null;
    /**
     * Page id from b4xpages; it is used both to load the layout and as the key passed to
     * _showpage.
     */
    public String _pagelayoutname = "";
    /**
     * Stays false until _show sets it, so until then back, cancel and a failed response only hide
     * the keyboard.
     */
    public boolean _gobackenabled = false;
    public WebViewWrapper _webview1 = null;
    public buttonxui _cmdok = null;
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
     * The BA is built only once per instance, but class_globals runs on every call, resetting the
     * fields to new placeholder objects. In shell mode it is invoked by reflection, otherwise it
     * is raised as an event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.syvinia.imbabura.termsconditions");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", termsconditions.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Shared by cancel, the close request and a failed registration. The keyboard is hidden in
     * every case, even when closing is not allowed.
     */
    public String _actionbar1_goback() throws Exception {
        _pages._hidekeyboard(this);
        if (_gobackenabled) {
            _pages._closecurrent();
        }
        return "";
    }

    /**
     * The sub is started synchronously. State 0 never waits, so the result is already set when the
     * wrapper is returned to the framework.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(termsconditions parent) {
            this.parent = parent;
        }

        termsconditions parent;

        @Override
        public void resume(BA processBA, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        // State is set to -1 before returning so that any later resume finishes
                        // with a null result instead of repeating the go-back.
                        this.state = -1;
                        parent._actionbar1_goback();
                        // The page is only closed when going back is enabled
                        Common.ReturnFromResumableSub(this, parent._gobackenabled);
                        return;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Replaces the placeholder _pages made in class_globals with the real main page. _show depends
     * on _pagelayoutname and _root set here, so this must run first.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _pages = b4xpages._mainpage(ba);
        _root = _root1;
        _pagelayoutname = b4xpages._getpageid(ba, this);
        // The prefix is stripped from the layout name, e.g. a page id b4i_terms would load layout
        // terms.
        _root.LoadLayout(_pagelayoutname.replace("b4i_", ""), ba);
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        return "";
    }

    public String _cmdcancel_click() throws Exception {
        _actionbar1_goback();
        return "";
    }

    public String _cmdok_click() throws Exception {
        // This page and a progress text are handed to app._webapiregister before the request is
        // sent, so the reply is handled by _webapi_response below.
        app._webapiregister(ba, this, "Registrando datos ...");
        // New users are created and registered; existing users only register the device
        if (BA.ObjectToBoolean(app._data.Get((Object) ("OnBoard:esNuevoUsuario")))) {
            // Sends eight onboarding values in a fixed argument order, all read from app._data
            // under OnBoard: keys.
            app._webapirequest08(ba, "CreateUserAndRegisterDevice", BA.ObjectToString(app._data.Get((Object) ("OnBoard:userName"))), BA.ObjectToString(app._data.Get((Object) ("OnBoard:password"))), BA.ObjectToString(app._data.Get((Object) ("OnBoard:cedula"))), BA.ObjectToString(app._data.Get((Object) ("OnBoard:codDactilar"))), BA.ObjectToString(app._data.Get((Object) ("OnBoard:otpEmail"))), BA.ObjectToString(app._data.Get((Object) ("OnBoard:otpTelefono"))), BA.ObjectToString(app._data.Get((Object) ("OnBoard:fingerPrint"))), BA.ObjectToString(app._data.Get((Object) ("OnBoard:dotMatrix"))));
        } else {
            // Sends five onboarding values plus an empty final argument.
            app._webapirequest06(ba, "RegisterMobileDevice", BA.ObjectToString(app._data.Get((Object) ("OnBoard:deviceId"))), BA.ObjectToString(app._data.Get((Object) ("OnBoard:deviceDesc"))), BA.ObjectToString(app._data.Get((Object) ("OnBoard:userName"))), BA.ObjectToString(app._data.Get((Object) ("OnBoard:fingerPrint"))), BA.ObjectToString(app._data.Get((Object) ("OnBoard:dotMatrix"))), "");
        }
        return "";
    }

    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _pages = new b4xmainpage();
        _pagelayoutname = "";
        _gobackenabled = false;
        _webview1 = new WebViewWrapper();
        _cmdok = new buttonxui();
        return "";
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return "";
    }

    /**
     * _showbase runs first, so the flag and the page are in place before the HTML loads. The asset
     * is read again on each call, so every show starts from the unfilled template.
     */
    public String _show(boolean _show1, boolean _gobackenabled1) throws Exception {
        _showbase(_show1, _gobackenabled1);
        // Fill the placeholders of the terms template with the onboarding data
        String _mpfile = File.ReadString(File.getDirAssets(), "termsycond.html");
        _mpfile = _mpfile.replace("{cliente}", BA.ObjectToString(app._data.Get((Object) ("OnBoard:fullUserName"))));
        // String.replace swaps every occurrence of a placeholder, not just the first.
        _mpfile = _mpfile.replace("{fecha}", utils._strdatenow(ba));
        _mpfile = _mpfile.replace("{cedula}", BA.ObjectToString(app._data.Get((Object) ("OnBoard:cedula"))));
        _mpfile = _mpfile.replace("{email}", BA.ObjectToString(app._data.Get((Object) ("OnBoard:otpEmail"))));
        _webview1.LoadHtml(_mpfile);
        return "";
    }

    /**
     * Stores the go-back flag, then asks the main page to show this page by its layout name.
     */
    public String _showbase(boolean _show, boolean _gobackenabled1) throws Exception {
        _gobackenabled = _gobackenabled1;
        _pages._showpage(_show, _pagelayoutname, _root);
        return "";
    }

    /**
     * Runs until the first message box wait, then returns; the rest continues when the box is
     * closed.
     */
    public void _webapi_response(webapirequest._webapiresponse _response) throws Exception {
        ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this, _response);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
        public ResumableSub_WebApi_Response(termsconditions parent, webapirequest._webapiresponse _response) {
            this.parent = parent;
            this._response = _response;
        }

        termsconditions parent;
        webapirequest._webapiresponse _response;
        /**
         * Kept as fields because each WaitFor returns from resume, and locals would not survive
         * into the next call.
         */
        String _message = "";
        Object _msgbox2ret = null;
        int _result = 0;

        @Override
        public void resume(BA processBA, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        break;

                    // State 20 is the default exit. Success continues at 3 and failure jumps to
                    // 19.
                    case 1:
                        this.state = 20;
                        if (_response.Success) {
                            this.state = 3;
                        } else {
                            this.state = 19;
                        }
                        break;

                    case 3:
                        // All OnBoard keys are cleared first, so values from an earlier onboarding
                        // do not remain. RegisteredDevice receives the deviceId value a second
                        // time.
                        this.state = 4;
                        // Persist the registered onboarding data encrypted
                        config._clearkeyvaluesfor(processBA, "OnBoard");
                        config._setkeyvalue(processBA, "OnBoard:deviceId", crypto._encrypt(processBA, BA.ObjectToString(app._data.Get((Object) ("OnBoard:deviceId")))));
                        config._setkeyvalue(processBA, "OnBoard:userName", crypto._encrypt(processBA, BA.ObjectToString(app._data.Get((Object) ("OnBoard:userName")))));
                        config._setkeyvalue(processBA, "OnBoard:deviceDesc", crypto._encrypt(processBA, BA.ObjectToString(app._data.Get((Object) ("OnBoard:deviceDesc")))));
                        config._setkeyvalue(processBA, "OnBoard:fingerPrint", crypto._encrypt(processBA, BA.ObjectToString(app._data.Get((Object) ("OnBoard:fingerPrint")))));
                        config._setkeyvalue(processBA, "OnBoard:fullUserName", crypto._encrypt(processBA, BA.ObjectToString(app._data.Get((Object) ("OnBoard:fullUserName")))));
                        config._setkeyvalue(processBA, "OnBoard:dotMatrix", crypto._encrypt(processBA, BA.ObjectToString(app._data.Get((Object) ("OnBoard:dotMatrix")))));
                        config._setkeyvalue(processBA, "OnBoard:RegisteredDevice", crypto._encrypt(processBA, BA.ObjectToString(app._data.Get((Object) ("OnBoard:deviceId")))));
                        break;

                    // When no avatar file exists, the delete in state 6 is skipped and the flow
                    // goes straight to 7.
                    case 4:
                        this.state = 7;
                        if (utils._fileexist(processBA, utils._internalfolder(processBA), "avatar.png")) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        File.Delete(utils._internalfolder(processBA), "avatar.png");
                        break;

                    case 7:
                        this.state = 8;
                        // Double quotes are stripped from the reply, e.g. a body of "Bienvenido"
                        // in quotes shows as Bienvenido.
                        _message = _response.ResponseString.replace("\"", "");
                        _msgbox2ret = new Object();
                        break;

                    case 8:
                        this.state = 13;
                        // Non-empty server text is shown under the title "Usuario registrado".
                        // Otherwise a fixed success text with an empty title is used.
                        if (utils._hasdata(processBA, _message)) {
                            this.state = 10;
                        } else {
                            this.state = 12;
                        }
                        break;

                    case 10:
                        this.state = 13;
                        _msgbox2ret = B4XViewWrapper.XUI.Msgbox2Async(processBA, BA.ObjectToCharSequence(_message), BA.ObjectToCharSequence("Usuario registrado"), "Continuar", "", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
                        break;

                    case 12:
                        this.state = 13;
                        _msgbox2ret = B4XViewWrapper.XUI.Msgbox2Async(processBA, BA.ObjectToCharSequence("Usuario registrado correctamente"), BA.ObjectToCharSequence(""), "Continuar", "", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
                        break;

                    // WaitFor registers for msgbox_result and returns. State 21 is set afterwards
                    // so the resume carrying the button code continues there.
                    case 13:
                        this.state = 14;
                        Common.WaitFor("msgbox_result", processBA, this, _msgbox2ret);
                        this.state = 21;
                        return;

                    case 21:
                        this.state = 14;
                        _result = (Integer) result[0];
                        break;

                    // The login menu page is initialized and added only the first time, then shown
                    // with true and false on every success.
                    case 14:
                        this.state = 17;
                        if (!parent._pages._pagemenulogin.IsInitialized()) {
                            this.state = 16;
                        }
                        break;

                    case 16:
                        this.state = 17;
                        parent._pages._pagemenulogin._initialize(processBA);
                        parent._pages._add(parent._pages._pagemenulogin);
                        break;

                    case 17:
                        this.state = 20;
                        parent._pages._pagemenulogin._show(Common.True, Common.False);
                        break;

                    // The error box has its own wait and resume state (22). After it closes, going
                    // back runs, which closes the page only if _gobackenabled is true.
                    case 19:
                        this.state = 20;
                        _msgbox2ret = B4XViewWrapper.XUI.Msgbox2Async(processBA, BA.ObjectToCharSequence(_response.ErrorMessage), BA.ObjectToCharSequence("Error"), "Continuar", "", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
                        Common.WaitFor("msgbox_result", processBA, this, _msgbox2ret);
                        this.state = 22;
                        return;

                    case 22:
                        this.state = 20;
                        _result = (Integer) result[0];
                        parent._actionbar1_goback();
                        break;

                    // Setting -1 makes the next loop pass return, ending the sub.
                    case 20:
                        this.state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * The sender is stored before dispatch. Only B4XPAGE_CREATED and SHOW are matched here; any
     * other name gets SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        if (BA.fastSubCompare(sub, "SHOW")) {
            return _show((Boolean) args[0], (Boolean) args[1]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _msgbox_result(int _result) throws Exception {
    }

    public String _webview1_pagefinished(String _url) throws Exception {
        return "";
    }
}
