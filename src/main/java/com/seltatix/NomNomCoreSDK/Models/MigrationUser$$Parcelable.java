/*
 * Writes a MigrationUser into an Android Parcel and reads it back, accessing its public fields
 * directly. writeToParcel and CREATOR each start a fresh IdentityCollection. The static write and
 * read use that map so an instance already handled in the same pass is sent as an id only. Eight
 * values go as strings and the two subscription flags as 1 or 0 ints, and read must take them in
 * exactly the order write put them out.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class MigrationUser$$Parcelable implements Parcelable, ParcelWrapper<MigrationUser> {

    /**
     * Each unparcel builds its own identity map, so ids from one parcel never resolve against
     * objects from another.
     */
    public static final Creator<MigrationUser$$Parcelable> CREATOR = new Creator<MigrationUser$$Parcelable>() {
        @Override
        public MigrationUser$$Parcelable createFromParcel(Parcel parcel) {
            return new MigrationUser$$Parcelable(MigrationUser$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MigrationUser$$Parcelable[] newArray(int size) {
            return new MigrationUser$$Parcelable[size];
        }
    };

    /**
     * The wrapped user; getParcel returns it unchanged.
     */
    @SuppressWarnings("unused")
    private MigrationUser migrationUser$$0;

    @SuppressWarnings("unused")
    public MigrationUser$$Parcelable(MigrationUser migrationUser$$2) {
        migrationUser$$0 = migrationUser$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh identity map per top-level write restarts id numbering.
        write(migrationUser$$0, parcel, flags, new IdentityCollection());
    }

    @SuppressWarnings(value = {"unchecked", "ConstantConditions"})
    public static void write(MigrationUser migrationUser$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this user has not been written yet in this pass.
        int identity = identityMap.getKey(migrationUser$$1);
        if (identity != -1) {
            // Repeat reference, so only the id is written, and read resolves it to the instance it
            // already built.
            parcel.writeInt(identity);
        } else {
            // The user is registered and its new id written before its fields, so any later
            // reference in the same pass becomes just that id.
            parcel.writeInt(identityMap.put(migrationUser$$1));
            // This order is the wire format: birthday, first name, last name, zip code, address,
            // phone, push flag, email flag, email, anniversary. read mirrors it line for line.
            parcel.writeString(migrationUser$$1.birthday);
            parcel.writeString(migrationUser$$1.firstName);
            parcel.writeString(migrationUser$$1.lastName);
            parcel.writeString(migrationUser$$1.zipCode);
            parcel.writeString(migrationUser$$1.address);
            parcel.writeString(migrationUser$$1.phone);
            // true is written as 1 and false as 0.
            parcel.writeInt(migrationUser$$1.pushNotificationSubscription ? 1 : 0);
            parcel.writeInt(migrationUser$$1.emailSubscription ? 1 : 0);
            parcel.writeString(migrationUser$$1.email);
            parcel.writeString(migrationUser$$1.anniversary);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MigrationUser getParcel() {
        return migrationUser$$0;
    }

    @SuppressWarnings(value = {"unchecked", "ConstantConditions"})
    public static MigrationUser read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        MigrationUser migrationUser4;
        if (identityMap.containsKey(identity)) {
            // A reserved id belongs to an object still being built, so the read ends with an
            // exception instead of returning it half filled.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            migrationUser4 = (MigrationUser) identityMap.get(identity);
        } else {
            // The slot is reserved and filled with the empty user before any field is read.
            int reservation = identityMap.reserve();
            MigrationUser migrationUser = new MigrationUser();
            identityMap.put(reservation, migrationUser);
            migrationUser.birthday = parcel.readString();
            migrationUser.firstName = parcel.readString();
            migrationUser.lastName = parcel.readString();
            migrationUser.zipCode = parcel.readString();
            migrationUser.address = parcel.readString();
            migrationUser.phone = parcel.readString();
            // Only 1 reads back as true, so a zero or any other int gives false.
            migrationUser.pushNotificationSubscription = parcel.readInt() == 1;
            migrationUser.emailSubscription = parcel.readInt() == 1;
            migrationUser.email = parcel.readString();
            migrationUser.anniversary = parcel.readString();
            MigrationUser migrationUser2 = migrationUser;
            // Stores the finished user under the parcel's id. migrationUser2, migrationUser3 and
            // migrationUser4 all refer to this same object.
            identityMap.put(identity, migrationUser2);
            MigrationUser migrationUser3 = migrationUser2;
            migrationUser4 = migrationUser3;
        }
        return migrationUser4;
    }
}
