/*
 * Static helpers for an Android app: text placeholders and padding, date and time parsing and
 * formatting, file, asset and view lookups, device details, and rendering HTML pages from asset
 * templates. The three renderers (_htmlmap2, _htmlrecord3, _htmltable3) read a template and parse
 * its DataDef block into a column-to-format map. They format each value by type, HTML-escape it
 * into its {column} placeholder, and finish through _htmlresolveassetfiles. Defaults in
 * _date_format, _time_format and _su are set only by _process_globals, which must run first. The
 * date and time helpers set the shared DateTime format before each parse or format and leave it
 * set afterwards.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

public class utils {
	private static utils mostCurrent = new utils();
	/**
	 * Default date pattern used whenever a caller gives none; it stays empty until
	 * _process_globals sets it to "yyyy-MM-dd".
	 */
	public static String _date_format = "";
	/**
	 * Default time pattern, empty until _process_globals sets it to "HH:mm:ss"; _strdatetime and
	 * _fulldate combine it with _date_format.
	 */
	public static String _time_format = "";
	/**
	 * Shared StringUtils instance, created in _process_globals and handed out by _stru;
	 * _filewritebase64 decodes through it, so it needs _process_globals to have run.
	 */
	public static anywheresoftware.b4a.objects.StringUtils _su = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public app _app = null;
	public config _config = null;
	public crypto _crypto = null;
	public jsonutils _jsonutils = null;
	public webapi _webapi = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;
	public static Object getObject() {
		// Always throws, because every method here is static and there is no object to hand out.
		throw new RuntimeException("Code module does not support this method.");
	}
public static String  _applicationversionname(BA _ba) throws Exception{
// Version code comes first, then a dot, then the version name, so code 12 with name "1.4" gives
// "12.1.4".
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode())+"."+anywheresoftware.b4a.keywords.Common.Application.getVersionName();
}
	public static String  _devicemanufacturer(BA _ba) throws Exception{
// Quote characters are removed from the reported value; _devicemodel and _deviceproduct below do
// the same for their values.
return anywheresoftware.b4a.phone.Phone.getManufacturer().replace(anywheresoftware.b4a.keywords.Common.QUOTE,"");
}
public static String  _devicemodel(BA _ba) throws Exception{
return anywheresoftware.b4a.phone.Phone.getModel().replace(anywheresoftware.b4a.keywords.Common.QUOTE,"");
}
public static String  _deviceproduct(BA _ba) throws Exception{
return anywheresoftware.b4a.phone.Phone.getProduct().replace(anywheresoftware.b4a.keywords.Common.QUOTE,"");
}
public static String  _format(BA _ba,String _text,String _parameter0) throws Exception{
// String.replace swaps every literal "{0}", not just the first; a null parameter makes
// String.replace throw.
_text = _text.replace("{0}",_parameter0);
return _text;
}
public static String  _format2(BA _ba,String _text,String _parameter0,String _parameter1) throws Exception{
// Placeholders are replaced in order, so text brought in by an earlier parameter is itself
// replaced: _format2("{0}", "{1}", "x") gives "x".
_text = _text.replace("{0}",_parameter0);
_text = _text.replace("{1}",_parameter1);
return _text;
}
public static String  _format3(BA _ba,String _text,String _parameter0,String _parameter1,String _parameter2) throws Exception{
_text = _text.replace("{0}",_parameter0);
_text = _text.replace("{1}",_parameter1);
_text = _text.replace("{2}",_parameter2);
return _text;
}
public static long  _date(BA _ba,String _str) throws Exception{
// Parses with the default date pattern, so _process_globals must have set _date_format first.
return _date2(_ba,_str,_date_format);
}
public static long  _date2(BA _ba,String _str,String _format) throws Exception{
try {
// The shared date format is changed here and not restored, so later DateTime calls elsewhere see
// this pattern.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_format);
return anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_str);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
// Failure is reported as 0 after recording the exception, so callers cannot tell a failed parse
// from an input that parses to 0; _strdate2 renders 0 as "".
return 0L;
}
}
public static String  _decimalsseparator(BA _ba) throws Exception{
 anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Asks java.text.NumberFormat for the default-locale instance through reflection and then reads
// its DecimalFormatSymbols.
_r.Target = (Object)(_r.RunStaticMethod("java.text.NumberFormat","getInstance",(Object[]) (anywheresoftware.b4a.keywords.Common.Null),(String[]) (anywheresoftware.b4a.keywords.Common.Null)));
_r.Target = _r.RunMethod("getDecimalFormatSymbols");
// The separator char is returned as a one-character string, for example "," in locales that write
// decimals with a comma; _val relies on this.
return BA.ObjectToString(BA.ObjectToChar(_r.RunMethod("getDecimalSeparator")));
}
public static String  _deviceid(BA _ba) throws Exception{
// Reads the android_id secure setting, strips double quotes and prefixes the fixed text "MTC".
return "MTC"+anywheresoftware.b4a.phone.Phone.GetSettings("android_id").replace("\"","");
}
public static String  _enmascarar(BA _ba,String _val,int _porc) throws Exception{
int _numero = 0;
int _ant = 0;
int _pos = 0;
// Empty input, meaning null, whitespace or the text "null" as judged by _isempty, returns ""
// instead of a masked string.
if (_hasdata(_ba,_val)) { 
// Mask the middle porc percent of the text with "X"
_numero = (int) (_val.length()*_porc/(double)100);
// Worked example: "1234567890" with porc 40 gives numero 4, ant 3 and pos 3, so the result is
// "123XXXX890". Odd splits round down, so a seven-character text gets 2 masked and 2 kept in
// front.
_ant = (int) ((_val.length()-_numero)/(double)2);
_pos = _val.length()-_numero-_ant;
// The three pieces always add up to the original length, because pos is computed as whatever
// numero and ant leave over.
return _val.substring(0,_ant).concat(_replicate(_ba,"X",_numero)).concat(_val.substring(_ant+_numero,_ant+_numero+_pos));
 }
return "";
}
public static boolean  _fileexist(BA _ba,String _dir,String _filename) throws Exception{
return anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_filename);
}
public static String  _filewritebase64(BA _ba,String _dir,String _filename,String _filebase64) throws Exception{
// Depends on _su, which is null until _process_globals has run.
_filewritebytes(_ba,_dir,_filename,_stru(_ba).DecodeBase64(_filebase64));
return "";
}
public static String  _filewritebytes(BA _ba,String _dir,String _filename,byte[] _filebytes) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outstream = null;
// Append is False, so an existing file is truncated and overwritten rather than extended.
_outstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
_outstream.WriteBytes(_filebytes,(int) (0),_filebytes.length);
// Close is reached only when the write succeeds; an exception from WriteBytes propagates to the
// caller.
_outstream.Close();
return "";
}
public static String  _fixcrlf(BA _ba,String _text) throws Exception{
// Turns escaped "\r\n" sequences into line breaks and collapses empty lines
_text = _text.replace("\\r\\n",anywheresoftware.b4a.keywords.Common.CRLF);
// One replace pass cannot collapse runs longer than two, because it works on non-overlapping
// pairs: three breaks become two, so the loop repeats until no doubled break remains.
while (_text.contains(anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF)) {
_text = _text.replace(anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF,anywheresoftware.b4a.keywords.Common.CRLF);
 }
return _text;
}
public static String  _format4(BA _ba,String _text,String _parameter0,String _parameter1,String _parameter2,String _parameter3) throws Exception{
_text = _text.replace("{0}",_parameter0);
_text = _text.replace("{1}",_parameter1);
// Same scheme as _format3, with "{3}" replaced last.
_text = _text.replace("{2}",_parameter2).replace("{3}",_parameter3);
return _text;
}
public static String  _format5(BA _ba,String _text,String[] _parameter) throws Exception{
int _i = 0;
{
final int step2 = 1;
// The loop bound is length minus one and inclusive, so an empty array runs no iterations and
// returns the text unchanged.
final int limit2 = (int) (_parameter.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Each index i replaces "{i}", so {"a","b"} fills "{0}" and "{1}". "{10}" is not touched while i
// is 1, because "{1}" needs a closing brace right after the 1.
_text = _text.replace("{"+BA.NumberToString(_i)+"}",_parameter[_i]);
 }
}
return _text;
}
public static long  _fulldate(BA _ba,String _datetimestr) throws Exception{
// Uses both default patterns, so the input must look like date, "T", time in those patterns.
return _fulldate2(_ba,_datetimestr,_date_format,_time_format);
}
public static long  _fulldate2(BA _ba,String _datetimestr,String _dateformat,String _timeformat) throws Exception{
String _datestr = "";
String _timestr = "";
try {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_dateformat);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_timeformat);
// Date and time parts are separated by "T"
_datestr = _substring3(_ba,_datetimestr,"T",(int) (0));
// Index 1 is the text between the first and second "T", or to the end when there is only one.
_timestr = _substring3(_ba,_datetimestr,"T",(int) (1));
return anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_datestr,_timestr);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
// Any parse error yields 0 after the exception is recorded, the same failure value as _date2.
return 0L;
}
}
public static String  _getclassname(BA _ba,Object _obj) throws Exception{
// Removes every occurrence of the package name plus a dot from the type name, so with package
// "a.b" the type "a.b.order" becomes "order"; _htmlrecord and _htmltable build template names from
// this.
return anywheresoftware.b4a.keywords.Common.GetType(_obj).replace(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".","");
}
public static String  _getfilebasename(BA _ba,String _filename) throws Exception{
// Drops everything up to the last "/", then removes "." plus the extension, so "dir/report.pdf"
// gives "report" and "a.tar.gz" gives "a.tar".
_filename = _filename.substring(_filename.lastIndexOf("/")+1);
// A name without a dot is returned unchanged, because _getfileext then returns the whole name and
// "." plus that name never occurs.
return _filename.replace("."+_getfileext(_ba,_filename),"");
}
public static String  _getfileext(BA _ba,String _filenamewithext) throws Exception{
// With no dot, lastIndexOf gives -1 and substring(0) returns the whole name, so "README" yields
// "README".
return _filenamewithext.substring(_filenamewithext.lastIndexOf(".")+1);
}
public static String  _getfilename(BA _ba,String _filepath) throws Exception{
// Without a "/", lastIndexOf is -1 and the whole input is returned.
return _filepath.substring(_filepath.lastIndexOf("/")+1);
}
public static anywheresoftware.b4a.objects.B4XViewWrapper  _getview(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _target,String _tag) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _stramc = null;
try {
// GetAllViewsRecursive covers every descendant of target, not only direct children, and the first
// view whose tag equals the given text wins.
final anywheresoftware.b4a.BA.IterableList _views = _target.GetAllViewsRecursive();
final int _viewcount = _views.getSize();
for (int _index = 0;_index < _viewcount ;_index++){
_stramc = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(),_views.Get(_index));
if (_stramc!= null && _stramc.getTag().equals((Object)(_tag))) { 
return _stramc;
 }
 }
