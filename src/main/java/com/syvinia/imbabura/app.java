/*
 * Holds the app's shared settings and routes screen requests to the web_api service.
 * _process_globals sets the deploy mode, endpoint roots, UI colours and sizes, and creates the
 * _data map. _initialize then starts the service and sets up jsonutils and config. Each
 * _webapirequestNN queues a call to a named sub on that service. The three deserializers convert
 * JSON maps into dto objects by first loading per-field type hints into the shared
 * jsonutils._fieldmap. The _fieldmap state is overwritten on each deserialize call, so a
 * conversion must run straight after its own hints are set.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class app {
	/**
	 * Private instance whose fields give the static methods access to the other modules
	 * (jsonutils, config, webapi, utils, b4xpages).
	 */
	private static app mostCurrent = new app();
	/**
	 * Chooses which endpoint _urlbase returns. Only "DESA", "TEST" and "PROD" match a case there.
	 */
	public static String _deploy_mode = "";
	public static int _nro_fact_seguridad = 0;
	public static String _url_base_desa = "";
	public static String _url_base_test = "";
	public static String _url_base_prod = "";
	public static String _url_coopernet = "";
	public static String _url_prod_servicios = "";
	public static String _org_name = "";
	public static String _label_name = "";
	public static int _intercom_port_test = 0;
	public static int _logininfo_height = 0;
	public static int _color_button_fore = 0;
	public static int _color_button_back = 0;
	public static int _color_border_button = 0;
	public static int _radius_button = 0;
	public static String _img_button = "";
	public static int _color_fore_lblon = 0;
	public static int _color_back_lblon = 0;
	public static int _color_fore_lbloff = 0;
	public static int _color_back_lbloff = 0;
	public static int _color_actionbar_fore = 0;
	public static int _color_actionbar_back = 0;
	public static int _color_actionicon_back = 0;
	public static int _color_edittxt_fore = 0;
	public static int _color_edittxt_back = 0;
	public static int _color_edittxt_hint = 0;
	public static int _color_editlbl_fore = 0;
	public static int _color_editlbl_back = 0;
	public static int _color_border_edit = 0;
	public static int _radius_edittxt = 0;
	public static int _border_width_edittxt = 0;
	public static int _color_backscreen = 0;
	public static String _img_backscreen = "";
	public static String _img_logo = "";
	public static double _comision_spi = 0.0;
	public static double _costo_td = 0.0;
	/**
	 * Shared map that stays null until _process_globals creates it. _initialize then calls
	 * Initialize on it.
	 */
	public static Map _data = null;
	public static double _pagetop = 0.0;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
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
	 * This is a static code module with no instance to hand out, so any request for its object
	 * fails at once.
	 */
	public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Converts a JSON map into a dtoInfoFechasCorteTarjetasCredito. The FechasCortes and Tarjetas
 * fields are hinted as arrays of their dto types before jsonutils._map2object builds the result.
 */
public static dtoinfofechascortetarjetascredito  _deserializecortestarjetas(BA ba, Map _json) throws Exception{
// _fieldmap is shared by all three deserializers. It is cleared first so that hints from an
// earlier conversion cannot apply to fields of this one.
mostCurrent._jsonutils._fieldmap.Clear();
mostCurrent._jsonutils._fieldmap.Put((Object)("FechasCortes"),(Object)("Array:dtoFechaCorteTarjetaCredito"));
mostCurrent._jsonutils._fieldmap.Put((Object)("Tarjetas"),(Object)("Array:dtoTarjetaDebitoCredito"));
return (dtoinfofechascortetarjetascredito) (jsonutils._map2object(ba,_json,"dtoInfoFechasCorteTarjetasCredito"));
}
/**
 * Builds a dtoFormPagoFacilito. Four fields are hinted as single nested dtos, and ListaValores and
 * Rubros are hinted as arrays.
 */
