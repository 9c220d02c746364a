/*
 * A menu page offering five requests, each opening a separate page held by the shared main page
 * object. After _initialize has set up the fields, B4XPages calls _b4xpage_created, which binds
 * the main page and loads the layout. Only then can _show run, since it displays _root under
 * _pagelayoutname and adds the tagged buttons. A tap reaches _menu1_click, which maps the tag to a
 * page, creating and registering it on the first tap. Going back and close requests both obey
 * _gobackenabled, which the last _show call sets.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class menusolicitudes extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is built only once per instance. htSubs is static, so the first instance loads the
     * sub table by reflection and later instances reuse it. _class_globals then runs, by
     * reflection in shell mode and as a raised event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.syvinia.imbabura.menusolicitudes");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", menusolicitudes.class).invoke(this, new Object[] {null});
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
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * The keyboard is always hidden, but the page closes only when the last _show allowed going back.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
public String  _b4xpage_appear() throws Exception{
_menu1._enableallbuttons();
return "";
}
/**
 * The state machine finishes inside this first resume call, so the returned wrapper already holds
 * its result.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.menusolicitudes parent) {
this.parent = parent;
}
com.syvinia.imbabura.menusolicitudes parent;

// Goes back and reports whether the page may be closed.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // This state is reached only if the sub is resumed after it has finished; it returns
            // null and does not repeat the back action.
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent._actionbar1_goback();
// A page shown with going back disabled therefore refuses to close.
Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;
            }
        }
    }
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
// Replaces the placeholder b4xmainpage made in _class_globals, so the page fields used in
// _menu1_click are the shared ones.
_pages = b4xpages._mainpage(ba);
_root = _root1;
// For an id of "b4i_x" the layout loaded is "x". replace removes every occurrence of the text, and
// an id without it is used unchanged.
_pagelayoutname = b4xpages._getpageid(ba,this);
// The layout file name is the page id without the "b4i_" prefix.
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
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
// Opens the page of the tapped button, creating and registering it on first use.
public String  _menu1_click(anywheresoftware.b4a.objects.ImageViewWrapper _tag) throws Exception{
// The result is the tag's position in this list, so "RETENCION" gives 4. An unknown tag gives -1,
// matches no case and does nothing.
switch (BA.switchObjectToInt(_tag.getTag(),(Object)("CERTBANCARIO"),(Object)("ESTADOCUENTA"),(Object)("CERTCREDITO"),(Object)("BOLETOS"),(Object)("RETENCION"))) {
case 0: {
// This check limits initialize and _add to one call per page, so repeat taps only show the page
// again.
if (_pages._pagesolicitudcertificadobacario.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pagesolicitudcertificadobacario._initialize(ba);
_pages._add(_pages._pagesolicitudcertificadobacario);};
// The two true flags destroy the previous page and allow going back. The last argument is "CB"
// here, "EC" for the account statement and "CC" for the other three.
_pages._pagesolicitudcertificadobacario._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,"CB");
 break; }
case 1: {
if (_pages._pagesolicitudcertificadoestadocuenta.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pagesolicitudcertificadoestadocuenta._initialize(ba);
_pages._add(_pages._pagesolicitudcertificadoestadocuenta);};
_pages._pagesolicitudcertificadoestadocuenta._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,"EC");
 break; }
case 2: {
if (_pages._pagesolicitudcertificadocredito.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pagesolicitudcertificadocredito._initialize(ba);
_pages._add(_pages._pagesolicitudcertificadocredito);};
_pages._pagesolicitudcertificadocredito._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,"CC");
 break; }
case 3: {
if (_pages._pagesolicitudconsultaboletos.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pagesolicitudconsultaboletos._initialize(ba);
_pages._add(_pages._pagesolicitudconsultaboletos);};
_pages._pagesolicitudconsultaboletos._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,"CC");
 break; }
case 4: {
if (_pages._pagesolicitudretencionsaldo.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pages._pagesolicitudretencionsaldo._initialize(ba);
_pages._add(_pages._pagesolicitudretencionsaldo);};
_pages._pagesolicitudretencionsaldo._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,"CC");
 break; }
}
;
return "";
}
public String  _show(boolean _destroyprevious,boolean _gobackenabled1) throws Exception{
// This runs before the buttons are added because it stores the back flag and shows _root.
_showbase(_destroyprevious,_gobackenabled1);
// The last argument of each button is the tag that _menu1_click switches on, so these strings must
// match its list.
_menu1._addbutton((int) (1),(int) (1),"m04servicios.png","Certificado Bancario","CERTBANCARIO");
_menu1._addbutton((int) (1),(int) (2),"m04serviciosreg.png","Estado de Cuenta","ESTADOCUENTA");
_menu1._addbutton((int) (2),(int) (1),"m04serviciosreg.png","Certificado de Crédito","CERTCREDITO");
_menu1._addbutton((int) (2),(int) (2),"m02consolidado.png","Consulta de Boletos","BOLETOS");
_menu1._addbutton((int) (3),(int) (1),"m02consolidado.png","Bloqueo de fondos","RETENCION");
return "";
}
public String  _showbase(boolean _destroyprevious,boolean _gobackenabled1) throws Exception{
_gobackenabled = _gobackenabled1;
_pages._showpage(_destroyprevious,_pagelayoutname,_root);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded first. Only B4XPAGE_CREATED and SHOW are dispatched here; any other name
// returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[(int) (0)]);
}
if (BA.fastSubCompare(sub, "SHOW")) {
// Both arguments are unboxed from Boolean, so callers must pass two non-null Booleans.
return _show((Boolean) args[(int) (0)],(Boolean) args[(int) (1)]);
}
return BA.SubDelegator.SubNotFound;
}
}
