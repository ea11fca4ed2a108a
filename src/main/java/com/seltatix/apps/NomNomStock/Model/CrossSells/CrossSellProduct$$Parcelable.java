/*
 * Serializes a CrossSellProduct to and from an Android Parcel through Parceler's wrapper contract.
 * The static write and read methods walk the fields in one fixed order, and each must mirror the
 * other exactly. An IdentityCollection shared across one top-level call gives each object an
 * integer key. An object already written is then written as its key alone and restored as the same
 * instance. Nested modifier categories go through CrossSellProductModifierCategory$$Parcelable
 * using that same cache. writeToParcel and CREATOR start each pass with a fresh cache.
 */
package com.seltatix.apps.NomNomStock.Model.CrossSells;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.MapsUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

public class CrossSellProduct$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct>
{

    /**
     * The wrapped model instance; writeToParcel serializes it and getParcel hands it back after
     * CREATOR rebuilds it.
     */
    private com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct crossSellProduct;

    public CrossSellProduct$$Parcelable(com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct crossSellProduct$$2) {
        crossSellProduct = crossSellProduct$$2;
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions",
        "SuspiciousMethodCalls",
        "WeakerAccess"
    })
    public static com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct read(Parcel parcel$$3, IdentityCollection identityCache$$1) {
        com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct crossSellProduct$$1;
        // Every record opens with the identity key that write obtained from its own
        // IdentityCollection, so both sides must see objects in the same order.
        int identity$$4 = parcel$$3 .readInt();
        // A key already in the cache means this product was written earlier in the same parcel, so
        // no fields follow it in the stream.
        if (identityCache$$1 .containsKey(identity$$4)) {
            // A key that is reserved but not yet complete would mean a cycle that cannot be built,
            // so reading stops with an exception instead of returning a half-made object.
            if (identityCache$$1 .isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            crossSellProduct$$1 = ((com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct) identityCache$$1 .get(identity$$4));
        } else {
            // The empty instance is stored under a freshly reserved key before any fields are
            // read, so nested reads that share this cache can look it up.
            int subClassIdent$$0 = identityCache$$1 .reserve();
            crossSellProduct$$1 = new com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct();
            identityCache$$1 .put(subClassIdent$$0, crossSellProduct$$1);
            // Maps are encoded as a size, where -1 means null, followed by that many key/value
            // string pairs; a size of 0 gives an empty map, not null.
            int size$$30 = parcel$$3 .readInt();
            HashMap<String, String> map$$19;
            if (size$$30 < 0) {
                map$$19 = null;
            } else {
                // The map is presized for size$$30 entries, so filling it does not force it to
                // grow.
                map$$19 = new HashMap<String, String>((MapsUtil.initialHashMapCapacity(size$$30)));
                for (int index$$13 = 0; index$$13 < size$$30; index$$13 ++) {
                    // The key is read before the value because Java evaluates arguments left to
                    // right, which matches the key-then-value order used by write.
                    map$$19 .put(parcel$$3 .readString(), parcel$$3 .readString());
                }
            }
            crossSellProduct$$1 .imagesHash = map$$19;
            // A nullable Long is a flag int followed by a long only when the flag is not negative;
            // a -1 flag means null and consumes no long.
            crossSellProduct$$1 .chainProductId = ((java.lang.Long) ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()));
            // Booleans travel as ints, and only 1 reads as true.
            crossSellProduct$$1 .featured = (parcel$$3 .readInt() == 1);
            crossSellProduct$$1 .cost = parcel$$3 .readDouble();
            crossSellProduct$$1 .productId = ((java.lang.Long) ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readLong()));
            crossSellProduct$$1 .caloriesSeparator = parcel$$3 .readString();
            crossSellProduct$$1 .description = parcel$$3 .readString();
            int size$$31 = parcel$$3 .readInt();
            java.util.HashMap<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> map$$20;
            if (size$$31 < 0) {
                map$$20 = null;
            } else {
                // Nested labels map: each outer entry is a key string followed by an inner map in
                // the same size-then-pairs format, and an inner size of -1 stores a null value
                // under that key.
                map$$20 = new HashMap<String, Map<String, String>>((MapsUtil.initialHashMapCapacity(size$$31)));
                for (int index$$14 = 0; index$$14 < size$$31; index$$14 ++) {
                    String key$$0 = parcel$$3 .readString();
                    int size$$32 = parcel$$3 .readInt();
                    HashMap<String, String> stringStringHashMap;
                    if (size$$32 < 0) {
                        stringStringHashMap = null;
                    } else {
                        stringStringHashMap = new HashMap<String, String>((MapsUtil.initialHashMapCapacity(size$$32)));
                        for (int index$$15 = 0; index$$15 < size$$32; index$$15 ++) {
                            stringStringHashMap.put(parcel$$3 .readString(), parcel$$3 .readString());
                        }
                    }
                    map$$20 .put(key$$0, stringStringHashMap);
                }
            }
            crossSellProduct$$1 .menuLabelsHash = map$$20;
            crossSellProduct$$1 .endHour = parcel$$3 .readInt();
            // Array length, or -1 for a null array; 0 gives an empty array.
            int int$$1 = parcel$$3 .readInt();
            com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifierCategory[] array$$ =
                    null;
            if (int$$1 >= 0) {
                array$$ = new com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifierCategory[int$$1];
                java.lang.Object item$$1;
                for (int i$$ = 0; i$$ < int$$1; i$$++) {
                    // Each category is read with the same identity cache, so a category written
                    // twice comes back as one shared instance.
                    item$$1 = ((Object) (CrossSellProductModifierCategory$$Parcelable.read(parcel$$3, identityCache$$1)));
                    array$$[i$$] = ((CrossSellProductModifierCategory) item$$1);
                }
            }
            crossSellProduct$$1 .modifierCategories = array$$;
            crossSellProduct$$1 .startHour = parcel$$3 .readInt();
            crossSellProduct$$1 .imageUrl = parcel$$3 .readString();
            crossSellProduct$$1 .name = parcel$$3 .readString();
            crossSellProduct$$1 .baseCalories = parcel$$3 .readString();
            crossSellProduct$$1 .maxCalories = parcel$$3 .readString();
            crossSellProduct$$1 .featuredMessage = parcel$$3 .readString();
            // The finished product is also stored under the key read from the stream, so later
            // references to that key resolve to it.
            identityCache$$1 .put(identity$$4, crossSellProduct$$1);
        }
        return crossSellProduct$$1;
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions",
        "SuspiciousMethodCalls",
        "WeakerAccess"
    })
    public static void write(com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct crossSellProduct, Parcel parcel$$2, int flags$$2, IdentityCollection identityCache) {
        // getKey returns -1 for an object not yet written in this pass.
        int identity$$3 = identityCache.getKey(crossSellProduct);
        if (identity$$3 != -1) {
            // A repeat object is written as its key alone, which read turns back into the cached
            // instance.
            parcel$$2.writeInt(identity$$3);
            return;
        }
        // put assigns the next key and returns it, and read recovers that key from its first
        // readInt.
        parcel$$2.writeInt(identityCache.put(crossSellProduct));
        // For example, imagesHash {"a":"x"} is written as 1, "a", "x", and a null imagesHash as
        // -1.
        if (crossSellProduct.imagesHash == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(crossSellProduct.imagesHash.size());
            for ( Map.Entry<String,String> entry$$1  : (Iterable< java.util.Map.Entry<java.lang.String,java.lang.String> >) crossSellProduct.imagesHash.entrySet()) {
                parcel$$2.writeString(entry$$1.getKey());
                parcel$$2.writeString(entry$$1.getValue());
            }
        }
        if (crossSellProduct.chainProductId == null) {
            parcel$$2.writeInt(-1);
        } else {
            // The flag 1 tells read that a long follows; any value of 0 or more would work the
            // same way.
            parcel$$2.writeInt(1);
            parcel$$2.writeLong(crossSellProduct.chainProductId);
        }
        // Written as 1 or 0, matching read's == 1 test.
        parcel$$2.writeInt(crossSellProduct.featured?1:0);
        parcel$$2.writeDouble(crossSellProduct.cost);
        if (crossSellProduct.productId == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            parcel$$2.writeLong(crossSellProduct.productId);
        }
        parcel$$2.writeString(crossSellProduct.caloriesSeparator);
        parcel$$2.writeString(crossSellProduct.description);
        if (crossSellProduct.menuLabelsHash == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(crossSellProduct.menuLabelsHash.size());
            for ( java.util.Map.Entry<java.lang.String,java.util.Map<java.lang.String,java.lang.String>> entry$$3  : (Iterable< java.util.Map.Entry<java.lang.String,java.util.Map<java.lang.String,java.lang.String>> >) crossSellProduct.menuLabelsHash.entrySet()) {
                parcel$$2.writeString(entry$$3.getKey());
                // A null inner map is written as -1 so read puts null under that key rather than
                // an empty map.
                if (entry$$3.getValue() == null) {
                    parcel$$2.writeInt(-1);
                } else {
                    parcel$$2.writeInt(entry$$3.getValue().size());
                    for ( java.util.Map.Entry<java.lang.String,java.lang.String> entry$$2  : (Iterable< java.util.Map.Entry<java.lang.String,java.lang.String> >) entry$$3.getValue().entrySet()) {
                        parcel$$2.writeString(entry$$2.getKey());
                        parcel$$2.writeString(entry$$2.getValue());
                    }
                }
            }
        }
        parcel$$2.writeInt(crossSellProduct.endHour);
        if (crossSellProduct.modifierCategories == null) {
            parcel$$2.writeInt(-1);
        } else {
            // The length comes first so read can size the array before reading each category.
            parcel$$2.writeInt(crossSellProduct.modifierCategories.length);
            for (com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductModifierCategory crossSellProductModifierCategory$$2 : crossSellProduct.modifierCategories) {
                // The caller's identity cache is passed on, so categories that are shared stay
                // shared after a round trip.
                CrossSellProductModifierCategory$$Parcelable.write(crossSellProductModifierCategory$$2, parcel$$2, flags$$2, identityCache);
            }
        }
        // The remaining fields follow in the same order that read uses; adding or reordering a
        // field requires the same change in both methods.
        parcel$$2.writeInt(crossSellProduct.startHour);
        parcel$$2.writeString(crossSellProduct.imageUrl);
        parcel$$2.writeString(crossSellProduct.name);
        parcel$$2.writeString(crossSellProduct.baseCalories);
        parcel$$2.writeString(crossSellProduct.maxCalories);
        parcel$$2.writeString(crossSellProduct.featuredMessage);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        // A new cache for each top-level write means identity sharing holds only inside one
        // parcel.
        write(crossSellProduct, parcel$$4, flags, new IdentityCollection());
    }

    @SuppressWarnings("WeakerAccess")
    public static final Parcelable.Creator<com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct$$Parcelable> CREATOR = new Parcelable.Creator<com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct$$Parcelable>() {


        @Override
        public com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Reads with a fresh cache that mirrors the one writeToParcel used, then wraps the
            // result.
            return new com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct$$Parcelable[] newArray(int size) {
            return new com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProduct$$Parcelable[size] ;
        }

    }
    ;

    @SuppressWarnings("unused")
    @Override
    public CrossSellProduct getParcel() {
        return crossSellProduct;
    }
}
