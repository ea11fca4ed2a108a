/*
 * Looks up, creates or updates a marketing-cloud contact for a User through SalesforceRepository,
 * and publishes results and error text through LiveData. Each successful call stores the returned
 * DineID and email in shared preferences. It then fetches Firebase Remote Config, and when that
 * finishes a companion callback sets the SFMC SDK identity's profile id to the DineID, unless the
 * kill-switch flag reads true. Request bodies are assembled by the private build helpers from User
 * fields, the device's notification state and a stored punchh id.
 */
package com.seltatix.apps.NomNomStock.ViewModel

import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.identity.IdentityEditor
import com.seltatix.apps.NomNomStock.Model.SFMC.Address
import com.seltatix.apps.NomNomStock.Model.SFMC.CreateContactRequest
import com.seltatix.apps.NomNomStock.Model.SFMC.CreateContactsResponse
import com.seltatix.apps.NomNomStock.Model.SFMC.DateOfBirth
import com.seltatix.apps.NomNomStock.Model.SFMC.EmailOptIn
import com.seltatix.apps.NomNomStock.Model.SFMC.GetContactsResponse
import com.seltatix.apps.NomNomStock.Model.SFMC.Memberships
import com.seltatix.apps.NomNomStock.Model.SFMC.PreferredLocation
import com.seltatix.apps.NomNomStock.Model.SFMC.SmsOptIn
import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Network.Repository.SalesforceRepository
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.NomNomCore
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.Response

/**
 * Takes the repository through the constructor, so instances must come from the companion helpers
 * that pass a factory.
 */
class SalesForceViewModel(private val repo: SalesforceRepository): ViewModel() {
    private val tokenResponseSFMCMutable = MutableLiveData<Any>()
    val getTokenResponseSFMCLiveData : LiveData<Any> get()= tokenResponseSFMCMutable

    /**
     * Set only after a successful lookup in checkForDineIDSFMC, before the Remote Config callback
     * has run.
     */
    private val checkDineIdResponseMutable = MutableLiveData<GetContactsResponse>()
    val checkDineIdResponseLiveData : LiveData<GetContactsResponse> get() = checkDineIdResponseMutable

    private val createContactsResponseMutable = MutableLiveData<CreateContactsResponse>()
    val createContactsResponseLiveData : LiveData<CreateContactsResponse> get() = createContactsResponseMutable

    private val updateContactsResponseMutable = MutableLiveData<CreateContactsResponse>()
    val updateContactsResponseLiveData : LiveData<CreateContactsResponse> get() = updateContactsResponseMutable

    /**
     * Carries either the server's error body, the HTTP message, or one of the fixed
     * network-failure strings set in the catch blocks.
     */
    private val networkErrorMutable = MutableLiveData<String>()
    val networkError: LiveData<String> get() = networkErrorMutable
    /**
     * Remote Config key whose boolean value, when true, stops the profile id being written to the
     * SFMC identity; JvmName fixes the Java getter name.
     */
    @get:JvmName("getSFMCMobilePushDeviceRegistrationKillSwitchToggle")
    val sfmcMobilePushDeviceRegistrationKillSwitchToggle = "marketing_cloud_mobile_push_device_registration_kill_switch_toggle"
    /**
     * A getter, so the map and the token are read from preferences again on every access and a
     * newly stored token is picked up by the next call.
     */
    val headersForOtherCalls: Map<String, String>
        get() = mapOf<String, String>(
            "Authorization" to "Bearer ${NomNomSharedPreferenceHandler.getInstance().getString("auth0 access token", null)}",
            "Content-Type" to "application/json"
        )

