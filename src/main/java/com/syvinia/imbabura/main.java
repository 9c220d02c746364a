package com.syvinia.imbabura;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

import java.util.HashMap;

/**
 * The launcher activity. It runs the process globals of every module once per process and hosts the
 * B4XPages: the pages manager shows b4xmainpage as "mainpage" and receives the back key.
 */
public class main extends android.app.Activity {
    public static boolean _permisocamara = false;
    public static boolean _permisocontactos = false;
    static main mostCurrent;
    private static boolean processGlobalsInitialized = false;

    /**
     * Runs every module's _process_globals, once per process. The webapi service calls this by
     * reflection too; a second run would replace the maps and database that _initialize already set
     * up, so the flag makes later calls do nothing.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsInitialized) {
            return;
        }
        processGlobalsInitialized = true;
        try {
            b4a.example.dateutils._process_globals();
            main._process_globals();
            app._process_globals();
            config._process_globals();
            crypto._process_globals();
            jsonutils._process_globals();
            utils._process_globals();
            webapi._process_globals();
            b4xpages._process_globals();
            b4xcollections._process_globals();
            httputils2service._process_globals();
            xuiviewsutils._process_globals();
            useApiUrlSetting();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The setting cooperapi.url (a Java system property, e.g. http://127.0.0.1:8765/CooperAPI/Personas)
     * replaces the base URL that app._urlbase returns, in every deploy mode, and the CooperNET URL.
     */
    private static void useApiUrlSetting() {
        String url = System.getProperty("cooperapi.url");
        if (url == null || url.isEmpty()) {
            return;
        }
        app._url_base_desa = url;
        app._url_base_test = url;
        app._url_base_prod = url;
        java.net.URI uri = java.net.URI.create(url);
        app._url_coopernet = uri.getScheme() + "://" + uri.getAuthority() + "/";
    }

    // The two permission flags start False; onCreate and the permission answer set them.
    public static String _process_globals() throws Exception {
        _permisocamara = false;
        _permisocontactos = false;
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        BA.applicationContext = getApplicationContext();
        BA.mainActivity = this;
        initializeProcessGlobals();
        BA activityBA = new BA(null, this, new HashMap<>(), "com.syvinia.imbabura.main");
        b4xpagesmanager manager = b4xpages._getmanager(activityBA);
        // A new activity starts with a fresh page stack; the main page then loads the splash.
        manager.attach(this);
        b4xmainpage mainPage = new b4xmainpage();
        try {
            mainPage._initialize(activityBA);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        manager.addMainPage(mainPage);
        askPermissions();
    }

    /** The camera (QR reader) and contacts (beneficiaries) need the user's consent. */
    private void askPermissions() {
        _permisocamara = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        _permisocontactos = checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        if (!_permisocamara || !_permisocontactos) {
            requestPermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (Manifest.permission.CAMERA.equals(permissions[i])) {
                _permisocamara = granted;
            } else if (Manifest.permission.READ_CONTACTS.equals(permissions[i])) {
                _permisocontactos = granted;
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        // The top page decides through B4XPage_CloseRequest; the main page leaves the app.
        b4xpages._getmanager(null).handleBackKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (BA.mainActivity == this) {
            BA.mainActivity = null;
        }
        if (mostCurrent == this) {
            mostCurrent = null;
        }
    }
}
