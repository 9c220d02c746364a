// Stand-in for the XUI Views library's switch custom view (b4xswitch): written from its callers in
// this app. Built by the layout loader (_initialize, then _designercreateview with the designer's base
// panel); a tap toggles the value and raises <EventName>_ValueChanged(Value As Boolean).
package com.syvinia.imbabura;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xswitch extends B4AClass.ImplB4AClass {

    /** The base panel from the layout. */
    public B4XViewWrapper _mbase = new B4XViewWrapper();

    private Object callback;
    private String eventName = "";
    private boolean value;
    private SwitchView view;

    public String _initialize(BA ba, Object callback, String eventName) {
        if (this.ba == null) {
            this.ba = new BA(ba, this, null, "com.syvinia.imbabura.b4xswitch");
        }
        this.callback = callback;
        this.eventName = eventName;
        return "";
    }

    /** Fills the base with the switch; the designer property "Value" (boolean) is the initial value. */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        Object initial = props == null ? null : props.Get("Value");
        value = initial != null && Boolean.parseBoolean(String.valueOf(initial));
        ViewGroup parent = (ViewGroup) _mbase.getObject();
        view = new SwitchView(parent.getContext());
        view.setOnClickListener(v -> {
            value = !value;
            view.invalidate();
            if (callback != null) {
                BA.of(callback).raiseEvent(this, eventName.toLowerCase() + "_valuechanged", value);
            }
        });
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    public boolean _getvalue() {
        return value;
    }

    /** Sets the value without raising ValueChanged. */
    public String _setvalue(boolean newValue) {
        value = newValue;
        if (view != null) {
            view.invalidate();
        }
        return "";
    }

    /** A rounded track with a round thumb: green and right when on, grey and left when off. */
    private class SwitchView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SwitchView(Context context) {
            super(context);
            setContentDescription("switch");
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float height = Math.min(getHeight(), getWidth() / 2f);
            float width = height * 1.8f;
            float top = (getHeight() - height) / 2f;
            float radius = height / 2f;
            paint.setColor(value ? 0xFF4CAF50 : 0xFFBDBDBD);
            canvas.drawRoundRect(0, top, width, top + height, radius, radius, paint);
            paint.setColor(0xFFFFFFFF);
            float centerX = value ? width - radius : radius;
            canvas.drawCircle(centerX, top + radius, radius * 0.8f, paint);
        }
    }
}
