/*
 * Drives the card-payment form twice against the local node server that CooperApi starts, and
 * reads each refusal from the dialog the app shows. The first tap on Pagar has a card and a debit
 * account chosen but no payment type. The second run chooses payment type option 3 and types an
 * amount of 1600, which the debit account cannot cover.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying the own card: no payment type chosen, then more than the savings account holds. */
@RunWith(RobolectricTestRunner.class)
public class CardErrorsTest {
    @Test
    public void paymentRefusals() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.openMenu("PAGOSTC");
            AppRun.tapTag("PAGARTC");
            AppRun.tapTag("PAGOTCMIMB");
            AppRun.until("the cards", () -> AppRun.item("Tarjeta", 1) != null);
            AppRun.choose("Tarjeta", 1);
            AppRun.until("the accounts", () -> AppRun.item("Cuenta a debitar", 1) != null);
            AppRun.choose("Cuenta a debitar", 1);
            AppRun.tap("Pagar");
            // This is asserted at once, with no wait, so this refusal must be shown before any
            // answer from the server.
            assertEquals("Debe elegir un Tipo de Pago", AppRun.dialogMessage());
            AppRun.closeDialog();

            AppRun.choose("Tipo de pago", 3);
            AppRun.type("Valor a pagar", "1600");
            AppRun.tap("Pagar");
            // Unlike the missing-type check, this refusal needs a round trip to the server, so the
            // test polls until a dialog message appears.
            AppRun.until("the refusal", () -> AppRun.dialogMessage() != null);
            assertEquals("Fondos insuficientes en la cuenta a debitar", AppRun.dialogMessage());
        }
    }
}
