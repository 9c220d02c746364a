// Stand-in for the B4A core runtime class LayoutBuilder (anywheresoftware.b4a.keywords.LayoutBuilder):
// written from its callers in this app (the designer scripts and LoadLayout). It reads layouts from
// JSON files instead of the absent designer files.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Builds layouts from assets/layouts/&lt;name in lower case&gt;.json:
 * {"views":[{"name", "type", "parent", "left", "top" or "bottom", "width", "height" (dip), "text", "textColor",
 * "textSize", "typeface", "gravity", "ellipsize", "color", "image", "tag", "event", "visible",
 * "enabled", "props"}]}. Standard views are wrapped and wired to the loading BA; custom views are
 * class instances built by reflection. The designer script LS_&lt;name&gt; then positions the views.
 */
public class LayoutBuilder {

    /** The value type of the map handed to the designer scripts. */
    public static class ViewWrapperAndAnchor {
        public final ConcreteViewWrapper vw = new ConcreteViewWrapper();

        ViewWrapperAndAnchor(View view) {
            vw.setObject(view);
        }
    }

    private static double scaleRate = 0.3;
    // size (pixels) and density of the layout being loaded, for scaleAll
    private static int layoutWidth;
    private static int layoutHeight;
    private static float layoutScale = 1;

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales every view's position, size and text size by 1 + rate * (d - 1), where d is the
     * diagonal of the loading panel (in dip) divided by that of a 320 x 480 dip screen.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double ratio = Math.hypot(layoutWidth / layoutScale, layoutHeight / layoutScale) / Math.hypot(320, 480);
        double factor = 1 + scaleRate * (ratio - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            ConcreteViewWrapper v = a.vw;
            v.setLeft((int) Math.round(v.getLeft() * factor));
            v.setTop((int) Math.round(v.getTop() * factor));
            v.setWidth((int) Math.round(v.getWidth() * factor));
            v.setHeight((int) Math.round(v.getHeight() * factor));
            if (v.getObject() instanceof TextView) {
                TextView t = (TextView) v.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * factor));
            }
        }
    }

    /** A custom view waiting for its _designercreateview call. */
    private static class CustomView {
        Object instance;
        View base;
        JSONObject spec;
    }

    /**
     * Loads the layout into parent: creates the views, binds them to the fields "_" + name of
     * ba.target, wires their events to ba, runs the designer script and builds the custom views.
     */
    public static void loadLayout(String name, ViewGroup parent, BA ba) {
        try {
            load(name, parent, ba);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Error loading layout " + name, e);
        }
    }

    private static void load(String name, ViewGroup parent, BA ba) throws Exception {
        Context context = ba.getContext();
        String packageName = context.getPackageName();
        // This stub reads each layout as JSON from assets/layouts/<name in lower case>.json,
        // unlike B4A, which loads the designer's binary .bal layout file from the app's assets.
        JSONArray specs = new JSONObject(readAsset(context, "layouts/" + name.toLowerCase() + ".json"))
                .getJSONArray("views");
        float density = context.getResources().getDisplayMetrics().density;
        B4XViewWrapper parentWrapper = new B4XViewWrapper();
        parentWrapper.setObject(parent);

        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        LinkedHashMap<String, ViewGroup> containers = new LinkedHashMap<>();
        ArrayList<CustomView> customs = new ArrayList<>();
        ArrayList<ScrollView> scrollViews = new ArrayList<>();

        for (int i = 0; i < specs.length(); i++) {
            JSONObject spec = specs.getJSONObject(i);
            String viewName = spec.getString("name").toLowerCase();
            String type = spec.getString("type");
            String event = spec.optString("event", viewName);
            View view;
            Object custom = null;
            ViewWrapper<?> wrapper = standardWrapper(type);
            if (wrapper != null) {
                wrapper.Initialize(ba, event);
                view = wrapper.getObject();
                if (view instanceof ViewGroup) {
                    containers.put(viewName, (ViewGroup) view);
                }
            } else if (type.equalsIgnoreCase("ScrollView")) {
                ScrollView sv = new ScrollView(context);
                FrameLayout inner = new FrameLayout(context);
                sv.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                scrollViews.add(sv);
                containers.put(viewName, inner);
                view = sv;
            } else {
                String className = type.equalsIgnoreCase("customlistview") ? "b4a.example3.customlistview"
                        : packageName + "." + type.toLowerCase();
                custom = Class.forName(className).getDeclaredConstructor().newInstance();
                custom.getClass().getMethod("_initialize", BA.class, Object.class, String.class)
                        .invoke(custom, ba, ba.target, event);
                view = new FrameLayout(context);
                containers.put(viewName, (ViewGroup) view);
                CustomView cv = new CustomView();
                cv.instance = custom;
                cv.base = view;
                cv.spec = spec;
                customs.add(cv);
            }
            if (view instanceof TextView) {
                applyText((TextView) view, spec);
            }
            if (spec.has("color")) {
                view.setBackgroundColor(B4XViewWrapper.XUI.PaintOrColorToColor(spec.get("color")));
            }
            if (spec.has("image") && view instanceof ImageView) {
                ImageView iv = (ImageView) view;
                try (InputStream in = context.getAssets().open(spec.getString("image"))) {
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv.setImageBitmap(BitmapFactory.decodeStream(in));
                }
            }
            if (spec.has("tag")) {
                view.setTag(spec.getString("tag"));
            }
            view.setVisibility(spec.optBoolean("visible", true) ? View.VISIBLE : View.GONE);
            view.setEnabled(spec.optBoolean("enabled", true));

            String parentName = spec.optString("parent", "").toLowerCase();
            ViewGroup container = parentName.isEmpty() ? parent : containers.get(parentName);
            if (container == null) {
                throw new RuntimeException("Layout " + name + ": unknown parent " + parentName);
            }
            PanelWrapper holder = new PanelWrapper();
            holder.setObject(container);
            // "bottom" instead of "top" keeps that distance to the parent's bottom (vertical anchor BOTTOM)
            int top = spec.has("bottom") ? holder.getHeight() - dip(spec, "bottom", density) - dip(spec, "height", density)
                    : dip(spec, "top", density);
            holder.AddView(view, dip(spec, "left", density), top, dip(spec, "width", density), dip(spec, "height", density));

            bind(ba.target, viewName, view, custom);
            views.put(viewName, new ViewWrapperAndAnchor(view));
        }

        runDesignerScript(packageName + ".designerscripts.LS_" + name.toLowerCase(), views,
                parentWrapper.getWidth(), parentWrapper.getHeight(), density);

        for (ScrollView sv : scrollViews) {
            ViewGroup inner = (ViewGroup) sv.getChildAt(0);
            int bottom = 0;
            for (int c = 0; c < inner.getChildCount(); c++) {
                ConcreteViewWrapper child = new ConcreteViewWrapper();
                child.setObject(inner.getChildAt(c));
                bottom = Math.max(bottom, child.getTop() + child.getHeight());
            }
            ViewGroup.LayoutParams lp = inner.getLayoutParams();
            lp.height = bottom;
            inner.setLayoutParams(lp);
        }

        for (CustomView cv : customs) {
            createCustomView(ba, cv);
        }
    }

    private static ViewWrapper<?> standardWrapper(String type) {
        switch (type.toLowerCase()) {
            case "label":
                return new LabelWrapper();
            case "button":
                return new ButtonWrapper();
            case "edittext":
                return new EditTextWrapper();
            case "panel":
                return new PanelWrapper();
            case "imageview":
                return new ImageViewWrapper();
            case "webview":
                return new WebViewWrapper();
            case "spinner":
                return new SpinnerWrapper();
            default:
                return null;
        }
    }

    /** Sets the field "_" + name of target: a new wrapper of the field's type, or the custom view. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void bind(Object target, String viewName, View view, Object custom) throws Exception {
        if (target == null || target instanceof Class) {
            return;
        }
        Field field;
        try {
            field = target.getClass().getField("_" + viewName);
        } catch (NoSuchFieldException e) {
            return;
        }
        Class<?> type = field.getType();
        if (custom != null && type.isInstance(custom)) {
            field.set(target, custom);
        } else if (AbsObjectWrapper.class.isAssignableFrom(type)) {
            AbsObjectWrapper w = (AbsObjectWrapper) type.getDeclaredConstructor().newInstance();
            w.setObject(view);
            field.set(target, w);
        }
    }

    /** Runs LS_general and then, where the script has it, LS_320x480_1. */
    private static void runDesignerScript(String className, LinkedHashMap<String, ViewWrapperAndAnchor> views,
            int width, int height, float scale) throws Exception {
        Class<?> script;
        try {
            script = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return;
        }
        layoutWidth = width;
        layoutHeight = height;
        layoutScale = scale;
        // This stub always runs LS_general and then LS_320x480_1 when the script has it, unlike
        // B4A, which runs the general script and then the variant it picks as the best match for
        // the current screen.
        for (String variant : new String[] {"LS_general", "LS_320x480_1"}) {
            Method m;
            try {
                m = script.getMethod(variant, LinkedHashMap.class, int.class, int.class, float.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            m.invoke(null, views, width, height, scale);
        }
    }

    /**
     * Calls _designercreateview(base, lbl, props): base as the parameter's wrapper type (or the
     * raw panel for an Object parameter), lbl a new parentless label with the designer's text
     * settings, props the designer properties ("#AARRGGBB" texts become Integer colours).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void createCustomView(BA ba, CustomView cv) throws Exception {
        Method create = null;
        for (Method m : cv.instance.getClass().getMethods()) {
            if (m.getName().equals("_designercreateview") && m.getParameterCount() == 3) {
                create = m;
            }
        }
        if (create == null) {
            return;
        }
        Class<?> baseType = create.getParameterTypes()[0];
        Object base = cv.base;
        if (AbsObjectWrapper.class.isAssignableFrom(baseType)) {
            AbsObjectWrapper w = (AbsObjectWrapper) baseType.getDeclaredConstructor().newInstance();
            w.setObject(cv.base);
            base = w;
        }
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        applyText(lbl.getObject(), cv.spec);
        Map props = new Map();
        props.Initialize();
        JSONObject p = cv.spec.optJSONObject("props");
        if (p != null) {
            for (Iterator<String> keys = p.keys(); keys.hasNext();) {
                String key = keys.next();
                Object value = p.get(key);
                if (value == JSONObject.NULL) {
                    value = null;
                } else if (value instanceof String && ((String) value).matches("#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})")) {
                    value = B4XViewWrapper.XUI.PaintOrColorToColor(value);
                }
                props.Put(key, value);
            }
        }
        create.invoke(cv.instance, base, lbl, props);
    }

    /** text, textColor, textSize (sp), typeface, gravity and ellipsize of a text view. */
    private static void applyText(TextView t, JSONObject spec) throws Exception {
        if (spec.has("text")) {
            t.setText(spec.getString("text"));
        }
        if (spec.has("textColor")) {
            t.setTextColor(B4XViewWrapper.XUI.PaintOrColorToColor(spec.get("textColor")));
        }
        if (spec.has("textSize")) {
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) spec.getDouble("textSize"));
        }
        t.setTypeface(typeface(spec.optString("typeface", "DEFAULT")));
        if (spec.has("gravity")) {
            t.setGravity(gravity(spec.get("gravity")));
        }
        if (spec.has("ellipsize")) {
            String e = spec.getString("ellipsize").toUpperCase();
            t.setEllipsize(e.equals("NONE") ? null : TextUtils.TruncateAt.valueOf(e));
        }
    }

    private static Typeface typeface(String name) {
        switch (name.toUpperCase()) {
            case "MATERIALICONS":
                return Common.Typeface.getMATERIALICONS();
            case "FONTAWESOME":
                return Common.Typeface.getFONTAWESOME();
            case "DEFAULT_BOLD":
                return Typeface.DEFAULT_BOLD;
            case "MONOSPACE":
                return Typeface.MONOSPACE;
            case "SERIF":
                return Typeface.SERIF;
            default:
                return Typeface.DEFAULT;
        }
    }

    /** A number, or names joined with "|": LEFT, RIGHT, TOP, BOTTOM, CENTER, CENTER_VERTICAL ... */
    private static int gravity(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        int g = 0;
        for (String part : value.toString().toUpperCase().split("\\|")) {
            switch (part.trim()) {
                case "LEFT": g |= Gravity.LEFT; break;
                case "RIGHT": g |= Gravity.RIGHT; break;
                case "TOP": g |= Gravity.TOP; break;
                case "BOTTOM": g |= Gravity.BOTTOM; break;
                case "CENTER": g |= Gravity.CENTER; break;
                case "CENTER_VERTICAL": g |= Gravity.CENTER_VERTICAL; break;
                case "CENTER_HORIZONTAL": g |= Gravity.CENTER_HORIZONTAL; break;
                case "FILL": g |= Gravity.FILL; break;
                default: break;
            }
        }
        return g;
    }

    private static int dip(JSONObject spec, String key, float density) {
        return Math.round((float) spec.optDouble(key, 0) * density);
    }

    private static String readAsset(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
