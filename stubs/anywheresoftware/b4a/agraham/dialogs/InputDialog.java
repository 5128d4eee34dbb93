// Stand-in for agraham's Dialogs library (written from the app's calls): a real AlertDialog
// whose content is a panel; raises dialog_ready(panel), then dialog_result(DialogResponse).
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * ShowAsync returns a new sender object, and each button or a cancel raises dialog_result with
 * that sender. The size from SetSize is read only in the task posted after show(), so it takes
 * effect if set before that task runs.
 */
public class InputDialog {
    public static class CustomLayoutDialog {
        private int width = -1, height = -1;
        private AlertDialog dialog;

        public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Bitmap icon, boolean cancelable) {
            final Object sender = new Object();
            final PanelWrapper panel = new PanelWrapper();
            panel.Initialize(ba, "");
            AlertDialog.Builder b = new AlertDialog.Builder(ba.getUIContext()).setTitle(title).setCancelable(cancelable).setView(panel.getObject());
            DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface d, int which) { ba.raiseEvent(sender, "dialog_result", which); }
            };
            if (positive.length() > 0) b.setPositiveButton(positive, l);
            if (cancel.length() > 0) b.setNeutralButton(cancel, l);
            if (negative.length() > 0) b.setNegativeButton(negative, l);
            if (icon != null) b.setIcon(new BitmapDrawable(ba.getUIContext().getResources(), icon));
            b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface d) { ba.raiseEvent(sender, "dialog_result", DialogResponse.CANCEL); }
            });
            dialog = b.create();
            dialog.show();
            BA.handler.post(new Runnable() {
                public void run() {
                    if (width > 0)
                        panel.getObject().setMinimumWidth(width);
                    if (height > 0)
                        panel.getObject().setMinimumHeight(height);
                    android.view.ViewGroup.LayoutParams lp = panel.getObject().getLayoutParams();
                    if (lp != null && width > 0) {
                        lp.width = width;
                        lp.height = height;
                        panel.getObject().setLayoutParams(lp);
                    }
                    ba.raiseEvent(sender, "dialog_ready", panel);
                }
            });
            return sender;
        }

        public void SetSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