// No match returns plain null.
return null;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("075038728",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
// After an exception the error is recorded and logged, and the result is a wrapper built from Null
// rather than null. Callers therefore see two different kinds of "not found".
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(),anywheresoftware.b4a.keywords.Common.Null);
}
}
public static boolean  _hasdata(BA _ba,String _t) throws Exception{
// Because this negates _isempty, whitespace-only text and the literal "null" count as having no
// data.
return anywheresoftware.b4a.keywords.Common.Not(_isempty(_ba,_t));
}
public static boolean  _hasdatalist(BA _ba,anywheresoftware.b4a.objects.collections.List _l) throws Exception{
return anywheresoftware.b4a.keywords.Common.Not(_isemptylist(_ba,_l));
}
public static boolean  _hasdatamap(BA _ba,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
return anywheresoftware.b4a.keywords.Common.Not(_isemptymap(_ba,_m));
}
public static String  _htmlblank(BA _ba) throws Exception{
// The blank page goes through the same asset resolution as every other page, so {Style} and
// {AssetFile:...} work in it too.
return _htmlresolveassetfiles(_ba,anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blank.html"));
}
public static String  _htmlfile(BA _ba,String _filename) throws Exception{
// The asset name is used exactly as given, unlike the renderers below, which lowercase the
// template name first.
return _htmlresolveassetfiles(_ba,anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename));
}
public static String  _htmlloading(BA _ba) throws Exception{
// Fills the loading page with fixed default text.
return _htmlloading2(_ba,"Cargando datos ...");
}
public static String  _htmlloading2(BA _ba,String _loadingtext) throws Exception{
// The text goes into {LoadingData} without HTML escaping, so it may carry markup.
return _htmlresolveassetfiles(_ba,anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loading.html").replace("{LoadingData}",_loadingtext));
}
public static String  _htmlmap(BA _ba,anywheresoftware.b4a.objects.collections.Map _m,String _nodatamessage,String _htmlfile) throws Exception{
// Falls back to "nodata.html" as the empty-data page.
return _htmlmap2(_ba,_m,_nodatamessage,_htmlfile,"nodata.html");
}
public static String  _htmlmap2(BA _ba,anywheresoftware.b4a.objects.collections.Map _m,String _nodatamessage,String _htmlfile,String _nodatafile) throws Exception{
String _html = "";
String _datadef = "";
anywheresoftware.b4a.objects.collections.Map _valmap = null;
String _rdata = "";
String _key = "";
String _val = "";
String _colname = "";
String _colvalstr = "";
String _colparm = "";
String _coltype = "";
Object _colval = null;
// A null, uninitialised or empty map renders the no-data page, or just the message when
// _nodatafile is empty; the template is not read.
if (_m== null || anywheresoftware.b4a.keywords.Common.Not(_m.IsInitialized()) || _m.getSize()==0) { 
return _htmlnodata2(_ba,_nodatafile,_nodatamessage);
 }
// The template name is lowercased before reading, so "TableOf_Item.html" is read as
// "tableof_item.html" and assets must be stored in lowercase.
_html = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_htmlfile.toLowerCase());
// Only the text between the first <DataDef> and the first </DataDef> after it is taken; without
// those tags the result is "" and no columns are defined.
_datadef = _substring2(_ba,_html,"<DataDef>","</DataDef>");
// Each DataDef line has the form {column:type(parameter)}
_valmap = new anywheresoftware.b4a.objects.collections.Map();
_valmap.Initialize();
{
// Lines are split with Regex.Split on CRLF, and lines without "{" are ignored.
// "{price:decimal(3)}" gives key "price" and value "decimal(3)"; a repeated key keeps the later
// line.
final anywheresoftware.b4a.BA.IterableList _lines = _split(_ba,_datadef,anywheresoftware.b4a.keywords.Common.CRLF);
final int _linecount = _lines.getSize();
for (int _index = 0;_index < _linecount ;_index++){
_rdata = BA.ObjectToString(_lines.Get(_index));
if (_rdata.contains("{")) { 
_key = _substring2(_ba,_rdata,"{",":");
_val = _substring2(_ba,_rdata,":","}");
// A line without ":" gives an empty key through _substring2 and is skipped.
if (_hasdata(_ba,_key)) { 
_valmap.Put((Object)(_key),(Object)(_val));
 }
 }
 }
}
// Only the definition text between the tags is removed; the <DataDef></DataDef> tags themselves
// stay in the page.
_html = _html.replace(_datadef,"");
{
final anywheresoftware.b4a.BA.IterableList _keys = _valmap.Keys();
final int _keycount = _keys.getSize();
for (int _index = 0;_index < _keycount ;_index++){
_colname = BA.ObjectToString(_keys.Get(_index));
_colvalstr = BA.ObjectToString(_valmap.Get((Object)(_colname)));
// Parameter is the trimmed text inside the parentheses and type is the lowercased text before "(",
// or the whole value when there is none: "Decimal(3)" gives type "decimal" and parameter "3".
_colparm = _substring2(_ba,_colvalstr,"(",")").trim();
_coltype = _substring3(_ba,_colvalstr,"(",(int) (0)).toLowerCase();
// Map values are looked up by the column name exactly as written in DataDef, with no lowercasing
// or prefix.
_colval = _m.Get((Object)(_colname));
// A type not in this list matches no case, and the raw value is written as its string form.
switch (BA.switchObjectToInt(_coltype,"datetime","date","time","integer","decimal","string")) {
case 0: {
if (_hasdata(_ba,_colparm)) { 
// Both "datetime" and "date" show only the date part here. Four English month abbreviations are
// respelled (Jan→Ene, Apr→Abr, Aug→Ago, Dec→Dic) and the others pass unchanged; a value of 0
// renders as "".
_colval = (Object)(_strdate2(_ba,BA.ObjectToLongNumber(_colval),_colparm).replace("Jan","Ene").replace("Apr","Abr").replace("Aug","Ago").replace("Dec","Dic"));
}else {
_colval = (Object)(_strdate(_ba,BA.ObjectToLongNumber(_colval)).replace("Jan","Ene").replace("Apr","Abr").replace("Aug","Ago").replace("Dec","Dic"));
 }
 break; }
case 1: {
if (_hasdata(_ba,_colparm)) { 
_colval = (Object)(_strdate2(_ba,BA.ObjectToLongNumber(_colval),_colparm).replace("Jan","Ene").replace("Apr","Abr").replace("Aug","Ago").replace("Dec","Dic"));
}else {
_colval = (Object)(_strdate(_ba,BA.ObjectToLongNumber(_colval)).replace("Jan","Ene").replace("Apr","Abr").replace("Aug","Ago").replace("Dec","Dic"));
 }
 break; }
case 2: {
if (_hasdata(_ba,_colparm)) { 
// The time pattern comes from the parameter when given, otherwise from _time_format; 0 renders as
// "".
_colval = (Object)(_strtime2(_ba,BA.ObjectToLongNumber(_colval),_colparm));
}else {
_colval = (Object)(_strtime(_ba,BA.ObjectToLongNumber(_colval)));
 }
 break; }
case 3: {
// Integer means at least one integer digit, no fraction digits, and grouping on, so 1234567 shows
// as "1,234,567" where the locale groups with commas.
_colval = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_colval),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True));
 break; }
case 4: {
if (_hasdata(_ba,_colparm)) { 
// The parameter is parsed as a number and used as both the minimum and the maximum fraction
// digits, so "decimal(3)" shows 2.5 as "2.500". A non-numeric parameter throws
// NumberFormatException out of the method.
_colval = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_colval),(int) (1),(int) (Double.parseDouble(_colparm)),(int) (Double.parseDouble(_colparm)),anywheresoftware.b4a.keywords.Common.True));
}else {
// With no parameter, decimals always show exactly two fraction digits.
_colval = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_colval),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
 }
 break; }
