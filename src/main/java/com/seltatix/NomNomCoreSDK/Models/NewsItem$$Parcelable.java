/*
 * Writes a NewsItem into an Android Parcel and rebuilds it, reaching the private fields by name
 * through InjectionUtil reflection. writeToParcel and CREATOR each begin a new IdentityCollection.
 * The static write and read use it to send an item already seen in the pass as an id only. The two
 * dates travel as Serializable objects, the id as an int and the rest as strings. read must take
 * them in the same order write produced them.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class NewsItem$$Parcelable implements Parcelable, ParcelWrapper<NewsItem> {

    /**
     * A fresh identity map per unparcel keeps ids local to that parcel.
     */
    public static final Creator<NewsItem$$Parcelable> CREATOR = new Creator<NewsItem$$Parcelable>() {
        @Override
        public NewsItem$$Parcelable createFromParcel(Parcel parcel) {
            return new NewsItem$$Parcelable(NewsItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public NewsItem$$Parcelable[] newArray(int size) {
            return new NewsItem$$Parcelable[size];
        }
    };

    /**
     * The wrapped item; getParcel returns it after unparcelling.
     */
    @SuppressWarnings("unused")
    private NewsItem newsItem$$0;

    @SuppressWarnings("unused")
    public NewsItem$$Parcelable(NewsItem newsItem$$2) {
        newsItem$$0 = newsItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(newsItem$$0, parcel, flags, new IdentityCollection());
    }

    @SuppressWarnings(value = {"unchecked", "ConstantConditions"})
    public static void write(NewsItem newsItem$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the item has not been written in this pass.
        int identity = identityMap.getKey(newsItem$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Registers the item and writes its new id ahead of its fields, so a repeat reference
            // later writes only that id.
            parcel.writeInt(identityMap.put(newsItem$$1));
            // The wire order is createdAt, userSurveyId, kind, newsItemId, message, readAt. read
            // must match it, and a renamed model field breaks the reflection at run time.
            parcel.writeSerializable(InjectionUtil.getField(Date.class, NewsItem.class, newsItem$$1, "createdAt"));
            parcel.writeString(InjectionUtil.getField(String.class, NewsItem.class, newsItem$$1, "userSurveyId"));
            parcel.writeString(InjectionUtil.getField(String.class, NewsItem.class, newsItem$$1, "kind"));
            // Integer.TYPE selects the primitive int field.
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, NewsItem.class, newsItem$$1, "newsItemId"));
            parcel.writeString(InjectionUtil.getField(String.class, NewsItem.class, newsItem$$1, "message"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, NewsItem.class, newsItem$$1, "readAt"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NewsItem getParcel() {
        return newsItem$$0;
    }

    @SuppressWarnings(value = {"unchecked", "ConstantConditions"})
    public static NewsItem read(Parcel parcel, IdentityCollection identityMap) {
        // The first value is always the id from write.
        int identity = parcel.readInt();
        NewsItem newsItem4;
        if (identityMap.containsKey(identity)) {
            // A reserved id marks an item still under construction, so the read ends with an
            // exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            newsItem4 = (NewsItem) identityMap.get(identity);
        } else {
            // The empty item is registered in the reserved slot before its fields are read.
            int reservation = identityMap.reserve();
            NewsItem newsItem = new NewsItem();
            identityMap.put(reservation, newsItem);

            // The Date casts match the writeSerializable calls in write.
            InjectionUtil.setField(NewsItem.class, newsItem, "createdAt", (Date) parcel.readSerializable());
            InjectionUtil.setField(NewsItem.class, newsItem, "userSurveyId", parcel.readString());
            InjectionUtil.setField(NewsItem.class, newsItem, "kind", parcel.readString());
            InjectionUtil.setField(NewsItem.class, newsItem, "newsItemId", parcel.readInt());
            InjectionUtil.setField(NewsItem.class, newsItem, "message", parcel.readString());
            InjectionUtil.setField(NewsItem.class, newsItem, "readAt", (Date) parcel.readSerializable());
            NewsItem newsItem2 = newsItem;
            // Stores the finished item under the parcel id. newsItem2, newsItem3 and newsItem4 all
            // refer to this same object.
            identityMap.put(identity, newsItem2);
            NewsItem newsItem3 = newsItem2;
            newsItem4 = newsItem3;
        }
        return newsItem4;
    }
}
