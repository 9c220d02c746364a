/*
 * Runs as an Android service that holds one shared webapirequest, _api, and exposes static methods
 * that each stage a single call to the remote web API. A caller first names a callback through
 * _register. A method then fills _api's parameter, query-string and header maps, sets its timeout
 * and retry flag, and fires one invoke call. The outcome later arrives at _webapidone, which posts
 * it to the registered target. Most banking calls attach the decrypted session token as a header.
 * A one-shot timer marks the session closed and shows a timeout page, and _webapidone sets or
 * clears the same flag on every response.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

public class webapi extends  android.app.Service{
	/**
	 * Receives broadcasts aimed at this service and restarts the service with the original intent
	 * nested under the b4a_internal_intent extra, so the start handling can still reach what
	 * triggered it. A null intent starts the service with no such extra.
	 */
	public static class webapi_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (webapi) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, webapi.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
                (context, in, false, BA.class);
        }
        
    }
    /**
     * Single request object shared by every builder method below. They all write into the same
     * parameter, query-string and header maps, so two builders interleaved on it would mix their
     * entries.
     */
    public static webapirequest _api;
    /**
     * Raised by the session timer tick and overwritten by each API response in _webapidone, where
     * it becomes true only for the specific unauthorized 401 reply.
     */
    public static boolean _closeapiactivities;
    /**
     * Name of the callback sub set by _register; _webapidone forwards a response only when this
     * sub exists on _target.
     */
    public static String _eventname = "";
    public static String _osname = "";
    public static String _productos_servicios = "";
    /**
     * One-shot inactivity timer: _enablesessiontimeout rebuilds it, and its tick disables it
     * before acting.
     */
    public static Timer _sessiontimer;
    /**
     * Object whose sub receives responses; replaced on each _register call.
     */
    public static Object _target;
    public static String _url_avatar = "";
    public static String _url_base = "";
    public static String _url_coopernet = "";
    public static B4XViewWrapper.XUI _xui;
    /**
     * Live service instance, set in onCreate and cleared in onDestroy. Every static method that
     * reaches _config, _utils, _crypto, _app, _jsonutils or _b4xpages goes through it, so those
     * methods need the service to be running.
     */
    static webapi mostCurrent;
	/**
	 * Process-wide B4A context, built only by the first onCreate in the process; later creations
	 * reuse it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Class token handed to B4A helpers as the event owner, for example to _api._initialize in
     * _service_create.
     */
    public static Class<?> getObject() {
		return webapi.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // First creation in the process: build the B4A context, run the main module's
        // process-global setup through reflection, and index this class's subs so events can be
        // raised by name. A failing reflective call is rethrown unchecked, which aborts creation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.syvinia.imbabura", "com.syvinia.imbabura.webapi");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        // A new ServiceHelper is made on every onCreate, even when the process context already
        // exists.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.syvinia.imbabura.webapi", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper allows it, service_create is raised right here. Otherwise
        // onStartCommand raises it later from its deferred runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (webapi) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	@SuppressWarnings("deprecation")
    public void onStart(android.content.Intent intent, int startId) {
        // Legacy entry point routed through onStartCommand with zero flags and start id, so both
        // entry points share one handling path.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the starter helper accepts the start, it receives the runnable that calls
    	// handleStart. When it declines, the create event and the start are deferred together into
    	// a runnable registered with addWaitForLayout, which unregisters itself after handling the
    	// start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (webapi) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after its process is killed
		// unless new start intents arrive.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (webapi) Start **");
    	// Chooses the form of service_start by the handler's own signature. With parameters, the
    	// handler receives the start intent wrapped by the helper; without them it is raised bare.
    	// If no such sub is indexed, nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (webapi) Destroy **");
		// The destroy event runs before the service references are cleared, so its handler can
		// still reach them. Afterwards mostCurrent is null, and static methods that use it will
		// throw.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

/**
 * Module references that the static methods reach as mostCurrent fields.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public app _app = null;
public config _config = null;
public crypto _crypto = null;
public jsonutils _jsonutils = null;
public utils _utils = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Sends the entered pattern with the stored user name and device id in an envelope built from
 * authenticatebydotmatrix.json, with no token header. AppVersionId joins _osname and the version
 * name with a colon; for example, ANDROID and 2.1 give ANDROID:2.1. Before _service_create sets
 * _osname, the value starts with the bare colon. The server's answer reaches _webapidone, not the
 * empty string returned here.
 */
public static String  _authenticatebydotmatrix(String _dotmatrix) throws Exception{
webapi._api._parameters.Put((Object)("DotMatrix"),(Object)(_dotmatrix));
_api._parameters.Put((Object)("UserName"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:userName")));
_api._parameters.Put((Object)("DeviceId"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:deviceId")));
_api._parameters.Put((Object)("AppVersionId"),(Object)(_osname+":"+mostCurrent._utils._applicationversionname(processBA)));
// Each builder except _disconnect sets _maxtimeout and _allowretry right before its invoke call.
_api._maxtimeout = (long) (19000);
_api._allowretry = Common.True;
_api._invokepostenvelopejson("Login/AuthenticateByDotMatrix","authenticatebydotmatrix.json");
return "";
}
/**
 * Same login envelope as the pattern variant, but the secret is the value already stored under
 * OnBoard:fingerPrint, so the method takes no argument.
 */
public static String  _authenticatebyfingerprint() throws Exception{
_api._parameters.Put((Object)("FingerPrint"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:fingerPrint")));
_api._parameters.Put((Object)("UserName"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:userName")));
_api._parameters.Put((Object)("DeviceId"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:deviceId")));
_api._parameters.Put((Object)("AppVersionId"),(Object)(_osname+":"+mostCurrent._utils._applicationversionname(processBA)));
_api._maxtimeout = (long) (19000);
_api._allowretry = Common.True;
_api._invokepostenvelopejson("Login/AuthenticateByFingerPrint","authenticatebyfingerprint.json");
return "";
}
/**
 * Sends the typed user name and password as given; only the device id is read from storage.
 */
public static String  _authenticatebyusername(String _username,String _password) throws Exception{
webapi._api._parameters.Put((Object)("Password"),(Object)(_password));
_api._parameters.Put((Object)("UserName"),(Object)(_username));
_api._parameters.Put((Object)("DeviceId"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:deviceId")));
_api._parameters.Put((Object)("AppVersionId"),(Object)(_osname+":"+mostCurrent._utils._applicationversionname(processBA)));
_api._maxtimeout = (long) (19000);
_api._allowretry = Common.True;
_api._invokepostenvelopejson("Login/AuthenticateByUsername","authenticatebyusername.json");
return "";
}
/**
 * Reads the stored value and decrypts it on every call. The builders below call it twice, once for
 * the _hasdata check and once for the header value.
 */
public static String  _authorizationjwt() throws Exception{
// session token, stored encrypted
return mostCurrent._crypto._decrypt(processBA,mostCurrent._config._getkeyvalue(processBA,"AuthorizationJWT"));
}
/**
 * Requests the stored user's avatar resized to 200 by 200 dip. DipToCurrent scales by screen
 * density, so on a density-2 screen the request is for 400 by 400 pixels.
 */
public static String  _avatarimg() throws Exception{
_api._maxtimeout = (long) (11300);
_api._allowretry = Common.True;
_api._querystring.Put((Object)("u"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:userName")));
_api._invokegetimgresized(_url_avatar,Common.DipToCurrent((int) (200)),Common.DipToCurrent((int) (200)));
return "";
}
/**
 * Fetches an image from a full URL as given, with no query string or token header added here.
 */
public static String  _avatarimgdescarga(String _url) throws Exception{
_api._maxtimeout = (long) (10000);
_api._allowretry = Common.True;
_api._invokegetimg(_url);
return "";
}
/**
 * Lists avatars under the Login path without a token header.
 */
public static String  _avatars() throws Exception{
_api._maxtimeout = (long) (8000);
_api._allowretry = Common.True;
_api._invokeget("Login/Avatars");
return "";
}
/**
 * Token header pattern used by most banking calls: the header is attached only when _hasdata
 * accepts the decrypted token, and otherwise the call goes out without it. The search text is
 * URL-encoded as UTF-8, so characters such as & become %26 and cannot split into extra parameters.
 */
public static String  _bancosspi(String _buscar) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("Buscar"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_buscar,"UTF8")));
_api._maxtimeout = (long) (12000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/BancosSPI");
return "";
}
/**
 * Posts an empty body; the reason id travels in the query string, and retry is off.
 */
public static String  _bloquearcooperweb(String _id_motivo) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("id_motivo"),(Object)(_id_motivo));
_api._maxtimeout = (long) (25000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/BloquearCooperWeb","");
return "";
}
public static String  _bloqueartarjetas(String _id_tarjeta) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("id_tarjeta"),(Object)(_id_tarjeta));
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/BloquearTarjetas","");
return "";
}
/**
 * Expects three entries: reason id, card id and a block flag. The flag is turned into text and
 * passed through _strvalue; the first two go in as given. Fewer than three entries throw
 * ArrayIndexOutOfBoundsException.
 */
public static String  _bloqueartarjetasdebito(Object[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("id_motivo"),_data[(int) (0)]);
_api._querystring.Put((Object)("id_tarjeta"),_data[(int) (1)]);
_api._querystring.Put((Object)("bloquear"),(Object)(mostCurrent._utils._strvalue(processBA,BA.ObjectToString(_data[(int) (2)]))));
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/BloquearTarjetasDebito","");
return "";
}
/**
 * The type is appended to the path unencoded, so it has to be text that is valid in a URL path.
 */
public static String  _bloqueomotivos(String _type) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/BloqueoMotivos/"+_type);
return "";
}
/**
 * Reads with retry off and a timeout of 25000, longer than most reads in this class.
 */
public static String  _boletoscliente() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (25000);
_api._allowretry = Common.False;
_api._invokeget("CooperNET/BoletosCliente");
return "";
}
public static String  _categoriasproductospago() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (13000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/CategoriasProductosPago");
return "";
}
/**
 * The new pattern goes in the query string. The envelope, built from registermobiledevice.json,
 * carries the stored device data, including the pattern currently saved under OnBoard:dotMatrix.
 */
public static String  _changedotmatrix(String _newdotmatrix) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("newDotMatrix"),(Object)(_newdotmatrix));
_api._parameters.Put((Object)("DeviceId"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:deviceId")));
_api._parameters.Put((Object)("DeviceDescription"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:deviceDesc")));
_api._parameters.Put((Object)("UserName"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:userName")));
_api._parameters.Put((Object)("FingerPrint"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:fingerPrint")));
_api._parameters.Put((Object)("DotMatrix"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:dotMatrix")));
_api._parameters.Put((Object)("FaceId"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:faceId")));
_api._maxtimeout = (long) (16000);
_api._allowretry = Common.False;
_api._invokepostenvelopejson("Login/ChangeDotMatrix","registermobiledevice.json");
return "";
}
/**
 * Both passwords are URL-encoded into the query string next to the stored user name; no token
 * header is attached.
 */
public static String  _changepassword(String _oldpassword,String _newpassword) throws Exception{
_api._querystring.Put((Object)("userName"),(Object)(mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:userName")));
_api._querystring.Put((Object)("oldPassword"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_oldpassword,"UTF8")));
_api._querystring.Put((Object)("newPassword"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_newpassword,"UTF8")));
_api._maxtimeout = (long) (16000);
_api._allowretry = Common.False;
_api._invokepoststring("Login/ChangePassword","");
return "";
}
public static String  _clientedatos() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/ClienteDatos");
return "";
}
public static String  _clientefechascortetarjetascredito() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/ClienteFechasCorteTarjetasCredito");
return "";
}
/**
 * Posts card and cut-off ids in the query string with an empty body; the sibling call below
 * differs only in its path.
 */
public static String  _clientesaldosmovimientostarjetascredito(String _id_fecha_corte,String _nro_tarjeta) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("id_fecha_corte"),(Object)(_id_fecha_corte));
_api._querystring.Put((Object)("nro_tarjeta"),(Object)(_nro_tarjeta));
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokepoststring("CooperNET/ClienteSaldosMovimientosTarjetasCredito","");
return "";
}
public static String  _clientesaldostarjetascredito(String _id_fecha_corte,String _nro_tarjeta) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("id_fecha_corte"),(Object)(_id_fecha_corte));
_api._querystring.Put((Object)("nro_tarjeta"),(Object)(_nro_tarjeta));
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokepoststring("CooperNET/ClienteSaldosTarjetasCredito","");
return "";
}
/**
 * The card id is placed in the path unencoded.
 */
public static String  _clientetarjetacreditodatos(String _id_tarjeta) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/ClienteTarjetaCreditoDatos/"+_id_tarjeta);
return "";
}
public static String  _clientetarjetascredito() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/ClienteTarjetasCredito");
return "";
}
/**
 * Looks up cards for the given identification number, passed raw in the query string.
 */
public static String  _clientetarjetascreditootros(String _nro_identificacion) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("nro_identificacion"),(Object)(_nro_identificacion));
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/ClienteTarjetasCreditoOtros");
return "";
}
public static String  _clientetarjetasdebito() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/ClienteTarjetasDebito");
return "";
}
/**
 * Expects eight entries at indexes 0 to 7, for the UserName, Password, Cedula, CodigoDactilar,
 * Email, Telefono, FingerPrint and DotMatrix keys. Each is encrypted before it enters the
 * envelope. The device id is also encrypted, and so is a description joined from manufacturer,
 * model and product with spaces. FaceId is sent empty. Retry is off, with a timeout of 35000.
 */
public static String  _createuserandregisterdevice(String[] _newuserdata) throws Exception{
_api._parameters.Put((Object)("DeviceId"),(Object)(mostCurrent._crypto._encrypt(processBA,mostCurrent._utils._deviceid(processBA))));
_api._parameters.Put((Object)("AppVersionId"),(Object)(_osname+":"+mostCurrent._utils._applicationversionname(processBA)));
_api._parameters.Put((Object)("UserName"),(Object)(mostCurrent._crypto._encrypt(processBA,_newuserdata[(int) (0)])));
_api._parameters.Put((Object)("Password"),(Object)(mostCurrent._crypto._encrypt(processBA,_newuserdata[(int) (1)])));
_api._parameters.Put((Object)("Cedula"),(Object)(mostCurrent._crypto._encrypt(processBA,_newuserdata[(int) (2)])));
_api._parameters.Put((Object)("CodigoDactilar"),(Object)(mostCurrent._crypto._encrypt(processBA,_newuserdata[(int) (3)])));
_api._parameters.Put((Object)("Email"),(Object)(mostCurrent._crypto._encrypt(processBA,_newuserdata[(int) (4)])));
_api._parameters.Put((Object)("Telefono"),(Object)(mostCurrent._crypto._encrypt(processBA,_newuserdata[(int) (5)])));
_api._parameters.Put((Object)("DeviceDescription"),(Object)(mostCurrent._crypto._encrypt(processBA,mostCurrent._utils._devicemanufacturer(processBA)+" "+mostCurrent._utils._devicemodel(processBA)+" "+mostCurrent._utils._deviceproduct(processBA))));
_api._parameters.Put((Object)("FingerPrint"),(Object)(mostCurrent._crypto._encrypt(processBA,_newuserdata[(int) (6)])));
_api._parameters.Put((Object)("DotMatrix"),(Object)(mostCurrent._crypto._encrypt(processBA,_newuserdata[(int) (7)])));
_api._parameters.Put((Object)("FaceId"),(Object)(""));
_api._maxtimeout = (long) (35000);
_api._allowretry = Common.False;
_api._invokepostenvelopejson("Login/CreateUserAndRegisterDevice","newuserdata.json");
return "";
}
/**
 * The account id is appended to the path unencoded.
 */
public static String  _cuentaahorros(String _id_cta_ahorro) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/CuentaAhorros/"+_id_cta_ahorro);
return "";
}
/**
 * The filter holds account number, start date and end date at indexes 0 to 2, all passed raw;
 * their format is not checked here.
 */
public static String  _cuentaahorrosmovimientos(String[] _filter) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("Nro_Cuenta"),(Object)(_filter[(int) (0)]));
_api._querystring.Put((Object)("Fecha_Ini"),(Object)(_filter[(int) (1)]));
_api._querystring.Put((Object)("Fecha_Fin"),(Object)(_filter[(int) (2)]));
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/CuentaAhorrosMovimientos");
return "";
}
public static String  _cuentasahorros() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/CuentasAhorros");
return "";
}
public static String  _cuentasahorrosliquidas() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/CuentasAhorrosLiquidas");
return "";
}
public static String  _cuentasahorrosspi() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/CuentasAhorrosSPI");
return "";
}
public static String  _cuentasahorrostotal() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/CuentasAhorrosTotal");
return "";
}
/**
 * Same header-then-GET shape as the other account summaries, with retry on.
 */
public static String  _cuentascartera() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/CuentasCartera");
return "";
}
public static String  _cuentascarteratotal() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/CuentasCarteraTotal");
return "";
}
public static String  _cuentasinversiones() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/CuentasInversiones");
return "";
}
public static String  _cuentasinversionestotal() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/CuentasInversionesTotal");
return "";
}
/**
 * Both ids go into the query string unencoded.
 */
