/*
 * Stores OnBoard:RegisteredDevice as S before boot, so the app skips onboarding and opens
 * menulogin. Once the slides' next button is visible, the avatar's bitmap is read. Its centre
 * pixel is then compared with the colour of the first avatar served.
 */
package com.syvinia.imbabura;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A device that finished onboarding starts at the login menu, which shows the avatars the API serves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisteredDeviceTest {
    @Test
    public void registeredDeviceStartsAtMenuLoginWithTheServedAvatars() throws Exception {
        try (CooperApi api = CooperApi.start()) {
            // The application context and process globals are set up here because config is
            // written before AppRun.boot runs.
            BA.applicationContext = RuntimeEnvironment.getApplication();
            main.initializeProcessGlobals();
            config._setkeyvaluecrypted(new BA((BA) null, null, null, "com.syvinia.imbabura.config"),
                    "OnBoard:RegisteredDevice", "S");

            AppRun.boot();
            AppRun.until("the login menu", () -> "menulogin".equals(AppRun.topPage()));
            menulogin page = (menulogin) b4xpages._getmanager(null).getPage("menulogin");
            // The next button becoming visible marks that the slides, and so the avatar, have
            // loaded.
            AppRun.until("the slides", () -> page._btnnext.getVisible());
            ImageView avatar = page._avatar.getObject();
            // Only the centre pixel is sampled, so the check holds whatever the bitmap's size.
            Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
            // The first avatar of the stand-in's data is a blue square (#1E88E5).
            assertEquals(Color.parseColor("#1E88E5"), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
    }
}
