package com.syvinia.imbabura;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Boots the launcher activity under Robolectric and waits on the main looper as the app runs. */
final class AppRun {
    private AppRun() {
    }

    static main boot() {
        return Robolectric.buildActivity(main.class).setup().get();
    }

    /** After CooperApi.start() (the process reads cooperapi.url once) and before boot: the app's config as onboarding leaves it for the stand-in's demo device of mandrade. */
    static void registeredDevice() throws Exception {
        registeredDevice("mandrade", "MTCdemo0001");
    }

    /** The same for another user's device in the stand-in's data (the pattern, fingerprint and name keys stay the demo device's). */
    static void registeredDevice(String user, String device) throws Exception {
        if (System.getProperty("cooperapi.url") == null) throw new IllegalStateException("start the stand-in first");
        anywheresoftware.b4a.BA.applicationContext = org.robolectric.RuntimeEnvironment.getApplication();
        main.initializeProcessGlobals();
        anywheresoftware.b4a.BA ba = new anywheresoftware.b4a.BA((anywheresoftware.b4a.BA) null, null, null, "com.syvinia.imbabura.config");
        String[][] keys = {{"OnBoard:RegisteredDevice", device}, {"OnBoard:deviceId", device},
                {"OnBoard:userName", user}, {"OnBoard:dotMatrix", "1121223233"},
                {"OnBoard:fingerPrint", "5A1C9E0B77D24F13"}, {"OnBoard:fullUserName", "MARIA FERNANDA ANDRADE POZO"}};
        for (String[] key : keys) config._setkeyvaluecrypted(ba, key[0], key[1]);
    }

    /** From the program's start (registered device, stand-in running): logs in as mandrade with the password. */
    static void login() throws Exception {
        enterPassword("mandrade", "Clave.2024");
        until("the consolidated position", () -> "posicionconsolidada".equals(topPage()));
    }

    /** From menulogin: opens the login page, lets the slides finish first, and sends user and password. */
    static void enterPassword(String user, String password) throws Exception {
        openLogin();
        find(topRoot(), TextView.class, "Contraseña").performClick();
        pass(50);
        fillAndTap("Ingresar", user, password);
    }

    static void openLogin() throws Exception {
        until("the login menu", () -> "menulogin".equals(topPage()));
        // The menu downloads its slides through the one shared request of webapi: let it finish first.
        menulogin menu = (menulogin) b4xpages._getmanager(null).getPage("menulogin");
        until("the slides", () -> menu._btnnext.getVisible());
        find(topRoot(), TextView.class, "Ingresar").performClick();
        until("the login page", () -> "login".equals(topPage()));
    }

    /** Taps the first shown view whose tag is tag (menu items carry theirs). */
    static void tapTag(Object tag) {
        View view = findTag(topRoot(), tag);
        if (view == null) throw new AssertionError("no view tagged " + tag);
        view.performClick();
        pass(50);
    }

