/*
 * Feeds a list of Charge items to a RecyclerView, one fee_breakdown_row per charge, showing its
 * description and its amount with two decimals.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.NomNomStock.Model.OrderTracker.Charge
import com.seltatix.apps.NomNomStock.R
import java.text.DecimalFormat
import java.text.NumberFormat

class FeeInfoAdapter() : RecyclerView.Adapter<FeeHolder>() {

    private val fees : ArrayList<Charge> = arrayListOf()

    /**
     * Replaces the whole list and redraws every row, so a second call shows only the new charges.
     */
    fun addFees(charges: ArrayList<Charge>) {
        this.fees.clear()
        this.fees.addAll(charges)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return fees.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeeHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fee_breakdown_row, parent,
            false)
        return FeeHolder(view)
    }

    override fun onBindViewHolder(holder: FeeHolder, position: Int) {
        fees[position].apply {
            holder.feeLabel?.text = description
            // The pattern groups thousands and keeps two decimals, so an amount of 1234.5 becomes
            // 1,234.50 before it goes into the price string.
            val formatter: NumberFormat = DecimalFormat("#,##0.00")
            holder.feeCost?.text =
                holder.itemView.context.getString(R.string.price_pdp, formatter.format(amount))
        }
    }
}
