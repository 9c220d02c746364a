// Stand-in for the B4A core runtime class PanelWrapper (anywheresoftware.b4a.objects.PanelWrapper):
// written from its callers in this app.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

/**
 * A panel: a FrameLayout whose children are placed absolutely, in pixels, by their left/top
 * margins (see ViewWrapper). Event eventName_Touch(Action, X, Y) besides Click.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> {

    public static final int TOUCH_ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int TOUCH_ACTION_UP = MotionEvent.ACTION_UP;

    @Override
    protected ViewGroup newView(Context context) {
        return new FrameLayout(context);
    }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String ev = eventName == null ? "" : eventName.toLowerCase();
        if (ev.length() > 0 && ba.subExists(ev + "_touch")) {
            getObject().setOnTouchListener((v, e) -> {
                ba.raiseEvent(v, ev + "_touch", e.getActionMasked(), e.getX(), e.getY());
                return true;
            });
        }
    }

    /** Adds a view at left/top with the given size, in pixels. */
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, params(left, top, width, height));
    }
}
