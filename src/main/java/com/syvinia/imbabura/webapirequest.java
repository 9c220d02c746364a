/*
 * Wraps HTTP calls to a REST or SOAP service and hands each outcome as a _webapiresponse to a sub
 * on a caller object. A caller fills _headers, _parameters and _querystring, then starts one of
 * the Invoke subs. Each resumable sub checks connectivity, sets the shared verb and bitmap/SOAP
 * flags, has _buildjob resolve the route and _buildrequest apply timeout, content type and
 * headers, and then waits for the job. _jobdone retries timed-out jobs, turns the error text into
 * a readable message, builds the response record and posts it to _apidoneevent on _target. The
 * three maps are emptied after each build, and the verb, flags and image size are single fields
 * shared by all requests on one instance.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class webapirequest  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	/**
	 * Result record handed to the caller's done sub, either by _jobdone after a request finishes
	 * or by _nocomplete when no request was sent.
	 */
	public static class _webapiresponse{
		public boolean IsInitialized;
		public String Route;
		public String HttpVerb;
		public Map Headders;
		public String ContentType;
		public String Encoding;
        public String ResponseString;
        public CanvasWrapper.BitmapWrapper ResponseBitmap;
		public String ErrorMessage;
		public int ErrorCode;
		public boolean Success;

		/**
		 * Fills every field with an empty value and marks the record initialized. _jobdone and
		 * _nocomplete create records without calling it, so there IsInitialized stays false and
		 * any field they don't assign stays null.
		 */
		public void Initialize() {
			IsInitialized = true;
			Route = "";
			HttpVerb = "";
			Headders = new Map();
			ContentType = "";
			Encoding = "";
			ResponseString = "";
			ResponseBitmap = new CanvasWrapper.BitmapWrapper();
			ErrorMessage = "";
			ErrorCode = 0;
			Success = false;
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public Common __c = null;
	/**
	 * Request headers copied onto the next request by _buildrequest and then cleared, so they
	 * apply to one request only.
	 */
	public Map _headers = null;
	/**
	 * Values for {key} placeholders in routes and envelope files; _buildjob clears it after
	 * substitution.
	 */
	public Map _parameters = null;
	/**
	 * Query string pairs appended to the resolved route by _buildjob, which then clears it.
	 */
	public Map _querystring = null;
	/**
	 * Request timeout in milliseconds, and also the base for the longer timeouts that _jobdone
	 * gives to retries.
	 */
	public long _maxtimeout = 0L;
	public boolean _allowretry = false;
	/**
	 * Largest number of resubmissions of a timed-out job before the failure is reported.
	 */
	public int _maxretries = 0;
	public String _username = "";
	public String _password = "";
	/**
	 * Base URL put in front of routes; set by _setapiurl.
	 */
	public String _apiurlvalue = "";
	/**
	 * Object that receives each _webapiresponse, through the sub named by _apidoneevent, via
	 * CallSubDelayed2.
	 */
	public Object _target = null;
	public String _apidoneevent = "";
	/**
	 * Content type set by the Invoke wrappers. It is not reset after a request, so it carries over
	 * to later POST or PUT calls that don't set their own.
	 */
	public String _contenttype = "";
	/**
	 * Route after placeholder and query string substitution. The Invoke subs append it to the base
	 * URL, or use it alone for image and full-URL requests.
	 */
	public String _urlresolved = "";
	public String _querystringurl = "";
	/**
	 * Verb of the most recent request. _buildrequest uses it to skip the content type on GET, and
	 * _jobdone copies it into the response.
	 */
	public String _verb = "";
	public boolean _isbitmap = false;
	public boolean _issoap = false;
	/**
	 * Count of jobs built but not yet finished; the progress dialog is hidden only when it returns
	 * to zero.
	 */
	public int _jobsinproccess = 0;
	/**
	 * Retries made so far for timed-out jobs; it is reset to zero only once the limit is passed.
	 */
	public int _retriesqty = 0;
	/**
	 * Target size for bitmap responses; resizing happens only when both values are above zero.
	 */
	public int _imgwidth = 0;
	public int _imgheight = 0;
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
     * Sub lookup table shared by all instances, loaded from the class on the first initialization.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates this instance's BA once and reuses the static sub table. It then runs
     * _class_globals, by reflection in shell mode or as an event otherwise. The globals run on
     * every call, so re-initializing resets all fields to their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.webapirequest");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.syvinia.imbabura.webapirequest.class).invoke(this, new Object[] {null});
		} else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Resolves the route into _urlresolved and the job tag and counts the job as in process; the
 * caller's URL is taken from _urlresolved only after this runs. For route users/{id} with
 * parameter id=5 and query pairs page=2 and size=10, the result is users/5?page=2&size=10, with
 * pairs in the map's key order. Values are inserted as given, and placeholders with no matching
 * parameter stay in the route.
 */
public String  _buildjob(httpjob _job,String _route) throws Exception{
_urlresolved = _route;
_querystringurl = "";
// A retried job passes through _jobdone without the matching decrement, so the count holds until
// its final result.
_jobsinproccess = (int) (_jobsinproccess+1);
// Replace the {key} placeholders of the route with the parameter values
BA.IterableList _keys = _parameters.Keys();
final int _size = _keys.getSize();
for (int i = 0; i < _size; i++) {
String _key = BA.ObjectToString(_keys.Get(i));
_urlresolved = _urlresolved.replace("{"+_key+"}",""+BA.ObjectToString(_parameters.Get(_key)));
}
// _getenvelope reads this same map, so it has to run before this clear; the envelope wrappers do
// that by building the body before starting the request.
_parameters.Clear();
BA.IterableList _qskeys = _querystring.Keys();
final int _qssize = _qskeys.getSize();
for (int i = 0; i < _qssize; i++) {
String _key = BA.ObjectToString(_qskeys.Get(i));
// An ampersand goes before every pair except the first.
if (utils._hasdata(getActivityBA(),_querystringurl)) { 
_querystringurl = _querystringurl+"&";
 };
_querystringurl = _querystringurl+_key+"="+BA.ObjectToString(_querystring.Get(_key));
}
_querystring.Clear();
// The question mark is added only when at least one query pair was present.
if (utils._hasdata(getActivityBA(),_querystringurl)) { 
_urlresolved = _urlresolved+"?"+_querystringurl;
 };
_job._tag = _urlresolved;
return "";
}
/**
 * Applies per-request settings to the job's request. The Invoke subs call it after the job's
 * _download, _delete, _postbytes or _putstring call, which prepares that request. The content type
 * is skipped for GET even when set, and headers are copied then cleared, so each request sends
 * only the headers added since the last one.
 */
public String  _buildrequest(httpjob _job) throws Exception{
_job._getrequest().setTimeout((int) (_maxtimeout));
if (utils._hasdata(getActivityBA(),_contenttype) && _verb.equals("GET") == false) { 
_job._getrequest().SetContentType(_contenttype);
 };
BA.IterableList _keys = _headers.Keys();
final int _size = _keys.getSize();
for (int i = 0; i < _size; i++) {
String _key = BA.ObjectToString(_keys.Get(i));
_job._getrequest().SetHeader(_key,BA.ObjectToString(_headers.Get(_key)));
}
_headers.Clear();
return "";
}
/**
 * Defaults are a 2000 ms timeout, retries allowed, at most two retries, empty strings, and fresh
 * maps that _initialize initializes again.
 */
public String  _class_globals() throws Exception{
_headers = new Map();
_parameters = new Map();
_querystring = new Map();
_maxtimeout = 2000L;
_allowretry = true;
_maxretries = 2;
_username = "";
_password = "";
_apiurlvalue = "";
_target = new Object();
_apidoneevent = "";
_contenttype = "";
_urlresolved = "";
_querystringurl = "";
_verb = "";
_isbitmap = false;
_issoap = false;
_jobsinproccess = 0;
_retriesqty = 0;
_imgwidth = 0;
_imgheight = 0;
return "";
}
/**
 * Base URL as stored by _setapiurl, which after _initialize ends in a slash.
 */
public String  _getapiurl() throws Exception{
return _apiurlvalue;
}
/**
 * Loads a request body template from the assets folder and fills its {key} placeholders from
 * _parameters without clearing them. An empty name or a missing file gives an empty string, which
 * _invokesoap reports as missing data and the POST and PUT paths send as an empty body. For the
 * name order with parameter id=7, order.envlp is read and each {id} becomes 7.
 */
public String  _getenvelope(String _envelopefilename) throws Exception{
String _envelope = "";
if (utils._isempty(getActivityBA(),_envelopefilename)) { 
return "";
}
// Envelope files without extension are stored as .envlp assets
if (!_envelopefilename.contains(".")) { 
_envelopefilename = _envelopefilename+".envlp";
 };
if (File.Exists(File.getDirAssets(),_envelopefilename)) { 
_envelope = File.ReadString(File.getDirAssets(),_envelopefilename);
BA.IterableList _keys = _parameters.Keys();
final int _size = _keys.getSize();
for (int i = 0; i < _size; i++) {
String _key = BA.ObjectToString(_keys.Get(i));
_envelope = _envelope.replace("{"+_key+"}",BA.ObjectToString(_parameters.Get(_key)));
}
 };
return _envelope;
}
/**
 * With two requests in flight, the first result leaves the dialog showing until the second
 * finishes.
 */
public String  _hideprogressdialog() throws Exception{
if (_jobsinproccess==0) { 
Common.ProgressDialogHide();
 };
return "";
}
/**
 * Must be called before any request. It resets the globals, stores the base URL, empties the maps
 * and records the callback target and sub name. _issoap is false after the reset, so _setapiurl
 * always ends the stored URL with a slash.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _apiurl,Object _caller,String _donesubname) throws Exception{
innerInitialize(_ba);
_setapiurl(_apiurl);
_headers.Initialize();
_parameters.Initialize();
_querystring.Initialize();
_jobsinproccess = (int) (0);
_retriesqty = (int) (0);
_imgwidth = (int) (0);
_imgheight = (int) (0);
_isbitmap = false;
_apidoneevent = _donesubname;
_target = _caller;
return "";
}
/**
 * Starts the DELETE resumable sub. The call returns once the sub starts waiting or reports no
 * connection, and the result arrives later through _apidoneevent.
 */
public void  _invokedelete(String _route) throws Exception{
ResumableSub_InvokeDELETE rsub = new ResumableSub_InvokeDELETE(this,_route);
rsub.resume(ba, null);
}
/**
 * State machine for one DELETE. State 1 checks the connection and goes either to 3, which reports
 * failure through _nocomplete and ends, or to 5, which builds and sends the job and waits for its
 * jobdone event. State 6 receives the finished job in result[0] and hands it to _jobdone, and
 * state 4 ends the sub.
 */
public static class ResumableSub_InvokeDELETE extends BA.ResumableSub {
public ResumableSub_InvokeDELETE(com.syvinia.imbabura.webapirequest parent,String _route) {
this.parent = parent;
this._route = _route;
}
com.syvinia.imbabura.webapirequest parent;
String _route;
httpjob _job = null;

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
this.state = 4;
if (!utils._testinternetconnection(parent.getActivityBA())) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 4;
parent._nocomplete("No hay conexión a Internet");
return;

case 5:
this.state = 4;
_job = new httpjob();
_job._initialize(ba,"",parent);
// Verb and flags are set on the parent before _buildjob because _jobdone reads them when the job
// finishes. Another request started on this instance meanwhile overwrites them.
parent._verb = "DELETE";
parent._isbitmap = false;
parent._issoap = false;
parent._buildjob(_job,_route);
// The full URL is the base URL, which ends in a slash, followed by the resolved route.
_job._delete(parent._getapiurl()+parent._urlresolved);
parent._buildrequest(_job);
Common.WaitFor("jobdone", ba, this, _job);
this.state = 6;
return;
case 6:
this.state = 4;
_job = (httpjob) result[0];
parent._jobdone(_job);
 if (true) break;

case 4:
this.state = -1;
 if (true) break;
            }
        }
    }
}
/**
 * Starts a GET on a route under the base URL; the body comes back as text in ResponseString.
 */
