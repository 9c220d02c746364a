// Stand-in for the fingerprint helper class (fingerprintmanager) that the fingerprint custom view
// uses: written from its callers in this app, on android.hardware.fingerprint.FingerprintManager.
// Raises <EventName>_Complete(Success As Boolean, ErrorMessage As String) on the callback.
package com.syvinia.imbabura;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class fingerprintmanager {

    private Object callback;
    private String eventName = "";
    private FingerprintManager manager;
    private CancellationSignal cancellation;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.callback = callback;
        this.eventName = eventName;
        Context context = ba.getContext();
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return "";
    }

    public boolean _gethardwaredetected() {
        try {
            return manager != null && manager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean _gethasenrolledfingerprints() {
        try {
            return manager != null && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Starts listening for a finger. A finger that is not recognized reports a failure and listening
     * goes on; an error (lockout, sensor gone) ends it. Cancel ends it silently.
     */
    public String _authenticate() {
        _cancel();
        if (manager == null) {
            complete(false, "Este dispositivo no tiene lector de huellas");
            return "";
        }
        CancellationSignal signal = new CancellationSignal();
        cancellation = signal;
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (cancellation == signal) {
                    cancellation = null;
                }
                complete(true, "");
            }

            @Override
            public void onAuthenticationFailed() {
                complete(false, "Huella no reconocida, intente de nuevo");
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence message) {
                if (signal.isCanceled()) {
                    return;
                }
                if (cancellation == signal) {
                    cancellation = null;
                }
                complete(false, String.valueOf(message));
            }
        }, null);
        return "";
    }

    public String _cancel() {
        if (cancellation != null) {
            CancellationSignal signal = cancellation;
            cancellation = null;
            signal.cancel();
        }
        return "";
    }

    private void complete(boolean success, String message) {
        BA.of(callback).raiseEvent(this, eventName.toLowerCase() + "_complete", success, message);
    }
}