case 5: {
// The "string" parameter chooses the case style; an empty or unknown parameter matches no branch
// and leaves the text unchanged.
switch (BA.switchObjectToInt(_colparm.toLowerCase(),"lower","upper","capital","title","masked","")) {
case 0: {
// _format with "{0}" returns the value itself, so this just lowercases it.
_colval = (Object)(_format(_ba,"{0}",BA.ObjectToString(_colval)).toLowerCase());
 break; }
case 1: {
_colval = (Object)(_format(_ba,"{0}",BA.ObjectToString(_colval)).toUpperCase());
 break; }
case 2: {
_colval = (Object)(_strcapital(_ba,BA.ObjectToString(_colval)));
 break; }
case 3: {
_colval = (Object)(_strtitle(_ba,BA.ObjectToString(_colval)));
 break; }
case 4: {
// "masked" hides the middle 40 percent through _enmascarar.
_colval = (Object)(_enmascarar(_ba,BA.ObjectToString(_colval),(int) (40)));
 break; }
}
 break; }
}
// Every occurrence of the placeholder is replaced with the escaped value; placeholders with no
// DataDef line stay literally in the page.
_html = _html.replace("{"+_colname+"}",_htmlencode(BA.ObjectToString(_colval)));
 }
}
// Asset resolution runs last, so {Style} and {AssetFile:...} can appear anywhere in the template.
return _htmlresolveassetfiles(_ba,_html);
}
public static String  _htmlnodata(BA _ba,String _nodatatext) throws Exception{
// The message goes into {NoData} without HTML escaping.
return _htmlresolveassetfiles(_ba,anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nodata.html").replace("{NoData}",_nodatatext));
}
public static String  _htmlnodata2(BA _ba,String _nodatafile,String _nodatatext) throws Exception{
if (_isempty(_ba,_nodatafile)) { 
// With no no-data file, the plain message text is returned instead of an HTML page.
return _nodatatext;}
return _htmlresolveassetfiles(_ba,anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_nodatafile).replace("{NoData}",_nodatatext));
}
public static String  _htmlrecord(BA _ba,Object _obj,String _nodatamessage) throws Exception{
if (_obj== null) { 
return _htmlnodata(_ba,_nodatamessage);
 }
// The template is chosen from the record's class, so a record of type "order" uses
// "RecordOf_order.html", read lowercased by _htmlrecord3.
return _htmlrecord3(_ba,_obj,_nodatamessage,_format(_ba,"RecordOf_{0}.html",_getclassname(_ba,_obj)),"nodata.html");
}
public static String  _htmlrecord2(BA _ba,Object _obj,String _nodatamessage,String _htmlfile) throws Exception{
if (_obj== null) { 
// The _htmlfile argument serves only as the no-data page, both here and when passed on below; the
// record template is still derived from the class name.
return _htmlnodata2(_ba,_htmlfile,_nodatamessage);
 }
return _htmlrecord3(_ba,_obj,_nodatamessage,_format(_ba,"RecordOf_{0}.html",_getclassname(_ba,_obj)),_htmlfile);
}
public static String  _htmlrecord3(BA _ba,Object _obj,String _nodatamessage,String _tablehtmlfile,String _nodatafile) throws Exception{
String _html = "";
String _datadef = "";
anywheresoftware.b4a.objects.collections.Map _valmap = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
String _rdata = "";
String _key = "";
String _val = "";
String _colname = "";
String _colvalstr = "";
String _colparm = "";
String _coltype = "";
Object _colval = null;
// Same DataDef parsing and type formatting as _htmlmap2; only the value source differs.
if (_obj== null) { 
return _htmlnodata2(_ba,_nodatafile,_nodatamessage);
 }
// The template name is lowercased before reading, so the asset file must use lowercase.
_html = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tablehtmlfile.toLowerCase());
_datadef = _substring2(_ba,_html,"<DataDef>","</DataDef>");
// Each DataDef line has the form {column:type(parameter)}
_valmap = new anywheresoftware.b4a.objects.collections.Map();
_valmap.Initialize();
{
final anywheresoftware.b4a.BA.IterableList _lines = _split(_ba,_datadef,anywheresoftware.b4a.keywords.Common.CRLF);
final int _linecount = _lines.getSize();
for (int _index = 0;_index < _linecount ;_index++){
_rdata = BA.ObjectToString(_lines.Get(_index));
if (_rdata.contains("{")) { 
_key = _substring2(_ba,_rdata,"{",":");
_val = _substring2(_ba,_rdata,":","}");
if (_hasdata(_ba,_key)) { 
_valmap.Put((Object)(_key),(Object)(_val));
 }
 }
 }
}
_html = _html.replace(_datadef,"");
// Column values are read from the record's "_<column>" fields
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_obj);
{
final anywheresoftware.b4a.BA.IterableList _keys = _valmap.Keys();
final int _keycount = _keys.getSize();
for (int _index = 0;_index < _keycount ;_index++){
_colname = BA.ObjectToString(_keys.Get(_index));
_colvalstr = BA.ObjectToString(_valmap.Get((Object)(_colname)));
_colparm = _substring2(_ba,_colvalstr,"(",")").trim();
_coltype = _substring3(_ba,_colvalstr,"(",(int) (0)).toLowerCase();
// The field name is lowercased, while the placeholder keeps the DataDef spelling: column "Name"
// reads field "_name" and fills "{Name}". A missing field makes GetField throw out of the method.
_colval = _jo.GetField("_"+_colname.toLowerCase());
switch (BA.switchObjectToInt(_coltype,"datetime","date","time","integer","decimal","string")) {
case 0: {
if (_hasdata(_ba,_colparm)) { 
_colval = (Object)(_strdate2(_ba,BA.ObjectToLongNumber(_colval),_colparm).replace("Jan","Ene").replace("Apr","Abr").replace("Aug","Ago").replace("Dec","Dic"));
}else {
_colval = (Object)(_strdate(_ba,BA.ObjectToLongNumber(_colval)).replace("Jan","Ene").replace("Apr","Abr").replace("Aug","Ago").replace("Dec","Dic"));
 }
 break; }
case 1: {
if (_hasdata(_ba,_colparm)) { 
_colval = (Object)(_strdate2(_ba,BA.ObjectToLongNumber(_colval),_colparm).replace("Jan","Ene").replace("Apr","Abr").replace("Aug","Ago").replace("Dec","Dic"));
}else {
_colval = (Object)(_strdate(_ba,BA.ObjectToLongNumber(_colval)).replace("Jan","Ene").replace("Apr","Abr").replace("Aug","Ago").replace("Dec","Dic"));
 }
 break; }
case 2: {
if (_hasdata(_ba,_colparm)) { 
_colval = (Object)(_strtime2(_ba,BA.ObjectToLongNumber(_colval),_colparm));
}else {
_colval = (Object)(_strtime(_ba,BA.ObjectToLongNumber(_colval)));
 }
 break; }
case 3: {
_colval = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_colval),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True));
 break; }
