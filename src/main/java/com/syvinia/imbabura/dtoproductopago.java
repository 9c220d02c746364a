/*
 * Describes a payment product offered by a provider: its string id, provider, name, validity flag
 * and commission, plus five numbered prompts, descriptions and constant values, and XML tag names
 * numbered 2 to 5 only. _initialize binds the instance to a BA, building the shared static method
 * table on first use. _class_globals then sets every string to "", the flag to false and the
 * commission to 0.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dtoproductopago extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.dtoproductopago");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.dtoproductopago.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _idproductopago = "";
public String _proveedor = "";
public String _producto = "";
public boolean _vigente = false;
public double _comision = 0;
/**
 * Five prompt slots, each defaulting to "". The numbered fields are separate members, not an
 * array, so a sixth slot would need new fields both here and in _class_globals.
 */
public String _prompt1 = "";
public String _prompt2 = "";
public String _prompt3 = "";
public String _prompt4 = "";
public String _prompt5 = "";
public String _descripcion1 = "";
public String _descripcion2 = "";
public String _descripcion3 = "";
public String _descripcion4 = "";
public String _descripcion5 = "";
/**
 * The tag fields start at 2 and there is no _tagxml1 member, so code addressing tags by number has
 * four of them, 2 through 5.
 */
public String _tagxml2 = "";
public String _tagxml3 = "";
public String _tagxml4 = "";
public String _tagxml5 = "";
public String _valorconstante1 = "";
public String _valorconstante2 = "";
public String _valorconstante3 = "";
public String _valorconstante4 = "";
public String _valorconstante5 = "";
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
 * Resets the twenty-four data fields listed above, so calling _initialize again on an existing
 * object wipes a loaded product.
 */
public String  _class_globals() throws Exception{
_idproductopago = "";
_proveedor = "";
_producto = "";
_vigente = false;
_comision = 0;
_prompt1 = "";
_prompt2 = "";
_prompt3 = "";
_prompt4 = "";
_prompt5 = "";
_descripcion1 = "";
_descripcion2 = "";
_descripcion3 = "";
_descripcion4 = "";
_descripcion5 = "";
_tagxml2 = "";
_tagxml3 = "";
_tagxml4 = "";
_tagxml5 = "";
_valorconstante1 = "";
_valorconstante2 = "";
_valorconstante3 = "";
_valorconstante4 = "";
_valorconstante5 = "";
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
