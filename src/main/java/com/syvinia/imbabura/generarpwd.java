/*
 * Implements a page for requesting a new password. A click on its OK button registers the page
 * with the app object and sends a "GeneratePassword" web request. It then waits for the
 * webapi_response event and shows either a confirmation or the returned error in a message box,
 * and finally runs the back action. _b4xpage_created must run before _show, because _show passes
 * the _pagelayoutname and _root that creation sets. Both the close request and the back action
 * close the page only when _gobackenabled, stored by _showbase, is true.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class generarpwd extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public b4xmainpage _pages = null;
    public String _pagelayoutname = "";
    public boolean _gobackenabled = false;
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
	 * Builds the BA only on the first call. The static sub table is loaded once and then reused by
	 * every later instance. Class globals are then initialized by reflection in shell mode, or
	 * through an event otherwise.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			 ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.generarpwd");
			 if (htSubs == null) {
			 ba.loadHtSubs(this.getClass());
		    htSubs = ba.htSubs;
			 }
		 }
		if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", generarpwd.class).invoke(this, new Object[] {null});
		else
		   ba.raiseEvent2(null, true, "class_globals", false);
	}
	 
private static HashMap<String, Method> htSubs;
    
	/**
	 * Dispatches by name only to B4XPAGE_CREATED and SHOW. Any other name returns SubNotFound.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
			return _b4xpage_created((B4XViewWrapper) args[0]);
		if (BA.fastSubCompare(sub, "SHOW"))
			return _show((Boolean) args[0], (Boolean) args[1]);
		return BA.SubDelegator.SubNotFound;
	}

public String  _actionbar1_goback() throws Exception{
// The keyboard is hidden even when going back is disabled, so the page stays open without it.
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();
 };
return "";
}

public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
// This resumable sub never waits. The first resume runs it to the end, returning _gobackenabled as
// the answer to whether the page may close.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public static class  ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {

public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.generarpwd parent) {
this.parent = parent;
}
com.syvinia.imbabura.generarpwd parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent._actionbar1_goback();
// the page may only close when going back is enabled
Common.ReturnFromResumableSub(this, parent._gobackenabled);
return;

            }
        }
    }
}

public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
// Replaces the placeholder b4xmainpage from _class_globals with the real main page, which
// _showpage and _closecurrent are later called on.
_pages = b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba,this);
// Every "b4i_" is stripped from the page id, so an id "b4i_x" loads the layout "x".
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}

public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_cmdok = new buttonxui();
return "";
}

public void  _cmdok_click() throws Exception{
ResumableSub_cmdOk_Click rsub = new ResumableSub_cmdOk_Click(this);
rsub.resume(ba, null);
}

public static class  ResumableSub_cmdOk_Click extends BA.ResumableSub {

public ResumableSub_cmdOk_Click(com.syvinia.imbabura.generarpwd parent) {
this.parent = parent;
}
com.syvinia.imbabura.generarpwd parent;
webapirequest._webapiresponse _response = null;
Object _q = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// State 1 is the branch point that is reached after the response arrives.
this.state = 1;
parent._app._webapiregister(ba,parent,"Procesando ...");
parent._app._webapirequest00(ba,"GeneratePassword");
// resumes in state 7 once the webapi_response event is raised
parent.__c.WaitFor("webapi_response", ba, this, null);
// The state is set after WaitFor returns because resume is called again only when the event fires,
// and then it must enter state 7.
this.state = 7;
return;
case 7:
this.state = 1;
_response = (webapirequest._webapiresponse) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Success goes to state 3 and failure to state 5. Both show a message box and then meet in state
// 6.
if (_response.Success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The message box handle q lets WaitFor match the msgbox_result event to this particular box.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Se ha enviado un email con la Nueva Clave de Usuario. Es posble que el mensaje se encuentre en su bandeja SPAM"),BA.ObjectToCharSequence("Correcto:"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 8;
return;
case 8:
this.state = 6;
// The pressed button is stored but does not change the path taken.
_result = (Integer) result[0];
;
if (true) break;

case 5:
this.state = 6;
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_response.ErrorMessage),BA.ObjectToCharSequence("Error"));
parent.__c.WaitFor("msgbox_result", ba, this, _q);
this.state = 9;
return;
case 9:
this.state = 6;
_result = (Integer) result[0];
;
if (true) break;

case 6:
this.state = -1;
;
// The back action runs after either message box is dismissed. If going back is disabled, the page
// remains open.
parent._actionbar1_goback();
if (true) break;

            }
        }
    }
}

public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}

public void  _msgbox_result(int _result) throws Exception{
}
public String  _show(boolean _animated,boolean _gobackenabled1) throws Exception{
_showbase(_animated,_gobackenabled1);
return "";
}
public String  _showbase(boolean _animated,boolean _gobackenabled1) throws Exception{
// The flag must be set before the page is shown, so later back or close requests obey it.
_gobackenabled = _gobackenabled1;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
public void  _webapi_response(webapirequest._webapiresponse _response) throws Exception{
}
}
