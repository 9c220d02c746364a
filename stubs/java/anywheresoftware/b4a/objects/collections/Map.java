// Stand-in for the B4A runtime's Map collection (anywheresoftware.b4a.objects.collections.Map):
// written from its callers in this app. A wrapper around an insertion-ordered MyMap.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {

    /** The raw map inside a Map: what getObject() returns and what JSON objects are parsed into. */
    public static class MyMap extends LinkedHashMap<Object, Object> {
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public void Clear() {
        getObject().clear();
    }

    /** The value stored under key, or null when the key is missing. */
    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public int getSize() {
        return getObject().size();
    }

    /** The keys in insertion order, as a new list (the map may change while the caller iterates). */
    public BA.IterableList Keys() {
        List keys = new List();
        keys.setObject(new ArrayList<Object>(getObject().keySet()));
        return keys;
    }

    /** The value at position index in insertion order. */
    public Object GetValueAt(int index) {
        if (index < 0 || index >= getObject().size()) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + getObject().size());
        }
        Iterator<Object> values = getObject().values().iterator();
        for (int i = 0; i < index; i++) {
            values.next();
        }
        return values.next();
    }
}
