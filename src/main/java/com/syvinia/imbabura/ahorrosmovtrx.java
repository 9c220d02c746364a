/*
 * A B4XPages page that shows a single transaction record as HTML in one web view. _show, reached
 * directly or through callSub "SHOW", displays the page through _showbase and then renders the
 * given record with _utils._htmlrecord, which receives a fixed message to show when there are no
 * details. B4XPage_Created must run first, because it sets _pages, _root and _pagelayoutname.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ahorrosmovtrx extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static cache of sub methods, shared by every instance of this page.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xmainpage _pages = null;
	public String _pagelayoutname = "";
	public boolean _gobackenabled = false;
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
	 * Creates the BA once per instance, then runs class_globals, which resets _root, _xui, _pages
	 * and _webview1.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
      ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.ahorrosmovtrx");
      if (htSubs == null) {
        ba.loadHtSubs(this.getClass());
        htSubs = ba.htSubs;
      }
    }
		if (BA.isShellModeRuntimeCheck(ba))
      this.getClass().getMethod("_class_globals", ahorrosmovtrx.class).invoke(this, new Object[] {null});
		else
      ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Completes immediately. It runs the back-button logic and returns _gobackenabled to B4XPages
	 * as the close-request result.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.ahorrosmovtrx parent) {
			this.parent = parent;
		}
		com.syvinia.imbabura.ahorrosmovtrx parent;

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
	 * Always hides the keyboard, but closes the page only if _show was called with gobackenabled
	 * true.
	 */
	public String _actionbar1_goback() throws Exception{
		_pages._hidekeyboard(this);
		if (_gobackenabled) { 
			_pages._closecurrent();};
		return "";
	}
	public String _b4xpage_appear() throws Exception{
		return "";
	}
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	/**
	 * Loads the layout named after the page id with any "b4i_" removed.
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
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Dispatches only B4XPAGE_CREATED and SHOW. The SHOW arguments are cast to two booleans and a
 * movement record.
 */
@Override
public Object callSub(String methodName, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(methodName, "B4XPAGE_CREATED")) {
            return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
        }
        if (BA.fastSubCompare(methodName, "SHOW")) {
            return _show((Boolean) args[0], (Boolean) args[1], (dtocuentadeahorrosmovimiento) args[2]);
        }
        return BA.SubDelegator.SubNotFound;
    }
/**
 * Each call replaces the web view content with the given movement, so one page instance serves
 * every transaction it is opened for.
 */
public String  _show(boolean _animated,boolean _gobackenabled,dtocuentadeahorrosmovimiento _mov) throws Exception{
_showbase(_animated,_gobackenabled);
_webview1.LoadHtml(_utils._htmlrecord(ba,_mov,"No hay detalles de la Transacción"));
return "";
}
/**
 * The back flag is stored before showing, because the later back and close-request handlers read
 * it.
 */
public String  _showbase(boolean _animated,boolean _gobackenabled) throws Exception{
this._gobackenabled = _gobackenabled;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
}
