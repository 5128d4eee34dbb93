// Stand-in for the JavaObject library (written from the app's calls): real java.lang.reflect work and Proxy events.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class JavaObject extends AbsObjectWrapper<Object> {

    /** Wraps the class itself: RunMethod and GetField then reach its static members. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Reflection.classFor(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Class<?> c = Reflection.classFor(className);
        Object[] a = args == null ? new Object[0] : args;
        for (int pass = 0; pass < 2; pass++) {
            for (Constructor<?> k : c.getDeclaredConstructors()) {
                if (matches(k.getParameterTypes(), a, pass == 1)) {
                    access(k, k.getModifiers(), c);
                    try {
                        setObject(k.newInstance(convert(k.getParameterTypes(), a)));
                    } catch (InvocationTargetException e) {
                        throw unwrap(e);
                    }
                    return this;
                }
            }
        }
        throw new NoSuchMethodException(className + ".<init> with " + a.length + " argument(s)");
    }

    /** The current activity, else the component's or the application's context. */
    public JavaObject InitializeContext(BA ba) {
        Object ctx = ba.getActivity();
        setObject(ctx != null ? ctx : ba.context != null ? ba.context : BA.applicationContext);
        return this;
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        Object target = getObject();
        if (target == null)
            throw new NullPointerException("JavaObject not initialized (" + method + ")");
        Object[] a = args == null ? new Object[0] : args;
        Method m = null;
        if (target instanceof Class)
            m = findMethod((Class<?>) target, method, a, true);
        Object on = null;
        if (m == null) {
            m = findMethod(target.getClass(), method, a, false);
            on = target;
        }
        if (m == null)
            throw new NoSuchMethodException(method + " with " + a.length + " argument(s) on " + target.getClass().getName());
        try {
            return m.invoke(on, convert(m.getParameterTypes(), a));
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    public Object GetField(String field) throws Exception {
        Object target = getObject();
        boolean isStatic = target instanceof Class;
        for (Class<?> c = isStatic ? (Class<?>) target : target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                access(f, f.getModifiers(), c);
                return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
            } catch (NoSuchFieldException ignored) { }
        }
        throw new NoSuchFieldException(field);
    }

    /** A proxy of the interface whose calls raise <eventName>_Event(MethodName, Args) now, on the calling thread. */
    public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultReturn) throws ClassNotFoundException {
        return createEvent(ba, interfaceName, eventName, defaultReturn, false);
    }

    /** As CreateEvent, but the event is posted to the UI thread and the proxy method returns at once. */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultReturn) throws ClassNotFoundException {
        return createEvent(ba, interfaceName, eventName, defaultReturn, true);
    }

    private Object createEvent(final BA ba, String interfaceName, String eventName, final Object defaultReturn, final boolean fromUI)
            throws ClassNotFoundException {
        final Class<?> intf = Reflection.classFor(interfaceName);
        final String event = eventName + "_event";
        // The event's sender is the object this JavaObject wraps, so that WaitFor(..., jo.getObject()) finds it.
        final Object sender = getObject();
        InvocationHandler h = new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                if (m.getDeclaringClass() == Object.class) {
                    switch (m.getName()) {
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        default: return intf.getName() + "$Proxy@" + Integer.toHexString(System.identityHashCode(proxy));
                    }
                }
                Object[] params = new Object[]{m.getName(), args == null ? new Object[0] : args};
                Object r = null;
                if (fromUI)
                    ba.raiseEventFromUI(sender, event, params);
                else
                    r = ba.raiseEvent(sender, event, params);
                return returnValue(m.getReturnType(), r != null ? r : defaultReturn);
            }
        };
        return Proxy.newProxyInstance(intf.getClassLoader(), new Class<?>[]{intf}, h);
    }

    /** The handler's value when it fits the return type, else null / false / 0. */
    private static Object returnValue(Class<?> t, Object v) {
        if (t == void.class)
            return null;
        if (boxed(t).isInstance(v))
            return v;
        boolean numeric = t.isPrimitive() && t != boolean.class && t != char.class;
        if (numeric)
            return convertNumber(v instanceof Number ? (Number) v : 0, t);
        if (!t.isPrimitive())
            return null;
        return t == boolean.class ? (Object) false : (Object) (char) 0;
    }

    // ---- method matching: name, argument count, assignable types (boxed values for primitives) ----

    private static Method findMethod(Class<?> cls, String name, Object[] args, boolean staticOnly) {
        List<Method> candidates = new ArrayList<Method>();
        for (Method m : cls.getMethods())
            if (m.getName().equals(name)) candidates.add(m);
        for (Class<?> c = cls; c != null; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods())
                if (m.getName().equals(name) && !Modifier.isPublic(m.getModifiers())) candidates.add(m);
        for (int pass = 0; pass < 2; pass++) {
            for (Method m : candidates) {
                if (staticOnly && !Modifier.isStatic(m.getModifiers()))
                    continue;
                if (matches(m.getParameterTypes(), args, pass == 1)) {
                    access(m, m.getModifiers(), m.getDeclaringClass());
                    return m;
                }
            }
        }
        return null;
    }

    /** Strict: each argument is an instance of the parameter type (or its box). Loose: numbers may widen or narrow. */
    private static boolean matches(Class<?>[] pt, Object[] args, boolean loose) {
        if (pt.length != args.length)
            return false;
        for (int i = 0; i < pt.length; i++) {
            Object a = args[i];
            Class<?> t = pt[i];
            if (a == null) {
                if (t.isPrimitive()) return false;
                continue;
            }
            if (t.isPrimitive() ? boxed(t).isInstance(a) : t.isInstance(a))
                continue;
            if (loose && a instanceof Number && (t.isPrimitive() ? t != boolean.class && t != char.class
                    : Number.class.isAssignableFrom(t) && t != Number.class && boxedToPrimitive(t) != null))
                continue;
            return false;
        }
        return true;
    }

    private static Object[] convert(Class<?>[] pt, Object[] args) {
        Object[] out = args.clone();
        for (int i = 0; i < pt.length; i++) {
            Class<?> t = pt[i].isPrimitive() ? pt[i] : boxedToPrimitive(pt[i]);
            if (out[i] instanceof Number && t != null && t != boolean.class && t != char.class && !boxed(t).isInstance(out[i]))
                out[i] = convertNumber((Number) out[i], t);
        }
        return out;
    }

    private static Object convertNumber(Number n, Class<?> t) {
        if (t == int.class) return n.intValue();
        if (t == long.class) return n.longValue();
        if (t == float.class) return n.floatValue();
        if (t == double.class) return n.doubleValue();
        if (t == short.class) return n.shortValue();
        return n.byteValue();
    }

    private static final Class<?>[] PRIMS = {int.class, long.class, float.class, double.class, boolean.class, short.class, byte.class, char.class};
    private static final Class<?>[] BOXES = {Integer.class, Long.class, Float.class, Double.class, Boolean.class, Short.class, Byte.class, Character.class};

    private static Class<?> boxed(Class<?> p) {
        for (int i = 0; i < PRIMS.length; i++) if (PRIMS[i] == p) return BOXES[i];
        return p;
    }

    private static Class<?> boxedToPrimitive(Class<?> b) {
        for (int i = 0; i < BOXES.length; i++) if (BOXES[i] == b) return PRIMS[i];
        return null;
    }

    private static void access(java.lang.reflect.AccessibleObject o, int modifiers, Class<?> owner) {
        if (Modifier.isPublic(modifiers) && Modifier.isPublic(owner.getModifiers()))
            return;
        try {
            o.setAccessible(true);
        } catch (RuntimeException ignored) { } // a closed module: the call reports the access error
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable t = e.getCause();
        if (t instanceof Exception) return (Exception) t;
        if (t instanceof Error) throw (Error) t;
        return e;
    }

}
