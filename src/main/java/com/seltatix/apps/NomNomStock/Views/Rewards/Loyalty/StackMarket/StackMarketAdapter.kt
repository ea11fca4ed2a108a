/*
 * Binds a list of RedeemablesItem to stack market rows. Each row is styled by its position, by the
 * XBOX flag, and by whether the coin balance covers the item's cost. onCreateViewHolder inflates
 * row_stack_market, and MyViewHolder looks up its views once. onBindViewHolder then sets the
 * texts, loads the image with Picasso and picks the colours. Tapping a row opens a
 * RewardDetailFragment that carries the item and the balance, shown in the parent fragment's child
 * manager.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.stackMarket.RedeemablesItem
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.R.id as ViewIds
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView
import com.makeramen.roundedimageview.RoundedTransformationBuilder
/**
 * panCoinBalance is compared with each item's value to lock rows, and isItFromXBOX switches the
 * colour scheme for the whole adapter.
 */
class StackMarketAdapter(
    private val rewardList: List<RedeemablesItem>?,
    private val panCoinBalance: Int,
    var parentFragment: Fragment?,
    private val isItFromXBOX: Boolean
) : RecyclerView.Adapter<StackMarketAdapter.MyViewHolder>() {

    companion object RewardType {
        const val TYPE_MERCHANDISE = "Merchandise"
    }

    override fun getItemCount(): Int {
        // Requires a non-null rewardList, because the count is force-unwrapped.
        return rewardList?.size!!
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = rewardList!![position]

        // The row title comes from metadata, and the description line comes from name.
        holder.productTitle.text = item.metadata
        holder.productDesc.text = item.name

        // value is the coin cost, shown here and also used for the lock check below.
        holder.rewardCount.text = item.value.toString()

        // A corner radius of 0 with oval off gives a plain rectangular transform.
        val transformation: Transformation = RoundedTransformationBuilder()
            .cornerRadius(0f)
            .oval(false)
            .build()

        Picasso.get().load(item.image)
            .placeholder(R.drawable.product_placeholder_thumb)
            .error(R.drawable.product_placeholder_thumb)
            .transform(transformation)
            .into(holder.productImage)

        // XBOX rows allow up to 3 description lines, use black text, and colour rootView
        // (xboxView) rather than itemView.
        if (isItFromXBOX) {
            holder.productDesc.maxLines = 3;
            holder.productDesc.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.black
                )
            )
            // Even positions (0, 2, 4…) are green and odd ones are gray; position == 0 is already
            // covered by the modulo test.
            if (position == 0 || position % 2 == 0) {
                holder.rootView.setBackgroundColor(
                    androidx.core.content.ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.green_xbox
                    )
                );
            } else {
                holder.rootView.setBackgroundColor(
                    androidx.core.content.ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.gray_xbox
                    )
                );
            }
        } else {
            // Non-XBOX rows show one description line and colour itemView: even positions get
            // colorBlueloyaltyitem and odd ones get white.
            holder.productDesc.maxLines = 1;
            if (position == 0 || (position % 2) == 0) {
                holder.itemView.setBackgroundColor(
                    androidx.core.content.ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.colorBlueloyaltyitem
                    )
                );
            } else {
                holder.itemView.setBackgroundColor(
                    androidx.core.content.ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                );
            }
        }

        // A row is locked when the balance is below the cost: a balance of 100 against a value of
        // 150 locks it, while 150 against 150 does not.
        if (panCoinBalance < item.value) {
            holder.iv_locked.visibility = View.VISIBLE
            holder.productImage.alpha = .6f
            holder.layoutRewardCount.background =
                androidx.core.content.ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.rounded_action_button_grey
                )
            // SRC_OVER draws the semiTransparent colour over the image, on top of the 0.6 alpha.
            holder.productImage.setColorFilter(
                androidx.core.content.ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.semiTransparent
                ), android.graphics.PorterDuff.Mode.SRC_OVER
            )

        } else {
            // The alpha, lock icon and filter are reset because a recycled holder may still carry
            // a locked row's look.
            holder.productImage.alpha = 1f
            holder.iv_locked.visibility = View.GONE
            if (isItFromXBOX)
                holder.layoutRewardCount.background =
                    androidx.core.content.ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.rounded_action_button_green
                    )
            else
                holder.layoutRewardCount.background =
                    androidx.core.content.ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.rounded_action_button_red
                    )
            holder.productImage.clearColorFilter()
        }

        // The item and balance are captured at bind time, and locked rows stay clickable.
        holder.itemView.setOnClickListener {
            val bottomSheetFragment =RewardDetailFragment.newInstance()
            bottomSheetFragment.setRewardItem(item, panCoinBalance)
            // When parentFragment is null, a tap builds the sheet but never shows it.
            parentFragment?.let {
                bottomSheetFragment.show(it.childFragmentManager, "RewardDetailFragment")
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_stack_market, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each !! throws when the holder is created if the row layout lacks that id.
         */
        var productTitle: NomNomTextView = itemView.findViewById<NomNomTextView>(ViewIds.product_title)!!
        var productDesc: NomNomTextView = itemView.findViewById<NomNomTextView>(ViewIds.product_short_desc)!!
        var rewardCount: NomNomTextView = itemView.findViewById<NomNomTextView>(ViewIds.rewardCount)!!
        var productImage: RoundedImageView = itemView.findViewById<RoundedImageView>(ViewIds.productImage)!!
        var iv_locked: ImageView = itemView.findViewById<ImageView>(ViewIds.iv_locked)!!
        var layoutRewardCount: LinearLayout = itemView.findViewById<LinearLayout>(ViewIds.ll_reward)!!
        /**
         * rootView is coloured only in XBOX mode.
         */
        var rootView: View = itemView.findViewById<View>(ViewIds.xboxView)!!
    }
}
