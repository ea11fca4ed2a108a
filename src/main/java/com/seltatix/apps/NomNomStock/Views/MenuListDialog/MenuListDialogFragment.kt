/*
 * Shows the product categories held by the activity-scoped LongSideMenuViewModel in a bottom sheet
 * dialog that opens fully expanded. The fragment acts as its adapter's click listener: a tapped
 * row's position goes to the outer listener, and then the dialog is dismissed. That outer listener
 * is the host context when it implements OnItemClickListener, otherwise the one given to the
 * constructor.
 */
package com.seltatix.apps.NomNomStock.Views.MenuListDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.ViewModel.LongSideMenuViewModel

class MenuListDialogFragment(listener: OnItemClickListener):OnItemClickListener, BottomSheetDialogFragment() {
    private var listener: OnItemClickListener? = listener

    /**
     * No-argument form for the framework to recreate the fragment; its listener ignores clicks
     * unless onAttach finds a listener host.
     */
    constructor() : this(object : OnItemClickListener {
        override fun itemclick(position: Int) {}
    })
    private lateinit var viewModel: LongSideMenuViewModel
    private var adapter: ListItemAdapter? = null
    private lateinit var mBehavior:BottomSheetBehavior<View>


    override fun itemclick(position: Int) {
        listener?.itemclick(position)
        dialog?.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not an OnItemClickListener leaves the constructor's listener in
            // place.
            listener = context as OnItemClickListener
        } catch (e: ClassCastException) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(LongSideMenuViewModel::class.java)
        // Takes the category list's current value once, so the rows shown do not follow later
        // LiveData updates.
        adapter = ListItemAdapter(viewModel.categoryLiveData.value,viewModel, listener = this)



    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val collapseSheet = View.inflate(context, R.layout.layout_dialog, null)
        val btnClose = collapseSheet.findViewById<AppCompatImageView>(R.id.btnClose)
        val recyclerView: RecyclerView = collapseSheet.findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        dialog.setContentView(collapseSheet)
        // After setContentView the inflated sheet sits inside the dialog's bottom sheet container,
        // and onStart uses the behavior read from that container.
        mBehavior = BottomSheetBehavior.from(collapseSheet.parent as View)
        btnClose.setOnClickListener { view ->
            dialog.dismiss()
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The dialog is built before onStart, so mBehavior is already set; not hideable means
        // dragging down cannot hide the sheet.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        mBehavior.isHideable = false
    }



}
