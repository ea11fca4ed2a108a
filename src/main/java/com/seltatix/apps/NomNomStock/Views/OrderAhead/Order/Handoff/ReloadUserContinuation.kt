package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode

// Continues the profile sync by updating the user profile for the selected store.
class ReloadUserContinuation(
    private val model: HandoffPickupViewModel,
    private val user: User,
    private val store: Store,
    private val mode: DeliveryMode
) {
    /**
     * Suspends until the profile update finishes, so callers launch it in a coroutine.
     */
    suspend fun run() {
        // The sign-in flag is false here: this is not the first launch
        model.updateOktaUserProfile(user, false, store, mode)
    }
}
