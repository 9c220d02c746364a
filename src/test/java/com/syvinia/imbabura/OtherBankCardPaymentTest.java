/*
 * Pays a card of another bank from a logged-in registered device. The menu tags lead to the form,
 * then the origin account and a registered card are chosen, and the value and reason are typed.
 * The OTP line gives the code for codeotp, and the receipt is read from comprobantetransferencia.
 * Reopening the same form shows the origin account's balance after the debit.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying a registered card of another bank through SPI, with the one-time code: amount and commission leave the account. */
@RunWith(RobolectricTestRunner.class)
public class OtherBankCardPaymentTest {
    @Test
    public void payARegisteredCardOfAnotherBank() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.openMenu("PAGOSTC");
            AppRun.tapTag("PAGARTC");
            AppRun.tapTag("PAGOTCOTRAS");
            // The PAGOTCOTRAS tag is tapped twice in a row, the same as when the form is reopened
            // below.
            AppRun.tapTag("PAGOTCOTRAS");
            // Item 1 is the first own account; item 0 is the placeholder.
            AppRun.until("the own accounts", () -> AppRun.item("Cuenta de origen", 1) != null);
            AppRun.choose("Cuenta de origen", 1);
            AppRun.choose("Cuenta de origen", 0); // the placeholder chooses no account
            // Choosing item 1 again leaves an origin account selected after the placeholder
            // cleared it.
            AppRun.choose("Cuenta de origen", 1);
            AppRun.tapField("Tarjeta de crédito");
            AppRun.until("the registered cards", () -> AppRun.find(AppRun.topRoot(), android.widget.TextView.class, "Nro: 4111220000003344") != null);
            AppRun.tap("Nro: 4111220000003344");
            AppRun.until("the form", () -> "pagotc".equals(AppRun.topPage()));
            AppRun.answered();
            AppRun.type("Valor a pagar", "120");
            AppRun.type("Motivo", "Pago VISA");
            AppRun.tap("Continuar");
            AppRun.until("the code page", () -> "codeotp".equals(AppRun.topPage()));
            // The prefix "OTP 1003456785 " is 15 characters long, so substring(15) is the code.
            AppRun.type("Código", api.awaitLine("OTP 1003456785 ").substring(15));
            AppRun.tap("Confirmar");
            AppRun.until("the receipt", () -> "comprobantetransferencia".equals(AppRun.topPage()));
            String receipt = ((comprobantetransferencia) b4xpages._getmanager(null).getPage("comprobantetransferencia"))._datos.getText();
            // The typed value 120 appears as 120.00 on the line after the card number.
            assertTrue(receipt, receipt.contains("TC - 4111220000003344\nMONTO: 120.00"));

            AppRun.tap("Nueva transferencia");
            AppRun.tapTag("PAGARTC");
            AppRun.tapTag("PAGOTCOTRAS");
            AppRun.tapTag("PAGOTCOTRAS");
            // The balance is read from the account's list label, so the form has to be reopened
            // for it to show the debit.
            AppRun.until("the balance less amount and commission",
                    () -> "4100012345 - AHORRO VISTA ($ 1,400.35)".equals(AppRun.item("Cuenta de origen", 1)));
        }
    }
}