public static String  _datosformulariopagofacilito(String _id_persona_prod_pago,String _nro_cuenta_debito) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("id_persona_prod_pago"),(Object)(_id_persona_prod_pago));
_api._querystring.Put((Object)("nro_cuenta_debito"),(Object)(_nro_cuenta_debito));
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/DatosFormularioPagoFacilito");
return "";
}
/**
 * Does nothing until _enablesessiontimeout has initialized the timer at least once.
 */
public static String  _disablesessiontimeout() throws Exception{
if (_sessiontimer.IsInitialized()==Common.True) { 
_sessiontimer.setEnabled(Common.False);
 };
return "";
}
/**
 * Sends the logout GET without a token header, and without setting timeout or retry in this
 * method.
 */
public static String  _disconnect() throws Exception{
_api._invokeget("Login/Disconnect");
return "";
}
/**
 * Starts the download coroutine, which runs until it waits for the job, and returns a wrapper the
 * caller can Wait For to receive the bitmap. The parent passed in is null, so the coroutine uses
 * only static state.
 */
public static Common.ResumableSubWrapper  _downloadimage(String _url) throws Exception{
ResumableSub_DownloadImage rsub = new ResumableSub_DownloadImage(null,_url);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Downloads an image; the result stays an empty bitmap wrapper when the job fails.
public static class ResumableSub_DownloadImage extends BA.ResumableSub {
public ResumableSub_DownloadImage(webapi parent,String _url) {
this.parent = parent;
this._url = _url;
}
webapi parent;
String _url;
httpjob _j = null;
B4XViewWrapper.B4XBitmapWrapper _x = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State machine: 0 starts the job and suspends. 5 takes the finished job and prepares an empty
    // bitmap. 1 branches on success. 3 converts the bitmap. 4 releases the job and returns. -1
    // returns null.
    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_j = new httpjob();
// Initialized with an empty event name and this class as target; completion is picked up by the
// WaitFor on jobdone, with this job as the sender.
_j._initialize(processBA,"",webapi.getObject());
_j._download(_url);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
// The finished job is read back from the event arguments delivered on resume.
_j = (httpjob) result[0];
_x = new B4XViewWrapper.B4XBitmapWrapper();
break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_x = (B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_j._getbitmap().getObject()));
break;

case 4:
this.state = -1;
// Both the success and failure paths pass through state 4, so the job is released either way
// before the bitmap wrapper is returned.
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_x);return;
}
        }
    }
}
/**
 * Stops any running timer, then rebuilds it with the event prefix SessionTimer so its ticks land
 * in _sessiontimer_tick. The value is parsed as a number and multiplied by 1000: 120 gives 120000
 * ms, 1.5 gives 1500 ms, and an empty value yields 300000 ms. Non-numeric text makes parseDouble
 * throw NumberFormatException.
 */
