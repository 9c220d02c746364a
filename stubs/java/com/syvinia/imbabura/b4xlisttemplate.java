// Stand-in for the XUI Views library's list template (b4xlisttemplate): written from its callers in
// this app. Shown by b4xdialog: the options as rows. With multi-selection a tap toggles a row and the
// chosen options land in SelectedItems when the dialog closes with the positive response; otherwise
// a tap picks that option and closes the dialog with the positive response.
package com.syvinia.imbabura;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.util.TreeSet;

public class b4xlisttemplate implements b4xdialog.Template {

    public List _options;
    public List _selecteditems;
    public boolean _allowmultiselection = false;
    public int _selectioncolor = 0xFFD3D3D3;
    /** Only its default text colours are used, for the rows. */
    public b4a.example3.customlistview _customlistview1;

    private final TreeSet<Integer> chosen = new TreeSet<>();

    public String _initialize(BA ba) {
        _options = new List();
        _options.Initialize();
        _selecteditems = new List();
        _selecteditems.Initialize();
        _customlistview1 = new b4a.example3.customlistview();
        return "";
    }

    @Override
    public View createView(b4xdialog dialog, Context context) {
        chosen.clear();
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        int textColor = _customlistview1._defaulttextcolor != 0 ? _customlistview1._defaulttextcolor : dialog._bodytextcolor;
        int background = _customlistview1._defaulttextbackgroundcolor;
        int rowHeight = Common.DipToCurrent(48);
        for (int i = 0; i < _options.getSize(); i++) {
            int index = i;
            TextView row = new TextView(context);
            row.setText(String.valueOf(_options.Get(i)));
            row.setTextColor(textColor);
            row.setBackgroundColor(background);
            row.setTextSize(15);
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setPadding(Common.DipToCurrent(12), 0, Common.DipToCurrent(12), 0);
            row.setOnClickListener(v -> {
                if (_allowmultiselection) {
                    if (!chosen.remove(index)) {
                        chosen.add(index);
                    }
                    v.setBackgroundColor(chosen.contains(index) ? _selectioncolor : background);
                } else {
                    chosen.clear();
                    chosen.add(index);
                    dialog._close(b4xdialog.RESPONSE_POSITIVE);
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        int maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
        scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.min(maxHeight, rowHeight * Math.max(1, _options.getSize()))));
        return wrapFixedHeight(context, scroll);
    }

    @Override
    public void dialogClosed(int result) {
        if (result == b4xdialog.RESPONSE_POSITIVE) {
            _selecteditems.Clear();
            for (int index : chosen) {
                _selecteditems.Add(_options.Get(index));
            }
        }
    }

    /** The dialog adds the view with wrap-content height; a frame keeps the scroll view's own height. */
    private static View wrapFixedHeight(Context context, ScrollView scroll) {
        LinearLayout frame = new LinearLayout(context);
        frame.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scroll.getLayoutParams().height));
        return frame;
    }
}
