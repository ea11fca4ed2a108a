/*
 * Caches the name, cost, image and option views of one ordered-product row so they are looked up
 * once per holder. Each view is null when the row layout lacks its ID, so callers must use safe
 * calls.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Tracking

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.seltatix.apps.NomNomStock.R.id as ViewIds

class OrderProductDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val productName : TextView? = itemView.findViewById<TextView>(ViewIds.orderTrackerProductName)
    val productCost : TextView? = itemView.findViewById<TextView>(ViewIds.orderTrackerProductCost)
    val productImage: RoundedImageView? = itemView.findViewById<RoundedImageView>(ViewIds.orderTrackerProductImage)
    val productOptions: TextView? = itemView.findViewById<TextView>(ViewIds.orderTrackerProductOptions)
}
