/*
 * Fetches the favorite stores, marks each one as a favorite and attaches an "Hours" order-ahead
 * schedule built from its advance order-ahead day count and the mode's val. Then it posts the
 * collection to favoriteStoresListData. Only CalendarNotFound is handled per store; any other
 * failure is logged by the outer catch and nothing is posted.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Network.Services.StoreService
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Utils.Errors.CalendarNotFound
import logging.ErrorLogger

// Loads the favorite stores for the given delivery mode, attaches their order-ahead schedules and publishes them.
class FavoriteStoresLoader(
    private val mode: DeliveryMode,
    private val model: HandoffPickupViewModel
) {
    fun load() {
        try {
            // Stores removed by the curbside filter are never marked favorite and never get a
            // schedule.
            val favoriteStores: MutableCollection<Store>? =
                if (mode == DeliveryMode.Curbside) {
                    // Curbside only lists favorites that support curbside pickup
                    StoreService.sharedInstance().favoriteStores(DataOrigin.OriginalData).filter { it.isSupportsCurbside }.toMutableList()
                } else {
                    StoreService.sharedInstance().favoriteStores(DataOrigin.OriginalData)
                }

            favoriteStores?.forEach { store ->
                store.isFavorite = true
                // A missing calendar only skips the schedule of this store
                try {
                    // The day count feeds the schedule call, so a CalendarNotFound from either
                    // call leaves that store in the list without "Hours".
                    val advanceOrderAheadDays = StoreService.sharedInstance().getAdvanceOrderAheadDays(store, DataOrigin.OriginalData)
                    val schedule = StoreService.sharedInstance().storeOrderAheadSchedule(store, mode.`val`, advanceOrderAheadDays, DataOrigin.OriginalData)
                    store.addStoreSchedule("Hours", schedule)
                } catch (e: CalendarNotFound) {
                    ErrorLogger.logException(e)
                }
            }

            // A null collection posts null, and an empty one posts an empty list.
            model.favoriteStoresListData.postValue(favoriteStores?.toList())
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
