/*
 * Calls helper subs of utils, xuiviewsutils and funcoes directly against a started app and checks
 * their effects on real views, drawables, package data and build fields. Each test first calls
 * startedBA, which boots AppHost with 53 sample packs, runs it for 100 ms and keeps the main page.
 * The helpers receive that page's BA, and the test panels are added to its root view. wrap turns
 * raw Android objects into the B4A wrapper types the subs expect, and an SDK level changed by a
 * test is put back in a finally block.
 */
package br.com.as2.aplicativos.daystickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example3.customlistview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The public helpers nobody in the app calls yet, through their own subs, one test a module. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Set by startedBA and used by panel(), so startedBA must run before panel() in each test.
     */
    private b4xmainpage page;

    private BA startedBA() {
        AppHost host = new AppHost(AppHost.samplePacks(53));
        host.start();
        host.advance(100);
        page = (b4xmainpage) b4xpages._mainmanager._getpage("MainPage");
        // The helpers get this page's BA, so they run in the page's context.
        return page.getBA();
    }

    /**
     * Adds a new XUI panel to the page's root view at the given pixel position and size, so the
     * helpers work on a laid-out view.
     */
    private B4XViewWrapper panel(BA ba, int left, int top, int width, int height) {
        B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba, "");
        page._rootview.AddView((View) p.getObject(), left, top, width, height);
        return p;
    }

    /**
     * Unchecked cast of ConvertToWrapper's result to the caller's wrapper type, so raw views and
     * bitmaps can be passed where the subs take wrappers.
     */
    private static <T extends AbsObjectWrapper<?>> T wrap(T w, Object o) {
        return (T) AbsObjectWrapper.ConvertToWrapper(w, o);
    }

    @Test
    public void utilsRules() throws Exception {
        BA ba = startedBA();
        ConcreteViewWrapper parent = wrap(new ConcreteViewWrapper(), panel(ba, 10, 20, 100, 80).getObject());
        ConcreteViewWrapper child = wrap(new ConcreteViewWrapper(), panel(ba, 0, 0, 40, 20).getObject());
        // Worked centring: the parent is 100x80 at (10,20) and the child is 40x20, so left = 10 +
        // (100-40)/2 = 40 and top = 20 + (80-20)/2 = 50. The result is in the coordinates of the
        // container that holds both panels.
        utils._centerhorizontal(ba, child, parent);
        utils._centervertical(ba, child, parent);
        assertEquals(40, child.getLeft());
        assertEquals(50, child.getTop());

        // The end is the first delimiter after the start, so the trailing "]" is ignored. When
        // both delimiters are the same character, the search for the end begins after the start.
        assertEquals("abc", utils._gettextbetween(ba, "x[abc]y]", "[", "]"));
        assertEquals("abc", utils._gettextbetween(ba, "[abc]", "[", "]"));
        assertEquals("ab", utils._gettextbetween(ba, "x|ab|y", "|", "|"));
        // A missing end or a missing start gives the empty string rather than an error.
        assertEquals("", utils._gettextbetween(ba, "x[abc", "[", "]"));
        assertEquals("", utils._gettextbetween(ba, "xabc]", "[", "]"));

        assertEquals(42, utils._parsenonnegativeint(ba, "42"));
        // The fraction is dropped, and negative or non-numeric text gives 0.
        assertEquals(7, utils._parsenonnegativeint(ba, "7.9"));
        assertEquals(0, utils._parsenonnegativeint(ba, "-3"));
        assertEquals(0, utils._parsenonnegativeint(ba, "abc"));

        // Looks up a platform drawable by its resource name; only a non-null result is checked.
        Drawable pressed = (Drawable) utils._getdrawablebyname(ba, "list_selector_background_pressed");
        assertNotNull(pressed);
        PanelWrapper pnl = wrap(new PanelWrapper(), panel(ba, 0, 0, 50, 50).getObject());
        ColorDrawable red = new ColorDrawable(Color.RED);
        pnl.setBackground(red);
        // The panel's current background becomes the last, default state of a selector, behind the
        // pressed and selected states, and it is kept as the same instance.
        utils._setselectorbackground(ba, pnl);
        StateListDrawable sld = (StateListDrawable) pnl.getBackground();
        assertEquals(3, sld.getStateCount());
        assertEquals(android.R.attr.state_pressed, sld.getStateSet(0)[0]);
        assertEquals(android.R.attr.state_selected, sld.getStateSet(1)[0]);
        assertSame(red, sld.getStateDrawable(2));
        // main.mostCurrent is the running activity, which the test device reports as portrait.
        assertTrue(utils._isportrait(ba, main.mostCurrent._activity));
    }

    @Test
    public void xuiviewsutilsRules() throws Exception {
        BA ba = startedBA();
        // The round image view's base is 100 dip wide.
        b4ximageview rim = xuiviewsutils._createroundimageview(ba);
        assertEquals(Common.DipToCurrent(100), rim._mbase.getWidth());
        assertTrue(xuiviewsutils._createlabelview(ba).getObject() instanceof TextView);

        customlistview clv = new customlistview();
        // The list is built the way the layout loader builds it: initialize first, then
        // designercreateview on a 300x500 panel with an empty label and empty props.
        clv._initialize(ba, page, "clv");
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        Map props = new Map();
        props.Initialize();
        clv._designercreateview(panel(ba, 0, 0, 300, 500).getObject(), lbl, props);
        // On an empty list no filler is added, as the size of 0 shows.
        xuiviewsutils._addbottomfiller(ba, clv, Color.BLUE);
        assertEquals(0, clv._getsize());
        clv._add(panel(ba, 0, 0, 300, 100), 1);
        clv._add(panel(ba, 0, 0, 300, 100), 2);
        int content = clv._sv.getScrollViewContentHeight();
        xuiviewsutils._addbottomfiller(ba, clv, Color.BLUE);
        assertEquals(3, clv._getsize());
        customlistview._clvitem second = clv._getrawlistitem(1);
        // The filler fills the 500 px height below the second item, less 3 dip. With an offset of
        // 100 and 3 dip as 3 px, it would be 500 - 100 - 100 - 3 = 297.
        int filler = 500 - second.Offset - 100 - Common.DipToCurrent(3);
        assertEquals(filler, clv._getrawlistitem(2).Size);
        // The scroll content grows by exactly the filler's size.
        assertEquals(content + filler, clv._sv.getScrollViewContentHeight());
        // a full list gets no more filler
        clv._add(panel(ba, 0, 0, 300, 400), 3);
        xuiviewsutils._addbottomfiller(ba, clv, Color.BLUE);
        assertEquals(4, clv._getsize());

        B4XViewWrapper v = wrap(new B4XViewWrapper(), new ImageView(ba.getUIContext()));
        xuiviewsutils._setviewalpha(ba, v, 0.5f);
        assertEquals(0.5f, ((View) v.getObject()).getAlpha(), 0);
        Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        B4XViewWrapper.B4XBitmapWrapper bw = wrap(new B4XViewWrapper.B4XBitmapWrapper(), bmp);
        xuiviewsutils._setviewbitmap(ba, v, bw);
        ImageView iv = (ImageView) v.getObject();
        // The same Bitmap instance ends up in a BitmapDrawable, stretched with FIT_XY.
        assertSame(bmp, ((android.graphics.drawable.BitmapDrawable) iv.getDrawable()).getBitmap());
        assertEquals(ImageView.ScaleType.FIT_XY, iv.getScaleType());
        xuiviewsutils._performhapticfeedback(ba, v);
        // The shadow records the constant of the last haptic feedback, which is VIRTUAL_KEY here.
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(iv).lastHapticFeedbackPerformed());
    }

    @Test
    public void funcoesRules() throws Exception {
        BA ba = startedBA();
        // day is one day in ticks, and t is a fixed instant in milliseconds.
        long day = DateTime.TicksPerDay, t = 1_000_000_000_000L;
        // Results round down: +1.5 days gives 1, -0.5 day and -1 day both give -1, and one
        // millisecond more than a day back gives -2.
        assertEquals(1, funcoes._daysbetween(ba, t, t + day * 3 / 2));
        assertEquals(0, funcoes._daysbetween(ba, t, t));
        assertEquals(-1, funcoes._daysbetween(ba, t, t - day / 2));
        assertEquals(-1, funcoes._daysbetween(ba, t, t - day));
        assertEquals(-2, funcoes._daysbetween(ba, t, t - day - 1));

        // Robolectric's mutable package info for the app lets the install and update times be set
        // before the subs read them.
        PackageInfo own = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(BA.packageName);
        own.firstInstallTime = t;
        own.lastUpdateTime = t + day;
        // Each time is formatted as DateTime.Date, a space, then DateTime.Time.
        assertEquals(DateTime.Date(t) + " " + DateTime.Time(t), funcoes._getfirstinstalltime(ba, BA.packageName));
        assertEquals(DateTime.Date(t + day) + " " + DateTime.Time(t + day), funcoes._getlastupdatetime(ba, BA.packageName));

        int sdk = Build.VERSION.SDK_INT;
        try {
            // Pairs of SDK level and expected name; a level the sub has no name for gives "?".
            int[] levels = {19, 20, 21, 30, 31, 35};
            String[] names = {"4.4", "?", "5.0", "11", "12", "?"};
            for (int i = 0; i < levels.length; i++) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", levels[i]);
                assertEquals(names[i], funcoes._getandroidversionname(ba));
            }
        } finally {
            // SDK_INT is static, so it is restored even when an assertion fails, and later tests
            // see the real level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // Before any package is registered, both checks find nothing installed.
        assertFalse(funcoes._iswhatsappinstalled(ba));
        ComponentName wa = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Registering an activity with a MAIN/LAUNCHER filter for this package makes the first
        // check true. The second check stays false, so it does not match this package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(wa);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(wa, f);
        assertTrue(funcoes._iswhatsappinstalled(ba));
        assertFalse(funcoes._iswhatsappbusinessinstalled(ba));

        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        // The arguments are radius, an unchecked value, dy and colour; only radius 3, dy 2 and
        // black are asserted.
        funcoes._setviewshadow(ba, wrap(new ConcreteViewWrapper(), lbl.getObject()), 3f, 1f, 2f, Color.BLACK);
        TextView tv = (TextView) lbl.getObject();
        assertEquals(3f, tv.getShadowRadius(), 0);
        assertEquals(2f, tv.getShadowDy(), 0);
        assertEquals(Color.BLACK, tv.getShadowColor());

        ProgressBarWrapper pb = new ProgressBarWrapper();
        pb.Initialize(ba, "");
        ColorDrawable all = new ColorDrawable(Color.GREEN), progress = new ColorDrawable(Color.GRAY);
        // The second drawable becomes the background layer, and the first is wrapped in a
        // ClipDrawable as the progress layer.
        funcoes._setprogressdrawable(ba, pb, all, progress);
        LayerDrawable layers = (LayerDrawable) pb.getObject().getProgressDrawable();
        assertSame(progress, layers.findDrawableByLayerId(android.R.id.background));
        assertSame(all, ((ClipDrawable) layers.findDrawableByLayerId(android.R.id.progress)).getDrawable());
    }
}
