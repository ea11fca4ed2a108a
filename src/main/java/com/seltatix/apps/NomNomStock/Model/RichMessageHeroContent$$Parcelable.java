/*
 * Wraps a RichMessageHeroContent for Android parceling. write sends an identity key, then altText,
 * type, url and initialFrame; read consumes the same sequence. RichMessage's wrapper calls these
 * static methods with its shared tracker. When the same hero content appears again in that graph,
 * only its key is written, and read returns the instance already rebuilt.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RichMessageHeroContent$$Parcelable
    implements Parcelable, ParcelWrapper<RichMessageHeroContent>
{

    private RichMessageHeroContent richMessageHeroContent;
    /**
     * Android calls this for a standalone hero-content parcel. Each call starts a fresh
     * IdentityCollection.
     */
    public final static Creator<RichMessageHeroContent$$Parcelable> CREATOR = new Creator<RichMessageHeroContent$$Parcelable>() {


        public RichMessageHeroContent$$Parcelable createFromParcel(Parcel parcel) {
            return new RichMessageHeroContent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RichMessageHeroContent$$Parcelable[] newArray(int size) {
            return new RichMessageHeroContent$$Parcelable[size] ;
        }

    };

    public RichMessageHeroContent$$Parcelable(RichMessageHeroContent richMessageHeroContent) {
        this.richMessageHeroContent = richMessageHeroContent;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(richMessageHeroContent, parcel, flags, new IdentityCollection());
    }

    /**
     * The field order, altText then type then url then initialFrame, is the wire format. read
     * depends on exactly this sequence.
     */
    public static void write(RichMessageHeroContent richMessageHeroContent, Parcel parcel, int flags, IdentityCollection identityTracker) {
        int identityHash = identityTracker.getKey(richMessageHeroContent);
        // Already written in this pass, so only the key is emitted, keeping one instance per
        // object on the reading side.
        if (identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            parcel.writeInt(identityTracker.put(richMessageHeroContent));
            parcel.writeString(richMessageHeroContent.altText);
            parcel.writeString(richMessageHeroContent.type);
            parcel.writeString(richMessageHeroContent.url);
            parcel.writeString(richMessageHeroContent.initialFrame);
        }
    }

    public RichMessageHeroContent getParcel() {
        return richMessageHeroContent;
    }

    /**
     * Reads the key first. A completed key returns the earlier object, a reserved key throws, and
     * a new key creates and fills an object.
     */
    public static RichMessageHeroContent read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        if ( identityTracker.containsKey(identity)) {
            if ( identityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
                return (RichMessageHeroContent) identityTracker.get(identity);
        } else {
            // The object is reserved and registered before its fields are read, so references to
            // its key during the read find it.
            int reservedIdentity = identityTracker.reserve();
            RichMessageHeroContent richMessageHeroContent = new RichMessageHeroContent();
            identityTracker.put(reservedIdentity, richMessageHeroContent);
            richMessageHeroContent .altText = parcel.readString();
            richMessageHeroContent .type = parcel.readString();
            richMessageHeroContent .url = parcel.readString();
            richMessageHeroContent .initialFrame = parcel.readString();
            // Final registration under the parcel's key, used when the same key appears later in
            // this parcel.
            identityTracker.put(identity, richMessageHeroContent);
            return richMessageHeroContent;
        }
    }

}
