/*
 * Drives one logged-in session through the product pages by tapping menu tags and links in the
 * pages' web views, waiting each time on the top page id or on the loaded HTML before asserting
 * amounts and names in it. The device config must be written before boot, and the login comes
 * after boot; the API behind the app is closed when the try block ends.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logged in, the client opens her investments from the position, then looks at her savings accounts, one account's movements, her loans, investments and personal data. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    @Test
    public void savingsMovementsLoansInvestmentsAndPersonalData() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            // tapLink only finds a link whose href is already in a web view's loaded HTML, so the
            // position's HTML is awaited before the link is tapped.
            AppRun.until("the position", () -> AppRun.html().contains("det://inv"));
            AppRun.tapLink("det://inv");
            AppRun.until("the investments from the position", () -> "inversiones".equals(AppRun.topPage()));
            AppRun.back();
            AppRun.openMenu("PRODUCTOS");
            AppRun.tapTag("AHORROS");
            // The list counts as loaded once another account's link shows; the account tapped
            // below is a different one.
            AppRun.until("the savings accounts", () -> AppRun.html().contains("acct://4100055501"));
            assertTrue(AppRun.html().contains("$ 1,520.75"));

            AppRun.tapLink("acct://4100012345");
            AppRun.until("the account page", () -> "ahorrosmov".equals(AppRun.topPage()));
            AppRun.tap("Consultar");
            AppRun.until("the movements of the last 30 days", () -> AppRun.html().contains("trx://"));
            String movements = AppRun.html();
            assertTrue(movements.contains("trx://90012") && movements.contains("trx://90003"));
            assertFalse(movements.contains("trx://90045"));
            AppRun.tapLink("trx://90012");
            AppRun.until("the movement", () -> "ahorrosmovtrx".equals(AppRun.topPage()));
            assertTrue(AppRun.html().contains("ENERGIA ELECTRICA"));

            // Three back presses pop the movement, the account page and the savings list, which
            // leaves the menu where the PRODUCTOS tag is tapped again.
            AppRun.back();
            AppRun.back();
            AppRun.back();
            AppRun.tapTag("PRODUCTOS");
            AppRun.tapTag("CREDITOS");
            AppRun.until("the loans", () -> AppRun.html().contains("CR-2023-0457"));
            assertTrue(AppRun.html().contains("$ 3,120.40"));
            AppRun.back();
            AppRun.tapTag("PRODUCTOS");
            AppRun.tapTag("INVERSIONES");
            AppRun.until("the investments", () -> AppRun.html().contains("****0031"));
            assertTrue(AppRun.html().contains("7.50 % a 180 días"));

            AppRun.back();
            AppRun.tapTag("USEROPTIONS");
            AppRun.tapTag("USERINFO");
            AppRun.until("the personal data", () -> AppRun.html().contains("maria.andrade@example.com"));
            assertTrue(AppRun.html().contains("María Fernanda Andrade Pozo"));
        }
    }
}
