package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import il.a_2;
import il.b_2;
import il.f_2;

import org.parceler.ParcelerRuntimeException;

/**
 * Order on the wire: key, isRequired, scope, id, label, validationRegex, value. read() must follow
 * it exactly.
 */
public class BasketCustomField$$Parcelable implements Parcelable, f_2 {

	private BasketCustomField basketCustomField;

	public BasketCustomField$$Parcelable (BasketCustomField field) {
		basketCustomField = field;
	}

	@Override public BasketCustomField getParcel() {
		return basketCustomField;
	}

	public static final Parcelable.Creator<BasketCustomField$$Parcelable> CREATOR = new Parcelable.Creator<BasketCustomField$$Parcelable>() {

		@Override public BasketCustomField$$Parcelable createFromParcel (Parcel parcel) {
			return new BasketCustomField$$Parcelable(read(parcel, new a_2()));
		}

		@Override public BasketCustomField$$Parcelable[] newArray (int size) {
			return new BasketCustomField$$Parcelable[size];
		}

	};

	@Override public int describeContents () {
		return 0;
	}

	@Override public void writeToParcel (Parcel parcel, int flags) {
		write(basketCustomField, parcel, flags, new a_2());
	}

	public static void write (BasketCustomField field, Parcel parcel, int flags, a_2 identityMap) {
		// an instance already written is referenced by its key only
		int existingKey = identityMap.c(field);
		if (existingKey != -1) {
			parcel.writeInt(existingKey);
			return;
		}
		int key = identityMap.e(field);
		parcel.writeInt(key);
		// private fields are read through reflection
		parcel.writeInt(b_2.b(boolean.class, BasketCustomField.class, field, "isRequired") ? 1 : 0);
		// Field names are passed as strings. Renaming a field in BasketCustomField means changing
		// every matching name here and in read().
		parcel.writeString(b_2.b(String.class, BasketCustomField.class, field, "scope"));
		parcel.writeInt(b_2.b(int.class, BasketCustomField.class, field, "id"));
		parcel.writeString(b_2.b(String.class, BasketCustomField.class, field, "label"));
		parcel.writeString(b_2.b(String.class, BasketCustomField.class, field, "validationRegex"));
		parcel.writeString(b_2.b(String.class, BasketCustomField.class, field, "value"));
	}

	public static BasketCustomField read (Parcel parcel, a_2 identityMap) {
		int identity = parcel.readInt();
		if (identityMap.a(identity)) {
			if (identityMap.d(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (BasketCustomField) identityMap.b(identity);
		}
		int reservation = identityMap.g();
		BasketCustomField field;
		// The no-argument constructor is needed here because the fields are filled afterwards by
		// name.
		field = new BasketCustomField();
		identityMap.f(reservation, field);
		// Any value other than 1 reads as false.
		boolean required = parcel.readInt() == 1;
		b_2.c(BasketCustomField.class, field, "isRequired", required);
		b_2.c(BasketCustomField.class, field, "scope", parcel.readString());
		b_2.c(BasketCustomField.class, field, "id", parcel.readInt());
		b_2.c(BasketCustomField.class, field, "label", parcel.readString());
		b_2.c(BasketCustomField.class, field, "validationRegex", parcel.readString());
		b_2.c(BasketCustomField.class, field, "value", parcel.readString());
		identityMap.f(identity, field);
		return field;
	}

}
