/*
 * Runs the sign-up screen: it looks up stores near a ZIP code and submits a new account, posting
 * results to LiveData that the fragment observes. submitSignUp turns a User into a request map,
 * sends it to the API on the IO dispatcher, and then branches on the HTTP status. On a 201 reply,
 * mapDetailsToUser turns the reply into a User and saves its tokens; the favourite store and the
 * user are then registered with their services. Every outcome reaches `response` as one of the
 * integer codes in the companion object.
 */
package com.seltatix.apps.NomNomStock.Views.SignUp

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Model.MigrationUser
import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Network.ApiUtilsAfterAuth
import com.seltatix.apps.NomNomStock.Network.Repository.GoogleMapsApiRepository
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloFaveLocationService
import com.seltatix.apps.NomNomStock.Network.Services.StoreService
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.APIService
import com.seltatix.apps.NomNomStock.Security.Cryptor
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils

import logging.ErrorLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

/**
 * Each piece of screen state is held in a private MutableLiveData and exposed read-only, so only
 * this view model can post to it.
 */
class SignUpViewModel(private val repository: GoogleMapsApiRepository) : ViewModel() {
  /**
   * Carries outcome codes such as SUCCESS (201), MIGRATE_USER (700) or EXCEPTION_ERROR (689); some
   * equal HTTP statuses and some are app-only values.
   */
  private val _response: MutableLiveData<Int> = MutableLiveData()
  val response: LiveData<Int> get() = _response
  private val _loginResponse: MutableLiveData<Int> = MutableLiveData()
  val loginResponse: LiveData<Int> get() = _loginResponse
  private val _errorResponse: MutableLiveData<Event<String>> = MutableLiveData()
  val errorResponse: LiveData<Event<String>> get() = _errorResponse
  private val _nearbyLocations: MutableLiveData<List<Store>> = MutableLiveData()
  val nearbyLocations: LiveData<List<Store>> get() = _nearbyLocations
  private val _migrationUserResponse: MutableLiveData<MigrationUser> = MutableLiveData()
  val migrationUserResponse: LiveData<MigrationUser> get() = _migrationUserResponse
  private val _updateUserTermsAndConditions: MutableLiveData<Any> = MutableLiveData()
  val updateUserTermsAndConditions: LiveData<Any> get() = _updateUserTermsAndConditions
  /**
   * Fetched once when the view model is built and reused by every submitSignUp call.
   */
  private val apiService: APIService = ApiUtilsAfterAuth.getAPIService()

  /**
   * Lists the stores near a ZIP code in the store picker: the repository places the ZIP and the
   * store service searches around it. None when the ZIP can't be placed or the search fails.
   */
  fun loadNearbyLocations(zipCode: String) {
    viewModelScope.launch {
      // The IO block's result is assigned back on viewModelScope's main dispatcher, and every
      // failure is turned into an empty list, so observers always receive a list.
      _nearbyLocations.value = withContext(Dispatchers.IO) {
        try {
          repository.locationOf(zipCode)?.let { StoreService.sharedInstance().storesNearLocation(it, DataOrigin.OriginalData).stores } ?: emptyList()
        } catch (e: Exception) {
          ErrorLogger.logException(e)
          emptyList()
        }
      }
    }
  }

