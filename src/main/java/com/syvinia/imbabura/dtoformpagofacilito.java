/*
 * Gathers the inputs of one payment form: four nested record objects, two object arrays, two
 * doubles, three strings and a flag. _class_globals gives each reference field a fresh empty
 * object instead of null, so the nested records can be reached right after _initialize without
 * null checks. The nested records are only constructed, not initialized, so their own B4A context
 * is not set up here.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dtoformpagofacilito extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    private static HashMap<String, Method> htSubs;


public anywheresoftware.b4a.keywords.Common __c = null;
public com.syvinia.imbabura.dtocuentadeahorros _cuentadebito = null;
public com.syvinia.imbabura.dtopersonasprodpago _clienteproductopago = null;
public com.syvinia.imbabura.dtoproductopago _productopago = null;
public com.syvinia.imbabura.dtofacilitoproducto _productofacilito = null;
/**
 * Declared null, but _class_globals replaces it with a zero-length array, so after _initialize it
 * is empty rather than null.
 */
public Object[] _listavalores = null;
public Object[] _rubros = null;
/**
 * Starts at 0 and is reset to 0 on each _initialize; this class computes nothing from it or from
 * _comision.
 */
public double _valorpagar = 0;
public double _comision = 0;
public String _nombrescliente = "";
public String _tipopago = "";
public String _comisionxrubro = "";
public boolean _esrecarga = false;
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
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtoformpagofacilito");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
              this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtoformpagofacilito.class).invoke(this, new Object[] {null});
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
// Each _initialize call swaps in new nested objects, so references taken earlier no longer point
// to this form's current records.
_cuentadebito = new com.syvinia.imbabura.dtocuentadeahorros();
_clienteproductopago = new com.syvinia.imbabura.dtopersonasprodpago();
_productopago = new com.syvinia.imbabura.dtoproductopago();
_productofacilito = new com.syvinia.imbabura.dtofacilitoproducto();
_listavalores = new Object[(int) (0)];
{
// The length is 0, so d0 is 0 and the fill loop never runs. The array stays empty, and holding any
// elements requires assigning a new array.
int d0 = _listavalores.length;
for (int i0 = 0;i0 < d0;i0++) {
_listavalores[i0] = new Object();
}
}
_rubros = new Object[(int) (0)];
{
int d0 = _rubros.length;
for (int i0 = 0;i0 < d0;i0++) {
_rubros[i0] = new Object();
}
}
_valorpagar = 0;
_comision = 0;
_nombrescliente = "";
_tipopago = "";
_comisionxrubro = "";
_esrecarga = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
