/*
 * Writes a ProductModifierMetaData key and val pair into a Parcel and reads it back. It uses the
 * same id-tracking scheme as the modifier and category wrappers, so a shared pair is written once.
 * Those wrappers also call its static read and write, passing their shared tracker.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one metadata pair; getParcel returns it.
 */
public class ProductModifierMetaData$$Parcelable implements Parcelable, ParcelWrapper<ProductModifierMetaData> {

    public static final ProductModifierMetaData$$Parcelable.Creator<ProductModifierMetaData$$Parcelable> CREATOR = new ProductModifierMetaData$$Parcelable.Creator<ProductModifierMetaData$$Parcelable>() {
        @Override
        public ProductModifierMetaData$$Parcelable createFromParcel(Parcel in) {
            return new ProductModifierMetaData$$Parcelable(ProductModifierMetaData$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public ProductModifierMetaData$$Parcelable[] newArray(int size) {
            return new ProductModifierMetaData$$Parcelable[size];
        }
    };
    private ProductModifierMetaData productModifierMetaData;

    public ProductModifierMetaData$$Parcelable(ProductModifierMetaData productModifierMetaData) {
        this.productModifierMetaData = productModifierMetaData;
    }

    public static ProductModifierMetaData read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        ProductModifierMetaData metaData;
        if (identityTracker.containsKey(identity)) {
            // A known but reserved id refers back into an instance still being read, which stops
            // reading with an exception.
            if (identityTracker.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ProductModifierMetaData) identityTracker.get(identity);
        } else {
            // The instance is reserved before reading so a back-reference can be detected, then
            // registered under the parcel's id at the end.
            int reservedId = identityTracker.reserve();
            metaData = new ProductModifierMetaData();
            identityTracker.put(reservedId, metaData);
            // val is read before key because write emits them in that order; changing the order on
            // only one side would swap the two strings.
            java.lang.String val = parcel.readString();
            metaData.val = val;
            java.lang.String key = parcel.readString();
            metaData.key = key;
            identityTracker.put(identity, metaData);
        }
        return metaData;
    }

    public static void write(ProductModifierMetaData metaData, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // -1 marks an object not yet written in this pass; for any other object only its id is
        // written.
        int existingId = identityTracker.getKey(metaData);
        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            parcel.writeInt(identityTracker.put(metaData));
            java.lang.String val = metaData.val;
            parcel.writeString(val);
            java.lang.String key = metaData.key;
            parcel.writeString(key);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Uses a fresh tracker for each top-level write, matching the fresh one CREATOR reads
        // with.
        write(productModifierMetaData, parcel, i, new IdentityCollection());
    }

    @Override
    public ProductModifierMetaData getParcel() {
        return productModifierMetaData;
    }
}