  /**
   * It must be called from the main thread, because the outcome is posted with setValue after
   * withContext returns to the caller's dispatcher. A 201 reply whose body or details is null
   * posts nothing.
   */
  suspend fun submitSignUp(user: User, optIn: Boolean, favoriteStore: Store) {
    // -1 marks a missing phone number; the check below leaves contactNumber out of the request in
    // that case.
    var phone: Long = -1
    if (user.contactNumber != null) {
      val removedSpaces =
        user.contactNumber!!.replace("\\s+".toRegex(), "") // removing white spaces
      // For example, "+1 (555) 123-4567" becomes "+1(555)123-4567" and then "15551234567". Any
      // other character that remains makes toLong throw, and that exception escapes to the caller
      // because it is raised before any try block.
      val mobile = removedSpaces.replace("([?()\\-+.])+".toRegex(), "") //removing special characters
      phone = mobile.toLong()
    }
    val userDataMap = HashMap<String, Any>()
    userDataMap[FIRST_NAME_KEY] = user.firstName
    userDataMap[LAST_NAME_KEY] = user.lastName
    userDataMap[EMAIL_KEY] = user.emailAddress
    userDataMap[PASSWORD_KEY] = user.password
    userDataMap[TERMS_KEY] = user.isTermsAndConditions
    userDataMap[SITE_ID] = SITE_ID_Value
    if (phone > -1) {
      userDataMap[PHONE_KEY] = phone
    }
    // The address holds only the postal code and is sent as a one-element list.
    val address = com.seltatix.apps.NomNomStock.Model.CreateUser.Address()
    address.postalCode = user.zipCode
    val addresses = ArrayList<Any>()
    addresses.add(address)
    userDataMap[ADDRESSES] = addresses
    val birthday = user.birthday
    // Date(String) parses with the legacy Date.parse rules, so "01/15/1990" is sent as
    // "1990-01-15"; text it cannot parse throws here, outside any try.
    if (birthday != "" && birthday != null) {
      val tempDate = Date(birthday)
      val simpleFormat = SimpleDateFormat("yyyy-MM-dd")
      userDataMap["customerBirthday"] = simpleFormat.format(tempDate)
    }
    // execute() blocks until the reply arrives, so it runs on the IO dispatcher.
    val response = withContext(Dispatchers.IO) {
      apiService.createUser(userDataMap).execute()
    }
    if (response.isSuccessful) {
      // Only 201 counts as success; any other 2xx status is only logged.
      if (response.code() == SUCCESS) {
        try {
          val statusResponse = response.body()
          // mapDetailsToUser saves the tokens before the favourite location is created with the
          // OLO token. SUCCESS is posted only after both UserService calls; if any step throws,
          // EXCEPTION_ERROR is posted instead.
          statusResponse?.details?.let { details ->
            val tempUser = mapDetailsToUser(details)
            Analytics.instance.trackSignUp(NomNomUtils.encodedUserID(user.emailAddress), "email")
            OloFaveLocationService.createFaveLocation(
              favoriteStore.storeId,
              tempUser.oloAuthToken
            )
            UserService.sharedInstance().createUser(tempUser)
            UserService.sharedInstance().postUserAuthentication(tempUser)
            _response.setValue(SUCCESS)
          }
        } catch (e: Exception) {
          ErrorLogger.logException(e)
          _response.setValue(EXCEPTION_ERROR)
        }
      } else {
        ErrorLogger.logMessage("Success status code:" + response.code() + " Message:" + response.message())
      }
    } else if (response.code() == 409) {
      // The conflict body is checked in a fixed order: the migration MessageCode first, then an
      // "email" error, then a "phone" error. A missing MessageCode or Details throws a
      // JSONException, which leads to EXCEPTION_ERROR.
      try {
        val errorBody = response.errorBody()!!.string()
        val obj = JSONObject(errorBody)
        val statusCode = obj.getString("MessageCode")
        val details = obj.getJSONObject("Details")
        val isEmailError = details.optJSONObject("errors")?.has("email") ?: false
        val isPhoneError = details.optJSONObject("errors")?.has("phone") ?: false
        if (statusCode == MIGRATION_ERROR)//migrate user
        {
          _response.setValue(MIGRATE_USER)
        } else if (isEmailError) {
          _response.setValue(EMAIL_ERROR)
        } else if (isPhoneError) {
          _response.setValue(PHONE_ERROR)
        } else {
          ErrorLogger.logMessage("What's the error: " + errorBody +
            ", status code: " + statusCode + ",  message:" + response.message())
          _response.setValue(ERROR)
        }
      } catch (e: Exception) {
        ErrorLogger.logException(e)
        _response.setValue(EXCEPTION_ERROR)
      }
    } else {
      // Every other status is reported with the generic ERROR code, whose value, 409, is the same
      // as the conflict status.
      ErrorLogger.logMessage("Response code: ${response.code()} Message: ${response.errorBody()?.string()}")
      _response.setValue(ERROR)
    }
  }

