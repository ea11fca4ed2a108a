/*
 * Streams a MigrationUser into an Android Parcel and back so it can be passed as a Parcelable.
 * write emits an identity key followed by the ten public fields, with strings written directly and
 * the two subscription flags as 1 or 0. read consumes them in the same order and assigns the
 * fields directly. A shared IdentityCollection makes an already written object appear only as its
 * key and come back as the same instance.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class MigrationUser$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.apps.NomNomStock.Model.MigrationUser migrationUser;
    public final static Creator<MigrationUser$$Parcelable> CREATOR = new Creator<MigrationUser$$Parcelable>() {


        @Override
        public com.seltatix.apps.NomNomStock.Model.MigrationUser$$Parcelable createFromParcel(Parcel parcel) {
            return new com.seltatix.apps.NomNomStock.Model.MigrationUser$$Parcelable(
                    MigrationUser$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.apps.NomNomStock.Model.MigrationUser$$Parcelable[] newArray(int size) {
            return new com.seltatix.apps.NomNomStock.Model.MigrationUser$$Parcelable[size] ;
        }

    }
    ;

    public MigrationUser$$Parcelable(com.seltatix.apps.NomNomStock.Model.MigrationUser migrationUser) {
        this.migrationUser = migrationUser;
    }

    /**
     * The order must mirror write exactly: birthday, firstName, lastName, zipCode, address, phone,
     * the two flags, email, anniversary. It differs from the field declaration order, so it must
     * not be rearranged to match those.
     */
    public static com.seltatix.apps.NomNomStock.Model.MigrationUser read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        // Already read earlier in this parcel: reuse that instance
        if (identityTracker.containsKey(identity)) {
            if (identityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MigrationUser) identityTracker.get(identity);
        }
        int reservation = identityTracker.reserve();
        MigrationUser user = new MigrationUser();
        // Registers the empty user under the reserved slot before its fields are set.
        identityTracker.put(reservation, user);
        user.birthday = parcel.readString();
        user.firstName = parcel.readString();
        user.lastName = parcel.readString();
        user.zipCode = parcel.readString();
        user.address = parcel.readString();
        user.phone = parcel.readString();
        // Any stored value other than 1 reads back as false.
        user.pushNotificationSubscription = (parcel.readInt() == 1);
        user.emailSubscription = (parcel.readInt() == 1);
        user.email = parcel.readString();
        user.anniversary = parcel.readString();
        // Stores the user under the key from the stream, so repeated keys in this parcel resolve
        // to this instance.
        identityTracker.put(identity, user);
        return user;
    }

    public static void write(com.seltatix.apps.NomNomStock.Model.MigrationUser user, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // -1 means the user has not been written in this pass; otherwise only its key is written,
        // and read returns the instance it already rebuilt.
        int key = identityTracker.getKey(user);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityTracker.put(user));
        parcel.writeString(user.birthday);
        parcel.writeString(user.firstName);
        parcel.writeString(user.lastName);
        parcel.writeString(user.zipCode);
        parcel.writeString(user.address);
        parcel.writeString(user.phone);
        // true becomes 1 and false 0, matching the == 1 test in read.
        parcel.writeInt(user.pushNotificationSubscription ?1 : 0);
        parcel.writeInt(user.emailSubscription ?1 : 0);
        parcel.writeString(user.email);
        parcel.writeString(user.anniversary);
    }

    @Override
    public int describeContents() {
        return'\0' ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh tracker per top-level write keeps keys local to this parcel.
        write(migrationUser, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.seltatix.apps.NomNomStock.Model.MigrationUser getParcel() {
        return migrationUser;
    }

}
