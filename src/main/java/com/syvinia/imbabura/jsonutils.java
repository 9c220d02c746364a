/*
 * Converts between JSON text, B4A Map/List collections and instances of classes in the app's
 * package. Text is parsed with JSONParser into a Map or List, and map2object builds an object by
 * reflection, filling each underscore-prefixed field through txt2native for scalars,
 * mlist2objectlist for arrays or a recursive call for nested objects. Output goes through
 * JSONGenerator (map2json, map2jsonpretty) or the hand-built mmap2jsonpretty/mlist2jsonpretty
 * pair, which share jsonstring for quoting. mromap2map and mrolist2list deep-copy nested
 * collections into new writable ones. The one shared state is _fieldmap, which _process_globals
 * creates and _initialize must initialize before map2object reads it.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class jsonutils {
/**
 * Static methods reach other modules through this instance's fields; the shown code reads only
 * _utils.
 */
private static jsonutils mostCurrent = new jsonutils();
// Optional field name -> data type overrides used by map2object
public static anywheresoftware.b4a.objects.collections.Map _fieldmap = null;
public Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.syvinia.imbabura.main _main = null;
public com.syvinia.imbabura.app _app = null;
public com.syvinia.imbabura.config _config = null;
public com.syvinia.imbabura.crypto _crypto = null;
/**
 * Supplies emptiness tests, splitting, padding and the date formatting and parsing that the
 * conversions below call.
 */
public com.syvinia.imbabura.utils _utils = null;
public com.syvinia.imbabura.webapi _webapi = null;
public com.syvinia.imbabura.b4xpages _b4xpages = null;
public com.syvinia.imbabura.b4xcollections _b4xcollections = null;
public com.syvinia.imbabura.httputils2service _httputils2service = null;
public com.syvinia.imbabura.xuiviewsutils _xuiviewsutils = null;

/**
 * Always throws; this module is used only through its static methods.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Initializes the map that _process_globals created, so _process_globals has to run first.
 */
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
jsonutils._fieldmap.Initialize();
return "";
}
public static anywheresoftware.b4a.objects.collections.List  _json2list(anywheresoftware.b4a.BA _ba,String _mtxtjson) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_mtxtjson);
// The text must start with a JSON array; NextArray returns the parsed elements as a B4A List.
return _parser.NextArray();
}
public static anywheresoftware.b4a.objects.collections.Map  _json2map(anywheresoftware.b4a.BA _ba,String _mtxtjson) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Empty input yields an empty initialized map
if (_mtxtjson.equals("[]") || _mtxtjson.equals("null") || mostCurrent._utils._isempty(_ba,_mtxtjson)) { 
_m.Initialize();
 }else {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_mtxtjson);
// The parser's map is returned directly; _m is only the result for the empty cases.
return _parser.NextObject();
 };
