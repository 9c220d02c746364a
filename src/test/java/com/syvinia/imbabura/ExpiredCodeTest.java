package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A code given after its Timeout on a transfer's code page blocks the user, and the transfer is not sent. */
@RunWith(RobolectricTestRunner.class)
public class ExpiredCodeTest {
    @Test
    public void anExpiredCodeBlocksTheUserAndMovesNoMoney() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            main activity = AppRun.boot();
            AppRun.login();
            InternalTransferTest.toCodePage("4100067890", "20");
            String code = api.awaitLine("OTP 1003456785 ").substring(15);
            AppRun.<codeotp>page("codeotp")._horaini -= 330_000; // shown five and a half minutes ago: past the Timeout of 300 s
            AppRun.type("Código", code);
            AppRun.tap("Confirmar");
            assertEquals("Código de seguridad expirado", AppRun.answer());
            AppRun.until("the app to close", activity::isFinishing);
            WrongCodesBlockTest.unlockAndLogIn();
            AppRun.openMenu("TRANSFERENCIAS");
            AppRun.tapTag("INTERNAS");
            AppRun.tapTag("INTERNAS");
            AppRun.until("the own accounts", () -> InternalTransferTest.originAccount() != null);
            assertEquals("4100012345 - AHORRO VISTA ($ 1,520.75)", InternalTransferTest.originAccount());
        }
    }
}
