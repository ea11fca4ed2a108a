/*
 * Shows a fee breakdown dialog. It rebuilds ThirdPartyCost rows from three parallel string lists
 * in its arguments, read under the keys in the companion object, and shows them in a vertical
 * RecyclerView through ThirdPartyCostAdapter.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seltatix.apps.NomNomStock.R

class ThirdPartyCostViewDialog : DialogFragment() {

    /**
     * These are the argument keys. The caller must store string array lists under these names in
     * matching order, so that index i in each list describes the same fee.
     */
    companion object {
        const val BREAKDOWN_TITLE = "title"
        const val BREAKDOWN_FEES = "fees"
        const val BREAKDOWN_NOTES = "notes"
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.thirdparty_cost_view_dialog, null)
        dialog.setContentView(contentView)

        //Cart Breakdown List
        val costs = ArrayList<ThirdPartyCost>()
        val title = arguments?.getStringArrayList(BREAKDOWN_TITLE)
        val fees = arguments?.getStringArrayList(BREAKDOWN_FEES)
        val notes = arguments?.getStringArrayList(BREAKDOWN_NOTES)
        // If any list is missing, the dialog shows an empty list. The loop runs over the size of
        // title, so a shorter fees or notes list throws IndexOutOfBoundsException.
        if (title != null && fees != null && notes != null) {
            for (i in 0 until title.size) {
                println(title[i])
                costs.add(ThirdPartyCost(title[i], fees[i], notes[i]))
            }
        }
        val adapter = ThirdPartyCostAdapter()
        adapter.addFees(costs)
        val cartBreakdownList: RecyclerView = contentView.findViewById(R.id.breakdownList)
        cartBreakdownList.adapter = adapter
        // A LinearLayoutManager with default settings lays the rows out vertically.
        cartBreakdownList.layoutManager = LinearLayoutManager(context)
    }

}
