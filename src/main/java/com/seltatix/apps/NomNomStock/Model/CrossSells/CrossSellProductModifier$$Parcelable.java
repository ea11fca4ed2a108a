/*
 * Serializes a CrossSellProductModifier to and from an Android Parcel for Parceler, with read and
 * write walking the same fixed field order. Each record starts with an identity key from an
 * IdentityCollection that lasts for one top-level call. An object seen again is written as its key
 * alone and restored as the same instance. The metadata and category lists are written as a
 * length, or -1 for null, followed by their items. Each item is handled by its own Parcelable
 * class, which is given the shared cache.
 */
package com.seltatix.apps.NomNomStock.Model.CrossSells;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltatix.apps.NomNomStock.Model.ProductModifierMetaData;
import com.seltatix.apps.NomNomStock.Model.ProductModifierMetaData$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class CrossSellProductModifier$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier>
{

    private com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier crossSellProductModifier;

    public CrossSellProductModifier$$Parcelable(com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier crossSellProductModifier$$2) {
        crossSellProductModifier = crossSellProductModifier$$2;
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions",
        "SuspiciousMethodCalls",
        "WeakerAccess"
    })
    public static com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier read(Parcel parcel$$3, IdentityCollection identityCache$$1) {
        com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier crossSellProductModifier$$1;
        // The identity key that write obtained for this modifier, read first so repeat objects can
        // be resolved without reading fields.
        int identity$$4 = parcel$$3 .readInt();
        if (identityCache$$1 .containsKey(identity$$4)) {
            // A key that is reserved but not yet complete signals a cycle that this reader cannot
            // rebuild.
            if (identityCache$$1 .isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            crossSellProductModifier$$1 = ((com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier) identityCache$$1 .get(identity$$4));
        } else {
            // The empty modifier is registered before its lists are read, so nested reads that
            // share the cache can find it.
            int subClassIdent$$0 = identityCache$$1 .reserve();
            crossSellProductModifier$$1 = new com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier();
            identityCache$$1 .put(subClassIdent$$0, crossSellProductModifier$$1);
            // List length, or -1 for null; 0 gives an empty ArrayList rather than null.
            int int$$2 = parcel$$3 .readInt();
            java.util.ArrayList<com.seltatix.apps.NomNomStock.Model.ProductModifierMetaData> list$$1;
            if (int$$2 >= 0) {
                list$$1 = new ArrayList<com.seltatix.apps.NomNomStock.Model.ProductModifierMetaData>(int$$2);
                for (int i$$ = 0; i$$ < int$$2; i$$++) {
                    // Metadata entries are read with the shared cache, so a metadata object
                    // written twice comes back as one shared instance.
                    list$$1 .add(ProductModifierMetaData$$Parcelable.read(parcel$$3, identityCache$$1));
                }
            } else {
                list$$1 = null;
            }
            crossSellProductModifier$$1 .metaDataList = list$$1;
            // Booleans are stored as ints; only 1 reads as true.
            crossSellProductModifier$$1 .isDefault = (parcel$$3 .readInt() == 1);
            crossSellProductModifier$$1 .cost = parcel$$3 .readDouble();
            int int$$3 = parcel$$3 .readInt();
            java.util.ArrayList<com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifierCategory> list$$2;
            if (int$$3 >= 0) {
                list$$2 = new ArrayList<com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifierCategory>(int$$3);
                for (int i$$1 = 0; i$$1 < int$$3; i$$1++) {
                    // Nested categories are also read with the shared cache, matching the write
                    // order below.
                    list$$2 .add(CrossSellProductModifierCategory$$Parcelable.read(parcel$$3, identityCache$$1));
                }
            } else {
                list$$2 = null;
            }
            crossSellProductModifier$$1 .modifierCategories = list$$2;
            crossSellProductModifier$$1 .caloriesSeparator = parcel$$3 .readString();
            crossSellProductModifier$$1 .adjustsParentCalories = (parcel$$3 .readInt() == 1);
            // modifierId is a primitive long, so it has no null flag, unlike the Long ids in
            // CrossSellProduct's format.
            crossSellProductModifier$$1 .modifierId = parcel$$3 .readLong();
            crossSellProductModifier$$1 .name = parcel$$3 .readString();
            crossSellProductModifier$$1 .baseCalories = parcel$$3 .readString();
            crossSellProductModifier$$1 .maxCalories = parcel$$3 .readString();
            crossSellProductModifier$$1 .adjustsParentPrice = (parcel$$3 .readInt() == 1);
            // Also stored under the key read from the stream, so later back-references resolve to
            // this finished object.
            identityCache$$1 .put(identity$$4, crossSellProductModifier$$1);
        }
        return crossSellProductModifier$$1;
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions",
        "SuspiciousMethodCalls",
        "WeakerAccess"
    })
    public static void write(com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier crossSellProductModifier, Parcel parcel$$2, int flags$$2, IdentityCollection identityCache) {
        // getKey returns -1 when this modifier has not yet been written in this pass.
        int identity$$3 = identityCache.getKey(crossSellProductModifier);
        if (identity$$3 != -1) {
            parcel$$2.writeInt(identity$$3);
            return;
        }
        // put returns the newly assigned key, which read gets back from its first readInt.
        parcel$$2.writeInt(identityCache.put(crossSellProductModifier));
        if (crossSellProductModifier.metaDataList == null) {
            parcel$$2.writeInt(-1);
        } else {
            // For example, two metadata entries are written as 2 and then each entry's own record.
            parcel$$2.writeInt(crossSellProductModifier.metaDataList.size());
            for (com.seltatix.apps.NomNomStock.Model.ProductModifierMetaData productModifierMetaData$$2 : crossSellProductModifier.metaDataList) {
                ProductModifierMetaData$$Parcelable.write(productModifierMetaData$$2, parcel$$2, flags$$2, identityCache);
            }
        }
        // Written as 1 or 0 to match read's == 1 test.
        parcel$$2.writeInt(crossSellProductModifier.isDefault?1:0);
        parcel$$2.writeDouble(crossSellProductModifier.cost);
        if (crossSellProductModifier.modifierCategories == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(crossSellProductModifier.modifierCategories.size());
            for (com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifierCategory crossSellProductModifierCategory$$2 : crossSellProductModifier.modifierCategories) {
                CrossSellProductModifierCategory$$Parcelable.write(crossSellProductModifierCategory$$2, parcel$$2, flags$$2, identityCache);
            }
        }
        // The fields after the lists keep the same order as read; any change must be made in both
        // methods.
        parcel$$2.writeString(crossSellProductModifier.caloriesSeparator);
        parcel$$2.writeInt(crossSellProductModifier.adjustsParentCalories?1:0);
        parcel$$2.writeLong(crossSellProductModifier.modifierId);
        parcel$$2.writeString(crossSellProductModifier.name);
        parcel$$2.writeString(crossSellProductModifier.baseCalories);
        parcel$$2.writeString(crossSellProductModifier.maxCalories);
        parcel$$2.writeInt(crossSellProductModifier.adjustsParentPrice?1:0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        // A fresh cache for each top-level write means object sharing is kept only within this
        // parcel.
        write(crossSellProductModifier, parcel$$4, flags, new IdentityCollection());
    }

    @SuppressWarnings("WeakerAccess")
    public static final Parcelable.Creator<com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier$$Parcelable> CREATOR = new Parcelable.Creator<com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier$$Parcelable>() {


        @Override
        public com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Mirrors writeToParcel by reading with a new cache and wrapping the result.
            return new com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier$$Parcelable[] newArray(int size) {
            return new com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifier$$Parcelable[size] ;
        }

    }
    ;

    @SuppressWarnings("unused")
    @Override
    public CrossSellProductModifier getParcel() {
        return crossSellProductModifier;
    }
}
