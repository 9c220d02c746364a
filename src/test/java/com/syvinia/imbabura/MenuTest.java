/*
 * Makes a mistyped password attempt, then logs in by drawing a pattern on the login page's dot
 * matrix. It visits the products menu and returns with back. It checks that Salir lies on the
 * screen, then exits. After closing, the stored authorization token must decrypt to an empty
 * string.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After a mistyped password, login with the pattern, the main menu behind the MENU icon, its products menu, and leaving through Salir. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void patternLoginThenMenusThenExit() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            main activity = AppRun.boot();
            // A mistyped password first: the pattern that follows must still be the factor sent.
            AppRun.enterPassword("mandrade", "Clave.2023");
            AppRun.until("the refusal", () -> AppRun.dialogMessage() != null);
            AppRun.closeDialog();
            // After the refusal, the login page is opened again so that the pattern can be drawn
            // there.
            AppRun.openLogin();
            login page = (login) b4xpages._getmanager(null).getPage("login");
            AppRun.drawPattern(page._dotmatrix1, "1121223233");
            AppRun.until("the consolidated position", () -> "posicionconsolidada".equals(AppRun.topPage()));

            AppRun.openMenu("PRODUCTOS");
            AppRun.until("the products menu", () -> "menuproductos".equals(AppRun.topPage()));
            // Back from the products menu must land on the main menu and not leave the app.
            activity.onBackPressed();
            AppRun.until("back to the main menu", () -> "menuprincipal".equals(AppRun.topPage()));
            android.view.View exit = AppRun.findTag(AppRun.topRoot(), "SALIR");
            int[] at = new int[2];
            exit.getLocationInWindow(at);
            // The button's bottom edge, its top in the window plus its height, must not pass the
            // decor view's height.
            assertTrue("Salir lies on the phone's screen", at[1] + exit.getHeight() <= activity.getWindow().getDecorView().getHeight());

            AppRun.tapTag("SALIR");
            // The confirmation is asserted without a wait, so it appears at once after the tap.
            assertEquals("Seguro desea salir ?", AppRun.dialogMessage());
            AppRun.closeDialog();
            AppRun.until("the app to close", activity::isFinishing);
            // After exit the JWT key decrypts to an empty string. A null BA is passed, as in the
            // other calls to static module methods from these tests.
            assertEquals("", config._getkeyvaluedecrypted(null, "AuthorizationJWT"));
        }
    }
}
