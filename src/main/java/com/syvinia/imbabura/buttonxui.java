package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Button built from a designer panel: a label for the text over an optional background image.
 * Clicks go to the owner as "<event name>_Click".
 */
public class buttonxui extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the first instance loads the sub table and every later buttonxui shares it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only once per instance. Calling Initialize again skips this block but
        // still reruns Class_Globals, which resets every field.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.buttonxui");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs Class_Globals, so every field returns to its default here. Anything assigned to a
        // field before this point is lost.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", buttonxui.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _defaultcolorconstant = 0;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.LabelWrapper _mlbl = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _view = null;
public boolean _customdesign = false;
public String _buttontype = "";
public String _backimage = "";
public String _backimagepos = "";
public int _backimagewidth = 0;
public String _mtag = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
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
 * Handles clicks from both lblText and imgBack, because both are initialized with the "button"
 * event prefix.
 */
public String  _button_click() throws Exception{
// The session timeout is restarted only while webapi._closeapiactivities is false and a non-empty
// SessionTimeout value is stored.
if (anywheresoftware.b4a.keywords.Common.Not(com.syvinia.imbabura.webapi._closeapiactivities) && !(_config._getkeyvaluedecrypted(ba,"SessionTimeout").equals(""))) { 
 //BA.debugLine="app.EnableSessionTimeout";
_app._enablesessiontimeout(ba);
 };
 //BA.debugLine="If SubExists(mCallBack, mEventName & \"_Click\") Th";
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Click")) { 
// Delayed call, so the handler runs after this click event returns. With mEventName "btnOk" the
// owner's "btnOk_Click" is called. If the owner has no such sub, the click is dropped silently.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_mcallback,_meventname+"_Click");};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Defaults for every field. mCallBack is a bare Object until Initialize replaces it.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Public DefaultColorConstant As Int = -984833";
_defaultcolorconstant = (int) (-984833);
 //BA.debugLine="Public mEventName As String 'ignore";
_meventname = "";
 //BA.debugLine="Private mCallBack As Object 'ignore";
_mcallback = new Object();
 //BA.debugLine="Public mBase As Panel 'ignore";
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Public mLbl As Label 'ignore";
_mlbl = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private xui As XUI 'ignore";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLine="Public View As B4XView 'ignore";
_view = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLine="Public CustomDesign As Boolean";
_customdesign = false;
 //BA.debugLine="Private ButtonType As String";
_buttontype = "";
 //BA.debugLine="Private BackImage As String";
_backimage = "";
 //BA.debugLine="Private BackImagePos As String";
_backimagepos = "";
 //BA.debugLine="Private BackImageWidth As Int";
_backimagewidth = 0;
 //BA.debugLine="Private mTag As String";
_mtag = "";
 //BA.debugLine="Dim lblText As Label";
_lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Public imgBack As ImageView";
_imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds the button from designer properties. View is reassigned several times: first lblText,
 * then mBase when the default design is used, and last imgBack inside setBackGroundImg. After this
 * method View always refers to imgBack. setBackGroundImg runs before lblText is added to mBase, so
 * the text is drawn above the image. Without a custom design, the app colors, border, radius and
 * app.img_button replace the designer's text color and BackImage.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
 //BA.debugLine="Public Sub DesignerCreateView (Base As Panel, Lbl A";
 //BA.debugLine="mBase = Base";
_mbase = _base;
 //BA.debugLine="mLbl = Lbl";
_mlbl = _lbl;
 //BA.debugLine="ButtonType = props.Get(\"ButtonType\")";
_buttontype = BA.ObjectToString(_props.Get((Object)("ButtonType")));
 //BA.debugLine="BackImage = props.Get(\"BackImage\")";
_backimage = BA.ObjectToString(_props.Get((Object)("BackImage")));
String _iscustomdesign = BA.ObjectToString(_props.Get((Object)("IsCustomDesign")));
 //BA.debugLine="Try";
try { //BA.debugLine="Select props.Get(\"IsCustomDesign\")";
// Null, empty and "NO" give false, and "SI" gives true. Any other value matches no case and leaves
// CustomDesign as it was.
switch (BA.switchObjectToInt(_iscustomdesign,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),"","NO","SI")) {
case 0: 
case 1: {
 //BA.debugLine="CustomDesign = False";
_customdesign = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 2: {
 //BA.debugLine="CustomDesign = False";
_customdesign = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 3: {
 //BA.debugLine="CustomDesign = True";
_customdesign = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 } 
       catch (Exception e11) {
			// A failed read also falls back to the default design.
			ba.setLastException(e11); //BA.debugLine="CustomDesign = False";
_customdesign = anywheresoftware.b4a.keywords.Common.False;
 };
String _backimageposvalue = BA.ObjectToString(_props.Get((Object)("BackImagePos")));
 //BA.debugLine="Try";
try { //BA.debugLine="Select props.Get(\"BackImagePos\")";
// Null or empty means "RIGHT". Any other text is kept as given, but setBackGroundImg places the
// image only for exactly "LEFT", "RIGHT", "CENTER" or "FILL".
switch (BA.switchObjectToInt(_backimageposvalue,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),"")) {
case 0:
case 1: {
 //BA.debugLine="BackImagePos = \"RIGHT\" ' DEFAULT VALUE";
_backimagepos = "RIGHT";
 break; }
default: {
 //BA.debugLine="BackImagePos = props.Get(\"BackImagePos\") ' VALI";
_backimagepos = _backimageposvalue;
 break; }
}
;
 } 
       catch (Exception e19) {
			ba.setLastException(e19); //BA.debugLine="BackImagePos = \"RIGHT\" ' DEFAULT VALUE";
_backimagepos = "RIGHT";
 };
String _backimagewidthvalue = BA.ObjectToString(_props.Get((Object)("BackImageWidth")));
 //BA.debugLine="Try";
try { //BA.debugLine="Select props.Get(\"BackImageWidth\")";
// Null, empty and "0" use the 40 dip default. Any other value is parsed by utils.val and scaled to
// pixels, so "24" gives 48 pixels on a screen with density 2.
switch (BA.switchObjectToInt(_backimagewidthvalue,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),"","0")) {
case 0:
case 1: {
 //BA.debugLine="BackImageWidth = 40 'dip, DEFAULT VALUE";
_backimagewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
 break; }
case 2: {
 //BA.debugLine="BackImageWidth = 40 'dip, DEFAULT VALUE";
_backimagewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
 break; }
default: {
 //BA.debugLine="BackImageWidth = val(props.Get(\"BackImageWidth\"";
_backimagewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (utils._val(ba,_backimagewidthvalue)));
 break; }
}
;
 } 
       catch (Exception e27) {
			ba.setLastException(e27); //BA.debugLine="BackImageWidth = 40 'dip, DEFAULT VALUE";
// Any failure while reading the width also falls back to 40 dip.
_backimagewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
 };
 //BA.debugLine="lblText.Initialize(\"button\")";
_lbltext.Initialize(ba,"button");
 //BA.debugLine="View = lblText";
_view = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(_lbltext.getObject())));
 //BA.debugLine="View.Text = mLbl.Text";
