/*
 * Checks the first screens of an install with nothing stored. Right after boot mainpage is on top,
 * then the cédula page appears and refuses one number. A second, accepted number brings the code
 * page, the OTP line in CooperApi and the mail address on the page's message label.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A new install: the splash, then the cédula page, which asks the bank API stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingTest {
    @Test
    public void newInstallStartsAtOnboardingAndValidatesTheCedula() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.boot();
            // This check runs right after boot, before any wait, so it sees the splash page.
            assertEquals("mainpage", AppRun.topPage());
            AppRun.until("the splash to pass", () -> "onboardidentidad".equals(AppRun.topPage()));
            assertNotNull(AppRun.find(AppRun.topRoot(), TextView.class, "Continuar"));

            AppRun.typeAndTap("0102030405", "Continuar");
            AppRun.until("the stand-in's answer", () -> AppRun.dialogMessage() != null);
            assertEquals("La cédula o RUC ingresado no corresponde a un socio de la cooperativa", AppRun.dialogMessage());
            // The refused number keeps the cédula page on top, and its dialog's positive button is
            // pressed before the next try.
            assertEquals("onboardidentidad", AppRun.topPage());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

            AppRun.typeAndTap("1009876549", "Continuar");
            AppRun.until("the code page", () -> "onboardotp".equals(AppRun.topPage()));
            // The OTP line must be the prefix followed by exactly six digits.
            assertTrue(api.awaitLine("OTP 1009876549 ").matches("OTP 1009876549 \\d{6}"));
            // A null text asks find for any TextView, so this only checks that the code page has
            // drawn one.
            TextView message = AppRun.find(AppRun.topRoot(), TextView.class, null);
            assertNotNull(message);
            assertTrue(((onboardotp) b4xpages._getmanager(null).getPage("onboardotp"))._lblmensaje.getText()
                    .contains("rosa.guerrero@example.com"));
        }
    }
}
