package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import il.a_2;
import il.f_2;

import org.parceler.ParcelerRuntimeException;

/**
 * Order on the wire: key, month, hour, year, isManualFire, day, minute. read() must match it
 * exactly; all values are ints, so a swap would go unnoticed.
 */
public class BasketTimeWanted$$Parcelable implements Parcelable, f_2 {

	private BasketTimeWanted basketTimeWanted;

	public BasketTimeWanted$$Parcelable (BasketTimeWanted wanted) {
		basketTimeWanted = wanted;
	}

	@Override public BasketTimeWanted getParcel() {
		return basketTimeWanted;
	}

	public static final Parcelable.Creator<BasketTimeWanted$$Parcelable> CREATOR = new Parcelable.Creator<BasketTimeWanted$$Parcelable>() {

		@Override public BasketTimeWanted$$Parcelable createFromParcel (Parcel parcel) {
			return new BasketTimeWanted$$Parcelable(read(parcel, new a_2()));
		}

		@Override public BasketTimeWanted$$Parcelable[] newArray (int size) {
			return new BasketTimeWanted$$Parcelable[size];
		}

	};

	@Override public int describeContents () {
		return 0;
	}

	@Override public void writeToParcel (Parcel parcel, int flags) {
		write(basketTimeWanted, parcel, flags, new a_2());
	}

	public static void write (BasketTimeWanted wanted, Parcel parcel, int flags, a_2 identityMap) {
		// an instance already written is referenced by its key only
		int existingKey = identityMap.c(wanted);
		if (existingKey != -1) {
			parcel.writeInt(existingKey);
			return;
		}
		int key = identityMap.e(wanted);
		parcel.writeInt(key);
		parcel.writeInt(wanted.month);
		parcel.writeInt(wanted.hour);
		parcel.writeInt(wanted.year);
		// true is written as 1, and read() treats only 1 as true.
		parcel.writeInt(wanted.isManualFire ? 1 : 0);
		parcel.writeInt(wanted.day);
		parcel.writeInt(wanted.minute);
	}

	public static BasketTimeWanted read (Parcel parcel, a_2 identityMap) {
		int identity = parcel.readInt();
		if (identityMap.a(identity)) {
			if (identityMap.d(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (BasketTimeWanted) identityMap.b(identity);
		}
		int reservation = identityMap.g();
		BasketTimeWanted wanted;
		// The no-argument constructor runs set(new b_2()) first. Every field it sets is then
		// overwritten from the parcel.
		wanted = new BasketTimeWanted();
		identityMap.f(reservation, wanted);
		wanted.month = parcel.readInt();
		wanted.hour = parcel.readInt();
		wanted.year = parcel.readInt();
		wanted.isManualFire = parcel.readInt() == 1;
		wanted.day = parcel.readInt();
		wanted.minute = parcel.readInt();
		identityMap.f(identity, wanted);
		return wanted;
	}

}