_view.setText(BA.ObjectToCharSequence(_mlbl.getText()));
 //BA.debugLine="View.TextColor = mLbl.TextColor";
_view.setTextColor(_mlbl.getTextColor());
 //BA.debugLine="View.Color = Colors.Transparent";
_view.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLine="View.Width = mBase.Width";
_view.setWidth(_mbase.getWidth());
 //BA.debugLine="View.Height = mBase.Height";
_view.setHeight(_mbase.getHeight());
 //BA.debugLine="If Not (CustomDesign) Then";
if (anywheresoftware.b4a.keywords.Common.Not(_customdesign)) { 
 //BA.debugLine="View = mBase";
_view = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _mbase.getObject()));
 //BA.debugLine="View.SetColorAndBorder(app.Color_button_back, D";
_view.SetColorAndBorder(_app._color_button_back,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_app._color_border_button,(int) (_app._radius_button));
 //BA.debugLine="BackImage = app.img_button";
_backimage = _app._img_button;
 //BA.debugLine="setBackGroundImg";
_setbackgroundimg();
 //BA.debugLine="lblText.TextColor = app.Color_button_fore";
_lbltext.setTextColor(_app._color_button_fore);
 }else {
 //BA.debugLine="setBackGroundImg";
_setbackgroundimg();
 };
 //BA.debugLine="lblText.Typeface = Lbl.Typeface";
