/*
 * Turns a ProductMultipleSelectedModifier tree into an Android Parcel and back with Parceler's
 * identity tracking, so an object reached twice is written once and afterwards referenced by id.
 * The static write and read hold the format and recurse through the nested modifiers list; the
 * instance methods only wrap one object for Android's Parcelable contract. The field order is id,
 * a presence flag plus the optional category id, quantity, indexPosition, the ProductModifier,
 * then the child count and the children. Both sides must keep this order, and one
 * IdentityCollection spans a whole top-level write or read, including the delegated
 * ProductModifier part.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltatix.apps.NomNomStock.Model.ProductModifier$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductMultipleSelectedModifier$$Parcelable
        implements Parcelable, ParcelWrapper<com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductMultipleSelectedModifier>
{
    private ProductMultipleSelectedModifier productMultipleSelectedModifier$$0;

    public static final Creator<ProductMultipleSelectedModifier$$Parcelable> CREATOR = new Creator<ProductMultipleSelectedModifier$$Parcelable>()
    {
        @Override
        public ProductMultipleSelectedModifier$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            // A fresh IdentityCollection per parcel, so ids from different parcels never mix.
            return new ProductMultipleSelectedModifier$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ProductMultipleSelectedModifier$$Parcelable[] newArray(int size)
        {
            return new ProductMultipleSelectedModifier$$Parcelable[size];
        }
    };

     public ProductMultipleSelectedModifier$$Parcelable(ProductMultipleSelectedModifier productMultipleSelectedModifier$$3)
    {
        productMultipleSelectedModifier$$0 = productMultipleSelectedModifier$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags)
    {
        // Starts its own IdentityCollection, mirroring createFromParcel, so write and read number
        // objects the same way.
        write(productMultipleSelectedModifier$$0, parcel$$4, flags, new IdentityCollection());
    }

    public static void write(ProductMultipleSelectedModifier productMultipleSelectedModifier$$5, Parcel parcel$$6, int flags$$1, IdentityCollection identity$$1)
    {
        // -1 means this object has not been written yet in this parcel.
        int identity$$2$$= identity$$1.getKey(productMultipleSelectedModifier$$5);
        if(identity$$2$$ != -1) 
        {
            // Repeat reference: only the earlier id is written, and read returns the instance it
            // already built.
            parcel$$6.writeInt(identity$$2$$);
        }
        else
        {
            // The fresh id goes out before the fields so read can match it to the rebuilt
            // instance.
            parcel$$6.writeInt(identity$$1.put(productMultipleSelectedModifier$$5));
            // modifierCategoryId is a boxed Long. A lone -1 means null, while 1 followed by the
            // long means present, so a null id survives the round trip.
            if(productMultipleSelectedModifier$$5.modifierCategoryId == null)
            {
                parcel$$6.writeInt(-1);
            }
            else
            {
                parcel$$6.writeInt(1);
                parcel$$6.writeLong(productMultipleSelectedModifier$$5.modifierCategoryId);
            }
            parcel$$6.writeInt(productMultipleSelectedModifier$$5.quantity);
            parcel$$6.writeInt(productMultipleSelectedModifier$$5.indexPosition);
            // Sharing the identity collection lets one ProductModifier referenced from several
            // entries be written once.
            ProductModifier$$Parcelable.write(productMultipleSelectedModifier$$5.productModifier, parcel$$6, flags$$1, identity$$1);
            // -1 keeps a null list distinct from an empty one, whose size of 0 is written instead.
            if(productMultipleSelectedModifier$$5.modifiers == null)
            {
                parcel$$6.writeInt(-1);
            }
            else
            {
                parcel$$6.writeInt(productMultipleSelectedModifier$$5.modifiers.size());
                Iterator<com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductMultipleSelectedModifier> iterator$$4$$ = productMultipleSelectedModifier$$5.modifiers.iterator();
                while(iterator$$4$$.hasNext())
                {
                    // Children reuse this method and the same identity collection, so depth is
                    // limited only by the data.
                    write((com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductMultipleSelectedModifier)iterator$$4$$.next(), parcel$$6, flags$$1, identity$$1);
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
    public ProductMultipleSelectedModifier getParcel()
    {
        return productMultipleSelectedModifier$$0;
    }

    /**
     * Mirrors write field for field; reordering either side misaligns every later read.
     */
    public static ProductMultipleSelectedModifier read(Parcel parcel$$8, IdentityCollection identity$$4)
    {
        int identity$$6 = parcel$$8.readInt();
        if(identity$$4.containsKey(identity$$6))
        {
            if(identity$$4.isReserved(identity$$6))
            {
                // A reserved id belongs to an object still being read, so a reference back to it
                // cannot be satisfied and reading stops with an exception.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            else
            {
                return (com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductMultipleSelectedModifier) identity$$4.get(identity$$6);
            }
        }
        else
        {
            // The new instance is put under a reserved key before its fields are read. It is
            // stored under the parcel's id only after everything, children included, has been
            // read.
            int identity$$7$$com_seltatix_apps_NomNomStock_Views_OrderAhead_Product_Models_ProductMultipleSelectedModifier$$1$$ = identity$$4.reserve();
            com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductMultipleSelectedModifier productMultipleSelectedModifier$$1$$ = new com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductMultipleSelectedModifier();
            identity$$4.put(identity$$7$$com_seltatix_apps_NomNomStock_Views_OrderAhead_Product_Models_ProductMultipleSelectedModifier$$1$$, productMultipleSelectedModifier$$1$$);
            // Reads the presence flag written by write; a negative flag yields null and skips the
            // long, keeping the later fields aligned.
            int int$$1$$ = parcel$$8.readInt();
            productMultipleSelectedModifier$$1$$.modifierCategoryId = int$$1$$ < 0?((Long) (null)):Long.valueOf(parcel$$8.readLong());
            productMultipleSelectedModifier$$1$$.quantity = parcel$$8.readInt();
            productMultipleSelectedModifier$$1$$.indexPosition = parcel$$8.readInt();
            productMultipleSelectedModifier$$1$$.productModifier = ProductModifier$$Parcelable.read(parcel$$8, identity$$4);
            int int$$5$$ = parcel$$8.readInt();
            java.util.ArrayList list$$1$$;
            // A negative count is the null marker, so modifiers comes back null rather than empty.
            if(int$$5$$ < 0) 
            {
                list$$1$$ = null;
            }
            else
            {
                // Sized to the recorded count; a count of 0 gives an empty list and skips the
                // loop.
                list$$1$$ = new ArrayList(int$$5$$);
                int int$$5$$$= 0;
                while(int$$5$$$<int$$5$$)
                {
                    list$$1$$.add(read(parcel$$8, identity$$4));
                    int$$5$$$++;
                }
            }
            productMultipleSelectedModifier$$1$$.modifiers = list$$1$$;
            com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.Models.ProductMultipleSelectedModifier productMultipleSelectedModifier$$0 = productMultipleSelectedModifier$$1$$;
            identity$$4.put(identity$$6, productMultipleSelectedModifier$$0);
            return productMultipleSelectedModifier$$0;
        }
    }

}
