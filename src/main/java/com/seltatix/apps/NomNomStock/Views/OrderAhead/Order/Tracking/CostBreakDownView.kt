package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Tracking

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seltatix.apps.NomNomStock.Model.OrderTracker.Charge
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.R.id as ViewIds

/**
 * Bottom sheet that lists the charges passed under BREAKDOWN_LIST, titled with the string passed
 * under HEADER.
 */
class CostBreakDownView : BottomSheetDialogFragment() {

    /**
     * Argument keys that the caller and this sheet must share.
     */
    companion object {
        const val BREAKDOWN_LIST = "breakdown"
        const val HEADER = "header"
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.fee_breakdown_layout, null)
        dialog.setContentView(contentView)
        val chargeList = arguments?.getParcelableArrayList<Charge>(BREAKDOWN_LIST)
        val headerString = arguments?.getString(HEADER)
        val feeAdapter = FeeInfoAdapter()
        // With no arguments or no list, the adapter stays empty and the sheet shows only the
        // header and close button.
        chargeList?.let { feeAdapter.addFees(it) }
        contentView.apply {
            val breakDownRecycler =
                findViewById<RecyclerView>(ViewIds.breakdownList)
            val breakDownHeader = findViewById<TextView>(ViewIds.breakdownHeader)
            val closeButton = findViewById<View>(ViewIds.breakdownCloseButton)
            // A missing header string is passed into the format as null.
            breakDownHeader?.text = getString(R.string.trackerOrderFeeBreakdown, headerString)
            breakDownRecycler?.adapter = feeAdapter
            breakDownRecycler?.layoutManager = LinearLayoutManager(context)
            closeButton?.setOnClickListener {
                dismiss()
            }
        }
    }
}
