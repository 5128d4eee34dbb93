// Stand-in for the B4X KeyValueStore library (written from the app's calls): each store is kept
// in SharedPreferences named after its file (any name, the empty one too), with the value's type
// kept (Boolean, Integer, Long, String).
package br.com.as2.aplicativos.daystickers;

import android.content.Context;
import android.content.SharedPreferences;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class keyvaluestore extends B4AClass.ImplB4AClass {
    private SharedPreferences prefs;

    public String _initialize(BA ba, String dir, String fileName) {
        this.ba = ba;
        prefs = BA.applicationContext.getSharedPreferences("kvs_" + dir.hashCode() + "_" + fileName, Context.MODE_PRIVATE);
        return "";
    }

    public String _put(String key, Object value) {
        SharedPreferences.Editor e = prefs.edit();
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else e.putString(key, value == null ? null : String.valueOf(value));
        e.commit();
        return "";
    }

    public Object _get(String key) { return prefs.getAll().get(key); }

    public Object _getdefault(String key, Object defaultValue) {
        return _containskey(key) ? _get(key) : defaultValue;
    }

    public boolean _containskey(String key) { return prefs.contains(key); }

}
