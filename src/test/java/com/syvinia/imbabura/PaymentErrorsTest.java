/*
 * Runs two refusals in one session: a password change with a wrong current password, then a
 * service payment whose prefilled value exceeds the balance. Each refusal is checked by its
 * message and by the page that stays on top.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the jobs rest on: a password change needs the right current password; a payment cannot exceed the balance. */
@RunWith(RobolectricTestRunner.class)
public class PaymentErrorsTest {
    @Test
    public void wrongOldPasswordAndPaymentOverTheBalanceAreRefused() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.openMenu("USEROPTIONS");
            AppRun.tapTag("CAMBIARPWD");
            changepwd password = AppRun.onTop("changepwd");
            // Clave.2023 is not the current password; UserOptionsTest changes from Clave.2024
            // after the same login.
            AppRun.edit(password._txtoldpwd).setText("Clave.2023");
            AppRun.edit(password._txtnewpwd1).setText("Nueva.2025");
            AppRun.edit(password._txtnewpwd2).setText("Nueva.2025");
            AppRun.tap("Cambiar clave");
            assertEquals("La clave actual no es correcta", AppRun.answer());
            // Finding the Cambiar clave button again shows that the change page was not left.
            assertNotNull(AppRun.find(AppRun.topRoot(), TextView.class, "Cambiar clave"));

            AppRun.back();
            AppRun.chooseRegisteredService(2, 0, "550123");
            AppRun.tap("Consultar Valores a Pagar");
            pagoserviciosqry debts = AppRun.onTop("pagoserviciosqry");
            AppRun.settle("the form", () -> debts._panel1.getVisible());
            // The value to pay comes prefilled at 1,890.00, which the refusal below shows the
            // account cannot cover.
            assertEquals("1,890.00", AppRun.edit(debts._valorpagar).getText().toString());
            AppRun.tap("Pagar");
            assertEquals("Fondos insuficientes", AppRun.answer());
            // The refused payment leaves the query page on top.
            assertEquals("pagoserviciosqry", AppRun.topPage());
        }
    }
}
