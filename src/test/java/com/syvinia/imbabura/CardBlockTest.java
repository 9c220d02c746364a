/*
 * Blocks the debit card twice through the same dialog sequence: the first block succeeds and the
 * second is refused, because no active debit card remains.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client blocks her debit card; asked again, there is no active debit card left to block. */
@RunWith(RobolectricTestRunner.class)
public class CardBlockTest {
    @Test
    public void blockTheDebitCard() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.openMenu("BLOQUEOTD");
            assertEquals("El bloqueo se ha realizado con éxito", block());
            AppRun.closeDialog();
            // Closing the result returns to the main menu, where the same tag starts the second
            // try.
            AppRun.until("the main menu", () -> "menuprincipal".equals(AppRun.topPage()));
            AppRun.tapTag("BLOQUEOTD");
            assertEquals("NO fue posible realizar el Bloqueo", block());
        }
    }

    private static String block() throws Exception {
        AppRun.tapTag("TD");
        AppRun.until("the question", () -> "Esta seguro?".equals(AppRun.dialogMessage()));
        AppRun.closeDialog();
        // The question box stays the latest dialog until the answer arrives, so the wait skips it
        // and returns only the next message.
        AppRun.until("the answer", () -> AppRun.dialogMessage() != null && !"Esta seguro?".equals(AppRun.dialogMessage()));
        return AppRun.dialogMessage();
    }
}
