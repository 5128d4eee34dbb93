// Stand-in for the B4A Phone library (written from the app's calls): device facts from Build
// and Settings; LogCat reads a device's log, so here it only starts and stops.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
    public static int getSdkVersion() { return Build.VERSION.SDK_INT; }
    public static String getManufacturer() { return Build.MANUFACTURER; }
    public static String getModel() { return Build.MODEL; }
    public static String getProduct() { return Build.PRODUCT; }
    public static String GetSettings(String setting) {
        return Settings.Secure.getString(BA.applicationContext.getContentResolver(), setting);
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String uri) { return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)); }
    }

    /** Stand-in: no device log is read here; start and stop do nothing. */
    public static class LogCat {
        public void LogCatStart(BA ba, String[] args, String eventName) { }
        public void LogCatStop() { }
    }
}