public void  _invokeget(String _route) throws Exception{
ResumableSub_InvokeGET rsub = new ResumableSub_InvokeGET(this,_route);
rsub.resume(ba, null);
}
/**
 * Same states as the DELETE sub, using a download.
 */
public static class ResumableSub_InvokeGET extends BA.ResumableSub {
public ResumableSub_InvokeGET(com.syvinia.imbabura.webapirequest parent,String _route) {
this.parent = parent;
this._route = _route;
}
com.syvinia.imbabura.webapirequest parent;
String _route;
httpjob _job = null;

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
this.state = 4;
if (!utils._testinternetconnection(parent.getActivityBA())) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 4;
parent._nocomplete("No hay conexión a Internet");
return;

case 5:
this.state = 4;
_job = new httpjob();
_job._initialize(ba,"",parent);
parent._verb = "GET";
parent._isbitmap = false;
parent._issoap = false;
parent._buildjob(_job,_route);
_job._download(parent._getapiurl()+parent._urlresolved);
parent._buildrequest(_job);
Common.WaitFor("jobdone", ba, this, _job);
this.state = 6;
return;
case 6:
this.state = 4;
_job = (httpjob) result[0];
parent._jobdone(_job);
 if (true) break;

case 4:
this.state = -1;
 if (true) break;
            }
        }
    }
}
/**
 * Starts a GET for a bitmap at a complete URL that is not joined to the base URL.
 */
