/*
 * Carries one record of three ints, eight strings, two longs and nine doubles, all public.
 * _initialize creates the B4A context for the instance once, loading the class-wide sub map on
 * first use. It then runs _class_globals to zero every number and empty every string. A later
 * _initialize on the same object repeats only the reset, which wipes stored values.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dtoinversion extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    private static HashMap<String, Method> htSubs;


public anywheresoftware.b4a.keywords.Common __c = null;
public int _id_cliente = 0;
public int _dias_plazo = 0;
public int _renovaciones = 0;
public String _nombres_cliente = "";
public String _nro_inversion = "";
public String _nro_inversion_msk = "";
public String _tipo_inversion = "";
public String _id_estado = "";
public String _estado = "";
public String _forma_pago = "";
/**
 * Stored as long integers; no conversion happens in this class, and 0L is the reset value.
 */
public long _fecha_inicio = 0L;
public long _fecha_vencimiento = 0L;
public double _monto_total = 0;
public double _monto_pagado = 0;
public double _monto_bloqueado = 0;
public double _tasa_interes = 0;
public double _interes_ganado = 0;
public double _interes_pagado = 0;
public double _interes_retenido = 0;
public double _interes_estimado = 0;
/**
 * Held as a double like the amounts. This class neither computes nor range-checks it, so any value
 * assigned stays as given.
 */
public double _avance = 0;
public String _color = "";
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
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtoinversion");
            // True only for the first instance of this class to initialize. loadHtSubs scans the
            // class once, and the result is kept in the static map for every later instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
              this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtoinversion.class).invoke(this, new Object[] {null});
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
 * Resets the fields in declaration order; since nothing here reads them, the order does not change
 * the outcome.
 */
public String  _class_globals() throws Exception{
_id_cliente = 0;
_dias_plazo = 0;
_renovaciones = 0;
_nombres_cliente = "";
_nro_inversion = "";
_nro_inversion_msk = "";
_tipo_inversion = "";
_id_estado = "";
_estado = "";
_forma_pago = "";
_fecha_inicio = 0L;
_fecha_vencimiento = 0L;
_monto_total = 0;
_monto_pagado = 0;
_monto_bloqueado = 0;
_tasa_interes = 0;
_interes_ganado = 0;
_interes_pagado = 0;
_interes_retenido = 0;
_interes_estimado = 0;
_avance = 0;
_color = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
