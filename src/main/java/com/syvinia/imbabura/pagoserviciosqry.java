/*
 * Drives a B4XPages payment page. It gathers up to five query values, asks the web API for the
 * amounts due, and lays out an info box, a grid of payable items with check or radio selectors,
 * and the total, commission and email fields. On the query path, _showformqry sends the
 * FacilitoConsulta2 request and _webapi_response passes the parsed reply to _buildformqry;
 * _showformrecarga instead builds a simpler form at once from a map it is given. Each grid change
 * goes through _organizargridrubros, which recomputes the total and commission from the selected
 * rows, while the shared _noevent flag makes item clicks return early during such updates.
 * _cmdpagar_click checks the inputs and the balance, then calls ValidarFacilitoPago, whose reply
 * either opens the OTP page or ends with a message.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Holds the views loaded from layouts and the payment data between the request and its reply, so
 * one instance serves one page.
 */
public class pagoserviciosqry extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded once by the first instance and reused by every
     * later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on the first call; later calls only rerun the field reset
        // below.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.syvinia.imbabura.pagoserviciosqry");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, so calling _initialize again discards any form data
        // already loaded.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.pagoserviciosqry.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.syvinia.imbabura.b4xmainpage _pages = null;
/**
 * Set in _b4xpage_created from the page id; _showbase needs it, so the page must be created before
 * it is shown.
 */
public String _pagelayoutname = "";
/**
 * Set only by _showbase; when false, both the back action and the close request leave the page
 * open.
 */
public boolean _gobackenabled = false;
/**
 * _datospago is the typed form of the server data and _datospagomap the map it was deserialized
 * from; both are replaced together, and the map is what is sent with the payment.
 */
public com.syvinia.imbabura.dtoformpagofacilito _datospago = null;
public anywheresoftware.b4a.objects.collections.Map _datospagomap = null;
/**
 * The five query values; each is shown in the info box only when it has data, and all five are
 * passed on to the OTP page.
 */
public String _param1 = "";
public String _param2 = "";
public String _param3 = "";
public String _param4 = "";
public String _param5 = "";
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public com.syvinia.imbabura.edittextxui _txtinfo = null;
public com.syvinia.imbabura.edittextxui _valorpagar = null;
public com.syvinia.imbabura.edittextxui _comision = null;
public com.syvinia.imbabura.edittextxui _email = null;
public b4a.example3.customlistview _clvrubros = null;
public com.syvinia.imbabura.buttonxui _cmdpagar = null;
/**
 * While true, _clvrubros_itemclick returns at once; it is set around every programmatic grid
 * update.
 */
public boolean _noevent = false;
/**
 * Each LoadLayout of GridRubros fills these with that row's labels, which _itemgridrubro copies
 * into the row's _itemview before the next row overwrites them.
 */
public anywheresoftware.b4a.objects.LabelWrapper _chkpagaron = null;
public anywheresoftware.b4a.objects.LabelWrapper _rdpagaron = null;
public anywheresoftware.b4a.objects.LabelWrapper _chkpagaroff = null;
public anywheresoftware.b4a.objects.LabelWrapper _rdpagaroff = null;
public anywheresoftware.b4a.objects.LabelWrapper _nrorubro = null;
public anywheresoftware.b4a.objects.LabelWrapper _periodo = null;
public anywheresoftware.b4a.objects.LabelWrapper _tipo = null;
public anywheresoftware.b4a.objects.LabelWrapper _valorrubro = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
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
 * Hides the keyboard in every case but closes the page only when _showbase enabled going back.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
if (_gobackenabled) { 
_pages._closecurrent();
 };
return "";
}
/**
 * Each time the page appears, this page and _root are passed to _pages._loadwidgets.
 */
public String  _b4xpage_appear() throws Exception{
_pages._loadwidgets(this,_root);
return "";
}
/**
 * B4XPages waits on the returned wrapper, and the sub completes with _gobackenabled as its answer.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.pagoserviciosqry parent) {
this.parent = parent;
}
com.syvinia.imbabura.pagoserviciosqry parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
// No Wait For occurs, so this single step finishes within the first resume.
this.state = -1;
parent._actionbar1_goback();
// the page may only close when going back is enabled
Common.ReturnFromResumableSub(this,parent._gobackenabled);
return;
}
}
}
}
/**
 * Gets the main page, derives the layout name from this page's id with any "b4i_" removed, and
 * loads that layout into the root.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pages = _b4xpages._mainpage(ba);
_root = _root1;
_pagelayoutname = _b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * Needs _datospago filled from the FacilitoConsulta2 reply and the five values set by
 * _showformqry. It writes the info text, sets up the total field, fills the grid with a header and
 * one row per item, applies the default selection, and then stacks the views from top to bottom.
 */
