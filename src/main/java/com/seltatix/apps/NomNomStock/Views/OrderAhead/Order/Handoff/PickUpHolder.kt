/*
 * Holds the views for pickup store rows in a RecyclerView. A shared base looks up the store detail
 * views, and two subclasses add the controls that only bag rows or handoff rows have. The
 * companion constants give view-type values that an adapter can use to choose which subclass to
 * create. Since the base is sealed, these two are its only subclasses, so a when over a holder can
 * cover every case.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.NomNomStock.R

sealed class PickUpHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val BAG_HOLDER = 0
        const val HANDOFF_HOLDER = 1
    }

    /**
     * Each lookup yields null when the inflated layout has no view with that id, so callers must
     * null-check every field.
     */
    val storeContainer: View? = itemView.findViewById(R.id.storeContainer)
    val storeTitle: TextView? = itemView.findViewById(R.id.storeName)
    val storeDistance: TextView? = itemView.findViewById(R.id.pickUpDistance)
    val storeAddress: TextView? = itemView.findViewById(R.id.storeStreet)
    val storePhoneNumber: TextView? = itemView.findViewById(R.id.storePhone)
    val storeHours: TextView? = itemView.findViewById(R.id.storeHours)
    val storeSchedule: LinearLayout? = itemView.findViewById(R.id.storeSchedule)
    val storeScheduleButton: ImageView? = itemView.findViewById(R.id.storeScheduleButton)
    val storeScheduleView: View? = itemView.findViewById(R.id.storeScheduleClickView)
    val favorite: ImageView? = itemView.findViewById(R.id.storeFavorite)
    val divider: View? = itemView.findViewById(R.id.storeDivider)
    val unavailable: TextView? = itemView.findViewById(R.id.storeUnavailableOnline)

    class BagHolder(itemView: View) : PickUpHolder(itemView) {
        val orderButton: Button? = itemView.findViewById(R.id.pickUpStartOrder)
    }

    class HandoffHolder(itemView: View) : PickUpHolder(itemView) {
        val carrot: ImageView? = itemView.findViewById(R.id.chooseStore)
        val carrotView: View? = itemView.findViewById(R.id.storePickView)
    }
}
