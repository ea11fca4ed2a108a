/*
 * Lets a LoyaltyRedemption travel through an Android Parcel. The wrapper holds one instance, write
 * serializes its eleven fields by reflection after an instance id, and read rebuilds a new
 * instance from the same sequence. Dates go through writeSerializable and readSerializable, ints
 * and strings are written directly, and the status enum is written as its constant name or null.
 * An IdentityCollection shared across one write or one read maps ids to instances. An object met
 * twice is therefore written once and restored as the same reference, while a reference back to an
 * instance still being read stops with a ParcelerRuntimeException.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LoyaltyRedemption$$Parcelable implements android.os.Parcelable, ParcelWrapper<LoyaltyRedemption> {
    /**
     * Android looks this field up by the name CREATOR. Each parcel read starts with a fresh IdentityCollection.
     */
    public static final Parcelable.Creator<LoyaltyRedemption$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyRedemption$$Parcelable>() {
        @Override
        public LoyaltyRedemption$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyRedemption$$Parcelable(LoyaltyRedemption$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyRedemption$$Parcelable[] newArray(int size) {
            return new LoyaltyRedemption$$Parcelable[size];
        }
    };
    private LoyaltyRedemption loyaltyRedemption;

    /**
     * Wraps the redemption without copying it; CREATOR uses this to hold a freshly read instance.
     */
    public LoyaltyRedemption$$Parcelable(LoyaltyRedemption redemption) {
        loyaltyRedemption = redemption;
    }

    /**
     * Same id protocol as write: a known, fully built id returns the earlier instance, a reserved
     * id is an instance loop and throws, and any other id builds a new redemption.
     */
    public static LoyaltyRedemption read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (LoyaltyRedemption) identityMap.get(id);
            }
        } else {
            // The empty redemption sits in a reserved slot while its fields are read, and it is
            // registered under the parcel's id only once all eleven are set.
            int reservedId = identityMap.reserve();
            LoyaltyRedemption redemption = new LoyaltyRedemption();
            identityMap.put(reservedId, redemption);
            // Read order is redeemableId, createdAt, redeemableName, redeemedValue, imageUrl,
            // redemptionId, trackingCode, message, expiringAt, status, updatedAt, matching write
            // exactly; any mismatch misassigns every later field.
            InjectionUtil.setField(LoyaltyRedemption.class, redemption, "redeemableId", parcel.readInt());
            java.util.Date dateValue;
            // A null date written with writeSerializable comes back as null; the cast expects the
            // serialized object to be a Date.
            dateValue = (java.util.Date) parcel.readSerializable();
            InjectionUtil.setField(LoyaltyRedemption.class, redemption, "createdAt", dateValue);
            String stringValue;
            stringValue = parcel.readString();
            InjectionUtil.setField(LoyaltyRedemption.class, redemption, "redeemableName", stringValue);
            InjectionUtil.setField(LoyaltyRedemption.class, redemption, "redeemedValue", parcel.readInt());
            stringValue = parcel.readString();
            InjectionUtil.setField(LoyaltyRedemption.class, redemption, "imageUrl", stringValue);
            InjectionUtil.setField(LoyaltyRedemption.class, redemption, "redemptionId", parcel.readInt());
            stringValue = parcel.readString();
            InjectionUtil.setField(LoyaltyRedemption.class, redemption, "trackingCode", stringValue);
            stringValue = parcel.readString();
            InjectionUtil.setField(LoyaltyRedemption.class, redemption, "message", stringValue);
            dateValue = (java.util.Date) parcel.readSerializable();
            InjectionUtil.setField(LoyaltyRedemption.class, redemption, "expiringAt", dateValue);
            // Status arrives as the enum constant name, for example "Honoured", not its lower-case
            // val; a null name restores a null status.
            java.lang.String statusName = parcel.readString();
            com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption.LoyaltyRedemptionStatus status = null;
            if (statusName != null)

            {
                // Enum.valueOf is case-sensitive and throws IllegalArgumentException for a name
                // that matches no constant.
                status = Enum.valueOf(com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption.LoyaltyRedemptionStatus.class, statusName);
            }
            InjectionUtil.setField(LoyaltyRedemption.class, redemption, "status", status);
            dateValue = (java.util.Date) parcel.readSerializable();
            InjectionUtil.setField(LoyaltyRedemption.class, redemption, "updatedAt", dateValue);
            identityMap.put(id, redemption);
            return redemption;
        }
    }

    /**
     * getKey gives -1 for an unseen instance; a seen one writes only its id, so the reader reuses
     * the object it already built.
     */
    public static void write(LoyaltyRedemption redemption, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(redemption);
        if (id != -1)

        {
            parcel.writeInt(id);
        } else {
            // put registers the redemption and returns the id that read later uses as its key.
            parcel.writeInt(identityMap.put(redemption));
            int intValue;
            // Each getField result is cast to its declared type; ints are unboxed, and a Date is
            // written whole as a Serializable.
            intValue = (Integer) InjectionUtil.getField(int.class, LoyaltyRedemption.class, redemption, "redeemableId");
            parcel.writeInt(intValue);
            java.util.Date dateValue;
            dateValue = (java.util.Date) InjectionUtil.getField(java.util.Date.class, LoyaltyRedemption.class, redemption, "createdAt");
            parcel.writeSerializable(dateValue);
            String stringValue;
            stringValue = (String) InjectionUtil.getField(String.class, LoyaltyRedemption.class, redemption, "redeemableName");
            parcel.writeString(stringValue);
            intValue = (Integer) InjectionUtil.getField(int.class, LoyaltyRedemption.class, redemption, "redeemedValue");
            parcel.writeInt(intValue);
            stringValue = (String) InjectionUtil.getField(String.class, LoyaltyRedemption.class, redemption, "imageUrl");
            parcel.writeString(stringValue);
            intValue = (Integer) InjectionUtil.getField(int.class, LoyaltyRedemption.class, redemption, "redemptionId");
            parcel.writeInt(intValue);
            stringValue = (String) InjectionUtil.getField(String.class, LoyaltyRedemption.class, redemption, "trackingCode");
            parcel.writeString(stringValue);
            stringValue = (String) InjectionUtil.getField(String.class, LoyaltyRedemption.class, redemption, "message");
            parcel.writeString(stringValue);
            dateValue = (java.util.Date) InjectionUtil.getField(java.util.Date.class, LoyaltyRedemption.class, redemption, "expiringAt");
            parcel.writeSerializable(dateValue);
            com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption.LoyaltyRedemptionStatus status;
            status = (LoyaltyRedemption.LoyaltyRedemptionStatus) InjectionUtil.getField(LoyaltyRedemption.LoyaltyRedemptionStatus.class, LoyaltyRedemption.class, redemption, "status");
            // status.name() is written rather than status.val: Honoured goes out as "Honoured",
            // which is the form Enum.valueOf in read expects.
            String statusName = null;
            if (status != null)

            {
                statusName = status.name();
            }
            parcel.writeString(statusName);
            dateValue = (java.util.Date) InjectionUtil.getField(java.util.Date.class, LoyaltyRedemption.class, redemption, "updatedAt");
            parcel.writeSerializable(dateValue);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh IdentityCollection per call, so ids are not shared between separate parcels.
        write(loyaltyRedemption, parcel, i, new IdentityCollection());
    }

    @Override
    public LoyaltyRedemption getParcel() {
        return loyaltyRedemption;
    }
}