public String  _buildformqry() throws Exception{
String _sinfo = "";
int _ninforow = 0;
float _dibpos = 0f;
com.syvinia.imbabura.dtorubropagofacilito _itemsource = null;
com.syvinia.imbabura.pagoserviciosqry._itemview _itemview1 = null;
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
int _vpos = 0;
// height of the grid: one row per item plus the header row
_dibpos = (float) (_datospago._rubros.length*__c.DipToCurrent((int) (35))+__c.DipToCurrent((int) (27)));
// Blocks item clicks while rows are added and preselected; it is cleared again at the end.
_noevent = __c.True;
_panel1.setVisible(__c.True);
// Each info line is a 12-wide label, " : " and an 18-wide value, both padded by _utils._padr.
_sinfo = __c.SmartStringFormatter("",_utils._padr(ba,"SERVICIO",(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._clienteproductopago._descripcion,(int) (18)))+"\n";
// service and holder rows are always shown
_ninforow = (int) (2);
// A value adds a line only when _utils._hasdata reports data; for example, with only _param1 and
// _param2 set, _ninforow ends at 4.
if (_utils._hasdata(ba,_param1)) { 
_sinfo = _sinfo+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._productopago._prompt1,(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_param1,(int) (18)))+"\n";
_ninforow = (int) (_ninforow+1);
 };
if (_utils._hasdata(ba,_param2)) { 
_sinfo = _sinfo+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._productopago._prompt2,(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_param2,(int) (18)))+"\n";
_ninforow = (int) (_ninforow+1);
 };
if (_utils._hasdata(ba,_param3)) { 
_sinfo = _sinfo+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._productopago._prompt3,(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_param3,(int) (18)))+"\n";
_ninforow = (int) (_ninforow+1);
 };
if (_utils._hasdata(ba,_param4)) { 
_sinfo = _sinfo+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._productopago._prompt4,(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_param4,(int) (18)))+"\n";
_ninforow = (int) (_ninforow+1);
 };
if (_utils._hasdata(ba,_param5)) { 
_sinfo = _sinfo+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._productopago._prompt5,(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_param5,(int) (18)))+"\n";
_ninforow = (int) (_ninforow+1);
 };
_sinfo = _sinfo+__c.SmartStringFormatter("",_utils._padr(ba,"TITULAR",(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._nombrescliente,(int) (18)))+"";
_txtinfo._getprompt().setText(BA.ObjectToCharSequence(_datospago._productopago._producto));
_txtinfo._getedittext().setSingleLine(__c.False);
_txtinfo._settext(_sinfo);
// The height grows by 18 dip per info line: with 4 lines it is the prompt height plus 10 plus 72
// dip.
_txtinfo._setheight((int) (_txtinfo._getprompt().getHeight()+__c.DipToCurrent((int) (10))+_ninforow*__c.DipToCurrent((int) (18))));
_valorpagar._getprompt().setText(BA.ObjectToCharSequence("Total:"));
// With preset values the field takes no typing and is filled through _valorpagar_click; otherwise
// it takes decimals and starts at the server amount.
if (_datospago._listavalores.length>0) { 
_valorpagar._getedittext().setHint("Elija valor a Pagar");
_valorpagar._getedittext().setInputType(_valorpagar._getedittext().INPUT_TYPE_NONE);
_valorpagar._settext("");
 }else {
_valorpagar._getedittext().setHint("");
_valorpagar._getedittext().setInputType(_valorpagar._getedittext().INPUT_TYPE_DECIMAL_NUMBERS);
_valorpagar._settext(BA.NumberToString(_datospago._valorpagar));
 };
// Editable only for payment type "A" or when preset values exist; otherwise the grid selection
// sets the total.
_valorpagar._setenabled((_datospago._productofacilito._tipopago.equals("A") || _datospago._listavalores.length>0));
_comision._getprompt().setText(BA.ObjectToCharSequence("Comisión:"));
_comision._settext(BA.NumberToString(_datospago._comision));
_email._settext(_datospago._clienteproductopago._email);
// Clearing first keeps rows from an earlier reply from mixing with the new ones.
_clvrubros._clear();
if (_datospago._rubros.length>0) { 
// Sizes the list to _dibpos so every row fits; for example, 3 items give 3*35+27 = 132 dip.
_clvrubros._base_resize(_clvrubros._getbase().getWidth(),_dibpos);
// The header goes first with a Null value, which is why data rows start at index 1 in the other
// methods.
_clvrubros._add(_headgridrubro(),__c.Null);
{
final Object[] group28 = _datospago._rubros;
final int groupLen28 = group28.length
;int index28 = 0;
;
for (; index28 < groupLen28;index28++){
_itemsource = (com.syvinia.imbabura.dtorubropagofacilito)(group28[index28]);
// Each row gets its own _itemview, stored as the list value so that item clicks and
// _organizargridrubros can read its selectors.
_itemview1 = new com.syvinia.imbabura.pagoserviciosqry._itemview();
_itemview1.Initialize();
_item = _itemgridrubro(_itemview1,_itemsource);
_clvrubros._add(_item,(Object)(_itemview1));
 }
};
 }else {
// With no items the grid is hidden and takes no height, so the total field moves up under the info
// box.
_clvrubros._getbase().setVisible(__c.False);
_dibpos = 0f;
 };
_vpos = (int) (0);
// Control type "R" selects only the first row; otherwise the item count is passed. For example,
// with 4 items that count checks every check row from 1 to 4 and turns on the radio of row 4.
if (_datospago._productofacilito._tipocontrol.equals("R")) { 
_vpos = (int) (1);
 }else {
_vpos = _datospago._rubros.length;
 };
// Also writes the initial total and commission texts.
_organizargridrubros(_datospago._tipopago,_datospago._comisionxrubro,_datospago._comision,_vpos);
// Each view is placed below the previous one with a 10 dip gap (20 dip above the pay button), and
// the commission takes the same top as the total.
_clvrubros._getbase().setTop((int) (_txtinfo._getbase().getTop()+_txtinfo._getbase().getHeight()+__c.DipToCurrent((int) (10))));
_valorpagar._getbase().setTop((int) (_clvrubros._getbase().getTop()+_dibpos+__c.DipToCurrent((int) (10))));
_comision._getbase().setTop(_valorpagar._getbase().getTop());
_email._getbase().setTop((int) (_comision._getbase().getTop()+_comision._getbase().getHeight()+__c.DipToCurrent((int) (10))));
_cmdpagar._settop((int) (_email._getbase().getTop()+_email._getbase().getHeight()+__c.DipToCurrent((int) (20))));
_noevent = __c.False;
return "";
}
/**
 * Builds the form straight from _datospago without a grid: an info box as in _buildformqry, a
 * value field that is always editable, and a commission field that is hidden but still filled, all
 * stacked under the info box.
 */