public static String  _enablesessiontimeout(String _value) throws Exception{
if (_sessiontimer.IsInitialized()==Common.True) { 
_sessiontimer.setEnabled(Common.False);
 };
// value in seconds, 300 when empty
_sessiontimer.Initialize(processBA,"SessionTimer",(long) (Double.parseDouble(mostCurrent._utils._strdefault(processBA,_value,BA.NumberToString(300)))*1000));
_sessiontimer.setEnabled(Common.True);
return "";
}
/**
 * Expects six entries: the product id at 0, passed raw, and five free-text parameters at 1 to 5,
 * each URL-encoded. Missing slots throw instead of defaulting.
 */
public static String  _facilitoconsulta1(String[] _descripcionconsulta) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("id_producto_pago"),(Object)(_descripcionconsulta[(int) (0)]));
_api._querystring.Put((Object)("param1"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_descripcionconsulta[(int) (1)],"UTF8")));
_api._querystring.Put((Object)("param2"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_descripcionconsulta[(int) (2)],"UTF8")));
_api._querystring.Put((Object)("param3"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_descripcionconsulta[(int) (3)],"UTF8")));
_api._querystring.Put((Object)("param4"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_descripcionconsulta[(int) (4)],"UTF8")));
_api._querystring.Put((Object)("param5"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_descripcionconsulta[(int) (5)],"UTF8")));
_api._maxtimeout = (long) (35000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/FacilitoConsulta1");
return "";
}
/**
 * Like the first query, but with the assignment id and debit account first, so the five parameters
 * sit at indexes 2 to 6 and seven entries are needed.
 */