    companion object {
        const val TAG_SFMC = "SFMC"
        const val ACCESS_TOKEN_SFMC = "access_token_sfmc"
        // Preference keys written by saveDineIdAndEmail after every successful lookup, create or
        // update.
        const val USER_EMAIL_SFMC = "user_email_for_dine_id"
        const val DINE_ID = "dine_id_sfmc"

        // ViewModelProvider returns the instance already stored for this fragment if there is one,
        // so the factory, and with it repo, is only used the first time.
        fun create(parentFragment: Fragment, repo: SalesforceRepository): SalesForceViewModel {
            return ViewModelProvider(parentFragment, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The unchecked cast holds because this factory is only asked for
                    // SalesForceViewModel.
                    return SalesForceViewModel(repo) as T
                }
            })[SalesForceViewModel::class.java]
        }

        // Supplies no factory, so it depends on an instance already created in this fragment's
        // store by create or the two-argument get.
        fun get(parentFragment: Fragment) : SalesForceViewModel = ViewModelProvider(parentFragment)[SalesForceViewModel::class.java]


         // Behaves the same as create: same factory, same per-fragment instance.
         fun get(lifecycle: Fragment, repo: SalesforceRepository) : SalesForceViewModel {
             return ViewModelProvider(lifecycle, object : ViewModelProvider.Factory {
                 override fun <T : ViewModel> create(modelClass: Class<T>): T {
                     return SalesForceViewModel(repo) as T
                 }
             })[SalesForceViewModel::class.java]
        }


        // Listener for fetchAndActivate after a contact is created; the FirebaseRemoteConfig
        // arrives as secondsInterval. Failure of the fetch is only logged; on success the
        // kill-switch flag is read from the activated config, or from the XML defaults if the
        // server sent none.
        private fun onCreateContactTaskComplete(
            secondsInterval: FirebaseRemoteConfig,
            model: SalesForceViewModel,
            response: Response<CreateContactsResponse>,
            task: Task<Boolean>,
        ) {
            //If not success response
            if (!task.isSuccessful) {
                ErrorLogger.log("Authentication failed. " + task.exception)
            }
            else {
                val sfmcPushDeviceRegistrationKillSwitchToggle =
                    secondsInterval.getBoolean(model.sfmcMobilePushDeviceRegistrationKillSwitchToggle)
                // Only a false flag with a non-null body leads to the identity edit; requestSdk
                // runs the block once the SDK instance is available.
                if (!sfmcPushDeviceRegistrationKillSwitchToggle) {
                    val crContactRsp = response.body()
                    if (crContactRsp != null) {
                        SFMCSdk.requestSdk { sfmcSdk -> applyDineIdToIdentity(crContactRsp, sfmcSdk) }
                    }
                }
            }
        }

        // The string template turns DineID into text whatever its declared type, since profileId
        // takes a String.
        private fun applyDineIdToIdentity(
            crContactRsp: CreateContactsResponse,
            sfmcSdk: SFMCSdk,
        ) {

            val dineId = "${crContactRsp.memberships.DineID}"
            sfmcSdk.identity.edit { setProfileIdOnEditor(dineId, this) }
        }

        private fun setProfileIdOnEditor(dineId: String, editor: IdentityEditor) {
            editor.profileId = dineId
        }

        // Same steps as onCreateContactTaskComplete, used after an update call succeeds.
        private fun onUpdateContactTaskComplete(
            secondsInterval: FirebaseRemoteConfig,
            model: SalesForceViewModel,
            response: Response<CreateContactsResponse>,
            task: Task<Boolean>,
        ) {
            //If not success response
            if (!task.isSuccessful) {
                ErrorLogger.log("Authentication failed. " + task.exception)
            }
            else {
                val sfmcPushDeviceRegistrationKillSwitchToggle =
                    secondsInterval.getBoolean(model.sfmcMobilePushDeviceRegistrationKillSwitchToggle)
                if (!sfmcPushDeviceRegistrationKillSwitchToggle) {
                    val crContactRsp = response.body()
                    if (crContactRsp != null) {
                        SFMCSdk.requestSdk { sfmcSdk -> applyDineIdForUpdate(crContactRsp, sfmcSdk) }
                    }
                }
            }
        }

        private fun applyDineIdForUpdate(
            crContactRsp: CreateContactsResponse,
            sfmcSdk: SFMCSdk,
        ) {
            val dineId = "${crContactRsp.memberships.DineID}"
            sfmcSdk.identity.edit { setProfileIdOnUpdateEditor(dineId, this) }
        }

        private fun setProfileIdOnUpdateEditor(dineId: String, editor: IdentityEditor) {
            editor.profileId = dineId
        }

        // Same steps again, for the lookup response from checkForDineIDSFMC.
        private fun onDineIdTaskComplete(
            secondsInterval: FirebaseRemoteConfig,
            model: SalesForceViewModel,
            response: Response<GetContactsResponse>,
            task: Task<Boolean>,
        ) {
            //If not success response
            if (!task.isSuccessful) {
                ErrorLogger.log("Authentication failed. " + task.exception)
            }
            else {
                val sfmcPushDeviceRegistrationKillSwitchToggle =
                    secondsInterval.getBoolean(model.sfmcMobilePushDeviceRegistrationKillSwitchToggle)
                if (!sfmcPushDeviceRegistrationKillSwitchToggle) {
                    val contactRsp = response.body()
                    if (contactRsp != null) {
                        SFMCSdk.requestSdk { sfmcSdk -> applyDineIdForCheck(contactRsp, sfmcSdk) }
                    }
                }
            }
        }

        private fun applyDineIdForCheck(
            contactRsp: GetContactsResponse,
            sfmcSdk: SFMCSdk,
        ) {
            val dineId = "${contactRsp.memberships.DineID}"
            sfmcSdk.identity.edit { setProfileIdOnCheckEditor(dineId, this) }
        }

        private fun setProfileIdOnCheckEditor(dineId: String, editor: IdentityEditor) {
            editor.profileId = dineId
        }
    }

    /**
     * Returns false if notifications are off for the app or if any single channel has importance
     * NONE. With notifications on and no channels created, the loop does nothing and the result is
     * true.
     */
    private fun isNotificationsEnabled(notificationManager: NotificationManagerCompat): Boolean {
        if (!notificationManager.areNotificationsEnabled()) return false
        val channels = notificationManager.notificationChannels
        for (channel in channels) {
            if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                return false
            }
        }
        return true
    }

    /**
     * Returns empty day, month and year when the birthday is null, empty or fails to parse,
     * because parse throws before any field is assigned. Calendar months are zero-based, so
     * "1990-03-07" yields day "7", month "3" (2 + 1) and year "1990", without zero padding.
     */
    private fun buildDateOfBirth(user: User, contactUpdateRequest: Boolean): DateOfBirth {
        val dob = DateOfBirth(day = "", month = "", year = "")
        val userBday = user.birthday

        if (userBday.isNullOrEmpty()) return dob
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        try {
            calendar.time = sdf.parse(user.birthday)
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val newMonth = (month + 1).toString()
            dob.day = day.toString()
            dob.month = newMonth
            dob.year = year.toString()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return  dob
    }

    /**
     * Email opt-in status comes from the user and is stamped with today's date as yyyy/MM/dd. SMS
     * opt-in is always false, the push flag comes from the notification check, and the punch id is
     * passed through.
     */
    private fun buildMemberships(user: User, punchId: String): Memberships {


        val notificationManager = NotificationManagerCompat.from(NomNomCore.context)
        val isNotificationEnabled = isNotificationsEnabled(notificationManager)
        val optInStatus = user.isEmailSubscription
        val dateFormat = SimpleDateFormat("yyyy/MM/dd")
        val currentDate = Date()
        val timeStamp: String = dateFormat.format(currentDate)

        // Build Object|Nodes
        val emailOptIn = EmailOptIn(optInStatus, timeStamp)
        val smsOptIn = SmsOptIn(false)

        return Memberships(null, false, false, isNotificationEnabled, emailOptIn, smsOptIn, punchId)
    }

    /**
     * Integer.parseInt throws NumberFormatException when favouriteLocations is null or not a whole
     * number. createOrUpdateContactsSFMC catches it in its general handler, so no request is sent.
     */
    private fun buildPreferredLocation(user: User): PreferredLocation {
        val favLocation = user.favouriteLocations
        val favLocationId = Integer.parseInt(favLocation)
        val zipCode = user.zipCode
        val address = Address(zipCode)
        return  PreferredLocation(favLocationId, address)
    }

    /**
     * Callers build these strings with templates over nullable fields, so a missing body or field
     * is stored as the text "null".
     */
    private fun saveDineIdAndEmail(dineId: String, emailId: String) {
        NomNomSharedPreferenceHandler.put(DINE_ID, dineId)
        NomNomSharedPreferenceHandler.put(USER_EMAIL_SFMC, emailId)
    }

    /**
     * Runs on the main dispatcher, so the LiveData value assignments below are allowed; the
     * repository call is a suspend function. The local function is declared first and invoked at
     * the end of the block.
     */
    fun checkForDineIDSFMC(user: User) = viewModelScope.launch(Dispatchers.Main){

        suspend fun getEmailSubStatus(){
            try {

                // The site is fixed to "ihop"; authorization comes from the stored access token
                // through headersForOtherCalls.
                val response = repo.getContactCallSFMC(user.emailAddress, "ihop",  headersForOtherCalls)
                if (response.isSuccessful) {
                    val checkDineId = response.body()
                    val dineId = "${checkDineId?.memberships?.DineID}"
                    val email = "${checkDineId?.email}"
                    saveDineIdAndEmail(dineId, email)

                    val mFirebaseRemoteConfig = getAndSetupFirebaseRemoteConfig()
                    // The listener runs later, after the fetch completes, and captures this
                    // response. The LiveData below is therefore set before the identity edit
                    // happens.
                    mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { onDineIdTaskComplete(mFirebaseRemoteConfig, this@SalesForceViewModel, response, it) }

                    checkDineIdResponseMutable.value = response.body()
                } else {
                    // Prefers the raw error body and falls back to the HTTP status message when
                    // there is none.
                    networkErrorMutable.value = response.errorBody()?.string() ?: response.message()
                }
            } catch (ex: IOException) {
                // Only IOException reaches observers through networkError; any other exception is
                // logged and no LiveData changes.
                ErrorLogger.logException(ex)
                networkErrorMutable.value = "Network connection error"
            } catch (ex: Exception) {
                ErrorLogger.logException(ex)
            }
        }
        getEmailSubStatus()
    }

    /**
     * Suspends in the caller's scope and assigns LiveData with value, so it must be called on the
     * main thread. The contactUpdateRequest flag picks between the update and the create endpoint,
     * and both paths send the same request body.
     */
    suspend fun createOrUpdateContactsSFMC(user: User, contactUpdateRequest: Boolean = false) {
        try {
            // Defaults to an empty string when no punchh id is stored; if getString still returns
            // null, the !! below throws and the general catch logs it.
            val punchId = NomNomSharedPreferenceHandler.getString("punchh_id", "")
            val firstName = user.firstName
            val lastName = user.lastName
            val contactNumber = user.contactNumber
            val emailAddress = user.emailAddress

            val dob = buildDateOfBirth(user, contactUpdateRequest)
            val memberships = buildMemberships(user, punchId!!)
            val preferredLocation = buildPreferredLocation(user)

            val contactsRequestData = CreateContactRequest(firstName, contactNumber, preferredLocation, emailAddress, "IHOP_ANDROID_APP", dateOfBirth = dob, site = "ihop", lastName = lastName, memberships = memberships)
            contactsRequestData.dateOfBirth = buildDateOfBirth(user, contactUpdateRequest)

            if (contactUpdateRequest) {
                val response = repo.updateContactSFMC(contactsRequestData, headersForOtherCalls)
                if (response.isSuccessful) {
                    val updateContacts = response.body()
                    val dineId = "${updateContacts?.memberships?.DineID}"
                    val email = "${updateContacts?.email}"
                    saveDineIdAndEmail(dineId, email)

                    val mFirebaseRemoteConfig = getAndSetupFirebaseRemoteConfig()
                    // Inside this lambda, this is the enclosing SalesForceViewModel, which the
                    // callback needs to read the kill-switch key.
                    mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { onUpdateContactTaskComplete(mFirebaseRemoteConfig, this, response, it) }

                    // Rebuilds a User from the server's copy of the contact and hands it to
                    // UserService. A missing zip becomes "", a missing opt-in status becomes
                    // false, and the contact number is only set when the phone is present.
                    val userAPI = User()
                    val resData = response.body()
                    userAPI.emailAddress = resData?.email
                    userAPI.firstName = resData?.firstName
                    userAPI.lastName = resData?.lastName
                    val zip= resData?.preferredLocation?.address?.zip
                    userAPI.zipCode = zip ?: ""
                    val emailSubStatus = resData?.memberships?.emailOptIn?.status ?: false
                    userAPI.isEmailSubscription = emailSubStatus
                    resData?.mobilePhone?.let {
                        userAPI.contactNumber = it
                    }

                    UserService.sharedInstance().postUserAuthentication(userAPI)
                    updateContactsResponseMutable.value = response.body()
                } else {
                    val errorMessage = response.errorBody()?.string() ?: response.message()
                    networkErrorMutable.value = errorMessage
                }
            } else {
                // On success this path saves the ids and schedules the identity edit, but assigns
                // no LiveData; only failures are published, through networkError.
                val response = repo.createContactSFMC(contactsRequestData, headersForOtherCalls)
                if (response.isSuccessful) {
                    val crContactRsp = response.body()
                    val dineId = "${crContactRsp?.memberships?.DineID}"
                    val emailId = "${crContactRsp?.email}"
                    saveDineIdAndEmail(dineId, emailId)

                    val mFirebaseRemoteConfig = getAndSetupFirebaseRemoteConfig()
                    mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { onCreateContactTaskComplete(mFirebaseRemoteConfig, this, response, it) }
                } else {
                    val errorMessage = response.errorBody()?.string() ?: response.message()
                    networkErrorMutable.value = errorMessage
                }
            }
        } catch (ex: IOException) {
            // The same IOException handling as the lookup, but with a different message text.
            ErrorLogger.logException(ex)
            networkErrorMutable.value = "Network connection issue"
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
    }

    /**
     * Uses the shared Remote Config instance. A minimum fetch interval of 0 lets every
     * fetchAndActivate reach the server instead of serving cached values. Settings and defaults
     * are applied asynchronously and are not awaited, and the XML defaults supply the kill-switch
     * value whenever none has been fetched.
     */
    fun getAndSetupFirebaseRemoteConfig(): FirebaseRemoteConfig {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.default_firebase_config)
        return  mFirebaseRemoteConfig
    }

    /**
     * Runs the request on the Default dispatcher and switches to Main only to assign the LiveData.
     * A non-success response still publishes a User, holding the requested email with subscription
     * false.
     */
    fun getUserInformationFromContactService(emailAddress: String) = viewModelScope.launch(Dispatchers.Default) {
        try {
            val response = repo.getContactCallSFMC(emailAddress, "ihop", headersForOtherCalls)
            if (response.isSuccessful) {
                val checkDineId = response.body()
                val userAPI = User()
                userAPI.emailAddress = checkDineId?.email
                val emailSubStatus = checkDineId?.memberships?.emailOptIn?.status ?: false
                userAPI.isEmailSubscription = emailSubStatus

                withContext(Dispatchers.Main) {
                    userContactInfoMutable.value = userAPI
                }
            } else {
                val userAPI = User()
                userAPI.emailAddress = emailAddress
                userAPI.isEmailSubscription = false

                withContext(Dispatchers.Main) {
                    userContactInfoMutable.value = userAPI
                }
            }
        } catch (ex: IOException) {
            ErrorLogger.logException(ex)
            // postValue is used because this catch runs on the background dispatcher, where a
            // direct value assignment is not allowed.
            networkErrorMutable.postValue("Unexpected error while fetching contact information")
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
    }

    /**
     * Declared after the methods that use it, but property initializers run during construction,
     * so it exists before any method can be called.
     */
    private val userContactInfoMutable = MutableLiveData<User>()
    val userContactInfo: LiveData<User> get() = userContactInfoMutable
}
