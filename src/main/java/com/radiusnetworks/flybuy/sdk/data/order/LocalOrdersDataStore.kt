/*
 * Derives LiveData views of stored orders: one filters to open orders, the other reduces the list
 * to the order nearest a location, each recomputed through map on every emission.
 */
package com.radiusnetworks.flybuy.sdk.data.order

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.data.room.domain.open

fun LiveData<List<Order>>.open(): LiveData<List<Order>> {
    return this.map { orders -> orders.filter { it.open() } }
}

// Picks the order whose site is nearest to toLocation; orders whose site has no location are skipped.
fun LiveData<List<Order>?>.closest(toLocation: Location): LiveData<Order?> {
    return this.map {
        // The fold keeps the running nearest order, so on equal distance the earlier order stays,
        // and a null or empty list gives null.
        it?.fold(null) { acc: Order?, order: Order ->
            if (order.site.location?.let { l -> l.distanceTo(toLocation) } != null && (acc?.site?.location?.let { l -> l.distanceTo(
                    toLocation
                ) } == null || order.site.location?.let { l -> l.distanceTo(toLocation) }!! < acc?.site?.location?.let { l ->
                    l.distanceTo(
                        toLocation
                    )
                }!!)
            ) order else acc
        }
    }
}
