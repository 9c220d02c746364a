// Stand-in for the B4A core runtime class BA (anywheresoftware.b4a.BA) with its nested IterableList,
// ResumableSub and SubDelegator: written from its callers in this app.
// A BA is the runtime context of one class instance (target = the instance) or of one service or
// activity module (target = its Class). It keeps the module's sub table (htSubs: each "_xxx" method
// under "xxx"), raises events by name (case-insensitive) and resumes coroutines that wait for an
// event. Everything that is queued runs on the main looper.
package anywheresoftware.b4a;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

public class BA {
    public static Context applicationContext;
    /** The running activity (set by the activity main); dialogs, toasts and views use it. */
    public static android.app.Activity mainActivity;
    /** Sender of the event being delivered on this thread (Common.Sender). */
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();

    public Object target;
    public HashMap<String, Method> htSubs;
    public BA processBA;
    public Service service;
    public String className;

    private final boolean isProcessBA;
    private Exception lastException;

    /** Every coroutine that waits (Common.WaitFor) for an event, on any BA, oldest first. */
    private static final List<Waiter> waiters = new ArrayList<>();

    private static final class Waiter {
        final BA ba;
        final String event;
        final ResumableSub rs;
        final Object senderFilter;

        Waiter(BA ba, String event, ResumableSub rs, Object senderFilter) {
            this.ba = ba;
            this.event = event;
            this.rs = rs;
            this.senderFilter = senderFilter;
        }
    }

