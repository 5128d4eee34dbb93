// Stand-in for agraham's Reflection library (written from the app's calls): real java.lang.reflect work.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Methods and fields are looked up by exact parameter types built from the type names. Public
 * members are searched first, then declared ones up the superclass chain, with access forced where
 * they are not public. String or number arguments are converted to each parameter type, and an
 * exception thrown inside the invoked code is rethrown without its InvocationTargetException
 * wrapper.
 */
public class Reflection {
    /** The object that RunMethod and GetField work on. */
    public Object Target;

    public Object GetContext(BA ba) {
        return ba.context != null ? ba.context : BA.applicationContext;
    }

    public Object GetActivity(BA ba) {
        return ba.getActivity();
    }

    public Object RunMethod(String method) throws Exception {
        return RunMethod4(method, null, null);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        return RunMethod4(method, new Object[]{arg}, new String[]{type});
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        return RunMethod4(method, new Object[]{arg1, arg2}, new String[]{type1, type2});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        if (Target == null)
            throw new NullPointerException("Reflection: Target is null (" + method + ")");
        return invoke(Target.getClass(), Target, method, args, types);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        return invoke(classFor(className), null, method, args, types);
    }

    public Object GetField(String field) throws Exception {
        if (Target == null)
            throw new NullPointerException("Reflection: Target is null (" + field + ")");
        return findField(Target.getClass(), field).get(Target);
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return findField(classFor(className), field).get(null);
    }

    public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
        Class<?>[] pt = classesFor(types);
        Constructor<?> c = classFor(className).getDeclaredConstructor(pt);
        access(c, c.getModifiers(), c.getDeclaringClass());
        try {
            return c.newInstance(convertAll(args, pt));
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    private static Object invoke(Class<?> cls, Object target, String name, Object[] args, String[] types) throws Exception {
        Class<?>[] pt = classesFor(types);
        Method m = findMethod(cls, name, pt);
        try {
            return m.invoke(target, convertAll(args, pt));
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable t = e.getCause();
        if (t instanceof Exception) return (Exception) t;
        if (t instanceof Error) throw (Error) t;
        return e;
    }

    /** Public methods first (these include interfaces), then declared ones up the superclasses. */
    private static Method findMethod(Class<?> cls, String name, Class<?>[] pt) throws NoSuchMethodException {
        try {
            Method m = cls.getMethod(name, pt);
            access(m, m.getModifiers(), m.getDeclaringClass());
            return m;
        } catch (NoSuchMethodException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod(name, pt);
                    access(m, m.getModifiers(), c);
                    return m;
                } catch (NoSuchMethodException ignored) { }
            }
            throw e;
        }
    }

    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                access(f, f.getModifiers(), c);
                return f;
            } catch (NoSuchFieldException ignored) { }
        }
        Field f = cls.getField(name); // a constant from an interface
        access(f, f.getModifiers(), f.getDeclaringClass());
        return f;
    }

    private static void access(AccessibleObject o, int modifiers, Class<?> owner) {
        if (Modifier.isPublic(modifiers) && Modifier.isPublic(owner.getModifiers()))
            return;
        try {
            o.setAccessible(true);
        } catch (RuntimeException ignored) { } // a closed module: the call reports the access error
    }

    /** Class names as the library takes them: "java.lang.int" and the like are primitives; nested classes may use '.'. */
    public static Class<?> classFor(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            case "java.lang.boolean": return boolean.class;
            case "java.lang.short": return short.class;
            case "java.lang.byte": return byte.class;
            case "java.lang.char": return char.class;
        }
        ClassLoader cl = Reflection.class.getClassLoader();
        String n = name;
        while (true) {
            try {
                return Class.forName(n, true, cl);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0) throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    private static Class<?>[] classesFor(String[] types) throws ClassNotFoundException {
        Class<?>[] pt = new Class<?>[types == null ? 0 : types.length];
        for (int i = 0; i < pt.length; i++)
            pt[i] = classFor(types[i]);
        return pt;
    }

    private static Object[] convertAll(Object[] args, Class<?>[] pt) {
        Object[] out = new Object[pt.length];
        for (int i = 0; i < pt.length; i++)
            out[i] = convert(args == null || i >= args.length ? null : args[i], pt[i]);
        return out;
    }

    /** Strings and numbers are turned into the primitive (or boxed) type that the parameter takes. */
    private static Object convert(Object v, Class<?> t) {
        if (v == null || t.isInstance(v))
            return v;
        if (t == boolean.class || t == Boolean.class)
            return v instanceof Boolean ? v : Boolean.parseBoolean(String.valueOf(v).trim());
        if (t == char.class || t == Character.class)
            return v instanceof Character ? v : String.valueOf(v).charAt(0);
        if (t == String.class)
            return String.valueOf(v);
        double d;
        if (v instanceof Number) d = ((Number) v).doubleValue();
        else if (v instanceof Character) d = (Character) v;
        else if (v instanceof String || v instanceof CharSequence) {
            String s = v.toString().trim();
            if (t == long.class || t == Long.class)
                try { return Long.parseLong(s); } catch (NumberFormatException e) { }
            d = Double.parseDouble(s);
        } else return v;
        if (t == int.class || t == Integer.class) return (int) d;
        if (t == long.class || t == Long.class) return (long) d;
        if (t == float.class || t == Float.class) return (float) d;
        if (t == double.class || t == Double.class) return d;
        if (t == short.class || t == Short.class) return (short) d;
        if (t == byte.class || t == Byte.class) return (byte) d;
        return v;
    }
}
