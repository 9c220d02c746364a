/*
 * Registers another bank's card from the registered-cards list, picking the issuer on a separate
 * bank list page and the card and identification types by position. It then opens the new row and
 * reads the type field of the form that the row leads to.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registers another bank's credit card as a payment beneficiary; it is listed, and opening it shows its card type. */
@RunWith(RobolectricTestRunner.class)
public class CardBeneficiaryTest {
    @Test
    public void registerACardOfAnotherBank() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.openMenu("PAGOSTC");
            AppRun.tapTag("PAGARTC");
            AppRun.tapTag("PAGOTCOTRAS");
            AppRun.tapTag("TCREGISTRADAS");
            AppRun.until("the registered cards", () -> BeneficiariesTest.shows("Nro: 4111220000003344"));
            AppRun.tap("+");
            AppRun.until("the form", () -> "tarjetascreditocrud".equals(AppRun.topPage()));
            AppRun.tapField("Banco Emisor");
            AppRun.until("the SPI banks", () -> BeneficiariesTest.shows("MUTUALISTA DE PRUEBA"));
            AppRun.tap("MUTUALISTA DE PRUEBA");
            AppRun.until("the form", () -> "tarjetascreditocrud".equals(AppRun.topPage()));
            AppRun.choose("Tipo de Tarjeta", 2);
            AppRun.type("Número de tarjeta", "5500112233445566");
            AppRun.type("Titular", "Ana Lucía Ruiz");
            AppRun.choose("Tipo de identificación", 1);
            AppRun.type("Identificación", "1712345675");
            // answer waits for the result box, dismisses it and returns its text; the new row is
            // awaited after that.
            AppRun.tap("Guardar");
            assertEquals("Se ha registrado la Tarjeta de Crédito", AppRun.answer());
            AppRun.until("the new card in the list", () -> BeneficiariesTest.shows("Nro: 5500112233445566"));
            assertTrue(BeneficiariesTest.shows("ANA LUCÍA RUIZ") && BeneficiariesTest.shows("MUTUALISTA DE PRUEBA"));

            // tap climbs from the label to the first ancestor with a click listener, so the whole
            // row is tapped.
            AppRun.tap("Nro: 5500112233445566");
            tarjetascreditocrud page = AppRun.onTop("tarjetascreditocrud");
            // The type saved from position 2 of the list reads back as MASTERCARD.
            assertEquals("MASTERCARD", AppRun.text(page._tipocuenta));
        }
    }
}
