/*
 * Runs a login page that makes the user pass _minfactores of three factors before one
 * authentication call is sent to a web API. The three factors are fingerprint, a drawn dot-matrix
 * pattern, and user name plus password. _show resets the factor state and computes the layout, and
 * _b4xpage_appear picks the first factor. _showlogin then displays one factor with buttons for the
 * other enabled ones. Each success event goes to _loginpassed, which disables and tags that factor
 * "Passed", counts it in _qtyfatores, and either shows the next enabled factor or sends the
 * request. The reply reaches _webapi_response, which stores session values, opens the
 * password-change page, or reports the error and resets the factors.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class login extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-Method table shared by all instances; it is filled by the first instance's
     * initialization and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The BA object is created only on the first call. Every call still runs _class_globals,
     * either by reflection in shell mode or through raiseEvent2, so all fields are reset to their
     * defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.login");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.login.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Asked by the page framework whether the page may close. It runs to completion in one resume
  * call because it never waits: state 0 tries to go back, and the result is _gobackenabled.
  */
 public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.login parent) {
			this.parent = parent;
		}
		com.syvinia.imbabura.login parent;
        
        @Override
		public void resume(BA ba, Object[] result) throws Exception{
        while (true) {
            if (state == -1) {
                break;
            }
            if (state != 0) {
                continue;
            }
            state = -1;
            parent._actionbar1_goback();
            // the page may only close when going back is allowed
            Common.ReturnFromResumableSub(this, parent._gobackenabled);
            return;
        }
        Common.ReturnFromResumableSub(this, null);
	}
}
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public b4xmainpage _pages = null;
public String _pagelayoutname = "";
public boolean _gobackenabled = false;
/**
 * Number of factors required. It is copied from app._nro_fact_seguridad when _class_globals runs,
 * so later changes to that value are not seen.
 */
public int _minfactores = 0;
/**
 * Factor codes 1, 2 and 3 used by _showlogin and _loginpassed. Any other code, such as 0, matches
 * no factor.
 */
public int _cfingerprint = 0;
public int _cdotmatrix = 0;
public int _cpassword = 0;
public boolean _mistablet = false;
/**
 * _mwidth and _mleft give the horizontal band where the switch buttons are placed; both are
 * computed in _show.
 */
public double _mwidth = 0;
public double _mleft = 0;
/**
 * Count of factors passed since the last reset. Only _show and the error path in _webapi_response
 * set it back to zero.
 */
public int _qtyfatores = 0;
public com.syvinia.imbabura.fingerprint _fingerprint1 = null;
public com.syvinia.imbabura.dotmatrix _dotmatrix1 = null;
public PanelWrapper _pnluserpwd = null;
public com.syvinia.imbabura.buttonxui _cmdok = null;
public com.syvinia.imbabura.edittextxui _txtusuario = null;
public com.syvinia.imbabura.edittextxui _txtpassword = null;
public com.syvinia.imbabura.buttonxui _cmdfinger = null;
public com.syvinia.imbabura.buttonxui _cmddotmatrix = null;
public com.syvinia.imbabura.buttonxui _cmdpassword = null;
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
 * Always hides the keyboard, but closes the page only when _gobackenabled is set. Callers read
 * _gobackenabled afterwards to know whether the page actually closed.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();
 };
return "";
}
/**
 * If the fingerprint is disabled here, it no longer counts in _factoresrestantes, so no switch
 * button is offered for it.
 */
