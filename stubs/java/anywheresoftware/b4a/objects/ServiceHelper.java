// Stand-in for the B4A core class ServiceHelper (anywheresoftware.b4a.objects.ServiceHelper) with its
// nested StarterHelper: written from its callers in this app (the plumbing of the webapi service).
// Services here start at once: onCreate raises service_create and onStartCommand runs the start
// (handleStart) immediately; nothing waits for a layout.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    /** How the service runs in the foreground; stored only (services run in this process). */
    public int AutomaticForegroundMode;

    public ServiceHelper(Service service) {
    }

    /** Once-per-process set-up: the application context, when no BA has set it yet. */
    public static void init() {
        if (BA.applicationContext == null && BA.mainActivity != null) {
            BA.applicationContext = BA.mainActivity.getApplicationContext();
        }
    }

    public static class StarterHelper {
        /** true: service_create is raised from onCreate itself. */
        public static boolean startFromServiceCreate(BA processBA, boolean defaultValue) {
            return true;
        }

        /** Runs the start at once and says so (true), so nothing is deferred. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        /** A deferred start runs from the main looper. */
        public static void addWaitForLayout(Runnable r) {
            BA.post(r);
        }

        public static void removeWaitForLayout() {
        }

        /** The intent for service_start: the original one a receiver forwarded, else intent. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            Intent in = intent;
            if (intent != null && intent.hasExtra("b4a_internal_intent")) {
                Intent inner = intent.getParcelableExtra("b4a_internal_intent");
                if (inner != null) {
                    in = inner;
                }
            }
            IntentWrapper iw = new IntentWrapper();
            iw.setObject(in);
            return iw;
        }

        /** Starts the service that intent names (its component), passing intent to it. */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> unused) {
            if (BA.applicationContext == null) {
                BA.applicationContext = context.getApplicationContext();
            }
            try {
                BA.startService(Class.forName(intent.getComponent().getClassName()), intent);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
