/*
 * Builds a composite input control inside a designer-supplied base panel: a caption label, a text
 * box, an eye toggle when the field is a password, and a spinner once options are supplied.
 * `_initialize` stores the callback and event prefix. Designer creation then reads the custom
 * properties, lays out the child views and, unless a custom design is chosen, applies the shared
 * colors from `app`. The drop-down methods keep two parallel lists of keys and texts, plus a
 * cached selected key, text and index, which the getters and `_gettext` read. Child view events
 * reach the callback as delayed calls named from the event prefix, and `_validate` checks the text
 * against the input type and stores any message in `_lasterror`.
 */
package com.syvinia.imbabura;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class edittextxui extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so all instances share it; the first instance to run `innerInitialize` fills it from
     * the class's subs, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;

    /**
     * Prefix for outgoing events; for example "Name" produces calls to `Name_TextChanged`,
     * `Name_Click` and so on, each sent only if the callback has a sub with that name and argument
     * count.
     */
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper.XUI _xui = null;

    /**
     * Reused as a B4X wrapper over the caption label so the label can take a color, border and
     * radius through `SetColorAndBorder`.
     */
    public B4XViewWrapper _view = null;

    /**
     * Filled by `_validate`; an empty string means the last validation passed.
     */
    public String _lasterror = "";
    public boolean _isrequired = false;
    /**
     * Set only when the IsCustomDesign property is "SI"; when true, designer creation leaves out
     * the app-wide colors and borders.
     */
    public boolean _iscustomdesign = false;

    public boolean _ispassword = false;
    /**
     * Property name from the designer, switched to "DROPDOWN" by any method that loads options; it
     * selects the keyboard type and changes how `_gettext`, `_settext`, `_edittext_click` and
     * `_validate` behave.
     */
    public String _inputtype = "";
    public boolean _singleline = false;
    public String _hinttext = "";
    public int _hintcolor = 0;
    public String _labeltext = "";
    public String _labelfontsize = "";
    public int _labelforecolor = 0;
    public int _labelbackcolor = 0;
    /**
     * Width in dip of the caption column in the icon-font layout; the caption text itself is shown
     * there only when this is above 60.
     */
    public int _labelwidth = 0;
    public String _labelaligmt = "";

    public String _eyeopen = "";
    public String _eyeoclose = "";
    public LabelWrapper _lbltext = null;
    public LabelWrapper _hidepassword = null;

    /**
     * Holds the option keys, parallel to `_droplisttext`: entry i of one pairs with entry i of the
     * other, so both are always initialized, filled and cleared together.
     */
    public List _droplistkeys = null;
    public List _droplisttext = null;
    /**
     * Cached selection read by the getters; the index is -1 and the key Null when there are no
     * options.
     */
    public Object _mdropdownselectedkey = null;
    public String _mdropdownselectedtxt = "";
    public int _mdropdownselectedidx = 0;

    public EditTextWrapper _edittxt = null;
    public SpinnerWrapper _dropdown = null;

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

    /**
     * Creates this instance's BA only once, then always runs `_class_globals`, which resets every
     * field to a fresh default. Calling `_initialize` again therefore discards existing child
     * views and lists.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.syvinia.imbabura.edittextxui");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode `_class_globals` is called by reflection; otherwise it goes through the BA
        // event dispatcher. Either way, the fields are reset before `_initialize` stores the
        // callback.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass()
                .getMethod("_class_globals", edittextxui.class)
                .invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Gives every field a new empty wrapper or default value, so later calls such as
     * `IsInitialized` checks and `Initialize` work on fresh objects.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        // A placeholder only; `_initialize` replaces it with the real callback after this runs.
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _view = new B4XViewWrapper();
        _lasterror = "";
        _isrequired = false;
        _iscustomdesign = false;
        _ispassword = false;
        _inputtype = "";
        _singleline = false;
        _hinttext = "";
        _hintcolor = 0;
        _labeltext = "";
        _labelfontsize = "";
        _labelforecolor = 0;
        _labelbackcolor = 0;
        _labelwidth = 0;
        _labelaligmt = "";
        // Texto del caracter para icono ojo abierto
        _eyeopen = BA.ObjectToString(Common.Chr(0xf06e));
        // Texto del caracter para icono ojo cerrado
        _eyeoclose = BA.ObjectToString(Common.Chr(0xf070));
        // Etiqueta superior
        _lbltext = new LabelWrapper();
        _hidepassword = new LabelWrapper();
        // Keys de la lista ddl
        _droplistkeys = new List();

        _droplisttext = new List();

        // Valor de la clave de la opcion seleccionada
        _mdropdownselectedkey = new Object();
        // Texto mostrado de la opcion seleccionada
        _mdropdownselectedtxt = "";
        // Indice de la opcion seleccionada
        _mdropdownselectedidx = 0;

        // Componente de entrada de texto
        _edittxt = new EditTextWrapper();
        _dropdown = new SpinnerWrapper();
        return "";
    }

    /**
     * Called at layout load with the base view, the designer's label and the custom property map.
     * The label's typeface picks one of two layouts. With Material Icons or FontAwesome, the
     * caption is a left column `_labelwidth` dip wide and full height, with the text box to its
     * right. Otherwise the caption is a strip across the top and the text box sits below it. The
     * label's ellipsize, gravity, text color, size and typeface are copied onto the children.
     */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        // Vista base
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object) (_base));
        // Edit Text es requerido
        _isrequired = BA.ObjectToBoolean(_props.Get((Object) ("IsRequired")));
        // Edit text es password?
        _ispassword = BA.ObjectToBoolean(_props.Get((Object) ("IsPassword")));
        // Tipo de entrada de texto
        _inputtype = BA.ObjectToString(_props.Get((Object) ("InputType")));
        // Una sola linea de texto?
        _singleline = BA.ObjectToBoolean(_props.Get((Object) ("SingleLine")));
        // Texto en caja de texto cuando esta vacia
        _hinttext = BA.ObjectToString(_props.Get((Object) ("HintText")));
        // Color del texto del hinttext
        _hintcolor = B4XViewWrapper.XUI.PaintOrColorToColor(_props.Get((Object) ("HintColor")));
        _labeltext = BA.ObjectToString(_props.Get((Object) ("LabelText")));

        _labelfontsize = BA.ObjectToString(_props.Get((Object) ("LabelFontSize")));
        // Colores de texto y de fondo del label
        _labelforecolor = B4XViewWrapper.XUI.PaintOrColorToColor(_props.Get((Object) ("LabelForeColor")));
        _labelbackcolor = B4XViewWrapper.XUI.PaintOrColorToColor(_props.Get((Object) ("LabelBackColor")));
        // The cast drops any fraction, so 80.7 becomes 80 before it is used as a dip width.
        _labelwidth = (int) (BA.ObjectToNumber(_props.Get((Object) ("LabelWidth"))));
        _labelaligmt = BA.ObjectToString(_props.Get((Object) ("LabelAligment")));

        String temp = BA.ObjectToString(_props.Get((Object) ("IsCustomDesign")));
        try {
                // `switchObjectToInt` returns the position of the first match among the four
                // candidates. Only "SI" (position 3) turns on custom design; any unmatched value
                // hits no case and keeps the false set by `_class_globals`.
                switch (BA.switchObjectToInt(temp,BA.ObjectToString(Common.Null),"","NO","SI")) {
                    case 0: {
                        _iscustomdesign = false;
                        break;
                    }
                    case 1: {
                        _iscustomdesign = false;
                        break;
                    }
                    case 2: {
                            _iscustomdesign = false;
                            break;
                    }
                    case 3: {
                            _iscustomdesign = true;
                            break;
                    }
            }
        } catch (Exception e) {
                        // A failing lookup is recorded on `ba` and treated as "not custom", so
                        // designer creation continues.
                        ba.setLastException(e);_iscustomdesign = false;
                    }
        // Label superior
        _lbltext.Initialize(ba, "Label");
        _lbltext.setColor(_labelbackcolor);
        _lbltext.setTextColor(_labelforecolor);
        _lbltext.setSingleLine(true);
        _lbltext.setEllipsize(_lbl.getEllipsize());
        _lbltext.setEnabled(_mbase.getEnabled());
        // LabelFontSize must hold numeric text; otherwise `parseDouble` throws and the rest of the
        // view is never built.
        _lbltext.setTextSize((float) (Double.parseDouble(_labelfontsize)));
        // Icon fonts are treated as "the caption is a glyph", which puts the caption beside the
        // text box instead of above it; `_setheight` and `_setwidth` repeat the same test.
        if (_lbl.getTypeface().equals(Common.Typeface.getMATERIALICONS()) ||
            _lbl.getTypeface().equals(Common.Typeface.getFONTAWESOME())) {
            _lbltext.setTypeface(_lbl.getTypeface());
            // Uses LabelText only if it has data and the column is wider than 60 dip; for example,
            // LabelWidth 40 keeps the designer label's own glyph text even when LabelText is set.
            _lbltext.setText(BA.ObjectToCharSequence(utils._iff(ba, utils._hasdata(ba, _labeltext) && _labelwidth>60,_labeltext,_lbl.getText())));
            // "CENTER", "LEFT" or "RIGHT" select the gravity; any other value leaves the label's
            // default gravity.
            switch (BA.switchObjectToInt(_labelaligmt,"CENTER","LEFT","RIGHT")) {
                case 0: {
                    _lbltext.setGravity(Common.Gravity.CENTER);
                    break;
                }
                case 1: {
                    _lbltext.setGravity(Common.Gravity.CENTER_VERTICAL + Common.Gravity.LEFT);
                    break;
                }
                case 2: {
                    _lbltext.setGravity(Common.Gravity.CENTER_VERTICAL + Common.Gravity.RIGHT);
                    break;
                }
            }
            // The caption column starts at the base's origin, is `_labelwidth` converted to pixels
            // wide, and takes the base's full height.
            _mbase.AddView(_lbltext.getObject(), (int)(0), (int)(0),(int)(Common.DipToCurrent(_labelwidth)) , (int)(_mbase.getHeight()));
        } else {
            _lbltext.setText(BA.ObjectToCharSequence(_labeltext));
            switch (BA.switchObjectToInt(_labelaligmt,"CENTER","LEFT","RIGHT")) {
                case 0: {
                    _lbltext.setGravity(Common.Gravity.CENTER);
                    break;
                }
                case 1: {
                    _lbltext.setGravity(Common.Gravity.CENTER_VERTICAL + Common.Gravity.LEFT);
                    break;
                }
                case 2: {
                    _lbltext.setGravity(Common.Gravity.CENTER_VERTICAL + Common.Gravity.RIGHT);
                    break;
                }
            }
            // Gives 10 dip of horizontal padding, matching the padding later applied to the text
            // box so both texts line up.
            _lbltext.setPadding(new int[] {(int)(Common.DipToCurrent((int)(10))),(int)(0),(int)(Common.DipToCurrent((int)(10))),(int)(0)});
            // The strip height comes from the font size: "14" gives DipToCurrent(14) plus
            // DipToCurrent(10); "14.5" is truncated to 14 first.
            _mbase.AddView(_lbltext.getObject(), (int)(0), (int)(0),(int)(_mbase.getWidth()) , (int)(Common.DipToCurrent((int)(Double.parseDouble(_labelfontsize)))+Common.DipToCurrent((int)(10))));
        }
        // Edit Text para entrada de texto
        _edittxt.Initialize(ba, "EditText");
        _edittxt.setEnabled(_mbase.getEnabled());
        _edittxt.setSingleLine(_singleline);
        _edittxt.setForceDoneButton(true);
        _edittxt.setHint(_hinttext);
        _edittxt.setHintColor(_hintcolor);
        _edittxt.setGravity(_lbl.getGravity());
        _edittxt.setColor(Common.Colors.Transparent);
        _edittxt.setTextColor(_lbl.getTextColor());
        _edittxt.setPasswordMode(_ispassword);
        _edittxt.setPadding(new int[] {(int)(Common.DipToCurrent((int)(10))),(int)(0),(int)(Common.DipToCurrent((int)(10))),(int)(0)});
        // Each designer name maps to a numeric keyboard type. Several names share a code, DATE
        // gets the same code as NONE, and a name outside the list leaves the text box's default
        // type. The validation rules per name live in `_validate`.
        switch (BA.switchObjectToInt(_inputtype,"NONE","TEXT","EMAIL","WEB_SITE","SEARCH","DROPDOWN","NUMBERS","CEDULA","RUC","CREDIT_CARD","DIGITS","PHONE","DECIMAL_NUMBERS","DATE")) {
            case 0: {
                _edittxt.setInputType(0);
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                _edittxt.setInputType(1);
                break;
            }
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                _edittxt.setInputType(2);
                break;
            }
            case 11: {
                _edittxt.setInputType(3);
                break;
            }
            case 12: {
                // Numeros con signo y decimales
                _edittxt.setInputType(12290);
                break;
            }
            case 13: {
                _edittxt.setInputType(0);
                break;
            }
        }
        // Must repeat the typeface test used for the caption, since the text box is positioned
        // from the caption's geometry in that same layout.
        if (_lbl.getTypeface().equals(Common.Typeface.getMATERIALICONS()) ||
            _lbl.getTypeface().equals(Common.Typeface.getFONTAWESOME())) {
            // When the caption column is as wide as the base or wider, the base is widened by the
            // difference. For example, base 200 and caption 250 gives a base of 250 and a text box
            // width of 0, never a negative width.
            if (_mbase.getWidth() - _lbltext.getWidth() <=0) {
                _mbase.setWidth(_mbase.getWidth() + Common.Abs(_mbase.getWidth() - _lbltext.getWidth()));
            }
            _edittxt.setTypeface(Common.Typeface.DEFAULT);
            _edittxt.setTextSize(_lbl.getTextSize());

            // Starts right after the caption column and takes the remaining width and full height.
            _mbase.AddView(_edittxt.getObject(), (int)(_lbltext.getWidth()), (int)(0),
                (int)(_mbase.getWidth()-_lbltext.getWidth()),_mbase.getHeight());
        } else {
            _edittxt.setTypeface(_lbl.getTypeface());
            _edittxt.setTextSize(_lbl.getTextSize());
            // Only in this layout does the text box start with the designer label's text; in the
            // icon layout that text stays on the caption.
            _edittxt.setText(BA.ObjectToCharSequence(_lbl.getText()));


            // Sits below the strip and takes the base height minus the strip height.
            _mbase.AddView(_edittxt.getObject(), (int)(0), (int)(_lbltext.getHeight()),
                (int)(_mbase.getWidth()),_mbase.getHeight()-_lbltext.getHeight());
        }
        // Icono de ojo para esconder el password
        if (_ispassword) {
            // The "HidePwd" event prefix routes this label's clicks to `_hidepwd_click`; in the
            // same way, "EditText", "DropDown" and "Label" route to the matching handlers below.
            _hidepassword.Initialize(ba, "HidePwd");
            _hidepassword.setColor(Common.Colors.Transparent);
            _hidepassword.setTextColor(_lbl.getTextColor());
            _hidepassword.setText(BA.ObjectToCharSequence(_eyeopen));
            _hidepassword.setWidth(Common.DipToCurrent((int)(40)));
            _hidepassword.setEnabled(_mbase.getEnabled());
            _hidepassword.setGravity(Common.Gravity.CENTER_VERTICAL + Common.Gravity.LEFT);
            _hidepassword.setTypeface(Common.Typeface.getFONTAWESOME());
            _hidepassword.setTextSize((float) (25));
            // Narrows the text box by the eye's 40 dip so the eye can fill the freed strip at its
            // right edge, with the same top and height.
            _edittxt.setWidth(_edittxt.getWidth() - _hidepassword.getWidth());

            _mbase.AddView(_hidepassword.getObject(), (int)(_edittxt.getLeft()+_edittxt.getWidth()), (int)(_edittxt.getTop()),
                (int)(_hidepassword.getWidth()),_edittxt.getHeight());
        }
        // Aplicar diseño de apariencia por defecto
        if (Common.Not(_iscustomdesign)) {
            // These setters also write `_hintcolor` and `_labelbackcolor`, so the designer values
            // read above are overwritten by the app's theme.
            this._seteditforecolor(app._color_edittxt_fore);
            this._seteditbackcolor(app._color_edittxt_back);
            // Color de la etiqueta
            this._setlblbackcolor(app._color_editlbl_back);
            this._setlblforecolor(app._color_editlbl_fore);
            // Color de hinttext
            this._sethinttextcolor(app._color_edittxt_hint);
            // Color de borde bajo de la etiqueta
            _view = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object) (_lbltext.getObject()));
                // The caption gets the app background, zero border width and the shared corner
                // radius; the base panel below gets the full border and radius.
                _view.SetColorAndBorder(app._color_editlbl_back,0,app._color_border_edit,app._radius_edittxt);
            // Color de borde bajo del cuadro de texto
            _mbase.SetColorAndBorder(app._color_edittxt_back, app._border_width_edittxt, app._color_border_edit, Common.DipToCurrent(app._radius_edittxt));
        }
        return "";
    }

    /**
     * Spinner selection handler: takes the key at the clicked index from the key list and the
     * shown text from the spinner value, then raises `_ItemSelected` with the index.
     */
    public String _dropdown_itemclick(int _index,Object _value) throws Exception {
        _mdropdownselectedkey = _droplistkeys.Get(_index);
        _mdropdownselectedtxt = BA.ObjectToString(_value);
        _mdropdownselectedidx = _index;
        if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_ItemSelected" , 1)) {
            Common.CallSubDelayed2(ba, _mcallback, _meventname + "_ItemSelected" ,_mdropdownselectedidx);
        }
        return "";
    }

    /**
     * Uses the current option count, as a string, for the key; with two options already present,
     * the new key is "2". Lookups through `_setdropdownselectedkey` must then pass a String.
     */
    public String _dropdownadditem1(String _text) throws Exception {
        if (Common.Not(_droplistkeys.IsInitialized())) {
            _droplistkeys.Initialize();
            _droplisttext.Initialize();
        }
        this._dropdownadditem2(BA.NumberToString(_droplistkeys.getSize()), _text);
        return "";
    }

    /**
     * Appends one key–text pair and switches the control to drop-down mode. The spinner is created
     * on the first call, placed over the text box's bounds, and refilled from the full text list
     * on every call. The cached selection then returns to the first option.
     */
    public String _dropdownadditem2(String _key,String _text) throws Exception {
        if (Common.Not(_droplistkeys.IsInitialized())) {
            _droplistkeys.Initialize();
            _droplisttext.Initialize();
        }
        _droplistkeys.Add((Object)(_key));
        _droplisttext.Add((Object)(_text));
        _inputtype = "DROPDOWN";
        // The spinner is created only once; later adds reuse it, so its position follows the text
        // box as it was at the first add.
        if (Common.Not(_dropdown.IsInitialized())) {
            _dropdown.Initialize(ba, "DropDown");
            _edittxt.setInputType(1);
            // El spinner ocupa el mismo espacio que el Edit Text
            _dropdown.setHeight(_edittxt.getHeight());
            _dropdown.setLeft(_edittxt.getLeft());
            _dropdown.setWidth(_edittxt.getWidth());
            _dropdown.setTop(_edittxt.getTop());
            _mbase.AddView(_dropdown.getObject(), (int)(_dropdown.getLeft()), (int)(_dropdown.getTop()),
                (int)(_dropdown.getWidth()), (int)(_dropdown.getHeight()));
        }
        // Refilling the spinner resets what it shows, so the cached selection is reset to option 0
        // as well, keeping the two in step.
        _dropdown.Clear();
        _dropdown.AddAll(_droplisttext);
        if (_droplistkeys.getSize()>0) {
            _mdropdownselectedkey = _droplistkeys.Get((int)(0));
            _mdropdownselectedtxt = BA.ObjectToString(_droplisttext.Get((int)(0)));
            _mdropdownselectedidx = 0;
        } else {
            _mdropdownselectedkey = Common.Null;
            _mdropdownselectedtxt = "";
            _mdropdownselectedidx = -1;
        }
        return "";
    }

    /**
     * Empties both lists together so they stay aligned; does nothing if options were never loaded.
     */
    public String _dropdownclear() throws Exception {
        if (_droplistkeys.IsInitialized()) {
            _droplistkeys.Clear();
            _droplisttext.Clear();
        }
        return "";
    }

    /**
     * Raised when the text box is clicked. A click restarts the session timer when API activities
     * are still open and a SessionTimeout value is stored. In drop-down mode it stops there, with
     * no focus request and no `_Click` event.
     */
    public String _edittext_click() throws Exception {
        // Reiniciar el reloj si se hace click sobre el control
        if (Common.Not(webapi._closeapiactivities) && config._getkeyvaluedecrypted(ba, "SessionTimeout").equals("") == false) {
            app._enablesessiontimeout(ba);
        }
        if (!_inputtype.equals("DROPDOWN")) {
            _edittxt.RequestFocus();
            if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_Click" , 0)) {
                Common.CallSubDelayed(ba, _mcallback, _meventname + "_Click");
            }
        }
        return "";
    }

    /**
     * Forwards the text box's enter key to the callback's `_EnterPressed` sub, if it exists.
     */
    public String _edittext_enterpressed() throws Exception {
        if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_EnterPressed" , 0)) {
            Common.CallSubDelayed(ba, _mcallback, _meventname + "_EnterPressed");
        }
        return "";
    }

    /**
     * Gaining focus restarts the session timer under the same conditions as a click; the
     * `_FocusChanged` event is raised for both gaining and losing focus.
     */
    public String _edittext_focuschanged(boolean _hasfocus) throws Exception {
        if (_hasfocus) {
            if (Common.Not(webapi._closeapiactivities) && config._getkeyvaluedecrypted(ba, "SessionTimeout").equals("") == false) {
                app._enablesessiontimeout(ba);
            }
        }
        if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_FocusChanged" , 1)) {
            Common.CallSubDelayed2(ba, _mcallback, _meventname + "_FocusChanged" ,_hasfocus);
        }
        return "";
    }

    /**
     * Passes both the old and new text to `_TextChanged`, a sub that takes two arguments.
     */
    public String _edittext_textchanged(String _oldtext,String _newtext) throws Exception {
        if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_TextChanged" , 2)) {
            Common.CallSubDelayed3(ba, _mcallback, _meventname + "_TextChanged" ,_oldtext,_newtext);
        }
        return "";
    }

    /**
     * Returns the base as a panel; this depends on the designer base being a ViewGroup.
     */
    public PanelWrapper _getbase() throws Exception {
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_mbase.getObject()));
    }

    /**
     * These three getters return the cached selection, which is updated only by item clicks, list
     * loads and the set methods, not by reading the spinner.
     */
    public int _getdropdownselectedidx() throws Exception {
        return _mdropdownselectedidx;
    }

    public Object _getdropdownselectedkey() throws Exception {
        return _mdropdownselectedkey;
    }

    public String _getdropdownselectedtxt() throws Exception {
        return _mdropdownselectedtxt;
    }

    /**
     * Reads the base panel's color, since the text box itself is transparent and
     * `_seteditbackcolor` paints the base.
     */
    public int _geteditbackcolor() throws Exception {
        return _mbase.getColor();
    }

    public int _geteditforecolor() throws Exception {
        return  _edittxt.getTextColor();
    }

    public EditTextWrapper _getedittext() throws Exception {
        return _edittxt;
    }

    public boolean _getenabled() throws Exception {
        return  _mbase.getEnabled();
    }

    public float _getheight() throws Exception {
        return _mbase.getHeight();
    }

    /**
     * Returns the stored field instead of reading the view, so it reflects the last value passed
     * to `_sethinttextcolor`.
     */
    public int _gethinttextcolor() throws Exception {
        return _hintcolor;
    }

    public int _getlblbackcolor() throws Exception {
        return _labelbackcolor;
    }

    /**
     * Reads the caption view directly, unlike `_getlblbackcolor`, which returns the stored field.
     */
    public int _getlblforecolor() throws Exception {
        return _lbltext.getTextColor();
    }

    public LabelWrapper _getprompt() throws Exception {
        return _lbltext;
    }

    public Object _gettag() throws Exception {
        return _mbase.getTag();
    }

    /**
     * For NUMBERS and DECIMAL_NUMBERS, the text goes through `utils._val` and comes back as a
     * number string, not the raw typed text.
     */
    public String _gettext() throws Exception {
        if (_inputtype.equals("DECIMAL_NUMBERS") || _inputtype.equals("NUMBERS")) {
            return BA.NumberToString(utils._val(ba, _edittxt.getText()));
        } else if (_inputtype.equals("DROPDOWN")) {
            // In drop-down mode the answer is the cached option text, not the hidden text box's
            // content.
            return _mdropdownselectedtxt;
        } else {
            return _edittxt.getText();
        }
    }

    public boolean _getvisible() throws Exception {
        return  _mbase.getVisible();
    }

    public float _getwidth() throws Exception {
        return _mbase.getWidth();
    }

    /**
     * Flips the mask state and shows the matching glyph: the open-eye glyph while the text is
     * masked, the closed-eye glyph while it is visible.
     */
    public String _hidepwd_click() throws Exception {
        //Estado del password
        _ispassword = Common.Not(_ispassword);
        _edittxt.setPasswordMode(_ispassword);
        // Puts the cursor after the last character once the mode switch is done.
        _edittxt.setSelectionStart(_edittxt.getText().length());
        if (_ispassword) {
            // Texto del icono
            _hidepassword.setText(BA.ObjectToCharSequence(_eyeopen));
        } else {
            _hidepassword.setText(BA.ObjectToCharSequence(_eyeoclose));
        }
        return "";
    }

    /**
     * Must run before designer creation. The order inside matters: `innerInitialize` resets every
     * field, so the event name and callback are stored only after it.
     */
    public String _initialize(BA _ba,Object _callback,String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    /**
     * Target of the "Label" event prefix given to the caption; caption clicks do nothing.
     */
    public String _label_click() throws Exception {
        return "";
    }

    public String _requestfocus() throws Exception {
        _edittxt.RequestFocus();
        return "";
    }

    /**
     * Replaces all options with the given texts and assigns integer keys 0, 1, 2 and so on;
     * ["A","B"] gives keys 0 and 1. An empty list gives a loop limit of -1, so nothing is added
     * and the selection becomes -1.
     */
    public String _setdropdownbylist(List _values) throws Exception {
        String _item = "";
        int _nkey = 0;
        // Limpiar listas de opciones
        if (_droplistkeys.IsInitialized()) {
            _droplistkeys.Clear();
            _droplisttext.Clear();
        } else {
            _droplistkeys.Initialize();
            _droplisttext.Initialize();
        }
        // Agregar opciones a las listas
        _nkey = 0;
        {
            final int step3 = 1;
            final int limit3 = _values.getSize()-1;
            for (int ncol = 0; ncol <= limit3; ncol += step3) {
                _item = BA.ObjectToString(_values.Get((int)(ncol)));
                _droplistkeys.Add((Object)(_nkey));
                _droplisttext.Add((Object)(_item));
                _nkey = _nkey + 1;
            }
        }
        _inputtype = "DROPDOWN";
        if (_dropdown.IsInitialized()) {
            // The old spinner is removed and a new one created, so repeated loads do not stack
            // spinners on top of each other.
            _dropdown.RemoveView();
        }
        // Unlike `_dropdownadditem2`, this always rebuilds the spinner at the text box's current
        // bounds.
        _dropdown.Initialize(ba, "DropDown");
        _edittxt.setInputType(1);
        // El spinner ocupa el mismo espacio que el Edit Text
        _dropdown.setHeight(_edittxt.getHeight());
        _dropdown.setLeft(_edittxt.getLeft());
        _dropdown.setWidth(_edittxt.getWidth());
        _dropdown.setTop(_edittxt.getTop());
        _dropdown.AddAll(_droplisttext);
        _mbase.AddView(_dropdown.getObject(), (int)(_dropdown.getLeft()), (int)(_dropdown.getTop()),
            (int)(_dropdown.getWidth()), (int)(_dropdown.getHeight()));
        // Loading options always selects the first one, or clears the selection when the list is
        // empty.
        if (_droplistkeys.getSize()>0) {
            _mdropdownselectedkey = _droplistkeys.Get((int)(0));
            _mdropdownselectedtxt = BA.ObjectToString(_droplisttext.Get((int)(0)));
            _mdropdownselectedidx = 0;
        } else {
            _mdropdownselectedkey = Common.Null;
            _mdropdownselectedtxt = "";
            _mdropdownselectedidx = -1;
        }
        return "";
    }

    /**
     * Selects by position. An out-of-range index falls back to the first option; for example, 5
     * with three options selects 0. An empty list sets -1 without touching the spinner.
     */
    public String _setdropdownselectedidx(int _index) throws Exception {
        if (_droplistkeys.getSize()<=0) {
            _mdropdownselectedkey = Common.Null;
            _mdropdownselectedtxt = "";
            _mdropdownselectedidx = -1;
        } else {
            if (_index>=0 && _index<_droplistkeys.getSize()) {
                _mdropdownselectedkey = _droplistkeys.Get(_index);
                _mdropdownselectedtxt = BA.ObjectToString(_droplisttext.Get(_index));
                _mdropdownselectedidx = _index;
                _dropdown.setSelectedIndex(_index);
            } else {
                _mdropdownselectedtxt = BA.ObjectToString(_droplisttext.Get((int)(0)));
                _mdropdownselectedkey = _droplistkeys.Get((int)(0));
                _mdropdownselectedidx = 0;
                _dropdown.setSelectedIndex(0);
            }
        }
        return "";
    }

    /**
     * Linear search with `equals`, so the first match wins among duplicates, and the key's type
     * must match the stored one: Integer 1 from `_setdropdownbylist` never equals the String "1"
     * from `_dropdownadditem1`.
     */
    public String _setdropdownselectedkey(Object _key) throws Exception {
        int _nidx = 0;
        Object _value = new Object();
        _nidx = 0;
        final BA.IterableList group = _droplistkeys;
        final int groupLen = group.getSize();
        for (int index = 0; index < groupLen; index++) {
            _value = group.Get(index);
            if (_value.equals(_key)) {
                _mdropdownselectedkey = _key;
                _mdropdownselectedtxt = BA.ObjectToString(_droplisttext.Get(_nidx));
                _mdropdownselectedidx = _nidx;
                _dropdown.setSelectedIndex(_nidx);
                return "";
            }
            _nidx = _nidx+1;
        }
        // No key matched, so the selection falls back to the first option, or to none when there
        // are no options.
        _setdropdownselectedidx(0);
        return "";
    }

    /**
     * Case-sensitive exact match on the shown text; the first matching option wins.
     */
    public String _setdropdownselectedtxt(String _text) throws Exception {
        int _nidx = 0;
        Object _value = new Object();
        _nidx = 0;
        final BA.IterableList group = _droplisttext;
        final int groupLen = group.getSize();
        for (int index = 0; index < groupLen; index++) {
            _value = group.Get(index);
            if (BA.ObjectToString(_value).equals(_text)) {
                _mdropdownselectedtxt = _text;
                _mdropdownselectedkey = _droplistkeys.Get(_nidx);
                _mdropdownselectedidx = _nidx;
                _dropdown.setSelectedIndex(_nidx);
                return "";
            }
            _nidx = _nidx+1;
        }
        // No text matched, so the first option is chosen, or none when there are no options.
        _setdropdownselectedidx(0);
        return "";
    }

    /**
     * Paints the base panel, which shows through the transparent text box and so acts as the
     * field's background.
     */
    public String _seteditbackcolor(int _value) throws Exception {
        _mbase.setColor(_value);
        return "";
    }

    public String _seteditforecolor(int _value) throws Exception {
        _edittxt.setTextColor(_value);
        return "";
    }

    /**
     * Each child is checked first, so this can run before designer creation or when no eye label
     * was created.
     */
    public String _setenabled(boolean _value) throws Exception {
        if (_mbase.IsInitialized()) {
            _mbase.setEnabled(_value);
        }
        if (_lbltext.IsInitialized()) {
            _lbltext.setEnabled(_value);
        }
        if (_edittxt.IsInitialized()) {
            _edittxt.setEnabled(_value);
        }
        if (_hidepassword.IsInitialized()) {
            _hidepassword.setEnabled( _value);
        }
        return "";
    }

    /**
     * In the icon layout, caption and text box both take the full height; otherwise the text box
     * gets what remains below the strip. For example, 100 with a 34 px strip leaves 66. Top
     * positions are not changed.
     */
    public String _setheight(float _value) throws Exception {
        if (_lbltext.getTypeface().equals(Common.Typeface.getMATERIALICONS()) ||
            _lbltext.getTypeface().equals(Common.Typeface.getFONTAWESOME())) {
            _lbltext.setHeight((int)(_value));
            _edittxt.setHeight((int)(_value));
        } else {
            _edittxt.setHeight((int)(_value-_lbltext.getHeight()));
        }
        _mbase.setHeight((int)(_value));
        return "";
    }

    public String _sethinttextcolor(int _value) throws Exception {
        _hintcolor = _value;
        _edittxt.setHintColor(_value);
        return "";
    }

    /**
     * Also stores the value so `_getlblbackcolor` returns it.
     */
    public String _setlblbackcolor(int _value) throws Exception {
        _labelbackcolor = _value;
        _lbltext.setColor((int)(_value));
        return "";
    }

    public String _setlblforecolor(int _value) throws Exception {
        _lbltext.setTextColor(_value);
        return "";
    }

    public String _settag(Object _value) throws Exception {
        _mbase.setTag((Object)(_value));
        return "";
    }

    /**
     * In numeric modes a valid number is formatted with at least one integer digit, exactly two
     * decimals and grouping; for example, "1234.5" is shown as "1,234.50" with comma grouping.
     * Non-numeric text is set unchanged.
     */
    public String _settext(String _value) throws Exception {
        if (_inputtype.equals("DECIMAL_NUMBERS") || _inputtype.equals("NUMBERS")) {
            if (Common.IsNumber(_value)) {
                _edittxt.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(_value),1,2,2,true)));
            } else {
                _edittxt.setText(BA.ObjectToCharSequence(_value));
            }
        } else {
            _edittxt.setText(BA.ObjectToCharSequence(_value));
        }
        return "";
    }

    public String _setvisible(boolean _value) throws Exception {
        _mbase.setVisible(_value);
        return "";
    }

    /**
     * Removes the caption column in the icon layout, then the eye's width for passwords. For
     * example, 300 with a 60 px caption and a 40 px eye gives a 200 px text box, with the eye
     * starting 200 px after the text box's left edge.
     */
    public String _setwidth(float _value) throws Exception {
        if (_lbltext.getTypeface().equals(Common.Typeface.getMATERIALICONS()) ||
            _lbltext.getTypeface().equals(Common.Typeface.getFONTAWESOME())) {
            _edittxt.setWidth((int) (_value - _lbltext.getWidth()));
        } else {
            _edittxt.setWidth((int)(_value));
        }
        if (_ispassword) {
            // Dejar espacio para el icono de password
            _edittxt.setWidth(_edittxt.getWidth() - _hidepassword.getWidth());
            _hidepassword.setLeft(_edittxt.getLeft()+_edittxt.getWidth());
        }
        _mbase.setWidth((int)(_value));
        return "";
    }

    /**
     * Returns true when no error was found; drop-down mode always passes. Otherwise, a required
     * empty field fails first. EMAIL is matched in lower case against the pattern, and DATE must
     * parse as yyyy-MM-dd. Format checks apply only when there is text, so an optional empty field
     * passes.
     */
    public boolean _validate() throws Exception {
        String _svalue = "";
        _svalue = _edittxt.getText();
        _lasterror = "";
        if (!_inputtype.equals("DROPDOWN")) {
            if (_isrequired && utils._isempty(ba, _svalue)) {
                _lasterror = "Debe ingresar " + _labeltext;
            } else {
                if (_inputtype.equals("NONE") || _inputtype.equals("TEXT")) {
                    _lasterror = "";
                } else {
                    if (_inputtype.equals("EMAIL")) {
                        if (Common.Not(Common.Regex.IsMatch("^[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?$", _svalue.toLowerCase())) && utils._hasdata(ba, _svalue)) {
                            _lasterror = "Email no tiene formato correcto";
                        }
                    } else {
                        if (_inputtype.equals("WEB_SITE") || _inputtype.equals("SEARCH") || _inputtype.equals("NUMBERS") || _inputtype.equals("DECIMAL_NUMBERS") || (_inputtype.equals("DIGITS")) || (_inputtype.equals("CEDULA")) || (_inputtype.equals("RUC")) || (_inputtype.equals("CREDIT_CARDS")) || (_inputtype.equals("PHONE"))) {
                            _lasterror = "";
                        } else {
                            if (_inputtype.equals("DATE")) {
                                // The message uses the caption's current text, while the
                                // required-field message uses the LabelText property.
                                if (Common.Not(utils._isdate(ba, _svalue, "yyyy-MM-dd")) && utils._hasdata(ba, _svalue)) {
                                    _lasterror = _lbltext.getText()+" debe ser una fecha";
                                }
                            } else {
                                _lasterror = "";
                            }
                        }
                    }
                }
            }
        } else {
            _lasterror = "";
        }
        // The message is sent only when a check failed, and only if the callback has an `_Error`
        // sub.
        if (utils._hasdata(ba, _lasterror)) {
            if (B4XViewWrapper.XUI.SubExists(ba, _mcallback,_meventname + "_Error" , 0)) {
                Common.CallSubDelayed2(ba, _mcallback, _meventname + "_Error" ,_lasterror);
            }
        }
        return utils._isempty(ba, _lasterror);
    }

	/**
	 * Records the sender for the handler that is about to run, then reports `SubNotFound` for
	 * every name, so this delegator itself handles no sub.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
