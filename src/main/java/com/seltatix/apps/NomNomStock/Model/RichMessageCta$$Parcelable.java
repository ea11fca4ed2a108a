/*
 * Wraps a RichMessageCta for Android parceling, writing its four strings in a fixed order after an
 * identity key and reading them back in the same order. RichMessage's wrapper calls the static
 * write and read with its own tracker, so a call-to-action shared within one message is written
 * once and rebuilt as one instance. CREATOR and writeToParcel start a fresh tracker when a
 * call-to-action is parceled on its own.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RichMessageCta$$Parcelable
    implements Parcelable, ParcelWrapper<RichMessageCta>
{

    private RichMessageCta richMessageCta;
    /**
     * Used by Android for a standalone call-to-action parcel, with a new IdentityCollection so
     * keys start fresh.
     */
    public final static Creator<RichMessageCta$$Parcelable> CREATOR = new Creator<RichMessageCta$$Parcelable>() {


        public RichMessageCta$$Parcelable createFromParcel(Parcel parcel) {
            return new RichMessageCta$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RichMessageCta$$Parcelable[] newArray(int size) {
            return new RichMessageCta$$Parcelable[size] ;
        }

    };

    public RichMessageCta$$Parcelable(RichMessageCta richMessageCta) {
        this.richMessageCta = richMessageCta;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(richMessageCta, parcel, flags, new IdentityCollection());
    }

    /**
     * The order is ctaType, link, label, type, and read must use exactly the same order. Swapping
     * two lines on one side silently swaps those field values.
     */
    public static void write(RichMessageCta richMessageCta, Parcel parcel, int flags, IdentityCollection identityTracker) {
        int identityHash = identityTracker.getKey(richMessageCta);
        // -1 means unseen. Otherwise only the earlier key is written, and read returns the
        // instance already built for it.
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            parcel.writeInt(identityTracker.put(richMessageCta));
            parcel.writeString(richMessageCta.ctaType);
            parcel.writeString(richMessageCta.link);
            parcel.writeString(richMessageCta.label);
            parcel.writeString(richMessageCta.type);
        }
    }

    public RichMessageCta getParcel() {
        return richMessageCta;
    }

    /**
     * A known, finished key returns the existing instance; a reserved key means a cycle and
     * throws; an unknown key builds a new object.
     */
    public static RichMessageCta read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        if ( identityTracker.containsKey(identity)) {
            if ( identityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
                return (RichMessageCta) identityTracker.get(identity);
        } else {
            // Registers the empty object before reading its strings, so a repeated key seen during
            // the read resolves to it.
            int reservedIdentity = identityTracker.reserve();
            RichMessageCta richMessageCta = new RichMessageCta();
            identityTracker.put(reservedIdentity, richMessageCta);
            richMessageCta .ctaType = parcel.readString();
            richMessageCta .link = parcel.readString();
            richMessageCta .label = parcel.readString();
            richMessageCta .type = parcel.readString();
            // Records the object under the parcel's own key for later references in the same read.
            identityTracker.put(identity, richMessageCta);
            return richMessageCta;
        }
    }

}
