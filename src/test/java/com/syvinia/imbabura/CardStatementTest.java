/*
 * Opens the statement for the second cut date of the first card and checks its purchases, totals
 * and due date in the page's HTML. It then follows the Pagar Tarjeta button to the payment page
 * and pays the minimum from the first savings account. Finally it reopens the same statement to
 * see the lower balance. The statement helper is called twice, and it waits for an empty page
 * before choosing. The payment and receipt pages are fetched from b4xpages' manager so that their
 * fields can be read directly.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client reads her card's statement for a cut date and pays its minimum from a savings account; the next statement shows it paid. */
@RunWith(RobolectricTestRunner.class)
public class CardStatementTest {
    @Test
    public void statementThenPayTheMinimum() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.openMenu("PAGOSTC");
            AppRun.tapTag("ESTADOSCUENTA");
            statement("2024-05-25");
            String html = AppRun.html();
            assertTrue(html, html.contains("ALMACEN DE ELECTRODOMESTICOS") && !html.contains("FARMACIA EJEMPLO"));
            // 83.23 is a tenth of the 832.30 owed, and the test checks it both here and later on
            // the payment page.
            assertTrue(html, html.contains("$ 832.30") && html.contains("$ 83.23") && html.contains("$ 2,167.70"));
            assertTrue(html, html.contains("<th>Fecha máxima de pago</th><td>2024-06-09</td>")); // the cut plus 15 days, as yyyy-MM-dd

            AppRun.tap("Pagar Tarjeta");
            AppRun.until("the payment page", () -> "pagotc_mi".equals(AppRun.topPage()));
            AppRun.until("the cards", () -> AppRun.item("Tarjeta", 1) != null);
            AppRun.choose("Tarjeta", 1);
            pagotc_mi page = (pagotc_mi) b4xpages._getmanager(null).getPage("pagotc_mi");
            // The card's balances load after the card is chosen, so the payment is only made once
            // the minimum shown matches the statement's 83.23.
            AppRun.until("the card's balances", () -> page._datostarjeta.getText().contains("Pago mínimo: \t83.23"));
            AppRun.choose("Cuenta a debitar", 1);
            AppRun.choose("Tipo de pago", 2);
            AppRun.tap("Pagar");
            AppRun.until("the receipt", () -> "comprobantetarjetamutualista".equals(AppRun.topPage()));
            String receipt = ((comprobantetarjetamutualista) b4xpages._getmanager(null).getPage("comprobantetarjetamutualista"))._datos.getText();
            // Payment type option 2 pays the minimum: the receipt's amount equals the 83.23 from
            // the statement.
            assertTrue(receipt, receipt.contains("Visa Gold - 4532110000007788\nMONTO: 83.23"));

            AppRun.tap("Nuevo pago");
            AppRun.tapTag("ESTADOSCUENTA");
            statement("2024-05-25");
            // After the payment, 832.30 - 83.23 = 749.07 is expected on the same cut's statement.
            assertTrue(AppRun.html().contains("$ 749.07"));
        }
    }

    private static void statement(String cut) throws Exception {
        // Waiting for an empty HTML keeps the earlier statement's "Pago mínimo" from satisfying
        // the final wait. The cut parameter only labels that wait, because option 2 is always the
        // one chosen.
        AppRun.until("the cut dates", () -> AppRun.html().isEmpty() && AppRun.item("Fecha de Corte", 2) != null);
        AppRun.choose("Fecha de Corte", 2);
        AppRun.choose("Tarjeta", 1);
        AppRun.tap("Consultar");
        AppRun.until("the statement of " + cut, () -> AppRun.html().contains("Pago mínimo"));
    }
}