public static dtoformpagofacilito  _deserializepayformdata(BA ba, Map _json) throws Exception{
mostCurrent._jsonutils._fieldmap.Clear();
mostCurrent._jsonutils._fieldmap.Put((Object)("CuentaDebito"),(Object)("dtoCuentaDeAhorros"));
mostCurrent._jsonutils._fieldmap.Put((Object)("ClienteProductoPago"),(Object)("dtoPersonasProdPago"));
mostCurrent._jsonutils._fieldmap.Put((Object)("ProductoPago"),(Object)("dtoProductoPago"));
mostCurrent._jsonutils._fieldmap.Put((Object)("ProductoFacilito"),(Object)("dtoFacilitoProducto"));
mostCurrent._jsonutils._fieldmap.Put((Object)("ListaValores"),(Object)("Array:dtoFacilitoValor"));
mostCurrent._jsonutils._fieldmap.Put((Object)("Rubros"),(Object)("Array:dtoRubroPagoFacilito"));
return (dtoformpagofacilito) (jsonutils._map2object(ba,_json,"dtoFormPagoFacilito"));
}
/**
 * Builds a dtoInfoSaldosMovimientosTarjetaCredito. Saldos maps to one nested dto and Movimientos
 * to an array of movement dtos.
 */
public static dtoinfosaldosmovimientostarjetacredito  _deserializesaldosmovimtarjetas(BA ba, Map _json) throws Exception{
mostCurrent._jsonutils._fieldmap.Clear();
mostCurrent._jsonutils._fieldmap.Put((Object)("Saldos"),(Object)("dtoSaldosTarjetaCredito"));
mostCurrent._jsonutils._fieldmap.Put((Object)("Movimientos"),(Object)("Array:dtoMovimientoTarjetaCredito"));
return (dtoinfosaldosmovimientostarjetacredito) (jsonutils._map2object(ba,_json,"dtoInfoSaldosMovimientosTarjetaCredito"));
}
/**
 * Queues a call to the service's DisableSessionTimeout sub with no arguments and returns an empty
 * string right away.
 */
public static String  _disablesessiontimeout(BA ba) throws Exception{
anywheresoftware.b4a.BA _pr = null;
// calls into the web_api service go through the process BA when there is one
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(_pr,(Object)(mostCurrent._webapi.getObject()),"DisableSessionTimeout");
return "";
}
/**
 * Reads the SessionTimeout entry from config in decrypted form and passes it as the single
 * argument of the service's EnableSessionTimeout sub.
 */
public static String  _enablesessiontimeout(BA ba) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),"EnableSessionTimeout",(Object)(config._getkeyvaluedecrypted(ba,"SessionTimeout")));
return "";
}
/**
 * Must run after _process_globals, because _data is still null before then and the Initialize call
 * on it would throw.
 */
public static String  _initialize(BA ba) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
// Starts the web_api service first, so that it is running before any request is queued to it.
anywheresoftware.b4a.keywords.Common.StartService(_pr,(Object)(mostCurrent._webapi.getObject()));
mostCurrent._jsonutils._initialize(ba);
mostCurrent._config._initialize(ba);
_data.Initialize();
return "";
}
/**
 * Sets every module global to its starting value. The endpoint used at run time depends only on
 * _deploy_mode, which is set to "PROD" here.
 */
