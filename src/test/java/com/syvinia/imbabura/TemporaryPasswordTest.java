/*
 * Logs jteran in with a temporary password. The app answers with a temporary-password notice and
 * puts changepwd on top. The change form takes the temporary password as the old one, and a later
 * login with the new password reaches posicionconsolidada.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user with a temporary password is sent to change it; the new one then logs in. */
@RunWith(RobolectricTestRunner.class)
public class TemporaryPasswordTest {
    @Test
    public void aTemporaryPasswordMustBeChangedBeforeLoggingIn() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice("jteran", "MTCdemo0002");
            AppRun.boot();
            AppRun.enterPassword("jteran", "Tmp.4821");
            assertTrue(AppRun.answer().contains("intenta ingresar con una Clave Temporal"));
            changepwd page = AppRun.onTop("changepwd");
            // In this case the hint of the old-password field reads Clave Temporal.
            assertEquals("Clave Temporal", AppRun.edit(page._txtoldpwd).getHint().toString());
            // Three values go in: the temporary password, then the new one and its repetition.
            AppRun.fillAndTap("Cambiar clave", "Tmp.4821", "Nueva.2025", "Nueva.2025");
            assertEquals("Se ha regsitrado la nueva contraseña", AppRun.answer());
            AppRun.enterPassword("jteran", "Nueva.2025");
            AppRun.until("the consolidated position", () -> "posicionconsolidada".equals(AppRun.topPage()));
        }
    }
}
