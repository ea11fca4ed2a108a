/*
 * Writes a RecentOrder into an Android Parcel and rebuilds it. Its fee, custom field and product
 * lists, its Store and its delivery address each go through that type's own static write and read.
 * writeToParcel and CREATOR each open a fresh IdentityCollection that the whole pass shares, so an
 * object reached twice is written in full once and afterwards only by identity number. The static
 * write and read must stay in lockstep: read consumes values in exactly the order write emits
 * them, and a field added to one must go in at the same position in the other.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class RecentOrder$$Parcelable
    implements Parcelable, ParcelWrapper<RecentOrder>
{

    /**
     * The order being wrapped; getParcel hands back this same reference.
     */
    private RecentOrder recentOrder$$0;
    /**
     * Entry point for rebuilding from a parcel. A new IdentityCollection per call keeps identity
     * numbers local to one parcel.
     */
    public final static Parcelable.Creator<RecentOrder$$Parcelable> CREATOR = new Creator<RecentOrder$$Parcelable>() {


        @Override
        public RecentOrder$$Parcelable createFromParcel(Parcel parcel$$9) {
            return new RecentOrder$$Parcelable(read(parcel$$9, new IdentityCollection()));
        }

        @Override
        public RecentOrder$$Parcelable[] newArray(int size) {
            return new RecentOrder$$Parcelable[size] ;
        }
    }
    ;

    public RecentOrder$$Parcelable(RecentOrder recentOrder$$2) {
        recentOrder$$0 = recentOrder$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts a fresh identity map for this top-level write; write passes it down to the nested
        // writers.
        write(recentOrder$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Layout after the identity number: oloBasketFees list, oloId, vendorReference, orderId,
     * customFields list, orderProducts list, taxes, discount, vendorId, store, vendorName,
     * customerHandOffCharge, total, readyTime, orderRef, deliveryMode, deliveryAddress, subtotal,
     * tip, timePlaced, status. For example, an order with null fees and two custom fields writes
     * its identity, -1, three strings, 2, and then two custom field records.
     */
    public static void write(RecentOrder recentOrder$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(recentOrder$$1);
        // The order was already seen in this pass, so only its identity number is written, and
        // read returns the shared instance.
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(recentOrder$$1));
            // Each list writes -1 for null, or its size followed by its elements, so read can tell
            // null from empty.
            if (recentOrder$$1 .oloBasketFees == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(recentOrder$$1 .oloBasketFees.size());
                for (OloBasketFees oloBasketFees$$1: recentOrder$$1 .oloBasketFees) {
                    OloBasketFees$$Parcelable.write(oloBasketFees$$1, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            parcel$$2 .writeString(recentOrder$$1 .oloId);
            parcel$$2 .writeString(recentOrder$$1 .vendorReference);
            parcel$$2 .writeString(recentOrder$$1 .orderId);
            if (recentOrder$$1 .customFields == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(recentOrder$$1 .customFields.size());
                for (BasketCustomField basketCustomField$$1: recentOrder$$1 .customFields) {
                    BasketCustomField$$Parcelable.write(basketCustomField$$1, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            if (recentOrder$$1 .orderProducts == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(recentOrder$$1 .orderProducts.size());
                for (OrderProduct orderProduct$$1: recentOrder$$1 .orderProducts) {
                    OrderProduct$$Parcelable.write(orderProduct$$1, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            parcel$$2 .writeDouble(recentOrder$$1 .taxes);
            parcel$$2 .writeDouble(recentOrder$$1 .discount);
            parcel$$2 .writeInt(recentOrder$$1 .vendorId);
            // Store and delivery address go through their own writers with the same identity map,
            // so a Store shared by several objects in one pass is written once.
            Store$$Parcelable.write(recentOrder$$1 .store, parcel$$2, flags$$0, identityMap$$0);
            parcel$$2 .writeString(recentOrder$$1 .vendorName);
            parcel$$2 .writeDouble(recentOrder$$1 .customerHandOffCharge);
            parcel$$2 .writeDouble(recentOrder$$1 .total);
            parcel$$2 .writeString(recentOrder$$1 .readyTime);
            parcel$$2 .writeString(recentOrder$$1 .orderRef);
            parcel$$2 .writeString(recentOrder$$1 .deliveryMode);
            OrderDeliveryAddress$$Parcelable.write(recentOrder$$1 .deliveryAddress, parcel$$2, flags$$0, identityMap$$0);
            parcel$$2 .writeDouble(recentOrder$$1 .subtotal);
            parcel$$2 .writeDouble(recentOrder$$1 .tip);
            parcel$$2 .writeString(recentOrder$$1 .timePlaced);
            parcel$$2 .writeString(recentOrder$$1 .status);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public RecentOrder getParcel() {
        return recentOrder$$0;
    }

    /**
     * Mirrors write field for field. A known identity returns the already built instance without
     * consuming further data.
     */
    public static RecentOrder read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved key without a finished instance stops reading with a
            // ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RecentOrder) identityMap$$1 .get(identity$$1));
        }
        // The order is registered before its fields are read, so nested records that point back to
        // it resolve to this instance.
        int index$$0 = identityMap$$1 .reserve();
        RecentOrder recentOrder$$4 = new RecentOrder();
        identityMap$$1 .put(index$$0, recentOrder$$4);
        List<OloBasketFees> list$$0;
        int int$$0 = parcel$$3 .readInt();
        // A negative count restores null; otherwise exactly that many fee records are read.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<OloBasketFees>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                list$$0 .add(OloBasketFees$$Parcelable.read(parcel$$3, identityMap$$1));
            }
        }
        recentOrder$$4 .oloBasketFees = list$$0;
        recentOrder$$4 .oloId = parcel$$3 .readString();
        recentOrder$$4 .vendorReference = parcel$$3 .readString();
        recentOrder$$4 .orderId = parcel$$3 .readString();
        List<BasketCustomField> list$$1;
        int int$$2 = parcel$$3 .readInt();
        if (int$$2 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new ArrayList<BasketCustomField>(int$$2);
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                list$$1 .add(BasketCustomField$$Parcelable.read(parcel$$3, identityMap$$1));
            }
        }
        recentOrder$$4 .customFields = list$$1;
        List<OrderProduct> list$$2;
        int int$$4 = parcel$$3 .readInt();
        if (int$$4 < 0) {
            list$$2 = null;
        } else {
            list$$2 = new ArrayList<OrderProduct>(int$$4);
            for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
                list$$2 .add(OrderProduct$$Parcelable.read(parcel$$3, identityMap$$1));
            }
        }
        recentOrder$$4 .orderProducts = list$$2;
        recentOrder$$4 .taxes = parcel$$3 .readDouble();
        recentOrder$$4 .discount = parcel$$3 .readDouble();
        recentOrder$$4 .vendorId = parcel$$3 .readInt();
        // The read position matches write: after vendorId and before vendorName.
        recentOrder$$4 .store = Store$$Parcelable.read(parcel$$3, identityMap$$1);
        recentOrder$$4 .vendorName = parcel$$3 .readString();
        recentOrder$$4 .customerHandOffCharge = parcel$$3 .readDouble();
        recentOrder$$4 .total = parcel$$3 .readDouble();
        recentOrder$$4 .readyTime = parcel$$3 .readString();
        recentOrder$$4 .orderRef = parcel$$3 .readString();
        recentOrder$$4 .deliveryMode = parcel$$3 .readString();
        recentOrder$$4 .deliveryAddress = OrderDeliveryAddress$$Parcelable.read(parcel$$3, identityMap$$1);
        recentOrder$$4 .subtotal = parcel$$3 .readDouble();
        recentOrder$$4 .tip = parcel$$3 .readDouble();
        recentOrder$$4 .timePlaced = parcel$$3 .readString();
        recentOrder$$4 .status = parcel$$3 .readString();
        // Also stored under the identity number from the parcel, for later references in the same
        // pass.
        identityMap$$1 .put(identity$$1, recentOrder$$4);
        return recentOrder$$4;
    }

}
