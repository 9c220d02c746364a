/*
 * Carries the reply to a one-time-password request: the code, a timeout, a retry limit, the phone,
 * email, serial, user name, full user name and a new-user flag. Callers run _initialize first. It
 * creates the BA once per instance and fills the class-wide method table on the first instance
 * only. _class_globals then resets each field to "", 0 or false.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dtoresponseotp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtoresponseotp");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode invokes the reset by reflection, while the normal path raises class_globals
        // through the BA. Either way it runs after the BA exists.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtoresponseotp.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _otp = "";
/**
 * Timeout and retry limit are ints that _class_globals sets to 0. Nothing in this class fills or
 * checks them.
 */
public int _timeout = 0;
public int _maxretries = 0;
public String _telefono = "";
public String _email = "";
public String _serial = "";
public String _username = "";
public String _fullusername = "";
public boolean _esnuevousuario = false;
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
public String  _class_globals() throws Exception{
_otp = "";
_timeout = 0;
_maxretries = 0;
_telefono = "";
_email = "";
_serial = "";
_username = "";
_fullusername = "";
_esnuevousuario = false;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
// No subs are dispatched by name from this class.
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
