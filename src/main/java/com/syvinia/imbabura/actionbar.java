/*
 * Builds and drives a custom action bar made of label views inside a host panel: a square icon
 * button on the left and a title label beside it. _initialize must run first, because it sets up
 * the BA context and resets the view and state fields through _class_globals, and only then stores
 * the callback, event name and main page. _designercreateview then reads the designer properties,
 * lays out the labels and applies either the designer colours or the app colours. A click on the
 * button reaches _cmdback_click, which may re-enable the session timeout and then either opens the
 * main menu or raises the owner's <event>_GoBack sub. _setbuttonicon and _getbuttonicon translate
 * between icon names and the glyph shown on the button.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class actionbar
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator {

    /**
     * Sub-name to method table shared by all instances; the first instance's innerInitialize fills
     * it and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;

    public Common __c = null;
    public int _defaultcolorconstant = 0;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public b4xmainpage _pages = null;
    public String _backicon = "";
    public int _backiconcolor = 0;
    public String _title = "";
    public boolean _customdesign = false;
    public LabelWrapper _cmdback = null;
    public LabelWrapper _lbltext = null;
    public LabelWrapper _imgrighticon = null;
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
     * Creates this instance's BA only once; the first instance in the process also loads the
     * method table and caches it, so later instances pass it straight to the BA constructor.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.syvinia.imbabura.actionbar");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals sub is invoked through reflection
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", actionbar.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Click handler reached through the "cmdBack" event name given to the button in
     * _designercreateview. Only MENU opens the main menu; BACK, POWEROFF and an icon that reads as
     * an empty string all take the _GoBack branch.
     */
    public String _cmdback_click() throws Exception {
        // The session timeout is re-enabled on each click only when the API activities flag is
        // clear and a non-empty decrypted SessionTimeout value is stored.
        if (anywheresoftware.b4a.keywords.Common.Not(webapi._closeapiactivities)
                && !config._getkeyvaluedecrypted(ba, "SessionTimeout").equals("")) {
            app._enablesessiontimeout(ba);
        }
        if (_getbuttonicon().equals("MENU")) {
            _pages._showmainmenu();
        } else {
            // The callback is raised delayed, after the click returns, and is skipped without
            // error when the owner has no such sub; for example, event name "Bar" looks for
            // Bar_GoBack.
            if (anywheresoftware.b4a.keywords.Common.SubExists(ba, _mcallback,
                    _meventname + "_GoBack")) {
                anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba, _mcallback,
                        _meventname + "_GoBack");
            }
        }
        return "";
    }

    /**
     * Gives every view and state field a fresh value; it runs inside innerInitialize, so anything
     * assigned before that call is overwritten.
     */
    public String _class_globals() throws Exception {
        _defaultcolorconstant = (int) (0xfff0f8ff);
        _meventname = "";
        _mcallback = new Object();
        _mbase = new anywheresoftware.b4a.objects.PanelWrapper();
        _pages = new b4xmainpage();
        _backicon = "";
        _backiconcolor = 0;
        _title = "";
        _customdesign = false;
        _cmdback = new anywheresoftware.b4a.objects.LabelWrapper();
        _lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
        _imgrighticon = new anywheresoftware.b4a.objects.LabelWrapper();
        return "";
    }

    /**
     * Needs _initialize to have run, since it uses ba and the labels created in _class_globals.
     * _lbl is the designer label whose text colour, gravity, size, typeface and text are copied
     * onto the created labels.
     */
    public String _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,
            anywheresoftware.b4a.objects.LabelWrapper _lbl,
            anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
        _mbase = _base;
        _backicon = BA.ObjectToString(_props.Get((Object) ("BackIcon")));
        // BackIconColor becomes the button background; it is replaced further down when the custom
        // design is off.
        _backiconcolor = (int) (BA.ObjectToNumber(_props.Get((Object) ("BackIconColor"))));
        _title = BA.ObjectToString(_props.Get((Object) ("Title")));
        String _iscustomdesign = BA.ObjectToString(_props.Get((Object) ("IsCustomDesign")));
        try {
            // Only "SI" enables the custom design; a missing, empty or "NO" value keeps the app colours
            switch (BA.switchObjectToInt(_iscustomdesign, BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)
                    , (Object) ("")
                    , (Object) ("NO")
                    , (Object) ("SI")
                    )) {
                case 0: {
                    _customdesign = anywheresoftware.b4a.keywords.Common.False;
                    break;
                }
                case 1: {
                    _customdesign = anywheresoftware.b4a.keywords.Common.False;
                    break;
                }
                case 2: {
                    _customdesign = anywheresoftware.b4a.keywords.Common.False;
                    break;
                }
                case 3: {
                    _customdesign = anywheresoftware.b4a.keywords.Common.True;
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure while matching the flag is recorded on ba and leaves the custom design
            // off.
            ba.setLastException(e);
            _customdesign = anywheresoftware.b4a.keywords.Common.False;
        }
        // The "cmdBack" event name ties this label's clicks to _cmdback_click.
        _cmdback.Initialize(ba, "cmdBack");
        _cmdback.setColor(_backiconcolor);
        _cmdback.setTextColor(_lbl.getTextColor());
        _cmdback.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface
                .getMATERIALICONS());
        _cmdback.setTextSize((float) (35));
        _cmdback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity
                .CENTER);
        // Material icon glyphs for the back, power-off and menu buttons
        switch (BA.switchObjectToInt(_backicon, (Object) ("BACK")
                , (Object) ("POWEROFF")
                , (Object) ("MENU")
                )) {
            case 0: {
                _cmdback.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(
                        (int) 0xe5c4)));
                break;
            }
            case 1: {
                _cmdback.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(
                        (int) 0xe8ac)));
                break;
            }
            case 2: {
                _cmdback.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(
                        (int) 0xe5d2)));
                break;
            }
        }
        // The button is a square as tall as the base, pinned to the top-left corner. A BackIcon
        // other than the three names sets no glyph, so the button stays visible with empty text,
        // which _getbuttonicon reports as an empty string.
        _mbase.AddView((android.view.View) (_cmdback.getObject()), (int) (0), (int) (0), (int) (_mbase.getHeight()),
                (int) (_mbase.getHeight()));
        _lbltext.Initialize(ba, "");
        _lbltext.setText(BA.ObjectToCharSequence(_title));
        _lbltext.setTextColor(_lbl.getTextColor());
        _lbltext.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
        _lbltext.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface
                .DEFAULT);
        _lbltext.setGravity(_lbl.getGravity());
        _lbltext.setTextSize(_lbl.getTextSize());
        // The title starts 20 dip right of the button and its width leaves a base-height strip at
        // the right; with a 360 by 56 base it starts at 56 plus 20 dip and is 360 − 56 − 56 = 248
        // wide.
        _mbase.AddView((android.view.View) (_lbltext.getObject()), (int) (_cmdback.getWidth() + anywheresoftware.b4a.keywords.Common
                .DipToCurrent(20)), (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(0)),
                (int) (_mbase.getWidth() - _cmdback.getWidth() - _mbase.getHeight()), (int) (_mbase.getHeight()));
        // The right icon copies the designer label's text and typeface; without a custom design it
        // gets the app foreground colour below.
        _imgrighticon.Initialize(ba, "");
        _imgrighticon.setText(BA.ObjectToCharSequence(_lbl.getText()));
        _imgrighticon.setTextColor(_lbl.getTextColor());
        _imgrighticon.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
        _imgrighticon.setTypeface(_lbl.getTypeface());
        _imgrighticon.setTextSize((float) (35));
        _imgrighticon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity
                .CENTER);
        // Without a custom design the action bar takes the application's colours
        if (anywheresoftware.b4a.keywords.Common.Not(_customdesign)) {
            // _backiconcolor is overwritten too, so it matches the colour actually applied to the
            // base and button.
            _backiconcolor = app._color_actionicon_back;
            _mbase.setColor(app._color_actionicon_back);
            _lbltext.setTextColor(app._color_actionbar_fore);
            _imgrighticon.setTextColor(app._color_actionbar_fore);
            _cmdback.setColor(app._color_actionicon_back);
            _cmdback.setTextColor(app._color_actionbar_fore);
        }
        return "";
    }

    public anywheresoftware.b4a.objects.PanelWrapper _getbase() throws Exception {
        return _mbase;
    }

    /**
     * Reverse of _setbuttonicon: compares the button's current text with the three glyphs and
     * returns the matching name, or an empty string for anything else, such as the single space of
     * a hidden button.
     */
    public String _getbuttonicon() throws Exception {
        switch (BA.switchObjectToInt(_cmdback.getText(), BA.ObjectToString(anywheresoftware.b4a.keywords.Common
                .Chr((int) 0xe5c4))
                , BA.ObjectToString(anywheresoftware.b4a.keywords.Common
                        .Chr((int) 0xe8ac))
                , BA.ObjectToString(anywheresoftware.b4a.keywords.Common
                        .Chr((int) 0xe5d2))
                )) {
            case 0: {
                return "BACK";
            }
            case 1: {
                return "POWEROFF";
            }
            case 2: {
                return "MENU";
            }
        }
        return "";
    }

    /**
     * Reads the title from the label, so it reflects _settext calls rather than the stored _title.
     */
    public String _gettext() throws Exception {
        return _lbltext.getText();
    }

    /**
     * Must be the first call on a new instance. innerInitialize runs _class_globals, so the event
     * name, callback and main page are stored only after it; storing them earlier would lose them
     * to the reset.
     */
    public String _initialize(anywheresoftware.b4a.BA _ba, Object _callback, String _eventname)
            throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        // Replaces the placeholder page created in _class_globals with the app's main page, which
        // _cmdback_click uses to show the menu.
        _pages = b4xpages._mainpage(this.ba);
        return "";
    }

    /**
     * Names are matched exactly, so any other value, including a lower-case one, hides the button
     * and sets its text to a single space.
     */
    public String _setbuttonicon(String _icon) throws Exception {
        switch (BA.switchObjectToInt(_icon, (Object) ("BACK")
                , (Object) ("POWEROFF")
                , (Object) ("MENU")
                )) {
            case 0: {
                _cmdback.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(
                        (int) 0xe5c4)));
                _cmdback.setVisible(anywheresoftware.b4a.keywords.Common.True);
                break;
            }
            case 1: {
                _cmdback.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(
                        (int) 0xe8ac)));
                _cmdback.setVisible(anywheresoftware.b4a.keywords.Common.True);
                break;
            }
            case 2: {
                _cmdback.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(
                        (int) 0xe5d2)));
                _cmdback.setVisible(anywheresoftware.b4a.keywords.Common.True);
                break;
            }
            default: {
                _cmdback.setText(BA.ObjectToCharSequence(" "));
                _cmdback.setVisible(anywheresoftware.b4a.keywords.Common.False);
                break;
            }
        }
        return "";
    }

    /**
     * Changes only the title label; _title keeps the value read from the designer properties.
     */
    public String _settext(String _text) throws Exception {
        _lbltext.setText(BA.ObjectToCharSequence(_text));
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender, then returns SubNotFound for every name, so the BA falls back to the
        // reflected method table in htSubs.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

}
