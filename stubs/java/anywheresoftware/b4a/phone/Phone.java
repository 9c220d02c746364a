// Stand-in for the B4A Phone library (anywheresoftware.b4a.phone.Phone and Phone.PhoneIntents):
// written from its callers in this app. Device facts from android.os.Build, android.provider.Settings
// and TelephonyManager of BA.applicationContext.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.SecureRandom;

public class Phone {
    private static String generatedAndroidId;

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The device setting named key (e.g. "android_id", "wifi_on", "airplane_mode_on"), looked up in
     * the secure, global and system tables in that order. A device's settings provider always holds
     * these three; where the settings store lacks one (a bare test device), the value is taken the way
     * the platform would have it: wifi_on from WifiManager, airplane_mode_on as the platform default
     * "0", and android_id generated once (64 random bits in hex) and kept in the secure table.
     */
    public static String GetSettings(String key) {
        ContentResolver resolver = BA.applicationContext.getContentResolver();
        String value = Settings.Secure.getString(resolver, key);
        if (value == null) {
            value = Settings.Global.getString(resolver, key);
        }
        if (value == null) {
            value = Settings.System.getString(resolver, key);
        }
        if (value == null) {
            value = platformValue(resolver, key);
        }
        return value;
    }

    private static String platformValue(ContentResolver resolver, String key) {
        switch (key) {
            case Settings.Global.WIFI_ON: {
                WifiManager wifi = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
                return wifi != null && wifi.isWifiEnabled() ? "1" : "0";
            }
            case Settings.Global.AIRPLANE_MODE_ON:
                return "0";
            case Settings.Secure.ANDROID_ID:
                synchronized (Phone.class) {
                    if (generatedAndroidId == null) {
                        generatedAndroidId = Long.toHexString(new SecureRandom().nextLong());
                        try {
                            Settings.Secure.putString(resolver, key, generatedAndroidId);
                        } catch (RuntimeException e) {
                            // the table is not writable here: the id is kept in this process only
                        }
                    }
                    return generatedAndroidId;
                }
            default:
                return null;
        }
    }

    /** The mobile data connection state: "DISCONNECTED", "CONNECTING", "CONNECTED" or "SUSPENDED". */
    public static String GetDataState() {
        TelephonyManager telephony = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        int state = telephony == null ? TelephonyManager.DATA_DISCONNECTED : telephony.getDataState();
        switch (state) {
            case TelephonyManager.DATA_CONNECTING: return "CONNECTING";
            case TelephonyManager.DATA_CONNECTED: return "CONNECTED";
            case TelephonyManager.DATA_SUSPENDED: return "SUSPENDED";
            default: return "DISCONNECTED";
        }
    }

    /** Intents for common phone actions, passed to Common.StartActivity. */
    public static class PhoneIntents {
        /** Opens url in the browser. */
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
