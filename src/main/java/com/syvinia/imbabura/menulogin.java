/*
 * Login menu page that shows a rotating slider of images fetched from a web API and sends taps to
 * other pages. _initialize must run first: it builds the BA, resets every field through
 * class_globals and readies CachedImages. B4XPage_Created then loads the layout, and each _show
 * hides the slider buttons and starts LoadAvatar. LoadAvatar asks for the entry list, downloads
 * each bitmap in turn into CachedImages, then starts a 5-second timer whose ticks reuse
 * btnNext_Click. actualimg is the shared 1-based slide position, and loadingAvatar keeps a second
 * load from overlapping a running one.
 */
package com.syvinia.imbabura;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class menulogin extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Static, so every instance shares one sub lookup table, filled by the first instance that
     * initializes.
     */
    static private HashMap<String, Method> htSubs;
    /**
     * The BA is built only once per instance, but class_globals runs on every call, so calling
     * _initialize again resets all fields to fresh empty wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syvinia.imbabura.menulogin");
            // Only the first instance loads the table; later instances reuse it through the BA
            // constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        // In shell mode _class_globals is called through reflection; otherwise the class_globals
        // event is raised. Either path resets the fields.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.syvinia.imbabura.menulogin.class).invoke(this, new Object[] {null});
		}
		else {
            ba.raiseEvent2(null, true, "class_globals", false);            
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Main page that owns the other pages and the navigation helpers; assigned in B4XPage_Created.
 */
public b4xmainpage _pages = null;
public String _pagelayoutname = "";
/**
 * Copied from FullyVisible by showbase; decides both back navigation and whether a close request
 * is allowed.
 */
public boolean _gobackenabled = false;
public buttonxui _cmdlogin = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _avatar = null;
/**
 * Set for the whole of LoadAvatar, across its waits, so a second call made meanwhile does nothing.
 */
public boolean _loadingavatar = false;
public anywheresoftware.b4a.objects.collections.List _datosimagenes = null;
/**
 * Holds _imagesliderimage records, only for bitmaps that downloaded successfully, in download
 * order.
 */
public anywheresoftware.b4a.objects.collections.List _cachedimages = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprev = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlink = null;
/**
 * 1-based position of the current slide in CachedImages, with 0 meaning none shown yet. With 3
 * cached images, going next from 3 gives 4, which wraps to 1.
 */
public int _actualimg = 0;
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
 * The keyboard is hidden every time, but the page closes only when GoBackEnabled is set.
 */
public String  _actionbar1_goback() throws Exception{
_pages._hidekeyboard(this);
 // If GoBackEnabled Then Pages.CloseCurrent
if (_gobackenabled) { 
_pages._closecurrent();};
return "";
}
public String  _b4xpage_appear() throws Exception{
 // Private Sub B4XPage_Appear
 // ButtonUnpressed(cmdLogin)
_buttonunpressed(_cmdlogin);
return "";
}
/**
 * Runs the close-request state machine at once and wraps it, so the caller waits for a Boolean
 * result.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Only state 0 does work, so the sub completes during its first resume without suspending.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(menulogin parent) {
this.parent = parent;
}
menulogin parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}

case 0:
//C
this.state = -1;
// Going back can already close the current page before the result is returned.
parent._actionbar1_goback();
// Closing is only allowed when going back is enabled
Common.ReturnFromResumableSub(this,parent._gobackenabled);
 return;
}}}}
/**
 * The layout file name is the page id with any "b4i_" removed, e.g. "b4i_abc" loads "abc".
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
 // Private Sub B4XPage_Created (Root1 As B4XView)
 // Pages = b4XPages.MainPage
_pages = _b4xpages._mainpage(ba);
 // Root = Root1
_root = _root1;
 // PageLayoutName  = b4XPages.GetPageId(Me)
_pagelayoutname = _b4xpages._getpageid(ba,this);
_root.LoadLayout(_pagelayoutname.replace("b4i_",""),ba);
return "";
}
/**
 * Opens the browser at the current slide's url, which LoadAvatar filled from the entry's
 * MensajeEnvio. With an empty cache the freshly initialized record, whose url is empty, is used.
 */
