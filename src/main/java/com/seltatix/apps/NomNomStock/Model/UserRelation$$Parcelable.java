/*
 * Wraps a UserRelation for Android's Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and go through write and read, which must keep one layout: an identity key,
 * then, on the object's first appearance, its id, name, relation and birthday. Fields are reached
 * by name through InjectionUtil, so a renamed or retyped UserRelation field breaks parceling at
 * run time.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels a UserRelation field by field, in the same way as the other model wrappers.
 */
public class UserRelation$$Parcelable implements Parcelable, ParcelWrapper<UserRelation> {

    public static final Parcelable.Creator<UserRelation$$Parcelable> CREATOR
            = new Parcelable.Creator<UserRelation$$Parcelable>() {
        @Override
        public UserRelation$$Parcelable createFromParcel(Parcel parcel) {
            return new UserRelation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserRelation$$Parcelable[] newArray(int size) {
            return new UserRelation$$Parcelable[size];
        }
    };
    private UserRelation relation;

    public UserRelation$$Parcelable(UserRelation relation) {
        this.relation = relation;
    }

    /**
     * A repeated id returns the instance already built for it; a new id builds a fresh instance
     * and reads the id, then the name, relation and birthday.
     */
    public static UserRelation read(Parcel parcel, IdentityCollection identityMap) {
        // This first int is the identity key that write assigned, not the relation's own id, which
        // follows it.
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A key that is reserved but not yet filled means that object is still being read, so
            // meeting it again is a loop and reading stops.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(id);
        }
        // The new object is stored under the reserved key before its fields are read, and under
        // the parcel's key once they are filled, so later repeats of that key return it.
        int reservedId = identityMap.reserve();
        UserRelation relation = new UserRelation();
        identityMap.put(reservedId, relation);
        InjectionUtil.setField(UserRelation.class, relation, "id", parcel.readInt());
        InjectionUtil.setField(UserRelation.class, relation, "name", parcel.readString());
        InjectionUtil.setField(UserRelation.class, relation, "relation", parcel.readString());
        InjectionUtil.setField(UserRelation.class, relation, "birthday", parcel.readString());
        identityMap.put(id, relation);
        return relation;
    }

    public static void write(UserRelation relation, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written with this collection. The object then gets
        // a new key and is written in full. Writing the same object twice with one collection
        // gives the key and four fields, then the key alone.
        int id = identityMap.getKey(relation);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(relation));
            parcel.writeInt(InjectionUtil.getField(int.class, UserRelation.class, relation, "id"));
            parcel.writeString(InjectionUtil.getField(String.class, UserRelation.class, relation, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, UserRelation.class, relation, "relation"));
            parcel.writeString(InjectionUtil.getField(String.class, UserRelation.class, relation, "birthday"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(relation, parcel, flags, new IdentityCollection());
    }

    @Override
    public UserRelation getParcel() {
        return relation;
    }
}
