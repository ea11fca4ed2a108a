/*
 * Serializes a User into an Android Parcel and rebuilds it, reading and writing each private field
 * by name through Parceler's InjectionUtil. writeToParcel and CREATOR each start a fresh
 * IdentityCollection. write and read pass that collection down into UserRelation$$Parcelable, so
 * an object that appears several times in one parcel is stored once and comes back as one shared
 * instance. The layout is positional: read must consume exactly the values write produced, in the
 * same order, or every later field shifts. Null lists and maps travel as a count of -1.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.UserRelation$$Parcelable;
import com.seltatix.apps.NomNomStock.Model.UserRelation;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable implements Parcelable, ParcelWrapper<User> {

    /**
     * The wrapped instance, set by the constructor and handed back unchanged by getParcel.
     */
    private User user;

    public User$$Parcelable(User user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts its own identity map, so identities only deduplicate objects
        // within this one parcel.
        write(user, parcel, flags, new IdentityCollection());
    }

    // Fields are written by name in a fixed order that read() mirrors
    public static void write(User user, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written in this parcel; for a known one only its
        // identity number is written, and read resolves it to the instance it already rebuilt.
        int identity = identityMap.getKey(user);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the user and returns its new identity, which is written ahead of the
            // fields so that read can claim a slot for the user before rebuilding anything nested
            // in it.
            parcel.writeInt(identityMap.put(user));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "birthday"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "lastName"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "zipCode"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "gender"));
            // Booleans go out as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(InjectionUtil.getField(boolean.class, User.class, user, "pushNotificationSubscription") ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "fbUserId"));
            // A null list is marked by a count of -1 and an empty list by 0, so read restores null
            // and empty distinctly; with two relations the stream holds 2 followed by two relation
            // records.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<UserRelation>>(), User.class, user, "userRelation") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<UserRelation>>(), User.class, user, "userRelation").size());

                for (UserRelation relation : InjectionUtil.getField(new InjectionUtil.GenericType<List<UserRelation>>(), User.class, user, "userRelation")) {
                    // Relations share this user's identity map, so a relation already written
                    // earlier in the same parcel is emitted as a bare identity number.
                    UserRelation$$Parcelable.write(relation, parcel, flags, identityMap);
                }
            }

            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "referrerPath"));
            parcel.writeInt(InjectionUtil.getField(boolean.class, User.class, user, "termsAndConditions") ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "emailAddress"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "password"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "qrCode"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "favouriteLocations"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "punchhAuthToken"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "imageUrl"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "referralCode"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "contactNumber"));
            // Uses the same -1-or-size convention as the relation list, then each entry follows as
            // its key string and then its value string.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<Map<String, String>>(), User.class, user, "surveyAnswers") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<Map<String, String>>(), User.class, user, "surveyAnswers").size());

                for (Map.Entry<String, String> entry : InjectionUtil.getField(new InjectionUtil.GenericType<Map<String, String>>(), User.class, user, "surveyAnswers").entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }

            parcel.writeInt(InjectionUtil.getField(boolean.class, User.class, user, "migrationStatus") ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "oloAuthToken"));
            parcel.writeInt(InjectionUtil.getField(boolean.class, User.class, user, "fbSignUp") ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "gcmRegId"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "userId"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "firstName"));
            parcel.writeInt(InjectionUtil.getField(boolean.class, User.class, user, "emailVerified") ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "secondaryEmailAddress"));
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "inviteCode"));
            parcel.writeInt(InjectionUtil.getField(boolean.class, User.class, user, "emailSubscription") ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, User.class, user, "barCodeIdentifier"));
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public User getParcel() {
        return user;
    }

    /**
     * Android uses this to recreate the wrapper on the receiving side; each createFromParcel
     * begins with an empty IdentityCollection, matching the fresh one used by writeToParcel.
     */
    public static final Creator<User$$Parcelable> CREATOR = new Creator<User$$Parcelable>() {
        @Override
        public User$$Parcelable createFromParcel(Parcel parcel) {
            return new User$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size];
        }
    };

    public static User read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity is either a finished user, returned as the shared instance, or a
        // reserved slot whose object is still being built, which is rejected as an instance loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (User) identityMap.get(identity);
        } else {
            User user;

            // The slot is reserved and filled with the empty User before any field is read, so a
            // nested UserRelation that refers back to this user resolves to this same instance.
            int i = identityMap.reserve();
            user = new User();
            identityMap.put(i, user);

            // Reads follow write's order one for one; adding, removing or reordering a field has
            // to be mirrored in both methods.
            InjectionUtil.setField(User.class, user, "birthday", parcel.readString());

            InjectionUtil.setField(User.class, user, "lastName", parcel.readString());

            InjectionUtil.setField(User.class, user, "zipCode", parcel.readString());

            InjectionUtil.setField(User.class, user, "gender", parcel.readString());

            // Any stored value other than 1 yields false.
            InjectionUtil.setField(User.class, user, "pushNotificationSubscription", parcel.readInt() == 1);

            InjectionUtil.setField(User.class, user, "fbUserId", parcel.readString());

            int relationIndex;
            int relationCount = parcel.readInt();
            List list = null;
            // A negative count restores null and 0 restores an empty list; for a count of 3 the
            // ArrayList is presized to 3 and three relations are read.
            if (relationCount < 0) {
                list = null;
            } else {
                list = new ArrayList(relationCount);
                for (relationIndex = 0; relationIndex < relationCount; relationIndex++) {
                    list.add(UserRelation$$Parcelable.read(parcel, identityMap));
                }
            }
            InjectionUtil.setField(User.class, user, "userRelation", list);

            InjectionUtil.setField(User.class, user, "referrerPath", parcel.readString());

            InjectionUtil.setField(User.class, user, "termsAndConditions", parcel.readInt() == 1);

            InjectionUtil.setField(User.class, user, "emailAddress", parcel.readString());

            InjectionUtil.setField(User.class, user, "password", parcel.readString());

            InjectionUtil.setField(User.class, user, "qrCode", parcel.readString());

            InjectionUtil.setField(User.class, user, "favouriteLocations", parcel.readString());

            InjectionUtil.setField(User.class, user, "punchhAuthToken", parcel.readString());

            InjectionUtil.setField(User.class, user, "imageUrl", parcel.readString());

            InjectionUtil.setField(User.class, user, "referralCode", parcel.readString());

            InjectionUtil.setField(User.class, user, "contactNumber", parcel.readString());

            int answerIndex;
            int answerCount = parcel.readInt();
            Map map = null;
            if (answerCount >= 0) {
                // MapsUtil.initialHashMapCapacity sizes the HashMap for answerCount entries up
                // front.
                map = new HashMap(MapsUtil.initialHashMapCapacity(answerCount));

                for (answerIndex = 0; answerIndex < answerCount; answerIndex++) {
                    // Java evaluates arguments left to right, so the first string read becomes the
                    // key and the second the value, matching the order write used.
                    map.put(parcel.readString(), parcel.readString());
                }
            }
            InjectionUtil.setField(User.class, user, "surveyAnswers", map);

            InjectionUtil.setField(User.class, user, "migrationStatus", parcel.readInt() == 1);

            InjectionUtil.setField(User.class, user, "oloAuthToken", parcel.readString());

            InjectionUtil.setField(User.class, user, "fbSignUp", parcel.readInt() == 1);

            InjectionUtil.setField(User.class, user, "gcmRegId", parcel.readString());

            InjectionUtil.setField(User.class, user, "userId", parcel.readString());

            InjectionUtil.setField(User.class, user, "firstName", parcel.readString());

            InjectionUtil.setField(User.class, user, "emailVerified", parcel.readInt() == 1);

            InjectionUtil.setField(User.class, user, "secondaryEmailAddress", parcel.readString());

            InjectionUtil.setField(User.class, user, "inviteCode", parcel.readString());

            InjectionUtil.setField(User.class, user, "emailSubscription", parcel.readInt() == 1);

            InjectionUtil.setField(User.class, user, "barCodeIdentifier", parcel.readString());
            // Records the finished user under the identity read at the start of this method.
            identityMap.put(identity, user);
            return user;
        }
    }

}
