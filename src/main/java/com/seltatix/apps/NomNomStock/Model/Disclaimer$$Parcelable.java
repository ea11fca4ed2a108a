/*
 * Moves a Disclaimer across Android Parcel boundaries with the Parceler library: writeToParcel
 * hands the wrapped object to the static write, and CREATOR rebuilds it with the static read. Both
 * sides use an IdentityCollection, so an object seen twice in one Parcel is written once and later
 * referred to by its key. The field order in write (image count and pairs, code, name, disclaimer
 * text) must match read exactly, since the Parcel carries no field names.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.MapsUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.parceler.ParcelerRuntimeException;

public class Disclaimer$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.apps.NomNomStock.Model.Disclaimer wrappedDisclaimer;
    public final static Creator<Disclaimer$$Parcelable> CREATOR = new Creator<Disclaimer$$Parcelable>() {


        public Disclaimer$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh IdentityCollection, so identities are shared
            // only within one Parcel read.
            return new Disclaimer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Disclaimer$$Parcelable[] newArray(int size) {
            return new Disclaimer$$Parcelable[size] ;
        }

    }
    ;

    public Disclaimer$$Parcelable(com.seltatix.apps.NomNomStock.Model.Disclaimer disclaimer) {
        wrappedDisclaimer = disclaimer;
    }

    @SuppressWarnings("unchecked")
    public static com.seltatix.apps.NomNomStock.Model.Disclaimer read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity means the object was already read from this Parcel; if it is still only
        // reserved, it is being built further up the stack, which is a cycle this read cannot
        // resolve.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.apps.NomNomStock.Model.Disclaimer)identityMap .get(identity));
        }
        // The new instance is stored under a reservation before its fields are read, so nested
        // reads can find it; it is stored again under the written identity once complete.
        int reservation = identityMap .reserve();
        com.seltatix.apps.NomNomStock.Model.Disclaimer result;
        result = new com.seltatix.apps.NomNomStock.Model.Disclaimer();
        identityMap .put(reservation, result);
        int imageCount;
        imageCount = parcel .readInt();
        Map<String, String> images;
        // A count of -1 restores a null map; zero gives an empty map, and no pairs are read in
        // either case.
        images = ((imageCount < 0)?null:new HashMap<String, String>(MapsUtil.initialHashMapCapacity(imageCount)));
        for (int index = 0; (index < imageCount); index ++) {
            String key;
            String value;
            key = parcel .readString();
            value = parcel .readString();
            images .put(key, value);
        }
        result .images = images ;
        String code;
        code = parcel .readString();
        result .code = code;
        String name;
        name = parcel .readString();
        result .name = name;
        String disclaimerText;
        disclaimerText = parcel .readString();
        result .disclaimer = disclaimerText;
        com.seltatix.apps.NomNomStock.Model.Disclaimer completed;
        completed =     result;
        identityMap .put(identity, completed);
        return result;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedDisclaimer, parcel, flags, new IdentityCollection());
    }

    @SuppressWarnings("unchecked")
    public static void write(com.seltatix.apps.NomNomStock.Model.Disclaimer disclaimer, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingKey;
        // -1 means this object has not been written yet; otherwise only its key is written, and
        // read will return the already-built instance.
        existingKey = identityMap .getKey(disclaimer);
        if (existingKey != -1) {
            parcel .writeInt(existingKey);
            return;
        }
        int key;
        key = identityMap .put(disclaimer);
        parcel .writeInt(key);
        if (disclaimer .images == null) {
            // Marks a null map with -1, which read turns back into null rather than an empty map.
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(disclaimer .images.size());
            Set<Map.Entry<String, String>> entries;
            entries = disclaimer .images.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                parcel .writeString(entry .getKey());
                parcel .writeString(entry .getValue());
            }
        }
        parcel .writeString(disclaimer .code);
        parcel .writeString(disclaimer .name);
        parcel .writeString(disclaimer .disclaimer);
    }

    public int describeContents() {
        return 0;
    }

    public com.seltatix.apps.NomNomStock.Model.Disclaimer getParcel() {
        return wrappedDisclaimer;
    }


}
