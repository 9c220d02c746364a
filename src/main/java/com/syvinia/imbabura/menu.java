/*
 * Builds a grid of icon-and-caption menu items on a base view supplied by the designer, with a
 * full-width image strip near the bottom of that base. DesignerCreateView must run before
 * AddButton or CreateButton, because it sets the item size, row height and column width that both
 * of them use for placement. AddButton records each tag's icon in the _tags map. When an icon is
 * tapped, Redraw uses that map to show the chosen item's "-b" icon and white caption, the tapped
 * icon is disabled, and EventName_Click is posted to the callback. EnableAllButtons and
 * EnableButton turn icons back on.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class menu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one table of subs; it is filled from the first instance's
     * class on its first innerInitialize and then passed to each later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then resets all fields through class_globals. In shell
     * mode that happens through reflection, otherwise as a raised event. Initialize calls this
     * before it stores the event name and callback, so the reset cannot wipe them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.menu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syvinia.imbabura.menu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Prefix of the event raised on the callback; a tap raises EventName_Click.
	 */
	public String _meventname = "";
	public Object _mcallback = null;
	/**
	 * Parent of every view this class adds, taken from the designer in DesignerCreateView; the
	 * layout maths uses its width.
	 */
	public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	/**
	 * Scratch wrapper reused by several methods; it holds no lasting state between calls.
	 */
	public anywheresoftware.b4a.objects.B4XViewWrapper _view = null;
	public int _rows = 0;
	public int _columns = 0;
	public String _menuimage = "";
	public int _menuimageheight = 0;
	public int _forecolor = 0;
	public anywheresoftware.b4a.objects.ImageViewWrapper _menuimg = null;
	/**
	 * Side of each square icon in pixels, 120 dip scaled for the device.
	 */
	public int _menuitensize = 0;
	public int _alto = 0;
	/**
	 * Column width in pixels; for example, a 480 px base with 3 columns gives 480 / 4 = 120.
	 */
	public int _ancho = 0;
	/**
	 * Maps each tag to the asset file name of its normal icon; a repeated tag overwrites the
	 * earlier icon.
	 */
	public anywheresoftware.b4a.objects.collections.Map _tags = null;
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
	 * Adds one icon (an ImageView raising btnOption events) at the top of row fila, plus a caption
	 * label 65 dip tall that shares the icon's tag. At scale 1 with a row height of 135, row 2's
	 * icon spans y 135 to 255, and its label spans 198 to 263, which is 2 * 135 - 65 - 7. The
	 * label therefore overlaps the lower part of the icon.
	 */
	public String  _addbutton(int _fila,int _columna,String _icon,String _text,String _tag) throws Exception{
		anywheresoftware.b4a.objects.ImageViewWrapper _b = null;
		anywheresoftware.b4a.objects.LabelWrapper _l = null;
		int _lh = 0;
		_b = new anywheresoftware.b4a.objects.ImageViewWrapper();
		_l = new anywheresoftware.b4a.objects.LabelWrapper();
		_lh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65));
		// remember the icon of each tag so Redraw can swap it for the selected variant
		_tags.Put((Object)(_tag),(Object)(_icon));
		_b.Initialize(ba,"btnOption");
		_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _b.getObject());
		_view.setTag((Object)(_tag));
		_view.setEnabled(anywheresoftware.b4a.keywords.Common.True);
		// a single column is centred; otherwise the first column sits further to the left
		if (_columns==1) { 
			// Centres the icon on the column line. With one column on a 480 px base, ancho is 240,
			// so x = 240 - 60 = 180 and the icon's centre lands at 240.
			_mbase.AddView((android.view.View)(_b.getObject()),(int) (_columna*_ancho-_menuitensize/(double)2),(int) ((_fila-1)*_alto),_menuitensize,_menuitensize);
		}else if(_columna==1) { 
			// At scale 1 with 3 columns on 480 px, column 1 gives x = 120 - 72 = 48, and the else
			// branch gives column 2 x = 240 - 48 = 192.
			_mbase.AddView((android.view.View)(_b.getObject()),(int) (_columna*_ancho-0.6*_menuitensize),(int) ((_fila-1)*_alto),_menuitensize,_menuitensize);
			
		}else {
			_mbase.AddView((android.view.View)(_b.getObject()),(int) (_columna*_ancho-0.4*_menuitensize),(int) ((_fila-1)*_alto),_menuitensize,_menuitensize);
		};
		// Loaded after AddView, so the requested size is the item size passed there; the final
		// true keeps the icon's aspect ratio.
		_view.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_icon,(int) (_b.getWidth()),(int) (_b.getHeight()),anywheresoftware.b4a.keywords.Common.True).getObject()));
		_l.Initialize(ba,"");
		_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _l.getObject());
		_view.setText(BA.ObjectToCharSequence(_text));
		_view.setTag((Object)(_tag));
		_view.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		_view.setTextColor(_forecolor);
		_view.setFont(_xui.CreateDefaultFont((float) (14)));
		_view.SetTextAlignment("CENTER","CENTER");
		_l.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
		_l.setEllipsize("END");
		if (_columns==1) { 
			// Label width is 5 dip less than the icon, and its x matches the icon's x in each
			// branch.
			_mbase.AddView((android.view.View)(_l.getObject()),(int) (_columna*_ancho-_menuitensize/(double)2),(int) ((_fila*_alto)-_lh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))),_menuitensize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_lh);
		}else if(_columna==1) { 
			_mbase.AddView((android.view.View)(_l.getObject()),(int) (_columna*_ancho-0.6*_menuitensize),(int) ((_fila*_alto)-_lh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))),_menuitensize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_lh);
			
		}else {
			_mbase.AddView((android.view.View)(_l.getObject()),(int) (_columna*_ancho-0.4*_menuitensize),(int) ((_fila*_alto)-_lh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))),_menuitensize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_lh);
		};
		return "";
	}
	/**
	 * Runs for any icon made by AddButton or CreateButton; Sender is the tapped ImageView.
	 */
	public String  _btnoption_click() throws Exception{
		anywheresoftware.b4a.objects.ImageViewWrapper _tmpiw = null;
		_tmpiw = new anywheresoftware.b4a.objects.ImageViewWrapper();
		_tmpiw = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
		_utils._phonevibrate(ba);
		// Redraws before disabling, so the tapped item switches to its selected look first.
		_redraw(BA.ObjectToString(_tmpiw.getTag()));
		_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _tmpiw.getObject());
		_view.setWidth(_tmpiw.getWidth());
		// Disabled so tapping the already selected item raises nothing more until EnableAllButtons
		// or EnableButton runs.
		_view.setEnabled(anywheresoftware.b4a.keywords.Common.False);
		// Fires only if the callback has EventName_Click taking one argument. CallSubDelayed2
		// posts the call to run after this handler returns and passes the tapped ImageView.
		if (_xui.SubExists(ba,_mcallback,_meventname+"_Click",(int) (1))) { 
			anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mcallback,_meventname+"_Click",(Object)(_tmpiw));
		};
		return "";
	}
	public String  _class_globals() throws Exception{
		_meventname = "";
		_mcallback = new Object();
		_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
		_view = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_rows = 0;
		_columns = 0;
		_menuimage = "";
		_menuimageheight = 0;
		_forecolor = 0;
		_menuimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
		_menuitensize = 0;
		_alto = 0;
		_ancho = 0;
		_tags = new anywheresoftware.b4a.objects.collections.Map();
		return "";
	}
	/**
	 * Same layout as AddButton, but sets no tag and adds nothing to _tags, so EnableButton cannot
	 * match these items by tag.
	 */
	public String  _createbutton(int _fila,int _columna,String _icon,String _text) throws Exception{
		anywheresoftware.b4a.objects.ImageViewWrapper _b = null;
		anywheresoftware.b4a.objects.LabelWrapper _l = null;
		int _lh = 0;
		_b = new anywheresoftware.b4a.objects.ImageViewWrapper();
		_l = new anywheresoftware.b4a.objects.LabelWrapper();
		_lh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65));
		_b.Initialize(ba,"btnOption");
		_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _b.getObject());
		_view.setEnabled(anywheresoftware.b4a.keywords.Common.True);
		if (_columns==1) { 
			_mbase.AddView((android.view.View)(_b.getObject()),(int) (_columna*_ancho-_menuitensize/(double)2),(int) ((_fila-1)*_alto),_menuitensize,_menuitensize);
		}else if(_columna==1) { 
			_mbase.AddView((android.view.View)(_b.getObject()),(int) (_columna*_ancho-0.6*_menuitensize),(int) ((_fila-1)*_alto),_menuitensize,_menuitensize);
			
		}else {
			_mbase.AddView((android.view.View)(_b.getObject()),(int) (_columna*_ancho-0.4*_menuitensize),(int) ((_fila-1)*_alto),_menuitensize,_menuitensize);
		};
		_view.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_icon,(int) (_b.getWidth()),(int) (_b.getHeight()),anywheresoftware.b4a.keywords.Common.True).getObject()));
		_l.Initialize(ba,"");
		_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _l.getObject());
		_view.setText(BA.ObjectToCharSequence(_text));
		_view.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		_view.setTextColor(_forecolor);
		_view.setFont(_xui.CreateDefaultFont((float) (14)));
		_view.SetTextAlignment("CENTER","CENTER");
		_l.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
		_l.setEllipsize("END");
		if (_columns==1) { 
			_mbase.AddView((android.view.View)(_l.getObject()),(int) (_columna*_ancho-_menuitensize/(double)2),(int) ((_fila*_alto)-_lh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))),_menuitensize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_lh);
		}else if(_columna==1) { 
			_mbase.AddView((android.view.View)(_l.getObject()),(int) (_columna*_ancho-0.6*_menuitensize),(int) ((_fila*_alto)-_lh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))),_menuitensize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_lh);
			
		}else {
			_mbase.AddView((android.view.View)(_l.getObject()),(int) (_columna*_ancho-0.4*_menuitensize),(int) ((_fila*_alto)-_lh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))),_menuitensize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_lh);
		};
		return "";
	}
	/**
	 * The first argument is the base view itself. Reads the Rows, Columns, MenuImage and
	 * MenuImageHeight properties and places the menu image first. Every later position depends on
	 * the base width read here.
	 */
	public String  _designercreateview(Object _pcallback,anywheresoftware.b4a.objects.LabelWrapper _lb,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
		_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _pcallback);
		_rows = (int) (BA.ObjectToNumber(_props.Get((Object)("Rows"))));
		_columns = (int) (BA.ObjectToNumber(_props.Get((Object)("Columns"))));
		_menuimage = BA.ObjectToString(_props.Get((Object)("MenuImage")));
		_menuimageheight = (int) (BA.ObjectToNumber(_props.Get((Object)("MenuImageHeight"))));
		// MenuImageHeight is given in dip and stored here in pixels.
		_menuimageheight = (int) (BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_menuimageheight))));
		_forecolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (35),(int) (58),(int) (133));
		_menuimg.Initialize(ba,"");
		_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _menuimg.getObject());
		_view.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_menuimage,_mbase.getWidth(),_menuimageheight,anywheresoftware.b4a.keywords.Common.True).getObject()));
		// Puts the image strip at the bottom of the base with a 15 dip gap under it; for example,
		// a base 800 px high with a 100 px image gives y = 800 - 100 - 15 = 685.
		_mbase.AddView((android.view.View)(_menuimg.getObject()),(int) (0),(int) (_mbase.getHeight()-_menuimageheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_mbase.getWidth(),_menuimageheight);
		_menuitensize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120));
		// row height: item size plus spacing
		_alto = (int) (_menuitensize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
		// column width: base width split into Columns + 1 parts
		_ancho = (int) (_mbase.getWidth()/(double)(_columns+1));
		return "";
	}
	/**
	 * Empty, so resizing leaves every position computed in DesignerCreateView as it was.
	 */
	public String  _base_resize(double _width,double _height) throws Exception{
		return "";
	}
	/**
	 * Enables every descendant of the base, labels and the menu image included, not only the
	 * icons.
	 */
	public String  _enableallbuttons() throws Exception{
		anywheresoftware.b4a.objects.B4XViewWrapper _btn = null;
		anywheresoftware.b4a.BA.IterableList group2;
		int index2;
		int groupLen2;
		_btn = new anywheresoftware.b4a.objects.B4XViewWrapper();
		group2 = _mbase.GetAllViewsRecursive();
		index2 = 0;
		groupLen2 = group2.getSize();
		for (; index2 < groupLen2;index2++){
			_btn = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), group2.Get(index2));
			_btn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
		}
