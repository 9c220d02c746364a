/*
 * Runs the whole onboarding of a client with no user through the app's pages, driven by AppRun and
 * checked against the lines CooperApi records. Each step waits with AppRun.until for the next page
 * before acting, so taps never land on the page being left. The code for the code page is read
 * back from CooperApi's OTP line. At the end, the values written by config are compared with the
 * USER and DEVICE lines, which ties the stored device id to the one the API registered.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A client without a user: cédula, code, new username and password, pattern twice, terms; the stand-in creates both. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewClientOnboardingTest {
    @Test
    public void newClientCreatesUserAndRegistersDevice() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.boot();
            AppRun.until("the cédula page", () -> "onboardidentidad".equals(AppRun.topPage()));
            AppRun.typeAndTap("1009876549", "Continuar");
            AppRun.until("the code page", () -> "onboardotp".equals(AppRun.topPage()));
            // The OTP line is "OTP 1009876549 " followed by the code; that prefix is 15 characters
            // long, so substring(15) leaves just the code.
            AppRun.typeAndTap(api.awaitLine("OTP 1009876549 ").substring(15), "Verificar");
            AppRun.until("the credentials page", () -> "onboardcredenciales".equals(AppRun.topPage()));
            // Three values go in here: the new username, the password and its repetition.
            AppRun.fillAndTap("Continuar", "rguerrero", "Rosa2024x", "Rosa2024x");
            AppRun.until("the pattern page", () -> "onboarddotmatrix".equals(AppRun.topPage()));
            // A dialog shown on arrival is closed before the pattern can be drawn.
            AppRun.closeDialog();
            dotmatrix matrix = ((onboarddotmatrix) b4xpages._getmanager(null).getPage("onboarddotmatrix"))._dotmatrix1;
            AppRun.drawPattern(matrix, "1112132333");
            AppRun.until("the ask to draw again", () -> "Vuelva a dibujar su Patrón de Seguridad".equals(AppRun.dialogMessage()));
            AppRun.closeDialog();
            // The second drawing repeats the first exactly; the same string is later asserted as
            // OnBoard:dotMatrix.
            AppRun.drawPattern(matrix, "1112132333");
            AppRun.until("the terms", () -> "termsconditions".equals(AppRun.topPage()));
            String terms = shadowOf(((termsconditions) b4xpages._getmanager(null).getPage("termsconditions"))._webview1.getObject())
                    .getLastLoadDataWithBaseURL().data;
            assertTrue(terms.contains("<b>Rosa Elena Guerrero Vaca</b>, con cédula 1009876549"));

            AppRun.find(AppRun.topRoot(), TextView.class, "Aceptar").performClick();
            AppRun.until("the stand-in's answer", () -> AppRun.dialogMessage() != null);
            assertEquals("Usuario rguerrero registrado correctamente", AppRun.dialogMessage());
            AppRun.closeDialog();
            AppRun.until("the login menu", () -> "menulogin".equals(AppRun.topPage()));
            // A BA for the config module is used to read the values stored during onboarding.
            BA ba = new BA((BA) null, null, null, "com.syvinia.imbabura.config");
            String deviceId = config._getkeyvaluedecrypted(ba, "OnBoard:deviceId");
            // The registered device must equal the generated deviceId, which must also appear in
            // the DEVICE line below.
            assertEquals(deviceId, config._getkeyvaluedecrypted(ba, "OnBoard:RegisteredDevice"));
            assertEquals("rguerrero", config._getkeyvaluedecrypted(ba, "OnBoard:userName"));
            assertEquals("1112132333", config._getkeyvaluedecrypted(ba, "OnBoard:dotMatrix"));
            assertEquals("USER rguerrero 1009876549", api.awaitLine("USER "));
            assertEquals("DEVICE " + deviceId + " rguerrero 1112132333", api.awaitLine("DEVICE "));
        }
    }
}
