/*
 * Walks an existing user through registering this device. It follows the same page sequence as a
 * new client, but uses a 13-digit RUC and gives only a username and password on the credentials
 * page. No USER line is awaited; only the DEVICE line is checked, against the deviceId that config
 * kept.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A client who has a user registers this device: his RUC, code, his username and password, pattern twice, terms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewDeviceOnboardingTest {
    @Test
    public void existingUserRegistersThisDevice() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.boot();
            AppRun.until("the cédula page", () -> "onboardidentidad".equals(AppRun.topPage()));
            AppRun.typeAndTap("1003456785001", "Continuar");
            AppRun.until("the code page", () -> "onboardotp".equals(AppRun.topPage()));
            // The prefix "OTP 1003456785001 " is 18 characters long, so substring(18) leaves the
            // code.
            AppRun.typeAndTap(api.awaitLine("OTP 1003456785001 ").substring(18), "Verificar");
            AppRun.until("the credentials page", () -> "onboardcredenciales".equals(AppRun.topPage()));
            // Two values go in here, unlike the three of a new user: the existing password is
            // checked, not chosen.
            AppRun.fillAndTap("Continuar", "mandrade", "Clave.2024");
            AppRun.until("the pattern page", () -> "onboarddotmatrix".equals(AppRun.topPage()));
            AppRun.closeDialog();
            dotmatrix matrix = ((onboarddotmatrix) b4xpages._getmanager(null).getPage("onboarddotmatrix"))._dotmatrix1;
            AppRun.drawPattern(matrix, "1121312232");
            // Unlike the new-client case, any dialog is accepted here and its text is not checked.
            AppRun.until("the ask to draw again", () -> AppRun.dialogMessage() != null);
            AppRun.closeDialog();
            AppRun.drawPattern(matrix, "1121312232");
            AppRun.until("the terms", () -> "termsconditions".equals(AppRun.topPage()));

            AppRun.find(AppRun.topRoot(), TextView.class, "Aceptar").performClick();
            AppRun.until("the stand-in's answer", () -> AppRun.dialogMessage() != null);
            assertEquals("Dispositivo registrado correctamente", AppRun.dialogMessage());
            AppRun.closeDialog();
            AppRun.until("the login menu", () -> "menulogin".equals(AppRun.topPage()));
            BA ba = new BA((BA) null, null, null, "com.syvinia.imbabura.config");
            String deviceId = config._getkeyvaluedecrypted(ba, "OnBoard:deviceId");
            assertEquals(deviceId, config._getkeyvaluedecrypted(ba, "OnBoard:RegisteredDevice"));
            assertEquals("mandrade", config._getkeyvaluedecrypted(ba, "OnBoard:userName"));
            // The line pairs the stored deviceId with the username and the pattern drawn twice
            // above.
            assertEquals("DEVICE " + deviceId + " mandrade 1121312232", api.awaitLine("DEVICE "));
        }
    }
}
