/*
 * Uses one session for four kinds of request under the SOLICITUDES menu. First a retention of 150
 * is placed on the first account. Then a loop over a table of menu tag, page name, certificate
 * title and price requests each certificate; it checks the balance before each debit, the numbered
 * answer and the MAIL line. Last, the boletos query loads HTML into a WebView, which is read
 * through Robolectric's shadow.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The requests menu: an amount held on the account, the three certificates (each charged and mailed), the boletos. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    @Test
    public void retentionCertificatesAndBoletos() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            AppRun.openMenu("SOLICITUDES");
            AppRun.tapTag("RETENCION");
            solicitudretencionsaldo retention = AppRun.onTop("solicitudretencionsaldo");
            // The list starts with a "--" placeholder, so seeing it means the accounts have
            // loaded; item 1 is then the first real account.
            AppRun.settle("the accounts", () -> AppRun.text(retention._cuentas).startsWith("--"));
            AppRun.pick(retention._cuentas, 1);
            AppRun.pick(retention._plazo, 1);
            AppRun.edit(retention._valorpagar).setText("150");
            AppRun.tap("Bloquear fondos");
            // The first dialog's text is not checked; only the second one is.
            AppRun.answer();
            assertTrue(AppRun.answer().startsWith("Se han bloqueado $ 150.00 de la cuenta 4100012345 hasta el "));

            String[][] certificates = {{"CERTBANCARIO", "solicitudcertificadobacario", "Certificado bancario", "2.50"},
                {"ESTADOCUENTA", "solicitudcertificadoestadocuenta", "Estado de cuenta", "1.50"},
                {"CERTCREDITO", "solicitudcertificadocredito", "Certificado de crédito", "3.00"}};
            // Each balance is the one before it less the previous certificate's price: 1,370.75 −
            // 2.50 = 1,368.25, and 1,368.25 − 1.50 = 1,366.75.
            String[] balances = {"1,370.75", "1,368.25", "1,366.75"};
            for (int n = 0; n < 3; n++) {
                AppRun.openMenu("SOLICITUDES");
                AppRun.tapTag(certificates[n][0]);
                Object page = AppRun.onTop(certificates[n][1]);
                // The loop holds the three page classes as Object, so it reaches their public
                // _cuentasdebito field by reflection.
                edittextxui accounts = (edittextxui) page.getClass().getField("_cuentasdebito").get(page);
                // Only the credit certificate needs a credit chosen, and its list loads with the
                // same placeholder first.
                if (page instanceof solicitudcertificadocredito) {
                    edittextxui credits = ((solicitudcertificadocredito) page)._creditos;
                    AppRun.settle("the credits", () -> AppRun.text(credits).startsWith("--"));
                    AppRun.pick(credits, 1);
                }
                AppRun.settle("the accounts", () -> AppRun.text(accounts).startsWith("--"));
                assertEquals("4100012345 - AHORRO VISTA ($ " + balances[n] + ")", AppRun.dropdown(accounts).getItemAtPosition(1));
                AppRun.pick(accounts, 1);
                // The loop waits for Solicitar to appear after the account is picked, and only
                // then taps it.
                AppRun.settle("the certificate's price", () -> AppRun.find(AppRun.topRoot(), android.widget.TextView.class, "Solicitar") != null);
                AppRun.tap("Solicitar");
                AppRun.answer();
                // Request numbers count from 1 in this run, so n + 1 gives 1, 2 and 3.
                assertEquals("Solicitud N° " + (n + 1) + " registrada. " + certificates[n][2] + " se enviará a maria.andrade@example.com. Valor debitado $ "
                        + certificates[n][3], AppRun.answer());
                // Waiting for the MAIL line confirms the certificate went to the address named in
                // the answer.
                api.awaitLine("MAIL maria.andrade@example.com " + certificates[n][2]);
            }

            AppRun.openMenu("SOLICITUDES");
            AppRun.tapTag("BOLETOS");
            solicitudconsultaboletos boletos = AppRun.onTop("solicitudconsultaboletos");
            AppRun.tap("Consultar mis boletos");
            AppRun.answer();
            AppRun.settle("the boletos", () -> boletos._webview1.getVisible());
            String html = Shadows.shadowOf(boletos._webview1.getObject()).getLastLoadDataWithBaseURL().data;
            // B-000200 must be absent, so the list is checked for what it leaves out as well as
            // what it holds.
            assertTrue(html, html.contains("<td>B-000123</td><td>Sorteo Ahorro Programado 2024</td><td>02/05/2024</td><td>Vigente</td>")
                    && html.contains("B-000124") && !html.contains("B-000200"));
        }
    }
}