public void  _invokegetimg(String _imgurl) throws Exception{
ResumableSub_InvokeGETimg rsub = new ResumableSub_InvokeGETimg(this,_imgurl);
rsub.resume(ba, null);
}
/**
 * Same flow as the GET sub, with the bitmap flag set so _jobdone fills ResponseBitmap.
 */
public static class ResumableSub_InvokeGETimg extends BA.ResumableSub {
public ResumableSub_InvokeGETimg(com.syvinia.imbabura.webapirequest parent,String _imgurl) {
this.parent = parent;
this._imgurl = _imgurl;
}
com.syvinia.imbabura.webapirequest parent;
String _imgurl;
httpjob _job = null;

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
this.state = 4;
if (!utils._testinternetconnection(parent.getActivityBA())) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 4;
parent._nocomplete("No hay conexión a Internet");
return;

case 5:
this.state = 4;
_job = new httpjob();
_job._initialize(ba,"",parent);
parent._verb = "GET";
parent._imgwidth = (int) (0);
parent._imgheight = (int) (0);
parent._isbitmap = true;
parent._issoap = false;
parent._buildjob(_job,_imgurl);
// _urlresolved is used alone, so the argument must be a complete URL.
_job._download(parent._urlresolved);
parent._buildrequest(_job);
Common.WaitFor("jobdone", ba, this, _job);
this.state = 6;
return;
case 6:
this.state = 4;
_job = (httpjob) result[0];
parent._jobdone(_job);
 if (true) break;

case 4:
this.state = -1;
 if (true) break;
            }
        }
    }
}
/**
 * Starts a bitmap GET whose image _jobdone scales to the given size; a zero or negative width or
 * height leaves it unscaled.
 */
