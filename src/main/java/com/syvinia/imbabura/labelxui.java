/*
 * Builds a padded label for the designer: the designer's base panel becomes the container, and a
 * new label styled like the designer label sits inside it, inset by four padding values.
 * _initialize must be called first, because it sets up the runtime and resets every field through
 * _class_globals before it stores the callback and event name. _designercreateview then fills the
 * panel. The position, size, visibility and tag accessors read or write the base panel, while the
 * text accessors use the inner label.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class labelxui extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by all instances: it is loaded once from the first instance's BA and then passed to
	 * each later BA.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public int _defaultcolorconstant = 0;
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _mbase = null;
	public B4XViewWrapper.XUI _xui = null;
	public B4XViewWrapper _view = null;
	public boolean _multilinea = false;
	public int _paddingtop = 0;
	public int _paddingleft = 0;
	public int _paddingright = 0;
	public int _paddingbottom = 0;
	public LabelWrapper _label = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public app _app = null;
	public config _config = null;
	public crypto _crypto = null;
	public jsonutils _jsonutils = null;
	public utils _utils = null;
	public webapi _webapi = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

private void innerInitialize(BA _ba) throws Exception {
// The BA is created only once per instance, and the sub table is loaded by reflection only while
// the static cache is still empty.
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.labelxui");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// Both branches run _class_globals: shell mode calls it directly by reflection, and otherwise it
// is raised by name as an event.
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", labelxui.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
_defaultcolorconstant = (int) (-984833);
_meventname = "";
_mcallback = new Object();
_mbase = new PanelWrapper();
_xui = new B4XViewWrapper.XUI();
_view = new B4XViewWrapper();
_multilinea = __c.False;
_paddingtop = 0;
_paddingleft = 0;
_paddingright = 0;
_paddingbottom = 0;
_label = new LabelWrapper();
return "";
}
/**
 * Relies on ba and on the objects that _class_globals creates, so it must run after _initialize.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _lblxui = null;
_lblxui = new anywheresoftware.b4a.objects.B4XViewWrapper();
_mbase = _base;
_lblxui = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_lbl.getObject()));
// paddings come from the designer properties, in dip
_paddingbottom = Common.DipToCurrent((int) (BA.ObjectToNumber(_props.Get((Object)("PaddingBottom")))));
_paddingleft = Common.DipToCurrent((int) (BA.ObjectToNumber(_props.Get((Object)("PaddingLeft")))));
_paddingtop = Common.DipToCurrent((int) (BA.ObjectToNumber(_props.Get((Object)("PaddingTop")))));
_paddingright = Common.DipToCurrent((int) (BA.ObjectToNumber(_props.Get((Object)("PaddingRight")))));
_multilinea = BA.ObjectToBoolean(_props.Get((Object)("MultiLinea")));
_label.Initialize(ba,"");
_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_label.getObject()));
// The label is single line unless MultiLinea was set.
_label.setSingleLine(__c.Not(_multilinea));
_label.setGravity(_lbl.getGravity());
// With a 200 px base and PaddingLeft and PaddingRight of 10 dip each at density 2, each padding is
// 20 px, so the label is 200 - 20 - 20 = 160 px wide.
_view.setWidth((int) (_mbase.getWidth()-_paddingleft-_paddingright));
_view.setHeight((int) (_mbase.getHeight()-_paddingtop-_paddingbottom));
_view.setColor(_xui.Color_Transparent);
_view.setFont(_lblxui.getFont());
_view.setTextColor(_lblxui.getTextColor());
_view.setTextSize((float) (_lblxui.getTextSize()));
_view.setLeft(_paddingleft);
_view.setText(BA.ObjectToCharSequence(_lblxui.getText()));
_view.setTop(_paddingtop);
// The label is placed at the left and top padding, and its reduced size keeps the right and bottom
// padding free as well.
_mbase.AddView((android.view.View)(_label.getObject()),_paddingleft,_paddingtop,_label.getWidth(),_label.getHeight());
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
public float  _getheight() throws Exception{
return _mbase.getHeight();
}
public float  _getleft() throws Exception{
return (float) (_mbase.getLeft());
}
public String  _gettag() throws Exception{
return BA.ObjectToString(_mbase.getTag());
}
public String  _gettext() throws Exception{
return _label.getText();
}
public float  _gettop() throws Exception{
return (float) (_mbase.getTop());
}
public boolean  _getvisible() throws Exception{
return _mbase.getVisible();
}
public float  _getwidth() throws Exception{
return _mbase.getWidth();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
// innerInitialize resets _meventname and _mcallback through _class_globals, so they are assigned
// only after it returns.
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _setheight(float _height) throws Exception{
// Only the panel is resized; the inner label keeps the size it got at creation.
_mbase.setHeight((int) (_height));
return "";
}
public String  _setleft(float _left) throws Exception{
_mbase.setLeft((int) (_left));
return "";
}
public String  _settag(String _tag) throws Exception{
_mbase.setTag((Object)(_tag));
return "";
}
public String  _settext(String _text) throws Exception{
_label.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _settop(float _top) throws Exception{
_mbase.setTop((int) (_top));
return "";
}
public String  _setvisible(boolean _b) throws Exception{
_mbase.setVisible(_b);
return "";
}
public String  _setwidth(float _width) throws Exception{
_mbase.setWidth((int) (_width));
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
// Stores the sender and then reports every sub as not found, so no sub is dispatched through this
// method.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
