/*
 * Holds one basket row in a RecyclerView. invalidate records the item, looks up its Product in the
 * same shared productsMap, and hands the item to BasketProductView.update for drawing.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.seltatix.apps.NomNomStock.Model.BasketProduct
import com.seltatix.apps.NomNomStock.Model.Product
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService

class BasketProductViewHolder(activity: Activity, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    var basketProduct: BasketProduct? = null
    var product: Product? = null
    var activity: Activity
    var basketProductView: BasketProductView

    fun invalidate(basketProduct: BasketProduct, isActionMode: Boolean) {
        this.basketProduct = basketProduct
        product = ProductMenuService.sharedInstance().productsMap[basketProduct.productId]
        basketProductView.update(basketProduct, isActionMode)
    }

    init {
        this.activity = activity
        // The cast throws ClassCastException unless the row root passed in is a BasketProductView.
        basketProductView = itemView as BasketProductView
    }
}