return _m;
}
public static Object  _json2native(anywheresoftware.b4a.BA _ba,String _mdata,String _mdatatype) throws Exception{
// Every brace and double quote anywhere in the text is removed before conversion, so a quoted
// scalar such as "42" with type int becomes the number 42.
return _txt2native(_ba,_mdata.replace("{","").replace("}","").replace("\"","").trim(),_mdatatype);
}
public static anywheresoftware.b4a.objects.collections.List  _json2nativelist(anywheresoftware.b4a.BA _ba,String _mdata,String _mdatatype) throws Exception{
anywheresoftware.b4a.objects.collections.List _listdata = null;
anywheresoftware.b4a.objects.collections.List _flist = null;
anywheresoftware.b4a.objects.collections.List _xlist = null;
Object _x = null;
_listdata = new anywheresoftware.b4a.objects.collections.List();
// Brackets and quotes go first, so an input of [1,2,3] reaches the split as 1,2,3.
_mdata = _mdata.replace("[","").replace("]","").replace("\"","").trim();
_flist = new anywheresoftware.b4a.objects.collections.List();
// The split is on every comma, so a string element that itself holds a comma turns into two
// elements.
_flist = mostCurrent._utils._split(_ba,_mdata,",");
_xlist = new anywheresoftware.b4a.objects.collections.List();
_xlist.Initialize();
_x = new Object();
{
final int limit = _flist.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
_x = _flist.Get(_i);
// Each piece is converted with the same type name, giving for [1,2,3] and int a list of the three
// ints.
_xlist.Add(_txt2native(_ba,BA.ObjectToString(_x),_mdatatype));
}
};
return _xlist;
}
public static Object  _json2object(anywheresoftware.b4a.BA _ba,String _mdata,String _mdatatype) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
// Null or empty text gives Null instead of an object; any other text must hold a JSON object for
// NextObject.
if (_mdata.equals("null") || mostCurrent._utils._isempty(_ba,_mdata)) { 
return (Object)(anywheresoftware.b4a.keywords.Common.Null);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_mdata);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser.NextObject();
// The parsed map drives map2object, which picks the class from the last dot-separated part of the
// type name.
return _map2object(_ba,_m,_mdatatype);
}
public static anywheresoftware.b4a.objects.collections.List  _json2objectlist(anywheresoftware.b4a.BA _ba,String _mjson_list,String _mdatatype) throws Exception{
anywheresoftware.b4a.objects.collections.List _m = null;
anywheresoftware.b4a.objects.collections.List _list_json = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
Object _data = null;
_m = new anywheresoftware.b4a.objects.collections.List();
_m.Initialize();
// Here "[]" is compared after trimming, unlike json2map, so padded empty arrays also give the
// empty initialized list.
if (mostCurrent._utils._isempty(_ba,_mjson_list) || _mjson_list.equals("null") || _mjson_list.trim().equals("[]")) { 
return _m;
 };
_list_json = new anywheresoftware.b4a.objects.collections.List();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_mjson_list);
_list_json = _parser.NextArray();
_data = new Object();
{
final int limit = _list_json.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
_data = _list_json.Get(_i);
// Each array element is cast to a map, so every element must be a JSON object; anything else fails
// the cast.
_m.Add(_map2object(_ba,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_data))),_mdatatype));
}
};
return _m;
}
public static String  _map2json(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _mapxxx) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json_generator = null;
_json_generator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json_generator.Initialize(_mapxxx);
// Produces compact JSON with no indentation.
return _json_generator.ToString();
}
public static String  _map2jsonpretty(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _mapxxx,int _spaces) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json_generator = null;
_json_generator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json_generator.Initialize(_mapxxx);
// Same as map2json but indented by the given number of spaces per level.
return _json_generator.ToPrettyString(_spaces);
}
// Creates an instance of the class named by mDataType (in the app package) and fills its fields from the map
public static Object  _map2object(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _m,String _mdatatype) throws Exception{
Object _myobject = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _inst = null;
int _pos = 0;
String _tname = "";
String _fname = "";
String _ftype = "";
_jo = new anywheresoftware.b4j.object.JavaObject();
_inst = new anywheresoftware.b4j.object.JavaObject();
_myobject = new Object();
// The class name is the text after the last dot with semicolons dropped, so Lcom.x.Person; gives
// Person and a name without dots is used as is.
_pos = _mdatatype.lastIndexOf(".");
_tname = _pos>=0 ? _mdatatype.substring((int) (_pos+1)).replace(";","") : _mdatatype;
// The lowercased name is appended to the app package, so Person resolves to <package>.person,
// created with no constructor arguments.
_jo.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"."+_tname.toLowerCase(),(Object[])(anywheresoftware.b4a.keywords.Common.Null));
{
final anywheresoftware.b4a.BA.IterableList group = _m.Keys();
final int groupLen = group.getSize()
;int index = 0;
;
for (; index < groupLen;index++){
_fname = BA.ObjectToString(group.Get(index));
try { 
// Reads the field named underscore plus the lowercased key, so key Name maps to field _name; a key
// with no such field throws and is logged below.
_inst = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.GetField("_"+_fname.toLowerCase())));
_myobject = _m.Get((Object)(_fname));
// The override lookup uses the original key, so its case must match the JSON.
_ftype = BA.ObjectToString(_fieldmap.Get((Object)(_fname)));
// Without an explicit type, derive it from the current field value
if (mostCurrent._utils._hasdata(_ba,_ftype)==anywheresoftware.b4a.keywords.Common.Not(true)) { 
// Inference uses the field's current default value: boxed numbers give their primitive name, an
// initialized value gives its class name from GetType, and anything else falls back to string.
if (_inst.getObjectOrNull() instanceof Long) { 
_ftype = "long";}
else if(_inst.getObjectOrNull() instanceof Integer) { 
_ftype = "int";}
else if(_inst.getObjectOrNull() instanceof Short) { 
_ftype = "short";}
else if(_inst.getObjectOrNull() instanceof Byte) { 
_ftype = "byte";}
else if(_inst.getObjectOrNull() instanceof Float) { 
_ftype = "float";}
else if(_inst.getObjectOrNull() instanceof Double) { 
_ftype = "double";}
else if(_inst.IsInitialized()){
_ftype = anywheresoftware.b4a.keywords.Common.GetType(_inst.getObject());}
else {
_ftype = "string";};
 };
// The first true test wins: native types, then arrays (an Array: prefix, or a bracket and a
// trailing semicolon), then names ending in Object, else a nested object. Because the native test
// runs first and matches by suffix, Array:int converts as int; only Array: types with a non-native
// element name reach the array branch.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_misnativedatatype(_ba,_ftype),(_ftype.startsWith("Array:") || (_ftype.contains("[") && _ftype.endsWith(";"))),_ftype.endsWith("Object"))) {
case 0: {
// The JSON value is turned into text and parsed back, so a JSON number 3.7 stored in an int field
// becomes 3.
_jo.SetField("_"+_fname.toLowerCase(),_txt2native(_ba,BA.ObjectToString(_myobject),_ftype));
 break; }
case 1: {
// The Array: prefix is stripped so the rest names the element class for map2object.
_jo.SetField("_"+_fname.toLowerCase(),_mlist2objectlist(_ba,(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_myobject))),_ftype.replace("Array:","")));
 break; }
