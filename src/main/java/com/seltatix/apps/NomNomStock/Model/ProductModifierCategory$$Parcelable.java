/*
 * Flattens a ProductModifierCategory into a Parcel and rebuilds it, working alongside
 * ProductModifier$$Parcelable. The static read and write share one IdentityCollection with the
 * modifier and metadata readers and writers. Because of that, categories and modifiers nested
 * inside each other are written once and later sent only as ids. read takes values in the same
 * order write puts them, and the nullable Long id is carried as a presence flag followed by its
 * value.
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
 * Wraps one category and returns it from getParcel.
 */
public class ProductModifierCategory$$Parcelable implements Parcelable, ParcelWrapper<ProductModifierCategory> {

    public static final ProductModifierCategory$$Parcelable.Creator<ProductModifierCategory$$Parcelable> CREATOR = new ProductModifierCategory$$Parcelable.Creator<ProductModifierCategory$$Parcelable>() {
        @Override
        public ProductModifierCategory$$Parcelable createFromParcel(Parcel parcel) {
            // The tracker starts empty here as it does in writeToParcel, so the ids on both sides
            // line up.
            return new ProductModifierCategory$$Parcelable(ProductModifierCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductModifierCategory$$Parcelable[] newArray(int size) {
            return new ProductModifierCategory$$Parcelable[size];
        }
    };
    private ProductModifierCategory productModifierCategory;

    public ProductModifierCategory$$Parcelable(ProductModifierCategory productModifierCategory) {
        this.productModifierCategory = productModifierCategory;
    }

    /**
     * Reads the identity int; an unknown id builds a new category, and a known, finished one
     * returns the stored instance.
     */
    public static ProductModifierCategory read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        ProductModifierCategory category;
        if (!identityTracker.containsKey(identity)) {
            // Reserving before the fields are read marks this category as under construction while
            // its modifiers, which may hold further categories, are read recursively.
            int reservedId = identityTracker.reserve();
            category = new ProductModifierCategory();
            identityTracker.put(reservedId, category);

            int metaDataIndex;

            ArrayList metaDataList;

            int metaDataCount = parcel.readInt();

            // -1 from write marks a null list; a non-negative count reads that many elements.
            if (metaDataCount < 0) {
                metaDataList = null;
            } else {
                metaDataList = new ArrayList(metaDataCount);
                for (metaDataIndex = 0; metaDataIndex < metaDataCount; ++metaDataIndex) {
                    metaDataList.add(ProductModifierMetaData$$Parcelable.read(parcel, identityTracker));
                }
            }

            category.metaDataList = metaDataList;
            int maxChoiceQuantity = parcel.readInt();
            category.maxChoiceQuantity = maxChoiceQuantity;
            int minAggregateQuantity = parcel.readInt();
            category.minAggregateQuantity = minAggregateQuantity;
            int modifierCount = parcel.readInt();

            ArrayList modifiers;

            if (modifierCount < 0) {
                modifiers = null;
            } else {
                modifiers = new ArrayList(modifierCount);
                for (int modifierIndex = 0; modifierIndex < modifierCount; ++modifierIndex) {
                    // Each modifier read may recurse back into this reader for its own categories,
                    // all with the same tracker.
                    modifiers.add(ProductModifier$$Parcelable.read(parcel, identityTracker));
                }
            }

            category.modifiers = modifiers;
            int minChoiceQuantity = parcel.readInt();
            category.minChoiceQuantity = minChoiceQuantity;
            int choiceQuantityIncrement = parcel.readInt();
            category.choiceQuantityIncrement = choiceQuantityIncrement;
            Long modifierCategoryId;
            // write emits -1 for a null id and 1 before the long otherwise; any negative flag
            // leaves the id null, and in that case no long is read.
            int idPresence = parcel.readInt();

            if (idPresence < 0) {
                modifierCategoryId = null;
            } else {
                long idValue = parcel.readLong();
                modifierCategoryId = idValue;
            }

            category.modifierCategoryId = modifierCategoryId;
            int minSelects = parcel.readInt();
            category.minSelects = minSelects;
            int maxSelects = parcel.readInt();
            category.maxSelects = maxSelects;
            int maxAggregateQuantity = parcel.readInt();
            category.maxAggregateQuantity = maxAggregateQuantity;
            // Only an int of 1 becomes true.
            boolean supportsChoiceQuantities = parcel.readInt() == 1;
            category.supportsChoiceQuantities = supportsChoiceQuantities;
            java.lang.String name = parcel.readString();
            category.name = name;
            int indexPosition = parcel.readInt();
            // indexPosition is private, so it is set through InjectionUtil by field name; renaming
            // it breaks this only at run time.
            InjectionUtil.setField(ProductModifierCategory.class, category, "indexPosition", indexPosition);
            boolean isMandatory = parcel.readInt() == 1;
            category.isMandatory = isMandatory;
            // Registers the finished category under the parcel's id so later references resolve to
            // it.
            identityTracker.put(identity, category);
        } else {
            // A reserved id means the reference points back into a category still being read,
            // which stops reading with an exception.
            if (identityTracker.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ProductModifierCategory) identityTracker.get(identity);
        }
        return category;
    }

    public static void write(ProductModifierCategory category, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // -1 means the object has not been written in this pass; a known object is written as its
        // id only.
        int existingId = identityTracker.getKey(category);
        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            // The freshly assigned id goes first, ahead of every field.
            parcel.writeInt(identityTracker.put(category));
            List metaDataList = category.metaDataList;

            if (metaDataList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(metaDataList.size());

                ProductModifierMetaData metaData;
                // The body takes the next element and the update clause writes it, so there is one
                // write per element, in list order.
                for (Iterator metaDataIterator = category.metaDataList.iterator(); metaDataIterator.hasNext(); ProductModifierMetaData$$Parcelable.write(metaData, parcel, flags, identityTracker)) {
                    metaData = (ProductModifierMetaData) metaDataIterator.next();
                }
            }
            // The field order from here must stay identical to read: maxChoiceQuantity,
            // minAggregateQuantity, modifiers, minChoiceQuantity, choiceQuantityIncrement, id,
            // minSelects, maxSelects, maxAggregateQuantity, supportsChoiceQuantities, name,
            // indexPosition, isMandatory.
            int maxChoiceQuantity = category.maxChoiceQuantity;
            parcel.writeInt(maxChoiceQuantity);
            int minAggregateQuantity = category.minAggregateQuantity;
            parcel.writeInt(minAggregateQuantity);
            List<ProductModifier> modifiers = category.modifiers;

            if (modifiers == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(modifiers.size());

                ProductModifier modifier;
                for (Iterator modifierIterator = category.modifiers.iterator(); modifierIterator.hasNext(); ProductModifier$$Parcelable.write(modifier, parcel, flags, identityTracker)) {
                    modifier = (ProductModifier) modifierIterator.next();
                }
            }
            int minChoiceQuantity = category.minChoiceQuantity;
            parcel.writeInt(minChoiceQuantity);
            int choiceQuantityIncrement = category.choiceQuantityIncrement;
            parcel.writeInt(choiceQuantityIncrement);

            // A null Long id is written as -1 with no value; otherwise a 1 is followed by the
            // unboxed long.
            if (category.modifierCategoryId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                long modifierCategoryId = category.modifierCategoryId;
                parcel.writeLong(modifierCategoryId);
            }
            int minSelects = category.minSelects;
            parcel.writeInt(minSelects);
            int maxSelects = category.maxSelects;
            parcel.writeInt(maxSelects);
            int maxAggregateQuantity = category.maxAggregateQuantity;
            parcel.writeInt(maxAggregateQuantity);
            boolean supportsChoiceQuantities = category.supportsChoiceQuantities;
            parcel.writeInt(supportsChoiceQuantities ? 1 : 0);
            java.lang.String name = category.name;
            parcel.writeString(name);
            // Reads the private field by name and unboxes the returned Integer.
            int indexPosition = ((Integer) InjectionUtil.getField(int.class, ProductModifierCategory.class, category, "indexPosition")).intValue();
            parcel.writeInt(indexPosition);
            boolean isMandatory = category.isMandatory;
            parcel.writeInt(isMandatory ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each call uses a new tracker, so shared references are only found within one top-level
        // write.
        write(productModifierCategory, parcel, i, new IdentityCollection());
    }

    @Override
    public ProductModifierCategory getParcel() {
        return productModifierCategory;
    }
}
