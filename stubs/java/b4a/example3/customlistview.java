// Stand-in for the B4X library class customlistview (xCustomListView, b4a.example3.customlistview):
// written from its callers in this app (the finder pages and pagoserviciosqry).
package b4a.example3;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

/**
 * A vertical, scrolling list of panels, each with a value. Tapping an item raises
 * EventName_ItemClick(Index As Int, Value As Object) on the callback given to _initialize.
 * Created by the layout loader (_initialize, then _designercreateview) or from code.
 */
public class customlistview extends B4AClass.ImplB4AClass {
    public int _defaulttextcolor = Color.BLACK;
    public int _defaulttextbackgroundcolor = Color.WHITE;

    private BA callbackBA;
    private String eventName = "";
    private B4XViewWrapper mBase;
    private ScrollView sv;
    private FrameLayout content;
    private final ArrayList<Item> items = new ArrayList<>();

    /** One row: the holder placed in the list, the caller's panel inside it, its value. */
    private static class Item {
        FrameLayout holder;
        View panel;
        Object value;
        int height;
    }

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = new BA(ba, this, null, "b4a.example3.customlistview");
        this.callbackBA = ba;
        this.eventName = eventName.toLowerCase();
        items.clear();
        return "";
    }

    /** Fills the base panel with the scrolling list; lbl gives the default text colour. */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        mBase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        _defaulttextcolor = lbl.getTextColor();
        Context context = ((View) mBase.getObject()).getContext();
        sv = new ScrollView(context);
        content = new FrameLayout(context);
        sv.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mBase.AddView(sv, 0, 0, mBase.getWidth(), mBase.getHeight());
        return "";
    }

    public B4XViewWrapper _getbase() {
        return mBase;
    }

    public int _getsize() {
        return items.size();
    }

    public Object _getvalue(int index) {
        return items.get(index).value;
    }

    /** The panel added for the item. */
    public B4XViewWrapper _getpanel(int index) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), items.get(index).panel);
    }

    /** Adds the panel (with its current height) at the end of the list. */
    public String _add(B4XViewWrapper panel, Object value) {
        Item item = new Item();
        item.panel = (View) panel.getObject();
        item.value = value;
        item.height = panel.getHeight();
        item.holder = new FrameLayout(content.getContext());
        item.holder.addView(item.panel, position(0, panel.getWidth(), item.height));
        item.holder.setOnClickListener(v -> {
            int index = items.indexOf(item);
            callbackBA.raiseEvent(v, eventName + "_itemclick", index, item.value);
        });
        items.add(item);
        content.addView(item.holder, position(0, sv.getLayoutParams().width, item.height));
        relayout();
        return "";
    }

    public String _clear() {
        content.removeAllViews();
        items.clear();
        relayout();
        return "";
    }

    /** Changes the item's height; the items below it move. */
    public String _resizeitem(int index, int height) {
        Item item = items.get(index);
        item.height = height;
        ViewGroup.LayoutParams lp = item.panel.getLayoutParams();
        lp.height = height;
        item.panel.setLayoutParams(lp);
        relayout();
        return "";
    }

    /** The index of the item that holds the view (a view inside an item's panel); -1 if none. */
    public int _getitemfromview(B4XViewWrapper view) {
        View v = (View) view.getObject();
        ViewParent p = v.getParent();
        while (p != null && p != content) {
            v = (View) p;
            p = v.getParent();
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).holder == v) {
                return i;
            }
        }
        return -1;
    }

    /** Resizes the scrolling list (and its items' width) inside the base. */
    public String _base_resize(double width, double height) {
        sv.setLayoutParams(position(0, (int) width, (int) height));
        for (Item item : items) {
            ViewGroup.LayoutParams lp = item.panel.getLayoutParams();
            lp.width = (int) width;
            item.panel.setLayoutParams(lp);
        }
        relayout();
        return "";
    }

    /** Stacks the items from the top and sizes the scrolling content to them. */
    private void relayout() {
        int top = 0;
        int width = sv.getLayoutParams().width;
        for (Item item : items) {
            item.holder.setLayoutParams(position(top, width, item.height));
            top += item.height;
        }
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        lp.height = top;
        content.setLayoutParams(lp);
    }

    private static FrameLayout.LayoutParams position(int top, int width, int height) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.gravity = android.view.Gravity.TOP | android.view.Gravity.LEFT;
        lp.topMargin = top;
        return lp;
    }
}
