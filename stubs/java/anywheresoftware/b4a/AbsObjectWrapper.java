// Stand-in for the B4A core runtime class AbsObjectWrapper (anywheresoftware.b4a.AbsObjectWrapper):
// written from its callers in this app. Every wrapper type (views, lists, maps, bitmaps, ...) holds
// one plain Java/Android object behind it.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    /** The wrapped object; a wrapper that was never given one fails like an uninitialized object. */
    public T getObject() {
        if (object == null) {
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        }
        return object;
    }

    public void setObject(T o) {
        object = o;
    }

    public Object getObjectOrNull() {
        return object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /**
     * Puts o into w and returns w. A wrapper passed as o gives up its inner object; o may be null,
     * which leaves w uninitialized.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static AbsObjectWrapper ConvertToWrapper(AbsObjectWrapper w, Object o) {
        if (o instanceof AbsObjectWrapper) {
            o = ((AbsObjectWrapper) o).getObjectOrNull();
        }
        w.setObject(o);
        return w;
    }

    /** The inner object's text, as B4A prints a wrapper. */
    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : object.toString();
    }
}
