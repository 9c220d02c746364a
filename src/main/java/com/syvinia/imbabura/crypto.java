/*
 * Encrypts and decrypts strings with AES in CBC mode under the key set in _process_globals,
 * producing text that uses '-', '_' and '*' in place of '+', '/' and '='. _encrypt3 can prefix the
 * plain text with the current date/time and a validity in seconds. It encrypts with a fresh random
 * IV and emits the masked IV, one flag character and the Base64 cipher text. _decrypt2 undoes
 * these steps in reverse and rejects expired or, on request, undated data. _maskediv/_unmaskediv
 * and _formateddate/_getdate are paired helpers whose formats must agree, and every method reads
 * the static settings that _process_globals assigns.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.BA;

public class crypto {
public static String _key = "";
public static int _len_iv = 0;
public static int _len_maskediv = 0;
/**
 * Validity used when a caller passes zero or a negative number.
 */
public static int _expire_seconds = 0;
/**
 * Digit count of the validity field, which also caps the validity at 999 seconds.
 */
public static int _len_expireseconds = 0;
public static String _algorithm = "";
public static String _transform = "";
public static String _date_format = "";
public static String _time_format = "";
public static String _datetime_format = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.syvinia.imbabura.main _main = null;
public com.syvinia.imbabura.app _app = null;
public com.syvinia.imbabura.config _config = null;
public com.syvinia.imbabura.jsonutils _jsonutils = null;
public com.syvinia.imbabura.utils _utils = null;
public com.syvinia.imbabura.webapi _webapi = null;
public com.syvinia.imbabura.b4xpages _b4xpages = null;
public com.syvinia.imbabura.b4xcollections _b4xcollections = null;
public com.syvinia.imbabura.httputils2service _httputils2service = null;
public com.syvinia.imbabura.xuiviewsutils _xuiviewsutils = null;
/**
 * A code module has no instance object, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Does not require a timestamp, but data that carries one is still checked for expiry.
 */
public static String  _decrypt(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
return _decrypt2(_ba,_data,anywheresoftware.b4a.keywords.Common.False);
}
/**
 * Mirrors _encrypt3 in reverse: it undoes the character substitution, strips the masked IV, reads
 * the flag, Base64-decodes, decrypts, then checks the optional date prefix. Empty input returns
 * "".
 */
public static String  _decrypt2(anywheresoftware.b4a.BA _ba,String _data,boolean _checkexpiredate) throws Exception{
anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper _kg = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper _cipher = null;
byte[] _iv = null;
String[] _usemaskediv = null;
byte[] _decrypted = null;
byte[] _encodeddata = null;
boolean _hasexpire = false;
long _now = 0L;
long _date = 0L;
int _expiresecond = 0;
int _elapsedseconds = 0;
_kg = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper();
_cipher = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
if (utils._isempty(_ba,_data)) { 
return "";}
// Besides the '*' that _encrypt3 writes, '?' is also read as '='.
_data = _data.replace("-","+").replace("_","/").replace("*","=").replace("?","=");
_iv = new byte[(int) (0)];
// The one-element array lets _unmaskediv return the IV and also hand back the remaining text.
_usemaskediv = new String[(int) (1)];
java.util.Arrays.fill(_usemaskediv,"");
_decrypted = new byte[(int) (0)];
_usemaskediv[(int) (0)] = _data;
_iv = _unmaskediv(_ba,_usemaskediv);
_data = _usemaskediv[(int) (0)];
// the character following the masked IV is "t" when the plain text carries a timestamp and validity period
_hasexpire = _data.startsWith("t");
_encodeddata = utils._stru(_ba).DecodeBase64(_data.substring((int) (1)));
_kg.Initialize(_algorithm);
// The key comes from the UTF-8 bytes of _key, exactly as on the encrypt side, so both must share
// the same settings.
_kg.KeyFromBytes(_key.getBytes("UTF8"));
_cipher.Initialize(_algorithm+_transform);
_cipher.setInitialisationVector(_iv);
_decrypted = _cipher.Decrypt(_encodeddata,_kg.getKey(),anywheresoftware.b4a.keywords.Common.True);
_data = anywheresoftware.b4a.keywords.Common.BytesToString(_decrypted,(int) (0),_decrypted.length,"UTF8");
if (_hasexpire) { 
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_date = 0L;
_expiresecond = 0;
// The first 12 characters (ddMMyy plus HHmmss) are the encryption time and the next 3 are the
// validity; the rest is the original text.
_date = _getdate(_ba,_data.substring((int) (0),_datetime_format.length()));
_expiresecond = (int) (Double.parseDouble(_data.substring(_datetime_format.length(),_datetime_format.length()+_len_expireseconds)));
_data = _data.substring((int) (_datetime_format.length()+_len_expireseconds));
// Converts milliseconds to seconds, e.g. a 5000 ms gap gives 5000 / 86400000 * 86400 = 5.
_elapsedseconds = (int) ((_now-_date)/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay*24*60*60);
// A negative age means the stored time is later than the device clock; a toast is shown and ""
// returned.
if (_elapsedseconds<0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No es correcto el tiempo de validez del dato"),anywheresoftware.b4a.keywords.Common.True);
return "";
 }
// Expired data returns "" without a message, e.g. validity "030" with 31 seconds elapsed.
if (_elapsedseconds>_expiresecond) { 
return "";
 }
 }else {
// Only _decryptwithexpire sets this flag, which rejects data encrypted without a date.
if (_checkexpiredate) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("El dato no tiene validez"),anywheresoftware.b4a.keywords.Common.True);
return "";
 }
 }