_lbltext.setTypeface(_lbl.getTypeface());
 //BA.debugLine="lblText.Gravity = Lbl.Gravity";
_lbltext.setGravity(_lbl.getGravity());
 //BA.debugLine="lblText.TextSize = Lbl.TextSize";
_lbltext.setTextSize(_lbl.getTextSize());
 //BA.debugLine="mBase.AddView(lblText, 0 dip, 0 dip, mBase.Width";
_mbase.AddView((android.view.View)(_lbltext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_mbase.getWidth(),_mbase.getHeight());
 //BA.debugLine="End Sub";
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
 //BA.debugLine="Public Sub getBase As Panel";
 //BA.debugLine="Return mBase";
return _mbase;
}
/**
 * The position and size getters read mBase, not the label or image inside it.
 */
public float  _getheight() throws Exception{
 //BA.debugLine="Public Sub getHeight As Float";
 //BA.debugLine="Return mBase.Height";
return _mbase.getHeight();
}
public float  _getleft() throws Exception{
 //BA.debugLine="Public Sub getLeft As Float";
 //BA.debugLine="Return mBase.Left";
return _mbase.getLeft();
}
/**
 * Returns mTag, which setTag stores apart from the view's own Tag.
 */
public String  _gettag() throws Exception{
 //BA.debugLine="Public Sub getTag As String";
 //BA.debugLine="Return mTag";
return _mtag;
}
/**
 * Text is read from lblText. mLbl only supplies the designer's initial text and style.
 */
public String  _gettext() throws Exception{
 //BA.debugLine="Public Sub getText As String";
 //BA.debugLine="Return lblText.Text";
return _lbltext.getText();
}
public float  _gettop() throws Exception{
 //BA.debugLine="Public Sub getTop As Float";
 //BA.debugLine="Return mBase.Top";
return _mbase.getTop();
}
public boolean  _getvisible() throws Exception{
 //BA.debugLine="Public Sub getVisible As Boolean";
 //BA.debugLine="Return mBase.Visible";
return _mbase.getVisible();
}
public float  _getwidth() throws Exception{
 //BA.debugLine="Public Sub getWidth As Float";
 //BA.debugLine="Return mBase.Width";
return _mbase.getWidth();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
// Must run before the two assignments below, because Class_Globals resets mEventName to "" and
// mCallBack to a new Object.
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize (Callback As Object, EventNam";
 //BA.debugLine="mEventName = EventName";
_meventname = _eventname;
 //BA.debugLine="mCallBack = Callback";
_mcallback = _callback;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Replaces the background image. The previous view tagged "backImg" is removed first, so repeated
 * calls do not stack images. With no BackImage data, the old image is removed and none is added.
 * The bitmap is loaded from assets and resized to the view's final size, keeping its aspect ratio.
 */
public String  _setbackgroundimg() throws Exception{
 //BA.debugLine="Sub setBackGroundImg()";
 //BA.debugLine="utils.removeView(mBase.as(B4XView), \"backImg\")";
_utils._removeview(ba,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_mbase.getObject()))),"backImg");
 //BA.debugLine="imgBack.Initialize(\"button\") 'DO NOT IGNORE!";
_imgback.Initialize(ba,"button");
 //BA.debugLine="imgBack.Tag = \"backImg\"";
_imgback.setTag((Object)("backImg"));
 //BA.debugLine="View = imgBack";
_view = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.ImageView)(_imgback.getObject())));
 //BA.debugLine="If utils.hasData(BackImage) Then";