case 4: {
if (_hasdata(_ba,_colparm)) { 
_colval = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_colval),(int) (1),(int) (Double.parseDouble(_colparm)),(int) (Double.parseDouble(_colparm)),anywheresoftware.b4a.keywords.Common.True));
}else {
_colval = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_colval),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
 }
 break; }
case 5: {
switch (BA.switchObjectToInt(_colparm.toLowerCase(),"lower","upper","capital","title","masked","")) {
case 0: {
_colval = (Object)(_format(_ba,"{0}",BA.ObjectToString(_colval)).toLowerCase());
 break; }
case 1: {
_colval = (Object)(_format(_ba,"{0}",BA.ObjectToString(_colval)).toUpperCase());
 break; }
case 2: {
_colval = (Object)(_strcapital(_ba,BA.ObjectToString(_colval)));
 break; }
case 3: {
_colval = (Object)(_strtitle(_ba,BA.ObjectToString(_colval)));
 break; }
case 4: {
_colval = (Object)(_enmascarar(_ba,BA.ObjectToString(_colval),(int) (40)));
 break; }
}
 break; }
}
_html = _html.replace("{"+_colname+"}",_htmlencode(BA.ObjectToString(_colval)));
 }
}
return _htmlresolveassetfiles(_ba,_html);
}
/**
 * The ampersand must be escaped first; otherwise the "&" in "&lt;" would be escaped again, giving
 * "&amp;lt;" for "<".
 */