public String  _b4xpage_appear() throws Exception{
_txtpassword._settext("");
// fingerprint is offered only when the device has a sensor with enrolled prints
if (_fingerprint1._gethardwaredetected() && _fingerprint1._gethasenrolledfingerprints()) { 
_showlogin(_cfingerprint);
 }else {
_fingerprint1._setenabled(anywheresoftware.b4a.keywords.Common.False);
_showlogin(_cdotmatrix);
 };
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
// There is no wait inside, so the result is already set when the wrapper is returned.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = b4xpages._mainpage(ba);
_root = _root1;
// The page id is kept in _pagelayoutname for _showbase. The layout file name is the id with "b4i_"
// removed.
String _pageid = _pagelayoutname = b4xpages._getpageid(ba,this);
_root.LoadLayout(_pageid.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_minfactores = app._nro_fact_seguridad;
_cfingerprint = (int) (1);
_cdotmatrix = (int) (2);
_cpassword = (int) (3);
_mistablet = anywheresoftware.b4a.keywords.Common.False;
_mwidth = 0;
_mleft = 0;
_qtyfatores = 0;
_fingerprint1 = new com.syvinia.imbabura.fingerprint();
_dotmatrix1 = new com.syvinia.imbabura.dotmatrix();
_pnluserpwd = new PanelWrapper();
_cmdok = new com.syvinia.imbabura.buttonxui();
_txtusuario = new com.syvinia.imbabura.edittextxui();
_txtpassword = new com.syvinia.imbabura.edittextxui();
_cmdfinger = new com.syvinia.imbabura.buttonxui();
_cmddotmatrix = new com.syvinia.imbabura.buttonxui();
_cmdpassword = new com.syvinia.imbabura.buttonxui();
return "";
}
public String  _cmddotmatrix_click() throws Exception{
_showlogin(_cdotmatrix);
return "";
}
public String  _cmdfinger_click() throws Exception{
_showlogin(_cfingerprint);
return "";
}
/**
 * OK is hidden during validation and shown again only when a field fails. On success it stays
 * hidden until _showlogin(_cpassword) shows it again. Validation stops at the first failing field,
 * so only one message appears.
 */
public String  _cmdok_click() throws Exception{
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(_txtusuario._validate())) { 
anywheresoftware.b4a.objects.B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_txtusuario._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(anywheresoftware.b4a.keywords.Common.Not(_txtpassword._validate())) { 
anywheresoftware.b4a.objects.B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_txtpassword._lasterror),BA.ObjectToCharSequence("Error:"));
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_loginpassed(_cpassword);
 };
return "";
}
public String  _cmdpassword_click() throws Exception{
_showlogin(_cpassword);
return "";
}
public void  _dotmatrix1_error(String _errormessage,int _retries) throws Exception{
// Starts the error coroutine, which runs until its first pause and then returns.
new ResumableSub_DotMatrix1_Error(this,_errormessage,_retries).resume(ba, null);
}
/**
 * The states run in order 0 (500 ms sleep), 5 (message box and wait), 6 (clear the pattern), 1
 * (check retries), 3 (go back) if needed, then 4 and -1. For example, with _maxretries 3, a
 * retries value of 2 keeps the page open and 3 calls go back.
 */
public static class ResumableSub_DotMatrix1_Error extends BA.ResumableSub {
	public ResumableSub_DotMatrix1_Error(com.syvinia.imbabura.login parent,String _errormessage,int _retries) {
		this.parent = parent;
		this._errormessage = _errormessage;
		this._retries = _retries;
	}
	com.syvinia.imbabura.login parent;
	String _errormessage;
	int _retries;
	Object _q = null;
	int _result = 0;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{
		while (true) {
			switch (state) {
			case -1:
				return;
			case 0:
				// short pause before reporting the error
				Common.Sleep(ba,this,500);
				this.state = 5;
				return;
			case 5:
				_q = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_errormessage),BA.ObjectToCharSequence("Error"));
				Common.WaitFor("msgbox_result", ba, this, _q);
				this.state = 6;
				return;
			case 6:
				this.state = 1;
				_result = (Integer) result[0];
				parent._dotmatrix1._cleartrack();
				break;
			case 1:
				this.state = 4;
				// too many failed attempts: leave the page
				if (_retries>=parent._dotmatrix1._maxretries) {
					this.state = 3;
				}
				break;
			case 3:
				this.state = 4;
				parent._actionbar1_goback();
				break;
			case 4:
				this.state = -1;
				break;
			default:
				break;
			}
		}
	}
}
/**
 * The track argument is ignored here; _loginpassed reads the pattern again through _gettrackstr.
 */
public String  _dotmatrix1_ok(String _track) throws Exception{
_loginpassed(_cdotmatrix);
return "";
}
/**
 * Counts the factors still enabled, from 0 to 3. Passed factors and a fingerprint turned off in
 * _b4xpage_appear are not counted.
 */
public int  _factoresrestantes() throws Exception{
int _fact = 0;
if (_fingerprint1._getenabled()) { 
_fact = (int) (_fact+1);};
if (_dotmatrix1._getenabled()) { 
_fact = (int) (_fact+1);};
if (_pnluserpwd.getEnabled()) { 
_fact = (int) (_fact+1);};
return _fact;
}
/**
 * Factors still needed. For example, with _minfactores 2 and one passed, this returns 1. It goes
 * negative if more than the required number have passed.
 */
