package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import logging.ErrorLogger

// Prepares the checkout service with the chosen address, time and delivery mode.
class CheckoutSetupTask(
    private val address: DeliveryAddress?,
    private val wanted: BasketTimeWanted?,
    private val mode: DeliveryMode,
    private val model: HandoffPickupViewModel
) {
    /**
     * BASKET_OK is published only after every checkout setting succeeds. On failure nothing is
     * published.
     */
    fun run() {
        // On failure the error is logged and the basket is deleted
        try {
            if (address != null)
                CheckoutService.sharedInstance().setDeliveryAddress(address)
            // A null time means ASAP.
            if (wanted != null)
                CheckoutService.sharedInstance().setTimeWanted(wanted)
            else
                CheckoutService.sharedInstance().setTimeWantedToASAP()
            CheckoutService.sharedInstance().setDeliveryMode(mode)

            model.basketResponseData.postValue(HandoffPickupViewModel.BASKET_OK)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            CheckoutService.sharedInstance().deleteBasket()
        }
    }
}