public static String  _process_globals() throws Exception{
_deploy_mode = "PROD";
_nro_fact_seguridad = (int) (1);
_url_base_desa = "http://172.16.13.207:9000/CooperApi/Personas";
_url_base_test = "https://banking.example/CooperAPIQA/Personas";
_url_base_prod = "https://banking.example/CooperAPI/Personas";
_url_coopernet = "https://banking.example/";
_url_prod_servicios = "http://www.lender.example/credi-amigo/";
_org_name = "Example Savings";
_label_name = "EXAMPLE SAVINGS";
_intercom_port_test = (int) (9675);
// DipToCurrent scales density-independent units to pixels for the current screen. The login info
// height, button radius and edit-text radius therefore vary by device.
_logininfo_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
_color_button_fore = anywheresoftware.b4a.keywords.Common.Colors.White;
_color_button_back = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (35),(int) (58),(int) (133));
_color_border_button = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255));
_radius_button = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_img_button = "";
_color_fore_lblon = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (15),(int) (76),(int) (145));
_color_back_lblon = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_color_fore_lbloff = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
_color_back_lbloff = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_color_actionbar_fore = anywheresoftware.b4a.keywords.Common.Colors.White;
_color_actionbar_back = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (35),(int) (58),(int) (133));
_color_actionicon_back = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (22),(int) (49),(int) (127));
_color_edittxt_fore = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (72),(int) (72),(int) (72));
_color_edittxt_back = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (208),(int) (208),(int) (208));
_color_edittxt_hint = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (157),(int) (157),(int) (156));
_color_editlbl_fore = anywheresoftware.b4a.keywords.Common.Colors.White;
_color_editlbl_back = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (35),(int) (58),(int) (133));
_color_border_edit = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (135),(int) (135),(int) (135));
_radius_edittxt = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_border_width_edittxt = (int) (0);
_color_backscreen = anywheresoftware.b4a.keywords.Common.Colors.White;
_img_backscreen = "";
_img_logo = "";
_comision_spi = 0.4;
_costo_td = 5.3;
// A new, uninitialized Map is created here. It only becomes usable after _initialize calls
// Initialize on it.
_data = new anywheresoftware.b4a.objects.collections.Map();
_pagetop = 0;
return "";
}
/**
 * Stops the service before ExitApplication ends the process, so that the service is shut down
 * explicitly rather than killed with it.
 */
public static String  _stopapp(BA ba) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.StopService(_pr,(Object)(mostCurrent._webapi.getObject()));
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Maps _deploy_mode to its endpoint root. For example, with "PROD" switchObjectToInt yields index
 * 2, so the production root is returned.
 */
public static String  _urlbase(BA ba) throws Exception{
switch (BA.switchObjectToInt(_deploy_mode,"DESA","TEST","PROD")) {
case 0: {
return _url_base_desa;
 }
case 1: {
return _url_base_test;
 }
case 2: {
return _url_base_prod;
 }
}
// Reached when _deploy_mode matches none of the three names, for example a lower-case "prod". The
// caller then gets an empty string.
return "";
}
/**
 * Registers _caller with the service so that results come back to it through the "WebApi_Response"
 * event name. A progress dialog is shown only when a message is given.
 */
public static String  _webapiregister(BA ba,Object _caller,String _message) throws Exception{
anywheresoftware.b4a.BA _pr = null;
// The False argument makes the dialog non-cancelable, so the user cannot dismiss it while the
// request is pending.
if (mostCurrent._utils._hasdata(ba,_message)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_message),anywheresoftware.b4a.keywords.Common.False);
 };
_pr = ba.processBA == null ? ba : ba.processBA;
// The keyboard is hidden through the main page before the call is queued.
mostCurrent._b4xpages._mainpage(ba)._hidekeyboard(_caller);
// The caller object and the event name are passed as the two separate arguments of Register.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(_pr,(Object)(mostCurrent._webapi.getObject()),"Register",_caller,(Object)("WebApi_Response"));
return "";
}
/**
 * Calls the named service sub with no arguments. As with every request method here, the call is
 * queued rather than run at once, and an empty string is returned immediately.
 */
public static String  _webapirequest00(BA ba,String _functionname) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname);
return "";
}
/**
 * With one or two parameters, the values are passed as ordinary separate arguments to the sub.
 */
public static String  _webapirequest01(BA ba,String _functionname,String _param1) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(_param1));
return "";
}
/**
 * Uses the three-argument form, so the target sub must declare two string parameters.
 */
public static String  _webapirequest02(BA ba,String _functionname,String _param1,String _param2) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(_param1),(Object)(_param2));
return "";
}
/**
 * From three parameters up, the values are packed into a single String array passed as the sub's
 * only argument. For example, ("A","B","C") arrives as an array of length 3 with "A" at index 0.
 */
public static String  _webapirequest03(BA ba,String _functionname,String _param1,String _param2,String _param3) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(new String[]{_param1,_param2,_param3}));
return "";
}
/**
 * Same packing as _webapirequest03, with four elements in the array.
 */
