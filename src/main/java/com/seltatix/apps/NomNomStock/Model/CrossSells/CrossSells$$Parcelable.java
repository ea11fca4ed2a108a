/*
 * Flattens a CrossSells record into a Parcel and rebuilds it. An IdentityCollection ensures that
 * the same record met twice in one pass is written once and then referenced by id. Write and read
 * walk the fields in the same fixed order: button label, product id list, subtitle, image URL,
 * subtotal flag, title, subtotal. Any change to one must be made in the other.
 */
package com.seltatix.apps.NomNomStock.Model.CrossSells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class CrossSells$$Parcelable implements Parcelable, ParcelWrapper<CrossSells> {

	private CrossSells crossSells$$0;

	public CrossSells$$Parcelable(CrossSells cCrossSells$$1) {
		crossSells$$0 = cCrossSells$$1;
	}

	@Override
	public void writeToParcel(Parcel parcel$$3, int flags) {
		write(crossSells$$0, parcel$$3, flags, new IdentityCollection());
	}

	/**
	 * Writes only the tracker's id when the record was already seen in this pass. Otherwise it
	 * registers the record and writes the id followed by every field.
	 */
	public static void write(CrossSells cCrossSells$$2, Parcel parcel$$4, int i, IdentityCollection identityTracker$$1) {
		int cIdentity$$3 = identityTracker$$1.getKey(cCrossSells$$2);
		if (cIdentity$$3 != -1) {
			parcel$$4.writeInt(cIdentity$$3);
		} else {
			cIdentity$$3 = identityTracker$$1.put(cCrossSells$$2);
			parcel$$4.writeInt(cIdentity$$3);
			parcel$$4.writeString(cCrossSells$$2.leftButton);
			// A null id list becomes -1. Otherwise its size precedes the strings, so three ids
			// write 3 and then three strings.
			if (cCrossSells$$2.crossSellPidList == null) {
				parcel$$4.writeInt(-1);
			} else {
				parcel$$4.writeInt(cCrossSells$$2.crossSellPidList.size());
				for (String s$$1 : cCrossSells$$2.crossSellPidList) {
					parcel$$4.writeString(s$$1);
				}
			}
			parcel$$4.writeString(cCrossSells$$2.subtitle);
			parcel$$4.writeString(cCrossSells$$2.imageUrl);
			// The flag is stored as 1 or 0 and restored as true only for 1.
			parcel$$4.writeInt(cCrossSells$$2.showSubtotal ? 1 : 0);
			parcel$$4.writeString(cCrossSells$$2.title);
			parcel$$4.writeDouble(cCrossSells$$2.currentSubtotal);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public CrossSells getParcel() {
		return crossSells$$0;
	}

	public static final Parcelable.Creator<CrossSells$$Parcelable> CREATOR = new Parcelable.Creator<CrossSells$$Parcelable>() {
		@Override
		public CrossSells$$Parcelable createFromParcel(Parcel parcel$$5) {
			return new CrossSells$$Parcelable(read(parcel$$5, new IdentityCollection()));
		}

		@Override
		public CrossSells$$Parcelable[] newArray(int size) {
			return new CrossSells$$Parcelable[size];
		}
	};

	/**
	 * Returns the already-built record for a known id, and raises the loop exception if that id is
	 * still reserved. Otherwise it builds a new record field by field and then stores it under the
	 * id read from the stream.
	 */
	public static CrossSells read(Parcel parcel$$6, IdentityCollection identityTracker$$2) {
		int nextId$$2 = parcel$$6.readInt();
		if (identityTracker$$2.containsKey(nextId$$2)) {
			if (identityTracker$$2.isReserved(nextId$$2)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (CrossSells) identityTracker$$2.get(nextId$$2);
		}
		// Track the instance under a reserved id while its fields are still being read
		int int$$3 = identityTracker$$2.reserve();
		CrossSells cCrossSells$$4 = new CrossSells();
		identityTracker$$2.put(int$$3, cCrossSells$$4);
		cCrossSells$$4.leftButton = parcel$$6.readString();
		int int$$4 = parcel$$6.readInt();
		ArrayList<String> list$$1;
		if (int$$4 < 0) {
			list$$1 = null;
		} else {
			list$$1 = new ArrayList<String>(int$$4);
			for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
				String aList$$1 = parcel$$6.readString();
				list$$1.add(aList$$1);
			}
		}
		cCrossSells$$4.crossSellPidList = list$$1;
		cCrossSells$$4.subtitle = parcel$$6.readString();
		cCrossSells$$4.imageUrl = parcel$$6.readString();
		cCrossSells$$4.showSubtotal = parcel$$6.readInt() == 1;
		cCrossSells$$4.title = parcel$$6.readString();
		cCrossSells$$4.currentSubtotal = parcel$$6.readDouble();
		identityTracker$$2.put(nextId$$2, cCrossSells$$4);
		return cCrossSells$$4;
	}

}