public String  _buildformrecarga() throws Exception{
String _sinfo = "";
int _ninforow = 0;
int _iselected = 0;
_panel1.setVisible(__c.True);
_sinfo = __c.SmartStringFormatter("",_utils._padr(ba,"SERVICIO",(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._clienteproductopago._descripcion,(int) (18)))+"\n";
// service and holder rows are always shown
_ninforow = (int) (2);
if (_utils._hasdata(ba,_param1)) { 
_sinfo = _sinfo+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._productopago._prompt1,(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_param1,(int) (18)))+"\n";
_ninforow = (int) (_ninforow+1);
 };
if (_utils._hasdata(ba,_param2)) { 
_sinfo = _sinfo+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._productopago._prompt2,(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_param2,(int) (18)))+"\n";
_ninforow = (int) (_ninforow+1);
 };
if (_utils._hasdata(ba,_param3)) { 
_sinfo = _sinfo+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._productopago._prompt3,(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_param3,(int) (18)))+"\n";
_ninforow = (int) (_ninforow+1);
 };
if (_utils._hasdata(ba,_param4)) { 
_sinfo = _sinfo+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._productopago._prompt4,(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_param4,(int) (18)))+"\n";
_ninforow = (int) (_ninforow+1);
 };
if (_utils._hasdata(ba,_param5)) { 
_sinfo = _sinfo+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._productopago._prompt5,(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_param5,(int) (18)))+"\n";
_ninforow = (int) (_ninforow+1);
 };
_sinfo = _sinfo+__c.SmartStringFormatter("",_utils._padr(ba,"TITULAR",(int) (12)))+" : "+__c.SmartStringFormatter("",_utils._padr(ba,_datospago._nombrescliente,(int) (18)))+"";
_txtinfo._getprompt().setText(BA.ObjectToCharSequence(_datospago._productopago._producto));
_txtinfo._getedittext().setSingleLine(__c.False);
_txtinfo._settext(_sinfo);
_txtinfo._setheight((int) (_txtinfo._getprompt().getHeight()+__c.DipToCurrent((int) (10))+_ninforow*__c.DipToCurrent((int) (18))));
_valorpagar._getprompt().setText(BA.ObjectToCharSequence("Valor:"));
if (_datospago._listavalores.length>0) { 
_valorpagar._getedittext().setHint("Elija Recarga");
_valorpagar._getedittext().setInputType(_valorpagar._getedittext().INPUT_TYPE_NONE);
_valorpagar._settext("");
 }else {
_valorpagar._getedittext().setHint("");
_valorpagar._getedittext().setInputType(_valorpagar._getedittext().INPUT_TYPE_DECIMAL_NUMBERS);
_valorpagar._settext(BA.NumberToString(_datospago._valorpagar));
 };
_valorpagar._setenabled(__c.True);
// Although hidden, its text still feeds the balance check and the request in _cmdpagar_click.
_comision._setvisible(__c.False);
_comision._settext(BA.NumberToString(_datospago._comision));
_comision._getprompt().setText(BA.ObjectToCharSequence("Comisión:"));
_email._settext(_datospago._clienteproductopago._email);
_clvrubros._getbase().setVisible(__c.False);
_iselected = (int) (0);
if (_datospago._productofacilito._tipocontrol.equals("R")) { 
_iselected = (int) (1);
 }else {
_iselected = _datospago._rubros.length;
 };
