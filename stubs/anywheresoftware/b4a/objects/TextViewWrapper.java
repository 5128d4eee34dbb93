// Stand-in for the B4A runtime's text view wrapper (written from the app's calls).
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() { return String.valueOf(getObject().getText()); }
    public void setText(CharSequence text) { getObject().setText(text); }
    public int getTextColor() { return getObject().getCurrentTextColor(); }
    public void setTextColor(int color) { getObject().setTextColor(color); }
    /** In scaled pixels, as the designer gives them. */
    public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }
    public void setTextSize(float size) { getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size); }
    public Typeface getTypeface() { return getObject().getTypeface(); }
    public void setTypeface(Typeface t) { getObject().setTypeface(t); }
    public int getGravity() { return getObject().getGravity(); }
    public void setGravity(int g) { getObject().setGravity(g); }
    public void setSingleLine(boolean single) { getObject().setSingleLine(single); }
    public void setEllipsize(String e) {
        getObject().setEllipsize(e.equals("NONE") ? null : android.text.TextUtils.TruncateAt.valueOf(e));
    }
    static int sp(BA ba, float v) { return (int) v; }
}
