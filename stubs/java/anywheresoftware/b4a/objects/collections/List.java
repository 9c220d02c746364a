// Stand-in for the B4A runtime's List collection (anywheresoftware.b4a.objects.collections.List):
// written from its callers in this app. A wrapper around a java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {

    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public void Clear() {
        getObject().clear();
    }

    @Override
    public Object Get(int index) {
        return getObject().get(index);
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    @Override
    public int getSize() {
        return getObject().size();
    }

    /**
     * Sorts items of one type by the value of their field named fieldName (public, e.g. a type's
     * "DisplayName"). Values are compared as Comparable; nulls sort first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void SortType(String fieldName, boolean ascending) {
        java.util.List<Object> items = getObject();
        if (items.isEmpty()) {
            return;
        }
        Comparator<Object> byField = (a, b) -> {
            Comparable va = (Comparable) fieldValue(a, fieldName);
            Comparable vb = (Comparable) fieldValue(b, fieldName);
            if (va == null || vb == null) {
                return va == vb ? 0 : (va == null ? -1 : 1);
            }
            return va.compareTo(vb);
        };
        items.sort(ascending ? byField : byField.reversed());
    }

    private static Object fieldValue(Object item, String fieldName) {
        try {
            Field field = item.getClass().getField(fieldName);
            return field.get(item);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("SortType: no field " + fieldName + " in " + item.getClass().getName(), e);
        }
    }
}
