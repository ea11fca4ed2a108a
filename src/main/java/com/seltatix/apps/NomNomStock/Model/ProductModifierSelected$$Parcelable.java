/*
 * Converts a ProductModifierSelected to and from an Android Parcel. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and pass it to the static write and read. Those two walk the
 * object graph recursively: they handle nested modifiers and call the ProductModifier and
 * ProductModifierCategory writers and readers. The identity map is shared across one pass, so an
 * instance reached more than once is written in full once and afterwards only as its identity
 * number. write and read must visit fields in exactly the same order.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class ProductModifierSelected$$Parcelable
    implements Parcelable, ParcelWrapper<ProductModifierSelected>
{

    /**
     * The wrapped instance; getParcel returns this same reference.
     */
    private ProductModifierSelected productModifierSelected$$0;
    /**
     * Rebuilds a wrapper from a parcel. Each call uses its own IdentityCollection, so identity
     * numbers only match within a single parcel.
     */
    public final static Parcelable.Creator<ProductModifierSelected$$Parcelable> CREATOR = new Creator<ProductModifierSelected$$Parcelable>() {


        @Override
        public ProductModifierSelected$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new ProductModifierSelected$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        @Override
        public ProductModifierSelected$$Parcelable[] newArray(int size) {
            return new ProductModifierSelected$$Parcelable[size] ;
        }
    }
    ;

    public ProductModifierSelected$$Parcelable(ProductModifierSelected productModifierSelected$$2) {
        productModifierSelected$$0 = productModifierSelected$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(productModifierSelected$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Record layout: the identity number, then, on a first sighting, quantity, indexPosition,
     * productModifier, category, and the modifiers count followed by each modifier. An instance
     * already in identityMap$$0 is written as its identity number alone.
     */
    public static void write(ProductModifierSelected productModifierSelected$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(productModifierSelected$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(productModifierSelected$$1));
            parcel$$2 .writeInt(productModifierSelected$$1 .quantity);
            // indexPosition is private, so it is read by reflection through the field name.
            // Renaming that field breaks this line at runtime.
            parcel$$2 .writeInt(((Number) InjectionUtil.getField(int.class, ProductModifierSelected.class, productModifierSelected$$1, "indexPosition")).intValue());
            ProductModifier$$Parcelable.write(productModifierSelected$$1 .productModifier, parcel$$2, flags$$0, identityMap$$0);
            ProductModifierCategory$$Parcelable.write(productModifierSelected$$1 .category, parcel$$2, flags$$0, identityMap$$0);
            // -1 marks a null list so read can restore null rather than an empty list; an empty
            // list writes 0 and comes back empty.
            if (productModifierSelected$$1 .modifiers == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(productModifierSelected$$1 .modifiers.size());
                for (ProductModifierSelected productModifierSelected$$3: productModifierSelected$$1 .modifiers) {
                    // Nested modifiers share the same identity map. A child that is the parent
                    // itself, or an earlier sibling, is written only as its identity number.
                    write(productModifierSelected$$3, parcel$$2, flags$$0, identityMap$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public ProductModifierSelected getParcel() {
        return productModifierSelected$$0;
    }

    /**
     * Reads one record in the order write produced it. A known identity returns the instance
     * already built in this pass without reading more data.
     */
    public static ProductModifierSelected read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is still marked reserved has no finished instance behind it, so reading
            // stops with a ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ProductModifierSelected) identityMap$$1 .get(identity$$1));
        }
        // The new instance is registered before any field is read, so a nested record that refers
        // back to it resolves to this object.
        int index$$0 = identityMap$$1 .reserve();
        ProductModifierSelected productModifierSelected$$4 = new ProductModifierSelected();
        identityMap$$1 .put(index$$0, productModifierSelected$$4);
        productModifierSelected$$4 .quantity = parcel$$3 .readInt();
        // Private field set by reflection, matching the reflective read in write.
        InjectionUtil.setField(ProductModifierSelected.class, productModifierSelected$$4, "indexPosition", Integer.valueOf(parcel$$3 .readInt()));
        productModifierSelected$$4 .productModifier = ProductModifier$$Parcelable.read(parcel$$3, identityMap$$1);
        productModifierSelected$$4 .category = ProductModifierCategory$$Parcelable.read(parcel$$3, identityMap$$1);
        int int$$0 = parcel$$3 .readInt();
        List<ProductModifierSelected> list$$0;
        // A negative count is the null marker from write. Otherwise, for example, a count of 2
        // reads two nested records recursively into a new list.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<ProductModifierSelected>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                list$$0 .add(read(parcel$$3, identityMap$$1));
            }
        }
        productModifierSelected$$4 .modifiers = list$$0;
        // Also records the instance under the identity number read from the parcel, which later
        // references in the same pass look up.
        identityMap$$1 .put(identity$$1, productModifierSelected$$4);
        return productModifierSelected$$4;
    }

}
