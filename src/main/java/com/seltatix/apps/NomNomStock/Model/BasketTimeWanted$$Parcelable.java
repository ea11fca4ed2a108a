/*
 * Copies the five date and time fields and the manual flag of a BasketTimeWanted into a Parcel and
 * rebuilds them. Parceler's IdentityCollection turns a repeated instance in one pass into a
 * key-only back-reference. writeToParcel and CREATOR start a fresh identity map, while the static
 * write and read accept a shared one.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BasketTimeWanted$$Parcelable implements Parcelable, ParcelWrapper {

	private BasketTimeWanted basketTimeWanted;

	public BasketTimeWanted$$Parcelable (BasketTimeWanted wanted) {
		basketTimeWanted = wanted;
	}

	@Override public BasketTimeWanted getParcel() {
		return basketTimeWanted;
	}

	public static final Parcelable.Creator<BasketTimeWanted$$Parcelable> CREATOR = new Parcelable.Creator<BasketTimeWanted$$Parcelable>() {

		@Override public BasketTimeWanted$$Parcelable createFromParcel (Parcel parcel) {
			return new BasketTimeWanted$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override public BasketTimeWanted$$Parcelable[] newArray (int size) {
			return new BasketTimeWanted$$Parcelable[size];
		}

	};

	@Override public int describeContents () {
		return 0;
	}

	@Override public void writeToParcel (Parcel parcel, int flags) {
		write(basketTimeWanted, parcel, flags, new IdentityCollection());
	}

	/**
	 * After the key the order is month, hour, year, isManualFire, day, minute, which is not
	 * calendar order; read mirrors it, so both must change together.
	 */
	public static void write (BasketTimeWanted wanted, Parcel parcel, int flags, IdentityCollection identityMap) {
		// an instance already written is referenced by its key only
		int existingKey = identityMap.getKey(wanted);
		if (existingKey != -1) {
			parcel.writeInt(existingKey);
			return;
		}
		int key = identityMap.put(wanted);
		parcel.writeInt(key);
		parcel.writeInt(wanted.month);
		parcel.writeInt(wanted.hour);
		parcel.writeInt(wanted.year);
		// The flag is stored as 1 or 0, and read treats only 1 as true.
		parcel.writeInt(wanted.isManualFire ? 1 : 0);
		parcel.writeInt(wanted.day);
		parcel.writeInt(wanted.minute);
	}

	public static BasketTimeWanted read (Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known key returns the earlier object; a key still reserved means that object's read
		// has not finished.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (BasketTimeWanted) identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		BasketTimeWanted wanted;
		// The no-argument constructor first fills the fields from the current time, but the reads
		// below overwrite every one of them.
		wanted = new BasketTimeWanted();
		identityMap.put(reservation, wanted);
		wanted.month = parcel.readInt();
		wanted.hour = parcel.readInt();
		wanted.year = parcel.readInt();
		wanted.isManualFire = parcel.readInt() == 1;
		wanted.day = parcel.readInt();
		wanted.minute = parcel.readInt();
		identityMap.put(identity, wanted);
		return wanted;
	}

}
