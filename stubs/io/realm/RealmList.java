/*
 * Stands in for io.realm.RealmList (Realm Java): the list type of a model's to-many links. Here
 * a plain list; io.realm.Realm stores the objects in it when its owner is copied in.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/** A model's list of linked objects or values. */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        addAll(Arrays.asList(objects));
    }
}
