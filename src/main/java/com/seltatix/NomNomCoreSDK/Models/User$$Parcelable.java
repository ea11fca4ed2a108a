package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import hj.a_2;
import hj.b_2;
import hj.c_2;
import hj.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcel layout is a fixed sequence. read() must consume exactly what write() produces, in the
 * same order, or every later field shifts.
 */
public class User$$Parcelable implements Parcelable, f_2<User> {

    private User user;

    public User$$Parcelable(User user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identityMap per write, so reference ids are only meaningful within this one
        // parcel.
        write(user, parcel, flags, new a_2());
    }

    // Fields are written by name in a fixed order that read() mirrors
    public static void write(User user, Parcel parcel, int flags, a_2 identityMap) {
        // When identityMap already has an id for this user, only that id is written and none of
        // the fields.
        int identity = identityMap.c(user);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(user));
            parcel.writeString(b_2.b(String.class, User.class, user, "birthday"));
            parcel.writeString(b_2.b(String.class, User.class, user, "lastName"));
            parcel.writeString(b_2.b(String.class, User.class, user, "zipCode"));
            parcel.writeString(b_2.b(String.class, User.class, user, "gender"));
            // Booleans travel as int 1 or 0. read() treats only 1 as true.
            parcel.writeInt(b_2.b(boolean.class, User.class, user, "pushNotificationSubscription") ? 1 : 0);
            parcel.writeString(b_2.b(String.class, User.class, user, "fbUserId"));
            // A null list is written as -1, which read() turns back into null. An empty list is
            // written as 0 and stays distinct from null.
            if (b_2.a(new b_2.c_2<List<UserRelation>>(), User.class, user, "userRelation") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(b_2.a(new b_2.c_2<List<UserRelation>>(), User.class, user, "userRelation").size());

                for (UserRelation relation : b_2.a(new b_2.c_2<List<UserRelation>>(), User.class, user, "userRelation")) {
                    // Relations share this identityMap, so an instance met twice in this parcel is
                    // written in full only once.
                    UserRelation$$Parcelable.write(relation, parcel, flags, identityMap);
                }
            }

