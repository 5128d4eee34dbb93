// Stand-in for the B4A runtime's Gravity constants (written from the app's calls).
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int CENTER = android.view.Gravity.CENTER, LEFT = android.view.Gravity.LEFT,
            RIGHT = android.view.Gravity.RIGHT, TOP = android.view.Gravity.TOP, BOTTOM = android.view.Gravity.BOTTOM,
            FILL = android.view.Gravity.FILL, CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL,
            CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, NO_GRAVITY = 0;
}