case 2: {
// Object-typed fields receive the parsed value unchanged, whether map, list or scalar.
_jo.SetField("_"+_fname.toLowerCase(),_myobject);
 break; }
default: {
// A nested object requires the JSON value to be a map; its type name picks the class the same way
// as at the top level.
_jo.SetField("_"+_fname.toLowerCase(),_map2object(_ba,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_myobject))),_ftype));
 break; }
}
; } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("037486663",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
 }
};
// The unwrapped instance is returned, not the JavaObject wrapper.
return _jo.getObject();
}
/**
 * Matching is case-insensitive and by suffix, so java.lang.String counts as native, a name
 * containing a bracket such as [Ljava.lang.String; never does, and any name that merely ends in
 * one of these words, such as one ending in int, counts as native.
 */
public static boolean  _misnativedatatype(anywheresoftware.b4a.BA _ba,String _mdatatype) throws Exception{
String _dtype = "";
_dtype = "";
_dtype = _mdatatype.toLowerCase();
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_dtype.contains("["),_dtype.endsWith("number"),_dtype.endsWith("boolean"),_dtype.endsWith("byte"),_dtype.endsWith("short"),_dtype.endsWith("integer"),_dtype.endsWith("int"),_dtype.endsWith("long"),_dtype.endsWith("float"),_dtype.endsWith("double"),_dtype.endsWith("char"),_dtype.endsWith("string"),_dtype.endsWith("unsignedbyte"),_dtype.endsWith("unsignedshort"),_dtype.endsWith("unsignedint"),_dtype.endsWith("unsignedlong"),_dtype.endsWith("decimal"),_dtype.endsWith("base64binary"),_dtype.endsWith("datetime"))) {
case 0: {
return anywheresoftware.b4a.keywords.Common.False;
 }
case 1: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 2: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 3: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 4: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 5: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 6: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 7: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 8: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 9: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 10: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 11: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 12: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 13: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 14: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 15: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 16: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 17: {
return anywheresoftware.b4a.keywords.Common.True;
 }
case 18: {
return anywheresoftware.b4a.keywords.Common.True;
 }
default: {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
}
/**
 * Renders a list on one line as [ a, b ] regardless of spaces; spaces and deep are only passed on
 * to nested maps, which add their own line breaks.
 */
public static String  _mlist2jsonpretty(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _mlist,int _spaces,int _deep) throws Exception{
int _numm = 0;
int _i = 0;
String _result = "";
Object _x = null;
_numm = 0;
_i = 0;
_numm = _mlist.getSize()-1;
_result = "";
_x = new Object();
{
final int step = 1;
final int limit = _numm;
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_x = _mlist.Get(_i);
// A separator goes before every element except the first, since no element renders as an empty
// string.
if ((_result).equals("") == false) { 
_result = _result+", ";};
if (_x instanceof java.util.List) { 
_result = _result+_mlist2jsonpretty(_ba,(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_x))),_spaces,(int) (_deep+1));
 }else if (_x instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
_result = _result+_mmap2jsonpretty(_ba,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_x))),_spaces,(int) (_deep+1));
 }else if (_x== null) { 
_result = _result+"null";
 }else if (_x.equals((Object)("true")) || _x.equals((Object)("false")) || _x instanceof Boolean) { 
_result = _result+BA.ObjectToString(_x);
 }else if (_x instanceof Long) { 
_result = _result+BA.ObjectToString(_x);
 }else if (_x instanceof Integer) { 
_result = _result+BA.ObjectToString(_x);
 }else if (_x instanceof Short) { 
_result = _result+BA.ObjectToString(_x);
 }else if (_x instanceof Byte) { 
_result = _result+BA.ObjectToString(_x);
 }else if (_x instanceof Float) { 
_result = _result+BA.ObjectToString(_x);
 }else if (_x instanceof Double) { 
_result = _result+BA.ObjectToString(_x);
 }else {
_result = _result+_jsonstring(_ba,BA.ObjectToString(_x));
 }
