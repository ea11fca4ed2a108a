/*
 * Feeds one section of basket rows to SectionRecyclerViewAdapter: one product row per
 * BasketProduct when a basket exists and has products, otherwise a single add-item row.
 * BasketProductViewHolder draws product rows using the current action mode. Taps on the row, the
 * quantity buttons, delete and edit are forwarded as BasketAdapterCallback calls carrying the row
 * index and the product. The section header is given a view that takes no space and is hidden.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.NomNomStock.Model.Basket
import com.seltatix.apps.NomNomStock.Model.BasketProduct
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.IndexPath
import com.seltatix.apps.NomNomStock.Views.CustomViews.SectionRecyclerView.SectionRecyclerViewAdapter
import com.seltatix.apps.NomNomStock.Views.Store.ViewHolders.SectionViewHolder

class BasketProductAdapter( var activity: Activity, private val adapterCallback: BasketAdapterCallback,var basket: Basket?, var products: List<BasketProduct>) :
    SectionRecyclerViewAdapter() {
    private var isActionMode: Boolean = false

    /**
     * Each `val` is the view type number that the base adapter passes back to createRowViewHolder,
     * so the three values must stay distinct.
     */
    enum class BasketRowType(var `val`: Int) {
        Product(0),
        AddItem(1),
        CustomSectionHeaderItemView(2)
    }

    /**
     * Attaches listeners for one product row; each lambda keeps the indexPath bound here, so
     * products is read at that index when the tap happens.
     */
    private fun bindClickListeners(viewHolder: RecyclerView.ViewHolder, indexPath: IndexPath) {

        viewHolder.itemView.setOnClickListener { onRowClick(this@BasketProductAdapter, indexPath, it) }
        val delete: NomNomTextView = viewHolder.itemView.findViewById(R.id.delete)
        val edit: NomNomTextView = viewHolder.itemView.findViewById(R.id.edit)
        val increaseQuantity: NomNomTextView = viewHolder.itemView.findViewById(R.id.increaseQuantity)
        val decreaseQuantity: NomNomTextView = viewHolder.itemView.findViewById(R.id.decreaseQuantity)
        if (basket != null) {
            if (products[indexPath.rowIndex] != null) {
                // Accessibility labels for the quantity buttons include the product's current
                // quantity in the formatted string.
                increaseQuantity.contentDescription = viewHolder.itemView.context.getString(R.string.adaQuantityAdd, products[indexPath.rowIndex].quantity)
                decreaseQuantity.contentDescription = viewHolder.itemView.context.getString(R.string.adaQuantitySubtract, products[indexPath.rowIndex].quantity)
            }
        }

        increaseQuantity.setOnClickListener { onAddClick(this@BasketProductAdapter, viewHolder, indexPath, it) }
        decreaseQuantity.setOnClickListener { onRemoveClick(this@BasketProductAdapter, viewHolder, indexPath, it) }
        delete.setOnClickListener { onDeleteClick(this@BasketProductAdapter, indexPath, it) }
        // Edit triggers the row's own click, so it ends in onRecyclerClick just like a tap on the
        // row.
        edit.setOnClickListener { performItemClick(viewHolder, it) }
    }

    private fun onRowClick(adapter: BasketProductAdapter, indexPath: IndexPath, v: View) {
        adapter.adapterCallback.onRecyclerClick(v, adapter.products[indexPath.rowIndex])
    }

    private fun onAddClick(
        adapter: BasketProductAdapter,
        viewHolder: RecyclerView.ViewHolder,
        indexPath: IndexPath,
        v: View
    ) {
        adapter.adapterCallback.onItemAdded(viewHolder.itemView, indexPath.rowIndex, adapter.products[indexPath.rowIndex])
    }

    private fun onRemoveClick(
        adapter: BasketProductAdapter,
        viewHolder: RecyclerView.ViewHolder,
        indexPath: IndexPath,
        v: View
    ) {
        adapter.adapterCallback.onItemRemoved(viewHolder.itemView, indexPath.rowIndex, adapter.products[indexPath.rowIndex])
    }

    private fun onDeleteClick(
        adapter: BasketProductAdapter,
        indexPath: IndexPath,
        v: View
    ) {
        adapter.adapterCallback.onRecyclerDeleteClick(v, indexPath.rowIndex, adapter.products[indexPath.rowIndex])
    }

    private fun performItemClick(viewHolder: RecyclerView.ViewHolder, v: View) {
        viewHolder.itemView.performClick()
    }

    override fun onBindCustomSectionHeader(viewHolder: RecyclerView.ViewHolder, sectionIndex: Int) {

    }

    /**
     * Add-item rows need no binding because AddItemViewHolder sets itself up when created; product
     * rows are only bound while basket is non-null.
     */
    override fun onBindRowViewHolder(viewHolder: RecyclerView.ViewHolder, indexPath: IndexPath) {
        if (viewHolder is BasketProductViewHolder) {
            if (basket != null) {
                val basketProduct = products[indexPath.rowIndex]
                basketProduct?.let {
                    viewHolder.invalidate(it,isActionMode)
                }
                bindClickListeners(viewHolder, indexPath)
            }
        }
    }

    override fun createRowViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val inflator = LayoutInflater.from(activity)

        return when {
            viewType == BasketRowType.Product.`val` -> {
                val view = inflator.inflate(R.layout.basket_product_view, parent, false)
                BasketProductViewHolder(activity, view)
            }

            viewType == BasketRowType.AddItem.`val` -> {
                val view = inflator.inflate(R.layout.row_add_item_to_order, parent, false)
                AddItemViewHolder(activity, view)
            }

            else -> {
                // Any other view type, such as the header's 2, gets a zero-size view that is gone,
                // so the section header never shows.
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_section, parent, false)
                val layoutParams = RecyclerView.LayoutParams(0, 0)
                view.layoutParams = layoutParams
                view.visibility = View.GONE
                SectionViewHolder(view)
            }
        }
    }

    override fun getNumberOfSections(): Int {
        return 1
    }

    /**
     * Worked cases: a null basket gives 1 row, a basket with no products gives 1 row, and a basket
     * with 3 products gives 3 rows.
     */
    override fun getNumberOfRows(sectionIndex: Int): Int {
        if (basket != null) {
            return if (products.isEmpty()) 1 else products.size
        }
        return 1
    }

    override fun getRowViewType(indexPath: IndexPath): Int {
        // Matches getNumberOfRows: with 3 products, rows 0 to 2 are Product rows. With a null
        // basket, or with an empty list where row 0 is not below size 0, the single row is
        // AddItem.
        return if (basket != null && indexPath.rowIndex < products.size) BasketRowType.Product.`val` else BasketRowType.AddItem.`val`
    }

    override fun getSectionHeaderViewType(sectionIndex: Int): Int {
        return BasketRowType.CustomSectionHeaderItemView.`val`
    }

    /**
     * Stores the mode and rebinds every row so each product holder is invalidated with it.
     */
    fun setIsActionMode(isActionMode: Boolean) {
        this.isActionMode = isActionMode
        super.notifyDataSetChanged()
    }
    /**
     * Implemented by the host; rowIndex and index are positions in products.
     */
    interface BasketAdapterCallback {
        fun onItemAdded(v: View, rowIndex: Int, basketProduct: BasketProduct)
        fun onItemRemoved(v: View, rowIndex: Int, basketProduct: BasketProduct)
        fun onRecyclerClick(view: View, basketProduct: BasketProduct)
        fun onRecyclerDeleteClick(view: View, index: Int, basketProduct: BasketProduct)
    }

}
