/*
 * Binds one basket line item to a row layout. onFinishInflate caches the child views, and update
 * then fills them from a BasketProduct and from the Product found in ProductMenuService's shared
 * productsMap by productId. The row shows the name, chosen options, calorie range, quantity, cost
 * and a thumbnail loaded with Picasso. update must run only after inflation has finished, because
 * every view field is lateinit and reading one earlier throws.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.seltatix.apps.NomNomStock.Model.BasketProduct
import com.seltatix.apps.NomNomStock.Model.Product
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.FormatterMap
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView

import com.makeramen.roundedimageview.RoundedTransformationBuilder
class BasketProductView : RelativeLayout {
    lateinit var productImage: ImageView
    lateinit var checkView: ImageView
    lateinit var productName: TextView
    lateinit var productOptions: TextView
    lateinit var delete: NomNomTextView
    lateinit var productCost: NomNomTextView
    lateinit var productCalories: NomNomTextView
    lateinit var productQuantity: NomNomTextView
    lateinit var increaseQuantity: NomNomTextView
    lateinit var decreaseQuantity: NomNomTextView

    /**
     * Hold the last bound item and its looked-up product; each update call replaces both.
     */
    var basketProduct: BasketProduct? = null
    var product: Product? = null
    var count: Int = 0

    /**
     * Runs once the XML children exist. Each id must be present in the layout with a type that
     * fits its field, or the lookup fails.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        productImage = findViewById(R.id.productImage)
        productName = findViewById(R.id.productName)
        productOptions = findViewById(R.id.productOptions)
        delete = findViewById(R.id.delete)
        productCost = findViewById(R.id.product_cost)
        productCalories = findViewById(R.id.productCalories)
        productQuantity = findViewById(R.id.productQuantity)
        increaseQuantity = findViewById(R.id.increaseQuantity)
        decreaseQuantity = findViewById(R.id.decreaseQuantity)
    }

    fun update(basketProduct: BasketProduct, isActionMode: Boolean) {
        this.basketProduct = basketProduct
        // Quantity is set before the product lookup, so it refreshes even when the product is
        // missing from the map.
        productQuantity.text = "" + basketProduct.quantity
        product = ProductMenuService.sharedInstance().productsMap[basketProduct.productId]
        // With no matching product, every other child keeps whatever an earlier bind left in it,
        // which matters when the row is recycled.
        if (product != null) {
            productName.text = basketProduct.productNameWithQuantity
            val commaSeperatedChoices = basketProduct.commaSeparatedChoices()
            // A null or empty choice string hides the options line entirely instead of leaving a
            // blank gap.
            if (commaSeperatedChoices == null || commaSeperatedChoices.isEmpty()) {
                productOptions.visibility = View.GONE
            } else {
                productOptions.visibility = VISIBLE
                productOptions.text = commaSeperatedChoices
            }
            delete.visibility = View.VISIBLE
            // The `!= false` test is true both when baseCalories is null and when it is empty, so
            // either case hides the calories line.
            if (product?.baseCalories == null || product?.baseCalories?.isEmpty() != false) {
                productCalories.visibility = View.GONE
            } else if (product?.maxCalories == null || product?.maxCalories?.isEmpty() != false) {
                productCalories.visibility = View.VISIBLE
                productCalories.text = String.format(
                    getContext().getString(R.string.productListInfoCals),
                    product?.baseCalories
                )
            } else {
                productCalories.visibility = View.VISIBLE
                productCalories.text =
                    product?.baseCalories + "-" + product?.maxCalories + " Cal"
            }
            // The decrease control takes color14 only when the quantity is above 1; at 1 or below
            // it switches to the other color.
            if (basketProduct.quantity > 1) {
                decreaseQuantity.setTextColor(resources.getColor(R.color.color14))
            } else {
                decreaseQuantity.setTextColor(resources.getColor(R.color.colorBlueloyaltyitem))
            }
            // totalCost goes through FormatterMap with at least two fraction digits before it is
            // inserted into the productListInfoCost template.
            productCost.text = String.format(
                getContext().getString(R.string.productListInfoCost),
                FormatterMap.getStringWithMinFractionDigits(basketProduct.totalCost, 2)
            )
            product?.let {
                var imageUrl = product?.imageUrl
                // A non-empty imagesHash overrides imageUrl with the entry under the
                // productImagesHash key, and that lookup yields null if the key is absent.
                if (product?.imagesHash != null && product?.imagesHash?.isEmpty() == false) {
                    imageUrl =
                        product?.imagesHash!![getContext().getString(R.string.productImagesHash)]
                }
                // A corner radius of 0 with oval off keeps the image corners square.
                val transformation: Transformation = RoundedTransformationBuilder()
                    .cornerRadius(0F)
                    .oval(false)
                    .build()
                // The same placeholder drawable shows while loading and on failure.
                Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.product_placeholder_thumb)
                    .error(R.drawable.product_placeholder_thumb)
                    .transform(transformation)
                    .into(productImage)
            }
        }
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
}
