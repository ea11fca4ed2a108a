/*
 * Stands in for io.realm.Realm (Realm Java), which needs a native library that this JVM lacks.
 * Objects live in memory: one store per RealmConfiguration name, shared by every Realm opened with
 * that configuration. A managed object is the same Java instance that was copied in (or the
 * instance with the same @PrimaryKey that it updated). Write transactions hold the store's lock
 * and a cancel puts back the objects and their field values as they were at begin.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** An open handle on an in-memory store. */
public class Realm implements Closeable {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    private static Context applicationContext;

    final Store store;
    private final RealmConfiguration configuration;
    private boolean closed;
    private boolean inTransaction;
    private Map<Class<?>, List<RealmModel>> tablesAtBegin;
    private IdentityHashMap<Object, Object[]> valuesAtBegin;

    /** Work run inside one write transaction by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Must run before getDefaultInstance; sets the default configuration when none is set. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context;
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * Opens the configuration's store, creating it when new. A store at a lower schema version is
     * first migrated with the configuration's migration (or emptied when it asks for that).
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store;
        synchronized (STORES) {
            store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new Store(configuration.getSchemaVersion());
                STORES.put(configuration.getRealmFileName(), store);
            }
        }
        synchronized (store) {
            long oldVersion = store.schemaVersion;
            long newVersion = configuration.getSchemaVersion();
            if (newVersion < oldVersion) {
                throw new IllegalArgumentException(String.format(
                        "Provided schema version %d is less than last set version %d.", newVersion, oldVersion));
            }
            if (newVersion > oldVersion) {
                if (configuration.getMigration() != null) {
                    configuration.getMigration().migrate(new DynamicRealm(store), oldVersion, newVersion);
                } else if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    store.tables.clear();
                    store.extraValues.clear();
                } else {
                    // Realm Java reports this case with RealmMigrationNeededException, not
                    // IllegalStateException.
                    throw new IllegalStateException("Migration is required due to the following errors:\n"
                            + "- Version mismatch: " + oldVersion + " -> " + newVersion);
                }
                store.schemaVersion = newVersion;
            }
        }
        // Each call makes a new handle with its own closed and transaction state. Realm Java
        // instead hands back one reference-counted instance per thread and configuration, which
        // stays open until close has been called as many times as it was opened.
        return new Realm(configuration, store);
    }



    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Cancels an open transaction, then closes this handle. The store stays. */
    @Override
    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        // The lock is reentrant, so two handles on one thread can each begin a transaction here.
        // In Realm Java they would be the same instance, and the second begin would throw.
        store.writeLock.lock();
        synchronized (store) {
            tablesAtBegin = new HashMap<>();
            valuesAtBegin = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> table : store.tables.entrySet()) {
                tablesAtBegin.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (RealmModel object : table.getValue()) {
                    List<Field> fields = fieldsOf(object.getClass());
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = readField(fields.get(i), object);
                        if (values[i] instanceof RealmList) {
                            values[i] = new ArrayList<>((RealmList<?>) values[i]);
                        }
                    }
                    valuesAtBegin.put(object, values);
                }
            }
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed outside of a write transaction.");
        }
        endTransaction();
    }

    /** Puts back the objects of every table and the field values they had at beginTransaction. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void cancelTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        synchronized (store) {
            store.tables.clear();
            store.tables.putAll(tablesAtBegin);
            for (Map.Entry<Object, Object[]> entry : valuesAtBegin.entrySet()) {
                List<Field> fields = fieldsOf(entry.getKey().getClass());
                for (int i = 0; i < fields.size(); i++) {
                    Object value = entry.getValue()[i];
                    Object current = readField(fields.get(i), entry.getKey());
                    if (current instanceof RealmList && value instanceof List) {
                        ((RealmList) current).clear();
                        ((RealmList) current).addAll((List) value);
                    } else {
                        writeField(fields.get(i), entry.getKey(), value);
                    }
                }
            }
        }
        endTransaction();
    }

    private void endTransaction() {
        tablesAtBegin = null;
        valuesAtBegin = null;
        inTransaction = false;
        store.writeLock.unlock();
    }

    /** Runs transaction in a write transaction: committed when it returns, cancelled when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, null);
    }

    /** Stores object and the objects it links to. A second object with a stored primary key fails. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValidAndInTransaction();
        synchronized (store) {
            return add(object, false, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkIfValidAndInTransaction();
        List<E> managed = new ArrayList<>();
        synchronized (store) {
            IdentityHashMap<Object, Object> seen = new IdentityHashMap<>();
            for (E object : objects) {
                managed.add(add(object, false, seen));
            }
        }
        return managed;
    }

    /** Like copyToRealm, but an object whose primary key is stored updates the stored object. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValidAndInTransaction();
        synchronized (store) {
            return add(object, true, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkIfValidAndInTransaction();
        List<E> managed = new ArrayList<>();
        synchronized (store) {
            IdentityHashMap<Object, Object> seen = new IdentityHashMap<>();
            for (E object : objects) {
                managed.add(add(object, true, seen));
            }
        }
        return managed;
    }

    public void insert(RealmModel object) {
        // In Realm Java the object given to insert stays unmanaged. Here it goes through
        // copyToRealm, so the given instance itself becomes the stored one.
        copyToRealm(object);
    }

    public void insertOrUpdate(RealmModel object) {
        // As with insert, afterwards the given object, or the stored one it updated, is managed.
        // Realm Java leaves the given object unmanaged.
        copyToRealmOrUpdate(object);
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValidAndInTransaction();
        synchronized (store) {
            List<RealmModel> table = store.tables.get(clazz);
            if (table != null) {
                remove(new ArrayList<>(table));
            }
        }
    }

    public void deleteAll() {
        checkIfValidAndInTransaction();
        synchronized (store) {
            store.tables.clear();
            store.extraValues.clear();
        }
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    /**
     * Only closing is checked here. Realm Java also throws IllegalStateException when a Realm is
     * used from a thread other than the one that opened it.
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkIfValidAndInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** The objects of one class, as they are now. */
    List<RealmModel> snapshot(Class<?> clazz) {
        synchronized (store) {
            List<RealmModel> table = store.tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <E extends RealmModel> E add(E object, boolean update, IdentityHashMap<Object, Object> seen) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (seen.containsKey(object)) {
            return (E) seen.get(object);
        }
        List<RealmModel> table = store.tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            store.tables.put(object.getClass(), table);
        }
        E managed = object;
        Field key = primaryKeyOf(object.getClass());
        if (key != null) {
            Object keyValue = readField(key, object);
            for (RealmModel stored : table) {
                if (stored != object && equalValues(readField(key, stored), keyValue)) {
                    if (!update) {
                        // Realm Java throws RealmPrimaryKeyConstraintException for a repeated
                        // primary key, not IllegalArgumentException.
                        throw new IllegalArgumentException("Primary key value already exists: " + keyValue
                                + " .(" + object.getClass().getSimpleName() + ")");
                    }
                    managed = (E) stored;
                    break;
                }
            }
        }
        seen.put(object, managed);
        for (Field field : fieldsOf(object.getClass())) {
            Object value = readField(field, object);
            if (value instanceof RealmModel) {
                value = add((RealmModel) value, update, seen);
            } else if (value instanceof RealmList || (value == null && RealmList.class.isAssignableFrom(field.getType()))) {
                // A managed object's list is never null: one left unset reads back empty.
                RealmList links = new RealmList();
                for (Object item : value == null ? new RealmList() : (RealmList) value) {
                    links.add(item instanceof RealmModel ? add((RealmModel) item, update, seen) : item);
                }
                value = links;
            }
            writeField(field, managed, value);
        }
        if (managed == object && !containsInstance(table, object)) {
            table.add(object);
        }
        return managed;
    }

    /** Removes objects from their tables and from every link and list that points at them. */
    @SuppressWarnings("rawtypes")
    void remove(Collection<? extends RealmModel> objects) {
        IdentityHashMap<Object, Boolean> gone = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            List<RealmModel> table = store.tables.get(object.getClass());
            if (table != null && removeInstance(table, object)) {
                gone.put(object, Boolean.TRUE);
                store.extraValues.remove(object);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (List<RealmModel> table : store.tables.values()) {
            for (RealmModel object : table) {
                for (Field field : fieldsOf(object.getClass())) {
                    Object value = readField(field, object);
                    if (value instanceof RealmModel && gone.containsKey(value)) {
                        writeField(field, object, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList) value).removeIf(gone::containsKey);
                    }
                }
            }
        }
    }

    boolean isManaged(Object object) {
        synchronized (store) {
            List<RealmModel> table = store.tables.get(object.getClass());
            return table != null && containsInstance(table, object);
        }
    }

    /** The store that holds object, or null when no store does. */
    static Realm managing(Object object) {
        List<Store> stores;
        synchronized (STORES) {
            stores = new ArrayList<>(STORES.values());
        }
        for (Store store : stores) {
            Realm realm = new Realm(null, store);
            if (realm.isManaged(object)) {
                return realm;
            }
        }
        return null;
    }

    /** True while some Realm of this store is in a write transaction on this thread. */
    boolean isWriting() {
        return store.writeLock.isHeldByCurrentThread();
    }

    private static boolean containsInstance(List<?> list, Object object) {
        for (Object item : list) {
            if (item == object) {
                return true;
            }
        }
        return false;
    }

    private static boolean removeInstance(List<?> list, Object object) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    static boolean equalValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /** The stored fields of a model class: its own and its superclasses', up to RealmObject. */
    static List<Field> fieldsOf(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field fieldOf(Class<?> clazz, String name) {
        for (Field field : fieldsOf(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    static Field primaryKeyOf(Class<?> clazz) {
        for (Field field : fieldsOf(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object readField(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a field; a number is converted to the field's numeric type, null to its primitive default. */
    static void writeField(Field field, Object object, Object value) {
        Class<?> type = field.getType();
        try {
            if (type.isPrimitive() && value == null) {
                if (type == boolean.class) {
                    field.set(object, false);
                } else if (type == char.class) {
                    field.set(object, '\0');
                } else {
                    field.set(object, convertNumber(0, type));
                }
            } else if (value instanceof Number && type != value.getClass() && !type.isInstance(value)) {
                field.set(object, convertNumber((Number) value, type));
            } else {
                field.set(object, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object convertNumber(Number number, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        }
        return number;
    }

    /** The objects and schema of one configuration name. */
    static final class Store {
        long schemaVersion;
        final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
        final IdentityHashMap<Object, Map<String, Object>> extraValues = new IdentityHashMap<>();
        final Map<String, RealmObjectSchema> schemas = new LinkedHashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }
    }
}
