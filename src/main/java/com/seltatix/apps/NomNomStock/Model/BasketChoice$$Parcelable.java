/*
 * Copies a BasketChoice into an Android Parcel and rebuilds it field by field. Parceler's
 * IdentityCollection tracks every instance handled in one pass. writeToParcel and CREATOR each
 * start a fresh identity map and hand off to the static write and read, which
 * BasketProduct$$Parcelable also calls with its own shared map. Custom fields go through
 * CustomChoiceField$$Parcelable with the same map. The parcel carries no field names, so write and
 * read must keep exactly the same field order.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

public class BasketChoice$$Parcelable implements Parcelable, ParcelWrapper {

	private BasketChoice basketChoice;

	public BasketChoice$$Parcelable (BasketChoice choice) {
		basketChoice = choice;
	}

	@Override public BasketChoice getParcel() {
		return basketChoice;
	}

	public static final Parcelable.Creator<BasketChoice$$Parcelable> CREATOR = new Parcelable.Creator<BasketChoice$$Parcelable>() {

		@Override public BasketChoice$$Parcelable createFromParcel (Parcel parcel) {
			return new BasketChoice$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override public BasketChoice$$Parcelable[] newArray (int size) {
			return new BasketChoice$$Parcelable[size];
		}

	};

	@Override public int describeContents () {
		return 0;
	}

	@Override public void writeToParcel (Parcel parcel, int flags) {
		write(basketChoice, parcel, flags, new IdentityCollection());
	}

	/**
	 * After the key this writes basketChoiceId, quantity, cost, metric, indent, the custom field
	 * list, name and optionId, and read consumes them in that same order.
	 */
	public static void write (BasketChoice choice, Parcel parcel, int flags, IdentityCollection identityMap) {
		// an instance already written is referenced by its key only
		int existingKey = identityMap.getKey(choice);
		if (existingKey != -1) {
			parcel.writeInt(existingKey);
			return;
		}
		int key = identityMap.put(choice);
		parcel.writeInt(key);
		parcel.writeLong(choice.basketChoiceId);
		parcel.writeInt(choice.quantity);
		parcel.writeDouble(choice.cost);
		parcel.writeInt(choice.metric);
		parcel.writeInt(choice.indent);
		// A null list is written as count -1 and an empty one as 0, so read restores null and
		// empty apart; two fields, for example, give a 2 followed by both field records.
		if (choice.customFields == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(choice.customFields.size());
			Iterator<CustomChoiceField> iterator = choice.customFields.iterator();
			while (iterator.hasNext()) {
				CustomChoiceField$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
			}
		}
		parcel.writeString(choice.name);
		parcel.writeLong(choice.optionId);
	}

	public static BasketChoice read (Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A key already in the map means the writer emitted only a back-reference, so the object
		// built earlier is returned and no new one is made.
		if (identityMap.containsKey(identity)) {
			// A key that is still only reserved belongs to an object whose own read has not
			// finished, so it cannot be handed out.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (BasketChoice) identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		BasketChoice choice;
		choice = new BasketChoice();
		identityMap.put(reservation, choice);
		choice.basketChoiceId = parcel.readLong();
		choice.quantity = parcel.readInt();
		choice.cost = parcel.readDouble();
		choice.metric = parcel.readInt();
		choice.indent = parcel.readInt();
		int size = parcel.readInt();
		ArrayList<CustomChoiceField> customFields;
		if (size < 0) {
			customFields = null;
		} else {
			customFields = new ArrayList<CustomChoiceField>(size);
			for (int i = 0 ; i < size ; i++) {
				CustomChoiceField field;
				field = CustomChoiceField$$Parcelable.read(parcel, identityMap);
				customFields.add(field);
			}
		}
		choice.customFields = customFields;
		choice.name = parcel.readString();
		choice.optionId = parcel.readLong();
		identityMap.put(identity, choice);
		return choice;
	}

}
