/*
 * Feeds a list of ThirdPartyCost rows to a RecyclerView. addFees replaces the whole list and
 * triggers a full refresh, and onBindViewHolder writes the title, formatted amount and optional
 * note into a ThirdPartyCostHolder.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltatix.apps.NomNomStock.R

import java.text.DecimalFormat
import java.text.NumberFormat

class ThirdPartyCostAdapter : RecyclerView.Adapter<ThirdPartyCostHolder>() {
    private val costs: MutableList<ThirdPartyCost> = ArrayList()
    /**
     * The list is cleared before adding, so two calls leave only the second batch, not both.
     */
    fun addFees(charges: ArrayList<ThirdPartyCost>) {
        costs.clear()
        costs.addAll(charges)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return costs.size
    }

    override fun onBindViewHolder(holder: ThirdPartyCostHolder, pos: Int) {
        val cost = costs[pos]
        holder.feesTitle?.text = cost.title
        // fees is parsed as a double, so non-numeric text throws NumberFormatException. The
        // pattern "#,##0.00" turns 1234.5 into "1,234.50", using default-locale symbols.
        val df: NumberFormat = DecimalFormat("#,##0.00")
        holder.feesAmount?.text = holder.itemView.context.getString(
            R.string.price_pdp,
            df.format(cost.fees.toDouble())
        )
        // Only an exact empty string hides the note. A null note is not equal to "", so the view
        // stays visible with empty text.
        if (cost.note.equals(""))
            holder.feesDescription?.visibility = View.GONE
        else {
            holder.feesDescription?.visibility = View.VISIBLE
            holder.feesDescription?.text = cost.note
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThirdPartyCostHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.thirdparty_cost_adapter, parent, false)
        return ThirdPartyCostHolder(view)
    }
}
