package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import hj.a_2;
import hj.b_2;
import hj.f_2;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for NewsItem. write and read share the order createdAt, userSurveyId, kind,
 * newsItemId, message, readAt. A change on one side without the other shifts every later field.
 */
public class NewsItem$$Parcelable implements Parcelable, f_2<NewsItem> {

    public static final Creator<NewsItem$$Parcelable> CREATOR = new Creator<NewsItem$$Parcelable>() {
        @Override
        public NewsItem$$Parcelable createFromParcel(Parcel parcel) {
            return new NewsItem$$Parcelable(NewsItem$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public NewsItem$$Parcelable[] newArray(int size) {
            return new NewsItem$$Parcelable[size];
        }
    };

    @SuppressWarnings("unused")
    private NewsItem newsItem$$0;

    @SuppressWarnings("unused")
    public NewsItem$$Parcelable(NewsItem newsItem$$2) {
        newsItem$$0 = newsItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(newsItem$$0, parcel, flags, new a_2());
    }

    @SuppressWarnings(value = {"unchecked", "ConstantConditions"})
    public static void write(NewsItem newsItem$$1, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap.c(newsItem$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(newsItem$$1));
            // The string arguments are private field names of NewsItem and must follow any rename
            // there.
            parcel.writeSerializable(b_2.b(Date.class, NewsItem.class, newsItem$$1, "createdAt"));
            parcel.writeString(b_2.b(String.class, NewsItem.class, newsItem$$1, "userSurveyId"));
            parcel.writeString(b_2.b(String.class, NewsItem.class, newsItem$$1, "kind"));
            parcel.writeInt(b_2.b(Integer.TYPE, NewsItem.class, newsItem$$1, "newsItemId"));
            parcel.writeString(b_2.b(String.class, NewsItem.class, newsItem$$1, "message"));
            // Both dates go through writeSerializable, so a null date is carried as null and cast
            // back to Date on read.
            parcel.writeSerializable(b_2.b(Date.class, NewsItem.class, newsItem$$1, "readAt"));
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
    public static NewsItem read(Parcel parcel, a_2 identityMap) {
        int identity = parcel.readInt();
        NewsItem newsItem4;
        // A known identity returns the stored instance without reading fields.
        // ParcelerRuntimeException is thrown instead when identityMap.d is true for that identity.
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            newsItem4 = (NewsItem) identityMap.b(identity);
        } else {
            int reservation = identityMap.g();
            NewsItem newsItem = new NewsItem();
            // Stored under the reservation before the fields are read, and under the parcel's
            // identity after they are set.
            identityMap.f(reservation, newsItem);

            b_2.c(NewsItem.class, newsItem, "createdAt", (Date) parcel.readSerializable());
            b_2.c(NewsItem.class, newsItem, "userSurveyId", parcel.readString());
            b_2.c(NewsItem.class, newsItem, "kind", parcel.readString());
            b_2.c(NewsItem.class, newsItem, "newsItemId", parcel.readInt());
            b_2.c(NewsItem.class, newsItem, "message", parcel.readString());
            b_2.c(NewsItem.class, newsItem, "readAt", (Date) parcel.readSerializable());
            NewsItem newsItem2 = newsItem;
            identityMap.f(identity, newsItem2);
            NewsItem newsItem3 = newsItem2;
            newsItem4 = newsItem3;
        }
        return newsItem4;
    }
}
