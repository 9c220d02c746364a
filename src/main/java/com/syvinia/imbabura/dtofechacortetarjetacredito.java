/*
 * Pairs an int id with a date held as a string, both public and both reset to 0 and "" each time
 * _initialize runs. innerInitialize builds the B4A context only on the first call, loading the
 * static sub map if no instance has done so yet. It then triggers _class_globals for the reset.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dtofechacortetarjetacredito extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    private static HashMap<String, Method> htSubs;


public anywheresoftware.b4a.keywords.Common __c = null;
public int _id = 0;
/**
 * Kept as text rather than a numeric value; no parsing or format check happens in this class.
 */
public String _fecha = "";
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
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtofechacortetarjetacredito");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        // Chooses how _class_globals is reached: by reflection in shell mode, or by an event
        // raised through the BA otherwise. Either path leads to the same field reset.
        if (BA.isShellModeRuntimeCheck(ba)) {
              this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtofechacortetarjetacredito.class).invoke(this, new Object[] {null});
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
_id = 0;
_fecha = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
