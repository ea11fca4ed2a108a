/*
 * Shows the products of a tracked order in a RecyclerView, one row per product. Each row gets the
 * product's name with quantity, an image looked up in the shared product menu, the total cost in
 * dollars and its chosen options. Items arrive only through setProductList, and each bind reads
 * one item by its position.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Tracking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.seltatix.apps.NomNomStock.Model.BasketProduct
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService
import com.seltatix.apps.NomNomStock.R
import java.text.DecimalFormat
import com.makeramen.roundedimageview.RoundedTransformationBuilder
class OrderTrackerProductAdapter : RecyclerView.Adapter<OrderProductDetailHolder>() {

    /**
     * Backing list for the rows; it only grows, since setProductList appends and nothing here
     * removes items.
     */
    private val items = ArrayList<BasketProduct>()

    // image resolver: the product's imagesHash entry for the key, else its imageUrl, else ""
    private fun resolveProductImage(productId: Long, imageKey: String): String {
        val product = ProductMenuService.sharedInstance().productsMap[productId]
        // try product imagesHash by key
        product?.imagesHash?.get(imageKey)?.let { return it }
        return product?.imageUrl ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductDetailHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.order_tracker_product_details, parent, false)
        return OrderProductDetailHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Appends the given products after any already held and returns the addAll result, which is
     * true when the list was not empty.
     */
    fun setProductList(list: List<BasketProduct>): Boolean {
        return items.addAll(list)
    }

    override fun onBindViewHolder(holder: OrderProductDetailHolder, position: Int) {
        val product = items[position]
        holder.productName?.text = product.productNameWithQuantity

        // Key of the product's imagesHash entry to show
        val hashKey = holder.itemView.context.getString(R.string.productImagesHash)
        // An empty result comes from a product missing in productsMap or lacking both image
        // sources; it is passed to Picasso as null, so the placeholder drawable shows.
        val imageUrl = resolveProductImage(product.productId, hashKey)

        val circleTransform: Transformation = RoundedTransformationBuilder()
            .cornerRadius(0f)
            .oval(false)
            .build()      // builds Transformation

        Picasso.get()
            .load(if (imageUrl.isEmpty()) null else imageUrl)
            .placeholder(R.drawable.product_placeholder_thumb)
            .error(R.drawable.product_placeholder_thumb)
            .transform(circleTransform)
            .into(holder.productImage)

        // Always two decimals and at least one integer digit, so 12.5 becomes "12.50" and 0.456
        // becomes "0.46", shown as "$12.50".
        val cost = DecimalFormat("#0.00").format(product.totalCost)
        holder.productCost?.text = "$$cost"
        holder.productOptions?.text = product.commaSeparatedChoices()
    }
}
