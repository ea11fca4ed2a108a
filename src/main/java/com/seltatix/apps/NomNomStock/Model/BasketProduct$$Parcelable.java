/*
 * Copies a BasketProduct, including its list of BasketChoice objects, into a Parcel and rebuilds
 * it. The static write and read share one Parceler IdentityCollection across the product, its
 * choices and their custom fields. A choice object that appears more than once is therefore
 * written once and rebuilt as a single shared instance. name is private and goes through
 * InjectionUtil reflection, while the other fields are accessed directly. writeToParcel and
 * CREATOR each start a fresh identity map.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

public class BasketProduct$$Parcelable implements Parcelable, ParcelWrapper {

	private BasketProduct basketProduct;

	public BasketProduct$$Parcelable (BasketProduct product) {
		basketProduct = product;
	}

	@Override public BasketProduct getParcel() {
		return basketProduct;
	}

	public static final Parcelable.Creator<BasketProduct$$Parcelable> CREATOR = new Parcelable.Creator<BasketProduct$$Parcelable>() {

		@Override public BasketProduct$$Parcelable createFromParcel (Parcel parcel) {
			return new BasketProduct$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override public BasketProduct$$Parcelable[] newArray (int size) {
			return new BasketProduct$$Parcelable[size];
		}

	};

	@Override public int describeContents () {
		return 0;
	}

	@Override public void writeToParcel (Parcel parcel, int flags) {
		write(basketProduct, parcel, flags, new IdentityCollection());
	}

	/**
	 * After the key the layout is basketProductId, baseCost, quantity, productId,
	 * specialInstructions, name, recipientName, choices, totalCost. Changing the order here
	 * without the same change in read misaligns every later value.
	 */
	public static void write (BasketProduct product, Parcel parcel, int flags, IdentityCollection identityMap) {
		// an instance already written is referenced by its key only
		int existingKey = identityMap.getKey(product);
		if (existingKey != -1) {
			parcel.writeInt(existingKey);
			return;
		}
		int key = identityMap.put(product);
		parcel.writeInt(key);
		parcel.writeLong(product.basketProductId);
		parcel.writeDouble(product.baseCost);
		parcel.writeInt(product.quantity);
		parcel.writeLong(product.productId);
		parcel.writeString(product.specialInstructions);
		parcel.writeString(InjectionUtil.getField(String.class, BasketProduct.class, product, "name"));
		parcel.writeString(product.recipientName);
		// Count -1 stands for a null list and 0 for an empty one; each choice then writes its own
		// key and record, or only its key if it was already written.
		if (product.choices == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(product.choices.size());
			Iterator<BasketChoice> iterator = product.choices.iterator();
			while (iterator.hasNext()) {
				BasketChoice$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
			}
		}
		parcel.writeDouble(product.totalCost);
	}

	public static BasketProduct read (Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known key returns the object built earlier; a key still reserved means that object is
		// still being read and cannot be returned.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (BasketProduct) identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		BasketProduct product;
		product = new BasketProduct();
		// The new product is stored under the reservation before its choices are read, and stored
		// again under the parcel's key once it is complete.
		identityMap.put(reservation, product);
		product.basketProductId = parcel.readLong();
		product.baseCost = parcel.readDouble();
		product.quantity = parcel.readInt();
		product.productId = parcel.readLong();
		product.specialInstructions = parcel.readString();
		InjectionUtil.setField(BasketProduct.class, product, "name", parcel.readString());
		product.recipientName = parcel.readString();
		int size = parcel.readInt();
		ArrayList<BasketChoice> choices;
		if (size < 0) {
			choices = null;
		} else {
			choices = new ArrayList<BasketChoice>(size);
			for (int i = 0 ; i < size ; i++) {
				BasketChoice choice;
				choice = BasketChoice$$Parcelable.read(parcel, identityMap);
				choices.add(choice);
			}
		}
		product.choices = choices;
		product.totalCost = parcel.readDouble();
		identityMap.put(identity, product);
		return product;
	}

}
