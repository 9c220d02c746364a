/*
 * Holds one value entry: a string product id, an int field id and a string value, all public
 * fields. Initialization follows the same pattern as the other records: create a B4A context once,
 * then reset the three fields through _class_globals.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dtofacilitovalor extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    /**
     * Static, so it is loaded once per class rather than once per instance; the BA built for each
     * instance receives this same map.
     */
    private static HashMap<String, Method> htSubs;


public anywheresoftware.b4a.keywords.Common __c = null;
public String _idproducto = "";
public int _idcampo = 0;
public String _valor = "";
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
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtofacilitovalor");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
              this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtofacilitovalor.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
 BA.senderHolder.set(sender);
 // The sender is stored before SubNotFound is returned, so it is recorded even though no sub is
 // dispatched.
 return BA.SubDelegator.SubNotFound;
 }
public String  _class_globals() throws Exception{
_idproducto = "";
_idcampo = 0;
_valor = "";
return "";
}
/**
 * Returns "" whether or not the BA already existed; only the field reset repeats.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
