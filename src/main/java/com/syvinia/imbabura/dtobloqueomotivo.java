/*
 * Holds one record in three public fields (one int and two strings), reset to zero or empty
 * strings on initialization. _initialize goes through innerInitialize, which creates the BA
 * context only on the first call for this instance and loads the class-wide sub table only once.
 * It then runs _class_globals, so the fields get their defaults on each call. callSub always
 * reports that no sub was found.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dtobloqueomotivo
        extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one table loaded by whichever instance initializes first.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // Later calls keep the existing context but still reach the defaults step below, which
        // resets all three fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtobloqueomotivo");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", dtobloqueomotivo.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _id_bloqueo_motivo = 0;
public String _id_servicio = "";
public String _motivo = "";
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
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Public id_bloqueo_motivo As Int";
_id_bloqueo_motivo = 0;
 //BA.debugLine="Public id_servicio As String";
_id_servicio = "";
 //BA.debugLine="Public motivo As String";
_motivo = "";
 //BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="public Sub Initialize";
 //BA.debugLine="End Sub";
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then returns SubNotFound for any name given.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
