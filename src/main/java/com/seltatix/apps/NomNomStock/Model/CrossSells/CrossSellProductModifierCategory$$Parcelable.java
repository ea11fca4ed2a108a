/*
 * Flattens a CrossSellProductModifierCategory into an Android Parcel and rebuilds it, so the
 * category can travel between components as a Parcelable. The wrapper holds one category.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read methods. Those methods pass the same tracker to the nested metadata and modifier
 * writers and readers. Every object is prefixed by an identity int, so an instance met twice in
 * one pass is written once and afterwards only referenced by id. Read must consume fields in
 * exactly the order write emits them.
 */
package com.seltatix.apps.NomNomStock.Model.CrossSells;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltatix.apps.NomNomStock.Model.ProductModifierMetaData;
import com.seltatix.apps.NomNomStock.Model.ProductModifierMetaData$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class CrossSellProductModifierCategory$$Parcelable implements Parcelable, ParcelWrapper<CrossSellProductModifierCategory> {

	private CrossSellProductModifierCategory crossSellProductModifierCategory$$0;

	public CrossSellProductModifierCategory$$Parcelable(CrossSellProductModifierCategory cProductModifierCategory$$2) {
		crossSellProductModifierCategory$$0 = cProductModifierCategory$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$2, int flags) {
		write(crossSellProductModifierCategory$$0, parcel$$2, flags, new IdentityCollection());
	}

	/**
	 * When the tracker already knows this instance (getKey is not -1), only its id is written.
	 * Otherwise the instance is registered, the new id is written, and then the fields follow in a
	 * fixed order that read mirrors one for one.
	 */
	public static void write(CrossSellProductModifierCategory cProductModifierCategory$$3, Parcel parcel$$3, int i, IdentityCollection identityTracker$$1) {
		int cIdentity$$4 = identityTracker$$1.getKey(cProductModifierCategory$$3);
		if (cIdentity$$4 != -1) {
			parcel$$3.writeInt(cIdentity$$4);
		} else {
			cIdentity$$4 = identityTracker$$1.put(cProductModifierCategory$$3);
			parcel$$3.writeInt(cIdentity$$4);
			// Each list is written as its size followed by its elements, with -1 marking null, so
			// read can tell null from empty. A two-entry list writes 2 and then two entries, an
			// empty list writes 0, and a null list writes -1.
			if (cProductModifierCategory$$3.metaDataList == null) {
				parcel$$3.writeInt(-1);
			} else {
				parcel$$3.writeInt(cProductModifierCategory$$3.metaDataList.size());
				for (ProductModifierMetaData cProductModifierMetaData$$1 : cProductModifierCategory$$3.metaDataList) {
					// The same tracker is passed down, so a metadata object shared with another
					// part of the graph is written only once.
					ProductModifierMetaData$$Parcelable.write(cProductModifierMetaData$$1, parcel$$3, i, identityTracker$$1);
				}
			}
			parcel$$3.writeInt(cProductModifierCategory$$3.maxChoiceQuantity);
			parcel$$3.writeInt(cProductModifierCategory$$3.minAggregateQuantity);
			if (cProductModifierCategory$$3.modifiers == null) {
				parcel$$3.writeInt(-1);
			} else {
				parcel$$3.writeInt(cProductModifierCategory$$3.modifiers.size());
				for (CrossSellProductModifier cProductModifier$$1 : cProductModifierCategory$$3.modifiers) {
					CrossSellProductModifier$$Parcelable.write(cProductModifier$$1, parcel$$3, i, identityTracker$$1);
				}
			}
			parcel$$3.writeInt(cProductModifierCategory$$3.minChoiceQuantity);
			parcel$$3.writeInt(cProductModifierCategory$$3.choiceQuantityIncrement);
			// The nullable Long gets a flag int first: -1 for null, or 1 followed by the long
			// value.
			if (cProductModifierCategory$$3.modifierCategoryId == null) {
				parcel$$3.writeInt(-1);
			} else {
				parcel$$3.writeInt(1);
				parcel$$3.writeLong(cProductModifierCategory$$3.modifierCategoryId);
			}
			parcel$$3.writeInt(cProductModifierCategory$$3.minSelects);
			parcel$$3.writeInt(cProductModifierCategory$$3.maxSelects);
			parcel$$3.writeInt(cProductModifierCategory$$3.maxAggregateQuantity);
			// Booleans are stored as 1 or 0, and read treats only 1 as true.
			parcel$$3.writeInt(cProductModifierCategory$$3.supportsChoiceQuantities ? 1 : 0);
			parcel$$3.writeString(cProductModifierCategory$$3.name);
			parcel$$3.writeInt(cProductModifierCategory$$3.isMandatory ? 1 : 0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public CrossSellProductModifierCategory getParcel() {
		return crossSellProductModifierCategory$$0;
	}

	public static final Parcelable.Creator<CrossSellProductModifierCategory$$Parcelable> CREATOR = new Parcelable.Creator<CrossSellProductModifierCategory$$Parcelable>() {
		@Override
		public CrossSellProductModifierCategory$$Parcelable createFromParcel(Parcel parcel$$4) {
			return new CrossSellProductModifierCategory$$Parcelable(read(parcel$$4, new IdentityCollection()));
		}

		@Override
		public CrossSellProductModifierCategory$$Parcelable[] newArray(int size) {
			return new CrossSellProductModifierCategory$$Parcelable[size];
		}
	};

	/**
	 * The leading id is read first, and a known id returns the instance already built for it. If
	 * that known id is still reserved, the graph refers back to an object whose fields are not yet
	 * read, and this is reported as an instance loop.
	 */
	public static CrossSellProductModifierCategory read(Parcel parcel$$5, IdentityCollection identityTracker$$2) {
		int nextId$$2 = parcel$$5.readInt();
		if (identityTracker$$2.containsKey(nextId$$2)) {
			if (identityTracker$$2.isReserved(nextId$$2)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (CrossSellProductModifierCategory) identityTracker$$2.get(nextId$$2);
		}
		// Track the instance under a reserved id while its fields are still being read
		int int$$10 = identityTracker$$2.reserve();
		CrossSellProductModifierCategory cProductModifierCategory$$5 = new CrossSellProductModifierCategory();
		identityTracker$$2.put(int$$10, cProductModifierCategory$$5);
		int int$$11 = parcel$$5.readInt();
		ArrayList<ProductModifierMetaData> list$$4;
		// Any negative size restores null, matching the -1 written for a null list. Otherwise the
		// list is presized and filled in stream order.
		if (int$$11 < 0) {
			list$$4 = null;
		} else {
			list$$4 = new ArrayList<ProductModifierMetaData>(int$$11);
			for (int int$$12 = 0; int$$12 < int$$11; int$$12++) {
				ProductModifierMetaData cProductModifierMetaData$$2 = ProductModifierMetaData$$Parcelable.read(parcel$$5, identityTracker$$2);
				list$$4.add(cProductModifierMetaData$$2);
			}
		}
		cProductModifierCategory$$5.metaDataList = list$$4;
		cProductModifierCategory$$5.maxChoiceQuantity = parcel$$5.readInt();
		cProductModifierCategory$$5.minAggregateQuantity = parcel$$5.readInt();
		int int$$13 = parcel$$5.readInt();
		ArrayList<CrossSellProductModifier> list$$5;
		if (int$$13 < 0) {
			list$$5 = null;
		} else {
			list$$5 = new ArrayList<CrossSellProductModifier>(int$$13);
			for (int int$$14 = 0; int$$14 < int$$13; int$$14++) {
				CrossSellProductModifier cProductModifier$$2 = CrossSellProductModifier$$Parcelable.read(parcel$$5, identityTracker$$2);
				list$$5.add(cProductModifier$$2);
			}
		}
		cProductModifierCategory$$5.modifiers = list$$5;
		cProductModifierCategory$$5.minChoiceQuantity = parcel$$5.readInt();
		cProductModifierCategory$$5.choiceQuantityIncrement = parcel$$5.readInt();
		int int$$15 = parcel$$5.readInt();
		Long long$$2;
		if (int$$15 < 0) {
			long$$2 = null;
		} else {
			long$$2 = parcel$$5.readLong();
		}
		cProductModifierCategory$$5.modifierCategoryId = long$$2;
		cProductModifierCategory$$5.minSelects = parcel$$5.readInt();
		cProductModifierCategory$$5.maxSelects = parcel$$5.readInt();
		cProductModifierCategory$$5.maxAggregateQuantity = parcel$$5.readInt();
		cProductModifierCategory$$5.supportsChoiceQuantities = parcel$$5.readInt() == 1;
		cProductModifierCategory$$5.name = parcel$$5.readString();
		cProductModifierCategory$$5.isMandatory = parcel$$5.readInt() == 1;
		// The instance is stored under the id taken from the stream only after every field is
		// read, so later references to that id resolve to this object.
		identityTracker$$2.put(nextId$$2, cProductModifierCategory$$5);
		return cProductModifierCategory$$5;
	}

}
