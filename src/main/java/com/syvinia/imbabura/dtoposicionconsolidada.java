/*
 * Holds a customer's consolidated position: three arrays for savings, loan and investment
 * accounts, the client number, names and office, and totals for savings, loans and investments.
 * The arrays start with no slots, so callers must assign new arrays to hold accounts. _initialize
 * sets up the BA once and then runs _class_globals to reset every data field.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dtoposicionconsolidada extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtoposicionconsolidada");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtoposicionconsolidada.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object[] _cuentasahorros = null;
public Object[] _cuentascartera = null;
public Object[] _cuentasinversiones = null;
public int _nrocliente = 0;
public String _nombrescliente = "";
public String _oficina = "";
public double _ahorrossaldototal = 0;
public double _ahorrossaldodisponible = 0;
public double _creditostotal = 0;
public double _creditossaldo = 0;
public double _creditoscuota = 0;
public double _creditosmorosidad = 0;
public long _creditosfechapago = 0L;
public double _inversionestotal = 0;
public double _inversionesinterespagado = 0;
public double _inversionesinteresganar = 0;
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
// A zero-length array. The fill loop below reads d0 = 0 and runs no iterations, so the array holds
// no elements and indexing [0] would throw ArrayIndexOutOfBoundsException.
_cuentasahorros = new Object[0];
{
int d0 = _cuentasahorros.length;
for (int i0 = 0;i0 < d0;i0++) {
_cuentasahorros[i0] = new Object();
}
}
;
// The loan accounts follow the same pattern: length 0, the loop is skipped, and the array stays
// empty.
_cuentascartera = new Object[0];
{
int d0 = _cuentascartera.length;
for (int i0 = 0;i0 < d0;i0++) {
_cuentascartera[i0] = new Object();
}
}
;
// Investment accounts also end as an empty Object[0], replacing any array assigned before a
// re-initialise.
_cuentasinversiones = new Object[0];
{
int d0 = _cuentasinversiones.length;
for (int i0 = 0;i0 < d0;i0++) {
_cuentasinversiones[i0] = new Object();
}
}
;
_nrocliente = 0;
_nombrescliente = "";
_oficina = "";
// The savings, loan and investment totals are doubles reset to 0, so a freshly reset object reads
// as zero balances.
_ahorrossaldototal = 0;
_ahorrossaldodisponible = 0;
_creditostotal = 0;
_creditossaldo = 0;
_creditoscuota = 0;
_creditosmorosidad = 0;
_creditosfechapago = 0L;
_inversionestotal = 0;
_inversionesinterespagado = 0;
_inversionesinteresganar = 0;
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
