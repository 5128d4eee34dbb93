// Stand-in for the B4XPages manager (written from the app's calls): each page gets a root panel
// on the activity; a stack of shown pages; Appear/Disappear on show and hide, Back asks the top
// page's B4XPage_CloseRequest.
package br.com.as2.aplicativos.daystickers;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class b4xpagesmanager {
    public boolean _logevents;
    /**
     * Nothing in this stub reads this duration, so pages show and hide at once, whereas B4XPages
     * uses TransitionAnimationDuration to animate the change from one page to the next.
     */
    public int _transitionanimationduration;
    public ActivityWrapper _activity;
    private BA ba;
    private final LinkedHashMap<String, Object> pages = new LinkedHashMap<String, Object>();
    private final LinkedHashMap<Object, B4XViewWrapper> roots = new LinkedHashMap<Object, B4XViewWrapper>();
    public final ArrayList<Object> stack = new ArrayList<Object>();

    /** Creates b4xmainpage on the activity and shows it. */
    public void _initialize(BA ba, ActivityWrapper activity) throws Exception {
        this.ba = ba;
        this._activity = activity;
        b4xpages._mainmanager = this;
        b4xmainpage mp = new b4xmainpage();
        mp._initialize(ba);
        _addpageandcreate("MainPage", mp);
        _showpage("MainPage");
    }

    private static BA pageBA(Object page) { return ((B4AClass) page).getBA(); }

    private void raise(Object page, String event, Object... args) {
        if (_logevents)
            BA.LogInfo(event + " [" + page.getClass().getSimpleName() + "]");
        pageBA(page).raiseEvent(null, event, args);
    }

    public void _addpageandcreate(String id, Object page) throws Exception {
        pages.put(id.toLowerCase(BA.cul), page);
        B4XViewWrapper root = B4XViewWrapper.XUI.CreatePanel(ba, "");
        root.setVisible(false);
        _activity.AddView((View) root.getObject(), 0, 0, _activity.getWidth(), _activity.getHeight());
        roots.put(page, root);
        raise(page, "b4xpage_created", root);
    }

    public Object _getpage(String id) { return pages.get(id.toLowerCase(BA.cul)); }

    public Object getTopPage() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

    public void _showpage(String id) throws Exception {
        Object page = _getpage(id);
        Object top = getTopPage();
        if (page == top)
            return;
        if (top != null) {
            roots.get(top).setVisible(false);
            raise(top, "b4xpage_disappear");
        }
        stack.remove(page);
        stack.add(page);
        B4XViewWrapper root = roots.get(page);
        root.setVisible(true);
        root.BringToFront();
        raise(page, "b4xpage_appear");
    }

    public void _showpageandremovepreviouspages(String id) throws Exception {
        _showpage(id);
        Object page = _getpage(id);
        for (Object p : new ArrayList<Object>(stack))
            if (p != page) {
                stack.remove(p);
                roots.get(p).setVisible(false);
            }
    }

    /** Closes the page: the one below it appears; closing the last page finishes the activity. */
    public void _closepage(Object page) throws Exception {
        boolean wasTop = page == getTopPage();
        stack.remove(page);
        roots.get(page).setVisible(false);
        if (!wasTop)
            return;
        raise(page, "b4xpage_disappear");
        Object top = getTopPage();
        if (top == null) {
            ba.getActivity().finish();
            return;
        }
        roots.get(top).setVisible(true);
        roots.get(top).BringToFront();
        raise(top, "b4xpage_appear");
    }

    /** Back: the top page's B4XPage_CloseRequest decides; without it the page closes. */
    public void handleBack() throws Exception {
        final Object top = getTopPage();
        if (top == null)
            return;
        if (!pageBA(top).subExists("b4xpage_closerequest")) {
            _closepage(top);
            return;
        }
        Object r = pageBA(top).raiseEvent(null, "b4xpage_closerequest");
        if (r instanceof Common.ResumableSubWrapper) {
            Common.WaitFor("complete", ba, new BA.ResumableSub() {
                public void resume(BA b, Object[] result) throws Exception {
                    if (Boolean.TRUE.equals(result[0]))
                        _closepage(top);
                }
            }, ((Common.ResumableSubWrapper) r).getObject());
        } else if (!Boolean.FALSE.equals(r)) {
            _closepage(top);
        }
    }
}