public void  _invokegetimgresized(String _imgurl,int _width,int _height) throws Exception{
ResumableSub_InvokeGETimgResized rsub = new ResumableSub_InvokeGETimgResized(this,_imgurl,_width,_height);
rsub.resume(ba, null);
}
/**
 * Same flow as the plain image sub, also storing the target size on the parent.
 */
public static class ResumableSub_InvokeGETimgResized extends BA.ResumableSub {
public ResumableSub_InvokeGETimgResized(com.syvinia.imbabura.webapirequest parent,String _imgurl,int _width,int _height) {
this.parent = parent;
this._imgurl = _imgurl;
this._width = _width;
this._height = _height;
}
com.syvinia.imbabura.webapirequest parent;
String _imgurl;
int _width;
int _height;
httpjob _job = null;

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
this.state = 4;
if (!utils._testinternetconnection(parent.getActivityBA())) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 4;
parent._nocomplete("No hay conexión a Internet");
return;

case 5:
this.state = 4;
_job = new httpjob();
_job._initialize(ba,"",parent);
parent._verb = "GET";
parent._imgwidth = _width;
parent._imgheight = _height;
parent._isbitmap = true;
parent._issoap = false;
parent._buildjob(_job,_imgurl);
_job._download(parent._urlresolved);
parent._buildrequest(_job);
Common.WaitFor("jobdone", ba, this, _job);
this.state = 6;
return;
case 6:
this.state = 4;
_job = (httpjob) result[0];
parent._jobdone(_job);
 if (true) break;

case 4:
this.state = -1;
 if (true) break;
            }
        }
    }
}
/**
 * Starts a text GET at a complete URL without the base URL, still applying parameter and query
 * substitution.
 */
public void  _invokegeturl(String _url) throws Exception{
ResumableSub_InvokeGETurl rsub = new ResumableSub_InvokeGETurl(this,_url);
rsub.resume(ba, null);
}
/**
 * Same flow as the GET sub, except that the URL is not prefixed.
 */
public static class ResumableSub_InvokeGETurl extends BA.ResumableSub {
public ResumableSub_InvokeGETurl(com.syvinia.imbabura.webapirequest parent,String _url) {
this.parent = parent;
this._url = _url;
}
com.syvinia.imbabura.webapirequest parent;
String _url;
httpjob _job = null;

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
this.state = 4;
if (!utils._testinternetconnection(parent.getActivityBA())) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 4;
parent._nocomplete("No hay conexión a Internet");
return;

case 5:
this.state = 4;
_job = new httpjob();
_job._initialize(ba,"",parent);
parent._verb = "GET";
parent._isbitmap = false;
parent._issoap = false;
parent._buildjob(_job,_url);
_job._download(parent._urlresolved);
parent._buildrequest(_job);
Common.WaitFor("jobdone", ba, this, _job);
this.state = 6;
return;
case 6:
this.state = 4;
_job = (httpjob) result[0];
parent._jobdone(_job);
 if (true) break;

case 4:
this.state = -1;
 if (true) break;
            }
        }
    }
}
/**
 * Starts a POST of the given text. It keeps whatever content type is already set, which the
 * wrapper subs choose before calling it.
 */
public void  _invokepost(String _route,String _data) throws Exception{
ResumableSub_InvokePOST rsub = new ResumableSub_InvokePOST(this,_route,_data);
rsub.resume(ba, null);
}
/**
 * Same flow as the DELETE sub; the body is sent as UTF-8 bytes.
 */
