// Stand-in for the B4A runtime's StringBuilder (written from the app's calls).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
    public void Initialize() { setObject(new StringBuilder()); }
    public StringBuilderWrapper Append(String text) { getObject().append(text); return this; }
    public StringBuilderWrapper Remove(int start, int end) { getObject().delete(start, end); return this; }
    public int getLength() { return getObject().length(); }
    public String ToString() { return getObject().toString(); }
    @Override public String toString() { return getObject().toString(); }
}
