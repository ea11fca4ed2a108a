/*
 * Holds the row shown in place of basket products. Only when it is built for a BasketActivity does
 * the row turn into a centred, grey empty-bag message with text size 13 and the add image hidden.
 * For any other activity, or a null one, the layout is left as inflated.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView

class AddItemViewHolder(activity: Activity?, itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val addImage: ImageView = itemView.findViewById(R.id.addImage)
    private val addProductText: NomNomTextView = itemView.findViewById(R.id.addProductText)
    private val rowAddItem: RelativeLayout = itemView.findViewById(R.id.rl_add_item)


    init {
        if (activity is BasketActivity) {
            rowAddItem.gravity = Gravity.CENTER
            addImage.visibility = View.GONE
            addProductText.textSize = 13f
            addProductText.setTextColor(itemView.context.getColor(R.color.colorGrey10))
            addProductText.text = itemView.context.getString(R.string.txt_empty_bag)

        }
    }
}
