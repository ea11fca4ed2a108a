/*
 * Flattens a Basket into an Android Parcel and rebuilds it, field by field, for the Parceler
 * library. write and read walk the fields in exactly the same fixed order, and each nested model
 * or list element is handed to its own wrapper's static write or read with the same
 * IdentityCollection. That shared tracker lets one object met twice in a graph be written once and
 * later referenced by an integer key, so reading returns the same instance. Lists are stored as a
 * count followed by the elements, with -1 standing for null. CREATOR and writeToParcel are the
 * Parcelable entry points, and each starts a fresh tracker.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Basket$$Parcelable
        implements Parcelable, ParcelWrapper<com.seltatix.apps.NomNomStock.Model.Basket>
{

    /**
     * The wrapped basket, returned unchanged by getParcel.
     */
    private Basket basket;

    /**
     * Android calls this to rebuild wrappers; each top-level read gets its own identity tracker,
     * so keys never carry over between parcels.
     */
    public final static Parcelable.Creator<Basket$$Parcelable> CREATOR = new Creator<Basket$$Parcelable>() {


        @Override
        public Basket$$Parcelable createFromParcel(Parcel parcel) {
            return new Basket$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Basket$$Parcelable[] newArray(int size) {
            return new Basket$$Parcelable[size];
        }

    }
    ;

    public Basket$$Parcelable(Basket basket) {
        this.basket = basket;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new tracker per top-level write means keys start over for every parcel, matching the
        // fresh tracker that createFromParcel uses on the way back.
        write(basket, parcel, flags, new IdentityCollection());
    }

    /**
     * The order of writes here is the wire format: read must consume the same fields in the same
     * order and with the same types, so adding, removing or moving a field means changing both
     * methods together.
     */
    public static void write(Basket basket, Parcel parcel, int flags, IdentityCollection identityTracker) {
        int identity = identityTracker .getKey(basket);
        // The basket was already written earlier in this parcel, so only its key goes out and read
        // resolves it to the earlier instance.
        if (identity != -1) {
            parcel .writeInt(identity);
        }
         else {
            // First sighting: the basket is registered before its children are written, so a child
            // that refers back to this basket writes just the key instead of recursing forever.
            identity = identityTracker .put(basket);
            parcel .writeInt(identity);
            parcel .writeString(basket.basketId);
            com.seltatix.apps.NomNomStock.Model.FavoriteOrder$$Parcelable.write(basket.favoriteOrder, parcel, flags, identityTracker);
            // A null list is written as -1, while an empty list is written as 0, so read can
            // restore the two differently. For example, null customFields and two discounts write
            // -1, then 2 followed by two Discount records.
            if (basket.customFields == null) {
                parcel .writeInt(-1);
            }
             else {
                parcel .writeInt(basket.customFields.size());
                java.util.Iterator<com.seltatix.apps.NomNomStock.Model.BasketCustomField> customFieldIterator = basket.customFields.iterator();
                while (customFieldIterator .hasNext()) {
                    com.seltatix.apps.NomNomStock.Model.BasketCustomField basketCustomField = customFieldIterator .next();
                    com.seltatix.apps.NomNomStock.Model.BasketCustomField$$Parcelable.write(basketCustomField, parcel, flags, identityTracker);
                }
            }
            if (basket.appliedDiscounts == null) {
                parcel .writeInt(-1);
            }
             else {
                parcel .writeInt(basket.appliedDiscounts.size());
                java.util.Iterator<com.seltatix.apps.NomNomStock.Model.Discount> discountIterator = basket.appliedDiscounts.iterator();
                while (discountIterator .hasNext()) {
                    com.seltatix.apps.NomNomStock.Model.Discount discount = discountIterator .next();
                    com.seltatix.apps.NomNomStock.Model.Discount$$Parcelable.write(discount, parcel, flags, identityTracker);
                }
            }
            parcel .writeString(basket.timemode);
            parcel .writeDouble(basket.discount);
            parcel .writeDouble(basket.coRetailDeliveryFee);
            parcel .writeInt(basket.vendorId);
            parcel .writeDouble(basket.serviceFeeTax);
            // Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
            parcel .writeInt(basket.allowsTip ? 1 : 0);
            parcel .writeDouble(basket.salesTax);
            if (basket.products == null) {
                parcel .writeInt(-1);
            }
             else {
                parcel .writeInt(basket.products.size());
                java.util.Iterator<com.seltatix.apps.NomNomStock.Model.BasketProduct> productIterator = basket.products.iterator();
                while (productIterator .hasNext()) {
                    com.seltatix.apps.NomNomStock.Model.BasketProduct basketProduct = productIterator .next();
                    com.seltatix.apps.NomNomStock.Model.BasketProduct$$Parcelable.write(basketProduct, parcel, flags, identityTracker);
                }
            }
            if (basket.appliedRewards == null) {
                parcel .writeInt(-1);
            }
             else {
                parcel .writeInt(basket.appliedRewards.size());
                java.util.Iterator<com.seltatix.apps.NomNomStock.Model.LoyaltyReward> rewardIterator = basket.appliedRewards.iterator();
                while (rewardIterator .hasNext()) {
                    com.seltatix.apps.NomNomStock.Model.LoyaltyReward loyaltyReward = rewardIterator .next();
                    com.seltatix.apps.NomNomStock.Model.LoyaltyReward$$Parcelable.write(loyaltyReward, parcel, flags, identityTracker);
                }
            }
            parcel .writeString(basket.timeWanted);
            parcel .writeDouble(basket.total);
            parcel .writeDouble(basket.leadtimeestimateminutes);
            parcel .writeString(basket.deliveryMode);
            parcel .writeDouble(basket.deliveryTax);
            parcel .writeString(basket.bagFeeNote);
            parcel .writeDouble(basket.tip);
            parcel .writeDouble(basket.caDeliveryFeeTax);
            parcel .writeDouble(basket.bagFee);
            parcel .writeDouble(basket.serviceFee);
            if (basket.oloBasketFees == null) {
                parcel .writeInt(-1);
            }
             else {
                parcel .writeInt(basket.oloBasketFees.size());
                java.util.Iterator<com.seltatix.apps.NomNomStock.Model.OloBasketFees> feesIterator = basket.oloBasketFees.iterator();
                while (feesIterator .hasNext()) {
                    com.seltatix.apps.NomNomStock.Model.OloBasketFees oloBasketFees = feesIterator .next();
                    com.seltatix.apps.NomNomStock.Model.OloBasketFees$$Parcelable.write(oloBasketFees, parcel, flags, identityTracker);
                }
            }
            parcel .writeInt(basket.vendorOnline ? 1 : 0);
            parcel .writeString(basket.earliestReadyTime);
            // Nested models go through their own wrappers with the same tracker, so a store or
            // favourite order shared with other objects in the graph is written only once.
            com.seltatix.apps.NomNomStock.Model.Store$$Parcelable.write(basket.store, parcel, flags, identityTracker);
            parcel .writeString(basket.coRetailDeliveryNote);
            parcel .writeString(basket.serviceFeeNote);
            parcel .writeDouble(basket.caDeliverySurcharge);
            parcel .writeDouble(basket.couponDiscount);
            parcel .writeDouble(basket.deliveryFee);
            parcel .writeDouble(basket.subtotal);
            parcel .writeDouble(basket.tipPercentage);
            parcel .writeString(basket.caDeliverySurchargesNote);
        }
         
    }

    @Override
    public int describeContents() {
        // No file descriptors are put in the parcel, so there are no special contents to report.
        return 0;
    }

    @Override
    public com.seltatix.apps.NomNomStock.Model.Basket getParcel() {
        return basket;
    }

    /**
     * Mirrors write: it reads a key, and either resolves it to an instance already built from this
     * parcel or builds a new Basket by reading every field in write's order. Reading fields in any
     * other order would shift every later value.
     */
    public static com.seltatix.apps.NomNomStock.Model.Basket read(Parcel parcel, IdentityCollection identityTracker) {
        com.seltatix.apps.NomNomStock.Model.Basket basket;
        int identity = parcel .readInt();
        // The key was seen before in this parcel, so the basket was already built or is being
        // built.
        if (identityTracker .containsKey(identity)) {
            // A key that is reserved but still has no object means construction looped back on
            // itself before finishing, which cannot be resolved, so reading stops with an
            // exception.
            if (identityTracker .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Repeated references return the same Basket instance, which keeps shared objects
            // shared after the round trip.
            basket = ((com.seltatix.apps.NomNomStock.Model.Basket)identityTracker .get(identity));
        }
         else {
            // The empty Basket is registered under a reserved key before any field is read, so
            // nested records that point back to it get this instance instead of being treated as a
            // loop.
            int reservedIdentity = identityTracker .reserve();
            basket = new com.seltatix.apps.NomNomStock.Model.Basket();
            identityTracker .put(reservedIdentity, basket);
            basket.basketId = parcel .readString();
            basket.favoriteOrder = com.seltatix.apps.NomNomStock.Model.FavoriteOrder$$Parcelable.read(parcel, identityTracker);
            // A negative count marks a list that was null when written. Zero produces an empty
            // list, and a positive count reads exactly that many elements.
            int customFieldCount = parcel .readInt();
            java.util.ArrayList<com.seltatix.apps.NomNomStock.Model.BasketCustomField> customFieldList;
            if (customFieldCount < 0) {
                customFieldList = null;
            }
             else {
                // The list is sized to the count up front. For example, a count of 3 reads three
                // BasketCustomField records in a row.
                customFieldList = new java.util.ArrayList<com.seltatix.apps.NomNomStock.Model.BasketCustomField>(customFieldCount);
                for (int i = 0; i < customFieldCount; i++) {
                    customFieldList .add(com.seltatix.apps.NomNomStock.Model.BasketCustomField$$Parcelable.read(parcel, identityTracker));
                }
            }
            basket.customFields = customFieldList;
            int discountCount = parcel .readInt();
            java.util.ArrayList<com.seltatix.apps.NomNomStock.Model.Discount> discountList;
            if (discountCount < 0) {
                discountList = null;
            }
             else {
                discountList = new java.util.ArrayList<com.seltatix.apps.NomNomStock.Model.Discount>(discountCount);
                for (int i = 0; i < discountCount; i++) {
                    discountList .add(com.seltatix.apps.NomNomStock.Model.Discount$$Parcelable.read(parcel, identityTracker));
                }
            }
            basket.appliedDiscounts = discountList;
            basket.timemode = parcel .readString();
            basket.discount = parcel .readDouble();
            basket.coRetailDeliveryFee = parcel .readDouble();
            basket.vendorId = parcel .readInt();
            basket.serviceFeeTax = parcel .readDouble();
            // Any value other than 1 reads as false.
            basket.allowsTip = parcel .readInt() == 1;
            basket.salesTax = parcel .readDouble();
            int productCount = parcel .readInt();
            java.util.ArrayList<com.seltatix.apps.NomNomStock.Model.BasketProduct> productList;
            if (productCount < 0) {
                productList = null;
            }
             else {
                productList = new java.util.ArrayList<com.seltatix.apps.NomNomStock.Model.BasketProduct>(productCount);
                for (int i = 0; i < productCount; i++) {
                    productList .add(com.seltatix.apps.NomNomStock.Model.BasketProduct$$Parcelable.read(parcel, identityTracker));
                }
            }
            basket.products = productList;
            int rewardCount = parcel .readInt();
            java.util.ArrayList<com.seltatix.apps.NomNomStock.Model.LoyaltyReward> rewardList;
            if (rewardCount < 0) {
                rewardList = null;
            }
             else {
                rewardList = new java.util.ArrayList<com.seltatix.apps.NomNomStock.Model.LoyaltyReward>(rewardCount);
                for (int i = 0; i < rewardCount; i++) {
                    rewardList .add(com.seltatix.apps.NomNomStock.Model.LoyaltyReward$$Parcelable.read(parcel, identityTracker));
                }
            }
            basket.appliedRewards = rewardList;
            basket.timeWanted = parcel .readString();
            basket.total = parcel .readDouble();
            basket.leadtimeestimateminutes = parcel .readDouble();
            basket.deliveryMode = parcel .readString();
            basket.deliveryTax = parcel .readDouble();
            basket.bagFeeNote = parcel .readString();
            basket.tip = parcel .readDouble();
            basket.caDeliveryFeeTax = parcel .readDouble();
            basket.bagFee = parcel .readDouble();
            basket.serviceFee = parcel .readDouble();
            int feesCount = parcel .readInt();
            java.util.ArrayList<com.seltatix.apps.NomNomStock.Model.OloBasketFees> feesList;
            if (feesCount < 0) {
                feesList = null;
            }
             else {
                feesList = new java.util.ArrayList<com.seltatix.apps.NomNomStock.Model.OloBasketFees>(feesCount);
                for (int i = 0; i < feesCount; i++) {
                    feesList .add(com.seltatix.apps.NomNomStock.Model.OloBasketFees$$Parcelable.read(parcel, identityTracker));
                }
            }
            basket.oloBasketFees = feesList;
            basket.vendorOnline = parcel .readInt() == 1;
            basket.earliestReadyTime = parcel .readString();
            // Store comes after the fees list and the vendorOnline and earliestReadyTime values
            // because write emits it at that point.
            basket.store = com.seltatix.apps.NomNomStock.Model.Store$$Parcelable.read(parcel, identityTracker);
            basket.coRetailDeliveryNote = parcel .readString();
            basket.serviceFeeNote = parcel .readString();
            basket.caDeliverySurcharge = parcel .readDouble();
            basket.couponDiscount = parcel .readDouble();
            basket.deliveryFee = parcel .readDouble();
            basket.subtotal = parcel .readDouble();
            basket.tipPercentage = parcel .readDouble();
            basket.caDeliverySurchargesNote = parcel .readString();
            // The finished basket is also stored under the key read from the parcel, so later
            // references to that key in the same parcel resolve to it.
            identityTracker .put(identity, basket);
        }
         
        // The basket is either the instance resolved from an earlier reference or the one just
        // filled in.
        return basket;
    }

}