_valorpagar._getbase().setTop((int) (_txtinfo._getbase().getTop()+_txtinfo._getbase().getHeight()+__c.DipToCurrent((int) (10))));
_comision._getbase().setTop(_valorpagar._getbase().getTop());
_email._getbase().setTop((int) (_comision._getbase().getTop()+_comision._getbase().getHeight()+__c.DipToCurrent((int) (10))));
_cmdpagar._settop((int) (_email._getbase().getTop()+_email._getbase().getHeight()+__c.DipToCurrent((int) (20))));
_noevent = __c.False;
return "";
}
/**
 * Replaces the page fields with new empty objects; innerInitialize runs it before any show or
 * build call.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pages = new com.syvinia.imbabura.b4xmainpage();
_pagelayoutname = "";
_gobackenabled = false;
_datospago = new com.syvinia.imbabura.dtoformpagofacilito();
_datospagomap = new anywheresoftware.b4a.objects.collections.Map();
_param1 = "";
_param2 = "";
_param3 = "";
_param4 = "";
_param5 = "";
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_txtinfo = new com.syvinia.imbabura.edittextxui();
_valorpagar = new com.syvinia.imbabura.edittextxui();
_comision = new com.syvinia.imbabura.edittextxui();
_email = new com.syvinia.imbabura.edittextxui();
_clvrubros = new b4a.example3.customlistview();
_cmdpagar = new com.syvinia.imbabura.buttonxui();
_noevent = false;
_chkpagaron = new anywheresoftware.b4a.objects.LabelWrapper();
_rdpagaron = new anywheresoftware.b4a.objects.LabelWrapper();
_chkpagaroff = new anywheresoftware.b4a.objects.LabelWrapper();
_rdpagaroff = new anywheresoftware.b4a.objects.LabelWrapper();
_nrorubro = new anywheresoftware.b4a.objects.LabelWrapper();
_periodo = new anywheresoftware.b4a.objects.LabelWrapper();
_tipo = new anywheresoftware.b4a.objects.LabelWrapper();
_valorrubro = new anywheresoftware.b4a.objects.LabelWrapper();
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public String  _clvrubros_itemclick(int _index,Object _value) throws Exception{
com.syvinia.imbabura.pagoserviciosqry._itemview _itemvaluesource = null;
com.syvinia.imbabura.pagoserviciosqry._itemview _itemvalue = null;
int _k = 0;
int _i = 0;
com.syvinia.imbabura.pagoserviciosqry._itemview _iv2 = null;
// Ignored while code is updating the grid.
if (_noevent) { 
if (true) return "";};
// the header row has no list value
if (_value == null) { 
if (true) return "";};
_itemvaluesource = (com.syvinia.imbabura.pagoserviciosqry._itemview)(_value);
// A row with a check selector toggles, and the new selection uses the count of checked rows, not
// their positions.
if (_getcheckvisible(_itemvaluesource)) { 
_itemvalue = new com.syvinia.imbabura.pagoserviciosqry._itemview();
_setcheckvalue(_itemvaluesource,__c.Not(_getcheckvalue(_itemvaluesource)));
// For example, with rows 1 and 2 checked, tapping row 4 turns it on and _k becomes 3;
// _organizargridrubros then checks rows 1 to 3 and clears row 4, so the checked rows stay a run
// from the top.
_k = (int) (0);
// index 0 holds the header row
{
final int step22 = 1;
final int limit22 = (int) (_clvrubros._getsize()-1);
_i = (int) (1) ;
for (;(step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22) ;_i = ((int)(0 + _i + step22))) {
_iv2 = (com.syvinia.imbabura.pagoserviciosqry._itemview)(_clvrubros._getvalue(_i));
if (_getcheckvalue(_iv2)) { 
_k = (int) (_k+1);
 };
 }
};
_organizargridrubros(_datospago._tipopago,_datospago._comisionxrubro,_datospago._comision,_k);
 }else {
// For a radio row the tapped _index is passed on; it matches the 1-based row count in
// _organizargridrubros because the header is index 0, so only that radio stays on.
_setradiovalue(_itemvaluesource,__c.True);
_organizargridrubros(_datospago._tipopago,_datospago._comisionxrubro,_datospago._comision,_index);
 };
return "";
}
/**
 * Checks run in order, and the first one that fails shows its message and stops.
 */
