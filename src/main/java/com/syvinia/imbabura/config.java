/*
 * Keeps string settings in a KeyValues table inside Config.db in the app's internal folder, with
 * optional encryption through crypto. Everything goes through the one static SQL object.
 * _process_globals must create it first, and each accessor then opens it on demand with
 * _initialize when it is not yet initialized. Writes are upserts: an UPDATE, then a check of
 * changes(), then an INSERT if needed.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

public class config {
	/**
	 * Single static instance that gives the static methods access to __c, _crypto and _utils.
	 */
	private static config mostCurrent = new config();

public Common __c;
public static SQL _sql = null;
public dateutils _dateutils = null;
public main _main = null;
public app _app = null;
public crypto _crypto = null;
public jsonutils _jsonutils = null;
public utils _utils = null;
public webapi _webapi = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Module of static methods only, so there is no object to return.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _clearkeyvalues(BA ba) throws Exception{
if (_sql.IsInitialized()==mostCurrent.__c.False) { 
_initialize(ba);};
_sql.ExecNonQuery("DELETE FROM KeyValues");
return "";
}
public static String  _clearkeyvaluesfor(BA ba,String _keyprefix) throws Exception{
if (_sql.IsInitialized()==mostCurrent.__c.False) { 
_initialize(ba);};
// The prefix gets a trailing %, so "user." deletes every key starting with "user.". A % or _
// inside the prefix also acts as a LIKE wildcard.
_sql.ExecNonQuery2("DELETE FROM KeyValues WHERE key LIKE ?",mostCurrent.__c.ArrayToList(new String[]{_keyprefix+"%"}));
return "";
}
public static String  _getkeyvalue(BA ba,String _key) throws Exception{
return _getkeyvalueprivate(ba,_key,mostCurrent.__c.False);
}
public static String  _getkeyvaluedecrypted(BA ba,String _key) throws Exception{
return _getkeyvalueprivate(ba,_key,mostCurrent.__c.True);
}
/**
 * The decrypt flag applies only to a value that was found. A missing key returns "" without
 * decryption.
 */
public static String  _getkeyvalueprivate(BA ba,String _key,boolean _decrypted) throws Exception{
String _value = "";
if (_sql.IsInitialized()==mostCurrent.__c.False) { 
_initialize(ba);};
_value = _sql.ExecQuerySingleResult2("SELECT value FROM KeyValues WHERE key = ?",new String[]{_key});
// a missing key yields an empty string
if (_value== null) { 
return "";};
if (_decrypted) { 
return mostCurrent._crypto._decrypt(ba,_value);
 }else {
return _value;
 }
}
public static String  _initialize(BA ba) throws Exception{
// The final True creates the database file when it is missing. The table keeps one row per key
// because key is the primary key.
_sql.Initialize(mostCurrent._utils._internalfolder(ba),"Config.db",mostCurrent.__c.True);
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS KeyValues ( key TEXT(100) NOT NULL PRIMARY KEY, value TEXT(10000) NULL )");
return "";
}
/**
 * Values are logged exactly as stored, so encrypted entries appear in their encrypted form.
 */
public static String  _logallvalues(BA ba) throws Exception{
SQL.ResultSetWrapper _rset = null;
if (_sql.IsInitialized()==mostCurrent.__c.False) { 
_initialize(ba);};
_rset = new SQL.ResultSetWrapper();
_rset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql.ExecQuery("SELECT key, value FROM KeyValues ORDER BY key"));
mostCurrent.__c.LogImpl("016646149","---- BEGIN LOG ALL CONFIG VALUES -----",0);
while (_rset.NextRow()) {
mostCurrent.__c.LogImpl("016646151",_rset.GetString("key")+": "+_rset.GetString("value"),0);
 }
;
_rset.Close();
mostCurrent.__c.LogImpl("016646153","---- END LOG ALL CONFIG VALUES -----",0);
return "";
}
public static String  _process_globals() throws Exception{
// Has to run before any other method, because they all call _sql.IsInitialized.
_sql = new SQL();
return "";
}
public static String  _setkeyvalue(BA ba,String _key,String _value) throws Exception{
_setkeyvalueprivate(ba,_key,_value,mostCurrent.__c.False);
return "";
}
public static String  _setkeyvaluecrypted(BA ba,String _key,String _value) throws Exception{
_setkeyvalueprivate(ba,_key,_value,mostCurrent.__c.True);
return "";
}
public static String  _setkeyvalueprivate(BA ba,String _key,String _value,boolean _encrpted) throws Exception{
if (_sql.IsInitialized()==mostCurrent.__c.False) { 
_initialize(ba);};
if (_encrpted) { 
// The value is encrypted before both the UPDATE and the INSERT, so either path stores the same
// ciphertext.
_value = mostCurrent._crypto._encrypt(ba,_value);};
_sql.ExecNonQuery2("UPDATE KeyValues SET value = ? WHERE key = ?",mostCurrent.__c.ArrayToList(new String[]{_value,_key}));
// insert the key when the update found no row
if ((int) (Double.parseDouble(_sql.ExecQuerySingleResult("select changes() as xval")))==0) { 
_sql.ExecNonQuery2("INSERT INTO KeyValues ( key, value ) VALUES ( ?,? )",mostCurrent.__c.ArrayToList(new String[]{_key,_value}));
 };
return "";
}
}
