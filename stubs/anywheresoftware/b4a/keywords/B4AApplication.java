// Stand-in for the B4A runtime's Application keyword (written from the app's calls).
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/**
 * Version name, code and label are read from the package manager on each call.
 */
public class B4AApplication {
    private static PackageInfo info() {
        try {
            return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
    public static String getPackageName() { return BA.packageName; }
    public static String getVersionName() { return info().versionName; }
    @SuppressWarnings("deprecation")
    public static int getVersionCode() { return info().versionCode; }
    public static String getLabelName() {
        return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()));
    }
}
