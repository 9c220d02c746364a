package com.syvinia.imbabura;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** Login with user and password lands on the consolidated position the stand-in computes: balances summed over the client's accounts and credits. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void passwordLoginShowsTheConsolidatedPosition() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            AppRun.registeredDevice();
            AppRun.boot();
            AppRun.login();
            posicionconsolidada page = (posicionconsolidada) b4xpages._getmanager(null).getPage("posicionconsolidada");
            ShadowWebView web = Shadows.shadowOf(page._webview1.getObject());
            AppRun.until("the position", () -> web.getLastLoadDataWithBaseURL() != null);
            String html = web.getLastLoadDataWithBaseURL().data;
            // Long names are cut to 19 characters; sections with a zero total are dropped.
            assertTrue(html, html.contains("<h1>MARÍA FERNANDA ANDR...</h1>") && html.contains("VISA SYVINIA IMBABURA"));
            assertTrue(html, html.contains("Ahorros</a></th><td>$ 2,320.75") && html.contains("Créditos</a></th><td>$ 3,120.40"));
        }
    }
}
