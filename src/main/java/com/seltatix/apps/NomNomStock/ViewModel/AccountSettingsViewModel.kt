/*
 * Backs the account settings screen: it loads the signed-in user's profile through the Auth0
 * authentication and management clients, sends profile edits to the update endpoint, and pushes
 * contact records to the contacts endpoint. Results reach observers as LiveData: integer status
 * codes on response, users on user and userInfo, and loading, error and receiveOffers values.
 * Network work runs on Dispatchers.IO or on OkHttp's callback threads, so those paths publish with
 * postValue. A save goes from saveClicked to updateProfile, and a successful update reloads the
 * profile through fetchAndSaveUser, which may ask the passed SalesForceViewModel to sync the
 * contact. The companion errorMsg carries server error text alongside some posted codes.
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
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.management.UsersAPIClient
import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Model.CreateUser.Address
import com.seltatix.apps.NomNomStock.Model.UpdateUser.IDMMessage
import com.seltatix.apps.NomNomStock.Model.UpdateUser.UpdateUserRequestModel
import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Network.ApiUtilsAfterAuth
import com.seltatix.apps.NomNomStock.Network.Repository.GoogleMapsApiRepository
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.OktaManager
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.NomNomCore
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class AccountSettingsViewModel
(private val repository: GoogleMapsApiRepository) : ViewModel() {
    private val oktaAuth0: Auth0 = OktaManager.getInstance().oktaAuth0Instance
    private val oktaAuthClient: AuthenticationAPIClient =
        OktaManager.getInstance().oktaAuthClient
    // Status codes posted here: 201 on success paths, 689 on failure paths, 489/490 for the
    // provider codes "1101"/"1107", 409/400/403 for update errors, and 800 from handleAuthError.
    private val responseMutable: MutableLiveData<Int> = MutableLiveData()
    val response: LiveData<Int> = responseMutable
    private val userMutable: MutableLiveData<User> = MutableLiveData()
    val user: LiveData<User> = userMutable
    val nearbyLocations: LiveData<Any> = MutableLiveData()
    private val receiveOffersMutable: MutableLiveData<Boolean> = MutableLiveData()
    val receiveOffers: LiveData<Boolean> = receiveOffersMutable
    // Assigned only in fetchAndSaveUser; reading it before that profile load succeeds throws
    // UninitializedPropertyAccessException.
    private lateinit var metadata: Map<String, Any?>
    private val errorMutable = MutableLiveData<String>()
    val error: LiveData<String> = errorMutable
    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable
    companion object {
        /**
         * Shared by every instance, because it lives in the companion. updateProfile resets it to
         * "" before handling a non-success response, then fills it from the error body's "details"
         * field when the code is 409, 400 or 403.
         */
        var errorMsg: String = ""

        fun create(lifecycle:Fragment,
                   repository: GoogleMapsApiRepository
        ): AccountSettingsViewModel {
            // ViewModelProvider calls the factory only when this Fragment has no stored instance
            // yet. Later calls return the existing instance, so a different repository passed then
            // is ignored.
            val viewModelProvider = ViewModelProvider(
                lifecycle,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(aClass: Class<T>): T {

                        return AccountSettingsViewModel(repository) as T
                    }
                },
            )

            return viewModelProvider[AccountSettingsViewModel::class.java]
        }
    }
    /*Loads the profile for the given access token and stores it as the logged-in user*/
    private fun fetchAndSaveUser(accessToken: String,
                                 salesForceViewModel: SalesForceViewModel
    ) {
        // Filled inside the coroutine; if getId() is null, response stays null and nothing is
        // posted, so observers see no result.
        val user = User()
        viewModelScope.launch(Dispatchers.IO) {
            try {
        // userInfo(...).execute() blocks until the server answers, which is why this runs on
        // Dispatchers.IO.
        val renewCredentialsCall = oktaAuthClient.userInfo(accessToken)

            val details = renewCredentialsCall.execute()

            val client = UsersAPIClient(oktaAuth0, accessToken)
            val response = details.getId()?.let { client.getProfile(it).execute() }
            if (response != null) {
                metadata = response.getUserMetadata()
                user.userId = response.getId()
                user.emailAddress = response.email
                // The plain `as String` casts throw when first_name, last_name, accept_terms or
                // zip is missing or not a string; the catch below then posts 689.
                user.firstName = metadata["first_name"] as String
                user.lastName = metadata["last_name"] as String
                user.birthday = metadata.getOrDefault("birthday","") as String
                user.contactNumber = metadata.getOrDefault("no",null) as String?
                user.isTermsAndConditions = (metadata["accept_terms"] as String).toBoolean()
                user.isEmailSubscription = (metadata.getOrDefault("optin","false") as String).toBoolean()
                user.zipCode = metadata["zip"] as String
                user.favouriteLocations = metadata.getOrDefault("select_test","0") as String
                UserService.sharedInstance()
                        .postUserAuthentication(user)
                UserService.sharedInstance().setLoggedInUser(user)
                if(!user.isEmailSubscription){
                    responseMutable.postValue(201)
                }
                else{
            // Both branches post 201; only email subscribers also start the contact sync, which
            // runs on the main thread after the 201 has been posted.
            responseMutable.postValue(201)
                    // Email subscribers get their SFMC contact created or updated
                    GlobalScope.launch(Dispatchers.Main) {
                        salesForceViewModel.createOrUpdateContactsSFMC(user,true)
             }}
            }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                responseMutable.postValue(689)
            }
        }
    }
    // Converts the edited User into an UpdateUserRequestModel, sends it, and maps every outcome to
    // a status posted on response. Must run in a coroutine; the blocking call is moved to
    // Dispatchers.IO.
    private suspend fun updateProfile(user: User, optIn: Boolean,salesForceViewModel: SalesForceViewModel) {
        // -1 marks "no usable number"; any value above -1 is sent as digits only.
        var phoneNumberCleaned: Long = -1
        val rawContactNumber = user.contactNumber
         if (rawContactNumber != null) {
            // remove whitespace
            val whitespace = "\\s+".toRegex()
            // Example: "(555) 123 4567" becomes "(555)1234567" here, then "5551234567" after the
            // non-digit pass. A string with no digits gives "", toLongOrNull returns null, and the
            // number stays -1. Leading zeros are lost in the Long conversion, so "0123" is sent as
            // "123".
            val phoneNumberNoSpaces = whitespace.replace(rawContactNumber, "")
            // remove every character that is not a digit
            phoneNumberCleaned =
                phoneNumberNoSpaces.replace("\\D+".toRegex(), "")
                    .toLongOrNull() ?: -1
        }
        val contactNumber = if (phoneNumberCleaned > -1) phoneNumberCleaned.toString() else null
        // The request gets a single address holding only the zip code as postal code.
        val address = Address()
        address.postalCode = user.zipCode
        val addresses = ArrayList<Address>()
        addresses.add(address)
        var birthDayConvertion: String? = null
        // Blank birthdays send null. Otherwise the yyyy-MM-dd parse, or else the Date(String)
        // parse, is reformatted as yyyy-MM-dd.
        if (user.birthday != null && user.birthday != "") {
            // Example: "1990-05-17" parses and is sent unchanged. SimpleDateFormat is lenient by
            // default, so "1990-13-01" rolls over to "1991-01-01".
            birthDayConvertion =
                SimpleDateFormat("yyyy-MM-dd").format(convertDate(user.birthday) ?: Date(user.birthday))
        }
        val apiService = ApiUtilsAfterAuth.getOKTAAPIService(
            NomNomSharedPreferenceHandler
                .getString("client auth0 access token", "")
        )
        val userCompleteIdSplit =
                    NomNomSharedPreferenceHandler
                            .getString("UserID", "")
        // For a stored ID like "prov|abc123", this gives "prov" and the next line gives "abc123".
        // Without a "|", both substring calls return the whole string.
        val userIdSplitArray = userCompleteIdSplit!!.substringBefore("|")
        val userCompleteIDRaw = userCompleteIdSplit!!.substringAfter("|")
        val updateUserReqModel = UpdateUserRequestModel(
            user.firstName,
            user.lastName,
            contactNumber,
            userIdSplitArray,
            userCompleteIDRaw,
            "ihop",
                birthDayConvertion,
                user.favouriteLocations,
                user.favouriteLocations,
                optIn.toString(),
            user.zipCode
        )
        // Only IOException is handled here; it posts 689 and ends the update before any response
        // handling.
        val response = try {
            withContext(Dispatchers.IO) {
                apiService.updateUserOKTA(updateUserReqModel)
                    .execute()
            }
        } catch (e: IOException) {
            ErrorLogger.logException(e)
            responseMutable.postValue(689)
            return
        }
        if (response.isSuccessful) {
            try {
                if (user.emailAddress != null) {
                    Analytics.getInstance().trackEditProfile(user.emailAddress)
                }
                val details = response.body()?.Details
                if (details != null) {
                    var auth0TokenStr = ""
                    // forEach does not stop early, so if several matching providers report
                    // success, the last one's token wins.
                    details.providers.forEach {
                        if (it.name == "punchh" && it.status == "Success") {
                            auth0TokenStr = it.accessToken
                        }
                    }
                    // The extracted token only decides whether to reload; the reload itself uses
                    // the stored "auth0 access token".
                    if (auth0TokenStr.isNotEmpty()) {
                        fetchAndSaveUser(
                            NomNomSharedPreferenceHandler
                                .getString(
                                    "auth0 access token",
                                    ""
                                )!!,
                            salesForceViewModel
                        )
                    } else {
                        // With no successful provider, the failure message of the last matching
                        // failed provider picks the code: "1101" gives 489, "1107" gives 490, and
                        // anything else, including no failed entry, gives 689.
                        var errorMessage: IDMMessage? = null
                        details.providers.forEach {
                            if (it.name == "punchh" && it.status == "Failure") {
                                errorMessage = it.message
                            }
                        }
                        when (errorMessage?.code) {
                            "1101" -> {
                                responseMutable.postValue(489)
                            }
                            "1107" -> {
                                responseMutable.postValue(490)
                            }
                            else -> {
                                responseMutable.postValue(689)
                            }
                        }
                    }
                } else {
                    responseMutable.postValue(689)
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                responseMutable.postValue(689)
            }
        } else {
            errorMsg = ""
            // 409, 400 and 403 are handled alike: the "details" string from the JSON error body
            // goes into errorMsg, and the same HTTP code is posted. A missing body or a body that
            // is not JSON posts 689 with errorMsg cleared.
            if (response.code() == 409) {
                try {
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    errorMsg = jObjError.getString("details")
                    responseMutable.postValue(409)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                    errorMsg = ""
                    responseMutable.postValue(689)
                }
            } else if (response.code() == 400) {
                try {
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    errorMsg = jObjError.getString("details")
                    responseMutable.postValue(400)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                    errorMsg = ""
                    responseMutable.postValue(689)
                }
            } else if (response.code() == 403) {
                try {
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    errorMsg = jObjError.getString("details")
                    responseMutable.postValue(403)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                    errorMsg = ""
                    responseMutable.postValue(689)
                }
            } else {
                // Any other failing status logs the code with the body text and posts 409 with
                // errorMsg left empty.
                try {
                    errorMsg = ""
                    ErrorLogger.logMessage(
                        "Response code: " + response.code() + " Message: " + response.errorBody()?.string()
                    )
                    responseMutable.postValue(409)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                    errorMsg = ""
                    responseMutable.postValue(689)
                }
            }
        }
    }
    // Returns null, rather than throwing, when strDate does not match yyyy-MM-dd. Callers use the
    // null to fall back to another parse.
    fun convertDate(strDate: String?): Date? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        var date: Date? = null
        try {
            date = dateFormat.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }
    // Splits a yyyy-MM-dd date into string fields for the contact payload. Example: "1990-05-07"
    // gives day "7", month "5" (Calendar.MONTH counts from 0, hence +1) and year "1990". An
    // unparseable date returns null.
    fun convertDateToJsonObjectForSFMC(dateString: String?): JSONObject? {
        val jsonObjectDate: JSONObject
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val c = Calendar.getInstance()
        jsonObjectDate = JSONObject()
        try {
            c.time = format.parse(dateString)
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH] + 1
            val day = c[Calendar.DAY_OF_MONTH]
            jsonObjectDate.put("day", "$day")
            jsonObjectDate.put("month", "$month")
            jsonObjectDate.put("year", "$year")
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return jsonObjectDate
    }
    // Builds the "memberships" object: fixed false values for the veteran, military and SMS flags,
    // the current notification state for push, and the user's email subscription.
    private fun createMembershipJson(user: User): JSONObject {
        val membjson = JSONObject()
        membjson.put("isVeteran", false)
        val notificationManagerCompat = NotificationManagerCompat.from(NomNomCore.context)
        membjson.put("mobilePushOptIn", isNotificationsEnabled(notificationManagerCompat))
        membjson.put("military", false)
        val membjsonemail = JSONObject()
        // The nested object is attached before it is filled; JSONObject keeps the reference, so
        // the puts below still show up in membjson.
        membjson.put("emailOptIn", membjsonemail)
        membjsonemail.put("status", user.isEmailSubscription)
        // Stamped with today's date as yyyy/MM/dd, using slashes, unlike the dashed dates
        // elsewhere in this class.
        membjsonemail.put("optInStartDate", SimpleDateFormat("yyyy/MM/dd").format(Date()))
        val smsjson = JSONObject()
        smsjson.put("status",false)
        membjson.put("smsOptIn", smsjson)
        return membjson
    }
    // Sends the user as a contact record with PUT, using the stored "auth0 access token" as bearer
    // token. The result arrives on an OkHttp background thread, so it is published with postValue.
    // contactToken and providerType are not read in this method.
    fun createContact(createUser: User, contactToken: String?, providerType: String) {
        val client = OkHttpClient()
        val jsonMediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
        var bodyRequest = ""
        val bodyParams = JSONObject()
        try {
            bodyParams.put("email", createUser.emailAddress)
            bodyParams.put("site","ihop")
            bodyParams.put("inputSource","IHOP_ANDROID_APP")
            bodyParams.put("firstName", createUser.firstName)
            bodyParams.put("lastName", createUser.lastName)
            bodyParams.put("mobilePhone", createUser.contactNumber)
            if (createUser.birthday != null) {
                // Birthdays that are blank after trimming leave dateOfBirth out of the request.
                if (createUser.birthday!!.trim { it <= ' ' }.isNotEmpty()) {
                    bodyParams.put("dateOfBirth", convertDateToJsonObjectForSFMC(createUser.birthday))
                }
            }
            bodyParams.put("memberships", createMembershipJson(createUser))
            bodyRequest = bodyParams.toString()
            println("JSON REQUEST: $bodyRequest")
        } catch (e: JSONException) {
            responseMutable.postValue(689)
            e.printStackTrace()
        }
        val token =
                NomNomSharedPreferenceHandler.getInstance().getString("auth0 access token", null)
        val rb = bodyRequest.toRequestBody(jsonMediaType)
        val request: Request = Request.Builder()
                .url(
                        NomNomApplication.getAppContext().getString(R.string.settings_contacts_base_url) + "api/ecomsfmc/v1.0/contacts")
                .method("PUT", rb)
                .header("Authorization", "Bearer $token")
                .addHeader("Content-Type", "application/json")
                .build()
        val call = client.newCall(request)
        val callback: Callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Calling cancel() on a call that already failed has no further effect on the
                // outcome; 689 is posted either way.
                call.cancel()
                responseMutable.postValue(689)
            }
            // OkHttp calls onResponse for every HTTP status, so 201 is posted only for a
            // successful status.
            override fun onResponse(call: Call, response: Response) {
                // use closes the response body once the status has been read.
                response.use {
                    responseMutable.postValue(if (it.isSuccessful) 201 else 689)
                }
            }
        }
        call.enqueue(callback)
    }
    // Returns false when notifications are off for the whole app. Otherwise it returns true only
    // when no channel has IMPORTANCE_NONE; an empty channel list counts as enabled.
    fun isNotificationsEnabled(notificationManagerCompat: NotificationManagerCompat
    ): Boolean {
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            return false
        }
        val enabled = notificationManagerCompat.notificationChannels.none {
            it.importance == NotificationManager.IMPORTANCE_NONE
        } // Check if all channels are enabled (if channels exist)
        return enabled
    }
    // Uses postValue, so it may be called from any thread; the value is applied later on the main
    // thread.
    fun receiveOffersSelected(receiveOffers: Boolean) {
        receiveOffersMutable.postValue(receiveOffers)
    }
    // The try only covers starting the coroutine; exceptions thrown inside updateProfile are not
    // caught here.
    fun saveClicked(user: User, optIn: Boolean,salesForceViewModel: SalesForceViewModel) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                updateProfile(user, optIn,salesForceViewModel)
            }
        } catch (e: Exception) {
            responseMutable.postValue(689)
            ErrorLogger.logException(e)
        }
    }
    // Uses setValue, which LiveData only allows on the main thread.
    fun setUser(user: User) {
        userMutable.value = user
    }

    // Loads the user profile and publishes loading and error states
    fun getUserProfile(accessToken: String) {
        // Unlike fetchAndSaveUser, this path tolerates missing metadata by using defaults, and it
        // publishes the result to userInfo, not user.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Update loading state
                loadingMutable.postValue(true)

                val renewCredentialsCall = oktaAuthClient.userInfo(accessToken)
                val details = renewCredentialsCall.execute()

                // Handle missing ID
                val userId = details.getId()
                // A null or empty ID stops the load: an error text is posted and loading is
                // cleared, with no response code posted.
                if (userId.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        errorMutable.postValue("User ID not found")
                        loadingMutable.postValue(false)
                    }
                    return@launch
                }

                val client = UsersAPIClient(oktaAuth0, accessToken)
                val response = client.getProfile(userId).execute()

                // Safely access metadata
                val metadata = response.getUserMetadata() ?: emptyMap<String, Any?>()

                val user = User().apply {
                    this.userId = response.getId()
                    this.emailAddress = response.email
                    this.firstName = metadata["first_name"] as? String ?: ""
                    this.lastName = metadata["last_name"] as? String ?: ""
                    this.birthday = metadata["birthday"] as? String ?: ""
                    this.contactNumber = metadata["no"] as? String
                    this.zipCode = metadata["zip"] as? String ?: ""
                    this.favouriteLocations = metadata["select_test"] as? String ?: "0"
                    // toBooleanStrictOrNull accepts only the exact "true" or "false", so "TRUE"
                    // becomes null here and then false. fetchAndSaveUser would read the same text
                    // as true.
                    this.isTermsAndConditions = (metadata["accept_terms"] as? String)?.toBooleanStrictOrNull() ?: false
                    this.isEmailSubscription = (metadata["optin"] as? String)?.toBooleanStrictOrNull() ?: false
                }

                // Save the logged-in user
                UserService.sharedInstance().postUserAuthentication(user)
                UserService.sharedInstance().setLoggedInUser(user)

                // Update UI on main thread
                withContext(Dispatchers.Main) {
                    userInfoMutable.postValue(user)
                    loadingMutable.postValue(false)
                }

            } catch (e: AuthenticationException) {
                // Auth failures go through handleAuthError, which posts both an error text and
                // response code 800; other exceptions post only an error text.
                withContext(Dispatchers.Main) {
                    handleAuthError(e)
                    loadingMutable.postValue(false)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ErrorLogger.logError(e, "Error in getUserProfile")
                    errorMutable.postValue("Failed to load user profile: ${e.message}")
                    loadingMutable.postValue(false)
                }
            }
        }
    }

    // Builds the error text from the exception's code, posts it, and always posts 800 to response,
    // whatever the code.
    private fun handleAuthError(e: AuthenticationException) {
        ErrorLogger.logError( e, "Authentication error")

        // Only the exact codes "expired_token" and "invalid_token" clear the stored token.
        // Other auth errors keep it.
        val errorMessage = when (e.getCode()) {
            "expired_token", "invalid_token" -> {
                // Clear the stored token
                NomNomSharedPreferenceHandler.delete("auth0 access token")
                "Session expired. Please login again."
            }
            "insufficient_scope" -> "Insufficient permissions to access profile"
            else -> "Authentication failed: ${e.message}"
        }

        errorMutable.postValue(errorMessage)
        responseMutable.postValue(800)
    }

    // Declared after the methods that use it, but as a property it is initialized during
    // construction, so it is ready before getUserProfile can run.
    private val userInfoMutable = MutableLiveData<User>()
    val userInfo: LiveData<User> = userInfoMutable
}