;
 }
};
// An empty list skips the loop and yields [  ] with two spaces.
return "[ "+_result+" ]";
}
/**
 * Returns an array the size of the list in which slot i holds map2object of element i, so each
 * element must be a map.
 */
public static Object[]  _mlist2objectlist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _mlist,String _mdatatype) throws Exception{
Object[] _objects = null;
Object _mdata = null;
int _inx = 0;
_objects = new Object[_mlist.getSize()];
{
int count = _objects.length;
for (int i = 0;i < count;i++) {
// These placeholders are overwritten by the loop below, since it fills every slot.
_objects[i] = new Object();
}
}
;
_mdata = new Object();
_inx = (int) (0);
{
final anywheresoftware.b4a.BA.IterableList group = _mlist;
final int groupLen = group.getSize()
;int index = 0;
;
for (; index < groupLen;index++){
_mdata = group.Get(index);
_objects[_inx] = _map2object(_ba,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mdata))),_mdatatype);
_inx = (int) (_inx+1);
 }
};
return _objects;
}
// Serializes a map to JSON; dates in Long keys named "fecha"/"date" become ISO strings, spaces > 0 indents
public static String  _mmap2jsonpretty(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _mmap,int _spaces,int _deep) throws Exception{
anywheresoftware.b4a.BA.IterableList _mklist = null;
int _numm = 0;
int _i = 0;
String _k = "";
String _rowxx = "";
Object _x = null;
String _result = "";
Object _jline = null;
String _rowstart = "";
_mklist = _mmap.Keys();
_numm = 0;
_i = 0;
_numm = _mklist.getSize()-1;
_k = "";
_rowxx = "";
_x = new Object();
_result = "";
_jline = new Object();
{
final int step = 1;
final int limit = _numm;
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_k = BA.ObjectToString(_mklist.Get(_i));
_x = _mmap.Get((Object)(_k));
// Keys are wrapped in quotes as they are, without the escaping jsonstring applies to values.
_jline = ((Object)("\""+_k+"\":"));
if (_x instanceof java.util.List) { 
_jline = BA.ObjectToString(_jline)+_mlist2jsonpretty(_ba,(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_x))),_spaces,(int) (_deep+1));
 }else if (_x instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
_jline = BA.ObjectToString(_jline)+_mmap2jsonpretty(_ba,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_x))),_spaces,(int) (_deep+1));
 }else if (_x== null) { 
_jline = BA.ObjectToString(_jline)+"null";
 }else if (_x.equals((Object)("true")) || _x.equals((Object)("false")) || _x.equals((Object)("True")) || _x.equals((Object)("False"))) { 
_jline = BA.ObjectToString(_jline)+BA.ObjectToString(_x).toLowerCase();
 }else if (_x instanceof Boolean) { 
_jline = BA.ObjectToString(_jline)+BA.ObjectToString(_x);
 }else if (_x instanceof Long) { 
// The key test is case-insensitive, so Fecha or updateDate both qualify; only Long values are
// formatted, and the space in utils._strdatetime's output becomes T.
if (_k.toLowerCase().contains("fecha") || _k.toLowerCase().contains("date")) { 
_jline = BA.ObjectToString(_jline)+"\""+mostCurrent._utils._strdatetime(_ba,BA.ObjectToLongNumber(_x)).replace(" ","T")+"\"";
 }else {
_jline = BA.ObjectToString(_jline)+BA.ObjectToString(_x);
 }
 }else if (_x instanceof Integer) { 
_jline = BA.ObjectToString(_jline)+BA.ObjectToString(_x);
 }else if (_x instanceof Short) { 
_jline = BA.ObjectToString(_jline)+BA.ObjectToString(_x);
 }else if (_x instanceof Byte) { 
_jline = BA.ObjectToString(_jline)+BA.ObjectToString(_x);
 }else if (_x instanceof Float) { 
_jline = BA.ObjectToString(_jline)+BA.ObjectToString(_x);
 }else if (_x instanceof Double) { 
_jline = BA.ObjectToString(_jline)+BA.ObjectToString(_x);
 }else {
_jline = BA.ObjectToString(_jline)+_jsonstring(_ba,BA.ObjectToString(_x));
 }
