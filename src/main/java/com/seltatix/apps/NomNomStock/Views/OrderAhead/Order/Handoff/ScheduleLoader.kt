/*
 * Marks each favorite store, attaches its order-ahead schedule from the shared store service, and
 * posts the resulting list to the view model's LiveData.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Network.Services.StoreService
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Utils.Errors.CalendarNotFound
import logging.ErrorLogger

class ScheduleLoader(
    private val favoriteStores: ArrayList<Store>,
    private val model: HandoffPickupViewModel,
    private val mode: DeliveryMode
) {
    fun load() {
        try {
            // This is a shallow copy, so the Store objects are the same ones as in the source
            // list, and setFavorite and the added schedule change them too.
            val storeList = ArrayList(favoriteStores)
            for (store in storeList) {
                store.setFavorite(true)
                try {
                    val days = StoreService.sharedInstance().getAdvanceOrderAheadDays(store, DataOrigin.OriginalData)
                    val schedule = StoreService.sharedInstance().storeOrderAheadSchedule(
                        store,
                        mode.`val`,
                        days,
                        DataOrigin.OriginalData
                    )
                    store.addStoreSchedule("Hours", schedule)
                } catch (error: CalendarNotFound) {
                    ErrorLogger.logException(error)
                }
            }
            model.favoriteStoresListData.postValue(storeList)
        } catch (error: Exception) {
            ErrorLogger.logException(error)
        }
    }
}
