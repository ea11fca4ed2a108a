/*
 * Gives each wallet card after the first a top offset equal to the wallet_overlapping dimension,
 * read once when the decoration is created and truncated to whole pixels.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.seltatix.apps.NomNomStock.R

class MyItemDeclaration(requireContext: Context) :
    RecyclerView.ItemDecoration() {
    private val overlapOffset: Int

    init {
        this.overlapOffset =
            requireContext.resources.getDimension(R.dimen.wallet_overlapping).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every card except the first gets the overlap dimension as its top offset
        val index = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition returns -1 for a view without an adapter position, and such a
        // view also gets the offset.
        if (index != 0) outRect.set(0, overlapOffset, 0, 0) else outRect.set(0, 0, 0, 0)
    }
}