public static class ResumableSub_InvokePOST extends BA.ResumableSub {
public ResumableSub_InvokePOST(com.syvinia.imbabura.webapirequest parent,String _route,String _data) {
this.parent = parent;
this._route = _route;
this._data = _data;
}
com.syvinia.imbabura.webapirequest parent;
String _route;
String _data;
httpjob _job = null;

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
this.state = 4;
if (!utils._testinternetconnection(parent.getActivityBA())) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 4;
parent._nocomplete("No hay conexión a Internet");
return;

case 5:
this.state = 4;
_job = new httpjob();
_job._initialize(ba,"",parent);
parent._verb = "POST";
parent._isbitmap = false;
parent._issoap = false;
parent._buildjob(_job,_route);
_job._postbytes(parent._getapiurl()+parent._urlresolved,_data.getBytes("UTF8"));
parent._buildrequest(_job);
Common.WaitFor("jobdone", ba, this, _job);
this.state = 6;
return;
case 6:
this.state = 4;
_job = (httpjob) result[0];
parent._jobdone(_job);
 if (true) break;

case 4:
this.state = -1;
 if (true) break;
            }
        }
    }
}
/**
 * Posts with a caller-chosen content type, which stays set for later requests.
 */
public String  _invokepostcontenttype(String _route,String _data,String _type) throws Exception{
_contenttype = _type;
_invokepost(_route,_data);
return "";
}
/**
 * Builds the body from an envelope asset first, so its placeholders are filled before _buildjob
 * clears _parameters, then posts it with the current content type.
 */
public String  _invokepostenvelope(String _route,String _envelopefilename) throws Exception{
_invokepost(_route,_getenvelope(_envelopefilename));
return "";
}
public String  _invokepostenvelopejson(String _route,String _envelopefilename) throws Exception{
_invokepostjson(_route,_getenvelope(_envelopefilename));
return "";
}
public String  _invokepostenvelopetext(String _route,String _envelopefilename) throws Exception{
_invokeposttext(_route,_getenvelope(_envelopefilename));
return "";
}
public String  _invokepostenvelopexml(String _route,String _envelopefilename) throws Exception{
_invokepostxml(_route,_getenvelope(_envelopefilename));
return "";
}
public String  _invokepostjson(String _route,String _data) throws Exception{
_contenttype = "application/json";
_invokepost(_route,_data);
return "";
}
/**
 * An empty content type makes _buildrequest send no content type at all.
 */
public String  _invokepoststring(String _route,String _data) throws Exception{
_contenttype = "";
_invokepost(_route,_data);
return "";
}
public String  _invokeposttext(String _route,String _data) throws Exception{
_contenttype = "text/plain";
_invokepost(_route,_data);
return "";
}
public String  _invokepostxml(String _route,String _data) throws Exception{
_contenttype = "application/xml";
_invokepost(_route,_data);
return "";
}
/**
 * Starts a PUT of the given text as a string body, keeping the current content type.
 */
public void  _invokeput(String _route,String _data) throws Exception{
ResumableSub_InvokePUT rsub = new ResumableSub_InvokePUT(this,_route,_data);
rsub.resume(ba, null);
}
/**
 * Same flow as the POST sub, using _putstring.
 */
public static class ResumableSub_InvokePUT extends BA.ResumableSub {
public ResumableSub_InvokePUT(com.syvinia.imbabura.webapirequest parent,String _route,String _data) {
this.parent = parent;
this._route = _route;
this._data = _data;
}
com.syvinia.imbabura.webapirequest parent;
String _route;
String _data;
httpjob _job = null;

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
this.state = 4;
if (!utils._testinternetconnection(parent.getActivityBA())) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 4;
parent._nocomplete("No hay conexión a Internet");
return;

case 5:
this.state = 4;
_job = new httpjob();
_job._initialize(ba,"",parent);
parent._verb = "PUT";
parent._isbitmap = false;
parent._issoap = false;
parent._buildjob(_job,_route);
_job._putstring(parent._getapiurl()+parent._urlresolved,_data);
parent._buildrequest(_job);
Common.WaitFor("jobdone", ba, this, _job);
this.state = 6;
return;
case 6:
this.state = 4;
_job = (httpjob) result[0];
parent._jobdone(_job);
 if (true) break;

case 4:
this.state = -1;
 if (true) break;
            }
        }
    }
}
/**
 * Same envelope handling as the POST envelope wrappers, sending a PUT instead.
 */
public String  _invokeputenvelope(String _route,String _envelopefilename) throws Exception{
_invokeput(_route,_getenvelope(_envelopefilename));
return "";
}
public String  _invokeputenvelopejson(String _route,String _envelopefilename) throws Exception{
_invokeputjson(_route,_getenvelope(_envelopefilename));
return "";
}
public String  _invokeputenvelopetext(String _route,String _envelopefilename) throws Exception{
_invokeputtext(_route,_getenvelope(_envelopefilename));
return "";
}
public String  _invokeputenvelopexml(String _route,String _envelopefilename) throws Exception{
_invokeputxml(_route,_getenvelope(_envelopefilename));
return "";
}
public String  _invokeputjson(String _route,String _data) throws Exception{
_contenttype = "application/json";
_invokeput(_route,_data);
return "";
}
/**
 * As with the POST variant, the chosen content type remains for later requests.
 */
