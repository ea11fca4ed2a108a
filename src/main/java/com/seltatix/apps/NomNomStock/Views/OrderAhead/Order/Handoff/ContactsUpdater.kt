/*
 * Holds a user, a store and a delivery mode, and passes them with the flag set to true to the view
 * model's contact create-or-update call.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode

class ContactsUpdater(
    private val model: HandoffPickupViewModel,
    private val user: User,
    private val store: Store,
    private val mode: DeliveryMode
) {
    suspend fun update() {
        model.createOrUpdateContactsSFMC(user, true, store, mode)
    }
}
