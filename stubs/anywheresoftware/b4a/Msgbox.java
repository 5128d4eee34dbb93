// Stand-in for the B4A runtime's modal dialog state (written from the app's calls).
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;
    public static void dismiss(boolean onlyVisible) { isDismissing = true; }
}
