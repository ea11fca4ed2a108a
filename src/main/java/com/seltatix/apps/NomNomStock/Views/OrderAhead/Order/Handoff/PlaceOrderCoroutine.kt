package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService
import logging.ErrorLogger

// Starts a new basket at the chosen store and publishes the store, or null on failure.
class PlaceOrderCoroutine(
    private val store: Store,
    private val model: HandoffPickupViewModel
) {
    fun run() {
        try {
            CheckoutService.sharedInstance().newOrder(store)
            model.storeResponseData.postValue(store)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            model.storeResponseData.postValue(null)
        }
    }
}
