/*
 * Turns the user's saved favorite location string into a store and passes it to the view model's
 * updateDataForFavorite with the given mode. When no store can be resolved, it posts 400 to
 * favoriteResponseData instead.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Network.Services.StoreService
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode

// Restores the user's favorite store from the stored favorite location.
class FavoriteStoreRestoreTask(
    private val user: User,
    private val model: HandoffPickupViewModel,
    private val mode: DeliveryMode
) {
    fun run() {
        // Tries the store number first, then the store id; reports 400 when no store is found
        try {
            // The id lookup runs only when getStoreByNumber returns null. Its toInt throws
            // NumberFormatException for a non-integer value, which sends control to the catch
            // block.
            val favoriteStore = StoreService.sharedInstance().getStoreByNumber(user.favouriteLocations, DataOrigin.OriginalData)
                ?: StoreService.sharedInstance().storeById(user.favouriteLocations.toInt(), DataOrigin.OriginalData)

            if (favoriteStore != null) {
                model.updateDataForFavorite(favoriteStore, mode)
            }
            else{
                model.favoriteResponseData.postValue(400)
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by updateDataForFavorite, lands here and the id
            // lookup is retried once.
            e.printStackTrace()
            try {
                val favoriteStore = StoreService.sharedInstance().storeById(user.favouriteLocations.toInt(), DataOrigin.OriginalData)
                if (favoriteStore != null) {
                    model.updateDataForFavorite(favoriteStore, mode)
                }
                else{
                    model.favoriteResponseData.postValue(400)
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
                model.favoriteResponseData.postValue(400)
            }
        }
    }
}
