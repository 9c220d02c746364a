// Stand-in for the B4A keyword class DateTime (anywheresoftware.b4a.keywords.DateTime, also reached as
// Common.DateTime): written from its callers in this app. Ticks are milliseconds since 1970 (UTC);
// the date and time formats are process-global: a format set by one caller stays until changed.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTime {
    public static final long TicksPerDay = 24L * 60 * 60 * 1000;

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    // The wall clock at boot plus the device's elapsed time equals System.currentTimeMillis() on a device;
    // under the test host, where the main looper's clock (the timers') is run forward by the test, the
    // later of the two lets both real and looper time pass.
    private static final long bootTime = System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime();

    public static long getNow() {
        return Math.max(System.currentTimeMillis(), bootTime + android.os.SystemClock.elapsedRealtime());
    }

    public static synchronized void setDateFormat(String pattern) {
        dateFormat.applyPattern(pattern);
    }

    public static synchronized void setTimeFormat(String pattern) {
        timeFormat.applyPattern(pattern);
    }

    public static synchronized String getDateFormat() {
        return dateFormat.toPattern();
    }

    public static synchronized String getTimeFormat() {
        return timeFormat.toPattern();
    }

    /** The date part of ticks in the current DateFormat. */
    public static synchronized String Date(long ticks) {
        return dateFormat.format(new Date(ticks));
    }

    /** The time part of ticks in the current TimeFormat. */
    public static synchronized String Time(long ticks) {
        return timeFormat.format(new Date(ticks));
    }

    /** Ticks of a date written in the current DateFormat; throws ParseException otherwise. */
    public static synchronized long DateParse(String date) throws ParseException {
        return dateFormat.parse(date).getTime();
    }

    /**
     * Ticks of a date (current DateFormat) at a time of day (current TimeFormat). An empty date
     * part reads only the time (on 1 January 1970); an empty time part means midnight.
     */
    public static synchronized long DateTimeParse(String date, String time) throws ParseException {
        boolean hasDate = date != null && !date.isEmpty();
        boolean hasTime = time != null && !time.isEmpty();
        if (!hasTime) {
            return DateParse(date == null ? "" : date);
        }
        if (!hasDate) {
            return timeFormat.parse(time).getTime();
        }
        SimpleDateFormat both = new SimpleDateFormat(dateFormat.toPattern() + "\u0001" + timeFormat.toPattern());
        return both.parse(date + "\u0001" + time).getTime();
    }

    /** ticks moved by the given years, months and days (calendar arithmetic, local time). */
    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }
}
