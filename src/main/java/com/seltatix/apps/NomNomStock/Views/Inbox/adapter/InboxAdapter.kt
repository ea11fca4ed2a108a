/*
 * Shows inbox messages in a RecyclerView list. Each list submitted to the ListAdapter is diffed
 * with DIFF. onCreateViewHolder inflates one item layout per holder, and onBindViewHolder hands
 * the item at a position to its holder. The holder fills the title, subtitle, date and unread dot,
 * and forwards taps to the onClick callback given to the constructor.
 */
package com.seltatix.apps.NomNomStock.Views.Inbox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.seltatix.apps.NomNomStock.Common.CommonUtils
import com.seltatix.apps.NomNomStock.databinding.ItemInboxBinding

class InboxAdapter(private val onClick: (InboxMessage) -> Unit) :
    ListAdapter<InboxMessage, InboxAdapter.InboxViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder{
        val binding = ItemInboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InboxViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    /**
     * Inner so that bind can reach the adapter's onClick; the click listener is reset on every
     * bind, so a recycled row reports the item it now shows.
     */
    inner class InboxViewHolder(private val binding: ItemInboxBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: InboxMessage) {
            binding.tvTitle.text = item.subject
            binding.tvDesc.text = item.inboxSubtitle
            binding.textDate.text = CommonUtils.dateToString(item.startDateUtc)
            // The dot marks unread messages; both branches set visibility because a recycled view
            // keeps whatever state the previous item left on it.
            if (item.read) {
                binding.viewDot.visibility=View.GONE
            } else {
                binding.viewDot.visibility=View.VISIBLE
            }
            binding.root.setOnClickListener { onClick(item) }

        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<InboxMessage>() {
            // Identity is the message id, so a message whose fields change keeps its row and is
            // only rebound.
            override fun areItemsTheSame(oldItem: InboxMessage, newItem: InboxMessage): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: InboxMessage, newItem: InboxMessage): Boolean {
                // Relies on InboxMessage's equals to decide whether a row with the same id must be
                // rebound.
                return oldItem == newItem
            }
        }
    }
}
