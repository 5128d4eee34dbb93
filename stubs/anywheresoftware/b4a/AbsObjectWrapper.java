// Stand-in for the B4A runtime's object wrapper (written from the app's calls).
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    public T getObject() { return object; }
    public void setObject(T object) { this.object = object; }
    public boolean IsInitialized() { return object != null; }

    @SuppressWarnings("unchecked")
    public static <W extends ObjectWrapper> W ConvertToWrapper(W wrapper, Object o) {
        if (o instanceof ObjectWrapper)
            o = ((ObjectWrapper<?>) o).getObject();
        wrapper.setObject(o);
        return wrapper;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectWrapper) o = ((ObjectWrapper<?>) o).getObject();
        return object == null ? o == null : object.equals(o);
    }

    @Override
    public int hashCode() { return object == null ? 0 : object.hashCode(); }

    @Override
    public String toString() { return String.valueOf(object); }
}
