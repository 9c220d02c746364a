/*
 * Pairs a value string with a text string, both set when the object is initialized. _initialize
 * first lets innerInitialize create the B4A context and run _class_globals, which blanks both
 * strings, and only then copies in the two arguments.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dtodropdownlistitem extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    private static HashMap<String, Method> htSubs;


public anywheresoftware.b4a.keywords.Common __c = null;
public String _value = "";
public String _text = "";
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
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtodropdownlistitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
              this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtodropdownlistitem.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
 BA.senderHolder.set(sender);
 // Every name yields SubNotFound, so no sub of this class can be reached through this delegate
 // path; only the sender holder changes.
 return BA.SubDelegator.SubNotFound;
 }
public String  _class_globals() throws Exception{
_value = "";
_text = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _valor,String _texto) throws Exception{
// Must stay before the assignments, because innerInitialize runs _class_globals, which sets _value
// and _text to empty; assigning first would lose the arguments. Example: with arguments "1" and
// "A", the fields pass through "" and end as "1" and "A".
innerInitialize(_ba);
_value = _valor;
_text = _texto;
return "";
}
}
