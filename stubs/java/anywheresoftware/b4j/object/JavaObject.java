// Stand-in for the B4X JavaObject library (anywheresoftware.b4j.object.JavaObject): written from its
// callers in this app (jsonutils.java fills dto classes by field name, utils.java reads fields and
// statics). Plain java.lang.reflect. After InitializeStatic the wrapped object is the Class, and
// fields and methods are then the static ones.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {

    /** Creates an instance of className with the constructor matching args (null = no arguments). */
    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] values = args == null ? new Object[0] : args;
        Class<?> c = Class.forName(className);
        for (Constructor<?> constructor : c.getConstructors()) {
            if (matches(constructor.getParameterTypes(), values)) {
                setObject(constructor.newInstance(values));
                return;
            }
        }
        throw new NoSuchMethodException("No public constructor of " + className + " takes " + values.length + " such arguments");
    }

    /** Wraps the class itself: GetField and RunMethod then reach its static members. */
    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
    }

    /** The value of the field; throws when there is no such field. */
    public Object GetField(String name) throws Exception {
        return field(name).get(instance());
    }

    public void SetField(String name, Object value) throws Exception {
        field(name).set(instance(), value);
    }

    /** Calls the method named method whose parameters accept args (null = no arguments). */
    public Object RunMethod(String method, Object[] args) throws Exception {
        Object[] values = args == null ? new Object[0] : args;
        for (Method m : targetClass().getMethods()) {
            if (m.getName().equals(method) && matches(m.getParameterTypes(), values)) {
                try {
                    return m.invoke(instance(), values);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        }
        throw new NoSuchMethodException(targetClass().getName() + "." + method + " with " + values.length + " such arguments");
    }

    private boolean isStatic() {
        return getObject() instanceof Class;
    }

    private Class<?> targetClass() {
        return isStatic() ? (Class<?>) getObject() : getObject().getClass();
    }

    private Object instance() {
        return isStatic() ? null : getObject();
    }

    private Field field(String name) throws NoSuchFieldException {
        for (Class<?> c = targetClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isPublic(f.getModifiers()) || !Modifier.isPublic(c.getModifiers())) {
                    f.setAccessible(true);
                }
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(targetClass().getName() + "." + name);
    }

    /** True when each value can be passed to the parameter type at the same position. */
    private static boolean matches(Class<?>[] types, Object[] values) {
        if (types.length != values.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? boxed(types[i]) : types[i];
            if (values[i] == null ? types[i].isPrimitive() : !type.isInstance(values[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> primitive) {
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == double.class) return Double.class;
        if (primitive == float.class) return Float.class;
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        return Character.class;
    }
}
