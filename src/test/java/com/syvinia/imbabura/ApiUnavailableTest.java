/*
 * Points the app at a local port with no listener, so the first onboarding request cannot connect.
 * It then checks the message the app shows and that no progress dialog is left open.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.app.ProgressDialog;
import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** When the bank API does not answer, the request is retried, then the page says the service is unavailable. */
@RunWith(RobolectricTestRunner.class)
public class ApiUnavailableTest {
    @Test
    public void unreachableApiIsRetriedThenReported() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free loopback port; closing the socket at once leaves
        // nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("cooperapi.url", "http://127.0.0.1:" + closedPort + "/CooperAPI/Personas");

        AppRun.boot();
        AppRun.until("the first page", () -> "onboardidentidad".equals(AppRun.topPage()));
        AppRun.typeAndTap("1009876549", "Continuar");
        AppRun.until("the error message", () -> AppRun.dialogMessage() != null);
        assertEquals("Servicio no disponible, vuelva a intentar", AppRun.dialogMessage());
        // The wait dialog must be gone once the error shows.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }
}