public int  _factoresxcumplir() throws Exception{
return (int) (_minfactores-_qtyfatores);
}
/**
 * A failed fingerprint read does nothing here, so the sensor stays shown for another try.
 */
public String  _fingerprint1_complete(boolean _success,String _errormsg) throws Exception{
if (_success) { 
_loginpassed(_cfingerprint);
 };
return "";
}
/**
 * Only B4XPAGE_CREATED and SHOW are dispatched directly; any other name returns SubNotFound.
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
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _loginpassed(int _c) throws Exception{
// mark the factor as passed and hide its controls
switch (BA.switchObjectToInt(_c,_cfingerprint,_cdotmatrix,_cpassword)) {
case 0:
_fingerprint1._setenabled(anywheresoftware.b4a.keywords.Common.False);
_fingerprint1._setvisible(anywheresoftware.b4a.keywords.Common.False);
_fingerprint1._getbase().setTag((Object)("Passed"));
_cmdfinger._setvisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 1:
_dotmatrix1._setenabled(anywheresoftware.b4a.keywords.Common.False);
_dotmatrix1._getbase().setVisible(anywheresoftware.b4a.keywords.Common.False);
_dotmatrix1._getbase().setTag((Object)("Passed"));
_cmddotmatrix._setvisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 2:
_pnluserpwd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pnluserpwd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnluserpwd.setTag((Object)("Passed"));
_cmdpassword._setvisible(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
// Next factor order is fingerprint, then dot matrix, then password. For example, with _minfactores
// 2 and the fingerprint passed, the count becomes 1, which is below 2, so the dot matrix is shown.
_qtyfatores = (int) (_qtyfatores+1);
if (_qtyfatores<_minfactores) { 
// more factors required: show the next one still enabled
if (_fingerprint1._getenabled()) { 
_showlogin(_cfingerprint);
 }else if(_dotmatrix1._getenabled()) { 
_showlogin(_cdotmatrix);
 }else if(_pnluserpwd.getEnabled()) { 
_showlogin(_cpassword);
 };
 }else {
// Code 0 matches no factor, so every factor and switch button is hidden while the request runs.
_showlogin((int) (0));
// This page is registered first so that the reply is delivered to _webapi_response.
app._webapiregister(ba,this,"Iniciando sesión ...");
// Only one request is sent, chosen by the first "Passed" tag in the order password, dot matrix,
// fingerprint. _show sets every tag to "", so the equals calls have a non-null tag to compare.
if ((_pnluserpwd.getTag()).equals((Object)("Passed"))) { 
app._webapirequest02(ba,"AuthenticateByUsername",_txtusuario._gettext(),_txtpassword._gettext());
 }else if(_dotmatrix1._getbase().getTag().equals((Object)("Passed"))) { 
app._webapirequest01(ba,"AuthenticateByDotMatrix",_dotmatrix1._gettrackstr());
 }else if(_fingerprint1._getbase().getTag().equals((Object)("Passed"))) { 
app._webapirequest00(ba,"AuthenticateByFingerPrint");
 };
 };
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Returns the x centre for switch button slot _p. For example, with _mleft 20, _mwidth 360 and
 * three factors enabled, slot 1 gets 140 and slot 2 gets 260. With two enabled, both slots get
 * 200, and only the one button whose factor is enabled becomes visible. Any count other than 1 to
 * 3 returns 0.
 */
