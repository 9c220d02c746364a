/*
 * Confirms a token user's transfer with a code read from the TOKEN line rather than the OTP line.
 * A wrong code must be refused before the real one sends the transfer.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A client who confirms with a token: a wrong token code shows the stand-in's message, the token's code sends the transfer. */
@RunWith(RobolectricTestRunner.class)
public class TokenTransferTest {
    @Test
    public void transferConfirmedWithTheTokensCode() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice("dvaca", "MTCdemo0003");
            AppRun.boot();
            AppRun.enterPassword("dvaca", "Token.2025");
            AppRun.until("the consolidated position", () -> "posicionconsolidada".equals(AppRun.topPage()));
            InternalTransferTest.toCodePage("4100034567", "40");
            // The prefix "TOKEN 1004567895 " is 17 characters long, so substring(17) is the
            // token's code.
            String code = api.awaitLine("TOKEN 1004567895 ").substring(17);
            // The wrong code is chosen to differ from the real one: 111111 if the token's code is
            // 000000, else 000000.
            AppRun.type("Código", code.equals("000000") ? "111111" : "000000");
            AppRun.tap("Confirmar");
            assertEquals("El código del token no es válido", AppRun.answer());
            // After the refusal, the right code is typed into the same field on the same page.
            AppRun.type("Código", code);
            AppRun.tap("Confirmar");
            AppRun.until("the receipt", () -> "comprobantetransferencia".equals(AppRun.topPage()));
            AppRun.tap("Nueva transferencia");
            AppRun.tapTag("INTERNAS");
            // Reopening the internal transfers shows the origin account's balance after the 40
            // left it.
            AppRun.until("the new balance", () -> "4100078901 - AHORRO VISTA ($ 600.00)".equals(InternalTransferTest.originAccount()));
        }
    }
}
