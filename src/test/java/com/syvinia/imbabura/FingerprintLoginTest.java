/*
 * Gives the Robolectric fingerprint shadow a sensor and one enrolled print before the app boots.
 * It then checks that the login page shows the fingerprint reader with the pattern hidden, and
 * that a simulated successful read reaches the consolidated position. Neither a password nor a
 * pattern is entered at any point.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertTrue;

import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** A device with a sensor and an enrolled print: the login page offers the fingerprint first, and a read logs in. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest {
    @Test
    public void aRecognizedFingerLogsIn() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            // The shadow is configured before boot so that the app finds the hardware and the
            // enrolled print when it builds the login page.
            ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
            sensor.setIsHardwareDetected(true);
            sensor.setDefaultFingerprints(1);
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.openLogin();
            login page = AppRun.page("login");
            View reader = (View) page._fingerprint1._getbase().getObject();
            View pattern = (View) page._dotmatrix1._getbase().getObject();
            // The fingerprint view must be visible while the dot matrix is not: the print is
            // offered first.
            assertTrue(reader.getVisibility() == View.VISIBLE && pattern.getVisibility() != View.VISIBLE);
            assertTrue(AppRun.find(reader, android.widget.TextView.class, "Coloca tu huella digital") != null);
            // Simulates a recognized finger. Reaching the consolidated position without any typed
            // credentials shows that the read alone logged in.
            sensor.authenticationSucceeds();
            AppRun.until("the consolidated position", () -> "posicionconsolidada".equals(AppRun.topPage()));
        }
    }
}
