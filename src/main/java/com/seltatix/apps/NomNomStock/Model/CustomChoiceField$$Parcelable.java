/*
 * Copies a CustomChoiceField into a Parcel and rebuilds it, using an identity tracker so a field
 * object met twice is written once and read back as one instance. Its two public fields are read
 * and written directly. The nullable fieldId is preceded by a presence marker.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class CustomChoiceField$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private CustomChoiceField customChoiceField;
    public final static Parcelable.Creator<CustomChoiceField$$Parcelable> CREATOR = new Parcelable.Creator<CustomChoiceField$$Parcelable>() {


        public CustomChoiceField$$Parcelable createFromParcel(Parcel parcel) {
            return new CustomChoiceField$$Parcelable(CustomChoiceField$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public CustomChoiceField$$Parcelable[] newArray(int size) {
            return new CustomChoiceField$$Parcelable[size] ;
        }

    }
    ;

    public CustomChoiceField$$Parcelable(CustomChoiceField field) {
        customChoiceField = field;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(customChoiceField, parcel, flags, new IdentityCollection());
    }

    /**
     * An identity already in the tracker is written alone. Otherwise a new identity is written,
     * followed by value and then the fieldId block.
     */
    public static void write(CustomChoiceField customChoiceField, Parcel parcel, int flags, IdentityCollection parcelIdentityTracker) {
        int identity = parcelIdentityTracker.getKey(customChoiceField);
        if (identity!=-1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelIdentityTracker.put(customChoiceField));
            parcel.writeString(customChoiceField.value);
            // A null Long cannot go through writeLong, so -1 marks it absent, while 1 marks that a
            // long follows. For example, fieldId 42 writes 1 and then 42, and null writes only -1.
            if (customChoiceField.fieldId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(customChoiceField.fieldId);
            }
        }
    }

    /**
     * Reads an identity and returns the known instance for it, or builds a new field from value
     * and the optional fieldId in write order.
     */
    public static CustomChoiceField read(Parcel parcel, IdentityCollection parcelIdentityTracker) {
        int identity = parcel.readInt();
        if (parcelIdentityTracker.containsKey(identity)) {
            // A reserved identity is one whose object is still being built, so meeting it again
            // means a reference loop and reading stops with an exception.
            if (parcelIdentityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((CustomChoiceField) parcelIdentityTracker.get(identity));
            }
        } else {
            CustomChoiceField field = null;
            int index = parcelIdentityTracker.reserve();
            field = new CustomChoiceField();
            parcelIdentityTracker.put(index, field);
            field.value = parcel.readString();
            // Reads the presence marker first: a non-negative marker means a long follows, and a
            // negative one leaves fieldId null without reading further.
            field.fieldId = (parcel.readInt() >= 0) ? parcel.readLong() : null;
            // Stores the field under its parcel identity so later references to that identity
            // return this instance.
            parcelIdentityTracker.put(identity, field);
            return field;
        }
    }

    public CustomChoiceField getParcel() {
        return customChoiceField;
    }
}