public String  _invokeputtcontenttype(String _route,String _data,String _type) throws Exception{
_contenttype = _type;
_invokeput(_route,_data);
return "";
}
public String  _invokeputtext(String _route,String _data) throws Exception{
_contenttype = "text/plain";
_invokeput(_route,_data);
return "";
}
public String  _invokeputxml(String _route,String _data) throws Exception{
_contenttype = "application/xml";
_invokeput(_route,_data);
return "";
}
/**
 * Starts a SOAP call. The envelope text is posted to the base URL itself, and the web method name
 * only becomes the job tag.
 */
public void  _invokesoap(String _webmethod,String _data) throws Exception{
ResumableSub_InvokeSOAP rsub = new ResumableSub_InvokeSOAP(this,_webmethod,_data);
rsub.resume(ba, null);
}
/**
 * State 1 sends a missing connection to 3 and empty data to 5, both of which end through
 * _nocomplete; otherwise it goes on to 6. State 7 picks SOAP 1.2 or 1.1 handling, 12 builds and
 * sends the job, and 13 passes the result to _jobdone.
 */
public static class ResumableSub_InvokeSOAP extends BA.ResumableSub {
public ResumableSub_InvokeSOAP(com.syvinia.imbabura.webapirequest parent,String _webmethod,String _data) {
this.parent = parent;
this._webmethod = _webmethod;
this._data = _data;
}
com.syvinia.imbabura.webapirequest parent;
String _webmethod;
String _data;
httpjob _job = null;
String _xmlns = "";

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
// Default next state, kept when the connection works and the envelope has data.
this.state = 6;
if (!utils._testinternetconnection(parent.getActivityBA())) { 
this.state = 3;
}else if (utils._isempty(parent.getActivityBA(),_data)) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._nocomplete("No hay conexión a Internet");
return;

case 5:
this.state = 6;
parent._nocomplete(utils._format(parent.getActivityBA(),"Faltan datos para ejecutar la acción '{0}' en el servidor",_webmethod));
return;

case 6:
this.state = 7;
_job = new httpjob();
parent._verb = "POST";
parent._isbitmap = false;
// _issoap makes _jobdone log the web method instead of the route and verb.
parent._issoap = true;
if (true) break;

case 7:
this.state = 12;
// SOAP 1.2 envelopes use their own content type, SOAP 1.1 needs a SOAPAction header
if (_data.contains("<soap12:")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._contenttype = "application/soap+xml";
if (true) break;

case 11:
this.state = 12;
parent._contenttype = "text/xml";
_xmlns = "";
// SOAPAction comes from the envelope. The opening tag named after the web method is cut out up to
// '>', its xmlns value is taken, and the method name is appended, with _substring2 doing the
// cutting.
_xmlns = utils._format(parent.getActivityBA(),"<{0} ",_webmethod);
_xmlns = utils._substring2(parent.getActivityBA(),_data,_xmlns,">");
_xmlns = utils._substring2(parent.getActivityBA(),_xmlns,"xmlns=\"","\"")+_webmethod;
// Placed in _headers so that _buildrequest sends it with this request and then clears it.
parent._headers.Put("SOAPAction","\""+_xmlns+"\"");
 if (true) break;

case 12:
this.state = -1;
_job._initialize(ba,"",parent);
// Here _buildjob only resolves placeholders in the method name, sets the tag and clears the maps.
// Any query string it builds goes unused, because the post targets _getapiurl() alone.
parent._buildjob(_job,_webmethod);
_job._postbytes(parent._getapiurl(),_data.getBytes("UTF8"));
parent._buildrequest(_job);
Common.WaitFor("jobdone", ba, this, _job);
this.state = 13;
return;
case 13:
this.state = -1;
_job = (httpjob) result[0];
parent._jobdone(_job);
 if (true) break;
            }
        }
    }
}
/**
 * Fills a SOAP envelope from an asset before calling _invokesoap; a missing asset yields empty
 * data and a missing-data response.
 */
public String  _invokesoapenvelope(String _webmethod,String _envelopefilename) throws Exception{
_invokesoap(_webmethod,_getenvelope(_envelopefilename));
return "";
}
/**
 * Handles each finished job, whether it returns to a waiting Invoke sub or arrives through
 * callSub. It logs the outcome, retries timeouts and derives ErrorMessage from the failure text.
 * It then fills a _webapiresponse, releases the job and posts the record to the caller.
 */
