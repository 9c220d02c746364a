/*
 * Makes an internal transfer from the first own account to a registered beneficiary. A 1200 amount
 * is refused for the daily limit, a deliberately wrong code is refused, and then the logged code
 * confirms 120.50. The test checks the receipt and the new balance. It then redraws the receipt as
 * a transfer between own accounts to check its new-transfer button. The static helpers toCodePage
 * and originAccount are shared with other tests: ExpiredCodeTest uses toCodePage, and the transfer
 * tests use originAccount.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An internal transfer to a registered beneficiary: over the daily limit it is refused, then a code confirms it, and the receipt leads to a new one. */
@RunWith(RobolectricTestRunner.class)
public class InternalTransferTest {
    @Test
    public void transferToABeneficiaryWithTheCodeMovesTheMoney() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.openMenu("TRANSFERENCIAS");
            AppRun.tapTag("INTERNAS");
            AppRun.tapTag("INTERNAS");
            AppRun.until("the own accounts", () -> originAccount() != null);
            // This is the starting balance that the later checks subtract from.
            assertEquals("4100012345 - AHORRO VISTA ($ 1,520.75)", originAccount());
            AppRun.choose("Cuenta de origen", 1);
            AppRun.tapField("Beneficiario");
            AppRun.until("the beneficiaries", () -> AppRun.find(AppRun.topRoot(), android.widget.TextView.class, "Nro: 4100067890") != null);
            AppRun.tap("Nro: 4100067890");
            AppRun.until("the form", () -> "transferinterna".equals(AppRun.topPage()));

            AppRun.type("Valor a transferir", "1200");
            AppRun.type("Motivo", "Pago arriendo");
            AppRun.tap("Continuar");
            AppRun.until("the stand-in's answer", () -> AppRun.dialogMessage() != null);
            // 1200 exceeds the 1000.00 daily limit. The refusal comes before any code page, so no
            // code is spent on it.
            assertEquals("El valor supera el límite diario de transferencias internas de USD 1000.00 (disponible hoy USD 1000.00)",
                    AppRun.dialogMessage());
            AppRun.closeDialog();

            // Only the amount is retyped: the reason typed for the refused attempt is still what
            // the receipt shows.
            AppRun.type("Valor a transferir", "120.50");
            AppRun.tap("Continuar");
            AppRun.until("the code page", () -> "codeotp".equals(AppRun.topPage()));
            // The code is the logged text after the 15-character prefix "OTP 1003456785 ".
            String code = api.awaitLine("OTP 1003456785 ").substring(15);
            // This always differs from the real code: "000000" is used unless that is the code, in
            // which case "111111" is used.
            AppRun.type("Código", code.equals("000000") ? "111111" : "000000");
            AppRun.tap("Confirmar");
            assertEquals("Código de seguridad incorrecto", AppRun.dialogMessage());
            AppRun.closeDialog();
            // After a wrong entry, the same code is still accepted.
            AppRun.type("Código", code);
            AppRun.tap("Confirmar");
            AppRun.until("the receipt", () -> "comprobantetransferencia".equals(AppRun.topPage()));
            String receipt = ((comprobantetransferencia) b4xpages._getmanager(null).getPage("comprobantetransferencia"))._datos.getText();
            assertTrue(receipt, receipt.contains("LUIS ALBERTO CEVALLOS RUIZ\nAH - 4100067890\nMONTO: 120.50\nMOTIVO: Pago arriendo"));

            AppRun.tap("Nueva transferencia");
            AppRun.tapTag("INTERNAS");
            // 1,520.75 - 120.50 = 1,400.25.
            AppRun.until("the new balance", () -> "4100012345 - AHORRO VISTA ($ 1,400.25)".equals(originAccount()));

            // The receipt of a transfer between own accounts offers the same new transfer.
            comprobantetransferencia page = (comprobantetransferencia) b4xpages._getmanager(null).getPage("comprobantetransferencia");
            // The page is redrawn with its own _datadb passed as both parties, 10 as the amount
            // and Prueba as the reason. The button must then lead to the internal transfers menu.
            page._show2(true, false, new Object[]{page._datadb, page._datadb, "10", "Prueba", "1"});
            AppRun.tap("Nueva transferencia");
            AppRun.until("the internal transfers menu", () -> "menutransferint".equals(AppRun.topPage()));
        }
    }

    /** From the main menu on: an internal transfer of amount from the first own account to the beneficiary's account, up to the code page. */
    static void toCodePage(String beneficiary, String amount) throws Exception {
        AppRun.openMenu("TRANSFERENCIAS");
        AppRun.tapTag("INTERNAS");
        AppRun.tapTag("INTERNAS");
        AppRun.until("the own accounts", () -> originAccount() != null);
        AppRun.choose("Cuenta de origen", 1);
        AppRun.tapField("Beneficiario");
        // The wait goes through BeneficiariesTest.shows rather than a direct find, so the text
        // check is the one that test uses.
        AppRun.until("the beneficiaries", () -> BeneficiariesTest.shows("Nro: " + beneficiary));
        AppRun.tap("Nro: " + beneficiary);
        AppRun.until("the form", () -> "transferinterna".equals(AppRun.topPage()));
        AppRun.type("Valor a transferir", amount);
        AppRun.type("Motivo", "Prueba");
        AppRun.tap("Continuar");
        // The helper stops on the code page, so callers read the code from the server log and can
        // alter its timing before typing it.
        AppRun.until("the code page", () -> "codeotp".equals(AppRun.topPage()));
    }

    /** The first account offered as origin of the transfer. */
    static String originAccount() {
        // This takes the first Spinner under the top page's root. Position 0 is skipped, so at
        // least two entries are needed. With fewer, null is returned and callers' until loops keep
        // polling.
        Spinner list = AppRun.find(AppRun.topRoot(), Spinner.class, null);
        return list == null || list.getCount() < 2 ? null : list.getItemAtPosition(1).toString();
    }
}
