// Stand-in for the B4A keyword class Common (anywheresoftware.b4a.keywords.Common) with its nested
// ResumableSubWrapper and the qualifiers the app reaches through it (Application, Colors, DateTime,
// DialogResponse, File, Gravity, Regex, Typeface): written from its callers in this app.
// Generated code reaches these members through a field "__c" that is always null, so all are static.
// Queued calls, Sleep and coroutine completion run from the main looper (BA.post), in order.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final String QUOTE = "\"";
    /** The screen's density (1 = 160 dpi). */
    public static float Density = Resources.getSystem().getDisplayMetrics().density;

    private static ProgressDialog progressDialog;

    // ---- coroutines ----

    /** The running coroutine rs resumes when ba raises event from a sender matching senderFilter (null = any). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs, senderFilter);
    }

    /** rs resumes (with no event arguments) after ms milliseconds. */
    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        BA.postDelayed(() -> {
            try {
                rs.resume(ba, new Object[0]);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, Math.max(0, ms));
    }

    /**
     * rs has finished with value: that is its wrapper's result, and coroutines waiting for its
     * "complete" event resume with it once the current event has returned. Only the first call counts.
     */
    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        rs.markCompleted(value);
    }

    /** The value a B4XPage_CloseRequest sub returns: its running coroutine. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---- calls by name ----

    /** Calls sub on target (a class instance or a service Class) after the current event returns. */
    public static void CallSubDelayed(BA ba, Object target, String sub) {
        callSubDelayed(ba, target, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg) {
        callSubDelayed(ba, target, sub, new Object[] {arg});
    }

    public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, target, sub, new Object[] {arg1, arg2});
    }

    // The caller's object is the sender, so "Wait For (job) JobDone" matches a job reporting itself.
    private static void callSubDelayed(BA ba, Object target, String sub, Object[] args) {
        Object sender = ba == null ? null : ba.target;
        BA.post(() -> {
            BA targetBA = BA.of(target);
            if (targetBA == null) {
                Log.w("B4A", "CallSubDelayed: " + sub + " has no target to run on (" + target + ")");
                return;
            }
            targetBA.raiseEvent(sender, sub, args);
        });
    }

    /** Whether target (a class instance or a module Class) has the sub; false for anything else. */
    public static boolean SubExists(BA ba, Object target, String sub) {
        Class<?> c;
        if (target instanceof B4AClass.ImplB4AClass) {
            BA own = ((B4AClass.ImplB4AClass) target).ba;
            if (own != null && own.htSubs != null) {
                return own.subExists(sub);
            }
            c = target.getClass();
        } else if (target instanceof Class) {
            c = (Class<?>) target;
        } else {
            return false;
        }
        String name = "_" + sub;
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /** The object that raised the event being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** The exception stored by the latest setLastException on ba's process BA (or ba). */
    public static B4AException LastException(BA ba) {
        BA owner = ba.processBA != null ? ba.processBA : ba;
        B4AException e = new B4AException();
        e.setObject(owner.getLastException());
        return e;
    }

    // ---- services and activities ----

    /** Starts a service module (its Class, or an Intent naming it) now: service_create, service_start. */
    public static void StartService(BA ba, Object target) throws ClassNotFoundException {
        if (target instanceof Intent) {
            Intent intent = (Intent) target;
            BA.startService(Class.forName(intent.getComponent().getClassName()), intent);
        } else {
            BA.startService((Class<?>) target, null);
        }
    }

    /** Stops a running service module: service_destroy. */
    public static void StopService(BA ba, Object target) throws ClassNotFoundException {
        if (target instanceof Intent) {
            target = Class.forName(((Intent) target).getComponent().getClassName());
        }
        BA.stopService((Class<?>) target);
    }

    /** Starts an activity from an Intent (or its wrapper) or an activity Class. */
    public static void StartActivity(BA ba, Object target) {
        Context context = ba.getContext();
        Intent intent;
        if (target instanceof Intent) {
            intent = (Intent) target;
        } else if (target instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) target).getObjectOrNull() instanceof Intent) {
            intent = (Intent) ((AbsObjectWrapper<?>) target).getObject();
        } else {
            intent = new Intent(context, (Class<?>) target);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Closes the activity and ends the process. */
    public static void ExitApplication() {
        if (BA.mainActivity != null) {
            BA.mainActivity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // ---- dialogs and messages ----

    /** Shows (or retitles) the one process-wide progress dialog on the running activity. */
    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        onMain(() -> {
            Activity activity = BA.mainActivity;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (progressDialog != null && progressDialog.getOwnerActivity() == activity && progressDialog.isShowing()) {
                progressDialog.setMessage(text);
                progressDialog.setCancelable(cancelable);
                return;
            }
            hideProgressDialog();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setOwnerActivity(activity);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(text);
            progressDialog.setCancelable(cancelable);
            progressDialog.show();
        });
    }

    /** Closes the progress dialog, whoever showed it. */
    public static void ProgressDialogHide() {
        onMain(Common::hideProgressDialog);
    }

    private static void hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        onMain(() -> {
            Context context = BA.mainActivity != null ? BA.mainActivity : BA.applicationContext;
            if (context != null) {
                Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the items as a list dialog on the running activity and waits, modally, for the user:
     * returns the index picked, or DialogResponse.CANCEL when the dialog is dismissed. checkedItem
     * &gt;= 0 shows radio buttons with that item checked. Meanwhile the main thread keeps running its
     * message queue (see runQueueUntil), so the screen stays alive and the tap reaches the dialog.
     */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        Activity activity = BA.mainActivity;
        if (activity == null || activity.isFinishing() || Looper.myLooper() != Looper.getMainLooper()) {
            return DialogResponse.CANCEL;
        }
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        }
        final int[] choice = {DialogResponse.CANCEL};
        final boolean[] closed = {false};
        DialogInterface.OnClickListener pick = (d, which) -> {
            choice[0] = which;
            d.dismiss();
        };
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title);
        if (checkedItem >= 0) {
            b.setSingleChoiceItems(texts, checkedItem, pick);
        } else {
            b.setItems(texts, pick);
        }
        AlertDialog dialog = b.create();
        dialog.setOnDismissListener(d -> closed[0] = true);
        dialog.show();
        runQueueUntil(() -> closed[0]);
        return choice[0];
    }

    /**
     * A nested message loop on the main thread: takes each message from the main queue and runs
     * it, until the condition holds. Touches and the dialog's own messages are handled as usual.
     * MessageQueue.next() is not public, hence the reflection.
     */
    private static void runQueueUntil(java.util.function.BooleanSupplier done) {
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (!done.getAsBoolean()) {
                Message message = (Message) next.invoke(queue);
                if (message == null) {
                    return; // the looper is quitting
                }
                message.getTarget().dispatchMessage(message);
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            BA.post(r);
        }
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    // ---- numbers and text ----

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean IsNumber(String text) {
        if (text == null) {
            return false;
        }
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * number with at least minInts integer digits, minFractions to maxFractions decimals and,
     * when grouping, "," between thousands: (1234.5, 1, 2, 2, True) gives "1,234.50".
     */
    public static String NumberFormat2(double number, int minInts, int maxFractions, int minFractions, boolean grouping) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(Locale.US);
        nf.setMinimumIntegerDigits(minInts);
        nf.setMaximumFractionDigits(maxFractions);
        nf.setMinimumFractionDigits(minFractions);
        nf.setGroupingUsed(grouping);
        return nf.format(number);
    }

    /** The text of a $"${value}"$ expression with the empty format: numbers print B4A style. */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
        return new String(data, start, length, charset);
    }

    /** A List holding the array's items (a copy, so it can grow). */
    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(new ArrayList<>(Arrays.asList(array)));
        return list;
    }

    /** The fully qualified class name of the object (a wrapper's inner object). */
    public static String GetType(Object o) {
        if (o instanceof AbsObjectWrapper) {
            o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
        }
        return o.getClass().getName();
    }

    // ---- screen ----

    /** dip converted to pixels with the screen's density. */
    public static int DipToCurrent(int dip) {
        return Math.round(dip * metrics(null).density);
    }

    /** percent of the screen's width, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (metrics(ba).widthPixels * percent / 100f);
    }

    /** percent of the screen's height, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (metrics(ba).heightPixels * percent / 100f);
    }

    /** The screen's size in pixels and its scale. */
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics(ba);
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    /** What GetDeviceLayoutValues returns. */
    public static class LayoutValues {
        public int Width;
        public int Height;
        public float Scale;
    }

    private static DisplayMetrics metrics(BA ba) {
        Context context = ba != null ? ba.getContext() : BA.applicationContext;
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    /** A bitmap read from a file (File.getDirAssets() for the app's assets). */
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        Bitmap bitmap;
        try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not a bitmap: " + fileName);
        }
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), bitmap);
    }

    // ---- qualifiers ----
    // Each is a static field, because generated code also reaches them through the null "__c"
    // (__c.DateTime.getNow()). Their members are static, so the fields only name them and stay null.

    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final DateTime DateTime = null;
    /** The file helpers of anywheresoftware.b4a.objects.streams.File. */
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final Gravity Gravity = null;
    public static final DialogResponse DialogResponse = null;
    public static final Regex Regex = null;
    public static final Typeface Typeface = null;
    public static final Application Application = null;

    public static class Gravity {
        public static final int LEFT = android.view.Gravity.LEFT;
        public static final int RIGHT = android.view.Gravity.RIGHT;
        public static final int CENTER = android.view.Gravity.CENTER;
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
        public static final int FILL = android.view.Gravity.FILL;
    }

    public static class DialogResponse {
        public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
    }

    public static class Regex {
        /** Whether the whole text matches the pattern. */
        public static boolean IsMatch(String pattern, String text) {
            return Pattern.matches(pattern, text);
        }

        public static String[] Split(String pattern, String text) {
            return Pattern.compile(pattern).split(text);
        }
    }

    /** Icon fonts read from the assets "fontawesome.ttf" and "materialdesignicons.ttf". */
    public static class Typeface {
        public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
        private static android.graphics.Typeface fontAwesome;
        private static android.graphics.Typeface materialIcons;

        public static synchronized android.graphics.Typeface getFONTAWESOME() {
            if (fontAwesome == null) {
                fontAwesome = fromAssets("fontawesome.ttf");
            }
            return fontAwesome != null ? fontAwesome : DEFAULT;
        }

        public static synchronized android.graphics.Typeface getMATERIALICONS() {
            if (materialIcons == null) {
                materialIcons = fromAssets("materialdesignicons.ttf");
            }
            return materialIcons != null ? materialIcons : DEFAULT;
        }

        // DEFAULT when the font file is missing or unreadable (or there is no context yet).
        private static android.graphics.Typeface fromAssets(String name) {
            if (BA.applicationContext == null) {
                return null;
            }
            try {
                return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
            } catch (RuntimeException e) {
                Log.w("B4A", "Font " + name + " not loaded: " + e);
                return DEFAULT;
            }
        }
    }

    /** The installed app: package name and version. */
    public static class Application {
        public static String getPackageName() {
            return BA.applicationContext.getPackageName();
        }

        public static int getVersionCode() {
            return packageInfo().versionCode;
        }

        public static String getVersionName() {
            String name = packageInfo().versionName;
            return name == null ? "" : name;
        }

        private static PackageInfo packageInfo() {
            try {
                return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
