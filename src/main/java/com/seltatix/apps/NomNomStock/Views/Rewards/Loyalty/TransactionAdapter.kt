/*
 * Lists loyalty account transactions. Each row shows the name, the pancoin count and the formatted
 * date, and picks its logo, arrow, coin icon and count colour from the transaction's type. Holders
 * look up their views once, when they are created. The list is set in init and never replaced, so
 * new data needs a new adapter.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyAccountTransactionHistory
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.FormatterMap

class TransactionAdapter(mList: List<LoyaltyAccountTransactionHistory>) :
    RecyclerView.Adapter<TransactionAdapter.ViewHolder>() {
    private val transactions: List<LoyaltyAccountTransactionHistory>
    override fun getItemCount(): Int {
        return transactions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val transaction = transactions[position]
        holder.textView_type.text = transaction.name
        // The count is shown with toString, without sign or grouping.
        holder.number_of_pancoins.text = transaction.pancoins.toString()
        // FormatterMap formats the raw date with the Date formatting type.
        val formatted = FormatterMap.getFormattedDate(
            transaction.date, FormatterMap.FormattingType.Date
        )
        holder.date.text = formatted
        val type: String? = transaction.type
        // The substring checks run in this order, so a type containing both Redemption and Reward
        // takes the first branch. Redemption gets the wallet logo with down_arrow. Checkin and
        // Reward both get up_arrow and green_coin and differ only in logo.
        if (type != null && type.contains("Redemption")) {
            holder.imageView_logo.setImageResource(R.drawable.wallet)
            holder.arrow.setImageResource(R.drawable.down_arrow)
            holder.pancoin_icon.setImageResource(R.drawable.red_coin)
            holder.number_of_pancoins.setTextColor(Color.parseColor("#EE252B"))
        } else if (type != null && type.contains("Checkin")) {
            holder.imageView_logo.setImageResource(R.drawable.bag_transaction)
            holder.arrow.setImageResource(R.drawable.up_arrow)
            holder.pancoin_icon.setImageResource(R.drawable.green_coin)
            holder.number_of_pancoins.setTextColor(Color.parseColor("#B6BD00"))
        } else if (type != null && type.contains("Reward")) {
            holder.imageView_logo.setImageResource(R.drawable.wallet)
            holder.arrow.setImageResource(R.drawable.up_arrow)
            holder.pancoin_icon.setImageResource(R.drawable.green_coin)
            holder.number_of_pancoins.setTextColor(Color.parseColor("#B6BD00"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with the parent so its layout params apply, but not attached; RecyclerView
        // attaches it.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.trasaction_adapter, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each !! makes holder creation throw if trasaction_adapter lacks one of these ids.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val imageView_logo: ImageView = (itemView.findViewById<ImageView>(R.id.logo)!!)
        val arrow: ImageView = (itemView.findViewById<ImageView>(R.id.arrow)!!)
        val pancoin_icon: ImageView = (itemView.findViewById<ImageView>(R.id.pancoin_icon)!!)
        val textView_type: TextView = (itemView.findViewById<TextView>(R.id.type)!!)
        val number_of_pancoins: TextView =
            (itemView.findViewById<TextView>(R.id.number_of_pancoins)!!)
        val date: TextView = (itemView.findViewById<TextView>(R.id.date)!!)
    }

    init {
        // Keeps the reference passed in, which getItemCount and onBindViewHolder read.
        this.transactions = mList
    }
}
