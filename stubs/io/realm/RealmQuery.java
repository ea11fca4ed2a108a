/*
 * Stands in for io.realm.RealmQuery (Realm Java). Conditions and sort keys are kept and run over
 * the objects of the in-memory store (or of a RealmResults) when find is called; fields are read
 * by reflection and may be a dotted path through linked objects.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/** Conditions and sort order over the objects of one class. */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz, List<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        checkField(fieldName);
        conditions.add(object -> {
            Object field = read(object, fieldName);
            if (value == null || field == null) {
                return value == field;
            }
            return casing == Case.INSENSITIVE ? field.toString().equalsIgnoreCase(value) : field.equals(value);
        });
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalToValue(fieldName, value);
    }

    private RealmQuery<E> equalToValue(String fieldName, Object value) {
        checkField(fieldName);
        conditions.add(object -> Realm.equalValues(read(object, fieldName), value));
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        checkField(fieldName);
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required");
        }
        conditions.add(object -> {
            Object field = read(object, fieldName);
            if (field == null) {
                return false;
            }
            return casing == Case.INSENSITIVE
                    ? field.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                    : field.toString().contains(value);
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Sorts by fieldName, nulls first; a later sort orders what the earlier ones leave equal. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        checkField(fieldName);
        Comparator<Object> byField = (a, b) -> {
            Comparable x = (Comparable) read(a, fieldName);
            Comparable y = (Comparable) read(b, fieldName);
            if (x == null || y == null) {
                return x == y ? 0 : (x == null ? -1 : 1);
            }
            return x.compareTo(y);
        };
        if (sortOrder == Sort.DESCENDING) {
            byField = byField.reversed();
        }
        order = order == null ? byField : order.thenComparing(byField);
        return this;
    }

    public long count() {
        return find().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, find());
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return sort(fieldName).findAll();
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return sort(fieldName, sortOrder).findAll();
    }

    /** The first object that matches, or null. */
    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    @SuppressWarnings("unchecked")
    private List<E> find() {
        realm.checkIfValid();
        List<E> found = new ArrayList<>();
        for (Object object : source != null ? source : realm.snapshot(clazz)) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(object)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                found.add((E) object);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return found;
    }

    /** Fails like Realm for a field (or dotted path) that the model does not have. */
    private void checkField(String fieldName) {
        // This only checks that each name on the path exists; unlike Realm, which also throws when
        // a condition's value type does not match the field's type, any value type passes here.
        Class<?> type = clazz;
        for (String name : fieldName.split("\\.")) {
            Field field = type == null ? null : Realm.fieldOf(type, name);
            if (field == null) {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Invalid query: field '%s' not found in class '%s'.", name, clazz.getSimpleName()));
            }
            type = field.getType();
        }
    }

    private static Object read(Object object, String fieldName) {
        Object value = object;
        for (String name : fieldName.split("\\.")) {
            if (value == null) {
                return null;
            }
            value = Realm.readField(Realm.fieldOf(value.getClass(), name), value);
        }
        return value;
    }
}
