// Stand-in for the B4A runtime's Button (written from the app's calls).
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button createView(BA ba) { return new Button(ba.getUIContext()); }
}