public String  _jobdone(httpjob _job) throws Exception{
String _errmessage = "";
String _resp = "";
webapirequest._webapiresponse _r = null;
if ((_issoap)) { 
Common.LogImpl("084279298",utils._format(getActivityBA(),"Response from WebService: {0}",_getapiurl()),Colors.Blue);
Common.LogImpl("084279299",utils._format(getActivityBA(),"     WebMethod = {0}",BA.ObjectToString(_job._tag)),Colors.Blue);
 }else {
Common.LogImpl("084279301",utils._format(getActivityBA(),"Response from WebAPI: {0}",_getapiurl()),Colors.Blue);
Common.LogImpl("084279302",utils._format(getActivityBA(),"     Route = {0}",BA.ObjectToString(_job._tag)),Colors.Blue);
Common.LogImpl("084279303",utils._format(getActivityBA(),"     Verb = {0}",_verb),Colors.Blue);
 };
// The log colour is blue on success and red on failure.
Common.LogImpl("084279305",utils._format(getActivityBA(),"     Success = {0}",BA.ObjectToString(_job._success)),(int) (BA.ObjectToNumber(utils._iff(getActivityBA(),_job._success,Colors.Blue,Colors.Red))));
// Lower-cased copy used for the keyword checks; the tag checks below test the original text, where
// case matters.
_errmessage = _job._errormessage.toLowerCase();
if (_job._success==false) { 
// switchObjectToInt returns the index of the first condition equal to true, so any of the five
// timeout phrases maps to a case from 0 to 4 and the message becomes the word timeout.
switch (BA.switchObjectToInt(true,_errmessage.contains("sockettimeoutexception"),_errmessage.contains("failed to connect to"),_errmessage.contains("could not connect"),_errmessage.contains("timed out"),_errmessage.contains("timeout"))) {
case 0: case 1: case 2: case 3: case 4:
_errmessage = "timeout";
 break;
}
;
// With the default 2000 ms timeout and two retries, the first retry gets 2000+1000*1 = 3000 ms and
// the second 3000+1000*2 = 5000 ms. A third timeout passes the limit, resets the counter and falls
// through to report the failure.
if ((_errmessage.equals("timeout")) && ((_allowretry))) { 
_retriesqty = (int) (_retriesqty+1);
if (_retriesqty<=_maxretries) { 
Common.LogImpl("084279321","     RetriesQty: "+Common.SmartStringFormatter("",(Object)(_retriesqty)),Colors.Red);
// Each retry waits half of maxtimeout longer than the previous one
_job._getrequest().setTimeout((int) (_job._getrequest().getTimeout()+(_maxtimeout/2.0)*_retriesqty));
// The same job is resubmitted through the HTTP service, and this method returns without
// decrementing _jobsinproccess or notifying the caller.
Common.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",(Object)(_job));
return "";
 }else {
_retriesqty = (int) (0);
 };
 };
// Only the first matching branch applies; when none matches, ErrorMessage keeps the lower-cased
// error text.
if (_errmessage.contains("unknown error")) { 
// The server sends the message in an "error" header with broken UTF-8 accents
_errmessage = BA.ObjectToString(_job._response.GetHeaders().Get("error"));
_errmessage = _errmessage.replace("\u00c3\u00a1","\u00e1").replace("\u00c3\u00a9","\u00e9").replace("\u00c3\u00ad","\u00ed").replace("\u00c3\u00b3l","\u00f3").replace("\u00c3\u00b3","\u00f3").replace("\u00c3\u00bal","\u00fa").replace("\u00c3\u00b1","\u00f1").replace("%0d%0a","\n");
// Repeated replacement collapses any run of spaces into one.
while (_errmessage.contains("  ")) {
_errmessage = _errmessage.replace("  "," ");
 }
;
Common.LogImpl("084279347",utils._format(getActivityBA(),"     Error = {0}",_errmessage),Colors.Red);
 }else if (_job._errormessage.contains("<soap:Reason>")) { 
_resp = utils._substring2(getActivityBA(),_job._errormessage,"<soap:Reason>","</soap:Reason>");
_errmessage = utils._substring2(getActivityBA(),_resp,">","<");
 }else if(_job._errormessage.contains("<faultstring>")) { 
_errmessage = utils._substring2(getActivityBA(),_job._errormessage,"<faultstring>","</faultstring>");
 }else if(_job._errormessage.contains("<title>")) { 
_errmessage = utils._substring2(getActivityBA(),_job._errormessage,"<title>","</title>");
 }else if (_job._errormessage.contains("}")) { 
_errmessage = utils._substring2(getActivityBA(),_job._errormessage+"}",":","}");
_errmessage = _errmessage.replace("\"","");
 }else if (_job._errormessage.toLowerCase().contains("unauthorized")) { 
_errmessage = "No tiene autorizaci"+"ó"+"n de acceso";
 }else if (_job._errormessage.toLowerCase().contains("connection appears to be offline")) { 
_errmessage = "Conexi"+"ó"+"n a Internet no disponible, vuelva a intentar";
 }else if (_errmessage.equals("timeout")) { 
_errmessage = "Servicio no disponible, vuelva a intentar";
 }else if (_errmessage.contains("font-size:") || _errmessage.toLowerCase().contains("null")) { 
_errmessage = "";
 }
;
// Any empty result falls back to the generic service-unavailable text.
if (utils._isempty(getActivityBA(),_errmessage)) { 
_errmessage = "Servicio no disponible, vuelva a intentar";};
_errmessage = utils._fixcrlf(getActivityBA(),_errmessage);
 };
// Reached only on final completion, after any retries, so the count and the dialog reflect
// finished jobs.
_jobsinproccess = (int) (_jobsinproccess-1);
_hideprogressdialog();
_r = new webapirequest._webapiresponse();
_r.Route = BA.ObjectToString(_job._tag);
_r.HttpVerb = _verb;
_r.Success = _job._success;
_r.ErrorMessage = _errmessage;
// ErrorCode is the HTTP status taken from the response.
_r.ErrorCode = _job._response.getStatusCode();
_r.ResponseString = "";
_r.ContentType = "";
_r.Encoding = "";
// Each response property is read in its own try block, so a failure reading one keeps its empty
// default, or null for Headders; the exception is only recorded as the last exception.
try {
_r.ContentType = _job._response.getContentType();
 } 
       catch (Exception e81) {
			ba.setLastException(e81);};
try {
_r.Encoding = _job._response.getContentEncoding();
 } 
       catch (Exception e85) {
			ba.setLastException(e85);};
try {
_r.Headders = _job._response.GetHeaders();
 } 
       catch (Exception e89) {
			ba.setLastException(e89);};
// _imgwidth and _imgheight are set to zero by _initialize and by the plain image request, so a
// plain image request made after a resized one is not resized.
if (_r.Success && _isbitmap && _imgwidth>0 && _imgheight>0) { 
_r.ResponseBitmap = _job._getbitmapresize(_imgwidth,_imgheight,true);
 }else if (_r.Success && _isbitmap) { 
_r.ResponseBitmap = _job._getbitmap();
 }else if (_r.Success) { 
// Successful text bodies are decoded as UTF-8 and their line breaks normalized by _fixcrlf. On
// failure, ResponseString holds the raw error text while ErrorMessage holds the cleaned one.
_r.ResponseString = utils._fixcrlf(getActivityBA(),_job._getstring2("UTF8"));
 }else {
_r.ResponseString = _job._errormessage;
 }
;
// The job is released only after its body or bitmap has been read.
_job._release();
// Delivery is delayed, so the caller's sub runs from the message queue rather than inside this
// call.
Common.CallSubDelayed2(ba,_target,_apidoneevent,(Object)(_r));
return "";
}
/**
 * For text of 2500 characters it logs chunks of 1024, 1024 and 452; empty text logs nothing.
 */
