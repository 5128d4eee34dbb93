// Stand-in for the B4A runtime's layout loader (written from the app's calls): inflates
// res/layout/<name>.xml into the target, names views by their id, binds them to the module's
// fields, gives views the asset font that their fontFamily names, creates custom views and runs
// the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Layouts here are inflated from compiled res/layout XML files, unlike B4A, which loads the .bal
 * files made by its visual designer from the assets folder.
 */
@SuppressWarnings("deprecation")
public class LayoutBuilder {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;
        public final String name;
        public ViewWrapperAndAnchor(String name, ViewWrapper<?> vw) { this.name = name; this.vw = vw; }
    }

    public static void setScaleRate(double rate) { scaleRate = rate; }

    private static DisplayMetrics metrics() { return BA.applicationContext.getResources().getDisplayMetrics(); }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        DisplayMetrics dm = metrics();
        return Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2)) / dm.densityDpi;
    }

    /** 1 + rate * (diagonal / diagonal of a 320x480 dip screen - 1). */
    public static double scaleFactor() {
        DisplayMetrics dm = metrics();
        double diag = Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2)) / dm.density;
        return 1 + scaleRate * (diag / Math.sqrt(320 * 320 + 480 * 480) - 1);
    }

    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double f = scaleFactor();
        if (f == 1)
            return;
        for (ViewWrapperAndAnchor v : views.values()) {
            View view = v.vw.getObject();
            ViewWrapper.setLayout(view, (int) (v.vw.getLeft() * f), (int) (v.vw.getTop() * f),
                    (int) (v.vw.getWidth() * f), (int) (v.vw.getHeight() * f));
            if (view instanceof TextView) {
                TextView t = (TextView) view;
                t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
            }
        }
    }

    public static void ScaleAll(Map<String, ViewWrapperAndAnchor> views) { scaleAll(views); }

    public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup target) throws Exception {
        String lname = name.toLowerCase(BA.cul);
        Resources res = BA.applicationContext.getResources();
        int id = res.getIdentifier(lname, "layout", BA.packageName);
        if (id == 0)
            throw new RuntimeException("Layout file not found: " + name);
        HashMap<Integer, String> fonts = new HashMap<Integer, String>();
        try (XmlResourceParser xml = res.getLayout(id)) {
            for (int e = xml.getEventType(); e != XmlResourceParser.END_DOCUMENT; e = xml.next())
                if (e == XmlResourceParser.START_TAG && xml.getAttributeValue(ANDROID, "fontFamily") != null)
                    fonts.put(xml.getAttributeResourceValue(ANDROID, "id", 0), xml.getAttributeValue(ANDROID, "fontFamily"));
        }
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.getUIContext()).inflate(id, null, false);
        ArrayList<View> children = new ArrayList<View>();
        for (int i = 0; i < root.getChildCount(); i++)
            children.add(root.getChildAt(i));
        root.removeAllViews();
        for (View c : children) {
            ViewGroup.LayoutParams lp = c.getLayoutParams();
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) lp.width = ViewWrapper.widthOf(target);
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) lp.height = ViewWrapper.heightOf(target);
            target.addView(c, lp);
        }
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (View c : children)
            collect(c, res, views);
        Class<?> module = Class.forName(ba.className);
        Object instance = ba.eventsTarget != null ? ba.eventsTarget : (module.isInstance(ba.activity) ? ba.activity : null);
        ArrayList<Object[]> customViews = new ArrayList<Object[]>();
        for (ViewWrapperAndAnchor v : views.values()) {
            View view = v.vw.getObject();
            ViewWrapper.setEvents(ba, view, v.name);
            if (fonts.containsKey(view.getId()))
                ((TextView) view).setTypeface(TypefaceWrapper.LoadFromAssets(fonts.get(view.getId())));
            Field f = findField(module, "_" + v.name);
            if (f == null)
                continue;
            Object target2 = Modifier.isStatic(f.getModifiers()) ? null : instance;
            if (target2 == null && !Modifier.isStatic(f.getModifiers()))
                continue;
            Class<?> type = f.getType();
            if (AbsObjectWrapper.class.isAssignableFrom(type)) {
                AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) type.getDeclaredConstructor().newInstance();
                w.setObject(view);
                f.set(target2, w);
            } else if (findMethod(type, "_designercreateview") != null) {
                customViews.add(new Object[]{f, target2, type, v});
            }
        }
        Map<String, Object> props = new HashMap<String, Object>();
        try {
            Class<?> script = Class.forName(BA.packageName + ".designerscripts.LS_" + lname);
            DisplayMetrics dm = metrics();
            script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                    .invoke(null, ba, target, LayoutValues.of(dm), props, views, ViewWrapper.widthOf(target), ViewWrapper.heightOf(target), dm.density);
        } catch (ClassNotFoundException e) {
            // no designer script for this layout
        }
        for (Object[] cv : customViews)
            createCustomView(ba, (Field) cv[0], cv[1], (Class<?>) cv[2], (ViewWrapperAndAnchor) cv[3]);
        return views;
    }

    private static void createCustomView(BA ba, Field f, Object owner, Class<?> type, ViewWrapperAndAnchor v) throws Exception {
        Object cv = f.get(owner);
        if (cv == null || !type.isInstance(cv)) {
            cv = type.getDeclaredConstructor().newInstance();
            f.set(owner, cv);
        }
        Object callback = ba.eventsTarget != null ? ba.eventsTarget : (owner != null ? owner : Class.forName(ba.className));
        Method init = findMethod(type, "_initialize");
        init.invoke(cv, ba, callback, v.name);
        Method create = findMethod(type, "_designercreateview");
        Class<?>[] pt = create.getParameterTypes();
        Object base = v.vw.getObject();
        if (pt[0] != Object.class) {
            AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) pt[0].getDeclaredConstructor().newInstance();
            w.setObject(base);
            base = w;
        }
        // The label is given empty text and the props map gets no entries, unlike B4A, where the
        // label carries the text and font set in the designer and the map holds the custom view's
        // designer properties.
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
        props.Initialize();
        create.invoke(cv, base, lbl, props);
    }

    private static void collect(View v, Resources res, Map<String, ViewWrapperAndAnchor> views) {
        if (v.getId() != View.NO_ID) {
            try {
                String n = res.getResourceEntryName(v.getId()).toLowerCase(BA.cul);
                ConcreteViewWrapper w = new ConcreteViewWrapper();
                w.setObject(v);
                views.put(n, new ViewWrapperAndAnchor(n, w));
            } catch (Resources.NotFoundException e) {
                // a view without a named id
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                collect(g.getChildAt(i), res, views);
        }
    }

    static Field findField(Class<?> c, String name) {
        try { return c.getField(name); } catch (NoSuchFieldException e) { return null; }
    }

    public static Method findMethod(Class<?> c, String name) {
        for (Method m : c.getMethods())
            if (m.getName().equals(name))
                return m;
        return null;
    }
}
