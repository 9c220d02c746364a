/*
 * Drives three refusals in one app run, each ending back at a known page so the next can start.
 * The first is three wrong codes for one cédula. The second is a correct code typed after the
 * clock has moved on, and the third is a wrong password for an existing user. The code page's
 * limit shows up as two "incorrecto" dialogs that leave the page in place, then a third that
 * returns to the cédula page.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The onboarding's refusals: a wrong code, codes used up, a code too late, an existing user's wrong password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingErrorsTest {
    @Test
    public void wrongOrLateCodesAndWrongPasswordAreRefused() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.boot();
            AppRun.until("the cédula page", () -> "onboardidentidad".equals(AppRun.topPage()));
            AppRun.typeAndTap("1009876549", "Continuar");
            AppRun.until("the code page", () -> "onboardotp".equals(AppRun.topPage()));
            // The wrong code is picked so it can never equal the real one: if the OTP line ends in
            // 111111 then 222222 is typed, otherwise 111111.
            String wrong = api.awaitLine("OTP 1009876549 ").endsWith(" 111111") ? "222222" : "111111";
            for (int attempt = 1; attempt <= 2; attempt++) {
                AppRun.typeAndTap(wrong, "Verificar");
                AppRun.until("the refusal", () -> AppRun.dialogMessage() != null);
                assertEquals("Código de seguridad incorrecto", AppRun.dialogMessage());
                AppRun.closeDialog();
                // After each of the first two refusals the code page stays on top.
                assertEquals("onboardotp", AppRun.topPage());
            }
            AppRun.typeAndTap(wrong, "Verificar"); // the third of MaxRetries 3
            // No wait comes before this check; the message is read straight after the tap.
            assertEquals("Código incorrecto, intenta más tarde", AppRun.dialogMessage());
            AppRun.closeDialog();
            assertEquals("onboardidentidad", AppRun.topPage());

            AppRun.typeAndTap("1712345675", "Continuar");
            AppRun.until("the code page", () -> "onboardotp".equals(AppRun.topPage()));
            AppRun.pass(330_000); // five and a half minutes: past the stand-in's Timeout of 300 s
            // The code is the right one, but it was issued before the 330 000 ms passed, so it is
            // refused as expired.
            AppRun.typeAndTap(api.awaitLine("OTP 1712345675 ").substring(15), "Verificar");
            assertEquals("Código de seguridad expirado, solicítelo nuevamente", AppRun.dialogMessage());
            AppRun.closeDialog();
            assertEquals("onboardidentidad", AppRun.topPage());

            AppRun.typeAndTap("1003456785", "Continuar");
            AppRun.until("the code page", () -> "onboardotp".equals(AppRun.topPage()));
            AppRun.typeAndTap(api.awaitLine("OTP 1003456785 ").substring(15), "Verificar");
            AppRun.until("the credentials page", () -> "onboardcredenciales".equals(AppRun.topPage()));
            // Clave.2023 differs from the Clave.2024 that NewDeviceOnboardingTest logs mandrade in
            // with.
            AppRun.fillAndTap("Continuar", "mandrade", "Clave.2023");
            AppRun.until("the stand-in's answer", () -> AppRun.dialogMessage() != null);
            assertEquals("Usuario o contraseña incorrectos", AppRun.dialogMessage());
            // The refusal leaves the credentials page on top so the password can be typed again.
            assertEquals("onboardcredenciales", AppRun.topPage());
        }
    }
}
