/*
 * Holds one credit-card movement as plain public fields: a long timestamp, reference, description,
 * label, amount, movement type and a balance difference. Callers call _initialize with a BA first.
 * innerInitialize builds this instance's BA once and shares the static method table across all
 * instances. It then runs _class_globals, which resets every data field to zero or the empty
 * string.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dtomovimientotarjetacredito extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Runs on every _initialize call. The ba == null guard keeps a second call from replacing the
     * existing BA, but the globals are still reset below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtomovimientotarjetacredito");
            // The reflected method table is static, so only the first instance loads it. Later
            // instances pass the stored table into the BA constructor above.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtomovimientotarjetacredito.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public long _fecha = 0L;
public String _referencia = "";
public String _descripcion = "";
public String _etiqueta = "";
public double _valor = 0;
public String _tipo_mov = "";
public double _saldo_dif = 0;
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
_fecha = 0L;
_referencia = "";
_descripcion = "";
_etiqueta = "";
_valor = 0;
_tipo_mov = "";
_saldo_dif = 0;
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
