package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ahorrosmov extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static cache of this class's sub methods, shared by every instance and filled the first time
	 * any instance is initialized.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xmainpage _pages = null;
	public String _pagelayoutname = "";
	public boolean _gobackenabled = false;
	public b4xdialog _dialog = null;
	public b4xdatetemplate _datetemplate = null;
	public actionbar _actionbar1 = null;
	public edittextxui _txtfechaini = null;
	public edittextxui _txtfechafin = null;
	public WebViewWrapper _webview1 = null;
	public WebViewWrapper _webview2 = null;
	public buttonxui _cmdok = null;
	public dtocuentadeahorros _cuenta = null;
	public List _movimientos = null;
	public buttonxui _cmdtransferencia = null;
	public buttonxui _cmdtarjeta = null;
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
	 * Creates this instance's BA only once and then runs class_globals, which replaces every view
	 * and collection field with a fresh object. It runs reflectively in shell mode and through
	 * raiseEvent2 otherwise.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
      ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.ahorrosmov");
      if (htSubs == null) {
        ba.loadHtSubs(this.getClass());
        htSubs = ba.htSubs;
      }
    }
		if (BA.isShellModeRuntimeCheck(ba))
      this.getClass().getMethod("_class_globals", ahorrosmov.class).invoke(this, new Object[] {null});
		else
      ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Empty handlers whose names match the "complete" and "webapi_response" events that the
	 * resumable subs below wait for with WaitFor.
	 */
	public void _complete(int _result) throws Exception {
	}

	public void _webapi_response(webapirequest._webapiresponse _resp) throws Exception {
	}

	/**
	 * Finishes in one resume without suspending. It runs the same keyboard hiding and optional
	 * close as the action bar back button, then hands _gobackenabled back to B4XPages as its
	 * result.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.ahorrosmov parent) {
			this.parent = parent;
		}
		com.syvinia.imbabura.ahorrosmov parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);
						return;
					case 0:
						state = -1;
						parent._actionbar1_goback();
						Common.ReturnFromResumableSub(this,parent._gobackenabled);
						return;
				}
			}
		}
	}
	/**
	 * The keyboard is hidden on every back press, but the page closes only when the last _show
	 * call passed gobackenabled as true.
	 */
	public String _actionbar1_goback() throws Exception{
		_pages._hidekeyboard(this);
		if (_gobackenabled) { 
			_pages._closecurrent();};
		return "";
	}
	/**
	 * _webview2 is hidden by _webview2_overrideurl before the detail page opens, so it is made
	 * visible again when this page reappears.
	 */
	public String _b4xpage_appear() throws Exception{
		_webview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
		return "";
	}
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	/**
	 * The layout file name is the page id with "b4i_" removed, so an id of "b4i_x" loads layout
	 * "x".
	 */
	public String _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
		_pages = (b4xmainpage)(b4xpages._mainpage(ba));
		_root = _root1;
		_pagelayoutname = b4xpages._getpageid(ba,this);
		_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
		return "";
	}
	public String _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_dialog = new b4xdialog();
_datetemplate = new b4xdatetemplate();
_actionbar1 = new actionbar();
_txtfechaini = new edittextxui();
_txtfechafin = new edittextxui();
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_webview2 = new anywheresoftware.b4a.objects.WebViewWrapper();
_cmdok = new buttonxui();
_cuenta = new dtocuentadeahorros();
_movimientos = new anywheresoftware.b4a.objects.collections.List();
_cmdtransferencia = new buttonxui();
_cmdtarjeta = new buttonxui();
return "";
}
/**
 * Starts the resumable load. The caller returns as soon as the state machine reaches its first
 * WaitFor.
 */
public void  _cmdok_click() throws Exception{
ResumableSub_cmdOk_Click rsub = new ResumableSub_cmdOk_Click(this);
rsub.resume(ba, null);
}
/**
 * Hides the OK button while the request is in flight, so the user cannot send a second request. On
 * success it replaces _movimientos and renders the table. On failure it empties any existing list,
 * blanks the table and shows the error text. Both paths end in state 12, which shows the button
 * again.
 */
public static class ResumableSub_cmdOk_Click extends BA.ResumableSub {
public ResumableSub_cmdOk_Click(com.syvinia.imbabura.ahorrosmov parent) {
this.parent = parent;
}
com.syvinia.imbabura.ahorrosmov parent;
webapirequest._webapiresponse _resp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                parent._cmdok._setvisible(parent.__c.False);
                // Registers this page as the target of the response event and passes the loading
                // text. The request sends the account number and the raw text of both date fields,
                // so their format is whatever the date dialogs or _show wrote.
                parent._app._webapiregister(ba,parent,"Cargando datos ...");
                parent._app._webapirequest03(ba,"CuentaAhorrosMovimientos",parent._cuenta._nro_cuenta,parent._txtfechaini._gettext(),parent._txtfechafin._gettext());
                parent.__c.WaitFor("webapi_response", ba, this, null);
                // State 13 is where resume continues once webapi_response arrives, with the
                // response object in result[0].
                this.state = 13;
                return;
            case 13:
                // Resumed with the web API response
                this.state = 1;
                _resp = (webapirequest._webapiresponse) result[0];
                if (true) break;

