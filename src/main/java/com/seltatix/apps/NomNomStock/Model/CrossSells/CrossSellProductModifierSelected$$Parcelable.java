/*
 * Flattens a CrossSellProductModifierSelected, including its nested list of further selections,
 * into a Parcel and rebuilds it. Write and read recurse through the nested list with one shared
 * IdentityCollection. An instance reachable along two paths is therefore written once and restored
 * as a single object. Field order must stay identical in write and read: id, quantity, the
 * modifier, then the nested list.
 */
package com.seltatix.apps.NomNomStock.Model.CrossSells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class CrossSellProductModifierSelected$$Parcelable implements Parcelable, ParcelWrapper<CrossSellProductModifierSelected> {

	private CrossSellProductModifierSelected crossSellProductModifierSelected$$0;

	public CrossSellProductModifierSelected$$Parcelable(CrossSellProductModifierSelected cProductModifierSelected$$1) {
		crossSellProductModifierSelected$$0 = cProductModifierSelected$$1;
	}

	@Override
	public void writeToParcel(Parcel parcel$$3, int flags) {
		write(crossSellProductModifierSelected$$0, parcel$$3, flags, new IdentityCollection());
	}

	/**
	 * An instance already known to the tracker costs only its id. A new one is registered before
	 * its fields are written, so a nested selection pointing back to it is written as a bare id.
	 */
	public static void write(CrossSellProductModifierSelected cProductModifierSelected$$2, Parcel parcel$$4, int i, IdentityCollection identityTracker$$1) {
		int cIdentity$$3 = identityTracker$$1.getKey(cProductModifierSelected$$2);
		if (cIdentity$$3 != -1) {
			parcel$$4.writeInt(cIdentity$$3);
		} else {
			cIdentity$$3 = identityTracker$$1.put(cProductModifierSelected$$2);
			parcel$$4.writeInt(cIdentity$$3);
			parcel$$4.writeInt(cProductModifierSelected$$2.quantity);
			// The chosen modifier is handed to its own writer, which shares this tracker.
			CrossSellProductModifier$$Parcelable.write(cProductModifierSelected$$2.productModifier, parcel$$4, i, identityTracker$$1);
			// A null nested list is written as -1 and an empty one as 0, keeping the two apart on
			// read.
			if (cProductModifierSelected$$2.modifiers == null) {
				parcel$$4.writeInt(-1);
			} else {
				parcel$$4.writeInt(cProductModifierSelected$$2.modifiers.size());
				for (CrossSellProductModifierSelected cProductModifierSelected$$3 : cProductModifierSelected$$2.modifiers) {
					// Each child selection goes through this same method, writing its own id and
					// fields in place.
					CrossSellProductModifierSelected$$Parcelable.write(cProductModifierSelected$$3, parcel$$4, i, identityTracker$$1);
				}
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public CrossSellProductModifierSelected getParcel() {
		return crossSellProductModifierSelected$$0;
	}

	public static final Parcelable.Creator<CrossSellProductModifierSelected$$Parcelable> CREATOR = new Parcelable.Creator<CrossSellProductModifierSelected$$Parcelable>() {
		@Override
		public CrossSellProductModifierSelected$$Parcelable createFromParcel(Parcel parcel$$5) {
			return new CrossSellProductModifierSelected$$Parcelable(read(parcel$$5, new IdentityCollection()));
		}

		@Override
		public CrossSellProductModifierSelected$$Parcelable[] newArray(int size) {
			return new CrossSellProductModifierSelected$$Parcelable[size];
		}
	};

	/**
	 * Rebuilds one selection. An id that is already finished returns that instance. An id that is
	 * still reserved means a child refers back to an ancestor under construction, which raises the
	 * loop exception.
	 */
	public static CrossSellProductModifierSelected read(Parcel parcel$$6, IdentityCollection identityTracker$$2) {
		int nextId$$2 = parcel$$6.readInt();
		if (identityTracker$$2.containsKey(nextId$$2)) {
			if (identityTracker$$2.isReserved(nextId$$2)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (CrossSellProductModifierSelected) identityTracker$$2.get(nextId$$2);
		}
		// Track the instance under a reserved id while its fields are still being read
		int int$$3 = identityTracker$$2.reserve();
		CrossSellProductModifierSelected cProductModifierSelected$$5 = new CrossSellProductModifierSelected();
		identityTracker$$2.put(int$$3, cProductModifierSelected$$5);
		cProductModifierSelected$$5.quantity = parcel$$6.readInt();
		cProductModifierSelected$$5.productModifier = CrossSellProductModifier$$Parcelable.read(parcel$$6, identityTracker$$2);
		int int$$4 = parcel$$6.readInt();
		ArrayList<CrossSellProductModifierSelected> list$$3;
		if (int$$4 < 0) {
			list$$3 = null;
		} else {
			list$$3 = new ArrayList<CrossSellProductModifierSelected>(int$$4);
			for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
				// The recursive call shares the tracker, so a child that names its parent's id
				// sees it as reserved.
				CrossSellProductModifierSelected cProductModifierSelected$$4 = read(parcel$$6, identityTracker$$2);
				list$$3.add(cProductModifierSelected$$4);
			}
		}
		cProductModifierSelected$$5.modifiers = list$$3;
		identityTracker$$2.put(nextId$$2, cProductModifierSelected$$5);
		return cProductModifierSelected$$5;
	}

}