public String  _btnlink_click() throws Exception{
menulogin._imagesliderimage _iimage = null;
 // Private Sub btnLink_Click
 // Dim iimage As ImageSliderImage
_iimage = new menulogin._imagesliderimage();
 // iimage.Initialize
_iimage.Initialize();
 // If CachedImages.Size > 0 Then
if (_cachedimages.getSize()>0) { 
 // iimage = CachedImages.Get(actualimg -1 )
_iimage = (menulogin._imagesliderimage)(_cachedimages.Get((int) (_actualimg-1)));
 };
 // StartActivity(OpenBrowser(iimage.url))
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_iimage.url)));
return "";
}
/**
 * Moves forward with wrap-around and shows the slide. Timer ticks reach here too, so slides
 * advance on their own.
 */
public String  _btnnext_click() throws Exception{
menulogin._imagesliderimage _slide = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _x = null;
 // Private Sub btnNext_Click
 // actualimg = actualimg + 1
_actualimg = (int) (_actualimg+1);
 // If actualimg > CachedImages.Size Then actualimg = 1
if (_actualimg>_cachedimages.getSize()) { 
_actualimg = (int) (1);};
 // Dim slide As ImageSliderImage = CachedImages.Get(actualimg - 1)
_slide = new menulogin._imagesliderimage();
_slide.Initialize();
_slide = (menulogin._imagesliderimage)(_cachedimages.Get((int) (_actualimg-1)));
 // Dim x As B4XBitmap
_x = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
 // x = slide.bmp
_x = _slide.bmp;
 // SetRoundBitmap(avatar,x )
_setroundbitmap(_avatar,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_x.getObject())));
return "";
}
/**
 * Steps back but stops at the first slide: from 1 it goes to 0 and is set back to 1, so the same
 * image is redrawn.
 */
public String  _btnprev_click() throws Exception{
menulogin._imagesliderimage _slide = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _x = null;
 // Private Sub btnPrev_Click
 // actualimg = actualimg - 1
_actualimg = (int) (_actualimg-1);
 // If actualimg < 1 Then actualimg = 1
if (_actualimg<1) { 
_actualimg = (int) (1);};
 // Dim slide As ImageSliderImage = CachedImages.Get(actualimg - 1)
_slide = new menulogin._imagesliderimage();
_slide.Initialize();
_slide = (menulogin._imagesliderimage)(_cachedimages.Get((int) (_actualimg-1)));
 // Dim x As B4XBitmap
_x = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
 // x = slide.bmp
_x = _slide.bmp;
 // SetRoundBitmap(avatar,x )
_setroundbitmap(_avatar,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_x.getObject())));
return "";
}
/**
 * Gives haptic feedback through utils.PhoneVibrate.
 */
public String  _buttonpressed(buttonxui _button) throws Exception{
 // public Sub ButtonPressed(Button As ButtonXUI)
 // utils.PhoneVibrate
_utils._phonevibrate(ba);
return "";
}
public String  _buttonunpressed(buttonxui _button) throws Exception{
return "";
}
/**
 * Resets each field to a new empty object or default value. It runs from innerInitialize before
 * _initialize sets up CachedImages.
 */
public String  _class_globals() throws Exception{
 // Public Root As B4XView
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
 // Private xui As XUI 'ignore
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 // Private Pages As b4XMainPage
_pages = new b4xmainpage();
 // Private PageLayoutName As String
_pagelayoutname = "";
 // Private GoBackEnabled As Boolean
_gobackenabled = false;
 // Private  cmdLogin As ButtonXUI
_cmdlogin = new buttonxui();
 // Private avatar As ImageView
_avatar = new anywheresoftware.b4a.objects.ImageViewWrapper();
 // Private loadingAvatar As Boolean
_loadingavatar = false;
 // Private xui As XUI 'ignore
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 // Private DatosImagenes As List
_datosimagenes = new anywheresoftware.b4a.objects.collections.List();
 // Private CachedImages  As List
_cachedimages = new anywheresoftware.b4a.objects.collections.List();
 // Private Timer1 As Timer
_timer1 = new anywheresoftware.b4a.objects.Timer();
 // Private btnNext As Button
_btnnext = new anywheresoftware.b4a.objects.ButtonWrapper();
 // Private btnPrev As Button
_btnprev = new anywheresoftware.b4a.objects.ButtonWrapper();
 // Private btnLink As Button
_btnlink = new anywheresoftware.b4a.objects.ButtonWrapper();
 // Private actualimg As Int
_actualimg = 0;
return "";
}
/**
 * The login page is created and added to Pages only the first time, then shown each time without
 * focus and fully visible.
 */
