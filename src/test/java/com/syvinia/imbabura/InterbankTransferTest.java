/*
 * Sends 80 from the first own account to a registered beneficiary at another bank. It reads the
 * one-time code from the server's log and confirms it on the code page. It then checks the receipt
 * text and, on a new transfer, the reduced balance. Account lookup reuses
 * InternalTransferTest.originAccount.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An interbank (SPI) transfer to a registered beneficiary: the amount and the SPI commission leave the account. */
@RunWith(RobolectricTestRunner.class)
public class InterbankTransferTest {
    @Test
    public void spiTransferWithTheCodeGivesAReceipt() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.openMenu("TRANSFERENCIAS");
            AppRun.tapTag("EXTERNAS");
            AppRun.tapTag("EXTERNAS");
            AppRun.until("the own accounts", () -> InternalTransferTest.originAccount() != null);
            AppRun.choose("Cuenta de origen", 1);
            AppRun.tapField("Beneficiario");
            // The beneficiary list loads asynchronously, so the test waits for the entry's text
            // before tapping it.
            AppRun.until("the beneficiaries", () -> AppRun.find(AppRun.topRoot(), android.widget.TextView.class, "Nro: 2200123456") != null);
            AppRun.tap("Nro: 2200123456");
            AppRun.until("the form", () -> "transferexterna".equals(AppRun.topPage()));
            AppRun.type("Valor a transferir", "80");
            AppRun.type("Motivo", "Cuota");
            AppRun.tap("Continuar");
            AppRun.until("the code page", () -> "codeotp".equals(AppRun.topPage()));
            // "OTP 1003456785 " is 15 characters long, so substring(15) is the code alone.
            AppRun.type("Código", api.awaitLine("OTP 1003456785 ").substring(15));
            AppRun.tap("Confirmar");
            AppRun.until("the receipt", () -> "comprobantetransferencia".equals(AppRun.topPage()));
            String receipt = ((comprobantetransferencia) b4xpages._getmanager(null).getPage("comprobantetransferencia"))._datos.getText();
            assertTrue(receipt, receipt.contains("DESTINO: BANCO DEL EJEMPLO\nPEDRO SALAZAR MENA\nAH - 2200123456\nMONTO: 80.00"));

            AppRun.tap("Nueva transferencia");
            AppRun.tapTag("EXTERNAS");
            // 1,520.75 - 80.00 = 1,440.75, and the expected 1,440.35 leaves 0.40 taken as the SPI
            // commission.
            AppRun.until("the balance less amount and commission",
                    () -> "4100012345 - AHORRO VISTA ($ 1,440.35)".equals(InternalTransferTest.originAccount()));
        }
    }
}