;
		return "";
	}
	/**
	 * Enables every view whose tag utils.hasdata accepts and equals the given tag, so an icon and
	 * its caption are enabled together.
	 */
	public String  _enablebutton(String _tag) throws Exception{
		anywheresoftware.b4a.objects.B4XViewWrapper _btn = null;
		anywheresoftware.b4a.BA.IterableList group2;
		int index2;
		int groupLen2;
		_btn = new anywheresoftware.b4a.objects.B4XViewWrapper();
		group2 = _mbase.GetAllViewsRecursive();
		index2 = 0;
		groupLen2 = group2.getSize();
		for (; index2 < groupLen2;index2++){
			_btn = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), group2.Get(index2));
			if (anywheresoftware.b4a.keywords.Common.Not(_utils._hasdata(ba,BA.ObjectToString(_btn.getTag())))==anywheresoftware.b4a.keywords.Common.False) { 
				if (_btn.getTag().equals((Object)(_tag))) { 
					_btn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
				};
			};
		}
;
		return "";
	}
	public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
		innerInitialize(_ba);
		_meventname = _eventname;
		_mcallback = _callback;
		_tags.Initialize();
		return "";
	}
	/**
	 * Walks every descendant of the base and restyles only ImageViews and TextViews. Icon files
	 * are looked up in _tags by tag, so only AddButton items get their icons swapped.
	 */
	public String  _redraw(String _targettag) throws Exception{
		anywheresoftware.b4a.objects.LabelWrapper _tmpl = null;
		String _ios = "";
		anywheresoftware.b4a.objects.B4XViewWrapper _tmpb = null;
		anywheresoftware.b4a.BA.IterableList group4;
		int index4;
		int groupLen4;
		_tmpl = new anywheresoftware.b4a.objects.LabelWrapper();
		_ios = "";
		_tmpb = new anywheresoftware.b4a.objects.B4XViewWrapper();
		group4 = _mbase.GetAllViewsRecursive();
		index4 = 0;
		groupLen4 = group4.getSize();
		for (; index4 < groupLen4;index4++){
			_tmpb = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), group4.Get(index4));
			if (_tmpb.getObjectOrNull() instanceof android.widget.ImageView) { 
				_view = _tmpb;
				// the selected item shows the "-b" variant of its icon
				if (anywheresoftware.b4a.keywords.Common.Not(_utils._hasdata(ba,BA.ObjectToString(_view.getTag())))==anywheresoftware.b4a.keywords.Common.False && _view.getTag().equals((Object)(_targettag))) { 
					// Swaps every ".png" in the file name, so "home.png" becomes "home-b.png";
					// that variant must exist in the assets.
					_ios = BA.ObjectToString(_tags.Get(_view.getTag())).replace(".png","-b.png");
					_view.setWidth(_view.getWidth());
					
				}else {
					_ios = BA.ObjectToString(_tags.Get(_view.getTag()));
					
				};
				// Skips reloading when utils.hasdata rejects the file name, for example for a view
				// whose tag has no entry in _tags.
				if (anywheresoftware.b4a.keywords.Common.Not(_utils._hasdata(ba,_ios))==anywheresoftware.b4a.keywords.Common.False) { 
					// Reloads at the view's current size, keeping the aspect ratio.
					_view.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_ios,(int) (_view.getWidth()),(int) (_view.getHeight()),anywheresoftware.b4a.keywords.Common.True).getObject()));
				};
			};
			if (_tmpb.getObjectOrNull() instanceof android.widget.TextView) { 
				_tmpl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_tmpb.getObject()));
				// Captions matching the target tag turn white and all others return to the default
				// fore colour set in DesignerCreateView.
				if (_tmpl.getTag().equals((Object)(_targettag))) { 
					_tmpl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
				}else {
					_tmpl.setTextColor(_forecolor);
					
				};
			};
		}
;
		return "";
	}
	// subs are dispatched by reflection; only the sender is recorded here
	@Override
	public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
		BA.senderHolder.set(_sender);
		return BA.SubDelegator.SubNotFound;
	}
}
