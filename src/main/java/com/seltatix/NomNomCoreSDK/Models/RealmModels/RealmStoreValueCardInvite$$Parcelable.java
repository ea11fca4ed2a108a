/*
 * Flattens a RealmStoreValueCardInvite into an Android Parcel and rebuilds it, with the same
 * identity scheme as the card wrapper. read and write move six fields in one fixed order through
 * InjectionUtil by name. The nested giftCard is handed to RealmStorePendingValueCard$$Parcelable's
 * read and write with the same identityMap, so its bytes sit inline in the invite's stream, and a
 * gift card met twice in one pass is written once and read back as one shared object.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class RealmStoreValueCardInvite$$Parcelable
    implements Parcelable, ParcelWrapper<RealmStoreValueCardInvite>
{
    /**
     * The wrapped invite exactly as passed to the constructor or produced by read.
     */
    private RealmStoreValueCardInvite realmStoreValueCardInvite;
    /**
     * Android rebuilds the wrapper through this public static CREATOR field; each call starts a
     * new IdentityCollection, which the nested gift card read then shares.
     */
    public static final Parcelable.Creator<RealmStoreValueCardInvite$$Parcelable> CREATOR = (new Parcelable.Creator<RealmStoreValueCardInvite$$Parcelable>() {
        public RealmStoreValueCardInvite$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new RealmStoreValueCardInvite$$Parcelable(read(parcel, (new IdentityCollection())));
        }

        public RealmStoreValueCardInvite$$Parcelable[] newArray(int size) {
            return new RealmStoreValueCardInvite$$Parcelable[size];
        }
    });

    public RealmStoreValueCardInvite$$Parcelable(RealmStoreValueCardInvite realmStoreValueCardInvite) {
        this.realmStoreValueCardInvite = realmStoreValueCardInvite;
    }

    public RealmStoreValueCardInvite getParcel() {
        return realmStoreValueCardInvite;
    }

    /**
     * One IdentityCollection covers the invite and everything written under it during this call.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(realmStoreValueCardInvite, parcel, flags, (new IdentityCollection()));
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Consumes an identity int and, for a new invite, its fields and nested gift card in exactly
     * the order write produced them.
     */
    public static RealmStoreValueCardInvite read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A finished invite with this identity is returned as is; one that is only reserved is
        // still being built, so reading stops with an exception.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException((("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")));
            }
            return (RealmStoreValueCardInvite) identityMap .get(identity);
        }
        RealmStoreValueCardInvite result;
       // The empty invite is registered under a reserved id before its fields and the nested gift
       // card are read, and under the stream's identity once complete.
       int _nextPropertyId = identityMap .reserve();
        RealmStoreValueCardInvite realmStoreValueCardInvite= new RealmStoreValueCardInvite();
        identityMap .put(_nextPropertyId, realmStoreValueCardInvite);
       // The order amount, invitationType, giftCard, invitationId, invitationDate, status must
       // match write exactly; any mismatch shifts every later value into the wrong field.
       InjectionUtil.setField(RealmStoreValueCardInvite.class, realmStoreValueCardInvite,  "amount", parcel.readDouble());
       InjectionUtil.setField(RealmStoreValueCardInvite.class, realmStoreValueCardInvite,  "invitationType", parcel.readString());
       // The gift card's bytes lie between invitationType and invitationId, so this nested read
       // must consume exactly what the nested write produced before invitationId can be read.
       InjectionUtil.setField(RealmStoreValueCardInvite.class, realmStoreValueCardInvite,  "giftCard", RealmStorePendingValueCard$$Parcelable.read(parcel, identityMap));
       InjectionUtil.setField(RealmStoreValueCardInvite.class, realmStoreValueCardInvite,  "invitationId", parcel.readInt());
       InjectionUtil.setField(RealmStoreValueCardInvite.class, realmStoreValueCardInvite,  "invitationDate", (java.util.Date) parcel.readSerializable());
       InjectionUtil.setField(RealmStoreValueCardInvite.class, realmStoreValueCardInvite,  "status", parcel.readString());
        result = realmStoreValueCardInvite;
        identityMap .put(identity, result);
        return result;
    }

    /**
     * Writes the invite as an identity int followed by its fields, or as the identity alone if
     * this identityMap already holds the same instance.
     */
    public static void write(RealmStoreValueCardInvite realmStoreValueCardInvite, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(realmStoreValueCardInvite);
        // -1 means the invite has not been written in this pass.
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(realmStoreValueCardInvite));
           parcel.writeDouble( (java.lang.Double)InjectionUtil.getField(double.class, RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "amount"));
           parcel.writeString( (java.lang.String)InjectionUtil.getField(java.lang.String.class, RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "invitationType"));
           // flags and identityMap are passed on so the gift card shares duplicate detection with
           // the invite.
           RealmStorePendingValueCard$$Parcelable.write( (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard)InjectionUtil.getField(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class, RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "giftCard"), parcel, flags, identityMap);
           parcel.writeInt( (java.lang.Integer)InjectionUtil.getField(int.class, RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "invitationId"));
           // The Date goes through Java serialization and is cast back in read; null survives as
           // null.
           parcel.writeSerializable( (java.util.Date)InjectionUtil.getField(java.util.Date.class, RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "invitationDate"));
           parcel.writeString( (java.lang.String)InjectionUtil.getField(java.lang.String.class, RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "status"));
        }
    }
}
