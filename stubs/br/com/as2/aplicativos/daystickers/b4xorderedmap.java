// Stand-in for the B4X collections' B4XOrderedMap (written from the app's calls): a map that
// keeps its keys in insertion order.
package br.com.as2.aplicativos.daystickers;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;

/**
 * Unlike B4XOrderedMap, there are no Keys, Values or Remove here.
 */
public class b4xorderedmap extends B4AClass.ImplB4AClass {
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();

    public String _initialize(BA ba) {
        this.ba = ba;
        map.clear();
        return "";
    }

    private static Object key(Object k) { return k instanceof Number ? (Object) ((Number) k).doubleValue() : k; }

    public String _put(Object key, Object value) {
        map.put(key(key), value);
        return "";
    }

    public Object _get(Object key) { return map.get(key(key)); }
    public boolean _containskey(Object key) { return map.containsKey(key(key)); }
    public int _getsize() { return map.size(); }
}
