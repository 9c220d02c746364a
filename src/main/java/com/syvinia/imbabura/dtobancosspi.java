/*
 * Holds one record in five public fields (three strings and two ints), which are reset to empty
 * strings or zero whenever the object is initialized. Callers call _initialize, which runs
 * innerInitialize. That builds the BA context once per instance and the static sub table once per
 * class, then runs _class_globals to set the field defaults. callSub does no dispatch of its own.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dtobancosspi
        extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first one to initialize fills it from this class's methods,
     * and later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // This guard keeps a second _initialize call from replacing the BA context. The defaults
        // below still run again, so initializing twice clears any field values already set.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtobancosspi");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", dtobancosspi.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _nombre_banco = "";
public String _codigo = "";
public String _cta_banco = "";
public int _id_institucion = 0;
public int _aba_bin = 0;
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
 //BA.debugLine="Public nombre_banco As String";
_nombre_banco = "";
 //BA.debugLine="Public CODIGO As String";
_codigo = "";
 //BA.debugLine="Public CTA_BANCO As String";
_cta_banco = "";
 //BA.debugLine="Public id_institucion As Int";
_id_institucion = 0;
 //BA.debugLine="Public ABA_BIN As Int";
_aba_bin = 0;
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
// Stores the sender for the runtime, then always answers SubNotFound, so no sub is reached by name
// through this object.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
