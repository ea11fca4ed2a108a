/*
 * Holds the label and cost text views of one fee row for FeeInfoAdapter. Each is null when the row
 * layout lacks that ID, and binding then skips it.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Tracking

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.NomNomStock.R.id as ViewIds

class FeeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val feeLabel : TextView? = itemView.findViewById<TextView>(ViewIds.orderTrackerFeeLabel)
    val feeCost : TextView? = itemView.findViewById<TextView>(ViewIds.orderTrackerFeeCost)
}
