/*
 * Builds a credit-card menu page with five buttons, each opening another page held by the main
 * page. Setup follows a fixed order: innerInitialize prepares the BA context and resets the fields
 * through _class_globals, _b4xpage_created loads the layout into the root view, and _show displays
 * the page and adds the buttons. _menu1_click matches the tag of the tapped button, initializes
 * and registers the target page the first time, and then shows it. _gobackenabled, set on each
 * show, controls the back action and the answer to a close request.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class menupagostc extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of the sub table: it is loaded from the first instance's BA and handed to the
     * BA of every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only while it is null, so calling _initialize again does not replace
        // it but still resets the globals below.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.syvinia.imbabura.menupagostc");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called through reflection; otherwise it is raised as the
        // class_globals event. Either way the fields are reset.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.menupagostc.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4xmainpage _pages = null;
public String _pagelayoutname = "";
public boolean _gobackenabled = false;
public com.syvinia.imbabura.menu _menu1 = null;
public b4a.example.dateutils _dateutils = null;
public com.syvinia.imbabura.main _main = null;
public com.syvinia.imbabura.app _app = null;
public com.syvinia.imbabura.config _config = null;
public com.syvinia.imbabura.crypto _crypto = null;
public com.syvinia.imbabura.jsonutils _jsonutils = null;
public com.syvinia.imbabura.utils _utils = null;
public com.syvinia.imbabura.webapi _webapi = null;
public com.syvinia.imbabura.b4xpages _b4xpages = null;
public com.syvinia.imbabura.b4xcollections _b4xcollections = null;
public com.syvinia.imbabura.httputils2service _httputils2service = null;
public com.syvinia.imbabura.xuiviewsutils _xuiviewsutils = null;
/**
 * The keyboard is always hidden; _closecurrent is called only when the last _show enabled going
 * back.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(menupagostc.this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
/**
 * Runs on each appearance, so buttons disabled earlier are usable again when the user comes back
 * to this menu.
 */
public String  _b4xpage_appear() throws Exception{
_menu1._enableallbuttons();
return "";
}
/**
 * The state machine finishes on its first resume, so the wrapper returned here already carries the
 * result.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.menupagostc parent) {
this.parent = parent;
}
com.syvinia.imbabura.menupagostc parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The first pass enters case 0 and sets state to -1, so a later resume returns null.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
state = -1;
parent._actionbar1_goback();
// the page may only be closed when going back is enabled
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;
            }
        }
    }
}
/**
 * _pages is replaced here by the real main page. The layout loaded is the page id without "b4i_",
 * for example "b4i_xyz" loads "xyz", and _pagelayoutname keeps the unchanged id.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = b4xpages._getpageid(ba,menupagostc.this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pages = new b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_menu1 = new com.syvinia.imbabura.menu();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _menu1_click(anywheresoftware.b4a.objects.ImageViewWrapper _value) throws Exception{
// Hidden before matching, so the keyboard goes away even when the tag matches no button.
_pages._hidekeyboard(menupagostc.this);
// Tags map to indexes 0 to 4 in the order listed, and any other tag gives -1, which falls through
// every case and does nothing.
switch (BA.switchObjectToInt(_value.getTag(),(Object)("ESTADOSCUENTA"),(Object)("PAGARTC"),(Object)("CONSUMOSEXT"),(Object)("AVANCESEFECT"),(Object)("DIFERIR"))) {
case 0: {
// Each case initializes and adds its target page only when it is not initialized yet, so repeated
// taps reuse one instance.
if (anywheresoftware.b4a.keywords.Common.Not(_pages._pagetarjetascredito.IsInitialized())) { 
_pages._pagetarjetascredito._initialize(ba);
_pages._add(_pages._pagetarjetascredito);};
_pages._pagetarjetascredito._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
if (anywheresoftware.b4a.keywords.Common.Not(_pages._pagemenupagostc2.IsInitialized())) { 
_pages._pagemenupagostc2._initialize(ba);
_pages._add(_pages._pagemenupagostc2);};
// The card-payment submenu is shown without animation, unlike the other four targets, and with
// going back enabled.
_pages._pagemenupagostc2._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
if (anywheresoftware.b4a.keywords.Common.Not(_pages._pagetc_consumosext.IsInitialized())) { 
_pages._pagetc_consumosext._initialize(ba);
_pages._add(_pages._pagetc_consumosext);};
_pages._pagetc_consumosext._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
if (anywheresoftware.b4a.keywords.Common.Not(_pages._pagetc_avances.IsInitialized())) { 
_pages._pagetc_avances._initialize(ba);
_pages._add(_pages._pagetc_avances);};
_pages._pagetc_avances._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 break; }
case 4: {
if (anywheresoftware.b4a.keywords.Common.Not(_pages._pagetc_diferir.IsInitialized())) { 
_pages._pagetc_diferir._initialize(ba);
_pages._add(_pages._pagetc_diferir);};
_pages._pagetc_diferir._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return "";
}
/**
 * Must run after _b4xpage_created. The final argument of each _addbutton is the tag checked in
 * _menu1_click, so a new button needs a matching case there.
 */
public String  _show(boolean _animated,boolean _gobackenabled1) throws Exception{
_showbase(_animated,_gobackenabled1);
_menu1._addbutton((int)(1),(int)(1),"m01trarjetas.png","Estados de Cuenta","ESTADOSCUENTA");
_menu1._addbutton((int)(1),(int)(2),"m01trarjetas.png","Pagar tarjetas crédito","PAGARTC");
_menu1._addbutton((int)(2),(int)(1),"m02consumosexterior.png","Consumos exterior","CONSUMOSEXT");
_menu1._addbutton((int)(2),(int)(2),"m04tarjetasreg.png","Avance de efectivo","AVANCESEFECT");
_menu1._addbutton((int)(3),(int)(1),"m04tarjetasreg.png","Diferir Consumos","DIFERIR");
return "";
}
/**
 * Storing the flag first means the back action and the close request use the value from this call.
 */
public String  _showbase(boolean _animated,boolean _gobackenabled1) throws Exception{
_gobackenabled = _gobackenabled1;
_pages._showpage(_animated,_pagelayoutname,_root);
return "";
}
/**
 * Dispatches only B4XPAGE_CREATED and SHOW by name; any other sub name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1]);
return BA.SubDelegator.SubNotFound;
}
}