if (_utils._hasdata(ba,_backimage)) { 
 //BA.debugLine="Select BackImagePos";
switch (BA.switchObjectToInt(_backimagepos,"LEFT","RIGHT","CENTER","FILL")) {
// LEFT places the image at x 0, BackImageWidth wide, with the full height of mBase.
case 0: {
 //BA.debugLine="View.Width = BackImageWidth";
_view.setWidth(_backimagewidth);
 //BA.debugLine="View.Height = mBase.Height";
_view.setHeight(_mbase.getHeight());
 //BA.debugLine="mBase.AddView(View, 0, 0, imgBack.Width, imgBa";
_mbase.AddView((android.view.View)(_view.getObject()),(int) (0),(int) (0),_imgback.getWidth(),_imgback.getHeight());
 break; }
// RIGHT aligns the image to the right edge. With mBase 200 px wide and a 40 px image, x is 160.
case 1: {
 //BA.debugLine="View.Width = BackImageWidth";
_view.setWidth(_backimagewidth);
 //BA.debugLine="View.Height = mBase.Height";
_view.setHeight(_mbase.getHeight());
 //BA.debugLine="mBase.AddView(View, mBase.Width - View.Width, 0";
_mbase.AddView((android.view.View)(_view.getObject()),(int) (_mbase.getWidth()-_view.getWidth()),(int) (0),_view.getWidth(),_view.getHeight());
 break; }
// CENTER sets x to half the free width, so a 200 px base and a 40 px image give 80.
case 2: {
 //BA.debugLine="View.Width = BackImageWidth";
_view.setWidth(_backimagewidth);
 //BA.debugLine="View.Height = mBase.Height";
_view.setHeight(_mbase.getHeight());
 //BA.debugLine="mBase.AddView(View, (mBase.Width - View.Width)";
_mbase.AddView((android.view.View)(_view.getObject()),(int) ((_mbase.getWidth()-_view.getWidth())/(double)2),(int) (0),_view.getWidth(),_view.getHeight());
 break; }
// FILL covers all of mBase and ignores BackImageWidth.
case 3: {
 //BA.debugLine="View.Width = mBase.Width";
_view.setWidth(_mbase.getWidth());
 //BA.debugLine="View.Height = mBase.Height";
_view.setHeight(_mbase.getHeight());
 //BA.debugLine="mBase.AddView(View, 0, 0, View.Width, View.Hei";
_mbase.AddView((android.view.View)(_view.getObject()),(int) (0),(int) (0),_view.getWidth(),_view.getHeight());
 break; }
}
;
 //BA.debugLine="View.SetBitmap(xui.LoadBitmapResize(File.DirAsse";
_view.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_backimage,_view.getWidth(),_view.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Changes only the image file. BackImagePos and BackImageWidth stay as they were.
 */
public String  _setbitmapname(String _newname) throws Exception{
 //BA.debugLine="Public Sub setBitmapName(newName As String)";
 //BA.debugLine="BackImage = newName";
_backimage = _newname;
 //BA.debugLine="setBackGroundImg";
_setbackgroundimg();
 //BA.debugLine="End Sub";
return "";
}
/**
 * The size and position setters cast to int and drop the fraction, so 10.7 becomes 10.
 */
public String  _setheight(float _height) throws Exception{
 //BA.debugLine="Public Sub setHeight (height As Float)";
 //BA.debugLine="mBase.Height = height";
_mbase.setHeight((int) (_height));
 //BA.debugLine="End Sub";
return "";
}
public String  _setleft(float _left) throws Exception{
 //BA.debugLine="Public Sub setLeft (left As Float)";
 //BA.debugLine="mBase.Left = left";
_mbase.setLeft((int) (_left));
 //BA.debugLine="End Sub";
return "";
}
public String  _settag(String _tag) throws Exception{
 //BA.debugLine="Public Sub setTag(tag As String)";
 //BA.debugLine="mTag = tag";
_mtag = _tag;
 //BA.debugLine="End Sub";
return "";
}
public String  _settext(String _text) throws Exception{
 //BA.debugLine="Public Sub setText (text As String)";
 //BA.debugLine="lblText.Text = text";
_lbltext.setText(BA.ObjectToCharSequence(_text));
 //BA.debugLine="End Sub";
return "";
}
public String  _settop(float _top) throws Exception{
 //BA.debugLine="Public Sub setTop (top As Float)";
 //BA.debugLine="mBase.Top = top";
_mbase.setTop((int) (_top));
 //BA.debugLine="End Sub";
return "";
}
public String  _setvisible(boolean _vis) throws Exception{
 //BA.debugLine="Public Sub setVisible(vis As Boolean)";
 //BA.debugLine="mBase.Visible = vis";
_mbase.setVisible(_vis);
 //BA.debugLine="End Sub";
return "";
}
public String  _setwidth(float _width) throws Exception{
 //BA.debugLine="Public Sub setWidth (width As Float)";
 //BA.debugLine="mBase.Width = width";
_mbase.setWidth((int) (_width));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Dispatches no subs by name here: it records the sender and always returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