public static String  _webapirequest04(BA ba,String _functionname,String _param1,String _param2,String _param3,String _param4) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(new String[]{_param1,_param2,_param3,_param4}));
return "";
}
public static String  _webapirequest05(BA ba,String _functionname,String _param1,String _param2,String _param3,String _param4,String _param5) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(new String[]{_param1,_param2,_param3,_param4,_param5}));
return "";
}
public static String  _webapirequest06(BA ba,String _functionname,String _param1,String _param2,String _param3,String _param4,String _param5,String _param6) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(new String[]{_param1,_param2,_param3,_param4,_param5,_param6}));
return "";
}
/**
 * Seven values are packed in parameter order into one array argument.
 */
public static String  _webapirequest07(BA ba,String _functionname,String _param1,String _param2,String _param3,String _param4,String _param5,String _param6,String _param7) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(new String[]{_param1,_param2,_param3,_param4,_param5,_param6,_param7}));
return "";
}
public static String  _webapirequest08(BA ba,String _functionname,String _param1,String _param2,String _param3,String _param4,String _param5,String _param6,String _param7,String _param8) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(new String[]{_param1,_param2,_param3,_param4,_param5,_param6,_param7,_param8}));
return "";
}
public static String  _webapirequest09(BA ba,String _functionname,String _param1,String _param2,String _param3,String _param4,String _param5,String _param6,String _param7,String _param8,String _param9) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(new String[]{_param1,_param2,_param3,_param4,_param5,_param6,_param7,_param8,_param9}));
return "";
}
/**
 * Ten values, passed as one array whose index 0 holds _param1.
 */
public static String  _webapirequest10(BA ba,String _functionname,String _param1,String _param2,String _param3,String _param4,String _param5,String _param6,String _param7,String _param8,String _param9,String _param10) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(new String[]{_param1,_param2,_param3,_param4,_param5,_param6,_param7,_param8,_param9,_param10}));
return "";
}
public static String  _webapirequest11(BA ba,String _functionname,String _param1,String _param2,String _param3,String _param4,String _param5,String _param6,String _param7,String _param8,String _param9,String _param10,String _param11) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(new String[]{_param1,_param2,_param3,_param4,_param5,_param6,_param7,_param8,_param9,_param10,_param11}));
return "";
}
public static String  _webapirequest12(BA ba,String _functionname,String _param1,String _param2,String _param3,String _param4,String _param5,String _param6,String _param7,String _param8,String _param9,String _param10,String _param11,String _param12) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(new String[]{_param1,_param2,_param3,_param4,_param5,_param6,_param7,_param8,_param9,_param10,_param11,_param12}));
return "";
}
public static String  _webapirequest13(BA ba,String _functionname,String _param1,String _param2,String _param3,String _param4,String _param5,String _param6,String _param7,String _param8,String _param9,String _param10,String _param11,String _param12,String _param13) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(new String[]{_param1,_param2,_param3,_param4,_param5,_param6,_param7,_param8,_param9,_param10,_param11,_param12,_param13}));
return "";
}
public static String  _webapirequest14(BA ba,String _functionname,String _param1,String _param2,String _param3,String _param4,String _param5,String _param6,String _param7,String _param8,String _param9,String _param10,String _param11,String _param12,String _param13,String _param14) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(new String[]{_param1,_param2,_param3,_param4,_param5,_param6,_param7,_param8,_param9,_param10,_param11,_param12,_param13,_param14}));
return "";
}
/**
 * The largest fixed form, packing fifteen values. Longer lists go through _webapirequest99.
 */
public static String  _webapirequest15(BA ba,String _functionname,String _param1,String _param2,String _param3,String _param4,String _param5,String _param6,String _param7,String _param8,String _param9,String _param10,String _param11,String _param12,String _param13,String _param14,String _param15) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(new String[]{_param1,_param2,_param3,_param4,_param5,_param6,_param7,_param8,_param9,_param10,_param11,_param12,_param13,_param14,_param15}));
return "";
}
/**
 * Passes a caller-built array unchanged as the single argument. This gives the same shape as the
 * 03–15 forms but with any length, including an empty array.
 */
public static String  _webapirequest99(BA ba,String _functionname,String[] _params) throws Exception{
anywheresoftware.b4a.BA _pr = null;
_pr = ba.processBA == null ? ba : ba.processBA;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_pr,(Object)(mostCurrent._webapi.getObject()),_functionname,(Object)(_params));
return "";
}
}
