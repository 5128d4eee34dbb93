// Stand-in for the B4X DateUtils library (written from the app's calls).
package b4a.example;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

/** Dates as ticks (milliseconds) in the device's time zone; out-of-range fields roll over. */
public class dateutils {
    /** A length of time in calendar units. */
    public static class _period {
        public boolean IsInitialized;
        public int Years;
        public int Months;
        public int Days;
        public int Hours;
        public int Minutes;
        public int Seconds;

        public void Initialize() {
            IsInitialized = true;
            Years = 0;
            Months = 0;
            Days = 0;
            Hours = 0;
            Minutes = 0;
            Seconds = 0;
        }

        @Override
        public String toString() { return BA.TypeToString(this, false); }
    }

    /** Midnight at the start of the given day (month 1..12). */
    public static long _setdate(BA _ba, int _years, int _months, int _days) throws Exception {
        return _setdateandtime(_ba, _years, _months, _days, 0, 0, 0);
    }

    /** The given date and time (month 1..12, 24-hour clock); e.g. minute 60 is the next hour. */
    public static long _setdateandtime(BA _ba, int _years, int _months, int _days, int _hours, int _minutes,
            int _seconds) throws Exception {
        Calendar c = DateTime.calendar(DateTime.getNow());
        c.setLenient(true);
        c.clear();
        c.set(_years, _months - 1, _days, _hours, _minutes, _seconds);
        return c.getTimeInMillis();
    }

    /** The ticks plus the period, added unit by unit from years down to seconds. */
    public static long _addperiod(BA _ba, long _ticks, _period _per) throws Exception {
        Calendar c = DateTime.calendar(_ticks);
        c.add(Calendar.YEAR, _per.Years);
        c.add(Calendar.MONTH, _per.Months);
        c.add(Calendar.DAY_OF_MONTH, _per.Days);
        c.add(Calendar.HOUR_OF_DAY, _per.Hours);
        c.add(Calendar.MINUTE, _per.Minutes);
        c.add(Calendar.SECOND, _per.Seconds);
        return c.getTimeInMillis();
    }

    /** The weekday's full name in the device locale's language, e.g. "Monday" or "segunda-feira". */
    public static String _getdayofweekname(BA _ba, long _ticks) throws Exception {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date(_ticks));
    }
}
