/*
 * Streams a NewsItem into an Android Parcel and back. Its fields are private, so write pulls each
 * value out by field name and read injects it back the same way, in one fixed order. The two dates
 * use Java serialization, the id is an int and the rest are strings. As in the other wrappers, an
 * identity key precedes the fields, so an item already written in this parcel is written as its
 * key alone and comes back as the same instance.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.io.Serializable;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class NewsItem$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.apps.NomNomStock.Model.NewsItem newsItem;
    public final static Creator<NewsItem$$Parcelable> CREATOR = new Creator<NewsItem$$Parcelable>() {


        @Override
        public com.seltatix.apps.NomNomStock.Model.NewsItem$$Parcelable createFromParcel(Parcel parcel) {
            return new com.seltatix.apps.NomNomStock.Model.NewsItem$$Parcelable(
                    NewsItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.apps.NomNomStock.Model.NewsItem$$Parcelable[] newArray(int size) {
            return new com.seltatix.apps.NomNomStock.Model.NewsItem$$Parcelable[size] ;
        }

    }
    ;

    public NewsItem$$Parcelable(com.seltatix.apps.NomNomStock.Model.NewsItem newsItem) {
        this.newsItem = newsItem;
    }

    /**
     * Reads in write's order: createdAt, userSurveyId, kind, newsItemId, message, readAt; the item
     * holds no nested parcelable objects, so no other helper is called.
     */
    public static com.seltatix.apps.NomNomStock.Model.NewsItem read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        // Already read earlier in this parcel: reuse that instance
        if (identityTracker.containsKey(identity)) {
            if (identityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NewsItem) identityTracker.get(identity);
        }
        int reservation = identityTracker.reserve();
        NewsItem item = new NewsItem();
        identityTracker.put(reservation, item);
        // The fields are private, so they are set by reflection
        InjectionUtil.setField(NewsItem.class, item, "createdAt", (Date) parcel.readSerializable());
        InjectionUtil.setField(NewsItem.class, item, "userSurveyId", parcel.readString());
        InjectionUtil.setField(NewsItem.class, item, "kind", parcel.readString());
        // newsItemId is the only value equals and hashCode compare, so it must round-trip
        // unchanged for a rebuilt item to equal the one written.
        InjectionUtil.setField(NewsItem.class, item, "newsItemId", parcel.readInt());
        InjectionUtil.setField(NewsItem.class, item, "message", parcel.readString());
        // readAt is the second serialized Date and the last value of the record.
        InjectionUtil.setField(NewsItem.class, item, "readAt", (Date) parcel.readSerializable());
        // Stores the finished item under the key from the stream, so repeated keys in this parcel
        // return it.
        identityTracker.put(identity, item);
        return item;
    }

    /**
     * Writes the fields in the order read expects; reordering either side alone corrupts every
     * value after the change.
     */
    public static void write(com.seltatix.apps.NomNomStock.Model.NewsItem item, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // -1 means not yet written in this pass; a known item is written as its key alone.
        int key = identityTracker.getKey(item);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityTracker.put(item));
        // The Date goes through Java serialization, the counterpart of readSerializable in read.
        parcel.writeSerializable((Serializable) InjectionUtil.getField(Date.class, NewsItem.class, item, "createdAt"));
        parcel.writeString((String) InjectionUtil.getField(String.class, NewsItem.class, item, "userSurveyId"));
        parcel.writeString((String) InjectionUtil.getField(String.class, NewsItem.class, item, "kind"));
        // getField returns the int field boxed, and the Integer cast unboxes it for writeInt.
        parcel.writeInt((Integer) InjectionUtil.getField(int.class, NewsItem.class, item, "newsItemId"));
        parcel.writeString((String) InjectionUtil.getField(String.class, NewsItem.class, item, "message"));
        parcel.writeSerializable((Serializable) InjectionUtil.getField(Date.class, NewsItem.class, item, "readAt"));
    }

    @Override
    public int describeContents() {
        // The char zero widens to the int 0: no file descriptors in the parcel.
        return'\0' ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh tracker per top-level write keeps keys local to this parcel.
        write(newsItem, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.seltatix.apps.NomNomStock.Model.NewsItem getParcel() {
        return newsItem;
    }

}