public static String  _facilitoconsulta2(String[] _descripcionconsulta) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("id_persona_prod_pago"),(Object)(_descripcionconsulta[(int) (0)]));
_api._querystring.Put((Object)("nro_cuenta_debito"),(Object)(_descripcionconsulta[(int) (1)]));
_api._querystring.Put((Object)("param1"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_descripcionconsulta[(int) (2)],"UTF8")));
_api._querystring.Put((Object)("param2"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_descripcionconsulta[(int) (3)],"UTF8")));
_api._querystring.Put((Object)("param3"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_descripcionconsulta[(int) (4)],"UTF8")));
_api._querystring.Put((Object)("param4"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_descripcionconsulta[(int) (5)],"UTF8")));
_api._querystring.Put((Object)("param5"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_descripcionconsulta[(int) (6)],"UTF8")));
_api._maxtimeout = (long) (25000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/FacilitoConsulta2");
return "";
}
/**
 * Slot layout: 0 amount and 1 commission, passed raw; 2 to 6 text parameters, URL-encoded; 7 a raw
 * map that becomes the JSON body; 8 a payment form object that supplies the debit account number.
 * Wrong types at 7 or 8 throw ClassCastException. Retry is off, and the 130000 timeout is the
 * longest in this class, shared only with the recharge variant.
 */
public static String  _facilitopago(Object[] _parametrosconsulta) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
String _jsonpayload = "";
anywheresoftware.b4a.objects.collections.Map _dctformpago = new anywheresoftware.b4a.objects.collections.Map();
// Wraps the raw map from slot 7 so _map2json can serialize it into the request body.
_dctformpago = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_parametrosconsulta[(int) (7)]));
dtoformpagofacilito _dtopago = (dtoformpagofacilito)(_parametrosconsulta[(int) (8)]);
_jsonpayload = mostCurrent._jsonutils._map2json(processBA,_dctformpago);
_api._querystring.Put((Object)("nro_cuenta_debito"),(Object)(_dtopago._cuentadebito._nro_cuenta));
_api._querystring.Put((Object)("pago_valor"),_parametrosconsulta[(int) (0)]);
_api._querystring.Put((Object)("pago_comision"),_parametrosconsulta[(int) (1)]);
_api._querystring.Put((Object)("param1"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(BA.ObjectToString(_parametrosconsulta[(int) (2)]),"UTF8")));
_api._querystring.Put((Object)("param2"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(BA.ObjectToString(_parametrosconsulta[(int) (3)]),"UTF8")));
_api._querystring.Put((Object)("param3"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(BA.ObjectToString(_parametrosconsulta[(int) (4)]),"UTF8")));
_api._querystring.Put((Object)("param4"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(BA.ObjectToString(_parametrosconsulta[(int) (5)]),"UTF8")));
_api._querystring.Put((Object)("param5"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(BA.ObjectToString(_parametrosconsulta[(int) (6)]),"UTF8")));
_api._maxtimeout = (long) (130000);
_api._allowretry = Common.False;
_api._invokepostjson("CooperNET/FacilitoPago",_jsonpayload);
return "";
}
/**
 * Same slot layout, timeout and retry setting as _facilitopago; only the endpoint path differs.
 */
public static String  _facilitopagorecarga(Object[] _parametrosconsulta) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
String _jsonpayload = "";
anywheresoftware.b4a.objects.collections.Map _dctformpago = new anywheresoftware.b4a.objects.collections.Map();
_dctformpago = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_parametrosconsulta[(int) (7)]));
dtoformpagofacilito _dtopago = (dtoformpagofacilito)(_parametrosconsulta[(int) (8)]);
_jsonpayload = mostCurrent._jsonutils._map2json(processBA,_dctformpago);
_api._querystring.Put((Object)("nro_cuenta_debito"),(Object)(_dtopago._cuentadebito._nro_cuenta));
_api._querystring.Put((Object)("pago_valor"),_parametrosconsulta[(int) (0)]);
_api._querystring.Put((Object)("pago_comision"),_parametrosconsulta[(int) (1)]);
_api._querystring.Put((Object)("param1"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(BA.ObjectToString(_parametrosconsulta[(int) (2)]),"UTF8")));
_api._querystring.Put((Object)("param2"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(BA.ObjectToString(_parametrosconsulta[(int) (3)]),"UTF8")));
_api._querystring.Put((Object)("param3"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(BA.ObjectToString(_parametrosconsulta[(int) (4)]),"UTF8")));
_api._querystring.Put((Object)("param4"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(BA.ObjectToString(_parametrosconsulta[(int) (5)]),"UTF8")));
_api._querystring.Put((Object)("param5"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(BA.ObjectToString(_parametrosconsulta[(int) (6)]),"UTF8")));
_api._maxtimeout = (long) (130000);
_api._allowretry = Common.False;
_api._invokepostjson("CooperNET/FacilitoPagoRecarga",_jsonpayload);
return "";
}
/**
 * The stored device id is decrypted by _getkeyvaluedecrypted and appended to the path unencoded;
 * no token header is sent.
 */
public static String  _generatepassword() throws Exception{
String _deviceid = mostCurrent._config._getkeyvaluedecrypted(processBA,"OnBoard:deviceId");
_api._maxtimeout = (long) (16000);
_api._allowretry = Common.False;
_api._invokepoststring("Login/GeneratePassword/"+_deviceid,"");
return "";
}
/**
 * Expects card number, statement id, debit account and amount at indexes 0 to 3, all passed raw.
 */
