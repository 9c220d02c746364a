/*
 * Implements a page that asks the user to confirm a query, sends a web API request, and shows the
 * result as an HTML table in a web view or as an error dialog. B4XPage_Created must run before
 * _show, because it sets _pages, _root and _pagelayoutname, and _show uses them. _showbase stores
 * _gobackenabled. That flag decides whether _actionbar1_goback closes the page, and it is also
 * what the close request returns. Button taps and API responses each start a resumable sub. That
 * sub suspends at every message box and continues when msgbox_result fires.
 */
package com.syvinia.imbabura;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class solicitudconsultaboletos  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * The instance created in _class_globals is replaced in _b4xpage_created by the main page from
     * b4xpages; it supplies showpage, closecurrent, hidekeyboard and loadwidgets.
     */
    public b4xmainpage _pages = null;
    public String _pagelayoutname = "";
    /**
     * Set only by _showbase. When false, back navigation hides the keyboard but leaves the page
     * open.
     */
    public boolean _gobackenabled = false;
    public actionbar _actionbar1 = null;
    public buttonxui _cmdok = null;
    /**
     * Holds the list parsed from the last successful response and is the input for the HTML table.
     */
    public List _listacuentas = null;
    public WebViewWrapper _webview1 = null;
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
     * Static, so every instance shares it: the first initialization loads the sub map by
     * reflection, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.solicitudconsultaboletos");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as an
        // event. Either way the fields get fresh values.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.syvinia.imbabura.solicitudconsultaboletos.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    // Each resumable sub is a state machine; returning after WaitFor suspends it until the event resumes it.
    public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
        public ResumableSub_WebApi_Response(com.syvinia.imbabura.solicitudconsultaboletos parent,webapirequest._webapiresponse _resp) {
            this.parent = parent;
            this._resp = _resp;
        }
        com.syvinia.imbabura.solicitudconsultaboletos parent;
        webapirequest._webapiresponse _resp;
        Object _q = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
    this.state = 1;
    if (true) break;

// Success leads to state 3 (render the table) and failure leads to state 5 (error dialog). Both
// paths end in state 6, which moves to -1 and stops the loop.
case 1:
this.state = 6;
if (_resp.Success) {
this.state = 3;
}
else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._webview1.setVisible(parent.__c.True);
// Converts the JSON in ResponseString into a list, using the "dtoBoletos" name, before the list is
// logged and turned into an HTML table.
parent._listacuentas = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoBoletos");
parent.__c.LogImpl("060686340",BA.ObjectToString(parent._listacuentas),0);
parent._webview1.LoadHtml(parent._utils._htmltable(ba,parent._listacuentas,"No hay detalles de la Transacción"));
 if (true) break;

case 5:
this.state = 6;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
// WaitFor ties this sub to the dialog's msgbox_result event. The return suspends it, and it
// resumes in state 7 with the pressed button in result[0].
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 7;
return;
case 7:
this.state = 6;
_result = (int) result[0];
;
// After the error is dismissed, this closes the page only when _gobackenabled is true.
parent._actionbar1_goback();
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;
            }
        }
    }
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
    public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.solicitudconsultaboletos parent) {
        this.parent = parent;
    }
    com.syvinia.imbabura.solicitudconsultaboletos parent;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
{
// Ending the sub without a value returns null to the caller.
parent.__c.ReturnFromResumableSub(this, null);
return;}

case 0:
this.state = -1;
parent._actionbar1_goback();
if (true) {
    // Completes at once, with no suspension, and returns _gobackenabled as the answer to the close
    // request.
    parent.__c.ReturnFromResumableSub(this,parent._gobackenabled);
    return;};
if (true) break;
            }
        }
    }
}
public static class ResumableSub_cmdOk_Click extends BA.ResumableSub {
    public ResumableSub_cmdOk_Click(com.syvinia.imbabura.solicitudconsultaboletos parent) {
        this.parent = parent;
    }
    com.syvinia.imbabura.solicitudconsultaboletos parent;
    Object _q = null;
    int _result = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// The button is hidden before the dialog appears, so a second tap cannot start another request
// while this one is pending.
parent._cmdok._setvisible(parent.__c.False);
parent._pages._hidekeyboard(parent);
_q = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("¿Esta seguro consultar, podra tomar unos segundos?"),BA.ObjectToCharSequence("Confirmación"),"Si","Cancelar","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 7;
return;

case 1:
this.state = 6;
// -1 is the positive ("Si") response
if (_result==-1) {
this.state = 3;
}
else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Registers this page with the app, along with the "Consultando..." text, before the
// "BoletosCliente" request is issued.
parent._app._webapiregister(ba,parent,"Consultando...");
parent._app._webapirequest00(ba,"BoletosCliente");
 if (true) break;

case 5:
this.state = 6;
// Cancelling closes the page directly, whatever the value of _gobackenabled.
parent._pages._closecurrent();
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

// Entered on resume: the dialog result is stored, then state 1 chooses between requesting and
// closing.
case 7:
this.state = 1;
_result = (int) result[0];
;
if (true) break;
            }
        }
    }
}
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so the called sub can read it. Only these two sub
        // names are routed; any other name returns SubNotFound.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        if (BA.fastSubCompare(sub, "SHOW")) {
            return _show((Boolean) args[0], (Boolean) args[1], (String) args[2]);
        }
        return BA.SubDelegator.SubNotFound;
    }public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_actionbar1 = new actionbar();
_cmdok = new buttonxui();
_listacuentas = new List();
_webview1 = new WebViewWrapper();
return "";
}
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
// Without the flag only the keyboard is hidden.
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(this,_root);
return "";
}
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
// The resumable sub runs synchronously to completion inside this call, then comes back wrapped for
// the caller.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = _b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = _b4xpages._getpageid(ba,this);
// Loads the layout named by the page id with "b4i_" removed, so an id "b4i_page" loads layout
// "page".
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public void  _cmdok_click() throws Exception{
ResumableSub_cmdOk_Click rsub = new ResumableSub_cmdOk_Click(this);
rsub.resume(ba, null);
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Has no body; each dialog result goes to the resumable sub that waited on msgbox_result.
 */
public void  _msgbox_result(int _result) throws Exception{
}
public String  _show(boolean _dopopin,boolean _actionbarbuttonsenabled,String _page) throws Exception{
// Shows the page, then resets it to its initial state: OK button visible and web view hidden until
// a response arrives.
_showbase(_dopopin,_actionbarbuttonsenabled);
_cmdok._setvisible(__c.True);
_webview1.setVisible(__c.False);
return "";
}
public String  _showbase(boolean _dopopin,boolean _actionbarbuttonsenabled) throws Exception{
_gobackenabled = _actionbarbuttonsenabled;
_pages._showpage(_dopopin,_pagelayoutname,_root);
return "";
}
public void  _webapi_response(webapirequest._webapiresponse _resp) throws Exception{
// Each response starts a new resumable sub with its own copy of the response.
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_resp);
rsub.resume(ba, null);
}
}
