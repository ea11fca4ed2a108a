/*
 * Turns a list of Store objects into rows of a pickup store list, with name, distance, address,
 * phone, today's hours, a weekly schedule that expands and collapses, favorite state and an order
 * action. The caller sets storeList and currentLocation and then refreshes the adapter.
 * onCreateViewHolder builds a HandoffHolder or a BagHolder depending on isBagMode, and
 * onBindViewHolder fills whichever holder it gets. A HandoffHolder row opens the date-time screen
 * with a Bundle of arguments and logs a store view, while a BagHolder row passes the store to
 * startOrderCallback. The companion builds the weekly hour lines used in the expanded schedule.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Model.StartEndTime
import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Model.StoreSchedule
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.Constants
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Utils.FormatterMap.FormattingType
import com.seltatix.apps.NomNomStock.Utils.FormatterMap.getFormattedDate
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.PickUpHolder.BagHolder
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.PickUpHolder.HandoffHolder
import org.parceler.Parcels

/**
 * locationTab selects the wording of the open-hours text, mode selects the order type named in
 * that text and is passed on in navigation, and type is sent to analytics as a string.
 */
class HandoffPickupAdapter(
    private val mode: DeliveryMode,
    private val isBagMode: Boolean = false,
    private val locationTab: Boolean,
    private val toggleFavoriteCallback: (Store) -> Unit,
    private val startOrderCallback: (Store) -> Unit = { _ -> },
    private val type: Constants.StoreType
) : RecyclerView.Adapter<PickUpHolder>() {

    // Assigning a new list does not refresh the view by itself, so callers must notify the adapter
    // afterwards, as clearStoreList does.
    var storeList: List<Store> = mutableListOf()
    // Read on every bind, for the distance text, and again on each row tap to build the Distance
    // argument.
    var currentLocation: Location? = null

    override fun getItemCount(): Int {
        return storeList.size
    }

    // 0 = bag holder, 1 = handoff holder
    override fun getItemViewType(position: Int): Int {
        // isBagMode is fixed in the constructor, so every row in one adapter gets the same holder
        // type.
        return if (isBagMode) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: PickUpHolder, position: Int) {
        val store = storeList[position]
        holder.storeTitle?.text = store.name
        holder.storeDistance?.text = holder.itemView.context.getString(
            R.string.storeDistanceMiles,
            store.milesToLocation(currentLocation)
        )
        holder.storeAddress?.text = holder.itemView.context.getString(
            R.string.storeAddress,
            store.address.street,
            store.address.city,
            store.address.state,
            store.address.zip
        )
        holder.storePhoneNumber?.text = store.phone

        // Only the schedule stored under the key "Hours" is used; when it is absent the store is
        // shown as closed.
        val schedule = store.getStoreSchedule("Hours")
        schedule?.let {
            val isOpen = schedule.isOpenNow
            if (it.getTodayHours().size != 0) {
                // The current or next slot of today is used, so a closed store can still show the
                // times of its next opening.
                val slot = schedule.getCurrentOrNextSlot(schedule.getTodayHours()).slot
                val formattedStartTime = getFormattedDate(
                    slot.startTime,
                    FormattingType.Time
                )
                val formattedEndTime = getFormattedDate(slot.endTime, FormattingType.Time)
                // Three cases: open on the location tab gives storeNowOpen with start and end;
                // open elsewhere gives storePickUpAvailable with the order type first; not open
                // gives storeNowClosed with the same slot times. For example, open, not the
                // location tab, with mode Curbside inserts the checkoutOrderTypeCurbside text.
                holder.storeHours?.text = if (isOpen) {
                    val orderType = if (mode == DeliveryMode.Curbside) {
                        holder.itemView.context.getString(R.string.checkoutOrderTypeCurbside)
                    } else {
                        holder.itemView.context.getString(R.string.checkoutOrderTypeInStore)
                    }

                    if (locationTab) {
                        holder.itemView.context.getString(
                            R.string.storeNowOpen,
                            formattedStartTime,
                            formattedEndTime
                        )
                    } else {
                        holder.itemView.context.getString(
                            R.string.storePickUpAvailable,
                            orderType,
                            formattedStartTime,
                            formattedEndTime
                        )
                    }
                } else {
                    holder.itemView.context.getString(
                        R.string.storeNowClosed,
                        formattedStartTime,
                        formattedEndTime
                    )
                }
            } else {
                // With no slots for today there are no real times to show, so the literal "00:00"
                // is used for both start and end.
                holder.storeHours?.text = holder.itemView.context.getString(
                    R.string.storeNowClosed,
                    "00:00",
                    "00:00"
                )
            }

            holder.storeScheduleButton?.visibility = View.VISIBLE
            val hoursStrings = getStoreWeeklyHours(it)

            // Recycled holders still contain the previous store's hour lines, so they are cleared
            // first; otherwise lines would pile up on every bind.
            holder.storeSchedule?.removeAllViews()
            for (hours in hoursStrings) {
                val textView = LayoutInflater.from(holder.itemView.context)
                    .inflate(
                        R.layout.textview_store_hours_1line,
                        holder.storeSchedule,
                        false
                    ) as TextView
                textView.text = hours
                holder.storeSchedule?.addView(textView)
            }

            // Each tap flips the schedule's visibility, and the button image is mirrored
            // vertically (scaleY -1) while the schedule is shown. If it was visible, it is hidden
            // and scaleY returns to 1.
            holder.storeScheduleView?.setOnClickListener { v ->
                val isScheduleVisible = holder.storeSchedule?.isVisible ?: false
                holder.storeSchedule?.isVisible = !isScheduleVisible
                holder.storeScheduleButton?.scaleY = if (isScheduleVisible) 1f else -1f
            }
        } ?: run {
            // No schedule, or no view to expand it: show the store as closed
            holder.storeHours?.text = holder.itemView.context.getString(R.string.storeClosed)
            holder.storeScheduleButton?.visibility = View.GONE
        }
        // The callback only runs for stores that are not yet favorites; tapping the button of a
        // favorite does nothing.
        holder.favorite?.setOnClickListener { v ->
            if (!store.isFavorite) {
                toggleFavoriteCallback(store)
            }
        }
        // Favorites get a white container background and no divider, so they stand apart from the
        // other rows.
        if (store.isFavorite) {
            holder.storeContainer?.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white
                )
            )
        }
        holder.divider?.isVisible = !store.isFavorite

        holder.favorite?.let {
            it.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (store.isFavorite) R.drawable.favorite_button_active else R.drawable.favorite_button_inactive
                )
            )
            // The favorite button is shown only to authenticated users.
            it.isVisible = UserService.sharedInstance().isUserAuthenticated
        }
        val orderAheadDisabledMessage =
            holder.itemView.context.getString(R.string.handoffOnlineOrderDisabled)
        // A store counts as unavailable if it does not support order ahead, is not available, or
        // its availability message contains the disabled-ordering text, ignoring case.
        if (!store.isSupportsOrderAhead || !store.isAvailable || store.getAvailabilityMessage()
                .contains(orderAheadDisabledMessage, ignoreCase = true)
        ) {
            if (holder is HandoffHolder) {
                holder.carrot?.isVisible = false
                holder.carrotView?.isVisible = false
            } else if (holder is BagHolder) {
                holder.orderButton?.isVisible = false
            }
            holder.unavailable?.isVisible = true
        } else {
            if (holder is HandoffHolder) {
                // The destination fragment gets the keys "Delivery Mode", "Store" (wrapped with
                // Parcels) and "Distance"; renaming a key changes what it receives.
                holder.carrotView?.setOnClickListener { v ->
                    val args = Bundle().apply {
                        putSerializable("Delivery Mode", mode)
                        putParcelable("Store", Parcels.wrap(store))
                        putDouble("Distance", store.milesToLocation(currentLocation))
                    }
                    holder.itemView.findNavController()
                        .navigate(R.id.action_handoffPickupFragment_to_handoffDateTimeFragment, args)

                    if (type != null) {
                        Analytics.getInstance()
                            .trackStoreView(
                                type.toString(),
                                store.storeId,
                                store.name
                            )
                    }
                }
                // The row's forward action appears only when the store has an "Hours" schedule,
                // even if the store can take orders.
                holder.carrot?.isVisible = schedule != null
                holder.carrotView?.isVisible = schedule != null
            } else if (holder is BagHolder) {
                holder.orderButton?.isVisible = schedule != null
                holder.orderButton?.setOnClickListener {
                    startOrderCallback(store)
                }
            }

            // This is reset explicitly because a recycled holder may have shown an unavailable
            // store before.
            holder.unavailable?.isVisible = false
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PickUpHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_store_pickup, parent, false)
        // Both holder types inflate the same layout and differ only in which views they expose.
        // viewType 1 gives HandoffHolder; any other value gives BagHolder.
        return if (viewType == 1) {
            HandoffHolder(view)
        } else {
            BagHolder(view)
        }
    }

    fun clearStoreList() {
        storeList = listOf()
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Builds the lines in order from Sunday to Saturday. A day with no list or no slots with
         * hours gives no line, and a day with two slots gives two lines, such as two "Monday:
         * start - end" entries.
         */
        fun getStoreWeeklyHours(storeSchedule: StoreSchedule): List<String> {
            val hoursArray = mutableListOf<String>()
            appendDaySchedule(hoursArray, "Sunday", storeSchedule.sunday)
            appendDaySchedule(hoursArray, "Monday", storeSchedule.monday)
            appendDaySchedule(hoursArray, "Tuesday", storeSchedule.tuesday)
            appendDaySchedule(hoursArray, "Wednesday", storeSchedule.wednesday)
            appendDaySchedule(hoursArray, "Thursday", storeSchedule.thursday)
            appendDaySchedule(hoursArray, "Friday", storeSchedule.friday)
            appendDaySchedule(hoursArray, "Saturday", storeSchedule.saturday)
            return hoursArray
        }

        private fun appendDaySchedule(
            hoursArray: MutableList<String>,
            dayOfWeek: String,
            daySchedule: List<StartEndTime>?
        ) {
            daySchedule?.let {
                for (time in daySchedule) {
                    // Slots for which hasHours is false are skipped, so they never appear as empty
                    // times in the schedule.
                    if (time.hasHours()) {
                        hoursArray.add(
                            dayOfWeek
                                    + ": "
                                    + getFormattedDate(time.startTime, FormattingType.Time)
                                    + " - "
                                    + getFormattedDate(time.endTime, FormattingType.Time)
                        )
                    }
                }
            }
        }
    }
}
