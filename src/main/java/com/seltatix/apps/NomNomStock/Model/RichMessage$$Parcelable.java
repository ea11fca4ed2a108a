/*
 * Wraps a RichMessage so Android can send it through a Parcel. The message's dates, hero content,
 * strings, rank, flag, call-to-action list and tag list are written in one fixed order and read
 * back in that same order. Each write or read pass shares one IdentityCollection. An object is
 * written in full only the first time it is met; later occurrences write just its integer key, and
 * read maps that key back to the instance it already built. Hero content and call-to-actions go
 * through their own wrappers' static write and read with the same tracker, so keys stay consistent
 * across the whole object graph.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class RichMessage$$Parcelable
    implements Parcelable, ParcelWrapper<RichMessage>
{

    /**
     * The wrapped message, set by the constructor or by CREATOR and returned unchanged by
     * getParcel.
     */
    private RichMessage richMessage;
    /**
     * Android calls this to rebuild a wrapper. Each top-level read starts a new
     * IdentityCollection, so keys from one parcel never resolve against another.
     */
    public final static Creator<RichMessage$$Parcelable> CREATOR = new Creator<RichMessage$$Parcelable>() {


        public RichMessage$$Parcelable createFromParcel(Parcel parcel) {
            return new RichMessage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RichMessage$$Parcelable[] newArray(int size) {
            return new RichMessage$$Parcelable[size] ;
        }

    };

    public RichMessage$$Parcelable(RichMessage richMessage) {
        this.richMessage = richMessage;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh tracker per top-level write keeps keys numbered from the start of this parcel,
        // matching what CREATOR's fresh tracker expects on read.
        write(richMessage, parcel, flags, new IdentityCollection());
    }

    /**
     * The field order here must match read exactly, because the parcel has no field names.
     * Reordering, adding or removing a field on one side only shifts every later read.
     */
    public static void write(RichMessage richMessage, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // getKey returns -1 for an instance this tracker has not written yet.
        int identityHash = identityTracker.getKey(richMessage);
        if (identityHash != -1) {
            // The instance was already written, so only its key goes out. For example, the same
            // hero content reachable twice costs one int the second time.
            parcel.writeInt(identityHash);
        } else {
            // put assigns a new key, and the key is written first so read can register the rebuilt
            // object under it before reading fields.
            parcel.writeInt(identityTracker.put(richMessage));
            parcel.writeSerializable(richMessage.launchTime);
            RichMessageHeroContent$$Parcelable.write(richMessage.heroContent, parcel, flags, identityTracker);
            parcel.writeSerializable(richMessage.takeDownTime);
            // The boolean travels as an int, 1 for true and 0 for false. Read treats only 1 as
            // true.
            parcel.writeInt(richMessage.dismissable?1:0);
            parcel.writeString(richMessage.subtitle);
            parcel.writeString(richMessage.messageId);
            parcel.writeInt(richMessage.rank);
            parcel.writeString(richMessage.title);
            parcel.writeString(richMessage.body);
            // Size -1 marks a null list, so read can restore null and an empty list (size 0) as
            // different values.
            if (richMessage.ctas == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(richMessage.ctas.size());
                for (RichMessageCta cta: richMessage.ctas) {
                    RichMessageCta$$Parcelable.write(cta, parcel, flags, identityTracker);
                }
            }
            // Same -1 convention for tags, keeping a null tag list distinct from an empty one.
            if (richMessage.tags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(richMessage.tags.size());
                for (String tag: richMessage.tags) {
                    parcel.writeString(tag);
                }
            }
        }
    }

    public RichMessage getParcel() {
        return richMessage;
    }

    /**
     * Reads the key first. A known key returns the instance built earlier; an unknown key builds a
     * new message from the fields that follow.
     */
    public static RichMessage read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        if ( identityTracker.containsKey(identity)) {
            // A key still marked reserved means an object refers back to one whose read has not
            // finished, which this path cannot build.
            if ( identityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
                return (RichMessage) identityTracker.get(identity);
        } else {
            // The object is created and registered before its fields are read, so nested reads
            // that meet the same key get this instance.
            int reservedIdentity = identityTracker.reserve();
            RichMessage richMessage = new RichMessage();
            identityTracker.put(reservedIdentity, richMessage);
            richMessage .launchTime = ((Date) parcel.readSerializable());
            richMessage .heroContent = RichMessageHeroContent$$Parcelable.read(parcel, identityTracker);
            richMessage .takeDownTime = ((Date) parcel.readSerializable());
            richMessage .dismissable = parcel.readInt() == 1;
            richMessage .subtitle = parcel.readString();
            richMessage .messageId = parcel.readString();
            richMessage .rank = parcel.readInt();
            richMessage .title = parcel.readString();
            richMessage .body = parcel.readString();
            int ctasSize = parcel.readInt();
            ArrayList<RichMessageCta> ctas = null;
            // A negative size gives null and skips the loop. For example, size 2 allocates a list
            // of capacity 2 and reads two call-to-actions.
            ctas = ctasSize < 0 ? null : new ArrayList<RichMessageCta>(ctasSize);
            for (int i = 0; i < ctasSize; i++) {
                ctas .add(RichMessageCta$$Parcelable.read(parcel, identityTracker));
            }
            richMessage .ctas = ctas;
            int tagsSize = parcel.readInt();
            ArrayList<String> tags = null;
            tags = tagsSize < 0 ? null : new ArrayList<String>(tagsSize);
            for (int i = 0; i < tagsSize; i++) {
                tags .add(parcel.readString());
            }
            richMessage .tags = tags;
            // Registers the message under the key read from the parcel, so later references to
            // that key in this parcel resolve to it.
            identityTracker.put(identity, richMessage);
            return richMessage;
        }
    }

}
