package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import logging.ErrorLogger

// Puts the chosen time and delivery mode on the current basket and publishes the outcome.
class ApplyPickupTimeCoroutine(
    private val wanted: BasketTimeWanted?,
    private val mode: DeliveryMode,
    private val model: HandoffPickupViewModel
) {
    /**
     * Posts 101 when both settings succeed and 0 when either fails. A null time means ASAP.
     */
    fun run() {
        try {
            if (wanted != null)
                CheckoutService.sharedInstance().setTimeWanted(wanted)
            else
                CheckoutService.sharedInstance().setTimeWantedToASAP()
            CheckoutService.sharedInstance().setDeliveryMode(mode)
            model.basketResponseData.postValue(HandoffPickupViewModel.BASKET_OK)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            model.basketResponseData.postValue(0)
        }
    }
}