    static View findTag(View root, Object tag) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (tag.equals(root.getTag())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findTag(((ViewGroup) root).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the main looper's clock run ms forward, running the timers due on the way. */
    static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads), at most twenty seconds. */
    static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            pass(50);
            Thread.sleep(20);
        }
    }

    static String topPage() {
        b4xpagesmanager._b4xpageinfo top = b4xpages._getmanager(null)._gettoppage();
        return top == null ? null : top.Id;
    }

    /** The root view of the page on top. */
    static View topRoot() {
        return (View) b4xpages._getmanager(null)._gettoppage().Root.getObject();
    }

    /** The first shown view under root that is a type and, where text is given, shows that text. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types text into the first field of the page on top, and taps the view that shows button. */
    static void typeAndTap(String text, String button) {
        find(topRoot(), EditText.class, null).setText(text);
        find(topRoot(), TextView.class, button).performClick();
        pass(50);
    }

    /** Types the texts into the shown fields of the page on top, in order, and taps the view that shows button. */
    static void fillAndTap(String button, String... texts) {
        java.util.List<EditText> fields = new java.util.ArrayList<>();
        collectFields(topRoot(), fields);
        for (int i = 0; i < texts.length; i++) fields.get(i).setText(texts[i]);
        find(topRoot(), TextView.class, button).performClick();
        pass(50);
    }

    private static void collectFields(View root, java.util.List<EditText> fields) {
        if (root.getVisibility() != View.VISIBLE) return;
        if (root instanceof EditText) fields.add((EditText) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collectFields(((ViewGroup) root).getChildAt(i), fields);
        }
    }

    /** Taps the first button of the message box now showing. */
    static void closeDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pass(50);
    }

    /** Draws track (column,row digit pairs from 1, e.g. "111213") on a dotmatrix view with one finger, through the middle of each cell. */
    static void drawPattern(dotmatrix matrix, String track) {
        View grid = (View) matrix._panel.getObject();
        float cell = grid.getWidth() / (float) matrix._matrixsize;
        long t = android.os.SystemClock.uptimeMillis();
        for (int k = 0; k < track.length(); k += 2) {
            float x = cell * (track.charAt(k) - '0' - 0.5f), y = cell * (track.charAt(k + 1) - '0' - 0.5f);
            int action = k == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + k, action, x, y, 0));
            if (k + 2 == track.length()) {
                grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + k + 1, android.view.MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        pass(50);
    }

    /** The message of the message box now showing (not a progress dialog), or null. */
    static String dialogMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog instanceof android.app.ProgressDialog) return null;
        return shadowOf((AlertDialog) dialog).getMessage().toString();
    }

    // ---- For the payments, requests and user-options tests ----

    /** The page registered under that id (its class name). */
    @SuppressWarnings("unchecked")
    static <T> T page(String id) {
        return (T) b4xpages._getmanager(null).getPage(id);
    }

    /** Waits until that page is on top and no request is pending, and returns it. */
    static <T> T onTop(String id) throws InterruptedException {
        settle(id, () -> id.equals(topPage()));
        return page(id);
    }

    /** Whether a request is pending: the progress dialog shows. */
    static boolean busy() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.ProgressDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    /** Waits until no request is pending and the condition holds. */
    static void settle(String what, BooleanSupplier condition) throws InterruptedException {
        until(what, () -> !busy() && condition.getAsBoolean());
    }

    /** A finger's tap, down and up (a field without focus takes it, as on a device); the looper is not run. */
    static void touch(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** From the page on top, the main menu (through the action bar's menu icon) and its option with that tag. */
    static void openMenu(String tag) throws InterruptedException {
        if (!"menuprincipal".equals(topPage())) find(topRoot(), TextView.class, null).performClick();
        settle("the main menu", () -> "menuprincipal".equals(topPage()));
        tapTag(tag);
    }

    /** Pagar servicios from the main menu: the first own account, then the registered service at index of count; returns the page once it shows reference. */
    static pagoservicios chooseRegisteredService(int count, int index, String reference) throws Exception {
        openMenu("PAGOSSERV");
        tapTag("PAGOSERVICIOS");
        pagoservicios payment = onTop("pagoservicios");
        pick(payment._txtcuentaorigen, 1);
        touch(edit(payment._txtcuentadestino));
        finderpersonasprodpago payees = onTop("finderpersonasprodpago");
        settle("the list", () -> payees._clvlistitems._getsize() == count);
        tapItem(payees._clvlistitems, index);
        settle("the payment form", () -> reference.equals(text(payment._param1)));
        return payment;
    }

    /** The edit text of an edittextxui field. */
    static EditText edit(edittextxui field) throws Exception {
        return find((View) field._getbase().getObject(), EditText.class, null);
    }

    /** The text of an edittextxui field, as the page reads it. */
    static String text(edittextxui field) {
        try {
            return field._gettext();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The drop-down list of an edittextxui field filled by the page. */
    static android.widget.Spinner dropdown(edittextxui field) throws Exception {
        return find((View) field._getbase().getObject(), android.widget.Spinner.class, null);
    }

    /** Picks an item of a drop-down field. */
    static void pick(edittextxui field, int index) throws Exception {
        dropdown(field).setSelection(index);
        pass(50);
    }

    /** Taps an item of a list (customlistview). */
    static void tapItem(b4a.example3.customlistview list, int index) {
        ((View) ((View) list._getpanel(index).getObject()).getParent()).performClick();
        pass(50);
    }

    /** Waits for a message box, answers it with its positive button and returns its message. */
    static String answer() throws InterruptedException {
        until("a message box", () -> dialogMessage() != null);
        String message = dialogMessage();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pass(50);
        return message;
    }

    /** Taps the field, then picks that item in the list the app shows and waits on (InputList). */
    static void touchAndChoose(View field, int index) {
        touch(field);
        new android.os.Handler(Looper.getMainLooper()).post(() ->
                ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index));
        pass(50);
    }

    /** Taps what shows text on the page on top: the view itself or, for a list row's label, its row. */
    static void tap(String text) {
        View view = find(topRoot(), TextView.class, text);
        if (view == null) throw new AssertionError("nothing shows " + text + " on " + topPage());
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        pass(50);
    }

    /** Types into the field (of the page on top) whose label shows label. */
    static void type(String label, String text) {
        find((View) find(topRoot(), TextView.class, label).getParent(), EditText.class, null).setText(text);
    }

    /** Taps the field (of the page on top) whose label shows label. */
    static void tapField(String label) {
        find((View) find(topRoot(), TextView.class, label).getParent(), EditText.class, null).performClick();
        pass(50);
    }

    /** Picks the item at position in the drop-down list of the field whose label shows label. */
    static void choose(String label, int position) {
        find((View) find(topRoot(), TextView.class, label).getParent(), android.widget.Spinner.class, null).setSelection(position);
        pass(50);
    }

    /** The item at position in the drop-down list of the shown field whose label shows label, or null while there is none. */
    static String item(String label, int position) {
        TextView prompt = find(topRoot(), TextView.class, label);
        android.widget.Spinner list = prompt == null ? null : find((View) prompt.getParent(), android.widget.Spinner.class, null);
        return list == null || list.getCount() <= position ? null : list.getItemAtPosition(position).toString();
    }

    /** Waits until no progress dialog shows: the page's request has been answered. */
    static void answered() throws InterruptedException {
        until("the answer to the request", () -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The device's back key. */
    static void back() {
        anywheresoftware.b4a.BA.mainActivity.onBackPressed();
        pass(50);
    }

    /** The HTML last loaded into each shown web view of the page on top, one after the other. */
    static String html() {
        StringBuilder all = new StringBuilder();
        for (android.webkit.WebView web : views(topRoot(), android.webkit.WebView.class)) {
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
            if (data != null) all.append(data.data);
        }
        return all.toString();
    }

    /** Taps the link to url in a web view of the page on top. */
    static void tapLink(String url) {
        for (android.webkit.WebView web : views(topRoot(), android.webkit.WebView.class)) {
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
            if (data == null || !data.data.contains("href=\"" + url + "\"")) continue;
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
                public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
                public boolean isForMainFrame() { return true; }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return true; }
                public String getMethod() { return "GET"; }
                public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
            });
            pass(50);
            return;
        }
        throw new AssertionError("no link to " + url + " on " + topPage());
    }

    private static <T extends View> java.util.List<T> views(View root, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return found;
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    static File screenshot(main activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
