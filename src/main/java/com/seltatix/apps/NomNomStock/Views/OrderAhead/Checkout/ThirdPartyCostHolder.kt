/*
 * Caches the three text views of one fee row. Each is null when the layout lacks that id, and the
 * adapter's safe calls then skip it.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltatix.apps.NomNomStock.R

class ThirdPartyCostHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val feesTitle: TextView? = itemView.findViewById(R.id.feesTitle)
    val feesAmount: TextView? = itemView.findViewById(R.id.feesAmount)
    val feesDescription: TextView? = itemView.findViewById(R.id.feesDescription)
}
