/*
 * Holds one record of plain string, int, long and double fields, all public so any code can set or
 * read them. Creating an instance only applies the declared defaults. _initialize binds the
 * instance to the B4A runtime through innerInitialize, which then runs _class_globals to reset
 * every data field to an empty string or zero. callSub accepts any sub name, but it only records
 * the sender and reports the sub as not found.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dtocuentadeahorrosmovimiento extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    /**
     * Shared by all instances of this class. The first innerInitialize call fills it from the
     * class's methods, and later instances pass the cached map straight to the BA constructor.
     */
    private static HashMap<String, Method> htSubs;


public anywheresoftware.b4a.keywords.Common __c = null;
public String _nro_cuenta = "";
public String _tipo_trx = "";
public String _trx = "";
public String _signo = "";
public String _concepto = "";
public String _causa = "";
public String _oficina = "";
public int _id_tipo_trx = 0;
public int _id_oficina = 0;
public long _fecha = 0L;
public long _hora = 0L;
public double _valor = 0;
public double _saldo = 0;
public double _disponible = 0;
public String _ip = "";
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
        // Only the first call creates the BA. A repeated _initialize keeps the existing BA but
        // still reaches the reset below, so values set earlier are cleared.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtocuentadeahorrosmovimiento");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
              this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtocuentadeahorrosmovimiento.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
 BA.senderHolder.set(sender);
 return BA.SubDelegator.SubNotFound;
 }
public String  _class_globals() throws Exception{
_nro_cuenta = "";
_tipo_trx = "";
_trx = "";
_signo = "";
_concepto = "";
_causa = "";
_oficina = "";
_id_tipo_trx = 0;
_id_oficina = 0;
_fecha = 0L;
_hora = 0L;
_valor = 0;
_saldo = 0;
_disponible = 0;
_ip = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
