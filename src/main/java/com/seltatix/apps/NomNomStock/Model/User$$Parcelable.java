/*
 * Copies a User into an Android Parcel and rebuilds it, reading and writing each private field by
 * reflection through InjectionUtil. writeToParcel and CREATOR.createFromParcel each start a new
 * IdentityCollection, then hand it to the static write and read methods, which pass the same
 * tracker on to UserRelation$$Parcelable for every relation. Because of that shared tracker, an
 * object met a second time in one parcel is stored as just its integer key. The parcel holds no
 * field names, so write and read must visit the fields in exactly the same order with the same
 * encodings. Adding or reordering a field on one side without the other shifts every value after
 * it.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.MapsUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.InjectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one User so it can be passed wherever a Parcelable is expected, and gives it back through
 * getParcel as a ParcelWrapper.
 */
public class User$$Parcelable
        implements Parcelable, ParcelWrapper<com.seltatix.apps.NomNomStock.Model.User>
{

    /**
     * The wrapped instance, stored as given by the constructor, written by writeToParcel and
     * returned by getParcel.
     */
    private com.seltatix.apps.NomNomStock.Model.User user;

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel, so it must
     * keep this name and stay public static final.
     */
    public static final Creator<User$$Parcelable> CREATOR =
            new Creator<User$$Parcelable>() {
                @Override
                public User$$Parcelable createFromParcel(Parcel parcel) {
                    // A fresh tracker per top-level read means identity keys only have meaning
                    // inside the parcel being read.
                    return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public User$$Parcelable[] newArray(int length) {
                    // Returns an array of the requested length filled with nulls.
                    return new User$$Parcelable[length];
                }
            }
            ;

    public User$$Parcelable(com.seltatix.apps.NomNomStock.Model.User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        // Zero declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh tracker per top-level write makes key numbering start over for each parcel.
        write(user, parcel, flags, new IdentityCollection());
    }

    /**
     * Always writes an identity int first. If the user was already written in this parcel, that
     * key is all that goes out. Otherwise a new key is written, followed by every field in a fixed
     * order. For example, a user reached twice through relations costs one int the second time.
     */
    public static void write(final com.seltatix.apps.NomNomStock.Model.User user, Parcel parcel, int parcelableFlags, IdentityCollection identityTracker) {
        // A result of -1 means this tracker has not seen the user yet.
        int identity = identityTracker.getKey(user);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The user is registered before its fields are written, so a relation that points back
            // to it writes only the key and does not recurse forever.
            parcel.writeInt(identityTracker.put(user));
            // Strings go through writeString, which also carries null, and readString restores it
            // as null.
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "birthday"));
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "lastName"));
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "zipCode"));
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "gender"));
            // Booleans are encoded as 1 or 0, and read decodes them with == 1.
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "pushNotificationSubscription")).booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "fbUserId"));
            // A null list is written as the count -1, so read restores null rather than an empty
            // list. An empty list writes 0.
            if (InjectionUtil.getField(new InjectionUtil.GenericType(), com.seltatix.apps.NomNomStock.Model.User.class, user, "userRelation") == null) {
                parcel.writeInt(-1);
            } else {
                // Writes the size, then each relation through the same tracker, so a relation
                // shared with another object is also written only once.
                parcel.writeInt(((List) InjectionUtil.getField(new InjectionUtil.GenericType(), com.seltatix.apps.NomNomStock.Model.User.class, user, "userRelation")).size());
                for (com.seltatix.apps.NomNomStock.Model.UserRelation relation : (List<UserRelation>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.seltatix.apps.NomNomStock.Model.User.class, user, "userRelation")) {
                    UserRelation$$Parcelable.write(relation, parcel, parcelableFlags, identityTracker);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "referrerPath"));
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "termsAndConditions")).booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "emailAddress"));
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "password"));
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "qrCode"));
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "favouriteLocations"));
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "punchhAuthToken"));
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "imageUrl"));
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "referralCode"));
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "contactNumber"));
            // Uses the same -1 marker for a null map as for the relation list.
            if (InjectionUtil.getField(new InjectionUtil.GenericType(), com.seltatix.apps.NomNomStock.Model.User.class, user, "surveyAnswers") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((Map) InjectionUtil.getField(new InjectionUtil.GenericType(), com.seltatix.apps.NomNomStock.Model.User.class, user, "surveyAnswers")).size());
                // Each entry is written as its key followed by its value, in the map's iteration
                // order.
                for (Map.Entry<String, String> entry : ((Map<String, String>) InjectionUtil.getField(new InjectionUtil.GenericType(), com.seltatix.apps.NomNomStock.Model.User.class, user, "surveyAnswers")).entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "migrationStatus")).booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "oloAuthToken"));
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "fbSignUp")).booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "gcmRegId"));
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "userId"));
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "firstName"));
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "emailVerified")).booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "secondaryEmailAddress"));
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "inviteCode"));
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "emailSubscription")).booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, com.seltatix.apps.NomNomStock.Model.User.class, user, "barCodeIdentifier"));
        }
    }

    /**
     * Mirrors write. It reads the identity int and returns the existing instance if that key is
     * already complete. Otherwise it reserves a key, creates an empty User, registers it, and then
     * fills the fields in write's order, recursing into UserRelation$$Parcelable with the same
     * tracker.
     */
    public static com.seltatix.apps.NomNomStock.Model.User read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        if (identityTracker.containsKey(identity)) {
            if (!identityTracker.isReserved(identity)) {
                return (com.seltatix.apps.NomNomStock.Model.User) identityTracker.get(identity);
            }
            // Reached when the key is only reserved and has no finished instance yet, which means
            // the data loops back into an object that is still being built.
            throw new ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
            );
        }
        // Reserves a slot in the tracker before the instance exists.
        int key = identityTracker.reserve();

        com.seltatix.apps.NomNomStock.Model.User user = new com.seltatix.apps.NomNomStock.Model.User();
        // Registering the user before any field is read lets a nested relation that refers back to
        // it find this instance.
        identityTracker.put(key, user);
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "birthday", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "lastName", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "zipCode", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "gender", parcel.readString());
        // Any stored int other than 1 becomes false.
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "pushNotificationSubscription", parcel.readInt() == 1);
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "fbUserId", parcel.readString());
        List<UserRelation> relations;
        int relationCount = parcel.readInt();
        // A negative count restores null, matching the -1 marker written for a null list.
        if (relationCount < 0) {
            relations = null;
        } else {
            // Pre-sizes the list to the count that was read, then reads exactly that many
            // relations.
            relations = new ArrayList<>(relationCount);
            for (int i = 0; i < relationCount; i++) {
                relations.add(UserRelation$$Parcelable.read(parcel, identityTracker));
            }
        }
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "userRelation", relations);
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "referrerPath", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "termsAndConditions", parcel.readInt() == 1);
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "emailAddress", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "password", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "qrCode", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "favouriteLocations", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "punchhAuthToken", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "imageUrl", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "referralCode", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "contactNumber", parcel.readString());
        Map<String, String> answers;
        int answerCount = parcel.readInt();
        if (answerCount < 0) {
            answers = null;
        } else {
            // The map's starting capacity is derived from answerCount by MapsUtil.
            answers = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(answerCount));
            for (int i = 0; i < answerCount; i++) {
                String answerKey = parcel.readString();
                String answerValue = parcel.readString();
                // If a key repeated, the later value would replace the earlier one, as HashMap.put
                // does.
                answers.put(answerKey, answerValue);
            }
        }
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "surveyAnswers", answers);
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "migrationStatus", parcel.readInt() == 1);
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "oloAuthToken", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "fbSignUp", parcel.readInt() == 1);
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "gcmRegId", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "userId", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "firstName", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "emailVerified", parcel.readInt() == 1);
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "secondaryEmailAddress", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "inviteCode", parcel.readString());
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "emailSubscription", parcel.readInt() == 1);
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.User.class, user, "barCodeIdentifier", parcel.readString());
        // Also stores the finished user under the identity number read from the parcel, so later
        // references to that number in the same parcel return this object.
        identityTracker.put(identity, user);
        return user;
    }

    @Override
    public com.seltatix.apps.NomNomStock.Model.User getParcel() {
        // Returns the instance given to the constructor, or the one rebuilt by CREATOR.
        return user;
    }

}
