/*
 * Turns a ProductCategorySelectedModifier tree into an Android Parcel and back with Parceler's
 * identity tracking, so an object reached twice is written once and later referred to by an
 * integer id. The static write and read methods hold the whole format and recurse into the nested
 * modifiers list, while the instance side only wraps one object for Android's Parcelable contract.
 * Write and read must keep the same field order: id, category id, quantity, the selected product
 * modifier, then the child count and the children. One IdentityCollection is shared across a whole
 * top-level write or read, including the delegated ProductModifierSelected part.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductCategorySelectedModifier$$Parcelable
        implements Parcelable, ParcelWrapper<com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductCategorySelectedModifier>
{
    /**
     * The single object this wrapper carries; getParcel hands it back after unparceling.
     */
    private ProductCategorySelectedModifier productCategorySelectedModifier$$0;

    public static final Creator<ProductCategorySelectedModifier$$Parcelable> CREATOR = new Creator<ProductCategorySelectedModifier$$Parcelable>()
    {
        @Override
        public ProductCategorySelectedModifier$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            // A new IdentityCollection per parcel keeps the ids of one unparcel apart from any
            // other.
            return new ProductCategorySelectedModifier$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ProductCategorySelectedModifier$$Parcelable[] newArray(int size)
        {
            return new ProductCategorySelectedModifier$$Parcelable[size];
        }
    };

     public ProductCategorySelectedModifier$$Parcelable(ProductCategorySelectedModifier productCategorySelectedModifier$$3)
    {
        productCategorySelectedModifier$$0 = productCategorySelectedModifier$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags)
    {
        // Also starts a fresh IdentityCollection, matching createFromParcel, so the ids written
        // here are the ones read back there.
        write(productCategorySelectedModifier$$0, parcel$$4, flags, new IdentityCollection());
    }

    public static void write(ProductCategorySelectedModifier productCategorySelectedModifier$$5, Parcel parcel$$6, int flags$$1, IdentityCollection identity$$1)
    {
        // getKey gives -1 for an object not yet written into this parcel; any other value is the
        // id it got earlier.
        int identity$$2$$= identity$$1.getKey(productCategorySelectedModifier$$5);
        if(identity$$2$$ != -1) 
        {
            // Already written: only its id goes out, and read resolves it to the instance it built
            // earlier.
            parcel$$6.writeInt(identity$$2$$);
        }
        else
        {
            // put registers the object and returns its new id. The id is written ahead of the
            // fields so the reader can file the rebuilt instance under the same number.
            parcel$$6.writeInt(identity$$1.put(productCategorySelectedModifier$$5));
            parcel$$6.writeLong(productCategorySelectedModifier$$5.modifierCategoryId);
            parcel$$6.writeInt(productCategorySelectedModifier$$5.quantity);
            // Passing the same identity collection lets a ProductModifierSelected shared between
            // entries be written only once.
            ProductModifierSelected$$Parcelable.write(productCategorySelectedModifier$$5.productModifier, parcel$$6, flags$$1, identity$$1);
            // -1 marks a null list, distinct from a size of 0, so read can restore null and empty
            // separately.
            if(productCategorySelectedModifier$$5.modifiers == null)
            {
                parcel$$6.writeInt(-1);
            }
            else
            {
                parcel$$6.writeInt(productCategorySelectedModifier$$5.modifiers.size());
                Iterator<com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductCategorySelectedModifier> iterator$$4$$ = productCategorySelectedModifier$$5.modifiers.iterator();
                while(iterator$$4$$.hasNext())
                {
                    // Children go through this same method, so nested levels and repeated children
                    // reuse the identity ids.
                    write((com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductCategorySelectedModifier)iterator$$4$$.next(), parcel$$6, flags$$1, identity$$1);
                }
            }
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public ProductCategorySelectedModifier getParcel()
    {
        return productCategorySelectedModifier$$0;
    }

    /**
     * Reads fields in exactly the order write produced them; a change on one side must be mirrored
     * on the other.
     */
    public static ProductCategorySelectedModifier read(Parcel parcel$$8, IdentityCollection identity$$4)
    {
        int identity$$6 = parcel$$8.readInt();
        if(identity$$4.containsKey(identity$$6))
        {
            // A reserved id belongs to an object whose read has begun but not finished, so a
            // reference back to it cannot be resolved and reading stops with an exception.
            if(identity$$4.isReserved(identity$$6))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            else
            {
                return (com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductCategorySelectedModifier) identity$$4.get(identity$$6);
            }
        }
        else
        {
            // The new instance is put under a reserved key before any field is read. It is stored
            // under the parcel's id only once all fields and children are in place.
            int identity$$7$$com_seltatix_apps_NomNomStock_Views_OrderAhead_Product_Models_ProductCategorySelectedModifier$$1$$ = identity$$4.reserve();
            com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductCategorySelectedModifier productCategorySelectedModifier$$1$$ = new com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductCategorySelectedModifier();
            identity$$4.put(identity$$7$$com_seltatix_apps_NomNomStock_Views_OrderAhead_Product_Models_ProductCategorySelectedModifier$$1$$, productCategorySelectedModifier$$1$$);
            productCategorySelectedModifier$$1$$.modifierCategoryId = parcel$$8.readLong();
            productCategorySelectedModifier$$1$$.quantity = parcel$$8.readInt();
            productCategorySelectedModifier$$1$$.productModifier = ProductModifierSelected$$Parcelable.read(parcel$$8, identity$$4);
            int int$$4$$ = parcel$$8.readInt();
            java.util.ArrayList list$$4$$;
            // A negative count is the -1 null marker from write, so modifiers comes back null, not
            // empty.
            if(int$$4$$ < 0) 
            {
                list$$4$$ = null;
            }
            else
            {
                // Pre-sized to the recorded count; with a count of 0 the loop is skipped and an
                // empty list results.
                list$$4$$ = new ArrayList(int$$4$$);
                int int$$4$$$= 0;
                while(int$$4$$$<int$$4$$)
                {
                    list$$4$$.add(read(parcel$$8, identity$$4));
                    int$$4$$$++;
                }
            }
            productCategorySelectedModifier$$1$$.modifiers = list$$4$$;
            com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductCategorySelectedModifier productCategorySelectedModifier$$0 = productCategorySelectedModifier$$1$$;
            identity$$4.put(identity$$6, productCategorySelectedModifier$$0);
            return productCategorySelectedModifier$$0;
        }
    }

}