return _data;
}
/**
 * Same as _decrypt but additionally requires the "t" date prefix.
 */
public static String  _decryptwithexpire(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
return _decrypt2(_ba,_data,anywheresoftware.b4a.keywords.Common.True);
}
/**
 * Encrypts with no date prefix.
 */
public static String  _encrypt(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
return _encrypt3(_ba,_data,anywheresoftware.b4a.keywords.Common.False,(int) (0));
}
/**
 * Empty input returns "" before any key or IV work.
 */
public static String  _encrypt3(anywheresoftware.b4a.BA _ba,String _data,boolean _withexpire,int _valid_seconds) throws Exception{
anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper _kg = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper _cipher = null;
byte[] _buffer = null;
byte[] _iv = null;
byte[] _encrypted = null;
String _maskediv = "";
_kg = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper();
_cipher = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
if (utils._isempty(_ba,_data)) { 
return "";}
if (_withexpire) { 
if (_valid_seconds<=0) { 
// Zero or negative falls back to _expire_seconds (30). The cap is 10^3 - 1 = 999, so 5000 becomes
// 999, and 30 is written as "030".
_valid_seconds = _expire_seconds;}
// prefix: current date/time followed by the zero-padded validity in seconds
_valid_seconds = Math.min(_valid_seconds,(int) (Math.pow(10,_len_expireseconds)-1));
_data = _formateddate(_ba)+utils._padl2(_ba,BA.NumberToString(_valid_seconds),"0",_len_expireseconds)+_data;
 }
_buffer = _data.getBytes("UTF8");
// A new IV on each call makes equal inputs encrypt to different outputs.
_iv = _generateiv(_ba);
_kg.Initialize(_algorithm);
_kg.KeyFromBytes(_key.getBytes("UTF8"));
_cipher.Initialize(_algorithm+_transform);
_cipher.setInitialisationVector(_iv);
_encrypted = _cipher.Encrypt(_buffer,_kg.getKey(),anywheresoftware.b4a.keywords.Common.True);
// _maskediv changes the IV array in place, so it runs only after Encrypt has used the IV.
_maskediv = _maskediv(_ba,_iv);
if (_withexpire) { 
_maskediv = _maskediv+"t";
 }else {
// Undated output gets a random upper-case letter, which can never be the lower-case "t" that marks
// dated data.
_maskediv = _maskediv+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Rnd((int) (65),(int) (90))));
 }
_data = _maskediv+utils._stru(_ba).EncodeBase64(_encrypted);
// The masked IV contains no '=' because its padding was already stripped, so only the Base64
// cipher text is affected by the last replacement.
return _data.replace("+","-").replace("/","_").replace("=","*");
}
public static String  _encryptwithexpire(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
return _encrypt3(_ba,_data,anywheresoftware.b4a.keywords.Common.True,(int) (0));
}
/**
 * Uses the caller's validity, falling back to the default when not positive and capped at 999.
 */