public String  _logdata(String _output) throws Exception{
// Logs the text in chunks of 1024 characters
while (_output.length()>0) {
if (_output.length()>1024) { 
Common.LogImpl("082509829",_output.substring((int) (0),(int) (1024)),0);
_output = _output.substring((int) (1024));
continue;
 }
Common.LogImpl("082509832",_output,0);
_output = "";
 };
return "";
}
/**
 * Reports a request that was never sent, with no connection or missing SOAP data, as Success
 * false, empty Route and ErrorCode 0. It leaves _jobsinproccess alone, because these paths return
 * before _buildjob counts the job.
 */
public String  _nocomplete(String _errormessage) throws Exception{
webapirequest._webapiresponse _r = null;
_hideprogressdialog();
_r = new webapirequest._webapiresponse();
_r.Route = "";
_r.HttpVerb = _verb;
_r.Success = false;
_r.ContentType = "";
_r.Encoding = "";
_r.ErrorMessage = _errormessage;
_r.ErrorCode = (int) (0);
_r.ResponseString = "";
Common.CallSubDelayed2(ba,_target,_apidoneevent,(Object)(_r));
return "";
}
/**
 * Adds a trailing slash to REST base URLs so routes append cleanly; for example, api plus users/5
 * gives api/users/5. While _issoap is set, the URL is stored as given.
 */
public String  _setapiurl(String _url) throws Exception{
if ((_issoap)) { 
_apiurlvalue = _url;
 }else {
_apiurlvalue = _url.endsWith("/") ? _url : _url+"/";
 };
return "";
}
@Override
public Object callSub(String _method, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_method, "JOBDONE")) {
return _jobdone((httpjob) _args[0]);
}
return BA.SubDelegator.SubNotFound;
}
}