public String  _cmdlogin_click() throws Exception{
 // Private Sub cmdLogin_Click
 // If Pages.PageLogin.IsInitialized = False Then
if (_pages._pagelogin.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 // Pages.PageLogin.Initialize
_pages._pagelogin._initialize(ba);
 // Pages.Add(Pages.PageLogin)
_pages._add(_pages._pagelogin);
 };
 // Pages.PageLogin.Show(False, True)
_pages._pagelogin._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the download loop and returns to the caller as soon as the first download begins waiting.
 */
public void  _downloadmany(anywheresoftware.b4a.objects.collections.List _links) throws Exception{
ResumableSub_DownloadMany rsub = new ResumableSub_DownloadMany(this,_links);
rsub.resume(ba, null);
}
/**
 * Fetches each link in sequence, never in parallel. Each job is awaited, logged if it succeeded
 * and released before the next one starts.
 */
public static class ResumableSub_DownloadMany extends BA.ResumableSub {
public ResumableSub_DownloadMany(menulogin parent,anywheresoftware.b4a.objects.collections.List _links) {
this.parent = parent;
this._links = _links;
}
menulogin parent;
anywheresoftware.b4a.objects.collections.List _links;
String _link = "";
httpjob _j = null;
anywheresoftware.b4a.BA.IterableList group1;
int groupLen1,index1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // States: 9 tests the loop, 3 starts a download, 11 resumes with the finished job, 4 and 6 log
    // on success, 7 releases, 10 increments and 8 ends.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 // For Each Link As String In Links
if (true) break;

case 1:
//for
this.state = 8;
group1 = _links;
index1 = 0;
groupLen1 = group1.getSize();
this.state = 9;
if (true) break;

case 9:
//C
this.state = 8;
// Once index1 reaches groupLen1 the state stays 8, which ends the sub; an empty list ends it on
// the first test.
if (index1 < groupLen1) {
this.state = 3;
_link = BA.ObjectToString(group1.Get(index1));
}if (true) break;

case 3:
//C
this.state = 4;
 // Dim j As HttpJob
_j = new httpjob();
 // j.Initialize("", Me)
_j._initialize(ba,"",parent);
 // j.Download(Link)
_j._download(_link);
 // Wait For (j) JobDone(j As HttpJob)
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 11;
return;
case 11:
//C
this.state = 4;
_j = (httpjob) result[0];
;

case 4:
//if
this.state = 7;
if (_j._success) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 // Log("Current link: "  & Link)
anywheresoftware.b4a.keywords.Common.LogImpl("02818055","Current link: "+_link,0);
 // Log(j.GetString)
anywheresoftware.b4a.keywords.Common.LogImpl("02818056",_j._getstring(),0);
 if (true) break;

case 7:
//C
this.state = 10;
 // j.Release
_j._release();
 if (true) break;

case 10:
//C
this.state = 9;
index1++;
 // Next
if (true) break;

case 8:
//C
this.state = -1;
;
if (true) break;
}}}}
/**
 * Must be called before Show, since LoadAvatar and the slider handlers use ba and CachedImages.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 // CachedImages.Initialize
_cachedimages.Initialize();
 // actualimg = 0
_actualimg = (int) (0);
return "";
}
/**
 * Same lazy create, add and show pattern as cmdLogin_Click, after hiding the keyboard.
 */
