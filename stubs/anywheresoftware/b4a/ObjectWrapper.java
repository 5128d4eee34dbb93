// Stand-in for the B4A runtime's wrapper interface (written from the app's calls).
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
    void setObject(T object);
}
