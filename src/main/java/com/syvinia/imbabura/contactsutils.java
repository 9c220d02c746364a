/*
 * Looks up Android contacts whose display name contains a search text and hands the matches back
 * asynchronously. _initialize stores a callback target and event prefix, and it prepares the
 * content resolver and the contact data URI. _findcontactswithmobilephone then queries phone rows,
 * attaches the bitmaps gathered by _findcontactswithphotos, and collapses the rows into a map. It
 * sorts the result by name and posts the list to the target's <prefix>_DataReady sub, with each
 * contact carried as a _cucontact record.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class contactsutils extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context only on this instance's first call. The sub lookup table is static, so
     * it is loaded from the class once and reused by every later instance. Either branch then runs
     * _class_globals, which recreates the field objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.syvinia.imbabura.contactsutils");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.syvinia.imbabura.contactsutils.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Receiver of the <prefix>_DataReady callback; _meventname below supplies the prefix.
 */
public Object _mtarget = null;
public String _meventname = "";
public String _msearch = "";
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
public anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _datauri = null;
public anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _contacturi = null;
public anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _rawcontacturi = null;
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
 * Plain record for one contact. Initialize must be called before use so that the strings are empty
 * rather than null and Photo holds a wrapper.
 */
public static class _cucontact{
public boolean IsInitialized;
public long Id;
public String DisplayName;
public String PhoneNumber;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Photo;
public void Initialize() {
IsInitialized = true;
Id = 0L;
DisplayName = "";
PhoneNumber = "";
Photo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Returns the _permisocontactos flag held by the main module.
 */
public boolean  _authorizationok() throws Exception{
return _main._permisocontactos;
}
/**
 * Resets every field; it runs inside innerInitialize, so anything assigned before that call would
 * be overwritten.
 */
public String  _class_globals() throws Exception{
_mtarget = new Object();
_meventname = "";
_msearch = "";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_datauri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_contacturi = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_rawcontacturi = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
return "";
}
public String  _findcontactswithmobilephone(String _search) throws Exception{
com.syvinia.imbabura.contactsutils._cucontact _contact = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _alldata = null;
String _search2 = "";
anywheresoftware.b4a.objects.collections.Map _imgret = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursors = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
_i = 0;
_alldata = new anywheresoftware.b4a.objects.collections.List();
_search2 = "";
_imgret = new anywheresoftware.b4a.objects.collections.Map();
_cursors = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_alldata.Initialize();
// An empty search returns at once with the string form of the empty list and raises no _DataReady
// event.
if (_utils._isempty(getActivityBA(),_search)) { 
return BA.ObjectToString(_alldata);
 }
// Wraps the upper-cased text for a LIKE match anywhere in the name, e.g. "ana" becomes "%ANA%".
// The same pattern filters the photo query, so only photos of matching contacts are decoded.
_search2 = "%"+_search.toUpperCase()+"%";
_imgret = _findcontactswithphotos(_search2);
// Reads only phone rows whose number has more than nine characters; data1 holds the number and
// display_name holds the name.
_cursors = _cr.Query(_datauri,new String[]{"data1","contact_id","display_name"},"mimetype = ? AND length(data1)>9 AND UPPER(display_name) LIKE ? ",new String[]{"vnd.android.cursor.item/phone_v2",_search2},"");
{
final int step28 = 1;
// Zero rows gives a limit of -1, so the loop body is skipped.
final int limit28 = (int) (_cursors.getRowCount()-1);
for (_i = (int) (0); (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28))) {
_contact = new com.syvinia.imbabura.contactsutils._cucontact();
_contact.Initialize();
_cursors.setPosition(_i);
_contact.Id = _cursors.GetLong("contact_id");
// Spaces are stripped before the number becomes the map key, so "099 123 4567" and "0991234567"
// count as one number and the later row wins.
_contact.PhoneNumber = _cursors.GetString("data1").replace(" ","");
_contact.DisplayName = _cursors.GetString("display_name").toUpperCase();
// The photo map is keyed by the boxed long contact id, matching the boxing here. A contact without
// a photo gets a wrapper around null.
_contact.Photo = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_imgret.Get((Object)(_contact.Id)))));
// keyed by phone number so duplicate numbers collapse into one entry
_data.Put((Object)(_contact.PhoneNumber),(Object)(_contact));
 }
}
// Closed right after the loop, before the list is built from the map.
_cursors.Close();
{
final int step47 = 1;
final int limit47 = (int) (_data.getSize()-1);
// Copies the map values by index into the list that is sorted and delivered.
for (_i = (int) (0); (step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47); _i = ((int)(0 + _i + step47))) {
_alldata.Add(_data.GetValueAt(_i));
 }
}
// Sorts ascending on DisplayName; names were upper-cased above, so letter case does not affect the
// order.
_alldata.SortType("DisplayName",anywheresoftware.b4a.keywords.Common.True);
// Posts the callback only if a target is set and it has a <prefix>_DataReady sub taking one
// argument. CallSubDelayed2 runs it later from the message queue, while this method returns ""
// straight away.
if (_mtarget!= null && _xui.SubExists(ba,_mtarget,_meventname+"_DataReady",(int) (1))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mtarget,_meventname+"_DataReady",(Object)(_alldata));
 }
return "";
}
public anywheresoftware.b4a.objects.collections.Map  _findcontactswithphotos(String _s) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _photos = null;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
long _contactid = 0L;
byte[] _data = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Selects photo rows whose names match the same pattern; data15 holds the image bytes.
_cur = _cr.Query(_datauri,new String[]{"contact_id","display_name","data15"},"mimetype = ? AND data15 <> ? AND UPPER(display_name) LIKE ? ",new String[]{"vnd.android.cursor.item/photo","null",_s},"");
_photos = new anywheresoftware.b4a.objects.collections.Map();
_photos.Initialize();
{
final int step65 = 1;
final int limit65 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0); (step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65); _i = ((int)(0 + _i + step65))) {
_cur.setPosition(_i);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_contactid = _cur.GetLong("contact_id");
_data = _cur.GetBlob("data15");
// A row whose blob is null leaves _bmp uninitialized; the stream is closed once decoding finishes.
if (_data!= null) { 
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_data,(int) (0),_data.length);
_bmp.Initialize2(_in.getObject());
_in.Close();
 }
// When one contact has several photo rows, each overwrites the last, so the final one read is
// kept.
_photos.Put((Object)(_contactid),(android.graphics.Bitmap)(_bmp.getObject()));
 }
}
_cur.Close();
return _photos;
}
/**
 * innerInitialize runs first because _class_globals creates _datauri and _cr and clears _mtarget
 * and _meventname; storing them afterwards keeps them. "cr" is the event prefix given to the
 * content resolver.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _target,String _eventname) throws Exception{
innerInitialize(_ba);
_mtarget = _target;
_meventname = _eventname;
_datauri.Parse("content://com.android.contacts/data");
_contacturi.Parse("content://com.android.contacts/contacts");
_rawcontacturi.Parse("content://com.android.contacts/raw_contacts");
_cr.Initialize("cr");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