public String  _lbldesbloqueo_click() throws Exception{
 // Private Sub lblDesbloqueo_Click
 // Pages.HideKeyboard(Me)
_pages._hidekeyboard(this);
 // If Pages.PageDesbloquearUser.IsInitialized = False Then
if (_pages._pagedesbloquearuser.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 // Pages.PageDesbloquearUser.Initialize
_pages._pagedesbloquearuser._initialize(ba);
 // Pages.Add(Pages.PageDesbloquearUser)
_pages._add(_pages._pagedesbloquearuser);
 };
 // Pages.PageDesbloquearUser.Show(False, True)
_pages._pagedesbloquearuser._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Lazily creates and registers the onboarding page on the first tap, then shows it.
 */
public String  _lblotracuenta_click() throws Exception{
 // Private Sub lblOtraCuenta_Click
 // Pages.HideKeyboard(Me)
_pages._hidekeyboard(this);
 // If Pages.PageOnboardIdentidad.IsInitialized = False Then
if (_pages._pageonboardidentidad.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 // Pages.PageOnboardIdentidad.Initialize
_pages._pageonboardidentidad._initialize(ba);
 // Pages.Add(Pages.PageOnboardIdentidad)
_pages._add(_pages._pageonboardidentidad);
 };
 // Pages.PageOnboardIdentidad.Show(False, True)
_pages._pageonboardidentidad._show(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts LoadAvatar and returns to the caller at its first wait.
 */
public void  _loadavatar() throws Exception{
ResumableSub_LoadAvatar rsub = new ResumableSub_LoadAvatar(this);
rsub.resume(ba, null);
}
/**
 * Two phases: one request returns the entry list, then each entry's image is requested and awaited
 * one after another.
 */
public static class ResumableSub_LoadAvatar extends BA.ResumableSub {
public ResumableSub_LoadAvatar(menulogin parent) {
this.parent = parent;
}
menulogin parent;
anywheresoftware.b4a.objects.collections.List _ulr = null;
webapirequest._webapiresponse _resp = null;
dtoservicioscertificados _datosurl = null;
menulogin._imagesliderimagelink _idata = null;
int _index = 0;
menulogin._imagesliderimagelink _img = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _x = null;
menulogin._imagesliderimage _idataim = null;
anywheresoftware.b4a.BA.IterableList group1;
int groupLen1,index1;
anywheresoftware.b4a.BA.IterableList group17;
int groupLen17,index17;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 // private Sub LoadAvatar()
if (true) break;

case 1:
//if
this.state = 28;
// If a load is already running, control jumps straight to state 28 and the call ends without doing
// anything.
if (parent.__c.Not(parent._loadingavatar)==parent.__c.True) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._loadingavatar = parent.__c.True;
// The slider is stopped before CachedImages is emptied, so a tick cannot advance over a list being
// rebuilt.
if (parent._timer1.IsInitialized()) {
parent._timer1.setEnabled(parent.__c.False);}
parent._cachedimages.Clear();
 // DatosImagenes.Initialize
parent._datosimagenes.Initialize();
 // Dim Ulr As List
_ulr = new anywheresoftware.b4a.objects.collections.List();
 // Ulr.Initialize
_ulr.Initialize();
 // webapiRegister("Cargando...")
parent._app._webapiregister(ba,parent,"Cargando...");
parent._app._webapirequest00(ba,"Avatars");
 // Wait For webapi_response (Resp As WebapiResponse)
parent.__c.WaitFor("webapi_response", ba, this, null);
this.state = 29;
return;
case 29:
//C
this.state = 4;
_resp = (webapirequest._webapiresponse) result[0];
;
 // If Resp.Success Then
if (true) break;

case 4:
//if
this.state = 13;
// On failure the bundled asset is drawn, and Ulr stays empty, so the download phase is skipped.
if (_resp.Success) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
//C
this.state = 7;
// DatosImagenes is replaced by the parsed JSON list of dtoservicioscertificados entries.
parent._datosimagenes = parent._jsonutils._json2objectlist(ba,_resp.ResponseString,"dtoServiciosCertificados");
 // For Each datosurl As dtoServiciosCertificados In DatosImagenes
if (true) break;

case 7:
//for
this.state = 10;
group17 = parent._datosimagenes;
index17 = 0;
groupLen17 = group17.getSize();
this.state = 30;
if (true) break;

case 30:
//C
this.state = 10;
if (index17 < groupLen17) {
this.state = 9;
_datosurl = (dtoservicioscertificados) group17.Get(index17);
}if (true) break;

case 9:
//C
this.state = 31;
_idata = new menulogin._imagesliderimagelink();
// index ends at 1 on every pass, so every link record is given index 1.
_index = (int)(0);
_index = (int)(1);
 // iData.Initialize
_idata.Initialize();
 // iData.link = datosurl.MensajeEnvio
_idata.link = _datosurl._mensajeenvio;
 // iData.url  = datosurl.Documento
_idata.url = _datosurl._documento;
 // iData.index = index
_idata.index = _index;
 // Ulr.Add(iData)
_ulr.Add((Object)(_idata));
 if (true) break;

case 31:
//C
this.state = 30;
index17++;
if (true) break;

case 10:
//C
this.state = 13;
;
 // Else
if (true) break;

case 12:
//C
this.state = 13;
 // Fall back to the bundled default avatar
parent._setroundbitmap(parent._avatar,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent._xui.LoadBitmap(parent.__c.File.getDirAssets(),"otracuenta.png").getObject())));
 if (true) break;

case 13:
//if
this.state = 27;
 // If Ulr.Size > 0 Then
if (_ulr.getSize()>0) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
if (true) break;

case 16:
//for
this.state = 23;
 // For Each  Img As ImageSliderImageLink In  Ulr
group1 = _ulr;
index1 = 0;
groupLen1 = group1.getSize();
this.state = 32;
if (true) break;

case 32:
//C
this.state = 23;
if (index1 < groupLen1) {
this.state = 18;
_img = (menulogin._imagesliderimagelink) group1.Get(index1);
}if (true) break;

case 18:
//C
this.state = 19;
 // webapiRegister("Casi estamos listos...")
parent._app._webapiregister(ba,parent,"Casi estamos listos...");
// Requests the bitmap at the entry's Documento address. A failed response just skips that entry,
// so CachedImages can end up shorter than Ulr.
parent._app._webapirequest01(ba,"AvatarImgDescarga",_img.url);
 // Wait For webapi_response (Resp As WebapiResponse)
parent.__c.WaitFor("webapi_response", ba, this, null);
this.state = 34;
return;
case 34:
//C
this.state = 19;
_resp = (webapirequest._webapiresponse) result[0];
// No break is needed because state 19, the success check, is the next case in order.
;
 // If Resp.Success Then

case 19:
//if
this.state = 22;
if (_resp.Success) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
_x = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
 // x = Resp.ResponseBitmap
_x = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_resp.ResponseBitmap.getObject()));
 // Dim idataim As ImageSliderImage
