/*
 * Shows starter's log buffer as selectable text in a scroll view. The text is empty when the
 * buffer is null or not initialized.
 */
package br.com.as2.aplicativos.daystickers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** Shows the collected log (starter's log buffer, with the stack trace of the error). */
public class msgerro extends Activity {
    public static BA processBA;
    public TextView _lblerro;

    public static Class<?> getObject() {
        return msgerro.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _lblerro = new TextView(this);
        _lblerro.setTextIsSelectable(true);
        // The buffer is read once, at creation; lines logged later do not appear until the
        // activity is created again.
        _lblerro.setText(starter._logbuffer == null || !starter._logbuffer.IsInitialized() ? "" : starter._logbuffer.ToString());
        ScrollView sv = new ScrollView(this);
        sv.addView(_lblerro);
        setContentView(sv);
    }
}