public String  _cmdpagar_click() throws Exception{
double _valor = 0;
double _comisionv = 0;
anywheresoftware.b4a.objects.collections.List _jlist = null;
com.syvinia.imbabura.pagoserviciosqry._itemview _iv = null;
anywheresoftware.b4a.objects.collections.Map _juno = null;
int _i = 0;
// Both amounts are parsed with _utils._val for the balance check below.
_valor = _utils._val(ba,_valorpagar._gettext());
_comisionv = _utils._val(ba,_comision._gettext());
if (__c.Not(_valorpagar._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_valorpagar._lasterror),BA.ObjectToCharSequence("Error:"));
 }else if(__c.Not(_email._validate())) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_email._lasterror),BA.ObjectToCharSequence("Error:"));
 }else if(_utils._val(ba,_valorpagar._gettext())<=0) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_valorpagar._getprompt().getText()+" debe ser mayor a Cero"),BA.ObjectToCharSequence("Error:"));
 }else if((_valor+_comisionv)>_datospago._cuentadebito._saldo_disponible) { 
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Fondos insuficientes"),BA.ObjectToCharSequence("Error:"));
 }else {
// For the grid form, each item map in the "Rubros" list of _datospagomap gets "Pagar" set from its
// row's check or radio state, which relies on that list having as many entries as the grid has
// data rows.
if (__c.Not(_datospago._esrecarga)) { 
_jlist = new anywheresoftware.b4a.objects.collections.List();
_jlist = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_datospagomap.Get((Object)("Rubros"))));
_iv = new com.syvinia.imbabura.pagoserviciosqry._itemview();
_juno = new anywheresoftware.b4a.objects.collections.Map();
// list item i-1 matches grid row i, row 0 being the header
{
final int step14 = 1;
final int limit14 = _jlist.getSize();
_i = (int) (1) ;
for (;(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ;_i = ((int)(0 + _i + step14))) {
_iv = (com.syvinia.imbabura.pagoserviciosqry._itemview)(_clvrubros._getvalue(_i));
_juno = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_jlist.Get((int) (_i-1))));
_juno.Put((Object)("Pagar"),(Object)(_getcheckvalue(_iv) || _getradiovalue(_iv)));
 }
};
 }else {
_datospagomap.Put((Object)("ValorPagar"),(Object)(_valorpagar._gettext()));
_datospagomap.Put((Object)("Comision"),(Object)(_comision._gettext()));
_datospago._valorpagar = (double)(Double.parseDouble(_valorpagar._gettext()));
_datospago._comision = (double)(Double.parseDouble(_comision._gettext()));
 };
// The reply to the call below comes back to _webapi_response under the route
// CooperNET/ValidarFacilitoPago.
_app._webapiregister(ba,this,"Procesando ...");
// CallSubDelayed2 runs ValidarFacilitoPago in the webapi module after the current event ends,
// passing the typed data, the map, the two parsed amounts and _param1.
__c.CallSubDelayed2(ba,com.syvinia.imbabura.webapi.getObject(),"ValidarFacilitoPago",new Object[]{_datospago,_datospagomap.getObject(),_utils._val(ba,_valorpagar._gettext()),_utils._val(ba,_comision._gettext()),_param1});
 };
return "";
}
/**
 * Reads the state from the Tag of chkON, not from its visibility; only _setcheckvalue sets that
 * Tag, and _itemgridrubro calls it for every row before any read.
 */
public boolean  _getcheckvalue(com.syvinia.imbabura.pagoserviciosqry._itemview _item1) throws Exception{
if (true) return (_item1.chkON.getTag()).equals((Object)("ON"));
return false;
}
/**
 * A selected row shows chkON and an unselected one chkOFF, so this is false only after
 * _setcheckvisible(false).
 */
public boolean  _getcheckvisible(com.syvinia.imbabura.pagoserviciosqry._itemview _item1) throws Exception{
if (true) return _item1.chkOFF.getVisible() || _item1.chkON.getVisible();
return false;
}
/**
 * The radio state lives in the Tag of radON, set by _setradiovalue, in the same way as the check.
 */
public boolean  _getradiovalue(com.syvinia.imbabura.pagoserviciosqry._itemview _item1) throws Exception{
if (true) return (_item1.radON.getTag()).equals((Object)("ON"));
return false;
}
public boolean  _getradiovisible(com.syvinia.imbabura.pagoserviciosqry._itemview _item1) throws Exception{
if (true) return _item1.radOFF.getVisible() || _item1.radON.getVisible();
return false;
}
/**
 * The header panel is 90% of the screen width and 27 dip high, matching the header term in the
 * grid height in _buildformqry.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _headgridrubro() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),__c.PerXToCurrent((float) (90),ba),__c.DipToCurrent((int) (27)));
_p.LoadLayout("GridRubrosHead",ba);
if (true) return _p;
return null;
}
/**
 * Must run before any other method, because it creates the BA context and resets the fields.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Builds one row 35 dip high, matching the per-row term in the grid height in _buildformqry.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _itemgridrubro(com.syvinia.imbabura.pagoserviciosqry._itemview _iv,com.syvinia.imbabura.dtorubropagofacilito _rubro) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),__c.PerXToCurrent((float) (90),ba),__c.DipToCurrent((int) (35)));
_p.LoadLayout("GridRubros",ba);
// the layout just loaded fills these label fields
_iv.chkON = _chkpagaron;
_iv.radON = _rdpagaron;
_iv.chkOFF = _chkpagaroff;
_iv.radOFF = _rdpagaroff;
// Values are set before visibility because _setcheckvalue shows one of its labels; calling it
// after _setcheckvisible(false) would show a selector the item does not use.
_setcheckvalue(_iv,__c.False);
_setradiovalue(_iv,__c.False);
// Selector type "C" shows only the check and "R" only the radio; any other value hides both.
_setcheckvisible(_iv,_rubro._tiposelector.equals("C"));
_setradiovisible(_iv,_rubro._tiposelector.equals("R"));
_nrorubro.setText(BA.ObjectToCharSequence(_rubro._prioridad));
_periodo.setText(BA.ObjectToCharSequence(_utils._strtitle(ba,_rubro._periodo)));
_tipo.setText(BA.ObjectToCharSequence(_utils._strtitle(ba,_rubro._tipo)));
// Formats the amount with at least 1 integer digit, exactly 2 decimals and grouping; for example,
// 1234.5 shows as 1,234.50 in an English locale.
_valorrubro.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_rubro._valorpagar,(int) (1),(int) (2),(int) (2),__c.True)));
if (true) return _p;
return null;
}
/**
 * Recomputes the selection, the total and the commission for every grid row from the payment type
 * and _selectindex.
 */