private static String  _htmlencode(String _text) {
// Quotes of both kinds are escaped as well, so a value placed inside a quoted attribute cannot end
// it.
return _text.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&#39;");
}
public static String  _htmlresolveassetfiles(BA _ba,String _html) throws Exception{
String _assetfilesdef = "";
String _rdata = "";
String _assetfile = "";
String _newfilename = "";
// style.css is inlined into every "{Style}" first, so {AssetFile:...} references inside the
// stylesheet are resolved by the line scan too.
_assetfilesdef = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"style.css");
_html = _html.replace("{Style}",_assetfilesdef);
{
// The scan works on lines, and _substring2 finds only the first reference in each line. A second,
// different reference on the same line stays unresolved, while all repeats of a resolved name are
// replaced across the whole page.
final anywheresoftware.b4a.BA.IterableList _lines = _split(_ba,_html,anywheresoftware.b4a.keywords.Common.CRLF);
final int _linecount = _lines.getSize();
for (int _index = 0;_index < _linecount ;_index++){
_rdata = BA.ObjectToString(_lines.Get(_index));
if (_rdata.contains("{AssetFile:")) { 
_assetfile = _substring2(_ba,_rdata,"{AssetFile:","}");
// The replacement is a file URL from _webviewassetfile that a WebView can load.
_newfilename = _webviewassetfile(_ba,_assetfile);
_html = _html.replace("{AssetFile:"+_assetfile+"}",_newfilename);
 }
 }
}
return _html;
}
public static String  _htmltable(BA _ba,anywheresoftware.b4a.objects.collections.List _l,String _nodatamessage) throws Exception{
if (_l== null || anywheresoftware.b4a.keywords.Common.Not(_l.IsInitialized()) || _l.getSize()==0) { 
return _htmlnodata(_ba,_nodatamessage);
 }
// The template is named after the class of the first element, so every row is rendered with that
// one template, for example "TableOf_order.html".
return _htmltable3(_ba,_l,_nodatamessage,_format(_ba,"TableOf_{0}.html",_getclassname(_ba,_l.Get((int) (0)))),"nodata.html");
}
public static String  _htmltable2(BA _ba,anywheresoftware.b4a.objects.collections.List _l,String _nodatamessage,String _nodatafile) throws Exception{
if (_l== null || anywheresoftware.b4a.keywords.Common.Not(_l.IsInitialized()) || _l.getSize()==0) { 
return _htmlnodata2(_ba,_nodatafile,_nodatamessage);
 }
// Same as _htmltable, but with a caller-chosen no-data page, where empty means return the bare
// message.
return _htmltable3(_ba,_l,_nodatamessage,_format(_ba,"TableOf_{0}.html",_getclassname(_ba,_l.Get((int) (0)))),_nodatafile);
}
public static String  _htmltable3(BA _ba,anywheresoftware.b4a.objects.collections.List _l,String _nodatamessage,String _tablehtmlfile,String _nodatafile) throws Exception{
String _html = "";
String _tbodydef = "";
String _datadef = "";
int _reccount = 0;
String _newrowstr = "";
anywheresoftware.b4a.objects.collections.Map _valmap = null;
int _rindex = 0;
String _rowstr = "";
anywheresoftware.b4j.object.JavaObject _jo = null;
String _rdata = "";
String _key = "";
String _val = "";
String _colname = "";
String _colvalstr = "";
String _colparm = "";
String _coltype = "";
Object _colval = null;
if (_l== null || anywheresoftware.b4a.keywords.Common.Not(_l.IsInitialized()) || _l.getSize()==0) { 
return _htmlnodata2(_ba,_nodatafile,_nodatamessage);
 }
_html = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tablehtmlfile.toLowerCase());
// The tbody content is the row template repeated for each record
_tbodydef = _substring2(_ba,_html,"<tbody>","</tbody>");
_datadef = _substring2(_ba,_html,"<DataDef>","</DataDef>");
_valmap = new anywheresoftware.b4a.objects.collections.Map();
_valmap.Initialize();
{
final anywheresoftware.b4a.BA.IterableList _lines = _split(_ba,_datadef,anywheresoftware.b4a.keywords.Common.CRLF);
final int _linecount = _lines.getSize();
for (int _index = 0;_index < _linecount ;_index++){
_rdata = BA.ObjectToString(_lines.Get(_index));
if (_rdata.contains("{")) { 
_key = _substring2(_ba,_rdata,"{",":");
_val = _substring2(_ba,_rdata,":","}");
if (_hasdata(_ba,_key)) { 
_valmap.Put((Object)(_key),(Object)(_val));
 }
 }
 }
}
_html = _html.replace(_datadef,"");
// The inclusive upper bound is size minus one, so each record renders once; the empty case has
// already returned above.
_reccount = (int) (_l.getSize()-1);
_newrowstr = "";
{
final int step17 = 1;
final int limit17 = _reccount;
_rindex = (int) (0) ;
for (;_rindex <= limit17 ;_rindex = _rindex + step17 ) {
// Each record starts from a fresh copy of the row template, so placeholders replaced for one
// record are present again for the next.
_rowstr = _tbodydef;
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_l.Get(_rindex));
{
final anywheresoftware.b4a.BA.IterableList _keys = _valmap.Keys();
final int _keycount = _keys.getSize();
for (int _index = 0;_index < _keycount ;_index++){
_colname = BA.ObjectToString(_keys.Get(_index));
_colvalstr = BA.ObjectToString(_valmap.Get((Object)(_colname)));
_colparm = _substring2(_ba,_colvalstr,"(",")").trim();
_coltype = _substring3(_ba,_colvalstr,"(",(int) (0)).toLowerCase();
// Fields are read as "_" plus the lowercased column name, as in _htmlrecord3; every element must
// have these fields.
_colval = _jo.GetField("_"+_colname.toLowerCase());
switch (BA.switchObjectToInt(_coltype,"datetime","date","time","integer","decimal","string")) {
case 0: {
// In tables a datetime column ignores its DataDef parameter and always uses this pattern; "HH" is
// the 24-hour field.
_colval = (Object)(_strdatetime2(_ba,BA.ObjectToLongNumber(_colval),"yyyy-MMM-dd","HH:mm:ss").replace("Jan","Ene").replace("Apr","Abr").replace("Aug","Ago").replace("Dec","Dic"));
 break; }
case 1: {
if (_hasdata(_ba,_colparm)) { 
_colval = (Object)(_strdate2(_ba,BA.ObjectToLongNumber(_colval),_colparm).replace("Jan","Ene").replace("Apr","Abr").replace("Aug","Ago").replace("Dec","Dic"));
}else {
_colval = (Object)(_strdate(_ba,BA.ObjectToLongNumber(_colval)).replace("Jan","Ene").replace("Apr","Abr").replace("Aug","Ago").replace("Dec","Dic"));
 }
 break; }
case 2: {
if (_hasdata(_ba,_colparm)) { 
_colval = (Object)(_strtime2(_ba,BA.ObjectToLongNumber(_colval),_colparm));
}else {
_colval = (Object)(_strtime(_ba,BA.ObjectToLongNumber(_colval)));
 }
 break; }
case 3: {
_colval = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_colval),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True));
 break; }
case 4: {
if (_hasdata(_ba,_colparm)) { 
_colval = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_colval),(int) (1),(int) (Double.parseDouble(_colparm)),(int) (Double.parseDouble(_colparm)),anywheresoftware.b4a.keywords.Common.True));
}else {
_colval = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_colval),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
 }
 break; }
