// Stand-in for the B4A XUI library class B4XViewWrapper (anywheresoftware.b4a.objects.B4XViewWrapper),
// with its nested B4XBitmapWrapper, B4XFont and XUI: written from their callers in this app.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Wraps any view; its members act on whatever kind of view it holds (text members on a TextView,
 * child members on a ViewGroup). Positions and sizes are in pixels, as in ViewWrapper.
 */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    private View view() {
        return (View) getObject();
    }

    private TextView textView() {
        return (TextView) getObject();
    }

    private ViewGroup group() {
        return (ViewGroup) getObject();
    }

    // ---- position and size ----

    public void setLeft(double left) {
        ViewGroup.MarginLayoutParams lp = ViewWrapper.params(view());
        lp.leftMargin = (int) left;
        view().setLayoutParams(lp);
    }

    public int getTop() {
        return ViewWrapper.topOf(view());
    }

    public void setTop(double top) {
        ViewGroup.MarginLayoutParams lp = ViewWrapper.params(view());
        lp.topMargin = (int) top;
        view().setLayoutParams(lp);
    }

    public int getWidth() {
        return ViewWrapper.widthOf(view());
    }

    public void setWidth(double width) {
        ViewGroup.MarginLayoutParams lp = ViewWrapper.params(view());
        lp.width = (int) width;
        view().setLayoutParams(lp);
    }

    public int getHeight() {
        return ViewWrapper.heightOf(view());
    }

    public void setHeight(double height) {
        ViewGroup.MarginLayoutParams lp = ViewWrapper.params(view());
        lp.height = (int) height;
        view().setLayoutParams(lp);
    }

    /** Moves and resizes the view at once (no animation). */
    public void SetLayoutAnimated(int duration, double left, double top, double width, double height) {
        ViewGroup.MarginLayoutParams lp = ViewWrapper.params(view());
        lp.leftMargin = (int) left;
        lp.topMargin = (int) top;
        lp.width = (int) width;
        lp.height = (int) height;
        view().setLayoutParams(lp);
    }

    // ---- state ----

    public boolean getVisible() {
        return view().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getEnabled() {
        return view().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        view().setEnabled(enabled);
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public int getColor() {
        return ViewWrapper.colorOf(view());
    }

    public void setColor(int color) {
        ViewWrapper.setColorOf(view(), color);
    }

    /** Background of the given colour with a border and rounded corners (pixels). */
    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setStroke(borderWidth, borderColor);
        g.setCornerRadius(cornerRadius);
        view().setBackground(g);
    }

    public void RemoveViewFromParent() {
        ViewWrapper.removeFromParent(view());
    }

    // ---- text ----

    public String getText() {
        return textView().getText().toString();
    }

    public void setText(CharSequence text) {
        textView().setText(text);
    }

    public int getTextColor() {
        return textView().getCurrentTextColor();
    }

    public void setTextColor(int color) {
        textView().setTextColor(color);
    }

    /** Text size in scaled points. */
    public float getTextSize() {
        return textView().getTextSize() / textView().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        textView().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public B4XFont getFont() {
        return new B4XFont(textView().getTypeface(), getTextSize());
    }

    public void setFont(B4XFont font) {
        textView().setTypeface(font.typeface);
        textView().setTextSize(TypedValue.COMPLEX_UNIT_SP, font.size);
    }

    /** vertical: "TOP", "CENTER" or "BOTTOM"; horizontal: "LEFT", "CENTER" or "RIGHT". */
    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        textView().setGravity(v | h);
    }

    // ---- bitmaps ----

    /** An ImageView shows the bitmap as its image; other views as their background. */
    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView) {
            ImageView iv = (ImageView) getObject();
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setImageBitmap(bitmap);
        } else {
            view().setBackground(bitmap == null ? null : new BitmapDrawable(view().getResources(), bitmap));
        }
    }

    /** The bitmap set with SetBitmap (uninitialized when there is none). */
    public B4XBitmapWrapper GetBitmap() {
        Drawable d = getObject() instanceof ImageView ? ((ImageView) getObject()).getDrawable() : view().getBackground();
        B4XBitmapWrapper b = new B4XBitmapWrapper();
        if (d instanceof BitmapDrawable) {
            b.setObject(((BitmapDrawable) d).getBitmap());
        }
        return b;
    }

    // ---- children ----

    /** Adds a view at left/top with the given size, in pixels. */
    public void AddView(View child, int left, int top, int width, int height) {
        group().addView(child, ViewWrapper.params(left, top, width, height));
    }

    /** Every descendant view (raw View objects), depth first. */
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> all = new ArrayList<>();
        collect(group(), all);
        return new BA.IterableList() {
            @Override
            public Object Get(int i) {
                return all.get(i);
            }

            @Override
            public int getSize() {
                return all.size();
            }
        };
    }

    private static void collect(ViewGroup g, ArrayList<View> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            out.add(c);
            if (c instanceof ViewGroup) {
                collect((ViewGroup) c, out);
            }
        }
    }

    /** Loads the layout file into this panel; see LayoutBuilder. */
    public void LoadLayout(String layoutName, BA ba) {
        LayoutBuilder.loadLayout(layoutName, group(), ba);
    }

    // ---------------------------------------------------------------------------------------

    /** A bitmap. */
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {

        /** A new bitmap of the given size; with keepRatio it fits inside width x height. */
        public B4XBitmapWrapper Resize(int width, int height, boolean keepRatio) {
            Bitmap b = getObject();
            if (keepRatio) {
                float scale = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
                width = Math.round(b.getWidth() * scale);
                height = Math.round(b.getHeight() * scale);
            }
            B4XBitmapWrapper r = new B4XBitmapWrapper();
            r.setObject(Bitmap.createScaledBitmap(b, Math.max(1, width), Math.max(1, height), true));
            return r;
        }
    }

    /** A typeface with a size in scaled points. */
    public static class B4XFont {
        final Typeface typeface;
        final float size;

        public B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

    /** Cross-platform helpers: colours, panels, bitmaps, message boxes. */
    public static class XUI {
        public static final int Color_Black = Color.BLACK;
        public static final int Color_White = Color.WHITE;
        public static final int Color_DarkGray = Color.DKGRAY;
        public static final int Color_LightGray = Color.LTGRAY;
        public static final int Color_Transparent = Color.TRANSPARENT;

        public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
        public static final int DialogResponse_Negative = DialogInterface.BUTTON_NEGATIVE;
        public static final int DialogResponse_Cancel = DialogInterface.BUTTON_NEUTRAL;

        public static int Color_RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }

        /** A colour given as an Integer/Number, a "#RRGGBB"/"#AARRGGBB" text or a number as text. */
        public static int PaintOrColorToColor(Object value) {
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
            if (value == null) {
                return 0;
            }
            String s = value.toString().trim();
            return s.startsWith("#") ? Color.parseColor(s) : (int) Long.parseLong(s);
        }

        public static B4XFont CreateDefaultFont(float size) {
            return new B4XFont(Typeface.DEFAULT, size);
        }

        /** A new empty panel whose Click/Touch events go to ba as eventName_xxx. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(p.getObject());
            return w;
        }

        public static B4XBitmapWrapper LoadBitmap(String dir, String fileName) {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            b.Initialize(dir, fileName);
            B4XBitmapWrapper r = new B4XBitmapWrapper();
            r.setObject(b.getObject());
            return r;
        }

        /** Loads the bitmap scaled to width x height (fitting inside it with keepRatio). */
        public static B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, double width, double height,
                boolean keepRatio) {
            return LoadBitmap(dir, fileName).Resize((int) width, (int) height, keepRatio);
        }

        /**
         * True when target (a class instance, or a service class with static subs) has the sub
         * with exactly paramCount parameters (a leading BA parameter of a static module sub is not
         * counted).
         */
        public static boolean SubExists(BA ba, Object target, String sub, int paramCount) {
            if (target == null) {
                return false;
            }
            Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
            String name = "_" + sub.toLowerCase();
            for (Method m : c.getMethods()) {
                if (!m.getName().equals(name)) {
                    continue;
                }
                Class<?>[] types = m.getParameterTypes();
                int n = types.length > 0 && types[0] == BA.class ? types.length - 1 : types.length;
                if (n == paramCount) {
                    return true;
                }
            }
            return false;
        }

        /** Shows a message with an OK button; see Msgbox2Async. */
        public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            return Msgbox2Async(ba, message, title, "OK", "", "", null);
        }

        /**
         * Shows a dialog on the main activity and returns it. When the user answers, the event
         * msgbox_result(Result) is raised on ba with the dialog as sender: DialogResponse_Positive,
         * _Negative, or _Cancel (for the cancel button and for dismissing the dialog). Buttons
         * with empty text are left out.
         */
        public static Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive,
                String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
            Context context = BA.mainActivity != null ? BA.mainActivity : ba.getContext();
            AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
            final AlertDialog[] dialog = new AlertDialog[1];
            final DialogInterface.OnClickListener answer = (d, which) -> raiseResult(ba, dialog[0], which);
            if (positive != null && positive.length() > 0) {
                b.setPositiveButton(positive, answer);
            }
            if (negative != null && negative.length() > 0) {
                b.setNegativeButton(negative, answer);
            }
            if (cancel != null && cancel.length() > 0) {
                b.setNeutralButton(cancel, answer);
            }
            if (icon != null && icon.IsInitialized()) {
                b.setIcon(new BitmapDrawable(context.getResources(), icon.getObject()));
            }
            b.setOnCancelListener(d -> raiseResult(ba, dialog[0], DialogResponse_Cancel));
            dialog[0] = b.create();
            dialog[0].show();
            return dialog[0];
        }

        private static void raiseResult(final BA ba, final Object dialog, final int result) {
            BA.post(() -> ba.raiseEvent(dialog, "msgbox_result", Integer.valueOf(result)));
        }
    }
}