  /**
   * Besides building the User, it saves the OLO token and the punchh creation month to shared
   * preferences and hands the punchh token to Cryptor. Push-notification subscription is always
   * set to true, whatever the reply says.
   */
  private fun mapDetailsToUser(details: com.seltatix.apps.NomNomStock.Model.CreateUser.Details): User {
    val user = User()
    user.firstName = details.firstName
    user.lastName = details.lastName
    user.emailAddress = details.emailAddress
    user.contactNumber = details.contactNumber
    user.birthday = details.customerBirthday ?: ""
    user.zipCode = details.addresses.firstOrNull()?.postalCode ?: ""
    user.isEmailSubscription = details.isMarketingEmailSubscription
    user.isPushNotificationSubscription = true
    user.isTermsAndConditions = details.isTermsAndConditions
    // Providers are matched by exact name, "OLO" here and "punchh" below; if none matches, the
    // token is null.
    user.oloAuthToken = details.providers.firstOrNull { it.name == "OLO" }?.authenticationToken
    val punchh = details.providers.firstOrNull { it.name == "punchh" }?.accessToken
    user.punchhAuthToken = punchh
    // SimpleDateFormat("MM/yy") keeps only the month and year, so a creation date in March 2021 is
    // stored as "03/21"; a null date stores null.
    val punchhCreatedDate = details.userCreatedDate?.let {
      SimpleDateFormat("MM/yy").format(it)
    }
    NomNomSharedPreferenceHandler.put("oloAuthToken", user.oloAuthToken)
    Cryptor.getInstance()
      .encryptValues(punchh, "PunchAuthToken")
    NomNomSharedPreferenceHandler.put(
      "PunchCreatedDate",
      punchhCreatedDate
    )
    return user
  }

  /**
   * These are the outcome codes posted to `response`, plus the request keys and fixed values used
   * to build the sign-up map.
   */
  companion object {
    const val MIGRATION_ERROR = "DINE-ERR-0009"
    const val MIGRATE_USER = 700
    const val ERROR_403 = 403
    const val ERROR_400 = 400
    const val ERROR = 409
    const val EMAIL_ERROR = 410
    const val PHONE_ERROR = 489
    const val PHONE_NO_EXISTS_ERROR = 490
    const val RESPONSE_FAILURE = 507
    const val EXCEPTION_ERROR = 689
    const val SECURITY_ERROR = 882
    const val AUTH0_EXCEPTION = 800
    const val SUCCESS = 201
    const val PASSWORD_KEY = "password"
    const val EMAIL_KEY = "emailAddress"
    const val EMAIL_SUBSCRIPTION_KEY = "marketingEmailSubscription"
    const val FIRST_NAME_KEY = "firstName"
    const val LAST_NAME_KEY = "lastName"
    const val ADDRESSES = "addresses"
    const val CUSTOMER_BIRTHDAY = "customerBirthday"
    const val PHONE_KEY = "contactNumber"
    const val TERMS_KEY = "termsandconditions"
    const val LOGIN_ERROR = "DINE-ERR-0007"
    const val TERMS_ERROR = "DINE-ERR-0011"
    const val SITE_ID = "siteId"
    const val SITE_ID_Value = "ihop"


    const val SEARCH_RADIUS = 2000.0
    const val MAX_STORES = 5
    const val STATUS_OK = "OK"
    const val STATUS_ZERO_RESULTS = "ZERO_RESULTS"
    /**
     * The factory ignores the requested class and always builds a SignUpViewModel.
     * ViewModelProvider keeps one instance per fragment owner, so a later call returns the
     * existing instance with the repository it was first given.
     */
    fun create(owner: Fragment, repo: GoogleMapsApiRepository): SignUpViewModel {
      val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>): T {
          return SignUpViewModel(repo) as T
        }
      }
      return ViewModelProvider(owner, factory).get(SignUpViewModel::class.java)
    }
  }
}
