// Stand-in for the B4A core runtime class TextViewWrapper (anywheresoftware.b4a.objects.TextViewWrapper):
// written from its callers in this app. Text members shared by LabelWrapper and EditTextWrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public int getTextColor() {
        return getObject().getCurrentTextColor();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    /** Text size in scaled points (sp), as set. */
    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public int getGravity() {
        return getObject().getGravity();
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public Typeface getTypeface() {
        Typeface t = getObject().getTypeface();
        return t == null ? Typeface.DEFAULT : t;
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public void setSingleLine(boolean singleLine) {
        getObject().setSingleLine(singleLine);
    }

    /** "NONE", "START", "MIDDLE", "END" or "MARQUEE". */
    public String getEllipsize() {
        TextUtils.TruncateAt at = getObject().getEllipsize();
        return at == null ? "NONE" : at.name();
    }

    public void setEllipsize(String mode) {
        getObject().setEllipsize(mode == null || mode.equalsIgnoreCase("NONE") ? null
                : TextUtils.TruncateAt.valueOf(mode.toUpperCase()));
    }

    /** Padding in pixels: left, top, right, bottom. */
    public void setPadding(int[] padding) {
        getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
    }
}
