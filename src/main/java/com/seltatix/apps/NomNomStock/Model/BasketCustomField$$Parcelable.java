/*
 * Copies a BasketCustomField into a Parcel and rebuilds it, using Parceler's IdentityCollection.
 * An instance seen twice in one pass is stored once and comes back as the same object. Every field
 * of BasketCustomField is private, so each one is read and set by name through InjectionUtil
 * reflection. Renaming a field there therefore breaks both methods at runtime, not at compile
 * time. writeToParcel and CREATOR start a fresh identity map, while the static write and read can
 * share one.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BasketCustomField$$Parcelable implements Parcelable, ParcelWrapper {

	private BasketCustomField basketCustomField;

	public BasketCustomField$$Parcelable (BasketCustomField field) {
		basketCustomField = field;
	}

	@Override public BasketCustomField getParcel() {
		return basketCustomField;
	}

	public static final Parcelable.Creator<BasketCustomField$$Parcelable> CREATOR = new Parcelable.Creator<BasketCustomField$$Parcelable>() {

		@Override public BasketCustomField$$Parcelable createFromParcel (Parcel parcel) {
			return new BasketCustomField$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override public BasketCustomField$$Parcelable[] newArray (int size) {
			return new BasketCustomField$$Parcelable[size];
		}

	};

	@Override public int describeContents () {
		return 0;
	}

	@Override public void writeToParcel (Parcel parcel, int flags) {
		write(basketCustomField, parcel, flags, new IdentityCollection());
	}

	/**
	 * After the key the record holds isRequired, scope, id, label, validationRegex and value, and
	 * read must consume the same sequence.
	 */
	public static void write (BasketCustomField field, Parcel parcel, int flags, IdentityCollection identityMap) {
		// an instance already written is referenced by its key only
		int existingKey = identityMap.getKey(field);
		if (existingKey != -1) {
			parcel.writeInt(existingKey);
			return;
		}
		int key = identityMap.put(field);
		parcel.writeInt(key);
		// private fields are read through reflection
		parcel.writeInt(InjectionUtil.getField(boolean.class, BasketCustomField.class, field, "isRequired") ? 1 : 0);
		parcel.writeString(InjectionUtil.getField(String.class, BasketCustomField.class, field, "scope"));
		parcel.writeInt(InjectionUtil.getField(int.class, BasketCustomField.class, field, "id"));
		parcel.writeString(InjectionUtil.getField(String.class, BasketCustomField.class, field, "label"));
		parcel.writeString(InjectionUtil.getField(String.class, BasketCustomField.class, field, "validationRegex"));
		parcel.writeString(InjectionUtil.getField(String.class, BasketCustomField.class, field, "value"));
	}

	public static BasketCustomField read (Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known key returns the object built earlier, unless the key is still reserved, which
		// means that object's read is still in progress.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (BasketCustomField) identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		BasketCustomField field;
		// The no-argument constructor leaves all six fields at their defaults until the setField
		// calls below fill them.
		field = new BasketCustomField();
		identityMap.put(reservation, field);
		// The boolean travels as an int of 1 or 0; only 1 reads back as true, and any other value
		// gives false.
		boolean required = parcel.readInt() == 1;
		InjectionUtil.setField(BasketCustomField.class, field, "isRequired", required);
		InjectionUtil.setField(BasketCustomField.class, field, "scope", parcel.readString());
		InjectionUtil.setField(BasketCustomField.class, field, "id", parcel.readInt());
		InjectionUtil.setField(BasketCustomField.class, field, "label", parcel.readString());
		InjectionUtil.setField(BasketCustomField.class, field, "validationRegex", parcel.readString());
		InjectionUtil.setField(BasketCustomField.class, field, "value", parcel.readString());
		// Registers the finished object under the key read from the parcel, so later
		// back-references return it.
		identityMap.put(identity, field);
		return field;
	}

}