public static String  _pagartarjetacredito(Object[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("nro_tarjeta"),_data[(int) (0)]);
_api._querystring.Put((Object)("id_estado_cuenta"),_data[(int) (1)]);
_api._querystring.Put((Object)("nro_cuenta_db"),_data[(int) (2)]);
_api._querystring.Put((Object)("valor"),_data[(int) (3)]);
_api._maxtimeout = (long) (25000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/PagarTarjetaCredito","");
return "";
}
/**
 * Eight entries: bank, description, holder and email at 0 to 3 and the reason at 7 are
 * URL-encoded; withdrawal account, deposit account and amount at 4 to 6 go raw.
 */
public static String  _pagotarjetacreditospi(String[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("Banco_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (0)],"UTF8")));
_api._querystring.Put((Object)("Descr_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (1)],"UTF8")));
_api._querystring.Put((Object)("Titular_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (2)],"UTF8")));
_api._querystring.Put((Object)("Email_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (3)],"UTF8")));
_api._querystring.Put((Object)("Cta_Retiro"),(Object)(_data[(int) (4)]));
_api._querystring.Put((Object)("Cta_Deposito"),(Object)(_data[(int) (5)]));
_api._querystring.Put((Object)("Valor"),(Object)(_data[(int) (6)]));
_api._querystring.Put((Object)("Motivo"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (7)],"UTF8")));
_api._maxtimeout = (long) (35000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/PagoTarjetaCreditoSPI","");
return "";
}
/**
 * Twelve entries: the ids at 0 and 1 and the active flag at 11 go raw, and each text field from 2
 * to 10 is URL-encoded.
 */
public static String  _personaasignarproductopago(String[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("id_persona_prod_pago"),(Object)(_data[(int) (0)]));
_api._querystring.Put((Object)("id_producto_pago"),(Object)(_data[(int) (1)]));
_api._querystring.Put((Object)("producto"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (2)],"UTF8")));
_api._querystring.Put((Object)("parametro1"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (3)],"UTF8")));
_api._querystring.Put((Object)("parametro2"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (4)],"UTF8")));
_api._querystring.Put((Object)("parametro3"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (5)],"UTF8")));
_api._querystring.Put((Object)("parametro4"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (6)],"UTF8")));
_api._querystring.Put((Object)("parametro5"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (7)],"UTF8")));
_api._querystring.Put((Object)("descripcion"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (8)],"UTF8")));
_api._querystring.Put((Object)("titular"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (9)],"UTF8")));
_api._querystring.Put((Object)("email"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (10)],"UTF8")));
_api._querystring.Put((Object)("vigente"),(Object)(_data[(int) (11)]));
_api._maxtimeout = (long) (24000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/PersonaAsignarProductoPago","");
return "";
}
/**
 * The id passes through _strvalue before it is appended to the path.
 */
public static String  _personaproductospago(String _id_prod_pago) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (20000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/PersonaProductosPago/"+mostCurrent._utils._strvalue(processBA,_id_prod_pago));
return "";
}
public static String  _posicionconsolidada() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/PosicionConsolidada");
return "";
}
/**
 * Resets every static to its starting value. _api becomes a new webapirequest that stays
 * uninitialized until _service_create runs, and the session timer becomes a fresh, uninitialized
 * Timer.
 */
public static String  _process_globals() throws Exception{
_url_base = "";
_url_coopernet = "";
_url_avatar = "";
_productos_servicios = "";
_closeapiactivities = false;
_sessiontimer = new anywheresoftware.b4a.objects.Timer();
_api = new webapirequest();
_target = new Object();
_eventname = "";
_osname = "";
_xui = new B4XViewWrapper.XUI();
return "";
}
public static String  _productopago(String _id_producto_pago) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (13000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/ProductoPago/"+_id_producto_pago);
return "";
}
public static String  _productopagofacilito(String _id_producto_pago) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/ProductoPagoFacilito/"+_id_producto_pago);
return "";
}
public static String  _productospago(String _categoria,String _buscar) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("Categoria"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_categoria,"UTF8")));
_api._querystring.Put((Object)("Buscar"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_buscar,"UTF8")));
_api._maxtimeout = (long) (13000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/ProductosPago");
return "";
}
/**
 * Calls the full products URL copied from the app module in _service_create, not a path under the
 * base URL.
 */
public static String  _productosservicios() throws Exception{
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokegeturl(_productos_servicios);
return "";
}
/**
 * Keeps a single listener: a later call replaces the earlier target and sub name, so responses go
 * to whoever registered last.
 */
public static String  _register(Object _targetsub,String _notify) throws Exception{
_target = _targetsub;
_eventname = _notify;
return "";
}
/**
 * Six entries are placed in the envelope as given, with no encryption here: device id,
 * description, user name, fingerprint, pattern and face id.
 */
public static String  _registermobiledevice(String[] _data) throws Exception{
_api._parameters.Put((Object)("DeviceId"),(Object)(_data[(int) (0)]));
_api._parameters.Put((Object)("DeviceDescription"),(Object)(_data[(int) (1)]));
_api._parameters.Put((Object)("UserName"),(Object)(_data[(int) (2)]));
_api._parameters.Put((Object)("FingerPrint"),(Object)(_data[(int) (3)]));
_api._parameters.Put((Object)("DotMatrix"),(Object)(_data[(int) (4)]));
_api._parameters.Put((Object)("FaceId"),(Object)(_data[(int) (5)]));
_api._maxtimeout = (long) (26000);
_api._allowretry = Common.True;
_api._invokepostenvelopejson("Login/RegisterMobileDevice","registermobiledevice.json");
return "";
}
/**
 * Five entries, card, start date, end date, country code and reason, all passed raw.
 */
