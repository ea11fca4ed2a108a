package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Network.Services.StoreService
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Utils.Errors.CalendarNotFound
import logging.ErrorLogger

// Toggles a store's favorite status and publishes the updated store.
class FavoriteToggleTask(
    private val store: Store,
    private val model: HandoffPickupViewModel,
    private val mode: DeliveryMode?
) {
    fun run() {
        // Flips the local favorite flag, then looks the store up in the refreshed favorites
        // and attaches its schedule when a delivery mode is known
        try {
            ErrorLogger.logMessage("What's favorite's status: ${store.isFavorite} and Name: ${store.name}" )
            // The favorites are re-read after the toggle so the lookup below sees the new state.
            StoreService.sharedInstance().toggleFavoriteStore(store)
            val userFavoriteStores = StoreService.sharedInstance().favoriteStores(DataOrigin.OriginalData)
            // The local flag is flipped regardless of what the service list contains.
            store.isFavorite = !store.isFavorite
            // The !! throws when the favorites are null. The outer catch logs it and nothing is
            // published.
            val favoriteStore = userFavoriteStores!!.firstOrNull { it.storeId == store.storeId }
            if (favoriteStore != null) {
                // A match in the refreshed list is a favorite, whatever the flag on the list entry
                // held.
                favoriteStore.isFavorite = true
                // Without a mode, the entry is published without a schedule.
                if (mode != null) {
                    try {
                        val advanceOrderAheadDays = StoreService.sharedInstance().getAdvanceOrderAheadDays(favoriteStore, DataOrigin.OriginalData)
                        val schedule = StoreService.sharedInstance().storeOrderAheadSchedule(favoriteStore, mode.`val`, advanceOrderAheadDays, DataOrigin.OriginalData)
                        favoriteStore.addStoreSchedule("Hours", schedule)
                    } catch (e: CalendarNotFound) {
                        ErrorLogger.logException(e)
                    }
                }
            }
            // Publishes the favorite entry when found, otherwise the toggled store
            model.favoriteStoreData.postValue(favoriteStore ?: store)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
