/*
 * Fills each grid cell of a category with one product: its name, price, calorie text, rounded
 * thumbnail and an optional sodium warning. Tapping the cell's container hands the product to
 * ProductActivity.show. The image address and the menu labels come from maps on the product, and
 * their keys are read from string resources through NomNomCore.context. That context must
 * therefore be available before any cell is bound.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.LongMenu

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.seltatix.apps.NomNomStock.Model.Product
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.FormatterMap
import com.seltatix.apps.NomNomStock.Utils.NomNomCore
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductActivity
import com.makeramen.roundedimageview.RoundedTransformationBuilder
class LongMenuProductAdapter(
    private val context: Context,
    private var products: List<Product>
) : RecyclerView.Adapter<LongMenuProductAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val product = products[position]
        holder.bind(product)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.long_menu_product_adapter, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(private val rowView: View) : RecyclerView.ViewHolder(rowView) {

        private fun openProductDetail(holder: ItemViewHolder, product: Product, v: View) {
            // The safe cast yields null when the row's context is not an Activity, and that null
            // is passed on unchanged.
            val activity = holder.rowView.context as? Activity
            ProductActivity.show(activity, product, null)
        }

        @SuppressLint("NewApi")
        fun bind(product: Product) {
            val productName = rowView.findViewById<NomNomTextView>(R.id.productName)
            val productCost = rowView.findViewById<NomNomTextView>(R.id.cost)
            val productCalorie = rowView.findViewById<NomNomTextView>(R.id.calorie)
            val productImage = rowView.findViewById<RoundedImageView>(R.id.productImage)
            val labelImage = rowView.findViewById<ImageView>(R.id.labelImage)
            val rel_view = rowView.findViewById<RelativeLayout>(R.id.rel_view)

            // The listener is replaced on every bind, so a recycled cell opens the product it
            // currently shows.
            rel_view.setOnClickListener { view ->
                openProductDetail(this, product, view)
            }

            productName.text = product.name

            // A zero cost hides the price and centres the calorie text because it stands alone.
            // The default price string is still set, trimmed of surrounding whitespace and control
            // characters.
            if (product.cost == 0.0) {
                productCost.text =
                    NomNomCore.context.resources.getString(R.string.product_price_default)
                    .trim { it <= ' ' }
                productCost.visibility = View.GONE
                productCalorie.gravity = Gravity.CENTER_HORIZONTAL

            } else {
                productCost.text = "$" + FormatterMap.getStringWithMinFractionDigits(product.cost, 2)
                productCost.visibility = View.VISIBLE
                productCalorie.gravity = Gravity.LEFT
            }
            // Worked example: cost 4.5, baseCalories "320" and maxCalories "540" give " | 320-540
            // Cal". Cost 0 with no baseCalories gives "0 Cal".
            val margin =
                if (product.cost > 0) " | " else ""
            // maxCalories is only consulted when baseCalories is present, so a maximum alone never
            // appears.
            val calString = if (!(product.baseCalories.isNullOrEmpty())) {
                val calText: String
                if (product.maxCalories != null) calText = margin + product.baseCalories + "-" + product.maxCalories + " Cal"
                else calText = margin + product.baseCalories + " Cal"
                calText

            } else {
                "${margin}0 Cal"
            }
            productCalorie.text = calString


            val imageURL: String?
            if (!product.imagesHash.isNullOrEmpty()) {
                val urlHash = product.imagesHash
                // The entry is looked up under a key named by a string resource; if that key is
                // missing, imageURL stays null.
                imageURL = urlHash[NomNomCore.context.getString(R.string.productImagesHash)]
                productImage.contentDescription = String.format(
                    NomNomCore.context.getString(R.string.adaMenuGridImage),
                    product.productName
                )
            } else {
                imageURL = product.imageUrl
                productImage.contentDescription = NomNomCore.context.getString(R.string.ihop_image)
            }
            // Corners are rounded with a radius of 5 rather than cut to an oval. The same
            // placeholder drawable shows while loading and on failure.
            val transformation = RoundedTransformationBuilder()
                .cornerRadius(5f)
                .oval(false)
                .build()

            Picasso.get().load(imageURL)
                .placeholder(R.drawable.product_placeholder_thumb)
                .error(R.drawable.product_placeholder_thumb)
                .transform(transformation)
                .into(productImage)

            // The label image is hidden first, so a recycled cell cannot keep an earlier product's
            // warning.
            labelImage.visibility = View.GONE
            val menuHash = product.menuLabelsHash
            if (!menuHash.isNullOrEmpty()) {
                // Only the first menu label decides which sodium warning is shown
                menuHash.keys.forEach { key ->
                    if (key.contains(
                            NomNomCore.context.getString(R.string.phl_sodium_warning_key),
                            ignoreCase = true)
                    ) {
                        labelImage.visibility = View.VISIBLE
                        labelImage.setImageResource(R.drawable.phl_sodium_warning)
                        // Because forEach is inline, this return leaves bind itself, not just the
                        // lambda.
                        return
                    } else if (key.contains(NomNomCore.context.getString(R.string.nyc_high_sodium_key),
                            ignoreCase = true)
                    ) {
                       // The NYC warning is appended as an inline image after product.productName,
                       // with 30 passed as its size. This replaces the text set from product.name;
                       // labelImage stays hidden.
                       val name = CustomField.addImageToEndOfTheString(product.productName, R.drawable.nyc_sodium_warning, NomNomCore.context, 30)
                        productName.text = name
                    }
                    // This return also exits bind, so a first key that matches neither warning
                    // ends label handling with no change.
                    return
                }
            }
        }
    }
}
