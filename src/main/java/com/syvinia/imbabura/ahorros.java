/*
 * Shows the user's savings accounts as an HTML table in a web view page, and opens a movements
 * page for an account when its link is tapped. _show sizes the web view, requests "CuentasAhorros"
 * through the app helper and suspends until webapi_response delivers the reply. A successful reply
 * is parsed into _cuentas, which _webview1_overrideurl later searches; a failure shows an error
 * box and then goes back. _b4xpage_created must run before _show, because _showbase passes on the
 * _root and _pagelayoutname it sets.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class ahorros extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances: it is filled from the first instance's loaded sub
     * table and reused by later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Repeat calls keep the existing BA context but still reset every field through
        // class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.ahorros");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", ahorros.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public b4xmainpage _pages = null;
    public String _pagelayoutname = "";
    public boolean _gobackenabled = false;
    public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
    public anywheresoftware.b4a.objects.collections.List _cuentas = null;
    public b4a.example.dateutils _dateutils = null;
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
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(ahorros.this);
// The keyboard is hidden even when going back is disabled.
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
public String  _b4xpage_appear() throws Exception{
// Shows the web view again after _webview1_overrideurl hid it to open the movements page.
_webview1.setVisible(__c.True);
return "";
}
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
// This resumable sub has no wait, so it runs to its end within this first resume call.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(ahorros parent) {
this.parent = parent;
}
ahorros parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
parent._actionbar1_goback();
// the page may only close when going back is enabled
parent.__c.ReturnFromResumableSub(this,parent._gobackenabled);
return;
            }
        }

}
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = _b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = _b4xpages._getpageid(ba,this);
// Every "b4i_" in the page id is removed to get the layout name, so "b4i_ahorros" would load
// "ahorros".
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
// Runs on every initialize, so re-initializing drops loaded accounts and disables going back.
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_cuentas = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
public void  _show(boolean _clearpagestack,boolean _cangoback) throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this,_clearpagestack,_cangoback);
rsub.resume(ba, null);
}
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(ahorros parent,boolean _clearpagestack,boolean _cangoback) {
this.parent = parent;
this._clearpagestack = _clearpagestack;
this._cangoback = _cangoback;
}
ahorros parent;
boolean _clearpagestack;
boolean _cangoback;
webapirequest._webapiresponse _resp = null;
Object _q = null;
int _result = 0;

// State machine: shows the page, waits for the web API response,
// and on failure waits for the error dialog before going back.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
parent._showbase(_clearpagestack,_cangoback);
// The web view fills the screen below the login info area: on a 1920 high screen with a 240 high
// area, it is 1680 high and starts at 240.
parent._webview1.setWidth(parent.__c.GetDeviceLayoutValues(ba).Width);
parent._webview1.setHeight((int) (parent.__c.GetDeviceLayoutValues(ba).Height-parent._app._logininfo_height));
parent._webview1.setTop((int) (parent._app._logininfo_height));
parent._webview1.setLeft((int) (0));
// The page is registered with the app helper before the request is sent, and WaitFor then resumes
// this sub in state 7 with the response in result[0].
parent._app._webapiregister(ba,parent,"Leyendo datos ...");
parent._app._webapirequest00(ba,"CuentasAhorros");
parent.__c.WaitFor("webapi_response", ba, this, (Object)(null));
this.state = 7;
return;

case 1:
this.state = 6;
if (_resp.Success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// This replaces _cuentas, the list that _webview1_overrideurl searches when a link is tapped.
parent._cuentas = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoCuentaDeAhorros");
parent._webview1.LoadHtml(parent._utils._htmltable(ba,parent._cuentas,"No tiene Cuentas de Ahorro"));
 if (true) break;

case 5:
this.state = 6;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error"));
// The sub suspends until msgbox_result arrives, then resumes in state 8.
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 8;
return;
case 8:
this.state = 6;
_result = (int) result[0];
// Whatever button is pressed, the page only closes if the caller of _show allowed going back.
parent._actionbar1_goback();
 if (true) break;

case 6:
this.state = -1;
 if (true) break;

case 7:
this.state = 1;
// The response is stored, then state 1 branches on Success.
_resp = (webapirequest._webapiresponse) result[0];
 if (true) break;
}
}
}
}
public String  _showbase(boolean _clearpagestack,boolean _cangoback) throws Exception{
_gobackenabled = _cangoback;
_pages._showpage(_clearpagestack,_pagelayoutname,_root);
return "";
}
// Links in the table have the form "acct://<account number>".
public boolean  _webview1_overrideurl(String _url) throws Exception{
String _cuenta = "";
dtocuentadeahorros _acuenta = null;
BA.IterableList group2;
int index2;
int groupLen2;
_webview1.setVisible(__c.False);
_cuenta = _url.replace("acct://","");
group2 = _cuentas;
index2 = 0;
groupLen2 = group2.getSize();
while (index2 < groupLen2) {
_acuenta = (dtocuentadeahorros)(group2.Get(index2));
if ((_acuenta._nro_cuenta).equals(_cuenta)) { 
// The movements page is created and added to the page set only once, when the first account is
// tapped.
if (__c.Not(_pages._pageahorrosmov.IsInitialized())) { 
_pages._pageahorrosmov._initialize(ba);
_pages._add(_pages._pageahorrosmov);
 };
_pages._pageahorrosmov._show(__c.False,__c.True,(dtocuentadeahorros)(_acuenta));
// The search stops at the first matching account number.
if (true) break;
 };
index2++;
 }
;
return __c.True;
}
public void  _webapi_response(webapirequest._webapiresponse _resp) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
