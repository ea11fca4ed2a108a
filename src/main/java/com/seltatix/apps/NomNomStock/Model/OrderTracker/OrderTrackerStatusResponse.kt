/*
 * Holds an order status response (totals, charges, delivery address, products) and moves it across
 * Android Parcels by hand. writeToParcel lays the fields out in a fixed sequence, and the private
 * Parcel constructor reads them back in exactly that sequence, so the two must always change
 * together. Nested types write themselves and are read back through their own CREATOR or
 * parcelableCreator. Nullable members are preceded by an int presence flag, and lists by their
 * size. The companion CREATOR, built from the nested Creator, is what the framework uses to
 * rebuild instances.
 */
package com.seltatix.apps.NomNomStock.Model.OrderTracker

import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import org.parceler.Parcel

@Parcel
data class OrderTrackerStatusResponse(
        val id: String,
        val oloid: Long,
        val vendorid: Long,
        val status: String,
        val subtotal: Double,
        val salestax: Double,
        val taxes: List<Tax>,
        val fees: List<Charge>,
        val totalfees: Double,
        val donations: List<Charge>,
        val totalDonations: Double,
        val total: Double,
        val timemode: String,
        val tip: Double,
        val mode: String,
        val billingaccountid: Long?,
        val billingaccountids: List<Int>?,
        val contextualpricing: ContextualPricing?,
        val deliveryaddress: TrackerDeliveryAddress,
        val customfields: List<CustomTrackerField>,
        val iseditable: Boolean,
        val discount: Double,
        val discounts: List<Discount>,
        val orderref: String,
        val timeplaced: String,
        val readytime: String,
        val vendorname: String,
        val vendorextref: String,
        val deliverymode: String,
        val customerhandoffcharge: Double,
        val arrivalstatus: String?,
        val hasolopass: Boolean,
        val products: List<TrackerProduct>,
        val posreferenceresponse: String
) : Parcelable{
    // Reads the fields in the same order writeToParcel writes them
    private constructor(parcel: android.os.Parcel) : this(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            List(parcel.readInt()) { Tax.CREATOR.createFromParcel(parcel) },
            List(parcel.readInt()) { Charge.CREATOR.createFromParcel(parcel) },
            parcel.readDouble(),
            List(parcel.readInt()) { Charge.CREATOR.createFromParcel(parcel) },
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
            if (parcel.readInt() != 0) ContextualPricing.CREATOR.createFromParcel(parcel) else null,
            parcelableCreator<TrackerDeliveryAddress>().createFromParcel(parcel),
            List(parcel.readInt()) { CustomTrackerField.CREATOR.createFromParcel(parcel) },
            parcel.readInt() != 0,
            parcel.readDouble(),
            List(parcel.readInt()) { Discount.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString(),
            parcel.readInt() != 0,
            List(parcel.readInt()) { parcelableCreator<TrackerProduct>().createFromParcel(parcel) },
            parcel.readString()!!
    ){
    }

    /**
     * Zero means the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags value is passed unchanged to every nested writeToParcel call.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(oloid)
        parcel.writeLong(vendorid)
        parcel.writeString(status)
        parcel.writeDouble(subtotal)
        parcel.writeDouble(salestax)
        // Each list is written as its size followed by its elements. The constructor reads that
        // size into List(n) and calls the element creator n times, so an empty list writes only a
        // 0.
        parcel.writeInt(taxes.size)
        taxes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(fees.size)
        fees.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeDouble(totalfees)
        parcel.writeInt(donations.size)
        donations.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeDouble(totalDonations)
        parcel.writeDouble(total)
        parcel.writeString(timemode)
        parcel.writeDouble(tip)
        parcel.writeString(mode)
        // The int flag tells the reader whether a value follows. For example, 42 writes 1 then 42L
        // and is read back as 42, while null writes only 0 and the reader returns null without
        // reading a long.
        if (null != billingaccountid) {
            parcel.writeInt(1)
            parcel.writeLong(billingaccountid)
        } else {
            parcel.writeInt(0)
        }
        // The flag and the size are separate, so null and empty lists survive the round trip as
        // different values. Null writes just 0, while an empty list writes 1 then 0.
        if (null != billingaccountids) {
            parcel.writeInt(1)
            parcel.writeInt(billingaccountids.size)
            billingaccountids.forEach { parcel.writeInt(it) }
        } else {
            parcel.writeInt(0)
        }

        // The reader tests the flag with != 0, so any non-zero flag leads it to read a
        // ContextualPricing.
        if (null != contextualpricing) {
            parcel.writeInt(1)
            contextualpricing.writeToParcel(parcel, flags)

        } else {
            parcel.writeInt(0)
        }

        // No presence flag is written because the property is non-null. The reader rebuilds it
        // through parcelableCreator<TrackerDeliveryAddress>.
        deliveryaddress.writeToParcel(parcel, flags)
        parcel.writeInt(customfields.size)
        customfields.forEach { it.writeToParcel(parcel, flags) }
        // Booleans travel as ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (iseditable) 1 else 0)
        parcel.writeDouble(discount)
        parcel.writeInt(discounts.size)
        discounts.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(orderref)
        parcel.writeString(timeplaced)
        parcel.writeString(readytime)
        parcel.writeString(vendorname)
        parcel.writeString(vendorextref)
        parcel.writeString(deliverymode)
        parcel.writeDouble(customerhandoffcharge)
        // This nullable string needs no flag, because Parcel.writeString accepts null and the
        // matching readString returns it.
        parcel.writeString(arrivalstatus)
        parcel.writeInt(if (hasolopass) 1 else 0)
        parcel.writeInt(products.size)
        products.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(posreferenceresponse)
    }

    /**
     * Delegates to the private Parcel constructor, which is reachable only from inside the class.
     */
    class Creator : Parcelable.Creator<OrderTrackerStatusResponse> {
        override fun createFromParcel(parcel: android.os.Parcel): OrderTrackerStatusResponse {
            return OrderTrackerStatusResponse(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<OrderTrackerStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTrackerStatusResponse> = Creator()
    }
}