case 5: {
switch (BA.switchObjectToInt(_colparm.toLowerCase(),"lower","upper","capital","title","masked","")) {
case 0: {
_colval = (Object)(_format(_ba,"{0}",BA.ObjectToString(_colval)).toLowerCase());
 break; }
case 1: {
_colval = (Object)(_format(_ba,"{0}",BA.ObjectToString(_colval)).toUpperCase());
 break; }
case 2: {
_colval = (Object)(_strcapital(_ba,BA.ObjectToString(_colval)));
 break; }
case 3: {
_colval = (Object)(_strtitle(_ba,BA.ObjectToString(_colval)));
 break; }
case 4: {
_colval = (Object)(_enmascarar(_ba,BA.ObjectToString(_colval),(int) (40)));
 break; }
}
 break; }
}
// Values are escaped and placed into this row's copy only; the page itself is not changed until
// the rows are joined.
_rowstr = _rowstr.replace("{"+_colname+"}",_htmlencode(BA.ObjectToString(_colval)));
 }
}
// Each row is prefixed with CRLF, so three records give CRLF, row1, CRLF, row2, CRLF, row3.
_newrowstr = _newrowstr+anywheresoftware.b4a.keywords.Common.CRLF+_rowstr;
}
}
// Every occurrence of the original row template text in the page is replaced by the joined rows.
_html = _html.replace(_tbodydef,_newrowstr);
return _htmlresolveassetfiles(_ba,_html);
}
public static String  _internalfolder(BA _ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.File.getDirInternal();
}
public static String  _ipaddress(BA _ba) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _s = null;
_s = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
// A server socket on app._intercom_port_test is initialised only to ask for the device IP. Its
// event prefix "foo" routes new connections to _foo_newconnection.
_s.Initialize(_ba.processBA != null ? _ba.processBA : _ba,app._intercom_port_test,"foo");
return _s.GetMyIP();
}
public static String  _foo_newconnection(BA _ba,boolean _successful,anywheresoftware.b4a.objects.SocketWrapper _newsocket) throws Exception{
// Returns "" and does nothing with the incoming socket.
return "";
}
public static String  _phonevibrate(BA _ba) throws Exception{
return "";
}
public static boolean  _isdate(BA _ba,String _str,String _format) throws Exception{
try {
// Sets the shared date format to the given pattern as a side effect, whether or not the parse
// succeeds.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_format);
anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_str);
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
// Any parse exception means false; the exception is still recorded as the last exception.
return anywheresoftware.b4a.keywords.Common.False;
}
}
public static Object  _iff(BA _ba,boolean _condition,Object _trueobj,Object _falseobj) throws Exception{
// Both candidate objects are evaluated by the caller before this call, so _strtitle builds both
// strings on every word.
if (_condition) { 
return _trueobj;
 }
return _falseobj;
}
public static boolean  _isempty(BA _ba,String _t) throws Exception{
if (_t== null) { 
return anywheresoftware.b4a.keywords.Common.True;}
// The text "null" counts as empty
if (_t.compareTo(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null))==0) { 
return anywheresoftware.b4a.keywords.Common.True;}
// Whitespace-only text counts as empty because of trim, so "  " is empty and " a " is not; the
// "null" check is an exact, case-sensitive comparison, so "NULL" is not empty.
if (_t.trim().length()<1) { 
return anywheresoftware.b4a.keywords.Common.True;}
return anywheresoftware.b4a.keywords.Common.False;
}
public static boolean  _isemptylist(BA _ba,anywheresoftware.b4a.objects.collections.List _l) throws Exception{
// Null, uninitialised or zero-size lists all count as empty; _htmltable uses the same test inline.
return _l== null || anywheresoftware.b4a.keywords.Common.Not(_l.IsInitialized()) || _l.getSize()==0;
}
public static boolean  _isemptymap(BA _ba,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
return _m== null || anywheresoftware.b4a.keywords.Common.Not(_m.IsInitialized()) || _m.getSize()==0;
}
public static boolean  _istime(BA _ba,String _str,String _format) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_format);
// The date part is passed as empty text, so only the time string is checked against the pattern.
anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse("",_str);
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return anywheresoftware.b4a.keywords.Common.False;
}
}
public static String  _openurl(BA _ba,String _url) throws Exception{
// Opens the URL through a browser intent started on the process BA when one exists.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_url));
return "";
}
public static String  _padl(BA _ba,String _t,int _len) throws Exception{
return _padl2(_ba,_t," ",_len);
}
public static String  _padl2(BA _ba,String _t,String _char,int _len) throws Exception{
// Pads on the left to len: "42" with "0" and 5 gives "00042". A longer text makes the repeat count
// negative and so empty, and then substring keeps the first len characters, so "123456" with 4
// gives "1234".
return (_replicate(_ba,_char,(int) (_len-_t.length()))+_t).substring((int) (0),_len);
}
public static String  _padr(BA _ba,String _t,int _len) throws Exception{
return _padr2(_ba,_t," ",_len);
}
public static String  _padr2(BA _ba,String _t,String _char,int _len) throws Exception{
// Appends len copies of the pad and cuts to len: "ab" with 4 gives "ab  "; a longer text is cut at
// its end.
return (_t+_replicate(_ba,_char,_len)).substring((int) (0),_len);
}
public static String  _process_globals() throws Exception{
// These defaults must be set before any helper that falls back on _date_format, _time_format or
// _su is called.
_date_format = "yyyy-MM-dd";
_time_format = "HH:mm:ss";
_su = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
public static String  _removeview(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _target,String _tag) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _stramc = null;
try {
final anywheresoftware.b4a.BA.IterableList _views = _target.GetAllViewsRecursive();
final int _viewcount = _views.getSize();
for (int _index = 0;_index < _viewcount ;_index++){
_stramc = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(),_views.Get(_index));
// Only the first view with a matching tag is removed; the search stops there.
if (_stramc!= null && _stramc.getTag().equals((Object)(_tag))) { 
_stramc.RemoveViewFromParent();
return "";
 }
 }
return "";
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Errors are recorded and logged, and the method still returns "" normally.
anywheresoftware.b4a.keywords.Common.LogImpl("075104265",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 }
return "";
}
public static String  _replicate(BA _ba,String _t,int _len) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
int _i = 0;
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strb.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_len-1);
_i = (int) (0) ;
// Inclusive bound of len minus one, so ("X", 4) gives "XXXX" and a len of 0 or less gives "".
for (;_i <= limit3 ;_i = _i + step3 ) {
_strb.Append(_t);
 }
}
return _strb.ToString();
}
public static String  _showhideview(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _target,String _tag,String _visible) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _stramc = null;
try {
final anywheresoftware.b4a.BA.IterableList _views = _target.GetAllViewsRecursive();
final int _viewcount = _views.getSize();
for (int _index = 0;_index < _viewcount ;_index++){
_stramc = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(),_views.Get(_index));
if (_stramc!= null && _stramc.getTag().equals((Object)(_tag))) { 
// Only the exact text "SHOW" makes the view visible; any other value, including "show", hides it.
_stramc.setVisible(_visible.equals("SHOW"));
return "";
 }
 }
