package com.syvinia.imbabura;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the bank API stand-in, then the app under Robolectric as its host.
 * Prints the page on top once the splash has passed and saves its screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            main activity = AppRun.boot();
            AppRun.until("the splash to pass", () -> !"mainpage".equals(AppRun.topPage()));
            AppRun.pass(1000);
            String page = AppRun.topPage();
            System.out.println("Page on top: " + page);
            System.out.println("Screenshot: " + AppRun.screenshot(activity, page));
        }
    }
}
