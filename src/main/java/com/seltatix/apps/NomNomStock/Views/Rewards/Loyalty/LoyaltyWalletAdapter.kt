/*
 * Binds redeemable loyalty rewards into wallet cards that alternate between a blue and a yellow
 * style, each showing a name, a description and an optional expiry date. The list field is mutable
 * so updateList can swap it wholesale, and getItemCount and binding always read the current list.
 * Taps on a card go to the caller's OnItemClickListener along with the row's position and reward.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyRedeemableRewards
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils

class LoyaltyWalletAdapter(
    val context: Context,
    var reedemableRewardsList: List<LoyaltyRedeemableRewards>,
    val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<LoyaltyWalletAdapter.ViewHolder>() {

    override fun getItemCount() = reedemableRewardsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_wallet_item_list, parent, false)
        return ViewHolder(view)
    }

    fun updateList(redeemableList: List<LoyaltyRedeemableRewards>) {
        // The list is replaced by reference, and notifyDataSetChanged rebinds every visible row,
        // which also refreshes the positions captured by click listeners.
        this.reedemableRewardsList = redeemableList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val redeemableRewards = reedemableRewardsList[position]
        // Even positions get the blue card with white text and odd positions the yellow card with
        // color15 text, so rows 0, 1 and 2 come out blue, yellow, blue. Both branches set all four
        // text colours because holders are recycled between rows of either style.
        if (position % 2 != 0) {
            holder.clMain.setBackgroundResource(R.drawable.wallet_card_yellow)
            holder.textCategoryTitle.setTextColor(context.resources.getColor(R.color.color15))
            holder.textCategorySubtitle.setTextColor(context.resources.getColor(R.color.color15))
            holder.textFree.setTextColor(context.resources.getColor(R.color.color15))
            holder.textDate.setTextColor(context.resources.getColor(R.color.color15))
        } else {
            holder.clMain.setBackgroundResource(R.drawable.wallet_card_blue)
            holder.textCategoryTitle.setTextColor(context.resources.getColor(R.color.white))
            holder.textCategorySubtitle.setTextColor(context.resources.getColor(R.color.white))
            holder.textFree.setTextColor(context.resources.getColor(R.color.white))
            holder.textDate.setTextColor(context.resources.getColor(R.color.white))
        }
        holder.textCategoryTitle.text = redeemableRewards.name
        holder.textCategorySubtitle.text = redeemableRewards.description

        val expiration = redeemableRewards.expiration
        // The date is cleared first so a recycled holder never keeps the expiry text from its
        // previous row.
        holder.textDate.text = ""
        if (expiration != null) {
            // Only the part before "T" is formatted, so a timestamp shows just its date. When the
            // expiration is null or has no "T", textDate is left empty.
            if (expiration.contains("T")) {
                val newDate = expiration.split("T").toTypedArray()
                holder.textDate.text =
                    "Exp " + NomNomUtils.formatWalletDate(context, newDate[0])
            }
        }

        holder.clMain.setOnClickListener {
            // The position is the value at bind time and is kept current by updateList's full
            // rebind.
            onItemClickListener.onItemClick(it, position, redeemableRewards)
        }

    }

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * The views are looked up once per holder. The !! makes a layout that lacks any of these
         * ids fail with NullPointerException when the holder is created.
         */
        val clMain: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.cl_main)!!
        val textFree: TextView = itemView.findViewById<TextView>(R.id.text_free)!!
        val textDate: TextView = itemView.findViewById<TextView>(R.id.text_date)!!
        val textCategoryTitle: TextView = itemView.findViewById<TextView>(R.id.text_category_title)!!
        val textCategorySubtitle: TextView = itemView.findViewById<TextView>(R.id.text_category_subtitle)!!
    }

    interface OnItemClickListener {
        fun onItemClick(
            view: View,
            position: Int,
            loyaltyRedeemableRewards: LoyaltyRedeemableRewards
        )
    }

}
