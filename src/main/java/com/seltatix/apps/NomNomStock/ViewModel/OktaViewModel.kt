package com.seltatix.apps.NomNomStock.ViewModel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.management.UsersAPIClient
import com.auth0.android.result.Credentials
import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Network.ApiUtilsAfterAuth
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.OktaManager
import com.seltatix.apps.NomNomStock.Security.Cryptor
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The hosted sign-in's state for a screen: the login's result, the stored tokens and their
 * renewals. Tokens are kept in NomNomSharedPreferenceHandler ("auth0 access token", "auth0
 * refresh token", "auth0 expires at", "client auth0 access token") and in the SDK's credentials
 * store.
 */
class OktaViewModel(private val credentialsManager: CredentialsManager) : ViewModel() {

    private val loginSuccessMutable = SignInResult<Boolean>()
    /** True once a login has signed the user in, false when it failed or was cancelled. */
    val loginSuccess: LiveData<Boolean> = loginSuccessMutable

    private val saveAndRenewTokenMutable = SignInResult<Credentials?>()
    /** The new login's credentials, stored; the screen then asks OktaManager for the client token. */
    val saveAndRenewToken: LiveData<Credentials?> = saveAndRenewTokenMutable

    private val createdUserMutable = SignInResult<User?>()
    /** The signed-in user, built from the hosted profile, with the identity service's tokens. */
    val createdUser: LiveData<User?> = createdUserMutable

    private val renewTokenSuccessMutable = SignInResult<Boolean>()
    /** Whether renewAuthAccessToken got new tokens. */
    val renewTokenSuccess: LiveData<Boolean> = renewTokenSuccessMutable

    private val renewClientTokenSuccessMutable = MutableLiveData<Boolean>()
    /** Whether hasValidClientCredentials got a new client token. */
    val renewClientTokenSuccess: LiveData<Boolean> = renewClientTokenSuccessMutable

    /**
     * Keeps a new login's tokens and hands the credentials on through saveAndRenewToken.
     */
    fun saveCredentials(credentials: Credentials) {
        storeTokens(credentials, null)
        credentialsManager.saveCredentials(credentials)
        saveAndRenewTokenMutable.postValue(credentials)
    }

    fun onLoginFailed() {
        loginSuccessMutable.postValue(false)
    }

    /**
     * Reads the hosted profile and the identity service's user (its ordering and loyalty tokens)
     * with the access token, makes that user the session user and reports the login. Any failure
     * reports a failed login.
     */
    fun signInUser(accessToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val oktaManager = OktaManager.getInstance()
                val userId = oktaManager.oktaAuthClient.userInfo(accessToken).execute().getId()
                if (userId.isNullOrEmpty()) {
                    loginSuccessMutable.postValue(false)
                    return@launch
                }
                val profile = UsersAPIClient(oktaManager.oktaAuth0Instance, accessToken).getProfile(userId).execute()
                val metadata = profile.getUserMetadata()
                val user = User().apply {
                    this.userId = profile.getId()
                    this.emailAddress = profile.email
                    this.firstName = metadata["first_name"] as? String ?: ""
                    this.lastName = metadata["last_name"] as? String ?: ""
                    this.birthday = metadata["birthday"] as? String ?: ""
                    this.contactNumber = metadata["no"] as? String
                    this.zipCode = metadata["zip"] as? String ?: ""
                    this.favouriteLocations = metadata["select_test"] as? String ?: "0"
                    this.isTermsAndConditions = (metadata["accept_terms"] as? String)?.toBooleanStrictOrNull() ?: false
                    this.isEmailSubscription = (metadata["optin"] as? String)?.toBooleanStrictOrNull() ?: false
                }
                // The identity service's user holds the ordering and loyalty tokens; they are kept
                // as the sign-up path keeps them (SignUpViewModel.mapDetailsToUser).
                val response = ApiUtilsAfterAuth.getOKTAAPIService(NomNomSharedPreferenceHandler.getString("client auth0 access token", ""))
                    .getUserInformation(accessToken).execute()
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    loginSuccessMutable.postValue(false)
                    return@launch
                }
                val providers = body.Details?.providers.orEmpty()
                user.oloAuthToken = providers.firstOrNull { it.name == "OLO" }?.authenticationToken
                user.punchhAuthToken = providers.firstOrNull { it.name == "punchh" }?.accessToken
                NomNomSharedPreferenceHandler.put("oloAuthToken", user.oloAuthToken)
                Cryptor.getInstance().encryptValues(user.punchhAuthToken, "PunchAuthToken")
                // The account service's update calls read the full id ("<provider>|<id>") from here.
                NomNomSharedPreferenceHandler.put("UserID", userId)
                UserService.sharedInstance().postUserAuthentication(user)
                createdUserMutable.postValue(user)
                loginSuccessMutable.postValue(true)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                loginSuccessMutable.postValue(false)
            }
        }
    }

    /**
     * Trades the refresh token for new tokens and stores them; the result goes to
     * renewTokenSuccess.
     */
    fun renewAuthAccessToken(refreshToken: String) {
        OktaManager.getInstance().oktaAuthClient.renewAuth(refreshToken)
            .start(object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    storeTokens(result, refreshToken)
                    renewTokenSuccessMutable.postValue(true)
                }

                override fun onFailure(error: AuthenticationException) {
                    ErrorLogger.logException(error)
                    renewTokenSuccessMutable.postValue(false)
                }
            })
    }

    /**
     * Gets a new client token with the refresh token and stores it as "client auth0 access
     * token"; the result goes to renewClientTokenSuccess.
     */
    fun hasValidClientCredentials(refreshToken: String) {
        OktaManager.getInstance().oktaAuthClient.renewAuth(refreshToken)
            .start(object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    NomNomSharedPreferenceHandler.put("client auth0 access token", result.accessToken)
                    renewClientTokenSuccessMutable.postValue(true)
                }

                override fun onFailure(error: AuthenticationException) {
                    ErrorLogger.logException(error)
                    renewClientTokenSuccessMutable.postValue(false)
                }
            })
    }

    /**
     * Empties the SDK's credentials store (logout); the preference tokens are cleared by the
     * application's clearOktaToken.
     */
    fun clearCredentialsManager() {
        credentialsManager.clearCredentials()
    }

    /**
     * A renewal may come back without a refresh token; the one it was made with is then kept.
     */
    private fun storeTokens(credentials: Credentials, previousRefreshToken: String?) {
        NomNomSharedPreferenceHandler.put("auth0 access token", credentials.accessToken)
        val refreshToken = credentials.refreshToken ?: previousRefreshToken
        if (refreshToken != null) {
            NomNomSharedPreferenceHandler.put("auth0 refresh token", refreshToken)
        }
        // In seconds, as a token's exp claim: DashboardActivity.tryToLoadSession renews the tokens
        // on start while this reads as long past in milliseconds.
        NomNomSharedPreferenceHandler.put("auth0 expires at", credentials.expiresAt.time / 1000)
    }

    /**
     * A sign-in result, taken once: each value goes to one observer, and an observer added later
     * (the log-in screen's, shown again after a log-out) is not handed an earlier sign-in's.
     */
    private class SignInResult<T> : MutableLiveData<T>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
        }

        override fun setValue(value: T) {
            pending.set(true)
            super.setValue(value)
        }
    }

    companion object {
        /**
         * One model per owner (activity or fragment); its credentials store lives in the app's
         * shared preferences.
         */
        fun create(owner: ViewModelStoreOwner, context: Context): OktaViewModel {
            return ViewModelProvider(owner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val storage = SharedPreferencesStorage(context.applicationContext)
                    val manager = CredentialsManager(OktaManager.getInstance().oktaAuthClient, storage)
                    return OktaViewModel(manager) as T
                }
            })[OktaViewModel::class.java]
        }
    }
}
