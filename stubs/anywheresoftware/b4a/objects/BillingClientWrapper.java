// Stand-in for Play billing (written from the app's calls): there is no store here, so it
// answers unpaid; only a test's own call may set a purchase.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class BillingClientWrapper {
    private boolean purchased;
    public void Initialize(BA ba, String eventName) { }
    public boolean isPurchased() { return purchased; }
    public void setPurchasedForTest(boolean p) { purchased = p; }
}
