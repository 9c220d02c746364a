/*
 * Carries one savings account: number, account, description, holder names, and the available and
 * book balances. Other code sets these public fields after _initialize. That call builds the BA
 * once and then runs _class_globals, which returns the four strings to empty and both balances to
 * 0. callSub serves no subs.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Holds one savings account of the client with its available balance.
 */
public class dtocuentadeahorros extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtocuentadeahorros");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // After the one-time BA setup, this reset runs on every _initialize call. It goes through
        // reflection in shell mode and through a raised class_globals event otherwise.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtocuentadeahorros.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _nro_cuenta = "";
public String _cuenta = "";
public String _descripcion = "";
public String _nombres_cliente = "";
/**
 * A double starting at 0. Decimal amounts are held as the nearest binary double, so 0.1 + 0.2
 * gives 0.30000000000000004, not 0.3.
 */
public double _saldo_disponible = 0;
/**
 * Set apart from _saldo_disponible; nothing in this class keeps the two balances related.
 */
public double _saldo_contable = 0;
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
 * Both balances go back to 0 here. Because 0 is also a valid balance, a reset account cannot be
 * told from an empty one by the numbers alone.
 */
public String  _class_globals() throws Exception{
_nro_cuenta = "";
_cuenta = "";
_descripcion = "";
_nombres_cliente = "";
_saldo_disponible = 0;
_saldo_contable = 0;
return "";
}
/**
 * Re-initializing an account object clears its balances and texts.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
