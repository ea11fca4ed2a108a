/*
 * Builds one row per product category for a scrolling menu. Each row shows the category name, an
 * optional description, and a nested two-column grid of that category's products, which
 * LongMenuProductAdapter fills. Every row receives the full disclaimer list and the last category
 * in the list. A row compares category ids with that last category, so only the matching row fills
 * and shows the disclaimer block. Rows are recycled, so each bind resets the visibility of both
 * the description and the disclaimer views.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.LongMenu

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.NomNomStock.Model.Disclaimer
import com.seltatix.apps.NomNomStock.Model.ProductCategory
import com.seltatix.apps.NomNomStock.R

class LongMenuCategoriesAdapter(
    private val context: Context,
    private val productCategories: List<ProductCategory>,
    private val disclaimers: List<Disclaimer>
) :
    RecyclerView.Adapter<LongMenuCategoriesAdapter.CategoryViewHolder>() {
    override fun getItemCount(): Int {
        return productCategories.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val productCategory = productCategories[position]
        // The last element is read on every bind; the list cannot be empty here because
        // RecyclerView only binds positions below getItemCount.
        holder.bind(
            productCategory,
            disclaimers,
            context,
            productCategories[productCategories.size - 1]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.long_menu_categories_adapter, parent, false)
        return CategoryViewHolder(view)
    }

    class CategoryViewHolder(private val rowView: View) : RecyclerView.ViewHolder(
        rowView
    ) {
        @SuppressLint("NewApi")
        fun bind(
            productCategory: ProductCategory,
            disclaimers: List<Disclaimer>,
            context: Context,
            lastProductCategory: ProductCategory
        ) {
            val categoryName = rowView.findViewById<TextView>(R.id.categoryName)
            val recyclerView = rowView.findViewById<RecyclerView>(R.id.recyclerView)
            val categoryDescription =
                rowView.findViewById<TextView>(R.id.categoryDescription)
            val disclaimersView = rowView.findViewById<LinearLayout>(R.id.disclaimersView)
            categoryName.text = productCategory.name
            // A new grid manager and product adapter are created on every bind, so a recycled row
            // never keeps the previous category's products.
            recyclerView.layoutManager = GridLayoutManager(rowView.context, 2)
            val productAdapter =
                LongMenuProductAdapter(rowView.context, productCategory.products)
            recyclerView.adapter = productAdapter
            // Only the literal text "null" hides the description; an empty string still leaves the
            // view visible with no text.
            if (productCategory.description != "null") {
                categoryDescription.visibility = View.VISIBLE
                categoryDescription.text = productCategory.description
            } else {
                categoryDescription.visibility = View.GONE
            }
            // Disclaimers are only shown below the last category
            if (productCategory.productCategoryId == lastProductCategory.productCategoryId) {
                disclaimersView.visibility = View.VISIBLE
                // Clearing before adding keeps a reused last row from piling up copies of the
                // disclaimers from earlier binds.
                disclaimersView.removeAllViews()
                if (disclaimers.isNotEmpty()) {
                    for (disclaimer in disclaimers) {
                        val disclaimerTextView = TextView(context)
                        // setPadding takes raw pixels, so the 10 here is not scaled by screen
                        // density, while textSize is set in scaled units.
                        disclaimerTextView.setPadding(0, 10, 0, 10)
                        disclaimerTextView.text = disclaimer.disclaimer
                        disclaimerTextView.textSize = 12f
                        disclaimerTextView.setTextColor(context.getColor(R.color.disclaimerText))
                        disclaimersView.addView(disclaimerTextView)
                    }
                } else {
                    // With no disclaimers, the block that was just made visible is hidden again,
                    // so the last row gets no empty gap.
                    disclaimersView.visibility = View.GONE
                }
            } else {
                disclaimersView.visibility = View.GONE
            }
        }
    }
}