;
_rowstart = "";
// Each entry is indented spaces*deep; with spaces 2 and deep 1 an entry becomes a line break, two
// spaces, then the key.
if (_spaces>0) { 
_rowstart = mostCurrent._utils._replicate(_ba," ",(int) (_spaces*_deep));};
if (_spaces>0) { 
_jline = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.CRLF)+_rowstart+BA.ObjectToString(_jline);};
// Entries are joined with a comma and space, so in indented mode the comma ends the previous line
// before the next line break.
if ((_result).equals("") == false) { 
_result = _result+", ";};
_result = _result+BA.ObjectToString(_jline);
 }
};
// The braces sit at spaces*(deep-1); for spaces 2 and deep 1 the map {a:1} renders as {, two
// spaces, a line break, two spaces, "a":1, a line break and }.
if (_spaces>0) { 
_rowxx = mostCurrent._utils._replicate(_ba," ",(int) (_spaces*(_deep-1)));
_result = _rowxx+"{"+mostCurrent._utils._replicate(_ba," ",(int) (_spaces*_deep))+_result+anywheresoftware.b4a.keywords.Common.CRLF;
_result = _result+_rowxx+"}";
 }else {
// With spaces 0 or less the result stays on one line as { "a":1 }, and an empty map gives {  }.
_result = "{ "+_result+" }";
 };
return _result;
}
// Copies a list of read-only maps into a new list of writable maps and clears the source
public static anywheresoftware.b4a.objects.collections.List  _mrolist2list(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _mlist) throws Exception{
anywheresoftware.b4a.objects.collections.List _thelist = null;
int _numm = 0;
int _i = 0;
Object _x = null;
_thelist = new anywheresoftware.b4a.objects.collections.List();
_x = new Object();
_thelist.Initialize();
_numm = _mlist.getSize()-1;
{
final int step = 1;
final int limit = _numm;
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_x = _mlist.Get(_i);
// Each element is cast to a map, so the list must hold only maps; this also applies to list values
// met inside mromap2map.
_thelist.Add((Object)(_mromap2map(_ba,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_x)))).getObject()));
 }
};
// The source is emptied only after every element has been copied into the returned list.
_mlist.Clear();
_mlist = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
return _thelist;
}
// Copies a read-only map (recursively) into a new writable map, null values become "", and clears the source
public static anywheresoftware.b4a.objects.collections.Map  _mromap2map(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _mmap) throws Exception{
anywheresoftware.b4a.BA.IterableList _mklist = null;
int _numm = 0;
int _i = 0;
String _k = "";
Object _x = null;
anywheresoftware.b4a.objects.collections.Map _themap = null;
_themap = new anywheresoftware.b4a.objects.collections.Map();
_x = new Object();
_themap.Initialize();
_mklist = _mmap.Keys();
_numm = _mklist.getSize()-1;
_k = "";
{
final int step = 1;
final int limit = _numm;
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_k = BA.ObjectToString(_mklist.Get(_i));
_x = _mmap.Get((Object)(_k));
if (_x instanceof java.util.List) { 
// List values are copied by mrolist2list, which in turn copies each of their maps through this
// method, so copying recurses to any depth.
_x = (Object)(_mrolist2list(_ba,(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_x)))).getObject());
 }else if (_x instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
_x = (Object)(_mromap2map(_ba,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_x)))).getObject());
 }else if (_x== null) { 
_x = (Object)("");
 }