public static String  _encryptwithexpire2(anywheresoftware.b4a.BA _ba,String _data,int _seconds) throws Exception{
return _encrypt3(_ba,_data,anywheresoftware.b4a.keywords.Common.True,_seconds);
}
public static String  _formateddate(anywheresoftware.b4a.BA _ba) throws Exception{
// DateTime formats are global, so they are swapped for the fixed ones and restored in finally even
// if formatting throws. The result is 12 digits in ddMMyyHHmmss order.
String _olddf = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
String _oldtf = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
try {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_date_format);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_time_format);
return anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
} finally {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_olddf);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_oldtf);
}
}
public static byte[]  _generateiv(anywheresoftware.b4a.BA _ba) throws Exception{
byte[] _iv = null;
int _i = 0;
java.security.SecureRandom _rnd = new java.security.SecureRandom();
_iv = new byte[_len_iv];
{
final int step40 = 1;
final int limit40 = (int) (_len_iv-1);
for (_i = (int) (0); (step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40); _i = ((int)(0 + _i + step40))) {
// Each byte lies in 1..124, so the +1 applied by _maskediv stays within 2..125 and never overflows
// a signed byte.
_iv[_i] = (byte) (1+_rnd.nextInt(124));
 }
}
return _iv;
}
/**
 * Splits at the date format length, parsing the first 6 characters as the date and the rest as the
 * time, then restores the global formats.
 */
public static long  _getdate(anywheresoftware.b4a.BA _ba,String _sdate) throws Exception{
String _olddf = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
String _oldtf = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
try {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_date_format);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_time_format);
return anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_sdate.substring((int) (0),_date_format.length()),_sdate.substring(_date_format.length()));
} finally {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_olddf);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_oldtf);
}
}
/**
 * Adds 1 to each byte of the caller's own array, then Base64-encodes it; a 16-byte IV encodes to
 * 24 characters ending in "==".
 */
public static String  _maskediv(anywheresoftware.b4a.BA _ba,byte[] _ivx) throws Exception{
String _ret = "";
int _s1 = 0;
int _s2 = 0;
int _i = 0;
{
final int step36 = 1;
final int limit36 = (int) (_ivx.length-1);
for (_i = (int) (0); (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36))) {
_ivx[_i] = (byte) (_ivx[_i]+1);
 }
}
_ret = utils._stru(_ba).EncodeBase64(_ivx);
// For a 16-byte IV, 24 characters shrink to 22, so the result is "2" followed by 22 characters.
_s1 = _ret.length();
_ret = _ret.replace("=","");
_s2 = _ret.length();
// prefixed with the number of stripped '=' padding characters
return BA.NumberToString(_s1-_s2)+_ret;
}
/**
 * Must run before the other methods; until then the key, IV length and formats are empty or zero.
 */
public static String  _process_globals() throws Exception{
_key = "YOUR-16-BYTE-KEY";
_len_iv = (int) (16);
// Length of the Base64 form of a 16-byte IV, padding included.
_len_maskediv = (int) (24);
_expire_seconds = (int) (30);
_len_expireseconds = (int) (3);
_algorithm = "AES";
_transform = "/CBC/PKCS7Padding";
_date_format = "ddMMyy";
_time_format = "HHmmss";
_datetime_format = _date_format+_time_format;
return "";
}
/**
 * Reads from the front of _mascara[0] and writes back the text that follows the IV.
 */
public static byte[]  _unmaskediv(anywheresoftware.b4a.BA _ba,String[] _mascara) throws Exception{
int _s1 = 0;
String _iv = "";
byte[] _ib = null;
int _i = 0;
_s1 = 0;
_iv = "";
// first character holds the count of padding characters removed when masking
_s1 = (int) (_len_maskediv-Double.parseDouble(_mascara[(int) (0)].substring((int) (0),(int) (1))));
// With prefix "2", s1 = 24 - 2 = 22, so 22 characters are taken and padded back to 24 with '='.
// The text from index 23 on is returned through the array.
_iv = utils._padr2(_ba,_mascara[(int) (0)].substring((int) (1),(int) (1+_s1)),"=",_len_maskediv);
_mascara[(int) (0)] = _mascara[(int) (0)].substring((int) (1+_s1));
_ib = utils._stru(_ba).DecodeBase64(_iv);
{
final int step129 = 1;
final int limit129 = (int) (_ib.length-1);
for (_i = (int) (0); (step129 > 0 && _i <= limit129) || (step129 < 0 && _i >= limit129); _i = ((int)(0 + _i + step129))) {
// Subtracting 1 undoes the increment from _maskediv and recovers the IV used for encryption.
_ib[_i] = (byte) (_ib[_i]-1);
 }
}
return _ib;
}
}
