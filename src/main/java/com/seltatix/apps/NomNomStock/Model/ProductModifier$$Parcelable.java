/*
 * Flattens a ProductModifier into an Android Parcel and rebuilds it, so it can pass through the
 * Parcelable interface. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand it to the static write and read. Those two walk the object graph and
 * pass the same tracker on to the metadata and category readers and writers. An object already
 * written is sent again only as its integer id, and read maps that id back to the instance already
 * built, so shared references come back shared. read must take values in exactly the order write
 * puts them.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.InjectionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ProductModifier; getParcel hands back either the instance given to the constructor or
 * the one rebuilt by CREATOR.
 */
public class ProductModifier$$Parcelable implements Parcelable, ParcelWrapper<ProductModifier> {

    public static final ProductModifier$$Parcelable.Creator<ProductModifier$$Parcelable> CREATOR = new ProductModifier$$Parcelable.Creator<ProductModifier$$Parcelable>() {
        @Override
        public ProductModifier$$Parcelable createFromParcel(Parcel in) {
            // The tracker starts empty here, as it does in writeToParcel, so the ids read line up
            // with the ids written.
            return new ProductModifier$$Parcelable(ProductModifier$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public ProductModifier$$Parcelable[] newArray(int size) {
            return new ProductModifier$$Parcelable[size];
        }
    };
    private ProductModifier productModifier;

    public ProductModifier$$Parcelable(ProductModifier productModifier) {
        this.productModifier = productModifier;
    }

    /**
     * Reads the leading int identity, then either resolves it from the tracker or builds a new
     * modifier field by field, recursing into the metadata and category readers with the same
     * tracker.
     */
    public static ProductModifier read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        ProductModifier productModifier;
        if (identityTracker.containsKey(identity)) {
            // A known id that is still reserved belongs to an object whose fields are still being
            // read, so the graph refers back into an unfinished instance and reading cannot go on.
            if (identityTracker.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ProductModifier) identityTracker.get(identity);
        } else {
            // The new instance is registered under a reserved id before any field is read, so
            // nested reads that meet it can tell it is still under construction.
            int reservedId = identityTracker.reserve();
            productModifier = new ProductModifier();
            identityTracker.put(reservedId, productModifier);

            ArrayList metaDataList;

            int metaDataIndex;
            int metaDataCount = parcel.readInt();

            // A negative count is the marker write emits for a null list, so null survives the
            // round trip instead of becoming an empty list; a count of 0 gives an empty list.
            if (metaDataCount < 0) {
                metaDataList = null;
            } else {
                metaDataList = new ArrayList(metaDataCount);
                for (metaDataIndex = 0; metaDataIndex < metaDataCount; ++metaDataIndex) {
                    metaDataList.add(ProductModifierMetaData$$Parcelable.read(parcel, identityTracker));
                }
            }

            productModifier.metaDataList = metaDataList;
            double cost = parcel.readDouble();
            productModifier.cost = cost;
            java.lang.String caloriesSeparator = parcel.readString();
            productModifier.caloriesSeparator = caloriesSeparator;
            long modifierId = parcel.readLong();
            productModifier.modifierId = modifierId;
            // Booleans travel as ints; only 1 reads as true, and any other value reads as false.
            boolean adjustsParentPrice = parcel.readInt() == 1;
            productModifier.adjustsParentPrice = adjustsParentPrice;
            boolean isDefault = parcel.readInt() == 1;
            productModifier.isDefault = isDefault;
            int categoryCount = parcel.readInt();

            ArrayList modifierCategories;

            if (categoryCount < 0) {
                modifierCategories = null;
            } else {
                modifierCategories = new ArrayList(categoryCount);
                for (int categoryIndex = 0; categoryIndex < categoryCount; ++categoryIndex) {
                    modifierCategories.add(ProductModifierCategory$$Parcelable.read(parcel, identityTracker));
                }
            }

            productModifier.modifierCategories = modifierCategories;
            boolean adjustsParentCalories = parcel.readInt() == 1;
            productModifier.adjustsParentCalories = adjustsParentCalories;
            java.lang.String name = parcel.readString();
            productModifier.name = name;
            boolean isSelected = parcel.readInt() == 1;
            // isSelected and indexPosition are private in ProductModifier, so they are set by
            // field name through InjectionUtil; renaming either field breaks this at run time, not
            // at compile time.
            InjectionUtil.setField(ProductModifier.class, productModifier, "isSelected", isSelected);
            int indexPosition = parcel.readInt();
            InjectionUtil.setField(ProductModifier.class, productModifier, "indexPosition", indexPosition);
            java.lang.String baseCalories = parcel.readString();
            productModifier.baseCalories = baseCalories;
            java.lang.String maxCalories = parcel.readString();
            productModifier.maxCalories = maxCalories;
            // Registering under the id read from the parcel lets later references to the same id
            // return this instance.
            identityTracker.put(identity, productModifier);
        }
        return productModifier;
    }

    public static void write(ProductModifier productModifier, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // getKey yields -1 for an object not yet written in this pass; for any other object only
        // its id is written, and read resolves that id to the earlier instance.
        int existingId = identityTracker.getKey(productModifier);
        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            // put assigns and returns a fresh id, which is written first so read sees it before
            // the fields.
            parcel.writeInt(identityTracker.put(productModifier));
            List metaDataList = productModifier.metaDataList;

            // -1 stands for a null list; otherwise the size comes before the elements, matching
            // the count check in read.
            if (metaDataList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(metaDataList.size());

                ProductModifierMetaData metaData;
                // The loop body fetches the next element and the update clause then writes it, so
                // each element is written once, in iteration order.
                for (Iterator metaDataIterator = productModifier.metaDataList.iterator(); metaDataIterator.hasNext(); ProductModifierMetaData$$Parcelable.write(metaData, parcel, flags, identityTracker)) {
                    metaData = (ProductModifierMetaData) metaDataIterator.next();
                }
            }
            // From here the fields follow the sequence read takes: cost, caloriesSeparator,
            // modifierId, the two flags, categories, adjustsParentCalories, name, isSelected,
            // indexPosition, baseCalories, maxCalories; adding or moving a field means changing
            // both methods the same way.
            double cost = productModifier.cost;
            parcel.writeDouble(cost);
            java.lang.String caloriesSeparator = productModifier.caloriesSeparator;
            parcel.writeString(caloriesSeparator);
            long modifierId = productModifier.modifierId;
            parcel.writeLong(modifierId);
            boolean adjustsParentPrice = productModifier.adjustsParentPrice;
            parcel.writeInt(adjustsParentPrice ? 1 : 0);
            boolean isDefault = productModifier.isDefault;
            parcel.writeInt(isDefault ? 1 : 0);
            List<ProductModifierCategory> modifierCategories = productModifier.modifierCategories;

            if (modifierCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(modifierCategories.size());

                ProductModifierCategory category;
                for (Iterator categoryIterator = productModifier.modifierCategories.iterator(); categoryIterator.hasNext(); ProductModifierCategory$$Parcelable.write(category, parcel, flags, identityTracker)) {
                    category = (ProductModifierCategory) categoryIterator.next();
                }
            }
            boolean adjustsParentCalories = productModifier.adjustsParentCalories;
            parcel.writeInt(adjustsParentCalories ? 1 : 0);
            java.lang.String name = productModifier.name;
            parcel.writeString(name);
            // getField returns a boxed value, which is unboxed here; like read, this reaches the
            // private field by name.
            boolean isSelected = ((Boolean) InjectionUtil.getField(boolean.class, ProductModifier.class, productModifier, "isSelected")).booleanValue();
            parcel.writeInt(isSelected ? 1 : 0);
            int indexPosition = ((Integer) InjectionUtil.getField(int.class, ProductModifier.class, productModifier, "indexPosition")).intValue();
            parcel.writeInt(indexPosition);
            java.lang.String baseCalories = productModifier.baseCalories;
            parcel.writeString(baseCalories);
            java.lang.String maxCalories = productModifier.maxCalories;
            parcel.writeString(maxCalories);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each top-level write gets its own tracker, so shared references are only found within
        // one parcel write.
        write(productModifier, parcel, i, new IdentityCollection());
    }

    @Override
    public ProductModifier getParcel() {
        return productModifier;
    }
}
