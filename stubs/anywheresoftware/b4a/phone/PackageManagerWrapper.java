// Stand-in for the B4A Phone library's PackageManager (written from the app's calls).
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
    private static PackageManager pm() { return BA.applicationContext.getPackageManager(); }

    /** The launch intent of an installed app; uninitialized when it is not installed. */
    public IntentWrapper GetApplicationIntent(String packageName) {
        IntentWrapper w = new IntentWrapper();
        w.setObject(pm().getLaunchIntentForPackage(packageName));
        return w;
    }

    /** The components ("package/class") that can handle the intent. */
    public List QueryIntentActivities(Intent intent) {
        List l = new List();
        l.Initialize();
        for (ResolveInfo ri : pm().queryIntentActivities(intent, 0))
            l.Add(ri.activityInfo.packageName + "/" + ri.activityInfo.name);
        return l;
    }
}