public static String  _registrarconsumosexterior(Object[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("nro_tarjeta"),_data[(int) (0)]);
_api._querystring.Put((Object)("fecha_desde"),_data[(int) (1)]);
_api._querystring.Put((Object)("fecha_hasta"),_data[(int) (2)]);
_api._querystring.Put((Object)("iso_pais"),_data[(int) (3)]);
_api._querystring.Put((Object)("motivo"),_data[(int) (4)]);
_api._maxtimeout = (long) (25000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/RegistrarConsumosExterior","");
return "";
}
/**
 * Reads the endpoints from the app module and derives the avatar URL by appending /img/Avatar.ashx
 * to the URL stored just above it. It then initializes _api with the base URL, this class as
 * owner, and WebApiDone as the event name that _webapidone handles. It has to run after
 * _process_globals, which would replace the initialized _api.
 */
public static String  _service_create() throws Exception{
_url_base = mostCurrent._app._urlbase(processBA);
_url_coopernet = mostCurrent._app._url_coopernet;
_url_avatar = _url_coopernet+"/img/Avatar.ashx";
_productos_servicios = mostCurrent._app._url_prod_servicios;
_api._initialize(processBA,_url_base,getObject(),"WebApiDone");
_osname = "ANDROID";
// AutomaticForegroundMode is changed only on API level 28 and above; older versions keep the
// helper's default.
if (Phone.getSdkVersion()>=28) { 
mostCurrent._service.AutomaticForegroundMode = 3;
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Disables itself first, so one timeout produces one tick, and raises the close flag before the
 * timeout page appears.
 */
public static String  _sessiontimer_tick() throws Exception{
_sessiontimer.setEnabled(Common.False);
_closeapiactivities = Common.True;
// the timeout page is created and added on first use
b4xmainpage _mainpage = mostCurrent._b4xpages._mainpage(processBA);
if (!_mainpage._pagesessiontimeout.IsInitialized()) { 
_mainpage._pagesessiontimeout._initialize(processBA);
_mainpage._add(_mainpage._pagesessiontimeout);
 };
// Looks the main page up again after the timeout page may have been added, then shows it.
mostCurrent._b4xpages._mainpage(processBA)._pagesessiontimeout._show(Common.True,Common.False);
return "";
}
/**
 * Six entries, card number, credit account, amount, term, card code and expiry, all placed raw in
 * the query string.
 */
public static String  _solicitaravancetarjeta(Object[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("nro_tarjeta"),_data[(int) (0)]);
_api._querystring.Put((Object)("nro_cuenta_cr"),_data[(int) (1)]);
_api._querystring.Put((Object)("valor"),_data[(int) (2)]);
_api._querystring.Put((Object)("plazo"),_data[(int) (3)]);
_api._querystring.Put((Object)("cvc"),_data[(int) (4)]);
_api._querystring.Put((Object)("vence"),_data[(int) (5)]);
_api._maxtimeout = (long) (25000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/SolicitarAvanceTarjeta","");
return "";
}
/**
 * Reads the stored device id through _getkeyvalue, while _unlockuser decrypts the same key before
 * use; no token header is sent.
 */
public static String  _solicitardesbloquearusuario() throws Exception{
_api._querystring.Put((Object)("DeviceId"),(Object)(mostCurrent._config._getkeyvalue(processBA,"OnBoard:deviceId")));
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokepoststring("Login/SolicitarDesbloquearUsuario","");
return "";
}
/**
 * Requests a one-time code for the given reason id, with retry off.
 */
public static String  _solicitarotp(String _id_motivo) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("id_motivo"),(Object)(_id_motivo));
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/SolicitarOTP","");
return "";
}
/**
 * Five entries, service id, debit account, reference, start date and end date, all raw.
 */
public static String  _solicitudcertificado(Object[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("id_servicio"),_data[(int) (0)]);
_api._querystring.Put((Object)("cuenta_debito"),_data[(int) (1)]);
_api._querystring.Put((Object)("referencia"),_data[(int) (2)]);
_api._querystring.Put((Object)("fechaInicio"),_data[(int) (3)]);
_api._querystring.Put((Object)("fechaFin"),_data[(int) (4)]);
_api._maxtimeout = (long) (25000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/SolicitudCertificado","");
return "";
}
public static String  _solicitudcertificadodatos(String _id_sol) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/SolicitudCertificadoDatos/"+_id_sol);
return "";
}
/**
 * Debit account, term and amount at indexes 0 to 2, passed raw.
 */
public static String  _solicitudretencion(Object[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("cuenta_debito"),_data[(int) (0)]);
_api._querystring.Put((Object)("plazo"),_data[(int) (1)]);
_api._querystring.Put((Object)("monto"),_data[(int) (2)]);
_api._maxtimeout = (long) (25000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/SolicitudRetencion","");
return "";
}
/**
 * Takes six separate strings passed raw and adds fixed tasa and gracia values of 0. The channel
 * text is URL-encoded, so its space is escaped, while the Raw variant below sends BANCA_MOVIL
 * unencoded.
 */
public static String  _tarjetacreditodiferir(String _monto,String _cuenta,String _tarjeta,String _plazo,String _cuota,String _xml) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("monto"),(Object)(_monto));
_api._querystring.Put((Object)("cuenta"),(Object)(_cuenta));
_api._querystring.Put((Object)("tarjeta"),(Object)(_tarjeta));
_api._querystring.Put((Object)("plazo"),(Object)(_plazo));
_api._querystring.Put((Object)("cuota"),(Object)(_cuota));
_api._querystring.Put((Object)("xml"),(Object)(_xml));
_api._querystring.Put((Object)("tasa"),(Object)("0"));
_api._querystring.Put((Object)("gracia"),(Object)("0"));
_api._querystring.Put((Object)("canal"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl("BANCA MOVIL","UTF8")));
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokepoststring("CooperNET/TarjetaCreditoInsertarDiferir","");
return "";
}
/**
 * Six entries from the array; the one at index 5 goes under the key trans.
 */
public static String  _tarjetacreditodiferirconsumo(Object[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("monto"),_data[(int) (0)]);
_api._querystring.Put((Object)("cuenta"),_data[(int) (1)]);
_api._querystring.Put((Object)("tarjeta"),_data[(int) (2)]);
_api._querystring.Put((Object)("plazo"),_data[(int) (3)]);
_api._querystring.Put((Object)("cuota"),_data[(int) (4)]);
_api._querystring.Put((Object)("trans"),_data[(int) (5)]);
_api._querystring.Put((Object)("tasa"),(Object)("0"));
_api._querystring.Put((Object)("gracia"),(Object)("0"));
_api._querystring.Put((Object)("canal"),(Object)("BANCA_MOVIL"));
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokepoststring("CooperNET/TarjetaCreditoInsertarDiferirRaw","");
return "";
}
/**
 * The reference argument is sent under the query key cuenta.
 */
public static String  _tarjetacreditotrxdiferir(String _tarjeta,String _referencia) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("tarjeta"),(Object)(_tarjeta));
_api._querystring.Put((Object)("cuenta"),(Object)(_referencia));
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokepoststring("CooperNET/TarjetaCreditoTrxDiferir","");
return "";
}
public static String  _tarjetascredito() throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/TarjetasCreadito");
return "";
}
/**
 * Asks for the installment for an amount and a term, with retry on.
 */
public static String  _tarjetasobtenercuotadiferir(String _valor,String _plazo) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("monto"),(Object)(_valor));
_api._querystring.Put((Object)("plazo"),(Object)(_plazo));
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokepoststring("CooperNET/TarjetasObtenerCuotaDiferir","");
return "";
}
/**
 * Nine entries: text fields at 0 to 3 and 8 are URL-encoded; accounts, deposit account type and
 * amount at 4 to 7 go raw. The 65000 timeout is shared with the internal and own-account
 * transfers, and retry is off.
 */
