// Stand-in for the B4A runtime's ProgressBar (written from the app's calls).
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected ProgressBar createView(BA ba) {
        return new ProgressBar(ba.getUIContext(), null, android.R.attr.progressBarStyleHorizontal);
    }
    public int getProgress() { return getObject().getProgress(); }
    public void setProgress(int p) { getObject().setProgress(p); }
    public void setIndeterminate(boolean b) { getObject().setIndeterminate(b); }
}
