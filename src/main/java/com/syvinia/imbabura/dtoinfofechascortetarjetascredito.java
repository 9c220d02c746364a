/*
 * Holds a string and two object arrays; once _initialize has run, the arrays are empty rather than
 * null. innerInitialize creates the B4A context on first use. It then has _class_globals replace
 * both arrays with new zero-length ones, discarding whatever they held.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dtoinfofechascortetarjetascredito extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    private static HashMap<String, Method> htSubs;


public anywheresoftware.b4a.keywords.Common __c = null;
public String _cedula = "";
/**
 * Elements are untyped Object, so nothing here checks what is stored.
 */
public Object[] _fechascortes = null;
public Object[] _tarjetas = null;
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
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtoinfofechascortetarjetascredito");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        // Shell mode invokes _class_globals by reflection instead of raising it through the BA;
        // the resulting reset of the two arrays is the same.
        if (BA.isShellModeRuntimeCheck(ba)) {
              this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtoinfofechascortetarjetascredito.class).invoke(this, new Object[] {null});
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
_cedula = "";
_fechascortes = new Object[(int) (0)];
{
// Copying the length into d0 first bounds the loop. With a length of 0 the loop body is skipped,
// so no placeholder objects are created.
int d0 = _fechascortes.length;
for (int i0 = 0;i0 < d0;i0++) {
_fechascortes[i0] = new Object();
}
}
// Same pattern as above: a fresh empty array, independent of _fechascortes.
_tarjetas = new Object[(int) (0)];
{
int d0 = _tarjetas.length;
for (int i0 = 0;i0 < d0;i0++) {
_tarjetas[i0] = new Object();
}
}
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