public String  _organizargridrubros(String _tipopago,String _comisionxrubro,double _comision,int _selectindex) throws Exception{
com.syvinia.imbabura.dtorubropagofacilito _itemsource = null;
com.syvinia.imbabura.pagoserviciosqry._itemview _iv = null;
int _i = 0;
double _vpagar = 0;
double _vcomision = 0;
double _justvalue = 0;
_iv = new com.syvinia.imbabura.pagoserviciosqry._itemview();
_noevent = __c.True;
_vpagar = 0;
_vcomision = 0;
_i = (int) (0);
{
final Object[] group5 = _datospago._rubros;
final int groupLen5 = group5.length
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_itemsource = (com.syvinia.imbabura.dtorubropagofacilito)(group5[index5]);
_i = (int) (_i+1);
// _i counts from 1 so that it addresses the row after the header, which requires the grid to hold
// one row per item of _datospago._rubros.
_iv = (com.syvinia.imbabura.pagoserviciosqry._itemview)(_clvrubros._getvalue(_i));
_justvalue = _itemsource._valorpagar;
// Payment type "T" checks every row whatever _selectindex is; otherwise the check rows up to
// _selectindex and the radio row equal to it are selected.
if (_tipopago.equals("T")) { 
_setcheckvalue(_iv,__c.True);
 }else {
if (_getcheckvisible(_iv)) { 
_setcheckvalue(_iv,_i<=_selectindex);
 };
if (_getradiovisible(_iv)) { 
_setradiovalue(_iv,_i==_selectindex);
 };
 };
if (_getradiovalue(_iv) || _getcheckvalue(_iv)) { 
_vpagar = _vpagar+_justvalue;
 };
// With "S" the commission is charged once per selected row, so 3 rows at 0.50 give 1.50; otherwise
// _vcomision stays 0.
if (_comisionxrubro.equals("S") && (_getcheckvalue(_iv) || _getradiovalue(_iv))) { 
_vcomision = _vcomision+_comision;
 };
 }
};
_valorpagar._settext(BA.NumberToString(_vpagar));
// this._comision is the field and the bare _comision is the parameter; when no per-row commission
// has built up, the parameter's value is shown instead of 0.
this._comision._settext(BA.ObjectToString(_utils._iff(ba,_vcomision==0,_comision,_vcomision)));
_noevent = __c.False;
return "";
}
/**
 * Shows exactly one of the two labels and records the state as "ON" or "OFF" in the Tag of chkON.
 */
public String  _setcheckvalue(com.syvinia.imbabura.pagoserviciosqry._itemview _item1,boolean _value) throws Exception{
_item1.chkOFF.setVisible(__c.Not(_value));
_item1.chkON.setVisible(_value);
_item1.chkON.setTag(_utils._iff(ba,_value,(Object)("ON"),(Object)("OFF")));
return "";
}
/**
 * Shows or hides both labels together, so it must run after _setcheckvalue, which shows one of
 * them again.
 */
public String  _setcheckvisible(com.syvinia.imbabura.pagoserviciosqry._itemview _item1,boolean _value) throws Exception{
_item1.chkOFF.setVisible(_value);
_item1.chkON.setVisible(_value);
return "";
}
/**
 * Works like _setcheckvalue, keeping the state in the Tag of radON.
 */
public String  _setradiovalue(com.syvinia.imbabura.pagoserviciosqry._itemview _item1,boolean _value) throws Exception{
_item1.radOFF.setVisible(__c.Not(_value));
_item1.radON.setVisible(_value);
_item1.radON.setTag(_utils._iff(ba,_value,(Object)("ON"),(Object)("OFF")));
return "";
}
public String  _setradiovisible(com.syvinia.imbabura.pagoserviciosqry._itemview _item1,boolean _value) throws Exception{
_item1.radOFF.setVisible(_value);
_item1.radON.setVisible(_value);
return "";
}
/**
 * Shows the page, then hides the form panel until a build method fills it and makes it visible.
 */
