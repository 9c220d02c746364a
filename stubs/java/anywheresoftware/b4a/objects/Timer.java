// Stand-in for the B4A core class Timer (anywheresoftware.b4a.objects.Timer): written from its
// callers in this app. While enabled it raises <eventName>_tick on its BA every interval
// milliseconds, from a Handler on the main looper; the timer is the event's sender.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private Handler handler;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!enabled) {
                return;
            }
            // The next tick is scheduled first, so a tick sub that disables the timer cancels it.
            handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, eventName + "_tick");
        }
    };

    /** Sets the BA, event prefix and interval (ms); the timer starts disabled. */
    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
        this.interval = interval;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public long getInterval() {
        return interval;
    }

    /** Enabling (re)starts the interval; disabling cancels the pending tick. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (handler != null) {
            handler.removeCallbacks(tick);
            if (enabled) {
                handler.postDelayed(tick, interval);
            }
        }
    }
}
