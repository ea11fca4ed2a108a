/*
 * Makes two blocking Auth0 calls: userInfo with the access token to get the user id, then the full
 * profile through the users API. It copies the profile's user metadata into the shared User and
 * registers that user with UserService. It then either resolves the favorite store by id and hands
 * it to the view model, or, when a store was given, launches ReloadUserContinuation on
 * Dispatchers.Default. No exception is caught here.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.management.UsersAPIClient
import com.auth0.android.result.UserProfile
import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Network.Services.StoreService
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Syncs the signed-in user's profile and metadata into the local user model.
class ProfileSyncTask(
    private val client: AuthenticationAPIClient,
    private val accessToken: String,
    private val auth0: Auth0,
    private val user: User,
    private val store: Store?,
    private val model: HandoffPickupViewModel,
    private val mode: DeliveryMode
) {
    fun run() {
        // Fetches the user info, then the full profile via UsersAPIClient,
        // and copies the profile and its metadata into the user model
        val profile: UserProfile = client.userInfo(accessToken).execute()
        val usersClient = UsersAPIClient(auth0, accessToken)
        val userId = profile.getId()
        // With no id, the run ends and leaves user and model unchanged.
        if (userId != null) {
            val fullProfile = usersClient.getProfile(userId).execute()
            val userMetadata: Map<String, Any?> = fullProfile.getUserMetadata()

            user.userId = fullProfile.getId()
            user.emailAddress = fullProfile.email
            // A missing first_name, last_name, accept_terms or zip makes its cast throw, after the
            // earlier fields have already been written.
            user.firstName = userMetadata["first_name"] as String
            user.lastName = userMetadata["last_name"] as String
            user.birthday = userMetadata.getOrDefault("birthday", "") as String
            user.contactNumber = userMetadata.getOrDefault("no", null) as String?
            user.isTermsAndConditions = (userMetadata["accept_terms"] as String).toBoolean()
            // toBoolean is true only for "true" in any letter case, so "yes" gives false.
            user.isEmailSubscription = (userMetadata.getOrDefault("optin", "false") as String).toBoolean()
            user.zipCode = userMetadata["zip"] as String

            user.favouriteLocations = userMetadata.getOrDefault("select_test", "0") as String
            UserService.sharedInstance().setLoggedInUser(user)
            if (store == null) {
                // With no select_test key this looks up store 0, and a null store makes the !!
                // throw.
                val favoriteStore = StoreService.sharedInstance().storeById(user.favouriteLocations.toInt(), DataOrigin.OriginalData)
                model.updateDataForFavorite(favoriteStore!!, mode)
            } else {
                // run returns without waiting for this coroutine, and failures inside it do not
                // reach run's caller.
                CoroutineScope(Dispatchers.Default).launch {
                    ReloadUserContinuation(model, user, store, mode).run()
                }
            }
        }
    }
}
