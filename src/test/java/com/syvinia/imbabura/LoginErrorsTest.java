/*
 * Enters a wrong password three times and then the right one, expecting a return to the login menu
 * each time. It then asks for an unlock from the login menu and checks both the dialog and the
 * mail line the server logs. The loop's message switches on the third attempt.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wrong passwords go back to the login menu; the third locks the user, who then asks for the unlock. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorsTest {
    @Test
    public void wrongPasswordsLockTheUserWhoAsksForTheUnlock() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            for (int attempt = 1; attempt <= 3; attempt++) {
                AppRun.enterPassword("mandrade", "Clave.2023");
                AppRun.until("the refusal", () -> AppRun.dialogMessage() != null);
                // Attempts 1 and 2 get the generic refusal, and attempt 3 gets the lock message.
                assertEquals(attempt < 3 ? "Usuario o contraseña incorrectos"
                        : "Usuario bloqueado por intentos fallidos, solicite su desbloqueo", AppRun.dialogMessage());
                AppRun.closeDialog();
                AppRun.until("the login menu", () -> "menulogin".equals(AppRun.topPage()));
            }
            // Even the right password is refused once the user is locked.
            AppRun.enterPassword("mandrade", "Clave.2024");
            AppRun.until("the refusal", () -> AppRun.dialogMessage() != null);
            assertEquals("El usuario está bloqueado, solicite su desbloqueo", AppRun.dialogMessage());
            AppRun.closeDialog();

            AppRun.until("the login menu", () -> "menulogin".equals(AppRun.topPage()));
            AppRun.find(AppRun.topRoot(), android.widget.TextView.class, "Desbloquear usuario").performClick();
            AppRun.until("the unlock page", () -> "desbloquearuser".equals(AppRun.topPage()));
            AppRun.find(AppRun.topRoot(), android.widget.TextView.class, "Desbloquear").performClick();
            AppRun.until("the answer", () -> AppRun.dialogMessage() != null);
            assertTrue(AppRun.dialogMessage().startsWith("Se ha enviado un email"));
            // The server logs each mail as a line with "MAIL" followed by the recipient and the
            // subject, and the whole line is compared.
            assertEquals("MAIL maria.andrade@example.com Desbloqueo del usuario mandrade", api.awaitLine("MAIL "));
        }
    }
}
