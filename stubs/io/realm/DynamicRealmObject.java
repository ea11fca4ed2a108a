/*
 * Stands in for io.realm.DynamicRealmObject (Realm Java): a stored object read and written by
 * field name during a migration. A name the Java class lacks keeps its value beside the object.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** A stored object addressed by field names. */
public class DynamicRealmObject {
    private final Realm.Store store;
    private final Object object;

    DynamicRealmObject(Realm.Store store, Object object) {
        this.store = store;
        this.object = object;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        Field field = Realm.fieldOf(object.getClass(), fieldName);
        if (field != null) {
            return (E) Realm.readField(field, object);
        }
        Map<String, Object> extra = store.extraValues.get(object);
        return extra == null ? null : (E) extra.get(fieldName);
    }

    public void set(String fieldName, Object value) {
        Field field = Realm.fieldOf(object.getClass(), fieldName);
        if (field != null) {
            Realm.writeField(field, object, value);
            return;
        }
        Map<String, Object> extra = store.extraValues.get(object);
        if (extra == null) {
            extra = new HashMap<>();
            store.extraValues.put(object, extra);
        }
        extra.put(fieldName, value);
    }
}
