/*
 * Recharges a phone from a registered service. The value field opens a list and item 2 is chosen
 * from it, then Pagar leads to codeotp, whose code comes from the OTP line. The receipt must name
 * the service and the amount.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A phone recharge: the value is picked from the list the product offers, then paid through the code page. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    @Test
    public void rechargeValueIsPickedFromTheListAndPaid() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.chooseRegisteredService(2, 1, "0991234567");
            AppRun.tap("Continuar");
            pagoserviciosqry recharge = AppRun.onTop("pagoserviciosqry");
            AppRun.settle("the form", () -> recharge._panel1.getVisible());
            // Touching the value field opens the product's list, and item 2 fills the field with
            // 10.00.
            AppRun.touchAndChoose(AppRun.edit(recharge._valorpagar), 2);
            assertEquals("10.00", AppRun.edit(recharge._valorpagar).getText().toString());
            AppRun.tap("Pagar");
            // substring(15) drops the 15-character prefix "OTP 1003456785 " to leave the code.
            AppRun.edit(AppRun.<codeotp>onTop("codeotp")._txtotp).setText(api.awaitLine("OTP 1003456785 ").substring(15));
            AppRun.tap("Confirmar");
            String receipt = AppRun.<comprobantetransferencia>onTop("comprobantetransferencia")._datos.getText();
            assertTrue(receipt, receipt.contains("SERVICIO: OPERADORA MOVIL EJEMPLO") && receipt.contains("MONTO: 10.00"));
        }
    }
}