public String  _show(boolean _newpage,boolean _cangoback) throws Exception{
_showbase(_newpage,_cangoback);
_noevent = __c.False;
_panel1.setColor(__c.Colors.Transparent);
_panel1.setVisible(__c.False);
_clvrubros._getbase().setColor(__c.Colors.Transparent);
return "";
}
/**
 * _pagelayoutname must already be set by _b4xpage_created.
 */
public String  _showbase(boolean _newpage,boolean _cangoback) throws Exception{
_gobackenabled = _cangoback;
_pages._showpage(_newpage,_pagelayoutname,_root);
return "";
}
/**
 * Elements 2 to 6 become _param1 to _param5, and all seven elements, including 0 and 1, go into
 * the FacilitoConsulta2 request; the form is built later, when the reply reaches _webapi_response.
 */
public String  _showformqry(Object[] _param) throws Exception{
_param1 = BA.ObjectToString(_param[(int) (2)]);
_param2 = BA.ObjectToString(_param[(int) (3)]);
_param3 = BA.ObjectToString(_param[(int) (4)]);
_param4 = BA.ObjectToString(_param[(int) (5)]);
_param5 = BA.ObjectToString(_param[(int) (6)]);
_app._webapiregister(ba,this,"Consultando valores ...");
_app._webapirequest07(ba,"FacilitoConsulta2",BA.ObjectToString(_param[(int) (0)]),BA.ObjectToString(_param[(int) (1)]),BA.ObjectToString(_param[(int) (2)]),BA.ObjectToString(_param[(int) (3)]),BA.ObjectToString(_param[(int) (4)]),BA.ObjectToString(_param[(int) (5)]),BA.ObjectToString(_param[(int) (6)]));
return "";
}
/**
 * Element 0 is the form data map and elements 1 to 5 are the five values; the form is built at
 * once, with no request.
 */
public String  _showformrecarga(Object[] _param) throws Exception{
_datospagomap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_param[(int) (0)]));
_datospago = _app._deserializepayformdata(ba,_datospagomap);
_param1 = BA.ObjectToString(_param[(int) (1)]);
_param2 = BA.ObjectToString(_param[(int) (2)]);
_param3 = BA.ObjectToString(_param[(int) (3)]);
_param4 = BA.ObjectToString(_param[(int) (4)]);
_param5 = BA.ObjectToString(_param[(int) (5)]);
_buildformrecarga();
return "";
}
/**
 * Acts only when preset values exist: it lists them and copies the chosen value's text into the
 * field.
 */
public String  _valorpagar_click() throws Exception{
com.syvinia.imbabura.dtofacilitovalor _facilitovalor = null;
anywheresoftware.b4a.objects.collections.List _listaaux = null;
int _iopt = 0;
com.syvinia.imbabura.dtofacilitovalor _v = null;
com.syvinia.imbabura.dtofacilitovalor _fv = null;
if (_datospago._listavalores.length>0) { 
_facilitovalor = new com.syvinia.imbabura.dtofacilitovalor();
_listaaux = new anywheresoftware.b4a.objects.collections.List();
_listaaux.Initialize();
{
final Object[] group3 = _datospago._listavalores;
final int groupLen3 = group3.length
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_v = (com.syvinia.imbabura.dtofacilitovalor)(group3[index3]);
// The list shows each value with 2 decimals and grouping, so "5" appears as 5.00, while the field
// later receives the unformatted _valor; Double.parseDouble throws if _valor is not numeric.
_listaaux.Add((Object)(__c.NumberFormat2(Double.parseDouble(_v._valor),(int) (0),(int) (2),(int) (2),__c.True)));
 }
};
_iopt = __c.InputList(_listaaux,BA.ObjectToCharSequence("Elija valor a Recargar"),(int) (-1),ba);
// A negative result means the list was dismissed, and the field stays as it was.
if (_iopt>=0) { 
// The chosen index maps straight to _listavalores because the list was built in the same order.
_fv = (com.syvinia.imbabura.dtofacilitovalor)(_datospago._listavalores[_iopt]);
_valorpagar._settext(_fv._valor);
 };
 };
return "";
}
/**
 * Gaining focus also opens the list, since the field takes no typing when preset values exist.
 */
public String  _valorpagar_focuschanged(boolean _focused) throws Exception{
if (_focused) { 
_valorpagar_click();
 };
return "";
}
/**
 * Receives web API replies; the work runs in a resumable sub because some paths wait for a message
 * box to close.
 */
