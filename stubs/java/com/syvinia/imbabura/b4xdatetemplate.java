// Stand-in for the XUI Views library's date template (b4xdatetemplate): written from its callers in
// this app. Shown by b4xdialog: a month with its days; tapping a day sets the date and closes the
// dialog with the positive response. Dates are ticks (ms) in the device's time zone.
package com.syvinia.imbabura;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Builds a month grid of six rows of seven cells starting on Sunday, with arrows that step the
 * month only while its year stays between _minyear and _maxyear. createView must run before
 * showMonth, because it binds the dialog whose _bodytextcolor the cells read. Picking a day stores
 * local midnight of that day in date and closes the dialog with the positive response.
 */
public class b4xdatetemplate implements b4xdialog.Template {

    private static final String[] WEEK_DAYS = {"D", "L", "M", "M", "J", "V", "S"};

    public int _minyear = 1970;
    public int _maxyear = 2030;

    private long date = System.currentTimeMillis();
    /** First day of the month on screen. */
    private final Calendar month = Calendar.getInstance();
    private b4xdialog dialog;
    private TextView monthTitle;
    private final TextView[] days = new TextView[42];

    public String _initialize(BA ba) {
        date = System.currentTimeMillis();
        return "";
    }

    public String _setdate(long ticks) {
        date = ticks;
        return "";
    }

    public long _getdate() {
        return date;
    }

    @Override
    public View createView(b4xdialog dialog, Context context) {
        this.dialog = dialog;
        month.setTimeInMillis(date);
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        int padding = Common.DipToCurrent(8);
        view.setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(context);
        header.addView(cell(context, "<", v -> moveMonth(-1)));
        monthTitle = cell(context, "", null);
        monthTitle.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(monthTitle, new LinearLayout.LayoutParams(0, Common.DipToCurrent(40), 5));
        header.addView(cell(context, ">", v -> moveMonth(1)));
        view.addView(header);

        LinearLayout names = new LinearLayout(context);
        for (String name : WEEK_DAYS) {
            names.addView(cell(context, name, null));
        }
        view.addView(names);

        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                TextView day = cell(context, "", this::pickDay);
                days[row * 7 + column] = day;
                line.addView(day);
            }
            view.addView(line);
        }
        showMonth();
        return view;
    }

    @Override
    public void dialogClosed(int result) {
        dialog = null;
    }

    private TextView cell(Context context, String text, View.OnClickListener click) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(dialog._bodytextcolor);
        cell.setTextSize(15);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, Common.DipToCurrent(36), 1));
        if (click != null) {
            cell.setOnClickListener(click);
        }
        return cell;
    }

    private void moveMonth(int delta) {
        Calendar next = (Calendar) month.clone();
        next.add(Calendar.MONTH, delta);
        int year = next.get(Calendar.YEAR);
        if (year >= _minyear && year <= _maxyear) {
            month.setTimeInMillis(next.getTimeInMillis());
            showMonth();
        }
    }

    private void showMonth() {
        String title = new SimpleDateFormat("MMMM yyyy", new Locale("es")).format(month.getTime());
        monthTitle.setText(Character.toUpperCase(title.charAt(0)) + title.substring(1));
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(date);
        boolean selectedMonth = selected.get(Calendar.YEAR) == month.get(Calendar.YEAR)
                && selected.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        // The number of blank cells before day 1: a month starting on a Wednesday gives 4 - 1 = 3,
        // so cell 3 shows 1.
        int first = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int highlight = (dialog._bodytextcolor & 0x00FFFFFF) | 0x40000000;
        for (int i = 0; i < days.length; i++) {
            int day = i - first + 1;
            boolean inMonth = day >= 1 && day <= count;
            days[i].setText(inMonth ? String.valueOf(day) : "");
            days[i].setTag(inMonth ? day : null);
            days[i].setEnabled(inMonth);
            boolean isSelected = inMonth && selectedMonth && day == selected.get(Calendar.DAY_OF_MONTH);
            days[i].setBackgroundColor(isSelected ? highlight : 0);
        }
    }

    private void pickDay(View view) {
        Object day = view.getTag();
        if (day == null || dialog == null) {
            return;
        }
        Calendar picked = (Calendar) month.clone();
        picked.set(Calendar.DAY_OF_MONTH, (Integer) day);
        picked.set(Calendar.HOUR_OF_DAY, 0);
        picked.set(Calendar.MINUTE, 0);
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        date = picked.getTimeInMillis();
        dialog._close(b4xdialog.RESPONSE_POSITIVE);
    }
}