_idataim = new menulogin._imagesliderimage();
 // idataim.bmp = x
_idataim.bmp = _x;
 // idataim.index = Img.index
_idataim.index = _img.index;
 // idataim.url = Img.link
_idataim.url = _img.link;
 // CachedImages.Add(idataim)
parent._cachedimages.Add((Object)(_idataim));
 if (true) break;

case 22:
//C
this.state = 33;
;
 // Next
if (true) break;

case 33:
//C
this.state = 32;
index1++;
 if (true) break;

case 23:
//if
this.state = 26;
 // If CachedImages.Size > 0 Then
if (parent._cachedimages.getSize()>0) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
 // btnLink.Visible = True
parent._btnlink.setVisible(parent.__c.True);
// The timer is re-created on every load with a 5000 ms period and ticks into Timer1_Tick.
parent._timer1.Initialize(ba,"timer1",(long) (5000));
 // Timer1.Enabled = True
parent._timer1.setEnabled(parent.__c.True);
 // btnNext.Visible = True
parent._btnnext.setVisible(parent.__c.True);
 // btnPrev.Visible = True
parent._btnprev.setVisible(parent.__c.True);
 // Timer1_Tick
parent._timer1_tick();
 if (true) break;

case 26:
//C
this.state = 27;
;
 if (true) break;

case 27:
//C
this.state = 28;
// Both the failure path (12 to 13 to 27) and the success path pass through here, so the guard is
// cleared unless an exception escapes.
parent._loadingavatar = parent.__c.False;
;
 if (true) break;

case 28:
//C
this.state = -1;
;
if (true) break;
}}}}
/**
 * Draws the bitmap onto an offscreen panel canvas the size of the image view, clipped to a rounded
 * rectangle, then puts the result on the view and makes it visible. For a 300x200 view, diameter
 * is 200, so the source is resized to 200x200 and then drawn stretched across the full 300x200
 * target rect.
 */
public String  _setroundbitmap(anywheresoftware.b4a.objects.ImageViewWrapper _avatar1,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _source = null;
anywheresoftware.b4a.objects.B4XViewWrapper _iv = null;
long _diameter = 0L;
anywheresoftware.b4a.objects.B4XCanvas _xcvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _resizedbmp = null;
anywheresoftware.b4a.objects.B4XViewWrapper _cvspnl = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _roundbmp = null;
 // Dim source As B4XBitmap
_source = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_source = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_bmp.getObject()));
 // Dim iv As B4XView = avatar
