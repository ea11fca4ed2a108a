/*
 * Adapter that shows each product category's name as one text row. When a name is tapped, it
 * passes that row's position to the OnItemClickListener it was built with. The
 * MenuListDialogFragment in this document passes itself as that listener, so it forwards the
 * position and then closes the dialog.
 */
package com.seltatix.apps.NomNomStock.Views.MenuListDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.NomNomStock.Model.ProductCategory
import com.seltatix.apps.NomNomStock.ViewModel.LongSideMenuViewModel
import com.seltatix.apps.NomNomStock.databinding.MenuListItemBinding

class ListItemAdapter(menu: List<ProductCategory>?, val viewModel: LongSideMenuViewModel, private val listener: OnItemClickListener) :
    RecyclerView.Adapter<ListItemAdapter.MyViewHolder>() {
    private lateinit var mList: List<ProductCategory>
    private fun notifyItemClicked(adapter: ListItemAdapter, position: Int, view: View?) {
        adapter.listener.itemclick(position)
    }

    override fun getItemCount(): Int {
        return mList.count()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val pro = mList[position]
        holder.txtFoodName.text = pro.name
        // The position is captured when the row is bound, so the listener receives the index that
        // was bound into this holder.
        holder.txtFoodName.setOnClickListener { view -> notifyItemClicked(this@ListItemAdapter, position, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding: MenuListItemBinding = MenuListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(itemBinding)
    }

    class MyViewHolder(itemView: MenuListItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        var txtFoodName: TextView = itemView.txtFoodName
    }

    /**
     * mList is set only from a non-null menu, so the adapter expects a non-null list before
     * getItemCount or binding run.
     */
    init {
        if (menu != null)
            mList = menu
    }
}