;
_themap.Put((Object)(_k),_x);
 }
};
// Clearing happens after the loop, so nested values have already been copied and their own sources
// cleared by the recursive calls.
_mmap.Clear();
_mmap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(anywheresoftware.b4a.keywords.Common.Null)));
return _themap;
}
// A JSON string literal: the text in quotes, with backslash, quote and line breaks escaped
public static String  _jsonstring(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
// Backslashes are doubled first so the backslashes added for quotes, newlines, carriage returns
// and tabs are not doubled again; a"b\ becomes "a\"b\\".
return "\""+_text.replace("\\","\\\\").replace("\"","\\\"").replace("\n","\\n").replace("\r","\\r").replace("\t","\\t")+"\"";
}
public static String  _process_globals() throws Exception{
// Creates the override map object that _initialize later initializes.
_fieldmap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
// Converts text to the native value for the given type name (matched on its suffix)
public static Object  _txt2native(anywheresoftware.b4a.BA _ba,String _mtxt,String _mdatatype) throws Exception{
String _dtype = "";
// A literal null becomes empty text, so numbers fall back to zero, strings to empty and booleans
// to false.
if (_mtxt.equals("null")) { 
_mtxt = "";};
_dtype = "";
_dtype = _mdatatype.toLowerCase();
// Tests run in order and the first match wins; an unsigned name also ends in its signed suffix, so
// unsignedshort converts as short and unsignedlong takes the long branch with its date handling.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_dtype.endsWith("boolean"),_dtype.endsWith("byte"),_dtype.endsWith("unsignedbyte"),_dtype.endsWith("short"),_dtype.endsWith("int"),_dtype.endsWith("integer"),_dtype.endsWith("unsignedshort"),_dtype.endsWith("long"),_dtype.endsWith("unsignedint"),_dtype.endsWith("unsignedlong"),_dtype.endsWith("float"),_dtype.endsWith("double"),_dtype.endsWith("decimal"),_dtype.endsWith("number"),_dtype.endsWith("char"),_dtype.endsWith("string"),_dtype.endsWith("base64binary"),_dtype.endsWith("datetime"))) {
case 0: {
// Only true or 1, in any letter case and without trimming, give true.
return (_mtxt.toLowerCase().equals("true") || _mtxt.toLowerCase().equals("1"));
 }
case 1: case 2: {
// The text is parsed as a double and truncated, then narrowed, so 12.9 gives 12 and 300 wraps to
// the byte 44.
return (byte)(int)(Double.parseDouble(mostCurrent._utils._strdefault(_ba,_mtxt.trim(),"0")));
 }
case 3: {
return (short)(int)(Double.parseDouble(mostCurrent._utils._strdefault(_ba,_mtxt.trim(),"0")));
 }
case 4: case 5: case 6: {
// Truncation is toward zero, so -3.7 gives -3; commas are not removed here, so 1,234 makes
// parseDouble throw.
return (int)(Double.parseDouble(mostCurrent._utils._strdefault(_ba,_mtxt.trim(),"0")));
 }
case 7: {
// Date-like text is parsed as a date, otherwise as a number
if (!_mtxt.contains("T") && !_mtxt.contains(":") && _mtxt.trim().indexOf("-",1) < 0 && !_mtxt.contains("/")) {
return (long)(Double.parseDouble(mostCurrent._utils._strdefault(_ba,_mtxt.trim(),"0")));
}
// The date text is parsed with a year-month-day date pattern and an hours-minutes-seconds time
// pattern through utils._fulldate2.
return mostCurrent._utils._fulldate2(_ba,_mtxt.trim(),"yyyy-MM-dd","HH:mm:ss");
 }
case 8: case 9: {
return (long)(Double.parseDouble(mostCurrent._utils._strdefault(_ba,_mtxt.trim(),"0")));
 }
case 10: {
// Grouping commas are removed before parsing, so 1,234.5 gives 1234.5.
return (float)(Double.parseDouble(mostCurrent._utils._strdefault(_ba,_mtxt.trim().replace(",","").trim(),"0")));
 }
case 11: case 12: case 13: {
// Decimal and number share the double conversion and its comma stripping.
return Double.parseDouble(mostCurrent._utils._strdefault(_ba,_mtxt.trim().replace(",","").trim(),"0"));
 }
case 14: {
return BA.ObjectToChar(_mtxt.trim());
 }
case 15: case 16: {
return _mtxt.trim();
 }
case 17: {
// The text stays a string, with every T replaced by a space.
return _mtxt.trim().replace("T"," ");
 }
default: {
// An unknown type name gives empty text, not an exception.
return "";
 }
}
}
}