_iv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_iv = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_avatar1.getObject()));
 // Dim diameter As Long = Min(iv.Width, iv.Height)
_diameter = (long) (anywheresoftware.b4a.keywords.Common.Min(_iv.getWidth(),_iv.getHeight()));
 // Dim xcvs As B4XCanvas
_xcvs = new anywheresoftware.b4a.objects.B4XCanvas();
 // Dim cvspnl As B4XView = xui.CreatePanel("")
_cvspnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
// A panel with an empty event name serves only as a drawing surface for the canvas.
_cvspnl = _xui.CreatePanel(ba,"");
 // cvspnl.SetLayoutAnimated(0, 0, 0, iv.Width, iv.Height)
_cvspnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_iv.getWidth(),_iv.getHeight());
 // xcvs.Initialize(cvspnl)
_xcvs.Initialize(_cvspnl);
 // Dim path As B4XPath
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
 // path.InitializeRoundedRect(xcvs.TargetRect, 15)
_path.InitializeRoundedRect(_xcvs.getTargetRect(),(float) (15));
 // xcvs.ClipPath(path)
_xcvs.ClipPath(_path);
 // Resizedbmp = source.Resize(diameter, diameter, False)
_resizedbmp = _source.Resize((int) (_diameter),(int) (_diameter),anywheresoftware.b4a.keywords.Common.False);
 // xcvs.DrawBitmap(Resizedbmp, xcvs.TargetRect)
_xcvs.DrawBitmap((android.graphics.Bitmap)(_resizedbmp.getObject()),_xcvs.getTargetRect());
 // xcvs.RemoveClip
_xcvs.RemoveClip();
 // xcvs.Invalidate
_xcvs.Invalidate();
_roundbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// The clipped drawing is captured as a bitmap before Release frees the canvas.
_roundbmp = _xcvs.CreateBitmap();
 // xcvs.Release
_xcvs.Release();
 // iv.SetBitmap(roundbmp)
_iv.SetBitmap((android.graphics.Bitmap)(_roundbmp.getObject()));
 // iv.Visible=True
_iv.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Every Show reloads the images, and the next, previous and link buttons stay hidden until at
 * least one bitmap is cached.
 */
public String  _show(boolean _focus,boolean _fullyvisible) throws Exception{
 // ShowBase(Focus, FullyVisible)
_showbase(_focus,_fullyvisible);
_btnnext.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprev.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnlink.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // LoadAvatar
_loadavatar();
return "";
}
/**
 * Updates GoBackEnabled first so back and close handling match the new visibility before the page
 * is shown.
 */
public String  _showbase(boolean _focus,boolean _fullyvisible) throws Exception{
 // GoBackEnabled  = FullyVisible
_gobackenabled = _fullyvisible;
 // Pages.ShowPage(Focus, PageLayoutName, Root)
_pages._showpage(_focus,_pagelayoutname,_root);
return "";
}
/**
 * Fires every 5 seconds once LoadAvatar starts the timer and moves the slider forward.
 */
public String  _timer1_tick() throws Exception{
 // Private Sub Timer1_Tick
 // btnNext_Click
_btnnext_click();
return "";
}
public void  _webapi_response(webapirequest._webapiresponse _resp) throws Exception{
}
public void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Only B4XPage_Created and Show are dispatched by name here; any other sub returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Boolean) args[0], (Boolean) args[1]);
return BA.SubDelegator.SubNotFound;
}
/**
 * One cached slide: the downloaded bitmap, the index copied from its link record, and the url
 * opened by btnLink.
 */
public static class _imagesliderimage{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper bmp;
public int index;
public String url;
public void Initialize() {
IsInitialized = true;
bmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
index = 0;
url = "";
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);}}
/**
 * Link record built from each parsed entry: link comes from MensajeEnvio (the url btnLink opens)
 * and url from Documento (the image address to download).
 */
public static class _imagesliderimagelink{
public boolean IsInitialized;
public String link;
public int index;
public String url;
public void Initialize() {
IsInitialized = true;
link = "";
index = 0;
url = "";
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);}}
public static class _dtoavatars{
public boolean IsInitialized;
public String Documento;
public String MensajeEnvio;
public void Initialize() {
IsInitialized = true;
Documento = "";
MensajeEnvio = "";
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);}}
}
