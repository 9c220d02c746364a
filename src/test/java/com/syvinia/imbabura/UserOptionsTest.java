/*
 * In one session, changes the password twice, the second time starting from the first new one, and
 * then changes the dot pattern. Two fresh boots follow, logging in once with the last password and
 * once with the new pattern. The answer after each drawing shows which step the pattern page
 * expects next.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changes the password twice in one session and the dot pattern; the next starts of the app log in with the new ones. */
@RunWith(RobolectricTestRunner.class)
public class UserOptionsTest {
    @Test
    public void newPasswordAndPatternAreUsedByLaterLogins() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.openMenu("USEROPTIONS");
            AppRun.tapTag("CAMBIARPWD");
            AppRun.onTop("changepwd");
            AppRun.fillAndTap("Cambiar clave", "Clave.2024", "Nueva.2025", "Nueva.2025");
            assertEquals("Se ha regsitrado la nueva contraseña", AppRun.answer());
            AppRun.openMenu("USEROPTIONS");
            AppRun.tapTag("CAMBIARPWD");
            AppRun.onTop("changepwd");
            AppRun.fillAndTap("Cambiar clave", "Nueva.2025", "Otra.2026", "Otra.2026");
            assertEquals("Se ha regsitrado la nueva contraseña", AppRun.answer());

            AppRun.openMenu("USEROPTIONS");
            AppRun.tapTag("CAMBIARDOTMATRIX");
            dotmatrix matrix = AppRun.<changedotmatrix>onTop("changedotmatrix")._dotmatrix1;
            // The first drawing is the current pattern, and the answer then asks for the new one.
            AppRun.drawPattern(matrix, "1121223233");
            assertEquals("Dibuja el Nuevo Patrón de Puntos", AppRun.answer());
            // The new pattern is drawn twice, and it is registered only after the matching second
            // drawing.
            AppRun.drawPattern(matrix, "11213132");
            assertEquals("Dibuje otra vez el Nuevo Patrón de Puntos", AppRun.answer());
            AppRun.drawPattern(matrix, "11213132");
            assertEquals("Se ha regsitrado el nuevo Patrón de Puntos", AppRun.answer());

            // SALIR closes the session, and its dialog is taken before the app boots again.
            AppRun.openMenu("SALIR");
            AppRun.answer();
            AppRun.boot();
            // Otra.2026 is the password set by the second change.
            AppRun.enterPassword("mandrade", "Otra.2026");
            AppRun.until("the consolidated position", () -> "posicionconsolidada".equals(AppRun.topPage()));
            AppRun.openMenu("SALIR");
            AppRun.answer();
            AppRun.boot();
            AppRun.openLogin();
            // The new pattern is drawn on the login page's own dotmatrix.
            AppRun.drawPattern(((login) AppRun.page("login"))._dotmatrix1, "11213132");
            AppRun.until("the consolidated position", () -> "posicionconsolidada".equals(AppRun.topPage()));
        }
    }
}