public int  _posleft(int _p,int _f) throws Exception{
double _mpos = 0;
// horizontal position depends on how many factors are still available
switch (BA.switchObjectToInt(_factoresrestantes(),(int) (1),(int) (2),(int) (3))) {
case 0:
_mpos = _mleft;
break;
case 1:
_mpos = _mleft+_mwidth/(double)2;
break;
case 2:
_mpos = _p==1 ? _mleft+_mwidth/(double)3 : _mleft+_mwidth/(double)3*2;
break;
default:
return 0;
}
return (int) _mpos;
}
public String  _show(boolean _animated,boolean _gobackenabled1) throws Exception{
_showbase(_animated,_gobackenabled1);
// A device counts as a tablet when height divided by width is below 1.5. For example, 400 by 800
// gives 2.0, so it is not a tablet: _mwidth is 360 and _mleft is 20. A 1024 by 768 landscape
// screen gives 0.75, so _mwidth is 768/2.5 = 307.2 and _mleft is 358.4.
_mistablet = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width<1.5;
_mwidth = BA.ObjectToNumber(utils._iff(ba,_mistablet,(double)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height/(double)2.5),(double)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width*0.9)));
_mleft = (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width-_mwidth)/(double)2;
// Each show resets the factor state: all factors are re-enabled and untagged, the passed count
// goes back to zero and the pattern is cleared.
_dotmatrix1._cleartrack();
// The sensor is switched off here; only _showlogin(_cfingerprint) switches it on again.
_fingerprint1._enablesensor(anywheresoftware.b4a.keywords.Common.False);
_fingerprint1._setenabled(anywheresoftware.b4a.keywords.Common.True);
_dotmatrix1._setenabled(anywheresoftware.b4a.keywords.Common.True);
_qtyfatores = (int) (0);
_pnluserpwd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_fingerprint1._getbase().setTag((Object)(""));
_dotmatrix1._getbase().setTag((Object)(""));
_pnluserpwd.setTag((Object)(""));
return "";
}
public String  _showbase(boolean _animated,boolean _gobackenabled1) throws Exception{
// The flag is stored before the page is shown, and _actionbar1_goback and the close request read
// it later.
_gobackenabled = _gobackenabled1;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
public String  _showlogin(int _c) throws Exception{
int _qrest = 0;
int _qfalt = 0;
// Every factor view and switch button is hidden first, so only the branch taken below decides what
// is visible. A code matching no branch leaves everything hidden with the sensor off.
_fingerprint1._enablesensor(anywheresoftware.b4a.keywords.Common.False);
_fingerprint1._getbase().setVisible(anywheresoftware.b4a.keywords.Common.False);
_dotmatrix1._getbase().setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnluserpwd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cmdfinger._setvisible(anywheresoftware.b4a.keywords.Common.False);
_cmdpassword._setvisible(anywheresoftware.b4a.keywords.Common.False);
_cmddotmatrix._setvisible(anywheresoftware.b4a.keywords.Common.False);
_qrest = _factoresrestantes();
_qfalt = _factoresxcumplir();
if (_c==_cfingerprint) { 
_fingerprint1._getbase().setVisible(anywheresoftware.b4a.keywords.Common.True);
// offer switching to another factor only when there are more left than still needed
if (_qfalt<_qrest) { 
// The two other factors take slots 1 and 2. Half the button width is subtracted so the button is
// centred on the _posleft position.
_cmddotmatrix._setleft((float) (_posleft((int) (1),_qrest)-_cmddotmatrix._getwidth()/(double)2));
_cmdpassword._setleft((float) (_posleft((int) (2),_qrest)-_cmdpassword._getwidth()/(double)2));
_cmddotmatrix._setvisible(_dotmatrix1._getenabled());
_cmdpassword._setvisible(_pnluserpwd.getEnabled());
 };
_fingerprint1._enablesensor(anywheresoftware.b4a.keywords.Common.True);
 }else if(_c==_cdotmatrix) { 
_dotmatrix1._getbase().setVisible(anywheresoftware.b4a.keywords.Common.True);
// The expected pattern is read from decrypted config each time the dot matrix is shown. The dot
// matrix component compares the drawn track against it.
_dotmatrix1._comparewith = config._getkeyvaluedecrypted(ba,"OnBoard:dotMatrix");
if (_qfalt<_qrest) { 
_cmdfinger._setleft((float) (_posleft((int) (1),_qrest)-_cmdfinger._getwidth()/(double)2));
_cmdpassword._setleft((float) (_posleft((int) (2),_qrest)-_cmdpassword._getwidth()/(double)2));
_cmdfinger._setvisible(_fingerprint1._getenabled());
_cmdpassword._setvisible(_pnluserpwd.getEnabled());
 };
 }else if(_c==_cpassword) { 
_pnluserpwd.setVisible(anywheresoftware.b4a.keywords.Common.True);
// This restores the OK button that _cmdok_click hid on a successful submit.
_cmdok._setvisible(anywheresoftware.b4a.keywords.Common.True);
if (_qfalt<_qrest) { 
_cmdfinger._setleft((float) (_posleft((int) (1),_qrest)-_cmdfinger._getwidth()/(double)2));
_cmddotmatrix._setleft((float) (_posleft((int) (2),_qrest)-_cmddotmatrix._getwidth()/(double)2));
_cmdfinger._setvisible(_fingerprint1._getenabled());
_cmddotmatrix._setvisible(_dotmatrix1._getenabled());
 };
 };
return "";
}
public void  _webapi_response(webapirequest._webapiresponse _response) throws Exception{
new ResumableSub_WebApi_Response(this,_response).resume(ba, null);
}
/**
 * Three kinds of reply are handled, each ending at state 18. Success (3) stores the session and
 * moves on. A 400 error whose message contains either of two phrases (5 or 11) shows the message,
 * then adds the password-change page once and shows it. Any other error (17) shows the message and
 * goes back.
 */
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
	public ResumableSub_WebApi_Response(com.syvinia.imbabura.login parent,webapirequest._webapiresponse _response) {
		this.parent = parent;
		this._response = _response;
	}
	com.syvinia.imbabura.login parent;
	webapirequest._webapiresponse _response;
	Map _d = null;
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

case 1:
this.state = 18;
// The message text is checked only when ErrorCode is 400, and the first match wins.
if (_response.Success) { 
this.state = 3;
}else if (_response.ErrorCode==400 && _response.ErrorMessage.contains("intenta ingresar con una Clave Temporal")) { 
this.state = 5;
}else if(_response.ErrorCode==400 && _response.ErrorMessage.contains("se encontraba expirada")) { 
this.state = 11;
}else {
this.state = 17;
}
if (true) break;

case 3:
this.state = 18;
// store the session data returned by the server
_d = new Map();
_d = jsonutils._json2map(ba,_response.ResponseString);
// The three session values are written encrypted. A key missing from the JSON is stored as the
// string form of the value Get returns for it.
config._setkeyvaluecrypted(ba,"AuthorizationJWT",BA.ObjectToString(_d.Get((Object)("Token"))));
config._setkeyvaluecrypted(ba,"SessionTimeout",BA.ObjectToString(_d.Get((Object)("SessionTimeout"))));
config._setkeyvaluecrypted(ba,"LastAccess",BA.ObjectToString(_d.Get((Object)("LastAccess"))));
parent._pages._hidekeyboard(parent);
parent._pages._showposicionconsolidadainicio();
 if (true) break;

case 5:
this.state = 6;
_q = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error:"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 19;
return;
case 19:
this.state = 6;
_result = (Integer) result[0];
if (true) break;

case 6:
this.state = 9;
// The password-change page is initialized and added only once; later visits just show it.
if (!parent._pages._pagechangepwd.IsInitialized()) { 
this.state = 8;
}
if (true) break;

case 8:
this.state = 9;
parent._pages._pagechangepwd._initialize(ba);
parent._pages._add(parent._pages._pagechangepwd);
 if (true) break;

case 9:
this.state = 18;
parent._pages._pagechangepwd._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
this.state = 12;
_q = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error:"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 20;
return;
case 20:
this.state = 12;
_result = (Integer) result[0];
if (true) break;

case 12:
this.state = 15;
if (!parent._pages._pagechangepwd.IsInitialized()) { 
this.state = 14;
}
if (true) break;

case 14:
this.state = 15;
parent._pages._pagechangepwd._initialize(ba);
parent._pages._add(parent._pages._pagechangepwd);
 if (true) break;

case 15:
this.state = 18;
parent._pages._pagechangepwd._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 17:
this.state = 18;
// The replace turns the literal text backslash-r-backslash-n in the message into real newlines.
_q = B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage.replace("\\r\\n","\n")),BA.ObjectToCharSequence("Error:"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 21;
return;
case 21:
this.state = 18;
_result = (Integer) result[0];
parent._actionbar1_goback();
// Reaching this branch means _actionbar1_goback left the page open. The user name is not cleared,
// while _b4xpage_appear clears the password and picks the first factor again.
if (!parent._gobackenabled) {
// the page stays open: reset the factors so the user can try again
parent._dotmatrix1._cleartrack();
parent._fingerprint1._setenabled(anywheresoftware.b4a.keywords.Common.True);
parent._dotmatrix1._setenabled(anywheresoftware.b4a.keywords.Common.True);
parent._pnluserpwd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._qtyfatores = (int) (0);
parent._fingerprint1._getbase().setTag((Object)(""));
parent._dotmatrix1._getbase().setTag((Object)(""));
parent._pnluserpwd.setTag((Object)(""));
parent._b4xpage_appear();
}
 if (true) break;

case 18:
this.state = -1;
if (true) break;

default:
break;
			}
		}
	}
}
}
