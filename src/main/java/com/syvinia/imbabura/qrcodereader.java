/*
 * A custom view that wraps a ZXing barcode scanner. The designer properties and the label's text
 * style are copied into fields. ScannerStart then runs as a resumable state machine: it checks for
 * a camera and for camera permission, copies its settings into static scanner fields, and begins
 * the scan. Scanner events come back under the "scanner" prefix and are forwarded to the callback
 * as eventName_DataDetect, _Timeout, _UserCancelled or _NoCamera, through CallSubDelayed and only
 * when that sub exists. Call order: _initialize first, because it creates ba and resets every
 * field, then _designercreateview, then _scannerstart.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Camera2;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import ice.zxing.b4aZXingLib;

import java.lang.reflect.Method;
import java.util.HashMap;

public class qrcodereader extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static cache of this class's subs, filled by the first instance that is initialized and
	 * reused by every later one.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mbase = null;
	public B4XViewWrapper.XUI _xui = null;
	public String _logofilename = "";
	public int _color = 0;
	public String _textosup = "";
	public String _textoinf = "";
	public int _textsize = 0;
	public int _textcolor = 0;
	public int _possuperior = 0;
	public int _posinferior = 0;
	public int _margenizq = 0;
	public int _textoalto = 0;
	public int _textoancho = 0;
	public ImageViewWrapper _logo = null;
	public int _logow = 0;
	public int _logoh = 0;
	public B4XViewWrapper _view = null;
	public b4aZXingLib _scanner = null;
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
	 * Creates this instance's BA only once. It always reruns class_globals afterwards, so every
	 * call resets all fields to their defaults.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.syvinia.imbabura.qrcodereader");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", qrcodereader.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Resets all state. Because innerInitialize runs this on every _initialize call, calling
	 * _initialize after _designercreateview discards the designer values.
	 */
	public String _class_globals() throws Exception {
		_meventname = "";
		_mcallback = new Object();
		_mbase = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_logofilename = "";
		_color = 0;
		_textosup = "";
		_textoinf = "";
		_textsize = 0;
		_textcolor = 0;
		_possuperior = 0;
		_posinferior = 0;
		_margenizq = 0;
		_textoalto = 0;
		_textoancho = 0;
		_logo = new ImageViewWrapper();
		_logow = 0;
		_logoh = 0;
		_view = new B4XViewWrapper();
		_scanner = new b4aZXingLib();
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
		// The label is wrapped only to read its text size and colour, which both prompts reuse.
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
		_view = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject());
		_logofilename = BA.ObjectToString(props.Get("LogoFileName"));
		_logow = (int) (BA.ObjectToNumber(props.Get("LogoWidth")));
		_logoh = (int) (BA.ObjectToNumber(props.Get("LogoHeight")));
		_textoinf = BA.ObjectToString(props.Get("TextoInferior"));
		_textosup = BA.ObjectToString(props.Get("TextoSuperior"));
		// The text size is truncated to an int here, and ScannerStart converts it with
		// DipToCurrent.
		_textsize = (int)_view.getTextSize();
		_textcolor = _view.getTextColor();
		// Prompt positions are given as a percentage of the screen height
		double alto = Common.GetDeviceLayoutValues(ba).Height;
		double p = utils._val(ba, BA.ObjectToString( props.Get("PosSuperior")));
		// Example: with a layout height of 1920 and a PosSuperior of "15", the top prompt is
		// placed 288 pixels from the top.
		_possuperior = (int) (alto*p/100d);
		alto = Common.GetDeviceLayoutValues(ba).Height;
		p = utils._val(ba, BA.ObjectToString( props.Get("PosInferior")));
		_posinferior = (int) (alto*p/100d);
		return "";
	}

	public String _gettextoinferior() throws Exception {
		return _textoinf;
	}

	public String _gettextosuperior() throws Exception {
		return _textosup;
	}

	public boolean _getvisible() throws Exception {
		return _mbase.getVisible();
	}

	/**
	 * This must run before _designercreateview, which needs ba to read the device layout values.
	 */
	public String _initialize(BA ba, Object mCallBack, String eventName) throws Exception {
		innerInitialize(ba);
		_meventname = eventName;
		_mcallback = mCallBack;
		return "";
	}

	public String _scanner_result(String fmtname, String result, CanvasWrapper.BitmapWrapper barcode) throws Exception {
		// The phone vibrates on every result, even when the callback has no _DataDetect sub.
		utils._phonevibrate(ba);
		if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_DataDetect", 1)) {
			// Only the decoded text is forwarded; the format name and the bitmap stay here.
			// Because the call is delayed, the handler runs after this event returns.
			Common.CallSubDelayed2(ba, _mcallback, _meventname + "_DataDetect", result);
		}
		return "";
	}

	public String _scanner_timedout(boolean isAutoFocusSupported) throws Exception {
		// A missing _Timeout sub is silently skipped, and the autofocus flag is not passed on.
		if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_Timeout", 0)) {
			Common.CallSubDelayed(ba, _mcallback, _meventname + "_Timeout");
		}
		return "";
	}

	public String _scanner_usercancelled(boolean isAutoFocusSupported) throws Exception {
		if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_UserCancelled", 0)) {
			Common.CallSubDelayed(ba, _mcallback, _meventname + "_UserCancelled");
		}
		return "";
	}

	/**
	 * Returns at the first suspension point, a message box. The remaining states run when resume
	 * is called again with the box's result.
	 */
	public void _scannerstart() throws Exception {
		ResumableSub_ScannerStart rsub = new ResumableSub_ScannerStart(this);
		rsub.resume(ba, null);
	}

	public String _scannerstop() throws Exception {
		// Only hides the base view; this method makes no call on _scanner.
		_mbase.setVisible(false);
		return "";
	}

	public String _settextoinferior(String txtinf) throws Exception {
		_textoinf = txtinf;
		// The prompt is static, so it is shared by every instance. ScannerStart copies _textoinf
		// into it again on each start.
		b4aZXingLib.theBottomPromptMessage = txtinf;
		return "";
	}

	public String _settextosuperior(String txtsup) throws Exception {
		_textosup = txtsup;
		// Same rule as the bottom prompt: a shared static that ScannerStart reassigns from
		// _textosup.
		b4aZXingLib.theTopPromptMessage = txtsup;
		return "";
	}

	public String _setvisible(boolean b) throws Exception {
		_mbase.setVisible(b);
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	public String _base_resize(double width, double height) throws Exception {
		return "";
	}

	/**
	 * Target name for the WaitFor calls in ScannerStart. The button value reaches resume as
	 * result[0], not through this body.
	 */
	public void _msgbox_result(int result) throws Exception {
	}

	/**
	 * _camera is used only to count the available cameras, _q holds the pending message box, and
	 * _result receives the button that closed it.
	 */
	public static class ResumableSub_ScannerStart extends BA.ResumableSub {
		Camera2 _camera = null;
		Object _q = null;
		int _result = 0;
		qrcodereader parent;

		public ResumableSub_ScannerStart(qrcodereader parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// State machine; states from 1 onwards run inside a Try whose Catch starts at state 29
			while (true) {
				try {
					switch (state) {
						case -1:
							return;

						case 0:
							this.state = 1;
							break;

						case 1:
							// The value 34 is overwritten straight away. What matters is
							// catchState 29, which routes any exception from state 3 onwards to
							// the error dialog.
							this.state = 34;
							this.catchState = 29;
							this.state = 3;
							break;

						case 3:
							this.state = 4;
							this.catchState = 29;
							break;

						case 4:
							this.state = 7;
							// The session timeout is enabled only when API activities are not
							// being closed and the decrypted SessionTimeout value is non-empty.
							if (Common.Not(webapi._closeapiactivities) && config._getkeyvaluedecrypted(ba, "SessionTimeout").equals("") == false) {
								this.state = 6;
							}
							break;

						case 6:
							this.state = 7;
							app._enablesessiontimeout(ba);
							break;

						case 7:
							this.state = 8;
							parent._mbase.setVisible(true);
							// The camera is opened and stopped at once, only so getCameraIDs can
							// be queried.
							_camera = new Camera2();
							_camera.Initialize(ba, "");
							_camera.Stop();
							break;

						case 8:
							this.state = 27;
							// The checks run in order: no camera goes to 10, then missing
							// permission goes to 16, otherwise the scan is configured in state 22.
							// All three paths meet again at 27.
							if (_camera.getCameraIDs().length == 0) {
								this.state = 10;
							} else if (!main._permisocamara) {
								this.state = 16;
							} else {
								this.state = 22;
							}
							break;

						case 10:
							this.state = 11;
							parent._mbase.setVisible(false);
							_q = B4XViewWrapper.XUI.MsgboxAsync(ba, BA.ObjectToCharSequence("Este dispositivo no tiene c\u00e1mara"), BA.ObjectToCharSequence("Error:"));
							Common.WaitFor("msgbox_result", ba, this, _q);
							// Returning leaves the loop. The next resume call enters at 35 with
							// the pressed button in result[0].
							this.state = 35;
							return;

						case 35:
							this.state = 11;
							_result = (Integer) result[0];
							break;

						case 11:
							this.state = 14;
							// _NoCamera is raised for a missing camera, for missing permission and
							// for a startup exception, so the handler cannot tell these cases
							// apart.
							if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_NoCamera", 0)) {
								this.state = 13;
							}
							break;

						case 13:
							this.state = 14;
							Common.CallSubDelayed(ba, parent._mcallback, parent._meventname + "_NoCamera");
							break;

						case 14:
							this.state = 27;
							break;

						case 16:
							this.state = 17;
							parent._mbase.setVisible(false);
							_q = B4XViewWrapper.XUI.MsgboxAsync(ba, BA.ObjectToCharSequence("Se requiere permisos para usar la c\u00e1mara"), BA.ObjectToCharSequence("Error:"));
							Common.WaitFor("msgbox_result", ba, this, _q);
							this.state = 36;
							return;

						case 36:
							this.state = 17;
							_result = (Integer) result[0];
							break;

						case 17:
							this.state = 20;
							if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_NoCamera", 0)) {
								this.state = 19;
							}
							break;

						case 19:
							this.state = 20;
							Common.CallSubDelayed(ba, parent._mcallback, parent._meventname + "_NoCamera");
							break;

						case 20:
							this.state = 27;
							break;

						case 22:
							this.state = 23;
							// These are static fields of the scanner library, so they apply to
							// every scanner in the process, not just this instance.
							b4aZXingLib.isportrait = true;
							b4aZXingLib.displayOrientation = 90;
							b4aZXingLib.useFrontCam = false;
							b4aZXingLib.timeoutDuration = 30;
							b4aZXingLib.theViewFinderXfactor = 0.7;
							b4aZXingLib.theViewFinderYfactor = 0.5;
							b4aZXingLib.theFrameColor = Colors.Blue;
							b4aZXingLib.theLaserColor = Colors.Red;
							b4aZXingLib.moveLaser = true;
							b4aZXingLib.theMaskColor = Colors.ARGB(100, 0, 0, 100);
							b4aZXingLib.theResultColor = Colors.LightGray;
							b4aZXingLib.theResultPointColor = Colors.Red;
							b4aZXingLib.theTopPromptMessage = parent._textosup;
							b4aZXingLib.theTopPromptTextSize = Common.DipToCurrent(parent._textsize);
							b4aZXingLib.topPromptColor = parent._textcolor;
							b4aZXingLib.topPromptDistanceFromTop = parent._possuperior;
							b4aZXingLib.textSkewnessTop = 0.0F;
							b4aZXingLib.theBottomPromptMessage = parent._textoinf;
							b4aZXingLib.theBottomPromptTextSize = Common.DipToCurrent(parent._textsize);
							b4aZXingLib.bottomPromptColor = parent._textcolor;
							b4aZXingLib.bottomPromptDistanceFromBottom = parent._posinferior;
							b4aZXingLib.textSkewnessBottom = 0.0F;
							// Logo centered horizontally, 10% from the top
							b4aZXingLib.theBitmapPosition((int) ((Common.GetDeviceLayoutValues(ba).Width - parent._logow) / 2d), Common.PerYToCurrent(10.0F, ba), parent._logow, parent._logoh);
							b4aZXingLib.mustBeep = false;
							b4aZXingLib.mustVibrate = true;
							b4aZXingLib.scanInvertedCodes = true;
							parent._scanner.setReturnBitmap(false);
							// The prefix "scanner" routes the library's events to _scanner_result,
							// _scanner_timedout and _scanner_usercancelled.
							parent._scanner.BeginScan(ba, "scanner");
							break;

						case 23:
							this.state = 26;
							// The logo bitmap is assigned after BeginScan. When the file name has
							// no data, theBitMap keeps whatever static value it already held.
							if (utils._hasdata(ba, parent._logofilename)) {
								this.state = 25;
							}
							break;

						case 25:
							this.state = 26;
							b4aZXingLib.theBitMap = B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), parent._logofilename).getObject();
							break;

						case 26:
							this.state = 27;
							break;

						case 27:
							this.state = 34;
							break;

						case 29:
							this.state = 30;
							// Resetting catchState means an exception while showing this error
							// dialog is rethrown instead of looping back here.
							this.catchState = 0;
							parent._mbase.setVisible(false);
							_q = B4XViewWrapper.XUI.MsgboxAsync(ba, BA.ObjectToCharSequence("No se puede iniciar la c\u00e1mara"), BA.ObjectToCharSequence("Error:"));
							Common.WaitFor("msgbox_result", ba, this, _q);
							this.state = 37;
							return;

						case 37:
							this.state = 30;
							_result = (Integer) result[0];
							break;

						case 30:
							this.state = 33;
							if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_NoCamera", 0)) {
								this.state = 32;
							}
							break;

						case 32:
							this.state = 33;
							Common.CallSubDelayed(ba, parent._mcallback, parent._meventname + "_NoCamera");
							break;

						case 33:
							this.state = 34;
							break;

						case 34:
							// State -1 makes the next pass of the loop return, which ends the sub.
							this.state = -1;
							this.catchState = 0;
							break;
					}
				} catch (Exception e) {
					// A catchState of 0 means no Try is active, so the exception propagates.
					// Otherwise the loop jumps to the catch state and records the exception as the
					// last one.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
