/*
 * Registers an electricity service and pays it in one session. The service form is filled through
 * finderproductospago, validated so the API fills in the holder, and saved. Then the registered
 * service is chosen, its debts are queried, and 79.50 is paid with the code from the OTP line.
 * Reopening the payment page shows the origin account's balance after the debit.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registers a service to pay, then pays its debts through the one-time code page: receipt, balance debited. */
@RunWith(RobolectricTestRunner.class)
public class ServicePaymentTest {
    @Test
    public void registeredServiceIsPaidWithTheCodeAndDebited() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.openMenu("PAGOSSERV");
            AppRun.tapTag("SERVICIOSREGISTRADOS");
            AppRun.onTop("finderpersonasprodpago");
            AppRun.tap("+");
            pagoservicioscrud service = AppRun.onTop("pagoservicioscrud");
            // Touching the product field opens finderproductospago on top of the form; picking a
            // product returns to the form with its name.
            AppRun.touch(AppRun.edit(service._productopago));
            finderproductospago products = AppRun.onTop("finderproductospago");
            // The category list loads with a "--" placeholder first; item 1 is the first category.
            AppRun.settle("the list", () -> AppRun.text(products._categoria).startsWith("--"));
            AppRun.pick(products._categoria, 1);
            // The chosen category must hold exactly one product, which is then item 0.
            AppRun.settle("the products", () -> products._clvlistitems._getsize() == 1);
            AppRun.tapItem(products._clvlistitems, 0);
            AppRun.settle("the product's form", () -> "Luz Eléctrica Ejemplo".equals(AppRun.text(service._productopago)));
            AppRun.edit(service._param1).setText("1000456789");
            AppRun.tap("Validar los datos");
            // The holder field stays empty until validation answers, and its text is the name
            // returned for 1000456789.
            AppRun.settle("the holder", () -> !AppRun.text(service._titular).isEmpty());
            assertEquals("ANDRADE POZO MARIA FERNANDA", AppRun.text(service._titular));
            AppRun.edit(service._descripcion).setText("Luz de la casa");
            AppRun.edit(service._email).setText("maria.andrade@example.com");
            AppRun.tap("Guardar los datos");
            assertEquals("Se ha registrado el Servicio", AppRun.answer());

            // Saving returns to the list of registered services, and back then leaves it.
            AppRun.onTop("finderpersonasprodpago");
            AppRun.back();
            // The returned pagoservicios page is kept so its origin-account list can be read at
            // the end.
            pagoservicios payment = AppRun.chooseRegisteredService(3, 2, "1000456789");
            AppRun.tap("Consultar Valores a Pagar");
            pagoserviciosqry debts = AppRun.onTop("pagoserviciosqry");
            AppRun.settle("the form", () -> debts._panel1.getVisible());
            AppRun.tapItem(debts._clvrubros, 0); // the header row, which holds no item
            // The value to pay stays at the full 79.50 after the header tap.
            assertEquals("79.50", AppRun.edit(debts._valorpagar).getText().toString());
            AppRun.tap("Pagar");
            // substring(15) strips "OTP 1003456785 " to leave the code.
            AppRun.edit(AppRun.<codeotp>onTop("codeotp")._txtotp).setText(api.awaitLine("OTP 1003456785 ").substring(15));
            AppRun.tap("Confirmar");
            String receipt = AppRun.<comprobantetransferencia>onTop("comprobantetransferencia")._datos.getText();
            assertTrue(receipt, receipt.contains("SERVICIO: EMPRESA ELECTRICA EJEMPLO") && receipt.contains("MONTO: 79.50"));

            AppRun.tap("Pagar Servicios");
            AppRun.tapTag("PAGOSERVICIOS");
            AppRun.onTop("pagoservicios");
            // Item 1 of the origin-account list shows the balance after the 79.50 debit.
            assertEquals("4100012345 - AHORRO VISTA ($ 1,440.90)", AppRun.dropdown(payment._txtcuentaorigen).getItemAtPosition(1));
        }
    }
}
