// Stand-in for the B4A runtime's panel layout (written from the app's calls): absolute positions.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
    public BALayout(Context context) { super(context); }
    public BALayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Empty here, unlike B4A, which keeps the scale.
     */
    public static void setDeviceScale(float scale) { }
}
