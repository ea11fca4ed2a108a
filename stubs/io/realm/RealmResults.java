/*
 * Stands in for io.realm.RealmResults (Realm Java): the objects a RealmQuery found, in order. Here
 * a snapshot taken when the query ran.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** The result of RealmQuery.findAll. */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = new ArrayList<>(objects);
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }



    public E first() {
        if (objects.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return objects.get(0);
    }


    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, objects);
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    /** Deletes these objects from the store; needs a write transaction. False when there were none. */
    public boolean deleteAllFromRealm() {
        realm.checkIfValidAndInTransaction();
        if (objects.isEmpty()) {
            return false;
        }
        synchronized (realm.store) {
            List<RealmModel> models = new ArrayList<>();
            for (E object : objects) {
                models.add((RealmModel) object);
            }
            realm.remove(models);
        }
        objects.clear();
        return true;
    }
}