            case 1:
                this.state = 12;
                if (_resp.Success) { 
                this.state = 3;
                }else {
                this.state = 5;
                }if (true) break;

            case 3:
                this.state = 12;
                // _movimientos is replaced by the parsed list, and _webview2_overrideurl searches
                // this same list later. If the list is empty, _htmltable receives the "no
                // transactions" message to show instead.
                parent._movimientos = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoCuentaDeAhorrosMovimiento");
                parent._webview2.LoadHtml(parent._utils._htmltable(ba,parent._movimientos,"No hay Transacciones entre las fechas indicadas"));
                if (true) break;

            case 5:
                this.state = 6;
                if (true) break;

            case 6:
                this.state = 11;
                if (parent._movimientos.IsInitialized()) { 
                this.state = 8;
                }if (true) break;

            case 8:
                this.state = 11;
                parent._movimientos.Clear();
                if (true) break;

            case 11:
                this.state = 12;
                parent._webview2.LoadHtml(parent._utils._htmlblank(ba));
                parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_resp.ErrorMessage),BA.ObjectToCharSequence("Error:"));
                if (true) break;

            // This is the common exit for both the success and the error path.
            case 12:
                this.state = -1;
                parent._cmdok._setvisible(parent.__c.True);
                if (true) break;
            }
        }
    }
}
/**
 * Creates and registers the target page with _pages only on the first click, then shows it without
 * animation and with back enabled. _show hides this button each time the page is shown.
 */
public String  _cmdtarjeta_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_pages._pagemenupagostc2.IsInitialized())) { 
_pages._pagemenupagostc2._initialize(ba);
_pages._add(_pages._pagemenupagostc2);
 }
_pages._pagemenupagostc2._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Uses the same lazy create-add-show sequence as _cmdtarjeta_click, for the transfers menu page.
 */
public String  _cmdtransferencia_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_pages._pagemenutransfers.IsInitialized())) { 
_pages._pagemenutransfers._initialize(ba);
_pages._add(_pages._pagemenutransfers);
 }
_pages._pagemenutransfers._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Only B4XPAGE_CREATED and SHOW are dispatched directly here, with their arguments cast to the
 * expected types. Any other name returns SubNotFound.
 */
@Override
public Object callSub(String methodName, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(methodName, "B4XPAGE_CREATED")) {
            return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
        }
        if (BA.fastSubCompare(methodName, "SHOW")) {
            return _show((Boolean) args[0], (Boolean) args[1], (dtocuentadeahorros) args[2]);
        }
        return BA.SubDelegator.SubNotFound;
    }
/**
 * The page is displayed first, then the dialog and date template are rebuilt against the current
 * _root on every call. After that the header, the dates and an empty table are filled in.
 */
public String  _show(boolean _animated,boolean _gobackenabled,dtocuentadeahorros _cuenta) throws Exception{
_showbase(_animated,_gobackenabled);
_cmdtarjeta._setvisible(anywheresoftware.b4a.keywords.Common.False);
_dialog._initialize(ba,_root);
_dialog._close((int) (0));
_dialog._title = "Elija una fecha";
_dialog._titlebartextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_dialog._titlebarcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (24),(int) (101));
_dialog._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (21),(int) (65),(int) (135));
_dialog._borderwidth = (int) (0);
_dialog._bordercornersradius = (int) (20);
_dialog._bodytextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_dialog._buttonscolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_dialog._buttonstextcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (24),(int) (101));
_dialog._buttonstextcolordisabled = (int) (-12303292);
_datetemplate._initialize(ba);
// The date picker is limited to the years 2000 to 2030.
_datetemplate._minyear = (int) (2000);
_datetemplate._maxyear = (int) (2030);
this._cuenta = _cuenta;
// Title-cases the account name and then lowercases " De ", so a name that _strtitle turns into
// "Cuenta De X" becomes "Cuenta de X".
_actionbar1._settext(_utils._strtitle(ba,_cuenta._cuenta).replace(" De "," de "));
// The range starts 29 days before now and ends today, giving 30 days inclusive. If today is the
// 30th of a month, the start date is the 1st.
_txtfechaini._settext(_utils._strdate(ba,anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (0),(int) (-29))));
_txtfechafin._settext(_utils._strdate(ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_webview1.LoadHtml(_utils._htmlrecord(ba,_cuenta,"No hay detalles de la Cuenta"));
_webview2.LoadHtml(_utils._htmlblank(ba));
return "";
}
/**
 * _gobackenabled must be stored before the page is shown, because the back handlers read it later.
 */
public String  _showbase(boolean _animated,boolean _gobackenabled) throws Exception{
this._gobackenabled = _gobackenabled;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
/**
 * Starts the end-date picker. The caller returns when the dialog opens.
 */
public void  _txtfechafin_click() throws Exception{
ResumableSub_txtFechaFin_Click rsub = new ResumableSub_txtFechaFin_Click(this);
rsub.resume(ba, null);
}
/**
 * Preselects the date in the field if it parses as yyyy-MM-dd, otherwise today. It then waits for
 * the dialog's "complete" result and writes the chosen date back only on DialogResponse_Positive.
 * Cancel leaves the field unchanged.
 */
public static class ResumableSub_txtFechaFin_Click extends BA.ResumableSub {
public ResumableSub_txtFechaFin_Click(com.syvinia.imbabura.ahorrosmov parent) {
this.parent = parent;
}
com.syvinia.imbabura.ahorrosmov parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                if (true) break;

            case 1:
                this.state = 6;
                if (parent._utils._isdate(ba,parent._txtfechafin._gettext(),"yyyy-MM-dd")) { 
                this.state = 3;
                }else {
                this.state = 5;
                }if (true) break;

            case 3:
                this.state = 6;
                parent._datetemplate._setdate(parent._utils._date(ba,parent._txtfechafin._gettext()));
                if (true) break;

            case 5:
                this.state = 6;
                parent._datetemplate._setdate(parent.__c.DateTime.getNow());
                if (true) break;

            case 6:
                this.state = 7;
                // The dialog is shown with empty yes and no labels and only a cancel label. State
                // 11 receives the integer result.
                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._datetemplate,"","","Cancelar"));
                this.state = 11;
                return;
            case 11:
                this.state = 7;
                _result = (int) (result[0]);
                if (true) break;

            case 7:
                this.state = 10;
                if (_result==parent._xui.DialogResponse_Positive) { 
                this.state = 9;
                }if (true) break;

            case 9:
                this.state = 10;
                parent._txtfechafin._settext(parent.__c.DateTime.Date(parent._datetemplate._getdate()));
                if (true) break;

            case 10:
                this.state = -1;
                if (true) break;
            }
        }
    }
}
/**
 * Starts the start-date picker, which behaves the same way as the end-date picker.
 */