public static String  _transferenciaexternaspi(String[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("Banco_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (0)],"UTF8")));
_api._querystring.Put((Object)("Descr_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (1)],"UTF8")));
_api._querystring.Put((Object)("Titular_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (2)],"UTF8")));
_api._querystring.Put((Object)("Email_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (3)],"UTF8")));
_api._querystring.Put((Object)("Cta_Retiro"),(Object)(_data[(int) (4)]));
_api._querystring.Put((Object)("Cta_Deposito"),(Object)(_data[(int) (5)]));
_api._querystring.Put((Object)("Tipo_CtaDeposito"),(Object)(_data[(int) (6)]));
_api._querystring.Put((Object)("Valor"),(Object)(_data[(int) (7)]));
_api._querystring.Put((Object)("Motivo"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (8)],"UTF8")));
_api._maxtimeout = (long) (65000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/TransferenciaExternaSPI","");
return "";
}
/**
 * Seven entries: description, holder and email at 0 to 2 and the reason at 6 are encoded; accounts
 * and amount at 3 to 5 go raw.
 */
public static String  _transferenciainterna(String[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("Descr_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (0)],"UTF8")));
_api._querystring.Put((Object)("Titular_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (1)],"UTF8")));
_api._querystring.Put((Object)("Email_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (2)],"UTF8")));
_api._querystring.Put((Object)("Cta_Retiro"),(Object)(_data[(int) (3)]));
_api._querystring.Put((Object)("Cta_Deposito"),(Object)(_data[(int) (4)]));
_api._querystring.Put((Object)("Valor"),(Object)(_data[(int) (5)]));
_api._querystring.Put((Object)("Motivo"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (6)],"UTF8")));
_api._maxtimeout = (long) (65000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/TransferenciaInterna","");
return "";
}
/**
 * Five entries, sent through _invokepostjson with an empty JSON body, so all the data travels in
 * the query string.
 */
public static String  _transferenciapropia(String[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("Descr_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (0)],"UTF8")));
_api._querystring.Put((Object)("Cta_Retiro"),(Object)(_data[(int) (1)]));
_api._querystring.Put((Object)("Cta_Deposito"),(Object)(_data[(int) (2)]));
_api._querystring.Put((Object)("Valor"),(Object)(_data[(int) (3)]));
_api._querystring.Put((Object)("Motivo"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (4)],"UTF8")));
_api._maxtimeout = (long) (65000);
_api._allowretry = Common.False;
_api._invokepostjson("CooperNET/TransferenciaPropia","");
return "";
}
/**
 * Decrypts the stored device id explicitly and appends it to the path, with retry on and no token
 * header.
 */
public static String  _unlockuser() throws Exception{
String _deviceid = mostCurrent._crypto._decrypt(processBA,mostCurrent._config._getkeyvalue(processBA,"OnBoard:deviceId"));
_api._maxtimeout = (long) (16000);
_api._allowretry = Common.True;
_api._invokepoststring("Login/UnlockUser/"+_deviceid,"");
return "";
}
/**
 * Twelve entries: bank name, holder, description and email are encoded; ids, product type,
 * account, identification, phone and active flag go raw.
 */
public static String  _usuarioasignarctatransferexterna(String[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("id_cta_transferencia"),(Object)(_data[(int) (0)]));
_api._querystring.Put((Object)("id_banco"),(Object)(_data[(int) (1)]));
_api._querystring.Put((Object)("nombre_banco"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (2)],"UTF8")));
_api._querystring.Put((Object)("tipo_prod_bancario"),(Object)(_data[(int) (3)]));
_api._querystring.Put((Object)("cta_banco"),(Object)(_data[(int) (4)]));
_api._querystring.Put((Object)("titular"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (5)],"UTF8")));
_api._querystring.Put((Object)("tipo_identificacion"),(Object)(_data[(int) (6)]));
_api._querystring.Put((Object)("nro_identificacion"),(Object)(_data[(int) (7)]));
_api._querystring.Put((Object)("descripcion"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (8)],"UTF8")));
_api._querystring.Put((Object)("email"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (9)],"UTF8")));
_api._querystring.Put((Object)("telefono_movil"),(Object)(_data[(int) (10)]));
_api._querystring.Put((Object)("vigente"),(Object)(_data[(int) (11)]));
_api._maxtimeout = (long) (24000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/UsuarioAsignarCtaTransferExterna","");
return "";
}
/**
 * Six entries; only the description and email are encoded.
 */
public static String  _usuarioasignarctatransferinterna(String[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("id_cta_transferencia"),(Object)(_data[(int) (0)]));
_api._querystring.Put((Object)("cta_banco"),(Object)(_data[(int) (1)]));
_api._querystring.Put((Object)("descripcion"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (2)],"UTF8")));
_api._querystring.Put((Object)("email"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (3)],"UTF8")));
_api._querystring.Put((Object)("telefono_movil"),(Object)(_data[(int) (4)]));
_api._querystring.Put((Object)("vigente"),(Object)(_data[(int) (5)]));
_api._maxtimeout = (long) (24000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/UsuarioAsignarCtaTransferInterna","");
return "";
}
public static String  _usuariocuentastransferexternas(String _tipo_producto_bancario,String _solo_vigentes) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("tipo_producto_bancario"),(Object)(_tipo_producto_bancario));
_api._querystring.Put((Object)("solo_vigentes"),(Object)(_solo_vigentes));
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/UsuarioCuentasTransferExternas");
return "";
}
/**
 * The flag passes through _strvalue before it is added to the query string.
 */
public static String  _usuariocuentastransferinternas(String _solo_vigentes) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("solo_vigentes"),(Object)(mostCurrent._utils._strvalue(processBA,_solo_vigentes)));
_api._maxtimeout = (long) (18000);
_api._allowretry = Common.True;
_api._invokeget("CooperNET/UsuarioCuentasTransferInternas");
return "";
}
/**
 * Checks an identity number with the token header. _validatecedularuc below instead sends it
 * encrypted in a Login envelope without a token.
 */
public static String  _validarcedularuc(String _nroidentidad) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("nroIdentidad"),(Object)(_nroidentidad));
_api._maxtimeout = (long) (25000);
_api._allowretry = Common.False;
_api._invokeget("CooperNET/ValidarCedulaRuc");
return "";
}
/**
 * Uses a different slot layout from _facilitopago: 0 the form object giving the debit account, 1
 * the map sent as the JSON body, 2 amount, 3 commission, and 4 one text parameter that is
 * URL-encoded.
 */
public static String  _validarfacilitopago(Object[] _parametrosconsulta) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
String _jsonpayload = "";
anywheresoftware.b4a.objects.collections.Map _dctformpago = new anywheresoftware.b4a.objects.collections.Map();
_dctformpago = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_parametrosconsulta[(int) (1)]));
dtoformpagofacilito _dtopago = (dtoformpagofacilito)(_parametrosconsulta[(int) (0)]);
_jsonpayload = mostCurrent._jsonutils._map2json(processBA,_dctformpago);
_api._querystring.Put((Object)("nro_cuenta_debito"),(Object)(_dtopago._cuentadebito._nro_cuenta));
_api._querystring.Put((Object)("pago_valor"),_parametrosconsulta[(int) (2)]);
_api._querystring.Put((Object)("pago_comision"),_parametrosconsulta[(int) (3)]);
_api._querystring.Put((Object)("param1"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(BA.ObjectToString(_parametrosconsulta[(int) (4)]),"UTF8")));
_api._maxtimeout = (long) (40000);
_api._allowretry = Common.False;
_api._invokepostjson("CooperNET/ValidarFacilitoPago",_jsonpayload);
return "";
}
/**
 * Account and amount are passed raw; the internal variant below differs only in its path.
 */
