/*
 * Sets SessionTimeout to 30 in config before boot, then moves the clock forward to find when the
 * timeout page opens.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session timer of the webapi service: a page shown after login starts it, and idling opens sessiontimeout. */
@RunWith(RobolectricTestRunner.class)
public class SessionTimeoutTest {
    @Test
    public void idleSessionEndsOnTheTimeoutPage() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            BA.applicationContext = RuntimeEnvironment.getApplication();
            main.initializeProcessGlobals();
            BA ba = new BA((BA) null, null, null, "com.syvinia.imbabura.config");
            config._setkeyvaluecrypted(ba, "OnBoard:RegisteredDevice", "S");
            config._setkeyvaluecrypted(ba, "SessionTimeout", "30");

            AppRun.boot();
            AppRun.until("the login menu", () -> "menulogin".equals(AppRun.topPage()));
            // After 25 000 ms of idling the limit has not been reached, so menulogin stays on top.
            AppRun.pass(25_000);
            assertEquals("menulogin", AppRun.topPage());
            // Another 6 000 ms makes 31 000 ms, past 30 s, and sessiontimeout replaces the login
            // menu.
            AppRun.pass(6_000);
            assertEquals("sessiontimeout", AppRun.topPage());
        }
    }
}
