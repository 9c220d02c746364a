/*
 * Shows the receipt after a credit-card payment. `_show` receives the source account, the card
 * data, the amount, the reason and the transaction number, sets `_caller` to "PAGOTC" and writes
 * the titles and receipt text to labels. OK and back both return to the consolidated position
 * page, back only when enabled. The "new" button uses `_caller` to reopen the card payment menu
 * page. `_initialize` must run before `B4XPage_Created` and `_show`, as in the other pages.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class comprobantetarjetamutualista
extends B4AClass.ImplB4AClass
implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.comprobantetarjetamutualista");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.syvinia.imbabura.comprobantetarjetamutualista.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public com.syvinia.imbabura.b4xmainpage _pages = null;
public String _pagelayoutname = "";
public boolean _gobackenabled = false;
/**
 * Filled from `args[0]` of `_show`; `_datapr` is set to null there and `_datacr` comes from
 * `args[1]`.
 */
public com.syvinia.imbabura.dtocuentadeahorros _datadb = null;
public com.syvinia.imbabura.dtocuentadeahorros _datapr = null;
public com.syvinia.imbabura.dtoclientecuentatransferencia _datacr = null;
public anywheresoftware.b4a.objects.LabelWrapper _datos = null;
public String _nrotrx = "";
public String _monto = "";
public String _motivo = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulo = null;
public com.syvinia.imbabura.buttonxui _cmdok = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulocomprobante = null;
/**
 * Chooses the target of `_cmdnueva_click`; only "PAGOTC" is handled, so the empty value set in
 * `_class_globals` makes that click do nothing.
 */
public String _caller = "";
public String _strtitulo = "";
public String _strtitulocomprobante = "";
public com.syvinia.imbabura.buttonxui _cmdnueva = null;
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
 * Going back opens the consolidated position page instead of closing this one, and does nothing
 * when disabled.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._showposicionconsolidada();
 };
return "";
}
/**
 * State 0 runs synchronously, so the close decision is returned right away.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.comprobantetarjetamutualista parent) {
this.parent = parent;
}
com.syvinia.imbabura.comprobantetarjetamutualista parent;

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
/**
 * Loads the layout named after the page id with "b4i_" removed.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _mroot) throws Exception{
_pages = _b4xpages._mainpage(ba);
_root = _mroot;
_pagelayoutname = _b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_datadb = new com.syvinia.imbabura.dtocuentadeahorros();
_datapr = new com.syvinia.imbabura.dtocuentadeahorros();
_datacr = new com.syvinia.imbabura.dtoclientecuentatransferencia();
_datos = new anywheresoftware.b4a.objects.LabelWrapper();
_nrotrx = "";
_monto = "";
_motivo = "";
_lbltitulo = new anywheresoftware.b4a.objects.LabelWrapper();
_cmdok = new com.syvinia.imbabura.buttonxui();
_lbltitulocomprobante = new anywheresoftware.b4a.objects.LabelWrapper();
_caller = "";
_strtitulo = "";
_strtitulocomprobante = "";
_cmdnueva = new com.syvinia.imbabura.buttonxui();
return "";
}
public String  _cmdnueva_click() throws Exception{
// `switchObjectToInt` gives the index of the matching value, 0 for "PAGOTC"; any other `_caller`
// matches no case.
switch (BA.switchObjectToInt(_caller,"PAGOTC")) {
case 0: {
// The payment menu page is initialized and added once, then reused and shown with going back
// enabled.
if (anywheresoftware.b4a.keywords.Common.Not(_pages._pagemenupagostc.IsInitialized())) { 
_pages._pagemenupagostc._initialize(ba);
_pages._add(_pages._pagemenupagostc);
 };
_pages._pagemenupagostc._show(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return "";
}
public String  _cmdok_click() throws Exception{
_pages._showposicionconsolidada();
return "";
}
/**
 * `String.replace` removes every occurrence of the built pattern `"- (" + inner + ") "`; if the
 * text does not contain it exactly, the receipt is returned unchanged.
 */
public String  _eliminasaldo(String _comprobante) throws Exception{
String _str = "";
// removes the "- (balance) " part of the receipt text
_str = "- ("+_utils._substring2(ba,_comprobante,"(",")")+") ";
_comprobante = _comprobante.replace(_str,"");
return _comprobante;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * `args` needs at least five elements in the order account, card data, amount, reason, transaction
 * number; the first two are cast to their DTO types, and the amount must parse as a double or
 * `parseDouble` throws.
 */
public String  _show(boolean _visible,boolean _goback,Object[] _args) throws Exception{
_showbase(_visible,_goback);
_datadb = (com.syvinia.imbabura.dtocuentadeahorros)(_args[(int) (0)]);
_datacr = (com.syvinia.imbabura.dtoclientecuentatransferencia)(_args[(int) (1)]);
_datapr = (com.syvinia.imbabura.dtocuentadeahorros)(anywheresoftware.b4a.keywords.Common.Null);
_monto = BA.ObjectToString(_args[(int) (2)]);
_motivo = BA.ObjectToString(_args[(int) (3)]);
_nrotrx = BA.ObjectToString(_args[(int) (4)]);
_caller = "PAGOTC";
_strtitulo = "Pago Tarjeta Crédito";
// The two-line title is set as text on its label, and `_strtitulo` on the title label.
_strtitulocomprobante = "EL PAGO DE TARJETA CRÉDITO"+"\n"+"SE REALIZÓ CON ÉXITO";
_lbltitulocomprobante.setText(BA.ObjectToCharSequence(_strtitulocomprobante));
_lbltitulo.setText(BA.ObjectToCharSequence(_strtitulo));
_lbltitulocomprobante.setText(BA.ObjectToCharSequence(_strtitulocomprobante));
// The receipt starts with an empty line, then the date and time of the moment `_show` runs.
String _comprobante = "\nFECHA: "+_utils._strdatetimenow2(ba,"yyyy-MMM-dd","HH:mm:ss")+"\n";
_comprobante = _comprobante+"VISA CAJA EJEMPLO \n";
_comprobante = _comprobante+_datacr._titular+"\n";
_comprobante = _comprobante+_datacr._tipo_producto_bancario+" - "+_datacr._cuenta_banco+"\n";
// `NumberFormat2` with 1 minimum integer digit, exactly 2 decimals and grouping, e.g. amount
// "1234.5" is shown as 1,234.50.
_comprobante = _comprobante+"MONTO: "+Common.NumberFormat2(Double.parseDouble(_monto),1,2,2,true)+"\n";
_comprobante = _comprobante+"MOTIVO: "+_motivo;
// Every receipt line, including the final reason line, ends with a newline.
_comprobante = _comprobante+"\n";
_datos.setText(BA.ObjectToCharSequence(_comprobante));
return "";
}
/**
 * Shows the page without touching the receipt data, titles or `_caller`, so the last receipt built
 * by `_show` is still displayed.
 */
public String  _show0(boolean _visible,boolean _goback) throws Exception{
_showbase(_visible,_goback);
return "";
}
public String  _showbase(boolean _visible,boolean _mgoback) throws Exception{
_gobackenabled = _mgoback;
_pages._showpage(_visible,_pagelayoutname,_root);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
if (BA.fastSubCompare(sub, "SHOW")) {
return _show((Boolean) args[0], (Boolean) args[1], (Object[]) args[2]);
}
return BA.SubDelegator.SubNotFound;
}
}