public static String  _validarlimitestransferenciaext(String _cta_origen,String _valor_trx) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("cta_origen"),(Object)(_cta_origen));
_api._querystring.Put((Object)("valor_trx"),(Object)(_valor_trx));
_api._maxtimeout = (long) (20000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/ValidarLimitesTransferenciaExt","");
return "";
}
public static String  _validarlimitestransferenciaint(String _cta_origen,String _valor_trx) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("cta_origen"),(Object)(_cta_origen));
_api._querystring.Put((Object)("valor_trx"),(Object)(_valor_trx));
_api._maxtimeout = (long) (20000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/ValidarLimitesTransferenciaInt","");
return "";
}
/**
 * The token goes raw in the query string, with a timeout of 10000 and no retry.
 */
public static String  _validartokenmutualista(String _token) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("token"),(Object)(_token));
_api._maxtimeout = (long) (10000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/ValidarTokenSyvinia","");
return "";
}
/**
 * Five entries: bank and holder at 0 and 1 are encoded; accounts and amount go raw.
 */
public static String  _validartransferenciaexternaspi(String[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("Banco_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (0)],"UTF8")));
_api._querystring.Put((Object)("Titular_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (1)],"UTF8")));
_api._querystring.Put((Object)("Cta_Retiro"),(Object)(_data[(int) (2)]));
_api._querystring.Put((Object)("Cta_Deposito"),(Object)(_data[(int) (3)]));
_api._querystring.Put((Object)("Valor"),(Object)(_data[(int) (4)]));
_api._maxtimeout = (long) (45000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/ValidarTransferenciaExternaSPI","");
return "";
}
public static String  _validartransferenciainterna(String[] _data) throws Exception{
if (mostCurrent._utils._hasdata(processBA,_authorizationjwt())) { 
_api._headers.Put((Object)("AuthorizationJWT"),(Object)(_authorizationjwt()));
 };
_api._querystring.Put((Object)("Titular_Destino"),(Object)(mostCurrent._utils._stru(processBA).EncodeUrl(_data[(int) (0)],"UTF8")));
_api._querystring.Put((Object)("Cta_Retiro"),(Object)(_data[(int) (1)]));
_api._querystring.Put((Object)("Cta_Deposito"),(Object)(_data[(int) (2)]));
_api._querystring.Put((Object)("Valor"),(Object)(_data[(int) (3)]));
_api._maxtimeout = (long) (45000);
_api._allowretry = Common.False;
_api._invokepoststring("CooperNET/ValidarTransferenciaInterna","");
return "";
}
/**
 * Identity check made on the Login side: the device id and identity number are encrypted, while
 * UserName and CodDactilar are sent empty.
 */
public static String  _validatecedularuc(String _cedula) throws Exception{
_api._parameters.Put((Object)("DeviceId"),(Object)(mostCurrent._crypto._encrypt(processBA,mostCurrent._utils._deviceid(processBA))));
_api._parameters.Put((Object)("UserName"),(Object)(""));
_api._parameters.Put((Object)("AppVersionId"),(Object)(_osname+":"+mostCurrent._utils._applicationversionname(processBA)));
_api._parameters.Put((Object)("Cedula"),(Object)(mostCurrent._crypto._encrypt(processBA,_cedula)));
_api._parameters.Put((Object)("CodDactilar"),(Object)(""));
_api._maxtimeout = (long) (25000);
_api._allowretry = Common.True;
_api._invokepostenvelopejson("Login/ValidateCedulaRuc","validatecedularuc.json");
return "";
}
/**
 * Encrypts device id, user name and password, and reuses the authenticatebyusername.json envelope.
 */
public static String  _validatenewuserpassword(String _username,String _password) throws Exception{
_api._parameters.Put((Object)("DeviceId"),(Object)(mostCurrent._crypto._encrypt(processBA,mostCurrent._utils._deviceid(processBA))));
_api._parameters.Put((Object)("UserName"),(Object)(mostCurrent._crypto._encrypt(processBA,_username)));
_api._parameters.Put((Object)("AppVersionId"),(Object)(_osname+":"+mostCurrent._utils._applicationversionname(processBA)));
_api._parameters.Put((Object)("Password"),(Object)(mostCurrent._crypto._encrypt(processBA,_password)));
_api._maxtimeout = (long) (15000);
_api._allowretry = Common.True;
_api._invokepostenvelopejson("Login/ValidateNewUserPassword","authenticatebyusername.json");
return "";
}
/**
 * Three entries, user name, password and identity number, each encrypted; its timeout of 6000 is
 * the shortest in this class.
 */
public static String  _validateuserpassword(String[] _data) throws Exception{
_api._parameters.Put((Object)("DeviceId"),(Object)(mostCurrent._crypto._encrypt(processBA,mostCurrent._utils._deviceid(processBA))));
_api._parameters.Put((Object)("UserName"),(Object)(mostCurrent._crypto._encrypt(processBA,_data[(int) (0)])));
_api._parameters.Put((Object)("AppVersionId"),(Object)(_osname+":"+mostCurrent._utils._applicationversionname(processBA)));
_api._parameters.Put((Object)("Password"),(Object)(mostCurrent._crypto._encrypt(processBA,_data[(int) (1)])));
_api._parameters.Put((Object)("Cedula"),(Object)(mostCurrent._crypto._encrypt(processBA,_data[(int) (2)])));
_api._maxtimeout = (long) (6000);
_api._allowretry = Common.True;
_api._invokepostenvelopejson("Login/ValidateUserPassword","authenticatebyusername.json");
return "";
}
/**
 * Handles every response from _api. A 401 with any other text, or any other code, clears the flag,
 * so even an ordinary response undoes a flag raised by the session timer. ErrorMessage is compared
 * with equals, so it must not be null here.
 */
public static String  _webapidone(webapirequest._webapiresponse _response) throws Exception{
boolean _isapierror402 = false;
// only an unauthorized-access 401 closes the API activities
_isapierror402 = (_response.ErrorMessage.equals("No tiene autorización de acceso")) && (_response.ErrorCode==401);
_closeapiactivities = _isapierror402;
// Logs the new flag value, in red when closing and in blue otherwise.
Common.LogImpl("081920002",mostCurrent._utils._format(processBA,"     CloseApiActivities = {0}",BA.ObjectToString(_isapierror402)),(int) (BA.ObjectToNumber(mostCurrent._utils._iff(processBA,_closeapiactivities,Common.Colors.Red,Common.Colors.Blue))));
// CallSubDelayed2 queues the call, so the target's sub runs after this method returns. When no
// registered sub exists, the response is dropped.
if (Common.SubExists(processBA,_target,_eventname)) { 
Common.CallSubDelayed2(processBA,_target,_eventname,(Object)(_response));};
return "";
}
/**
 * Returns true for every error it receives.
 */
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return true;
}
/**
 * Left empty; the image download receives its finished job through WaitFor.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
@Override
public android.os.IBinder onBind(android.content.Intent intent) {
return null;
}
}
