/*
 * Registers beneficiaries through the transfer menus, finding pages and rows by the exact text
 * their labels show. The internal form is tried three ways: with an account the API rejects, with
 * a valid one that is saved and then listed under the holder's name the API returned, and with the
 * client's own account, whose refusal leaves the form open. The external form takes its bank from
 * a separate list page and returns to the form after the pick.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client registers an internal beneficiary (account verified; her own account is refused and the form stays usable) and an external one (bank picked from the SPI list). */
@RunWith(RobolectricTestRunner.class)
public class BeneficiariesTest {
    @Test
    public void registerInternalAndExternalBeneficiaries() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.openMenu("TRANSFERENCIAS");
            AppRun.tapTag("INTERNAS");
            AppRun.tapTag("INTREGISTRADAS");
            // A known row shows the list has loaded before + is tapped.
            AppRun.until("the beneficiaries", () -> shows("Nro: 4100067890"));
            AppRun.tap("+");
            AppRun.type("Número de cuenta", "4100099999");
            AppRun.tap("Verificar Nro. Cuenta");
            AppRun.until("the answer", () -> AppRun.dialogMessage() != null);
            assertEquals("La Cuenta NO existe o NO se encuentra ACTIVA", AppRun.dialogMessage());
            // Dismissing the box keeps the same form, so the number field is retyped in place.
            AppRun.closeDialog();
            AppRun.type("Número de cuenta", "4100034567");
            AppRun.tap("Verificar Nro. Cuenta");
            AppRun.until("the verified account", () -> shows("Guardar los datos"));
            AppRun.type("Correo electrónico", "rosa.guerrero@example.com");
            AppRun.tap("Guardar los datos");
            AppRun.until("the confirmation", () -> AppRun.dialogMessage() != null);
            assertEquals("Se ha registrado el Beneficiario", AppRun.dialogMessage());
            AppRun.closeDialog();
            // The list shows the name the verification returned; only the number and the email
            // were typed.
            AppRun.until("the new beneficiary in the list", () -> shows("ROSA ELENA GUERRERO VACA"));
            AppRun.tap("+");
            AppRun.type("Número de cuenta", "4100012345");
            AppRun.tap("Verificar Nro. Cuenta");
            AppRun.until("the verified account", () -> shows("Guardar los datos"));
            AppRun.type("Correo electrónico", "maria.andrade@example.com");
            AppRun.tap("Guardar los datos");
            // 4100012345 is the client's own savings account; answer waits for the box, dismisses
            // it and returns its text.
            assertEquals("Sus propias cuentas no se registran como beneficiarios", AppRun.answer());
            assertTrue(shows("Guardar los datos"));

            // Two back presses leave the form and the list for the menu.
            AppRun.back();
            AppRun.back();
            AppRun.tapTag("TRANSFERENCIAS");
            AppRun.tapTag("EXTERNAS");
            AppRun.tapTag("EXTREGISTRADAS");
            AppRun.until("the beneficiaries", () -> shows("Nro: 2200123456"));
            AppRun.tap("+");
            AppRun.tapField("Banco / Cooperativa");
            AppRun.until("the SPI banks", () -> shows("MUTUALISTA DE PRUEBA"));
            AppRun.tap("COOPERATIVA DE MUESTRA");
            // Tapping a bank closes the list page and brings back the form.
            AppRun.until("the form", () -> "cuentasexternascrud".equals(AppRun.topPage()));
            AppRun.choose("Tipo de cuenta", 2);
            AppRun.type("Número de cuenta", "3300998877");
            AppRun.type("Titular", "Ana Lucía Ruiz");
            AppRun.choose("Identificación", 1);
            AppRun.type("Número", "1712345675");
            AppRun.tap("Guardar los datos");
            AppRun.until("the confirmation", () -> AppRun.dialogMessage() != null);
            assertEquals("Se ha registrado el Beneficiario", AppRun.dialogMessage());
            AppRun.closeDialog();
            AppRun.until("the new beneficiary in the list", () -> shows("Nro: 3300998877"));
            assertTrue(shows("ANA LUCÍA RUIZ") && shows("COOPERATIVA DE MUESTRA"));
        }
    }

    /**
     * Matches the whole label text of a visible TextView, so text inside a longer label or on a
     * hidden view does not count.
     */
    static boolean shows(String text) {
        return AppRun.find(AppRun.topRoot(), TextView.class, text) != null;
    }
}
