/*
 * Adapter for the offers pager. Each page shows an offer's name, description, tracking code, image
 * and expiry date, and its copy icon passes the offer to the onClick lambda supplied by the owner.
 * The list is held in a var so updateList can swap it and redraw every page.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyRedeemableRewards
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.databinding.OffersChildAdapterBinding

class OffersListAdapter(
    private var items: List<LoyaltyRedeemableRewards>,
    private val onClick: (LoyaltyRedeemableRewards) -> Unit
) : RecyclerView.Adapter<OffersListAdapter.OfferViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Inner so that bind can reach the adapter's onClick.
     */
    inner class OfferViewHolder(val binding: OffersChildAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LoyaltyRedeemableRewards) {
            binding.apply {
                title.text = item.name
                subTitle.text = item.description
                textCodeData.text = item.trackingCode
                // With no URL, any pending load is cancelled and the image is cleared, as on a new row.
                if (!item.imageURL.isNullOrEmpty()) {
                    // The placeholder shows while loading and stays if the load fails.
                    Picasso.get().load(item.imageURL)
                        .placeholder(R.drawable.product_placeholder)
                        .error(R.drawable.product_placeholder)
                        .into(imageView)
                } else {
                    Picasso.get().cancelRequest(imageView)
                    imageView.setImageDrawable(null)
                }
                val expiration = item.expiration
                // Only the text before the first "T" is passed to the formatter. Without a "T",
                // the expiry text is cleared.
                if (expiration != null && expiration.contains("T")) {
                    // Example: an expiration of abcTdef passes abc to formatOfferDate, while one
                    // starting with T passes an empty string.
                    val offerDate = expiration.split("T")[0]
                    textExpiresDate.text =
                        NomNomUtils.formatOfferDate(
                            NomNomApplication.getAppContext(),
                            offerDate
                        ).toString()
                } else {
                    textExpiresDate.text = ""
                }


                // Set on every bind, replacing the listener for the item this row showed before.
                imgCopy.setOnClickListener {
                    onClick(item)
                }
            }

        }

    }

    fun updateList(redeemableList: List<LoyaltyRedeemableRewards>) {
        items = redeemableList
        // Rebinds every page, since no item-level change is reported.
        notifyDataSetChanged()
    }

    /**
     * Rows are inflated without being attached; the pager attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = OffersChildAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OfferViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offerItem = items[position]
        holder.bind(offerItem)
    }
}