public void  _webapi_response(final com.syvinia.imbabura.webapirequest._webapiresponse _result) throws Exception{
ResumableSub_WebApi_Response rsub = new ResumableSub_WebApi_Response(this,_result);
rsub.resume(ba, null);
}
public static class ResumableSub_WebApi_Response extends BA.ResumableSub {
public ResumableSub_WebApi_Response(com.syvinia.imbabura.pagoserviciosqry parent,com.syvinia.imbabura.webapirequest._webapiresponse _result) {
this.parent = parent;
this._result = _result;
}
com.syvinia.imbabura.pagoserviciosqry parent;
com.syvinia.imbabura.webapirequest._webapiresponse _result;
com.syvinia.imbabura.dtoresponseotp _otpinfo = null;
Object _q = null;
int _response = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 28;
// On success the reply is handled by route; on failure the error message is shown first and the
// route is handled afterwards.
if (_result.Success) { 
this.state = 3;
;}else {
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
// Newlines are replaced by spaces before the text is parsed as JSON.
_result.ResponseString = _result.ResponseString.replace("\n"," ");
if (true) break;

case 4:
this.state = 19;
// switchObjectToInt gives the index of the first argument equal to True, so the first matching
// prefix wins, and a route that matches neither goes to state 19 and ends.
switch (BA.switchObjectToInt(Common.True,_result.Route.startsWith("CooperNET/FacilitoConsulta2"),_result.Route.startsWith("CooperNET/ValidarFacilitoPago"))) {
case 0: {
this.state = 7;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
}
if (true) break;

case 7:
this.state = 19;
// For a query reply, both the map and the typed data are replaced before the grid form is built.
parent._datospagomap = parent._jsonutils._json2map(ba,_result.ResponseString);
parent._datospago = parent._app._deserializepayformdata(ba,parent._datospagomap);
parent._buildformqry();
 if (true) break;

case 8:
this.state = 9;
// The validation reply is read as a dtoResponseOtp; an OTP with data leads to the OTP page.
_otpinfo = (com.syvinia.imbabura.dtoresponseotp)(parent._jsonutils._json2object(ba,_result.ResponseString,"dtoResponseOtp"));
if (true) break;

case 9:
this.state = 18;
if (_otpinfo!= null && parent._utils._hasdata(ba,_otpinfo._otp)) { 
this.state = 11;
}else {
this.state = 17;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 15;
// The OTP page is created and added only the first time and reused after that.
if (parent._pages._pagecodeotp.IsInitialized()==Common.False) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
parent._pages._pagecodeotp._initialize(ba);
parent._pages._add(parent._pages._pagecodeotp);
 if (true) break;

case 15:
this.state = 18;
// The OTP page receives, in this order, False, the payment data, the map, both parsed amounts, the
// five values and the OTP reply.
parent._pages._pagecodeotp._show2(Common.False,Common.True,new Object[]{Common.False,parent._datospago,parent._datospagomap.getObject(),parent._utils._val(ba,parent._valorpagar._gettext()),parent._utils._val(ba,parent._comision._gettext()),parent._param1,parent._param2,parent._param3,parent._param4,parent._param5,_otpinfo});
 if (true) break;

case 17:
this.state = 18;
// Without an OTP a message is shown, and once it closes, state 29 goes back.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Servicio no disponible"),BA.ObjectToCharSequence("Error"));
// WaitFor suspends here, and resume is called again with the message box result in result[0].
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 29;
return;
case 29:
this.state = 18;
_response = (int) (BA.ObjectToNumber(result[0]));
parent._actionbar1_goback();
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
this.state = 28;
;
if (true) break;

case 21:
this.state = 22;
// Any failure shows the server's error message and waits for it to close before acting on the
// route.
_q = parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_result.ErrorMessage),BA.ObjectToCharSequence("Error"));
Common.WaitFor("msgbox_result", ba, this, _q);
this.state = 30;
return;
case 30:
this.state = 22;
_response = (int) (BA.ObjectToNumber(result[0]));
if (true) break;

case 22:
this.state = 27;
// After a failed query the page goes back; after a failed call whose route starts with
// "CooperNET/FacilitoPago", the pay button is shown again; any other route just ends.
switch (BA.switchObjectToInt(Common.True,_result.Route.startsWith("CooperNET/FacilitoConsulta2"),_result.Route.startsWith("CooperNET/FacilitoPago"))) {
case 0: {
this.state = 24;
if (true) break;
}
case 1: {
this.state = 26;
if (true) break;
}
}
if (true) break;

case 24:
this.state = 27;
parent._actionbar1_goback();
 if (true) break;

case 26:
this.state = 27;
parent._cmdpagar._setvisible(Common.True);
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

case 28:
this.state = -1;
;
if (true) break;
}
}
}
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Dispatches directly the two subs that B4XPages calls by name; any other name returns
 * SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Holds the four selector labels of one row; Initialize creates empty wrappers, which
 * _itemgridrubro replaces with the labels of the loaded row.
 */
public static class _itemview{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.LabelWrapper chkOFF;
public anywheresoftware.b4a.objects.LabelWrapper chkON;
public anywheresoftware.b4a.objects.LabelWrapper radOFF;
public anywheresoftware.b4a.objects.LabelWrapper radON;
public void Initialize() {
IsInitialized = true;
chkON = new anywheresoftware.b4a.objects.LabelWrapper();
radON = new anywheresoftware.b4a.objects.LabelWrapper();
chkOFF = new anywheresoftware.b4a.objects.LabelWrapper();
radOFF = new anywheresoftware.b4a.objects.LabelWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
