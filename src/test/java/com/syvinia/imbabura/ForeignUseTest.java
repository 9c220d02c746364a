/*
 * Registers the first card's use abroad: a country is picked on the finderpaises page, then dates
 * and a reason are typed. Success is checked in two places, the app's dialog and the line the
 * server logs.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registering the card's use abroad: dates, a country picked from the searchable list, and a reason. */
@RunWith(RobolectricTestRunner.class)
public class ForeignUseTest {
    @Test
    public void registerATrip() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.openMenu("PAGOSTC");
            AppRun.tapTag("CONSUMOSEXT");
            AppRun.until("the cards", () -> AppRun.item("Tarjeta", 1) != null);
            AppRun.answered();
            AppRun.choose("Tarjeta", 1);
            AppRun.tapField("País o comercio");
            // Tapping the field moves to a separate search page, and the form only returns once a
            // country is tapped.
            AppRun.until("the countries", () -> "finderpaises".equals(AppRun.topPage()));
            // Typing "per" filters the country list so that the PE entry can be found by its text.
            AppRun.type("Buscar", "per");
            AppRun.tap("PE-Perú");
            AppRun.until("the form", () -> "tc_consumosext".equals(AppRun.topPage()));
            AppRun.type("Fecha inicial", "2030-07-01");
            AppRun.type("Fecha final", "2030-07-15");
            AppRun.type("Motivo", "Viaje de vacaciones");
            AppRun.tap("Registrar");
            AppRun.until("the answer", () -> AppRun.dialogMessage() != null);
            assertEquals("El registro se realizó con éxito", AppRun.dialogMessage());
            // "EXTERIOR " is nine characters long, so substring(9) leaves the card number, country
            // code and both dates exactly as the server logged them.
            assertEquals("4532110000007788 PE 2030-07-01 2030-07-15", api.awaitLine("EXTERIOR ").substring(9));
        }
    }
}
