/*
 * Runs a page for adding or editing a client's credit card as an external transfer account. A
 * caller runs show with the account record and an optional context object, and show fills the
 * inputs and builds the card-type and identification-type drop-downs from that record. Choosing
 * the bank opens a shared bank finder page, and its item click stores the picked bank in
 * _bancospi. The next button validates each field, posts the data through app's web API helper and
 * waits for the webapi_response event; on success it updates the record, hands it to the context
 * object's Item_Saved sub and goes back. b4xpage_created must run before show, because showbase
 * uses the root and page id that it stores.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class tarjetascreditocrud extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Step sequence behind the close request. State 0 runs the back action once and then returns
	 * _gobackenabled as the result; a later resume in state -1 returns null.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(com.syvinia.imbabura.tarjetascreditocrud parent) {
			this.parent = parent;
		}
		tarjetascreditocrud parent;

		@Override
		public void resume(final BA ba, final Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = -1;
						// Same back action as the action bar: it hides the keyboard and closes the
						// current page only when _gobackenabled is true.
						parent._actionbar1_goback();
						// the page may only close when going back is enabled
						Common.ReturnFromResumableSub(this, parent._gobackenabled);
						return;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Step sequence behind the next button. Each state number is a step, and resume loops until a
	 * step returns to wait for an event; the next resume brings the event result in result[0]. A
	 * validation failure goes to one of states 3 to 15, which shows one message and jumps to 28,
	 * the end.
	 */
	public static class ResumableSub_cmdNext_Click extends BA.ResumableSub {
		public ResumableSub_cmdNext_Click(com.syvinia.imbabura.tarjetascreditocrud parent) {
			this.parent = parent;
		}
		tarjetascreditocrud parent;
		/**
		 * Filled from the webapi_response event in state 29 and read in state 18.
		 */
		webapirequest._webapiresponse _response = null;
		Object _msgboxhandle = null;
		int _dialogresult = 0;

		@Override
		public void resume(final BA ba, final Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					this.state = 1;
					break;

				case 1:
					// validate the fields in order and stop at the first error
					this.state = 28;
					if (parent.__c.Not(parent._banco._validate())) {
						this.state = 3;
						break;
					}
					// Index 0 is the placeholder entry that show adds first, so it means no card
					// type was chosen.
					if (parent._tipocuenta._getdropdownselectedidx() == 0) {
						this.state = 5;
						break;
					}
					if (parent.__c.Not(parent._nrocuenta._validate())) {
						this.state = 7;
						break;
					}
					if (parent.__c.Not(parent._titular._validate())) {
						this.state = 9;
						break;
					}
					// Same check for the identification type, whose index 0 is the placeholder
					// with the empty key.
					if (parent._tipoidentificacion._getdropdownselectedidx() == 0) {
						this.state = 11;
						break;
					}
					if (parent.__c.Not(parent._nroidentificacion._validate())) {
						this.state = 13;
						break;
					}
					if (parent.__c.Not(parent._email._validate())) {
						this.state = 15;
						break;
					}
					this.state = 17;
					break;

				case 3:
					this.state = 28;
					parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence(parent._banco._lasterror), BA.ObjectToCharSequence("Error:"));
					break;

				case 5:
					this.state = 28;
					parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence("Debe elegir un Tipo de Tarjeta Crédito"), BA.ObjectToCharSequence("Error:"));
					break;

				case 7:
					this.state = 28;
					parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence(parent._nrocuenta._lasterror), BA.ObjectToCharSequence("Error:"));
					break;

				case 9:
					this.state = 28;
					parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence(parent._titular._lasterror), BA.ObjectToCharSequence("Error:"));
					break;

				case 11:
					this.state = 28;
					parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence("Debe elegir un Tipo de Identificación"), BA.ObjectToCharSequence("Error:"));
					break;

				case 13:
					this.state = 28;
					parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence(parent._nroidentificacion._lasterror), BA.ObjectToCharSequence("Error:"));
					break;

				case 15:
					this.state = 28;
					parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence(parent._email._lasterror), BA.ObjectToCharSequence("Error:"));
					break;

				case 17:
					this.state = 18;
					// The description field is set to the chosen card type text just before
					// sending, so that text goes out as the description.
					parent._descripcion._settext(parent._tipocuenta._gettext());
					app._webapiregister(ba, parent, "Guardando datos ...");
					// The id is 0 for a new card, which is how show tells the cases apart. "TC" is
					// the product type, the same value stored into the record on success.
					app._webapirequest12(ba, "UsuarioAsignarCtaTransferExterna", BA.NumberToString(parent._personacuentatrf._id_cliente_cuenta_transferencia), parent._bancospi._codigo, parent._bancospi._nombre_banco, "TC", parent._nrocuenta._gettext(), parent._titular._gettext(), BA.ObjectToString(parent._tipoidentificacion._getdropdownselectedkey()), parent._nroidentificacion._gettext(), parent._descripcion._gettext(), parent._email._gettext(), "", BA.ObjectToString(parent._vigente._getvalue()));
					// Suspends here, and the next resume, in state 29, gets the response object in
					// result[0].
					parent.__c.WaitFor("webapi_response", ba, this, null);
					this.state = 29;
					return;

				case 29:
					this.state = 18;
					_response = (webapirequest._webapiresponse) result[0];
					break;

				case 18:
					this.state = 27;
					if (_response.Success) {
						this.state = 20;
					} else {
						this.state = 26;
					}
					break;

				case 20:
					this.state = 21;
					// The response body is decoded as an Int and becomes the record id. A later
					// show with this record then takes the modify branch whenever that id is
					// non-zero.
					parent._personacuentatrf._id_cliente_cuenta_transferencia = BA.ObjectToLongNumber(jsonutils._json2native(ba, _response.ResponseString, "Int"));
					parent._personacuentatrf._id_banco = parent._bancospi._codigo;
					parent._personacuentatrf._banco = parent._bancospi._nombre_banco;
					parent._personacuentatrf._cuenta_banco = parent._nrocuenta._gettext();
					parent._personacuentatrf._email = parent._email._gettext();
					parent._personacuentatrf._titular = parent._titular._gettext();
					// Joins type, number and bank name with spaces; for example, type VISA, number
					// 4111 and bank B give "VISA 4111 B".
					parent._personacuentatrf._descripcion = parent._tipocuenta._gettext() + " " + parent._nrocuenta._gettext() + " " + parent._bancospi._nombre_banco;
					parent._personacuentatrf._tipo_producto_bancario = "TC";
					_msgboxhandle = parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence("Se ha registrado la Tarjeta de Crédito"), BA.ObjectToCharSequence("Correcto:"));
					// Waits for the user to dismiss the confirmation before notifying the caller
					// and going back.
					parent.__c.WaitFor("msgbox_result", ba, this, _msgboxhandle);
					this.state = 30;
					return;

				case 30:
					this.state = 21;
					_dialogresult = (Integer) result[0];
					break;

				case 21:
					this.state = 24;
					// The context object is optional: a null object, or one without an Item_Saved
					// sub taking one argument, skips the notification.
					if (parent._contextobject != null && parent._xui.SubExists(ba, parent._contextobject, "Item_Saved", 1)) {
						this.state = 23;
					}
					break;

				case 23:
					this.state = 24;
					// A delayed call, so Item_Saved runs after this step yields rather than
					// inline; it receives the updated record.
					parent.__c.CallSubDelayed2(ba, parent._contextobject, "Item_Saved", parent._personacuentatrf);
					break;

				case 24:
					this.state = 27;
					// After a successful save the page goes back, but it closes only if show was
					// called with going back enabled.
					parent._actionbar1_goback();
					break;

				case 26:
					this.state = 27;
					// On failure the page does not go back, so the entered data stays for the user
					// to correct and send again.
					_msgboxhandle = parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence(_response.ErrorMessage), BA.ObjectToCharSequence("Error"));
					parent.__c.WaitFor("msgbox_result", ba, this, _msgboxhandle);
					this.state = 31;
					return;

				case 31:
					this.state = 27;
					_dialogresult = (Integer) result[0];
					break;

				case 27:
					this.state = 28;
					break;

				case 28:
					this.state = -1;
					break;

				default:
					break;
				}
			}
		}
	}

	/**
	 * Table from sub name to method, shared by all instances and loaded by the first
	 * innerInitialize.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xmainpage _pages = null;
	public String _pagelayoutname = "";
	/**
	 * Set by showbase; controls both goback and the close-request result.
	 */
	public boolean _gobackenabled = false;
	/**
	 * Bank picked in the finder, or copied from the record when editing; its code and name are
	 * sent with the request.
	 */
	public dtobancosspi _bancospi = null;
	/**
	 * Record being edited. show stores the caller's reference, and a successful save writes the
	 * new values into it before passing it to Item_Saved.
	 */
	public dtoclientecuentatransferencia _personacuentatrf = null;
	/**
	 * Receiver of the Item_Saved callback; may be null.
	 */
	public Object _contextobject = null;
	public actionbar _actionbar1 = null;
	public edittextxui _banco = null;
	public edittextxui _tipocuenta = null;
	public edittextxui _nrocuenta = null;
	public edittextxui _descripcion = null;
	public edittextxui _titular = null;
	public edittextxui _tipoidentificacion = null;
	public edittextxui _nroidentificacion = null;
	public edittextxui _email = null;
	public PanelWrapper _panelvigente = null;
	public b4xswitch _vigente = null;
	public buttonxui _cmdnext = null;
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
	 * Hides the keyboard in every case but closes the page only when going back is enabled.
	 */
	public String _actionbar1_goback() throws Exception {
		_pages._hidekeyboard(this);
		if (_gobackenabled) {
			_pages._closecurrent();
		}
		return "";
	}

	public String _b4xpage_appear() throws Exception {
		// Widgets are loaded on every appearance, with this page and its root.
		_pages._loadwidgets(this, _root);
		return "";
	}

	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		// Runs the step sequence at once; the wrapper lets the caller wait for its result.
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
		// Stores the main page, root and page id that showbase and the event handlers use later.
		_pages = b4xpages._mainpage(ba);
		_root = _root1;
		_pagelayoutname = b4xpages._getpageid(ba, this);
		// layouts are named without the iOS prefix
		_root.LoadLayout(_pagelayoutname.replace("b4i_", ""), ba);
		return "";
	}

	public String _banco_click() throws Exception {
		_pages._hidekeyboard(this);
		// The finder page is created and added on first use only, then reused.
		if (!_pages._pagefinderbancosspi.IsInitialized()) {
			_pages._pagefinderbancosspi._initialize(ba);
			_pages._add(_pages._pagefinderbancosspi);
		}
		// The FinderBancosSPI prefix matches finderbancosspi_itemclick in this class, which
		// receives the chosen bank.
		_pages._pagefinderbancosspi._show(false, true, "Elija el Banco Emisor", "Buscar Banco Emisor ...", this, "FinderBancosSPI");
		return "";
	}

	public String _banco_focuschanged(boolean _hasfocus) throws Exception {
		// Gaining focus opens the finder just as a click does, so the field acts as a picker.
		if (_hasfocus) {
			_banco_click();
		}
		return "";
	}

	/**
	 * Gives every field a fresh instance; show and the finder replace the record and bank objects
	 * later.
	 */
	public String _class_globals() throws Exception {
		_root = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_pages = new b4xmainpage();
		_pagelayoutname = "";
		_gobackenabled = false;
		_bancospi = new dtobancosspi();
		_personacuentatrf = new dtoclientecuentatransferencia();
		_contextobject = new Object();
		_actionbar1 = new actionbar();
		_banco = new edittextxui();
		_tipocuenta = new edittextxui();
		_nrocuenta = new edittextxui();
		_descripcion = new edittextxui();
		_titular = new edittextxui();
		_tipoidentificacion = new edittextxui();
		_nroidentificacion = new edittextxui();
		_email = new edittextxui();
		_panelvigente = new PanelWrapper();
		_vigente = new b4xswitch();
		_cmdnext = new buttonxui();
		return "";
	}

	public void _cmdnext_click() throws Exception {
		// Runs the step sequence until its first wait and returns; the remaining steps continue as
		// events arrive.
		ResumableSub_cmdNext_Click rsub = new ResumableSub_cmdNext_Click(this);
		rsub.resume(ba, null);
	}

	public String _finderbancosspi_itemclick(dtobancosspi _bankspi) throws Exception {
		// Keeps the whole bank object for the request but shows only its name.
		_bancospi = _bankspi;
		_banco._settext(_bankspi._nombre_banco);
		return "";
	}

	public String _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return "";
	}

	/**
	 * Empty sub named after the msgbox_result event that the next-button steps wait for.
	 */
	public void _msgbox_result(int _result) throws Exception {
	}

	/**
	 * An id of 0 means a new card: the title says new and _bancospi keeps whatever bank it already
	 * held. Any other id copies the bank code and name from the record.
	 */
	public String _show(boolean _animate, boolean _gobackenabled1, dtoclientecuentatransferencia _personacuenta, Object _contextobject1) throws Exception {
		_showbase(_animate, _gobackenabled1);
		_contextobject = _contextobject1;
		_personacuentatrf = _personacuenta;

		if (_personacuenta._id_cliente_cuenta_transferencia == 0L) {
			_actionbar1._settext("Nueva Tarjeta de Crédito");
		} else {
			_actionbar1._settext("Modificar Tarjeta Crédito");
			_bancospi._codigo = _personacuentatrf._id_banco;
			_bancospi._nombre_banco = _personacuentatrf._banco;
		}
		_banco._settext(_bancospi._nombre_banco);
		_nrocuenta._settext(_personacuentatrf._cuenta_banco);
		_descripcion._settext(_personacuentatrf._descripcion);
		_titular._settext(_personacuentatrf._titular);
		_nroidentificacion._settext(_personacuentatrf._cedula);
		_email._settext(_personacuentatrf._email);
		_vigente._setvalue(_personacuenta._vigente);
		// The active switch is filled from the record but kept hidden, and its value is still sent
		// on save.
		_panelvigente.setVisible(false);
		_cmdnext._setvisible(true);

		_tipocuenta._dropdownclear();
		_tipocuenta._dropdownadditem1("-- Elija Tipo de Tarjeta --");
		_tipocuenta._dropdownadditem1("VISA");
		_tipocuenta._dropdownadditem1("MASTERCARD");
		_tipocuenta._dropdownadditem1("DINERS CLUB");
		_tipocuenta._dropdownadditem1("DISCOVER");
		_tipocuenta._dropdownadditem1("AMERICAN EXPRESS");
		_tipocuenta._dropdownadditem1("ALIA");
		// the card type is stored between dashes in the description
		_tipocuenta._setdropdownselectedtxt(utils._substring2(ba, _personacuentatrf._descripcion, "-", "-").trim());

		_tipoidentificacion._dropdownclear();
		_tipoidentificacion._dropdownadditem2("", "-- Elija Tipo de Identificación --");
		_tipoidentificacion._dropdownadditem2("C", "Cédula");
		_tipoidentificacion._dropdownadditem2("R", "Ruc");
		_tipoidentificacion._dropdownadditem2("P", "Pasaporte");
		// A record with an empty key matches the placeholder's key.
		_tipoidentificacion._setdropdownselectedkey(_personacuentatrf._tipo_identificacion);
		return "";
	}

	public String _showbase(boolean _animate, boolean _gobackenabled1) throws Exception {
		_gobackenabled = _gobackenabled1;
		// Uses the layout name set in b4xpage_created.
		_pages._showpage(_animate, _pagelayoutname, _root);
		return "";
	}

	/**
	 * Empty sub named after the webapi_response event that the save step waits for.
	 */
	public void _webapi_response(webapirequest._webapiresponse _response) throws Exception {
	}

	private void innerInitialize(BA _ba) throws Exception {
		// The BA is built once per instance; later calls only rerun class_globals.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.tarjetascreditocrud");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		// In shell mode class_globals is called by reflection; otherwise it is raised as an event.
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", tarjetascreditocrud.class).invoke(this, new Object[] {null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		if (BA.fastSubCompare(sub, "SHOW")) {
			return _show((Boolean) args[0], (Boolean) args[1], (dtoclientecuentatransferencia) args[2], args[3]);
		}
		return BA.SubDelegator.SubNotFound;
	}
}
