// Stand-in for the B4A Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection):
// written from its callers in this app (utils.java reads the locale's number separators).
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Reflection {
    /** The object that RunMethod acts on. */
    public Object Target;

    /** Calls the public method without parameters named method on Target and returns its result. */
    public Object RunMethod(String method) throws Exception {
        Method m = findMethod(Target.getClass(), method, 0);
        return m.invoke(Target);
    }

    /**
     * Calls the static method of className. types names the parameter classes (e.g. "java.lang.String",
     * "int"); args and types may be null for a method without parameters.
     */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?> c = Class.forName(className);
        if (types == null || types.length == 0) {
            return findMethod(c, method, 0).invoke(null);
        }
        Class<?>[] parameterTypes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            parameterTypes[i] = classFor(types[i]);
        }
        return c.getMethod(method, parameterTypes).invoke(null, args);
    }

    private static Method findMethod(Class<?> c, String name, int parameterCount) throws NoSuchMethodException {
        for (Method m : c.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == parameterCount) {
                if (!Modifier.isPublic(m.getDeclaringClass().getModifiers())) {
                    m.setAccessible(true); // a public method declared by a non-public class
                }
                return m;
            }
        }
        throw new NoSuchMethodException(c.getName() + "." + name);
    }

    private static Class<?> classFor(String type) throws ClassNotFoundException {
        switch (type) {
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "short": return short.class;
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            default: return Class.forName(type);
        }
    }
}
