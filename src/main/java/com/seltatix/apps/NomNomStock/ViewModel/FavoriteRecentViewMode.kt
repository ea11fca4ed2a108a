/*
 * Holds a basket, recent order, favorite order and favorite flag as LiveData for whoever shares
 * this ViewModel. All four setters use postValue, so they can be called from any thread and
 * deliver later on the main thread. Basket observers are one-shot.
 */
package com.seltatix.apps.NomNomStock.ViewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.seltatix.apps.NomNomStock.Model.Basket
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder
import com.seltatix.apps.NomNomStock.Model.RecentOrder

class FavoriteRecentViewMode : ViewModel() {

    val selectedBasket: MutableLiveData<Basket>
    val isfavoriteOrder : MutableLiveData<Boolean>
    val recentOrder : MutableLiveData<RecentOrder>
    val favoriteOrder : MutableLiveData<FavoriteOrder>

    init {
        // Each re-order observes the basket it set: an observer takes one basket and is removed.
        selectedBasket  = object : MutableLiveData<Basket>() {
            override fun observe(owner: LifecycleOwner, observer: Observer<in Basket>) {
                // Only this wrapper is registered with LiveData. If a basket is already set when
                // observe is called, that current value is delivered once the owner is started,
                // and it uses up the single delivery.
                super.observe(owner, object : Observer<Basket> {
                    override fun onChanged(value: Basket) {
                        // Removing before forwarding means a new basket set inside the callback
                        // cannot reach this same observer again.
                        removeObserver(this)
                        observer.onChanged(value)
                    }
                })
            }
        }
        isfavoriteOrder = MutableLiveData()
        recentOrder = MutableLiveData()
        favoriteOrder = MutableLiveData()
    }

    /**
     * Two quick posts before the main thread runs can merge, so observers may see only the last
     * basket.
     */
    fun setBasket(basket: Basket) {
        selectedBasket.postValue(basket)
    }

    fun setFavoriteOrder(favorite_order: FavoriteOrder) {
        favoriteOrder.postValue(favorite_order)
    }

    fun setIsfavoriteOrder(isfavoriteOrder: Boolean) {
        this.isfavoriteOrder.postValue(isfavoriteOrder)
    }

    fun setRecentOrder(recent_order: RecentOrder) {
        recentOrder.postValue(recent_order)
    }

}
