package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.seltatix.apps.NomNomStock.R

/**
 * Adapter for address suggestions. Each row shows the part of the address before the first comma
 * as the street and the remainder as its location.
 */
class HandoffSearchAdapter(
    context: Context,
    private val layoutResId: Int
) : ArrayAdapter<String>(context, layoutResId) {

    /** Binds street / location for both the dropdown row and the regular view. */
    private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is given, so old text stays unless it is overwritten
        // below.
        val row = convertView ?: LayoutInflater.from(context).inflate(layoutResId, parent, false)
        val streetView = row.findViewById<TextView?>(R.id.streetAddress)
        val cityView = row.findViewById<TextView?>(R.id.addressLocation)
        // Split only at the first comma: street on one side, everything else as location.
        val parts = getItem(position)?.split(',', limit = 2)
        // Text with no comma is shown whole as the street, with an empty location.
        // "12 Main St, Springfield, IL" gives "12 Main St" and "Springfield, IL".
        if (parts != null && parts.size >= 2) {
            streetView?.text = parts[0].trim()
            cityView?.text = parts[1].trim()
        } else {
            streetView?.text = parts?.get(0)?.trim() ?: ""
            cityView?.text = ""
        }
        return row
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent)
    }

    // The dropdown rows are bound the same way as the regular view.
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent)
    }
}
