/*
 * Holds a person's saved payment product: ids for the link, the person and the payment product,
 * the product name, a recharge flag, five free parameters, holder, description, contact email and
 * mobile phone, a commission, a validity flag and a creation time. _initialize wires the instance
 * to a BA, loading the static method table only for the first instance. _class_globals then puts
 * every data field back to its default.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dtopersonasprodpago extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtopersonasprodpago");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtopersonasprodpago.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _id_persona_prod_pago = 0;
public int _id_persona = 0;
/**
 * Unlike the two integer ids above, the payment product id is a String, so it defaults to ""
 * rather than 0.
 */
public String _id_producto_pago = "";
public String _producto = "";
public boolean _es_recarga = false;
public String _parametro1 = "";
public String _parametro2 = "";
public String _parametro3 = "";
public String _parametro4 = "";
public String _parametro5 = "";
public String _titular = "";
public String _descripcion = "";
public String _email = "";
public String _telefono_movil = "";
public double _comision = 0;
public boolean _vigente = false;
public long _fecha_creacion = 0L;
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
 * Resets all seventeen data fields. The module reference fields are not touched here and keep
 * whatever they held.
 */
public String  _class_globals() throws Exception{
_id_persona_prod_pago = 0;
_id_persona = 0;
_id_producto_pago = "";
_producto = "";
_es_recarga = false;
_parametro1 = "";
_parametro2 = "";
_parametro3 = "";
_parametro4 = "";
_parametro5 = "";
_titular = "";
_descripcion = "";
_email = "";
_telefono_movil = "";
_comision = 0;
_vigente = false;
_fecha_creacion = 0L;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
// No subs are dispatched by name from this class.
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
// The sender is stored before reporting that no sub matched, so the sender holder is set even
// though nothing runs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