            parcel.writeString(b_2.b(String.class, User.class, user, "referrerPath"));
            parcel.writeInt(b_2.b(boolean.class, User.class, user, "termsAndConditions") ? 1 : 0);
            parcel.writeString(b_2.b(String.class, User.class, user, "emailAddress"));
            parcel.writeString(b_2.b(String.class, User.class, user, "password"));
            parcel.writeString(b_2.b(String.class, User.class, user, "qrCode"));
            parcel.writeString(b_2.b(String.class, User.class, user, "favouriteLocations"));
            parcel.writeString(b_2.b(String.class, User.class, user, "punchhAuthToken"));
            parcel.writeString(b_2.b(String.class, User.class, user, "imageUrl"));
            parcel.writeString(b_2.b(String.class, User.class, user, "referralCode"));
            parcel.writeString(b_2.b(String.class, User.class, user, "contactNumber"));
            // Same -1 convention as the relation list. Each entry is then written as key followed
            // by value.
            if (b_2.a(new b_2.c_2<Map<String, String>>(), User.class, user, "surveyAnswers") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(b_2.a(new b_2.c_2<Map<String, String>>(), User.class, user, "surveyAnswers").size());

                for (Map.Entry<String, String> entry : b_2.a(new b_2.c_2<Map<String, String>>(), User.class, user, "surveyAnswers").entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }

            parcel.writeInt(b_2.b(boolean.class, User.class, user, "migrationStatus") ? 1 : 0);
            parcel.writeString(b_2.b(String.class, User.class, user, "oloAuthToken"));
            parcel.writeInt(b_2.b(boolean.class, User.class, user, "fbSignUp") ? 1 : 0);
            parcel.writeString(b_2.b(String.class, User.class, user, "gcmRegId"));
            parcel.writeString(b_2.b(String.class, User.class, user, "userId"));
            parcel.writeString(b_2.b(String.class, User.class, user, "firstName"));
            parcel.writeInt(b_2.b(boolean.class, User.class, user, "emailVerified") ? 1 : 0);
            parcel.writeString(b_2.b(String.class, User.class, user, "secondaryEmailAddress"));
            parcel.writeString(b_2.b(String.class, User.class, user, "inviteCode"));
            parcel.writeInt(b_2.b(boolean.class, User.class, user, "emailSubscription") ? 1 : 0);
            parcel.writeString(b_2.b(String.class, User.class, user, "barCodeIdentifier"));
        }
    }

    /**
     * No file descriptors are written, so no content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public User getParcel() {
        return user;
    }

    public static final Creator<User$$Parcelable> CREATOR = new Creator<User$$Parcelable>() {
        @Override
        public User$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel is read with its own identityMap, matching the fresh one used by
            // writeToParcel.
            return new User$$Parcelable(read(parcel, new a_2()));
        }

        @Override
        public User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size];
        }
    };

    public static User read(Parcel parcel, a_2 identityMap) {
        int identity = parcel.readInt();
        // A known id returns the User already registered under it instead of reading fields again.
        // Shared references come back shared.
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (User) identityMap.b(identity);
        } else {
            User user;

            // The empty User goes into identityMap before any field is read, so nested
            // UserRelation reads using this map can meet it.
            int i = identityMap.g();
            user = new User();
            identityMap.f(i, user);

            b_2.c(User.class, user, "birthday", parcel.readString());

            b_2.c(User.class, user, "lastName", parcel.readString());

            b_2.c(User.class, user, "zipCode", parcel.readString());

            b_2.c(User.class, user, "gender", parcel.readString());

            b_2.c(User.class, user, "pushNotificationSubscription", parcel.readInt() == 1);

            b_2.c(User.class, user, "fbUserId", parcel.readString());

            int relationIndex;
            int relationCount = parcel.readInt();
            List list = null;
            // A negative count, written for a null list, restores null rather than an empty list.
            if (relationCount < 0) {
                list = null;
            } else {
                list = new ArrayList(relationCount);
                for (relationIndex = 0; relationIndex < relationCount; relationIndex++) {
                    list.add(UserRelation$$Parcelable.read(parcel, identityMap));
                }
            }
            b_2.c(User.class, user, "userRelation", list);

            b_2.c(User.class, user, "referrerPath", parcel.readString());

            b_2.c(User.class, user, "termsAndConditions", parcel.readInt() == 1);

            b_2.c(User.class, user, "emailAddress", parcel.readString());

            b_2.c(User.class, user, "password", parcel.readString());

            b_2.c(User.class, user, "qrCode", parcel.readString());

            b_2.c(User.class, user, "favouriteLocations", parcel.readString());

            b_2.c(User.class, user, "punchhAuthToken", parcel.readString());

            b_2.c(User.class, user, "imageUrl", parcel.readString());

            b_2.c(User.class, user, "referralCode", parcel.readString());

            b_2.c(User.class, user, "contactNumber", parcel.readString());

            int answerIndex;
            int answerCount = parcel.readInt();
            Map map = null;
            // A negative count leaves surveyAnswers null. Each entry reads the key first, then the
            // value, as written.
            if (answerCount >= 0) {
                map = new HashMap(c_2.a(answerCount));

                for (answerIndex = 0; answerIndex < answerCount; answerIndex++) {
                    map.put(parcel.readString(), parcel.readString());
                }
            }
            b_2.c(User.class, user, "surveyAnswers", map);

            b_2.c(User.class, user, "migrationStatus", parcel.readInt() == 1);

            b_2.c(User.class, user, "oloAuthToken", parcel.readString());

            b_2.c(User.class, user, "fbSignUp", parcel.readInt() == 1);

            b_2.c(User.class, user, "gcmRegId", parcel.readString());

            b_2.c(User.class, user, "userId", parcel.readString());

            b_2.c(User.class, user, "firstName", parcel.readString());

            b_2.c(User.class, user, "emailVerified", parcel.readInt() == 1);

            b_2.c(User.class, user, "secondaryEmailAddress", parcel.readString());

            b_2.c(User.class, user, "inviteCode", parcel.readString());

            b_2.c(User.class, user, "emailSubscription", parcel.readInt() == 1);

            b_2.c(User.class, user, "barCodeIdentifier", parcel.readString());
            // Also registers the finished User under the id taken from the parcel.
            identityMap.f(identity, user);
            return user;
        }
    }

}