    /** A class module's BA; its process BA is the one of its parent (or the parent itself). */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.target = target;
        this.htSubs = htSubs;
        this.className = className;
        this.isProcessBA = false;
        if (parent != null) {
            processBA = parent.processBA != null ? parent.processBA : (parent.isProcessBA ? parent : null);
        }
    }

    /** The process BA of a service or activity module: target is the module's Class. */
    public BA(Context context, Object unused, HashMap<String, Method> unused2, String packageName, String className) {
        if (applicationContext == null && context != null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
        this.className = className;
        this.isProcessBA = true;
        try {
            this.target = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The context views and dialogs are created with: the activity when there is one. */
    public Context getContext() {
        return mainActivity != null ? mainActivity : applicationContext;
    }

    /** Fills htSubs with every declared "_xxx" method of c, keyed "xxx" in lower case. */
    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && !m.isSynthetic()) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(Locale.ROOT));
    }

    // ---- events ----

    /** Raises event (any case) now, on this thread; see raiseEvent2. */
    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Delivers an event: first to a coroutine waiting for it (and that sender), else to the
     * target's callSub, else to the sub in htSubs. A missing sub does nothing (or throws when
     * throwErrorIfMissingSub). Returns the sub's result.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (params == null) {
            params = new Object[0];
        }
        Waiter w = takeWaiter(event, sender);
        if (w != null) {
            resumeWaiter(w, params);
            return null;
        }
        String name = event.toLowerCase(Locale.ROOT);
        Method m = htSubs == null ? null : htSubs.get(name);
        Object previousSender = senderHolder.get();
        senderHolder.set(sender);
        try {
            Object[] args = m == null ? params : convertArgs(m, params);
            if (target instanceof SubDelegator) {
                Object r = ((SubDelegator) target).callSub(event, sender, args);
                if (r != SubDelegator.SubNotFound) {
                    return r;
                }
            }
            if (m == null) {
                if (throwErrorIfMissingSub) {
                    throw new RuntimeException("Sub " + event + " was not found in " + className + ".");
                }
                return null;
            }
            Object self = Modifier.isStatic(m.getModifiers()) ? null : target;
            return m.invoke(self, invokeArgs(m, args));
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (Exception e) {
            throw asRuntime(e);
        } finally {
            senderHolder.set(previousSender);
        }
    }

    /** Calls the hook sub of that name when the module has one (Service callbacks pass theirs). */
    public boolean runHook(String hook, Object sender, Object[] args) {
        if (!subExists(hook)) {
            return false;
        }
        raiseEvent(sender, hook, args == null ? new Object[0] : args);
        return true;
    }

    /** Events reach services whether paused or not, so there is nothing to change. */
    public void setActivityPaused(boolean paused) {
    }

    /** Kept on the process BA where there is one, where Common.LastException reads it. */
    public void setLastException(Exception e) {
        (processBA != null ? processBA : this).lastException = e;
    }

    /** What setLastException stored last (read by Common.LastException). */
    public Exception getLastException() {
        return lastException;
    }

    /**
     * The event arguments converted to the sub's parameter types: a raw object is put into the
     * wrapper type a parameter declares, numbers, text and booleans are converted.
     */
    private static Object[] convertArgs(Method m, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        int offset = leadingBA(types, params.length) ? 1 : 0;
        Object[] out = params.clone();
        for (int i = 0; i < params.length && i + offset < types.length; i++) {
            out[i] = convert(params[i], types[i + offset]);
        }
        return out;
    }

    /**
     * The arguments to invoke m with: a leading BA parameter (a code module's sub) gets this BA,
     * missing arguments are null or zero, extra ones are dropped.
     */
    private Object[] invokeArgs(Method m, Object[] args) {
        Class<?>[] types = m.getParameterTypes();
        int offset = leadingBA(types, args.length) ? 1 : 0;
        Object[] out = new Object[types.length];
        if (offset == 1) {
            out[0] = this;
        }
        for (int t = offset; t < types.length; t++) {
            int i = t - offset;
            out[t] = i < args.length ? args[i] : convert(null, types[t]);
        }
        return out;
    }

    private static boolean leadingBA(Class<?>[] types, int argCount) {
        return types.length == argCount + 1 && types[0] == BA.class;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return type == boolean.class ? Boolean.FALSE : type.isPrimitive() ? convert(0, type) : null;
        }
        if (AbsObjectWrapper.class.isAssignableFrom(type)) {
            if (type.isInstance(value)) {
                return value;
            }
            try {
                AbsObjectWrapper w = (AbsObjectWrapper) type.getDeclaredConstructor().newInstance();
                return AbsObjectWrapper.ConvertToWrapper(w, value);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        if (type == String.class && !(value instanceof String)) {
            return ObjectToString(value);
        }
        if (type == int.class || type == Integer.class) {
            return (value instanceof Integer) ? value : (int) ObjectToNumber(value);
        }
        if (type == long.class || type == Long.class) {
            return (value instanceof Long) ? value : ObjectToLongNumber(value);
        }
        if (type == double.class || type == Double.class) {
            return ObjectToNumber(value);
        }
        if (type == float.class || type == Float.class) {
            return (float) ObjectToNumber(value);
        }
        if (type == short.class || type == Short.class) {
            return (short) ObjectToNumber(value);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) ObjectToNumber(value);
        }
        if (type == boolean.class || type == Boolean.class) {
            return ObjectToBoolean(value);
        }
        return value;
    }

    private static RuntimeException asRuntime(Throwable t) {
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return new RuntimeException(t);
    }

    // ---- coroutines (Wait For) ----

    /**
     * Registers rs to be resumed by the next event of that name on this BA whose sender matches
     * senderFilter (null = any sender). For "complete" with a resumable sub (or its wrapper) as
     * filter, the sub's completion also resumes rs, even when it completed before this call.
     */
    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        Waiter w = new Waiter(this, event.toLowerCase(Locale.ROOT), rs, senderFilter);
        synchronized (waiters) {
            waiters.add(w);
        }
        Object inner = unwrap(senderFilter);
        if (w.event.equals("complete") && inner instanceof ResumableSub) {
            ((ResumableSub) inner).whenComplete(value -> post(() -> {
                boolean pending;
                synchronized (waiters) {
                    pending = waiters.remove(w);
                }
                if (pending) {
                    resumeWaiter(w, new Object[] {value});
                }
            }));
        }
    }

    private Waiter takeWaiter(String event, Object sender) {
        synchronized (waiters) {
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
                Waiter w = it.next();
                if (w.ba == this && w.event.equalsIgnoreCase(event) && senderMatches(w.senderFilter, sender)) {
                    it.remove();
                    return w;
                }
            }
        }
        return null;
    }

    private static boolean senderMatches(Object filter, Object sender) {
        if (filter == null) {
            return true;
        }
        Object f = unwrap(filter);
        Object s = unwrap(sender);
        return f == s || (f != null && f.equals(s));
    }

    private static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    private static void resumeWaiter(Waiter w, Object[] params) {
        try {
            w.rs.resume(w.ba, params);
        } catch (Exception e) {
            throw asRuntime(e);
        }
    }

    // ---- modules and services ----

    /**
     * The BA that owns target: a class instance's ba, a BA itself, or the processBA of a module
     * Class (a service is started first when it has none). Null for anything else.
     */
    public static BA of(Object target) {
        if (target instanceof BA) {
            return (BA) target;
        }
        if (target instanceof B4AClass.ImplB4AClass) {
            return ((B4AClass.ImplB4AClass) target).ba;
        }
        if (target instanceof Class) {
            Class<?> c = (Class<?>) target;
            BA ba = staticProcessBA(c);
            if ((ba == null || ba.service == null) && Service.class.isAssignableFrom(c)) {
                startService(c, null);
                ba = staticProcessBA(c);
            }
            return ba;
        }
        return null;
    }

    private static Field processBAField(Class<?> c) {
        try {
            Field f = c.getDeclaredField("processBA");
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static BA staticProcessBA(Class<?> c) {
        Field f = processBAField(c);
        try {
            return f == null ? null : (BA) f.get(null);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the service class c in this process: creates it (onCreate) when it is not running,
     * then passes intent (or a plain one naming c) to onStartCommand. Runs synchronously.
     */
    public static void startService(Class<?> c, Intent intent) {
        try {
            BA ba = staticProcessBA(c);
            Service s = ba == null ? null : ba.service;
            if (s == null) {
                s = (Service) c.getDeclaredConstructor().newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(s, applicationContext);
                s.onCreate();
            }
            if (intent == null) {
                intent = new Intent(applicationContext, c);
            }
            s.onStartCommand(intent, 0, 0);
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Stops a running service class c (its onDestroy); nothing happens when it is not running. */
    public static void stopService(Class<?> c) {
        BA ba = staticProcessBA(c);
        if (ba != null && ba.service != null) {
            ba.service.onDestroy();
        }
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }

    // ---- static helpers the generated code calls ----

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** Sub names are compared without regard to case. */
    public static boolean fastSubCompare(String s1, String s2) {
        return s1 != null && s1.equalsIgnoreCase(s2);
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    /** Index of the first candidate equal to value (numbers by value), or -1. Case-sensitive. */
    public static int switchObjectToInt(Object value, Object... candidates) {
        for (int i = 0; i < candidates.length; i++) {
            Object c = candidates[i];
            if (value instanceof Number && c instanceof Number) {
                if (((Number) value).doubleValue() == ((Number) c).doubleValue()) {
                    return i;
                }
            } else if (value == null ? c == null : value.equals(c)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean parseBoolean(String s) {
        return s != null && s.trim().equalsIgnoreCase("true");
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e18) {
            return Long.toString((long) d);
        }
        return Double.toString(d);
    }

    public static String NumberToString(float f) {
        if (f == Math.rint(f) && !Float.isInfinite(f) && Math.abs(f) < 1e18f) {
            return Long.toString((long) f);
        }
        return Float.toString(f);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    /** Text of any value: null gives "null", numbers print without a trailing ".0". */
    public static String ObjectToString(Object o) {
        if (o == null) {
            return "null";
        }
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof Double) {
            return NumberToString((double) (Double) o);
        }
        if (o instanceof Float) {
            return NumberToString((float) (Float) o);
        }
        return o.toString();
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) {
            return (Character) o;
        }
        if (o instanceof Number) {
            return (char) ((Number) o).intValue();
        }
        return ObjectToString(o).charAt(0);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Character) {
            return (Character) o;
        }
        if (o instanceof Boolean) {
            throw new NumberFormatException("Boolean is not a number: " + o);
        }
        return Double.parseDouble(ObjectToString(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        String s = ObjectToString(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    /** A Boolean, or the text "true" in any case; null is false. */
    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        return o != null && parseBoolean(o.toString());
    }

    /** A B4A type's text: its public instance fields as "[name=value, ...]". */
    public static String TypeToString(Object type, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : type.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            if (sb.length() > 1) {
                sb.append(", ");
            }
            String name = f.getName().startsWith("_") ? f.getName().substring(1) : f.getName();
            Object value;
            try {
                f.setAccessible(true);
                value = f.get(type);
            } catch (ReflectiveOperationException | RuntimeException e) {
                value = "?";
            }
            sb.append(name).append('=').append(ObjectToString(value));
        }
        return sb.append(']').toString();
    }

    // ---- nested types ----

    /** An indexed read-only sequence (List, Map keys, views). */
    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    /** Implemented by class modules: by-name calls with a fast path before the sub table. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /**
     * Base of the generated coroutine classes: state 0 at start, -1 when finished; catchState 0
     * when no Try is active. The runtime calls resume again with the awaited event's arguments.
     */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public boolean completed;
        public Object returnValue;
        private List<Consumer<Object>> onComplete;

        public abstract void resume(BA ba, Object[] result) throws Exception;

        /** Runs c with the return value: at once when already completed, else on completion. */
        public void whenComplete(Consumer<Object> c) {
            synchronized (this) {
                if (!completed) {
                    if (onComplete == null) {
                        onComplete = new ArrayList<>();
                    }
                    onComplete.add(c);
                    return;
                }
            }
            c.accept(returnValue);
        }

        /**
         * Called by Common.ReturnFromResumableSub: sets the return value once (later calls are
         * ignored) and runs the whenComplete callbacks after the current event returns.
         */
        public void markCompleted(Object value) {
            List<Consumer<Object>> callbacks;
            synchronized (this) {
                if (completed) {
                    return;
                }
                completed = true;
                returnValue = value;
                callbacks = onComplete;
                onComplete = null;
            }
            if (callbacks != null) {
                post(() -> {
                    for (Consumer<Object> c : callbacks) {
                        c.accept(value);
                    }
                });
            }
        }
    }
}
