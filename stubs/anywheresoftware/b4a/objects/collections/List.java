// Stand-in for the B4A runtime's List (written from the app's calls).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() { setObject(new ArrayList<Object>()); }
    public void Initialize2(List other) { setObject(other.getObject()); }
    public void Add(Object item) { getObject().add(item); }
    public void AddAll(List other) { getObject().addAll(other.getObject()); }
    public Object Get(int index) { return getObject().get(index); }
    public void Set(int index, Object item) { getObject().set(index, item); }
    public int IndexOf(Object item) { return getObject().indexOf(item); }
    public int getSize() { return getObject().size(); }
    public void Clear() { getObject().clear(); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void Sort(boolean ascending) {
        Collections.sort((java.util.List) getObject());
        if (!ascending) Collections.reverse(getObject());
    }
}
