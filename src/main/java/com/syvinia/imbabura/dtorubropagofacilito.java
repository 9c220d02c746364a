/*
 * Describes one bill item to pay: priority, selector type, a pay flag, period, due date, meter,
 * type, amount, payment id, a partial-payment flag, an actions flag and raw XML. _initialize ties
 * the instance to a BA, loading the static method table once for the class. It then runs
 * _class_globals, which clears all twelve fields.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dtorubropagofacilito extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtorubropagofacilito");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtorubropagofacilito.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _prioridad = 0;
public String _tiposelector = "";
public boolean _pagar = false;
public String _periodo = "";
/**
 * The due date is kept as a String, unlike the long dates in the other data classes here, so it
 * defaults to "" instead of 0L.
 */
public String _fechavencimiento = "";
public String _medidor = "";
public String _tipo = "";
/**
 * The amount is a double reset to 0. _pagar and _pagoparcial both start as false after
 * _class_globals.
 */
public double _valorpagar = 0;
public String _idpago = "";
public boolean _pagoparcial = false;
public boolean _acciones = false;
/**
 * Raw XML text for the item, defaulting to the empty string.
 */
public String _xml = "";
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
_prioridad = 0;
_tiposelector = "";
_pagar = false;
_periodo = "";
_fechavencimiento = "";
_medidor = "";
_tipo = "";
_valorpagar = 0;
_idpago = "";
_pagoparcial = false;
_acciones = false;
_xml = "";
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
