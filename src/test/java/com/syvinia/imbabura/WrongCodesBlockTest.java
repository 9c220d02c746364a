package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Three wrong codes on a transfer's code page block the user and close the app; the next login is refused until the unlock. */
@RunWith(RobolectricTestRunner.class)
public class WrongCodesBlockTest {
    @Test
    public void threeWrongCodesBlockTheUser() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            main activity = AppRun.boot();
            AppRun.login();
            InternalTransferTest.toCodePage("4100067890", "20");
            String wrong = api.awaitLine("OTP 1003456785 ").endsWith("000000") ? "111111" : "000000";
            for (int attempt = 1; attempt <= 3; attempt++) {
                AppRun.type("Código", wrong);
                AppRun.tap("Confirmar");
                assertEquals(attempt < 3 ? "Código de seguridad incorrecto" : "Excedió el número permitido de intentos", AppRun.answer());
            }
            AppRun.until("the app to close", activity::isFinishing);
            unlockAndLogIn();
        }
    }

    /** After the app closed on a block: the next login is refused until the unlock, then succeeds. */
    static void unlockAndLogIn() throws Exception {
        AppRun.boot();
        AppRun.enterPassword("mandrade", "Clave.2024");
        assertEquals("El usuario está bloqueado, solicite su desbloqueo", AppRun.answer());
        AppRun.until("the login menu", () -> "menulogin".equals(AppRun.topPage()));
        AppRun.tap("Desbloquear usuario");
        AppRun.until("the unlock page", () -> "desbloquearuser".equals(AppRun.topPage()));
        AppRun.tap("Desbloquear");
        assertTrue(AppRun.answer().startsWith("Se ha enviado un email"));
        AppRun.login();
    }
}
