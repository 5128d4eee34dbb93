// Stand-in for the B4A runtime's CSBuilder (written from the app's calls): styled text built on
// a SpannableStringBuilder; each style spans what is appended until its Pop.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayDeque;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayDeque<Object[]> open = new ArrayDeque<Object[]>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }
    private CSBuilder push(Object span) {
        open.push(new Object[]{span, getObject().length()});
        return this;
    }
    public CSBuilder Append(CharSequence text) { getObject().append(text); return this; }
    public CSBuilder Bold() { return push(new StyleSpan(Typeface.BOLD)); }
    public CSBuilder Color(int color) { return push(new ForegroundColorSpan(color)); }
    public CSBuilder BackgroundColor(int color) { return push(new BackgroundColorSpan(color)); }
    public CSBuilder Size(int size) { return push(new AbsoluteSizeSpan(size, true)); }
    public CSBuilder Typeface(Typeface t) { return push(new TypefaceSpan(t)); }
    public CSBuilder Alignment(Layout.Alignment a) { return push(new AlignmentSpan.Standard(a)); }
    public CSBuilder VerticalAlign(int shift) { return push(new BaselineShift(shift)); }

    private static class BaselineShift extends android.text.style.MetricAffectingSpan {
        private final int shift;
        BaselineShift(int shift) { this.shift = shift; }
        @Override public void updateDrawState(android.text.TextPaint tp) { tp.baselineShift += shift; }
        @Override public void updateMeasureState(android.text.TextPaint tp) { tp.baselineShift += shift; }
    }
    public CSBuilder Image(Bitmap bmp, int width, int height, boolean alignBaseline) {
        BitmapDrawable d = new BitmapDrawable(BA.applicationContext.getResources(), bmp);
        d.setBounds(0, 0, width, height);
        int start = getObject().length();
        getObject().append("_");
        getObject().setSpan(new ImageSpan(d, alignBaseline ? ImageSpan.ALIGN_BASELINE : ImageSpan.ALIGN_BOTTOM), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
    public CSBuilder Pop() {
        Object[] o = open.pop();
        int start = (Integer) o[1];
        if (getObject().length() > start)
            getObject().setSpan(o[0], start, getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
    public CSBuilder PopAll() {
        while (!open.isEmpty())
            Pop();
        return this;
    }
    public int getLength() { return getObject().length(); }
    @Override public String toString() { return getObject().toString(); }
}
