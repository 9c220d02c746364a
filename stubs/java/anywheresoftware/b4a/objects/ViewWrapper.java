// Stand-in for the B4A core runtime class ViewWrapper (anywheresoftware.b4a.objects.ViewWrapper):
// written from its callers in this app. Common base of the view wrappers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps an Android view. Positions and sizes are the view's layout parameters in pixels: every
 * panel is a FrameLayout and its children are placed by their left/top margins
 * (FrameLayout.LayoutParams with gravity TOP|LEFT), so they can be read and changed before the
 * view is attached or laid out.
 */
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    /** Creates the wrapped view type with the given context. */
    protected abstract T newView(Context context);

    /** Creates the view with ba's context and routes its events to ba as eventName_xxx. */
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, false);
    }

    /**
     * Wires the events of the wrapped view (created first unless keepOldObject). A listener is set
     * only when ba has the matching sub, so views without handlers stay passive.
     */
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            setObject(newView(ba.getContext()));
        }
        final String ev = eventName == null ? "" : eventName.toLowerCase();
        final T view = getObject();
        if (ev.length() == 0) {
            return;
        }
        if (ba.subExists(ev + "_click")) {
            view.setOnClickListener(v -> ba.raiseEvent(v, ev + "_click"));
        }
    }

    public int getLeft() {
        return leftOf(getObject());
    }

    public void setLeft(int left) {
        ViewGroup.MarginLayoutParams lp = params(getObject());
        lp.leftMargin = left;
        getObject().setLayoutParams(lp);
    }

    public int getTop() {
        return topOf(getObject());
    }

    public void setTop(int top) {
        ViewGroup.MarginLayoutParams lp = params(getObject());
        lp.topMargin = top;
        getObject().setLayoutParams(lp);
    }

    public int getWidth() {
        return widthOf(getObject());
    }

    public void setWidth(int width) {
        ViewGroup.MarginLayoutParams lp = params(getObject());
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public int getHeight() {
        return heightOf(getObject());
    }

    public void setHeight(int height) {
        ViewGroup.MarginLayoutParams lp = params(getObject());
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setColor(int color) {
        setColorOf(getObject(), color);
    }

    public void RemoveView() {
        removeFromParent(getObject());
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }

    // ---- helpers shared with B4XViewWrapper, PanelWrapper and the layout loader ----

    /**
     * The view's layout parameters with margins (kept as they are, so a view in another kind of
     * parent keeps its parent's type); new FrameLayout ones when it has none of that kind.
     */
    static ViewGroup.MarginLayoutParams params(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) lp;
        }
        FrameLayout.LayoutParams f = lp == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams(lp);
        f.gravity = Gravity.TOP | Gravity.LEFT;
        return f;
    }

    /** Layout parameters placing a view at left/top with the given size, in pixels. */
    static FrameLayout.LayoutParams params(int left, int top, int width, int height) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.leftMargin = left;
        lp.topMargin = top;
        return lp;
    }

    static int leftOf(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : v.getLeft();
    }

    static int topOf(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).topMargin : v.getTop();
    }

    static int widthOf(View v) {
        return sizeOf(v, true);
    }

    static int heightOf(View v) {
        return sizeOf(v, false);
    }

    /**
     * The size set in the layout parameters; for MATCH_PARENT/WRAP_CONTENT the laid-out size, and
     * before any layout pass the parent's size (or the screen's for a view without a parent).
     */
    private static int sizeOf(View v, boolean horizontal) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int set = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : (horizontal ? lp.width : lp.height);
        if (set >= 0) {
            return set;
        }
        int laidOut = horizontal ? v.getWidth() : v.getHeight();
        if (laidOut > 0 || set == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return laidOut;
        }
        if (v.getParent() instanceof View) {
            return sizeOf((View) v.getParent(), horizontal);
        }
        android.util.DisplayMetrics dm = v.getContext().getResources().getDisplayMetrics();
        return horizontal ? dm.widthPixels : dm.heightPixels;
    }

    static int colorOf(View v) {
        Drawable d = v.getBackground();
        if (d instanceof ColorDrawable) {
            return ((ColorDrawable) d).getColor();
        }
        if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) {
            return ((GradientDrawable) d).getColor().getDefaultColor();
        }
        return 0;
    }

    /** Sets the background colour; a rounded/bordered background keeps its shape and border. */
    static void setColorOf(View v, int color) {
        Drawable d = v.getBackground();
        if (d instanceof GradientDrawable) {
            GradientDrawable g = (GradientDrawable) d.mutate();
            g.setColor(color);
            v.setBackground(g);
        } else {
            v.setBackgroundColor(color);
        }
    }

    static void removeFromParent(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }
}
