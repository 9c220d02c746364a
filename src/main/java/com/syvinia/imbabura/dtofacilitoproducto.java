/*
 * Carries a flat set of product attributes, nineteen strings and two ints, with no behaviour of
 * its own beyond setup. _initialize creates the B4A context once per instance through
 * innerInitialize and then resets each attribute through _class_globals. Calling it after the
 * fields are filled therefore erases them.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dtofacilitoproducto extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    private static HashMap<String, Method> htSubs;


public anywheresoftware.b4a.keywords.Common __c = null;
public String _idproducto = "";
public String _servicio = "";
public String _proveedor = "";
public String _codigoproducto = "";
public String _nombre = "";
public String _idauxiliar = "";
public String _tipotrxconsulta = "";
public String _tipotrxpago = "";
public String _tipotrxreverso = "";
public String _tipotrxaux = "";
public String _comisionxrubro = "";
public String _tipopago = "";
public String _tipocontrol = "";
public String _tituloreferencia = "";
public String _tipodatoreferencia = "";
public int _longitudreferencia = 0;
public String _consultaauxiliar = "";
public String _infoadd = "";
public String _urlimagen = "";
public int _orden = 0;
public String _idgrupo = "";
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

    private void innerInitialize(BA _ba) throws Exception {
        // A null ba marks an instance that has not been initialized. After the first call the
        // check fails and the same BA is reused.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtofacilitoproducto");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        // In shell mode, _class_globals is looked up by reflection on this class and invoked with
        // one null argument. Otherwise the BA raises it by name as the class_globals event, using
        // the sub map loaded above.
        if (BA.isShellModeRuntimeCheck(ba)) {
              this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtofacilitoproducto.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
 BA.senderHolder.set(sender);
 return BA.SubDelegator.SubNotFound;
 }
/**
 * The empty string it returns carries no data. Its effect is to put every attribute back to "" or
 * 0, matching the declared defaults.
 */
public String  _class_globals() throws Exception{
_idproducto = "";
_servicio = "";
_proveedor = "";
_codigoproducto = "";
_nombre = "";
_idauxiliar = "";
_tipotrxconsulta = "";
_tipotrxpago = "";
_tipotrxreverso = "";
_tipotrxaux = "";
_comisionxrubro = "";
_tipopago = "";
_tipocontrol = "";
_tituloreferencia = "";
_tipodatoreferencia = "";
_longitudreferencia = 0;
_consultaauxiliar = "";
_infoadd = "";
_urlimagen = "";
_orden = 0;
_idgrupo = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
