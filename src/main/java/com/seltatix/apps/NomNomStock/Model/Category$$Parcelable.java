/*
 * Carries a Category through an Android Parcel as four strings followed by its item list, with
 * each Item handed to Item$$Parcelable. One IdentityCollection is threaded through all nested
 * calls, so any object already written is emitted as its key only and is rebuilt on read as the
 * same instance. Reading rebuilds the list as an ArrayList sized to the written count.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Category$$Parcelable
    implements Parcelable, ParcelWrapper<Category>
{

    private Category category$$0;
    /**
     * Each createFromParcel uses a new IdentityCollection, so keys never carry over between
     * parcels.
     */
    public final static Parcelable.Creator<Category$$Parcelable> CREATOR = new Creator<Category$$Parcelable>() {


        public Category$$Parcelable createFromParcel(Parcel parcel) {
            return new Category$$Parcelable(Category$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Category$$Parcelable[] newArray(int size) {
            return new Category$$Parcelable[size] ;
        }

    }
    ;

    public Category$$Parcelable(Category category$$2) {
        category$$0 = category$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(category$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The string order imageURL, name, description, id must match the reads in read, because the
     * Parcel stores no field names.
     */
    public static void write(Category category$$1, Parcel parcel, int flags, IdentityCollection identityTracker) {
        int identity = identityTracker.getKey(category$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityTracker.put(category$$1));
            parcel.writeString(category$$1.imageURL);
            parcel.writeString(category$$1.name);
            parcel.writeString(category$$1.description);
            parcel.writeString(category$$1.id);
            // A null list writes count -1, and an empty list writes 0 and reads back as an empty
            // list, not null.
            if (category$$1.items == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(category$$1.items.size());
                for (Item item : category$$1.items) {
                    Item$$Parcelable.write(item, parcel, flags, identityTracker);
                }
            }
        }
    }

    public Category getParcel() {
        return category$$0;
    }

    /**
     * The leading int decides the path. Unseen keys build and fill a new Category, a key that is
     * reserved but not yet filled throws, and a known key returns the earlier instance.
     */
    public static Category read(Parcel parcel, IdentityCollection identityTracker) {
        Category category$$6;
        int identity = parcel.readInt();
        if (!identityTracker.containsKey(identity)) {
            int reservation = identityTracker.reserve();
            Category category$$6_ = new Category();
            identityTracker.put(reservation, category$$6_);
            category$$6_.imageURL = parcel.readString();
            category$$6_.name = parcel.readString();
            category$$6_.description = parcel.readString();
            category$$6_.id = parcel.readString();
            List<Item> items = null;
            int items_J = parcel.readInt();
            if (items_J < 0) {
                items = null;
            } else {
                // Presizing the ArrayList to the written count avoids regrowth while items are
                // added.
                items = new ArrayList<Item>(items_J);
                int i0 = 0;
                while (i0 < items_J) {
                    Item item = Item$$Parcelable.read(parcel, identityTracker);
                    items.add(item);
                    i0 = i0 + 1;
                }
            }
            category$$6_.items = items;
            category$$6 = category$$6_;
            // Stores the instance under the parcel key, so a later repeat of that key returns it.
            identityTracker.put(identity, category$$6_);
        } else if (identityTracker.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }else{
            category$$6 = (Category) identityTracker.get(identity);
        }
        return category$$6;
    }

}
