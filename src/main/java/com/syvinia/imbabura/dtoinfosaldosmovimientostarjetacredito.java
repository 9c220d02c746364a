/*
 * Holds two strings, an int, a single object slot and an object array. After _initialize,
 * _class_globals has set the slot to a bare new Object and the array to a zero-length one. Neither
 * is null at that point, though neither holds data yet.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dtoinfosaldosmovimientostarjetacredito extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    private static HashMap<String, Method> htSubs;


public anywheresoftware.b4a.keywords.Common __c = null;
public String _nro_tarjeta = "";
public String _cedula = "";
public int _id_fecha_corte = 0;
/**
 * A plain Object, so any value can be stored here. The default from _class_globals is an empty
 * placeholder, not null.
 */
public Object _saldos = null;
public Object[] _movimientos = null;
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
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtoinfosaldosmovimientostarjetacredito");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
              this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtoinfosaldosmovimientostarjetacredito.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Records the sender, then reports SubNotFound for every name, so callSub returns no result from
  * this class.
  */
 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
 BA.senderHolder.set(sender);
 return BA.SubDelegator.SubNotFound;
 }
public String  _class_globals() throws Exception{
_nro_tarjeta = "";
_cedula = "";
_id_fecha_corte = 0;
_saldos = new Object();
_movimientos = new Object[(int) (0)];
{
// d0 is 0 for the new array, so no element is created and the array stays empty.
int d0 = _movimientos.length;
for (int i0 = 0;i0 < d0;i0++) {
_movimientos[i0] = new Object();
}
}
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
