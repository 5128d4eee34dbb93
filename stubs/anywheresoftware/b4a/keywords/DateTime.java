// Stand-in for the B4A runtime's DateTime keyword (written from the app's calls). Now reads
// `clock`, which a test may set.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Formatting and calendar fields use the device's default time zone and locale. The two format
 * patterns are static, so a change applies to every later Date or Time call.
 */
public class DateTime {
    public static final long TicksPerSecond = 1000L, TicksPerMinute = 60000L, TicksPerHour = 3600000L, TicksPerDay = 86400000L;
    public static java.time.Clock clock = java.time.Clock.systemDefaultZone();
    private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

    public static long getNow() { return clock.millis(); }

    public static String getDateFormat() { return dateFormat; }
    public static void setDateFormat(String f) { dateFormat = f; }
    public static String getTimeFormat() { return timeFormat; }
    public static void setTimeFormat(String f) { timeFormat = f; }
    public static String Date(long ticks) { return new SimpleDateFormat(dateFormat).format(new Date(ticks)); }
    public static String Time(long ticks) { return new SimpleDateFormat(timeFormat).format(new Date(ticks)); }

    public static Calendar calendar(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c;
    }
    public static int GetYear(long ticks) { return calendar(ticks).get(Calendar.YEAR); }
    public static int GetMonth(long ticks) { return calendar(ticks).get(Calendar.MONTH) + 1; }
    public static int GetDayOfMonth(long ticks) { return calendar(ticks).get(Calendar.DAY_OF_MONTH); }
    public static int GetDayOfYear(long ticks) { return calendar(ticks).get(Calendar.DAY_OF_YEAR); }
    /** 1 = Sunday ... 7 = Saturday. */
    public static int GetDayOfWeek(long ticks) { return calendar(ticks).get(Calendar.DAY_OF_WEEK); }

    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = calendar(ticks);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }
}