public void  _txtfechaini_click() throws Exception{
ResumableSub_txtFechaIni_Click rsub = new ResumableSub_txtFechaIni_Click(this);
rsub.resume(ba, null);
}
/**
 * Works the same as ResumableSub_txtFechaFin_Click, but reads and writes _txtfechaini.
 */
public static class ResumableSub_txtFechaIni_Click extends BA.ResumableSub {
public ResumableSub_txtFechaIni_Click(com.syvinia.imbabura.ahorrosmov parent) {
this.parent = parent;
}
com.syvinia.imbabura.ahorrosmov parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                if (true) break;

            case 1:
                this.state = 6;
                if (parent._utils._isdate(ba,parent._txtfechaini._gettext(),"yyyy-MM-dd")) { 
                this.state = 3;
                }else {
                this.state = 5;
                }if (true) break;

            case 3:
                this.state = 6;
                parent._datetemplate._setdate(parent._utils._date(ba,parent._txtfechaini._gettext()));
                if (true) break;

            case 5:
                this.state = 6;
                parent._datetemplate._setdate(parent.__c.DateTime.getNow());
                if (true) break;

            case 6:
                this.state = 7;
                parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._datetemplate,"","","Cancelar"));
                this.state = 11;
                return;
            case 11:
                this.state = 7;
                _result = (int) (result[0]);
                if (true) break;

            case 7:
                this.state = 10;
                if (_result==parent._xui.DialogResponse_Positive) { 
                this.state = 9;
                }if (true) break;

            case 9:
                this.state = 10;
                parent._txtfechaini._settext(parent.__c.DateTime.Date(parent._datetemplate._getdate()));
                if (true) break;

            case 10:
                this.state = -1;
                if (true) break;
            }
        }
    }
}
// Links of the form trx://<id> open the detail page of the matching transaction.
public boolean  _webview2_overrideurl(String _url) throws Exception{
String _trx = "";
dtocuentadeahorrosmovimiento _mov = null;
// Hides the table before navigating. _b4xpage_appear shows it again when this page returns.
_webview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_trx = _url.replace("trx://","");
{
final anywheresoftware.b4a.BA.IterableList group2 = _movimientos;
final int groupLen2 = group2.getSize();
// Linear search that opens the page for the first movement whose _trx equals the id. If none
// matches, no page opens and the table stays hidden until this page appears again.
for (int index2 = 0;index2 < groupLen2 ;index2++){
_mov = (dtocuentadeahorrosmovimiento)(group2.Get(index2));
if (_mov._trx.equals(_trx)) { 
if (anywheresoftware.b4a.keywords.Common.Not(_pages._pageahorrosmovtrx.IsInitialized())) { 
_pages._pageahorrosmovtrx._initialize(ba);
_pages._add(_pages._pageahorrosmovtrx);
 }
_pages._pageahorrosmovtrx._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_mov);
if (true) break;
 };
 }
};
// Returning True tells the WebView not to load the URL itself.
return anywheresoftware.b4a.keywords.Common.True;
}
}
