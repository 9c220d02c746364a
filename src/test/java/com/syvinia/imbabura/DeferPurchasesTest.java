/*
 * Defers two chosen purchases of the first card with term option 2, then reopens the form to find
 * nothing left. The open helper walks the menus and chooses the card. The test reads the amount
 * and instalment fields straight from the tc_diferir page object, and reads the server's answers
 * from dialogs.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two purchases deferred over six months at the quoted instalment; afterwards nothing is left to defer. */
@RunWith(RobolectricTestRunner.class)
public class DeferPurchasesTest {
    @Test
    public void deferTwoPurchases() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.find(AppRun.topRoot(), android.widget.TextView.class, "\ue5d2").performClick();
            AppRun.until("the main menu", () -> "menuprincipal".equals(AppRun.topPage()));
            open();
            // The button only appears once the card's purchases have loaded, so it serves as the
            // sign that the list can be opened.
            AppRun.until("the purchases", () -> AppRun.find(AppRun.topRoot(), android.widget.TextView.class, "Elegir transacciones") != null);
            AppRun.tap("Elegir transacciones");
            AppRun.tap("$480.00-ALMACEN DE ELECTRODOMESTICOS");
            AppRun.tap("$310.00-AEROLINEA EJEMPLO");
            AppRun.tap("Ok");
            tc_diferir page = (tc_diferir) b4xpages._getmanager(null).getPage("tc_diferir");
            // 480.00 + 310.00 = 790: the amount field holds the sum of the ticked purchases, shown
            // without decimals.
            assertEquals("790", page._valordiferir._gettext());
            AppRun.choose("Plazo", 2);
            // The Diferir button is looked up again because the instalment is quoted only after a
            // term is chosen.
            AppRun.until("the instalment", () -> AppRun.find(AppRun.topRoot(), android.widget.TextView.class, "Diferir") != null);
            // This is the quoted instalment for 790 over the term of option 2.
            assertEquals("137.88", page._cuota._gettext());
            AppRun.tap("Diferir");
            AppRun.until("the answer", () -> AppRun.dialogMessage() != null);
            assertEquals("Solicitud de Diferido ingresada correctamente", AppRun.dialogMessage());
            AppRun.closeDialog();
            AppRun.until("the main menu", () -> "menuprincipal".equals(AppRun.topPage()));
            // On the second visit both purchases are already deferred, so the server answers with
            // a dialog instead of a list.
            open();
            AppRun.until("the answer", () -> AppRun.dialogMessage() != null);
            assertEquals("No tiene transacciones para diferir", AppRun.dialogMessage());
        }
    }

    private static void open() throws Exception {
        AppRun.tapTag("PAGOSTC");
        AppRun.tapTag("DIFERIR");
        AppRun.until("the cards", () -> AppRun.item("Tarjeta", 1) != null);
        AppRun.answered();
        AppRun.choose("Tarjeta", 1);
    }
}
