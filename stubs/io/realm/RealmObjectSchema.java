/*
 * Stands in for io.realm.RealmObjectSchema (Realm Java): one class of a store during a migration.
 * Fields are recorded by name; transform, removeField and renameField act on the stored objects of
 * that class, through their Java fields or, for a field the class lacks, a value kept beside them.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One class of a store. */
public class RealmObjectSchema {
    private final Realm.Store store;
    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    /** Work applied to each stored object by transform. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    RealmObjectSchema(Realm.Store store, String className) {
        this.store = store;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNew(fieldName);
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        fields.put(fieldName, objectSchema);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        fields.put(fieldName, objectSchema);
        return this;
    }

    /** Drops the field: its values are cleared on every stored object. */
    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        for (RealmModel object : objects()) {
            Field field = Realm.fieldOf(object.getClass(), fieldName);
            if (field != null) {
                Realm.writeField(field, object, null);
            }
            Map<String, Object> extra = store.extraValues.get(object);
            if (extra != null) {
                extra.remove(fieldName);
            }
        }
        return this;
    }

    /** Moves every stored object's value from currentFieldName to newFieldName. */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        if (fields.containsKey(currentFieldName)) {
            fields.put(newFieldName, fields.remove(currentFieldName));
        }
        for (RealmModel object : objects()) {
            DynamicRealmObject dynamic = new DynamicRealmObject(store, object);
            Object value = dynamic.get(currentFieldName);
            removeValue(object, currentFieldName);
            dynamic.set(newFieldName, value);
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (RealmModel object : objects()) {
            function.apply(new DynamicRealmObject(store, object));
        }
        return this;
    }

    private void removeValue(RealmModel object, String fieldName) {
        Map<String, Object> extra = store.extraValues.get(object);
        if (extra != null) {
            extra.remove(fieldName);
        }
    }

    private void checkNew(String fieldName) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private List<RealmModel> objects() {
        List<RealmModel> objects = new ArrayList<>();
        for (Map.Entry<Class<?>, List<RealmModel>> table : store.tables.entrySet()) {
            if (table.getKey().getSimpleName().equals(className)) {
                objects.addAll(table.getValue());
            }
        }
        return objects;
    }
}
