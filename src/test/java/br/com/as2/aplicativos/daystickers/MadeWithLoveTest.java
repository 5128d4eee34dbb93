/*
 * Builds the madewithlove view by hand on a 300x60 panel on the started main page. It checks that
 * the view puts one centred label filling its base, and that base_resize resizes that label. The
 * steps follow the layout loader: initialize with the page's BA, then designercreateview.
 */
package br.com.as2.aplicativos.daystickers;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The madewithlove custom view, created on a real panel the way the layout loader does. */
@RunWith(RobolectricTestRunner.class)
public class MadeWithLoveTest {
    @Test
    public void showsTheCentredTextAndFollowsTheBaseSize() throws Exception {
        AppHost host = new AppHost(AppHost.samplePacks(53));
        host.start();
        host.advance(100);
        b4xmainpage page = (b4xmainpage) b4xpages._mainmanager._getpage("MainPage");
        BA ba = page.getBA();
        B4XViewWrapper base = B4XViewWrapper.XUI.CreatePanel(ba, "");
        page._rootview.AddView((android.view.View) base.getObject(), 10, 20, 300, 60);
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        Map props = new Map();
        props.Initialize();
        madewithlove mwl = new madewithlove();
        mwl._initialize(ba, page, "mwl");
        mwl._designercreateview(base.getObject(), lbl, props);

        // The label is the base's first child.
        TextView tv = (TextView) base.GetView(0).getObject();
        assertEquals("Made with \uf004 in B4X", tv.getText().toString());
        // Only the horizontal and vertical gravity bits are compared, so other gravity flags on
        // the label do not affect the check.
        assertEquals(Gravity.CENTER, tv.getGravity() & (Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.VERTICAL_GRAVITY_MASK));
        // The label takes the base's 300x60 size, which AddView gave the base.
        assertEquals(300, base.GetView(0).getWidth());
        assertEquals(60, base.GetView(0).getHeight());
        // base_resize sets the label to exactly the given width and height.
        mwl._base_resize(200, 40);
        assertEquals(200, base.GetView(0).getWidth());
        assertEquals(40, base.GetView(0).getHeight());
    }
}
