// Stand-in for the XUI Views library's dialog class (b4xdialog): written from its callers in this
// app. Shows a template (b4xdatetemplate, b4xlisttemplate) in a box over the page, with a title bar
// and up to three buttons; completes with the response code (Wait For (...) Complete (Result As Int)).
package com.syvinia.imbabura;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Adds a full-size overlay to the parent, or to the activity content when the parent is not
 * initialized; the overlay holds a centred box with a title bar when _title is set, then the
 * template's view, then the non-empty buttons in the order cancel, no, yes. Showing a dialog first
 * closes any open one with RESPONSE_CANCEL, and tapping the overlay also cancels. _close removes
 * the overlay and clears its state before calling the template's dialogClosed. It then hands the
 * result to Common.ReturnFromResumableSub for the sub held by the returned wrapper.
 */
public class b4xdialog {

    /** What a template gives the dialog: its content view, and what it does when the dialog closes. */
    public interface Template {
        View createView(b4xdialog dialog, Context context);

        void dialogClosed(int result);
    }

    public static final int RESPONSE_POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int RESPONSE_NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    public static final int RESPONSE_CANCEL = DialogInterface.BUTTON_NEUTRAL;

    public String _title = "";
    public int _titlebartextcolor = Color.WHITE;
    public int _titlebarcolor = 0xFF3C3C3C;
    public int _backgroundcolor = 0xFF555555;
    public int _borderwidth = 2;
    public int _bordercornersradius = 2;
    public int _bodytextcolor = Color.WHITE;
    public int _buttonscolor = 0xFF555555;
    public int _buttonstextcolor = 0xFF89D5FF;
    public int _buttonstextcolordisabled = Color.GRAY;
    public int _overlaycolor = 0x80000000;

    private BA ba;
    private B4XViewWrapper parent;
    private FrameLayout overlay;
    private Template template;
    private BA.ResumableSub waiting;

    public String _initialize(BA ba, B4XViewWrapper parent) {
        this.ba = ba;
        this.parent = parent;
        return "";
    }

    /**
     * Shows the template; a button whose text is empty is left out. The returned object is the sender
     * of the Complete event, whose value is RESPONSE_POSITIVE, RESPONSE_NEGATIVE or RESPONSE_CANCEL.
     */
    public Common.ResumableSubWrapper _showtemplate(Object content, Object yes, Object no, Object cancel) {
        _close(RESPONSE_CANCEL);
        template = (Template) content;
        ViewGroup host = host();
        Context context = host.getContext();

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setClickable(true);
        GradientDrawable background = new GradientDrawable();
        background.setColor(_backgroundcolor);
        background.setCornerRadius(Common.DipToCurrent(_bordercornersradius));
        background.setStroke(Common.DipToCurrent(_borderwidth), _titlebarcolor);
        box.setBackground(background);
        box.setClipToOutline(true);

        if (!_title.isEmpty()) {
            TextView title = new TextView(context);
            title.setText(_title);
            title.setTextColor(_titlebartextcolor);
            title.setBackgroundColor(_titlebarcolor);
            title.setTextSize(16);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, Common.DipToCurrent(10), 0, Common.DipToCurrent(10));
            box.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        box.addView(template.createView(this, context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        addButton(buttons, cancel, RESPONSE_CANCEL);
        addButton(buttons, no, RESPONSE_NEGATIVE);
        addButton(buttons, yes, RESPONSE_POSITIVE);
        if (buttons.getChildCount() > 0) {
            box.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(_overlaycolor);
        overlay.setOnClickListener(v -> _close(RESPONSE_CANCEL));
        int hostWidth = host.getWidth() > 0 ? host.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        // The box is 40 dip narrower than the host, capped at 340 dip; a host 360 dip wide gives
        // 320 dip.
        int boxWidth = Math.min(hostWidth - Common.DipToCurrent(40), Common.DipToCurrent(340));
        overlay.addView(box, new FrameLayout.LayoutParams(boxWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        host.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        waiting = new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) {
            }
        };
        Common.ResumableSubWrapper wrapper = new Common.ResumableSubWrapper();
        wrapper.setObject(waiting);
        return wrapper;
    }

    /** Closes the dialog with the given result; false when no dialog is shown. */
    public boolean _close(int result) {
        if (overlay == null) {
            return false;
        }
        if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        Template closed = template;
        BA.ResumableSub done = waiting;
        template = null;
        waiting = null;
        closed.dialogClosed(result);
        Common.ReturnFromResumableSub(done, Integer.valueOf(result));
        return true;
    }

    private ViewGroup host() {
        if (parent != null && parent.IsInitialized()) {
            return (ViewGroup) parent.getObject();
        }
        return (ViewGroup) BA.mainActivity.findViewById(android.R.id.content);
    }

    private void addButton(LinearLayout row, Object text, int result) {
        String label = text == null ? "" : String.valueOf(text);
        if (label.isEmpty()) {
            return;
        }
        TextView button = new TextView(row.getContext());
        button.setText(label);
        button.setTextColor(_buttonstextcolor);
        button.setBackgroundColor(_buttonscolor);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        int padding = Common.DipToCurrent(12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(v -> _close(result));
        row.addView(button);
    }
}