return "";
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("075169801",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 }
return "";
}
public static anywheresoftware.b4a.objects.collections.List  _split(BA _ba,String _full,String _delimiter) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// The delimiter goes to Regex.Split, so it is a regular expression and characters such as "." or
// "|" must be escaped. The list initialised above is replaced by the result.
_l = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(_delimiter,_full));
return _l;
}
public static String  _strcapital(BA _ba,String _text) throws Exception{
if (_text.length()>1) { 
// First character upper case, rest lower case: "hELLO" gives "Hello". A single character is just
// uppercased, and "" stays "".
return _text.substring((int) (0),(int) (1)).toUpperCase()+_text.substring((int) (1)).toLowerCase();
 }
return _text.toUpperCase();
}
public static String  _strdate(BA _ba,long _dtvalue) throws Exception{
return _strdate2(_ba,_dtvalue,_date_format);
}
public static String  _strdate2(BA _ba,long _dtvalue,String _format) throws Exception{
// A zero timestamp renders as "", which pairs with the parsers returning 0 on failure.
if (_dtvalue==0) { 
return "";}
try {
// Leaves the shared date format set to this pattern after returning.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_format);
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_dtvalue);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return "";
}
}
public static String  _strdatenow(BA _ba) throws Exception{
return _strdatenow2(_ba,_date_format);
}
public static String  _strdatenow2(BA _ba,String _format) throws Exception{
// Formats the current moment, using the given pattern for this call only, though the pattern stays
// set as the shared format.
return _strdate2(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),_format);
}
public static String  _strdatetime(BA _ba,long _dtvalue) throws Exception{
return _strdatetime2(_ba,_dtvalue,_date_format,_time_format);
}
public static String  _strdatetime2(BA _ba,long _dtvalue,String _format_date,String _format_time) throws Exception{
// Date and time are joined by one space, so a zero timestamp yields a lone space, because both
// parts come back empty.
return _strdate2(_ba,_dtvalue,_format_date)+" "+_strtime2(_ba,_dtvalue,_format_time);
}
public static String  _strdatetimenow(BA _ba) throws Exception{
return _strdatetimenow2(_ba,_date_format,_time_format);
}
public static String  _strdatetimenow2(BA _ba,String _format_date,String _format_time) throws Exception{
return _strdatetime2(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),_format_date,_format_time);
}
public static String  _strdefault(BA _ba,String _throwexception,String _defaultvalue) throws Exception{
// Returns the first text when _hasdata accepts it, otherwise the default: ("  ", "n/a") gives
// "n/a".
if (_hasdata(_ba,_throwexception)) { 
return _throwexception;}
return _defaultvalue;
}
public static String  _strtime(BA _ba,long _dtvalue) throws Exception{
return _strtime2(_ba,_dtvalue,_time_format);
}
public static String  _strtime2(BA _ba,long _dtvalue,String _format) throws Exception{
// Zero renders as "", as in _strdate2.
if (_dtvalue==0) { 
return "";}
try {
// The shared time format stays set to this pattern after the call.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_format);
return anywheresoftware.b4a.keywords.Common.DateTime.Time(_dtvalue);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return "";
}
}
public static String  _strtimenow(BA _ba) throws Exception{
return _strtimenow2(_ba,_time_format);
}
public static String  _strtimenow2(BA _ba,String _format) throws Exception{
return _strtime2(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),_format);
}
public static String  _strtitle(BA _ba,String _text) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
String _word = "";
String _result = "";
_l = _split(_ba,_text," ");
{
final anywheresoftware.b4a.BA.IterableList _words = _l;
final int _wordcount = _words.getSize();
for (int _index = 0;_index < _wordcount ;_index++){
_word = BA.ObjectToString(_words.Get(_index));
// Splitting on a single space keeps empty words, so "ab  cd" becomes "Ab  Cd" with both spaces
// kept. Leading empty words are dropped, because no space is added while the result is still
// empty: " x" becomes "X".
_result = BA.ObjectToString(_iff(_ba,_hasdata(_ba,_result),(Object)(_result+" "+_strcapital(_ba,_word)),(Object)(_strcapital(_ba,_word))));
 }
}
return _result;
}
public static anywheresoftware.b4a.objects.StringUtils  _stru(BA _ba) throws Exception{
// Null until _process_globals has created the instance.
return _su;
}
public static String  _strvalue(BA _ba,String _throwexception) throws Exception{
// Turns null, whitespace-only text and the literal "null" into "".
return _strdefault(_ba,_throwexception,"");
}
public static String  _substring(BA _ba,String _str,String _delimiter) throws Exception{
int _pos = 0;
_pos = _str.indexOf(_delimiter);
if (_pos>=0) { 
// Returns the text after the first delimiter: ("k=v=x", "=") gives "v=x"; no delimiter gives "".
return _str.substring((int) (_pos+_delimiter.length()));
 }
return "";
}
public static String  _substring2(BA _ba,String _str,String _start,String _end) throws Exception{
int _spos = 0;
int _epos = 0;
_spos = _str.indexOf(_start);
if (_spos>=0) { 
_spos = (int) (_spos+_start.length());
// The end marker is searched only after the start marker, so ("a[b]c[d]", "[", "]") gives "b". A
// missing start or end gives "".
_epos = _str.indexOf(_end,_spos);
if (_epos>=_spos) { 
return _str.substring(_spos,_epos);
 }
 }
return "";
}
public static String  _substring3(BA _ba,String _str,String _delimiter,int _occurrences) throws Exception{
int _pos = 0;
// Negative indexes return "" without searching.
if (_occurrences<0) { 
return "";}
_pos = _str.indexOf(_delimiter);
if (_pos>=0) { 
if (_occurrences==0) { 
return _str.substring((int) (0),_pos);}
// Each recursion drops one segment and its delimiter: ("a,b,c", ",", 2) recurses on "b,c" and then
// on "c", and returns "c" because no comma is left.
return _substring3(_ba,_str.substring((int) (_pos+_delimiter.length())),_delimiter,(int) (_occurrences-1));
 }
if (_occurrences==0) { 
// When the delimiter is missing, index 0 returns the whole text and any higher index returns "".
return _str;}
return "";
}
public static String  _substring4(BA _ba,String _str,String _start,String _end,int[] _position) throws Exception{
int _spos = 0;
int _epos = 0;
// position[0] is both input and output: the search starts there and, on success, is moved to the
// end marker. On "<a><b>" with "<" and ">", starting at 0 returns "a" and sets 2, and the next
// call returns "b" and sets 5.
_spos = _str.indexOf(_start,_position[(int) (0)]);
if (_spos>=0) { 
_spos = (int) (_spos+_start.length());
_epos = _str.indexOf(_end,_spos);
if (_epos>=_spos) { 
_position[(int) (0)] = _epos;
return _str.substring(_spos,_epos);
 }
 }
// On failure position[0] is left unchanged.
return "";
}
public static String  _subtext(BA _ba,String _header,String _filename,String _start) throws Exception{
anywheresoftware.b4a.objects.collections.List _fl = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _l = null;
String _item = "";
int _i = 0;
// Reads the whole file as a list of lines; _header is used as the folder.
_fl = anywheresoftware.b4a.keywords.Common.File.ReadList(_header,_filename);
_l = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_l.Initialize();
_item = "";
_i = 0;
{
final anywheresoftware.b4a.BA.IterableList _lines = _fl;
final int _linecount = _lines.getSize();
for (int _index = 0;_index < _linecount ;_index++){
_item = BA.ObjectToString(_lines.Get(_index));
if (_i!=0) { 
_l.Append(anywheresoftware.b4a.keywords.Common.CRLF);
_l.Append(_item);
 }else {
// Until the start text is found, lines are skipped. The start line contributes only what follows
// the start text, and every later line is appended whole after a CRLF.
if (_item.contains(_start)) { 
_l.Append(_substring(_ba,_item,_start));
_i = (int) (1);
 }
 }
 }
}
// If the start text never appears, the result is empty.
return _l.ToString();
}
public static String  _subtext2(BA _ba,String _header,String _filename,String _start,String _end) throws Exception{
anywheresoftware.b4a.objects.collections.List _fl = null;
String _l = "";
String _item = "";
int _i = 0;
String _tmp1 = "";
_fl = anywheresoftware.b4a.keywords.Common.File.ReadList(_header,_filename);
_l = "";
_item = "";
_i = 0;
{
final anywheresoftware.b4a.BA.IterableList _lines = _fl;
final int _linecount = _lines.getSize();
for (int _index = 0;_index < _linecount ;_index++){
_item = BA.ObjectToString(_lines.Get(_index));
if (_i!=0) { 
if (_item.contains(_end)) { 
// The closing line contributes only the text before its first end marker.
return _l+anywheresoftware.b4a.keywords.Common.CRLF+_substring3(_ba,_item,_end,(int) (0));
 }else {
_l = _l+anywheresoftware.b4a.keywords.Common.CRLF+_item;
 }
 }else {
if (_item.contains(_start)) { 
// When the start and end markers are on one line with text between them, that text is returned at
// once.
_tmp1 = _substring2(_ba,_item,_start,_end);
if (_isempty(_ba,_tmp1)==anywheresoftware.b4a.keywords.Common.False) { 
return _tmp1;
}else {
// An empty span, or an end marker missing from this line, switches to multi-line mode, where
// collection starts with the text after the start marker.
_i = (int) (1);
_l = _substring(_ba,_item,_start);
 }
 }
 }
 }
}
// Reaching the end of the file without an end marker returns "".
return "";
}
public static String  _subtext4(BA _ba,String _header,String _filename,String _start,String _end,int[] _position) throws Exception{
anywheresoftware.b4a.objects.collections.List _fl = null;
int _tpos = 0;
String _item = "";
int _p = 0;
int _m = 0;
int _pf = 0;
_fl = anywheresoftware.b4a.keywords.Common.File.ReadList(_header,_filename);
// position[0] is a one-based character offset into the file, with each line counted as its length
// plus one separator; a value of 0 or 1 starts at the first character.
_tpos = _position[(int) (0)];
_m = 0;
// Skip the lines before the character offset Position(0)
while (_fl.getSize()>0) {
_item = BA.ObjectToString(_fl.Get((int) (0)));
// Whole lines that end before the offset are removed, and _m accumulates their lengths plus one
// per line, so the first kept line holds the offset.
if (_item.length()+_m+1>=_tpos) { 
_p = (int) (_tpos-_m-1);
// The first kept line is cut so that it starts at the offset; a negative cut index is clamped to
// 0.
_fl.Set((int) (0),(Object)(_item.substring(_p<0 ? 0 : _p)));
// _pf tracks the text offset of the current line minus one
_pf = (int) (_tpos-1);
String _l = "";
int _ii = (int) (0);
{
final anywheresoftware.b4a.BA.IterableList _lines = _fl;
final int _linecount = _lines.getSize();
for (int _index = 0;_index < _linecount ;_index++){
String _line = BA.ObjectToString(_lines.Get(_index));
if (_ii!=0) { 
if (_line.contains(_end)) { 
String _tmp4 = _l+anywheresoftware.b4a.keywords.Common.CRLF+_substring3(_ba,_line,_end,(int) (0));
// The new position is one-based and points just past the end marker: for "x<a>y" with "<" and ">"
// from position 1, the result is "a" and position 5.
_position[(int) (0)] = (int) (_pf+1+_line.indexOf(_end)+_end.length());
return _tmp4;
 }
_l = _l+anywheresoftware.b4a.keywords.Common.CRLF+_line;
 }else if (_line.contains(_start)) { 
String _tmp4 = _substring2(_ba,_line,_start,_end);
if (_isempty(_ba,_tmp4)==anywheresoftware.b4a.keywords.Common.False) { 
_position[(int) (0)] = (int) (_pf+1+_line.indexOf(_end)+_end.length());
return _tmp4;
 }
_l = _substring(_ba,_line,_start);
_ii = (int) (1);
 }
// Adding the line length plus one keeps _pf aligned with the start of the next line.
_pf = (int) (_pf+_line.length()+1);
 }
}
return "";
 }
_m = (int) (_m+_item.length()+1);
_fl.RemoveAt((int) (0));
 }
// An offset past the end of the file removes every line and returns "".
return "";
}
public static String  _tempfilename(BA _ba) throws Exception{
return _tempfilename2(_ba,".tmp");
}
public static String  _tempfilename2(BA _ba,String _extension) throws Exception{
return _tempfilename3(_ba,_tempfolder(_ba),_extension);
}
public static String  _tempfilename3(BA _ba,String _dir,String _extension) throws Exception{
int _tmpnum = 0;
// Rnd's upper bound is exclusive, so the number lies from 9672 to 96719. Nothing checks whether
// the resulting name already exists.
_tmpnum = anywheresoftware.b4a.keywords.Common.Rnd((int) (9672),(int) (96720));
// A blank extension becomes ".tmp", and "csv" becomes ".csv".
if (_isempty(_ba,_extension.trim())) { 
_extension = ".tmp";}
if (anywheresoftware.b4a.keywords.Common.Not(_extension.startsWith("."))) { 
_extension = "."+_extension;}
// A blank folder falls back to the internal cache folder, and a trailing "/" is added, so folder
// "d", extension "csv" and number 12345 give "d/$tmp$12345.csv".
if (_isempty(_ba,_dir.trim())) { 
_dir = _tempfolder(_ba);}
if (anywheresoftware.b4a.keywords.Common.Not(_dir.endsWith("/"))) { 
_dir = _dir+"/";}
return _dir+"$tmp$"+BA.NumberToString(_tmpnum)+_extension;
}
public static String  _tempfolder(BA _ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
}
public static boolean  _testinternetconnection(BA _ba) throws Exception{
int _wifion = 0;
int _amon = 0;
boolean _data_enabled = false;
// Reads the wifi and airplane-mode settings as numbers and checks whether the data state is
// "CONNECTED"; no network request is made.
_wifion = (int) (Double.parseDouble(anywheresoftware.b4a.phone.Phone.GetSettings("wifi_on")));
_amon = (int) (Double.parseDouble(anywheresoftware.b4a.phone.Phone.GetSettings("airplane_mode_on")));
_data_enabled = BA.switchObjectToInt(anywheresoftware.b4a.phone.Phone.GetDataState(),"CONNECTED")==0;
// Connected unless airplane mode is on or both wifi and mobile data are off
return !(_amon==1 || (_wifion==0 && !_data_enabled));
}
public static String  _thousandsseparator(BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reads the grouping separator from the default locale's number format through reflection, as
// _decimalsseparator does for the decimal separator.
_r.Target = (Object)(_r.RunStaticMethod("java.text.NumberFormat","getInstance",(Object[]) (anywheresoftware.b4a.keywords.Common.Null),(String[]) (anywheresoftware.b4a.keywords.Common.Null)));
_r.Target = _r.RunMethod("getDecimalFormatSymbols");
return BA.ObjectToString(BA.ObjectToChar(_r.RunMethod("getGroupingSeparator")));
}
public static long  _time(BA _ba,String _str) throws Exception{
return _time2(_ba,_str,_time_format);
}
public static long  _time2(BA _ba,String _str,String _format) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_format);
// Parses the time with an empty date part, using the given pattern; any failure returns 0 after
// recording the exception.
return anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse("",_str);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return 0L;
}
}
public static double  _val(BA _ba,String _str) throws Exception{
// Separators are normalised only when the text contains a comma. With "." grouping and ","
// decimals, "1.234,5" becomes "1234.5", while "12.5" has no comma and is parsed as is.
if (_str.contains(",")) { 
_str = _str.replace(_thousandsseparator(_ba),"");
_str = _str.replace(_decimalsseparator(_ba),".");
 }
// Text that IsNumber rejects, such as "abc", gives 0 instead of throwing.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_str)) { 
return (double)(Double.parseDouble(_str));
 }
return (double) (0);
}
public static boolean  _validaransi(BA _ba,String _texto) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_texto.length()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Each character must come from ASCII letters, digits or space, so "ñ" or "-" gives false; an
// empty text skips the loop and gives true.
if (anywheresoftware.b4a.keywords.Common.Not("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz01234567890 ".contains(_texto.substring(_i,(int) (_i+1))))) { 
return anywheresoftware.b4a.keywords.Common.False;
 }
 }
}
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _webviewassetfile(BA _ba,String _assetfilename) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Reads static fields of the library's File class through JavaObject.
_jo.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
// Without a virtual assets folder the files are served from the APK assets
if (_jo.GetField("virtualAssetsFolder")== null) { 
// Only this branch lowercases the asset name; the unpacked-file branch passes the name as given.
return "file:///android_asset/"+_assetfilename.toLowerCase();
 }
// Builds a file URL from the virtual assets folder combined with the name returned by
// getUnpackedVirtualAssetFile.
return "file://"+anywheresoftware.b4a.keywords.Common.File.Combine(BA.ObjectToString(_jo.GetField("virtualAssetsFolder")),BA.ObjectToString(_jo.RunMethod("getUnpackedVirtualAssetFile",new Object[]{(Object)(_assetfilename)})));
}
}
