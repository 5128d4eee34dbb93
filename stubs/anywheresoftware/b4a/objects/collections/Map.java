// Stand-in for the B4A runtime's Map (written from the app's calls): keeps insertion order.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() { setObject(new LinkedHashMap<Object, Object>()); }
    public Object Put(Object key, Object value) { return getObject().put(key, value); }
    public Object Get(Object key) { return getObject().get(key); }
    public Object GetDefault(Object key, Object defaultValue) {
        return getObject().containsKey(key) ? getObject().get(key) : defaultValue;
    }
    public boolean ContainsKey(Object key) { return getObject().containsKey(key); }
    public Object Remove(Object key) { return getObject().remove(key); }
    public int getSize() { return getObject().size(); }
    public void Clear() { getObject().clear(); }
}
