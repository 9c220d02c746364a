/*
 * Holds a credit card's balance summary: card, total and available limits, previous balance,
 * payments and credits, purchases and debits, full and minimum payment, payment date and an
 * available amount. _initialize creates the instance's BA once and loads the static method table
 * only for the first instance. _class_globals then sets each double to 0, the card to "" and the
 * date to 0L.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dtosaldostarjetacredito extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtosaldostarjetacredito");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtosaldostarjetacredito.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _tarjeta = "";
public double _cupo_total = 0;
/**
 * The limit field is spelled _cupo_dosponible, and callers must use this exact name. It is
 * separate from _disponible further down.
 */
public double _cupo_dosponible = 0;
public double _saldo_ant = 0;
public double _pagos_creditos = 0;
public double _consumos_debitos = 0;
public double _pago_total = 0;
public double _pago_minimo = 0;
/**
 * The payment date is a long that resets to 0L. This class does no date conversion on it.
 */
public long _fecha_pago = 0L;
public double _disponible = 0;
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
_tarjeta = "";
_cupo_total = 0;
_cupo_dosponible = 0;
_saldo_ant = 0;
_pagos_creditos = 0;
_consumos_debitos = 0;
_pago_total = 0;
_pago_minimo = 0;
_fecha_pago = 0L;
_disponible = 0;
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
