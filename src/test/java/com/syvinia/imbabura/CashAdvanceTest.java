/*
 * Requests a 300 cash advance from the first card into the first savings account, then reopens the
 * form to check both balances. The open helper walks the menus, chooses the card and waits until
 * the available credit equals a given figure. That wait is the check made on each visit. The
 * helper returns the tc_avances page so that its card-data field can be read.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A cash advance from the credit card into a savings account: the card's available credit drops and the account grows. */
@RunWith(RobolectricTestRunner.class)
public class CashAdvanceTest {
    @Test
    public void advanceIntoTheSavingsAccount() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            // Taps the TextView whose text is that single glyph to leave the consolidated position
            // for the main menu, where the helper's menu tags are found.
            AppRun.find(AppRun.topRoot(), android.widget.TextView.class, "\ue5d2").performClick();
            AppRun.until("the main menu", () -> "menuprincipal".equals(AppRun.topPage()));
            tc_avances page = open("2,167.70");
            // The account entry carries its balance, so this pins the balance from before the
            // advance.
            assertEquals("4100012345 - AHORRO VISTA ($ 1,520.75)", AppRun.item("Cuenta a acreditar", 1));
            AppRun.type("CVC", "123");
            AppRun.type("Vence", "0828");
            AppRun.choose("Cuenta a acreditar", 1);
            AppRun.choose("Plazo", 1);
            AppRun.type("Valor del avance", "300");
            AppRun.tap("Solicitar");
            AppRun.until("the answer", () -> AppRun.dialogMessage() != null);
            assertEquals("Solicitud de Avance ingresada correctamente", AppRun.dialogMessage());
            AppRun.closeDialog();
            // Closing the success dialog returns the app to the main menu, which open needs as its
            // starting point.
            AppRun.until("the main menu", () -> "menuprincipal".equals(AppRun.topPage()));
            // 2,167.70 - 300 = 1,867.70, so the second visit waits for the reduced available
            // credit.
            open("1,867.70");
            assertTrue(page._datostarjeta.getText().contains("1,867.70"));
            // 1,520.75 + 300 = 1,820.75: the advanced amount is credited to the account.
            assertEquals("4100012345 - AHORRO VISTA ($ 1,820.75)", AppRun.item("Cuenta a acreditar", 1));
        }
    }

    private static tc_avances open(String available) throws Exception {
        AppRun.tapTag("PAGOSTC");
        AppRun.tapTag("AVANCESEFECT");
        AppRun.until("the cards", () -> AppRun.item("Tarjeta", 1) != null);
        AppRun.answered();
        AppRun.choose("Tarjeta", 1);
        tc_avances page = (tc_avances) b4xpages._getmanager(null).getPage("tc_avances");
        AppRun.until("the available credit", () -> page._datostarjeta.getText().contains("Cupo disponible: \t" + available));
        return page;
    }
}
