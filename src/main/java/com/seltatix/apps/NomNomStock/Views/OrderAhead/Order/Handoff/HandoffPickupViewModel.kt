package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.PlacesClient
import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress
import com.seltatix.apps.NomNomStock.Model.SFMC.Address
import com.seltatix.apps.NomNomStock.Model.SFMC.CreateContactRequest
import com.seltatix.apps.NomNomStock.Model.SFMC.DateOfBirth
import com.seltatix.apps.NomNomStock.Model.SFMC.EmailOptIn
import com.seltatix.apps.NomNomStock.Model.SFMC.Memberships
import com.seltatix.apps.NomNomStock.Model.SFMC.PreferredLocation
import com.seltatix.apps.NomNomStock.Model.SFMC.SmsOptIn
import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Model.UpdateUser.UpdateUserRequestModel
import com.seltatix.apps.NomNomStock.Model.UpdateUser.UpdateUserResponseModel
import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Network.ApiUtilsAfterAuth
import com.seltatix.apps.NomNomStock.Network.Repository.GoogleMapsApiRepository
import com.seltatix.apps.NomNomStock.Network.Repository.SalesforceRepository
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.OktaManager
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Utils.NomNomCore
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.UserLocation
import com.seltatix.apps.NomNomStock.Utils.viewModelFactory
import com.seltatix.apps.NomNomStock.ViewModel.AccountSettingsViewModel
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import logging.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HandoffPickupViewModel(private val repository: GoogleMapsApiRepository) : ViewModel() {

    internal val basketResponseData = MutableLiveData<Int>()
    internal val storeListData = MutableLiveData<List<Store>>()
    internal val errorCodeData = MutableLiveData<Int>()
    internal val userLocationData = MutableLiveData<Location>()
    internal val favoriteStoreData = MutableLiveData<Store?>()
    internal val favoriteStoresListData = MutableLiveData<List<Store>?>()
    internal val addressListData = MutableLiveData<List<String>>()
    internal val storeResponseData = MutableLiveData<Store?>()
    internal val favoriteResponseData = MutableLiveData<Int>()
    private val networkErrorData = MutableLiveData<String>()
    /**
     * Starts as false until a settings check succeeds with permission granted.
     */
    var _isGPSTurnON = MutableLiveData<Boolean>(false)

    val addressList: LiveData<List<String>>
        get() = addressListData

    val basketResponse: LiveData<Int>
        get() = basketResponseData

    val errorCode: LiveData<Int>
        get() = errorCodeData

    val favoriteResponse: LiveData<Int>
        get() = favoriteResponseData

    val favoriteStore: LiveData<Store?>
        get() = favoriteStoreData

    val favoriteStoresList: LiveData<List<Store>?>
        get() = favoriteStoresListData

    // Keeps the LiveData that was set up at construction, even if _isGPSTurnON is replaced later.
    val isGPSTurnON: LiveData<Boolean> = _isGPSTurnON

    val networkError: LiveData<String>
        get() = networkErrorData

    val storeList: LiveData<List<Store>>
        get() = storeListData

    val storeResponse: LiveData<Store?>
        get() = storeResponseData

    val userLocation: LiveData<Location>
        get() = userLocationData

    companion object {
        /**
         * Posted on basketResponse when the basket update succeeds.
         */
        const val BASKET_OK = 101

        /**
         * Posted on errorCode when the location lookup fails.
         */
        const val LOCATION_ERROR = 500

        /**
         * Posted on errorCode when a search returns no stores.
         */
        const val NO_STORES_FOUND = 600

        const val STORE_HOURS = "Hours"

        // Factory method to create an instance of HandoffPickupViewModel scoped to the given owner.
        fun create(owner: ViewModelStoreOwner) =
            ViewModelProvider(
                owner,
                viewModelFactory { HandoffPickupViewModel(GoogleMapsApiRepository()) }
            )[HandoffPickupViewModel::class.java]
    }

    /**
     * Adds the selected date and time to the basket (order).
     *
     * This function launches a coroutine in the IO context to handle the asynchronous operation
     * of updating the order with the selected date and time.
     *
     * @param orderType The type of order, which can be either delivery or pickup.
     * @param basketTimeWanted The date and time that the user wants their order to be ready.
     */
    fun addDateTimeToOrder(orderType: DeliveryMode, basketTimeWanted: BasketTimeWanted?) {
        // Work runs on IO, so results reach the LiveData fields via postValue and not by setting
        // value.
        viewModelScope.launch(Dispatchers.IO) {
            ApplyPickupTimeCoroutine(
                basketTimeWanted,
                orderType,
                this@HandoffPickupViewModel
            ).run()
        }
    }

    /**
     * Fetches autocomplete suggestions from Google Places based on the user's search query.
     *
     * @param searchQuery The user's search query.
     * @param context The application context.
     */
    fun findLocationSuggestions(searchQuery: String, context: Context) {
        // Places must be initialized before createClient is called, or it throws. A new client is
        // made on every call.
        val placesClient: PlacesClient = Places.createClient(context)
        viewModelScope.launch {
            // The "geocode" type limits the predictions to geocoding results rather than
            // businesses.
            FetchAutocompleteCoroutine(
                searchQuery, listOf("geocode"),
                placesClient, this@HandoffPickupViewModel
            ).run()
        }
    }

    /**
     * Retrieves a list of stores, based on the delivery mode.
     *
     * @param context      The application context.
     * @param deliveryMode The type of delivery mode.
     * @param address      The location for which to find nearby stores (optional).
     */
    fun getStores(context: Context?, deliveryMode: DeliveryMode, address: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadNearbyStoresCoroutine(
                address,
                context,
                this@HandoffPickupViewModel,
                deliveryMode
            ).run()
        }
    }

    /**
     * Creates a new order from the selected store location.
     *
     * This method launches a new coroutine on the IO dispatcher.
     *
     * @param store the store object to create a new order from
     */
    fun newOrderFromLocation(store: Store) {
        viewModelScope.launch(Dispatchers.IO) {
            PlaceOrderCoroutine(store, this@HandoffPickupViewModel).run()
        }
    }

    /**
     * Retrieves the favorite stores on a background thread (Dispatchers.IO).
     */
    fun retrieveFavorite(deliveryMode: DeliveryMode) {
        viewModelScope.launch(Dispatchers.IO) {
            FavoriteStoresLoader(deliveryMode, this@HandoffPickupViewModel).load()
        }
    }

    /**
     * Start new order from the given location (store).
     *
     * @param activity the activity where the order is initiated
     * @param orderType mode of delivery(Pickup or delivery)
     * @param deliveryAddress the delivery address for the order
     * @param basketTimeWanted the time preference for the pickup/delivery
     * @param store the store location to start a new order
     */
    fun startOrder(
        activity: Activity,
        basketTimeWanted: BasketTimeWanted?,
        orderType: DeliveryMode,
        store: Store,
        deliveryAddress: DeliveryAddress? = null
    ) {
        // Checkout setup runs only after the new order reports success. If it fails, nothing else
        // happens here.
        OrderStarter.newOrder(activity, store, { isNewOrderSuccessful ->
            if (isNewOrderSuccessful) {
                viewModelScope.launch(Dispatchers.IO) {
                    CheckoutSetupTask(
                        deliveryAddress,
                        basketTimeWanted,
                        orderType,
                        this@HandoffPickupViewModel
                    ).run()
                }
            }
        }, true)
    }

    /**
     * Toggles the favorite status of a given store.
     *
     * This function asynchronously toggles the favorite status of a given store
     * by launching a coroutine on the Dispatchers.IO context.
     *
     * @param favoriteStore The Store object to be added or removed from favorites.
     * @param deliveryMode The DeliveryMode object indicating the type of order
     *                   (Delivery or Pickup) associated with the store to be favorited.
     */
    fun toggleFavorite(favoriteStore: Store, deliveryMode: DeliveryMode? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            FavoriteToggleTask(favoriteStore, this@HandoffPickupViewModel, deliveryMode).run()
        }
    }

    /**
     * Enable GPS on devices
     */
    fun turnONGPS(context: Context) {
        // This request is used only to check device settings: high accuracy, a 10 s interval and 5
        // s at the fastest. No location updates are started here.
        val locationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(context)
        val task = client.checkLocationSettings(builder.build())
        // All location settings are satisfied. The client can initialize
        // location requests here.
        task.addOnSuccessListener { locationSettingsResponse ->
            locationSettingsResponse.locationSettingsStates?.let {
                // The flag is set to true only when location is present and permission is granted.
                // This method never sets it back to false.
                val hasLocation: Boolean = it.isLocationPresent && UserLocation.isLocationPermissionGranted(
                    context
                )
                // Play Services task listeners added without an executor run on the main thread,
                // so setting value directly is allowed here.
                if (hasLocation) _isGPSTurnON.value = true
            }
        }
        // A failure that is not a ResolvableApiException is ignored. If showing the dialog throws,
        // the catch runs the settings check again.
        task.addOnFailureListener { exception ->
            try {
                val resolvable = exception as? ResolvableApiException ?: return@addOnFailureListener
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                val activity = context as? Activity
                // The resolution dialog needs an Activity. With any other context, nothing is
                // shown and the flag stays unchanged. The result comes back to that activity with
                // request code 100.
                if (activity != null) {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    resolvable.startResolutionForResult(activity, 100)
                }
            } catch (sendEx: Exception) {
                // Check the location settings again.
                turnONGPS(context)
            }
        }
    }

    /**
     * Update favorite store data in shared preferences and call [updateFavoriteListOnStart]
     * method to update the favorite list on start.
     */
    fun updateDataForFavorite(favoriteStore: Store, deliveryMode: DeliveryMode) {
        // This replaces the whole saved "favoriteList" with a single store.
        val storeList = arrayListOf(favoriteStore)
        NomNomSharedPreferenceHandler.saveArrayList(storeList, "favoriteList")
        updateFavoriteListOnStart(storeList, deliveryMode)
    }

    /**
     * Refreshes the favorite list with the given stores on a background thread (Dispatchers.IO).
     */
    fun updateFavoriteListOnStart(storeList: ArrayList<Store>, deliveryMode: DeliveryMode) {
        viewModelScope.launch(Dispatchers.IO) {
            ScheduleLoader(storeList, this@HandoffPickupViewModel, deliveryMode).load()
        }
    }

    /**
     * Updates the user profile with the provided location information.
     *
     * @param accessToken The user's authentication access token.
     * @param favoriteStore The user's favorite store location (optional).
     * @param deliveryMode The delivery mode.
     * @param activity The activity that launched this method.
     */
    fun showUserProfile(
        accessToken: String, favoriteStore: Store? = null, deliveryMode: DeliveryMode, activity: Activity
    ) {
        // The dialog is shown on the caller's thread before the background work starts.
        LoadingDialog.show(activity, NomNomCore.context.getString(R.string.pleaseWait))
        val auth0 = OktaManager.instance.oktaAuth0Instance
        val apiClient = OktaManager.instance.oktaAuthClient
        val user = User()
        viewModelScope.launch(Dispatchers.IO) {
            ProfileSyncTask(
                apiClient,
                accessToken,
                auth0,
                user,
                favoriteStore,
                this@HandoffPickupViewModel,
                deliveryMode
            ).run()
        }
    }

    /**
     * Loads the logged in user from the User Service and updates the user's favorite location.
     *
     * @param inUserLocation An optional Store object representing the user's preferred location. If null, the user's preferred location is loaded from the User object.
     * @param deliveryMode The delivery mode for the order.
     * @param activity Activity object used to launch the LoadingDialog.
     */
    fun showUserProfileNew(
        inUserLocation: Store? = null,
        deliveryMode: DeliveryMode,
        activity: Activity
    ) {
        try {
            LoadingDialog.show(activity, NomNomCore.context.getString(R.string.pleaseWait))
            val favoriteLocation = UserService.sharedInstance().loggedInUser ?: User()


            val locationNumber = favoriteLocation.favouriteLocations
            // With no store passed in, the saved favourite is restored. An empty value or "0"
            // means there is no favourite, so 400 is posted and nothing is launched.
            if (inUserLocation == null) {
                if (locationNumber.isNullOrEmpty() || locationNumber == "0") {
                    favoriteResponseData.postValue(400)
                    return
                }
                // The restore runs in a standalone scope and is not cancelled with the ViewModel.
                CoroutineScope(Dispatchers.Default).launch {
                    FavoriteStoreRestoreTask(favoriteLocation, this@HandoffPickupViewModel, deliveryMode).run()
                    return@launch
                }
                return
            }
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    // isFirstLaunch is always true on this path. Any failure from the update is
                    // turned into 400.
                    updateOktaUserProfile(favoriteLocation,true, inUserLocation, deliveryMode)
                }catch (e:Exception){
                    e.printStackTrace()
                    favoriteResponseData.postValue(400)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            favoriteResponseData.postValue(400)
        }
    }

    /**
     * Updates the user's profile on Okta with the given favorite location and, on success,
     * updates the user's contact in Salesforce Marketing Cloud.
     *
     * @param favoriteLocation The User object representing the user whose favorite location will be updated.
     * @param toggleLocation The Store object representing the new favorite location.
     * @param orderType The type of delivery mode.
     */
    internal suspend fun updateOktaUserProfile(
        favoriteLocation: User,
        isFirstLaunch: Boolean,
        toggleLocation: Store,
        orderType: DeliveryMode
    ) {

        // Whitespace, then "?", "(", ")", "-", "+" and "." are stripped before the number is
        // parsed, so "(555) 123-4567" is sent as "5551234567". Any other character makes
        // toLong throw, and the exception leaves this function to the caller's catch.
        val isMobileNumber: String? = if (!favoriteLocation.contactNumber.isNullOrBlank()) {
            val isMobile = favoriteLocation.contactNumber?.replace("\\s+".toRegex(), "")
            val removeSpecialCharacter = isMobile?.replace("([?()\\-+.])+".toRegex(), "")
            val longValue = removeSpecialCharacter?.toLong() ?: -1L
            if (longValue > -1) longValue.toString() else null
        } else {
            null
        }
        val address = com.seltatix.apps.NomNomStock.Model.CreateUser.Address()
        address.postalCode = favoriteLocation.zipCode
        val addresses: MutableList<com.seltatix.apps.NomNomStock.Model.CreateUser.Address> = ArrayList()
        addresses.add(address)
        val birthday = favoriteLocation.getBirthday()
        // A full timestamp is tried first and a date-only pattern second, both non-lenient, so
        // "1990-13-01" is rejected rather than rolled over. "1990-05-17T00:00:00" becomes
        // "1990-05-17". A birthday that fits neither pattern is sent as null.
        val date = if (!birthday.isNullOrBlank()) {
            try {
                var sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                try {
                    sdf.isLenient = false
                    sdf.parse(favoriteLocation.getBirthday())
                } catch (ex: Exception) {
                    sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    sdf.isLenient = false
                }
                val datum = sdf.parse(favoriteLocation.getBirthday())
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(datum!!)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        } else {
            null
        }
        val retrofit = ApiUtilsAfterAuth.getOKTAAPIService(
            NomNomSharedPreferenceHandler.getString(
                "client auth0 access token",
                ""
            )
        )
        // The stored id has the form "<a>|<b>". For "auth0|abc", auth0id is "auth0" and provider
        // is "abc". With no "|", both get the whole string.
        val userId = NomNomSharedPreferenceHandler.getString("UserID", "")!!
        val auth0id = userId.substringBefore("|")
        val provider = userId.substringAfterLast("|")
        val updateUserRequestModel = UpdateUserRequestModel(
            favoriteLocation.firstName,
            favoriteLocation.lastName,
            isMobileNumber,
            auth0id,
            provider,
            "examplebrand",
            date,
            toggleLocation.storeNumber,
            toggleLocation.storeNumber,
            isFirstLaunch.toString(),
            toggleLocation.zip.toString()
        )
        val response = withContext(Dispatchers.IO) {
            UserUpdater(retrofit, updateUserRequestModel).update()
        }
        // Success needs both an HTTP success and a "punchh" provider that reports "Success" with a
        // token. An empty token, a missing provider or any exception here posts 689. If several
        // providers match, the last one wins.
        if (response.isSuccessful) {
            try {
                if (favoriteLocation.emailAddress != null) {
                    Analytics.getInstance().trackEditProfile(favoriteLocation.emailAddress)
                }
                var accessToken = ""
                val responseModel: UpdateUserResponseModel? = response.body()
                responseModel?.Details?.providers?.forEach { provider ->
                    if (provider.name == "punchh" && provider.status == "Success") {
                        accessToken = provider.accessToken
                    }
                }
                if (accessToken.isNotEmpty()) {
                    // The cached user is updated and re-posted before the contact sync starts, so
                    // the new favourite is stored locally even if the sync later fails.
                    favoriteLocation.userId = userId
                    favoriteLocation.favouriteLocations = toggleLocation.storeNumber
                    UserService.sharedInstance().postUserAuthentication(favoriteLocation)
                    // Runs in a standalone scope rather than viewModelScope, so clearing this
                    // ViewModel does not cancel the contact sync.
                    CoroutineScope(Dispatchers.Default).launch {
                        ContactsUpdater(
                            this@HandoffPickupViewModel,
                            favoriteLocation,
                            toggleLocation,
                            orderType
                        ).update()
                    }
                } else {
                    favoriteResponseData.postValue(689)
                }
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
                favoriteResponseData.postValue(689)
            }

        } else {
            // Error codes map to favoriteResponse as 409 to 409, 400 to 400 and 403 to 403. Every
            // other error code is also reported as 409.
            AccountSettingsViewModel.errorMsg = ""
            if (response.code() == 409) {
                try {
                    AccountSettingsViewModel.errorMsg = ""
                    favoriteResponseData.postValue(409)
                } catch (ex: Exception) {
                    ErrorLogger.log(ex)
                    AccountSettingsViewModel.errorMsg = ""
                    favoriteResponseData.postValue(689)
                }

            } else {
                if (response.code() == 400) {
                    try {
                        AccountSettingsViewModel.errorMsg = ""
                        favoriteResponseData.postValue(400)
                    } catch (ex: Exception) {
                        ErrorLogger.log(ex)
                        AccountSettingsViewModel.errorMsg = ""
                        favoriteResponseData.postValue(689)
                    }

                } else {
                    if (response.code() == 403) {
                        try {
                            AccountSettingsViewModel.errorMsg = ""
                            favoriteResponseData.postValue(403)
                        } catch (ex: Exception) {
                            ErrorLogger.log(ex)
                            AccountSettingsViewModel.errorMsg = ""
                            favoriteResponseData.postValue(689)
                        }

                    } else {
                        AccountSettingsViewModel.errorMsg = ""
                        favoriteResponseData.postValue(409)
                    }
                }

            }
        };

    }

    suspend fun createOrUpdateContactsSFMC(
        user: User,
        contactUpdateRequest: Boolean = false,
        favoriteStore: Store,
        deliveryMode: DeliveryMode
    ) {
        try {
            val punchhId = NomNomSharedPreferenceHandler.getString("punchh_id", "")
            val firstName = user.firstName
            val lastName = user.lastName
            val mobileNumber = user.contactNumber
            val email = user.emailAddress
            val dateOfBirth = buildDateOfBirth(user, contactUpdateRequest)
            val memberships = buildMemberships(user, punchhId!!)
            val preferredLocation = buildPreferredLocation(user, favoriteStore)
            val companyName = "examplebrand"

            val contactRequest = CreateContactRequest(
                firstName = firstName,
                mobilePhone = mobileNumber,
                preferredLocation = preferredLocation,
                email = email,
                inputSource = "EXAMPLEBRAND_ANDROID_APP",
                dateOfBirth = dateOfBirth,
                site = companyName,
                lastName = lastName,
                memberships = memberships
            )
            contactRequest.dateOfBirth = buildDateOfBirth(user, contactUpdateRequest)

            // The request is only sent when contactUpdateRequest is true. With false, nothing goes
            // to the server.
            if (contactUpdateRequest) {

                val repository = SalesforceRepository()
                val headers = getHeadersForOtherCalls()
                val response = repository.updateContactSFMC(contactRequest, headers)
                // On success the store becomes the only saved favourite and the favourite list is
                // reloaded.
                if (response.isSuccessful) {
                    updateDataForFavorite(favoriteStore, deliveryMode)
                } else
                    networkErrorData.postValue(response.errorBody()?.string() ?: response.message())
            }
        } catch (e: IOException) {
            ErrorLogger.log(e)
            networkErrorData.postValue("Exception occurred")
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }

    }


    /**
     * isFirstLaunch selects the pattern tried first: true expects "05/17/1990", false expects
     * "1990-05-17", and the other pattern is tried next. Both give day "17", month "5" and year
     * "1990", with no zero padding. An empty or unparsable birthday returns empty fields.
     */
    private fun buildDateOfBirth(user: User, isFirstLaunch: Boolean): DateOfBirth {
        val dob = DateOfBirth("", "", "")

        val dateOfBirth = user.birthday
        val calendar = Calendar.getInstance()

        if (!dateOfBirth.isNullOrEmpty()) {
            val sdf = if (isFirstLaunch) {
                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            } else {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            }
            val otherSdf = if (isFirstLaunch) {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            } else {
                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            }

            try {
                calendar.time = sdf.parse(dateOfBirth)
            } catch (e: Exception) {
                try {
                    calendar.time = otherSdf.parse(dateOfBirth)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    return dob
                }
            }
        } else {
            return dob
        }

        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January comes out as 1.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        dob.day = day.toString()
        dob.month = month.toString()
        dob.year = year.toString()

        return dob
    }

    private fun buildMemberships(user: User, punchhId: String): Memberships {
        val notificationManager = NotificationManagerCompat.from(NomNomCore.context)
        val isNotificationsEnabled =
            isNotificationsEnabled(
                notificationManager
            )

        val emailOptIn = user.isEmailSubscription
        // The consent date is always today's date, for example "2024/05/17" in shape, formatted
        // with the default locale.
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
        val currentDate: String = simpleDateFormat.format(Date())

        // Both isVeteran and military are always false, and SMS opt-in is always false.
        return Memberships(
            isVeteran = false,
            military = false,
            mobilePushOptIn = isNotificationsEnabled,
            emailOptIn = EmailOptIn(status = emailOptIn, optInStartDate = currentDate),
            smsOptIn = SmsOptIn(status = false),
            PunchhID = punchhId
        )
    }

    private fun buildPreferredLocation(
        user: User,
        toggleLocation: Store
    ): PreferredLocation {
        return try {
            // An empty store number gives null. A non-numeric one throws, and the catch then drops
            // both the number and the address.
            val storeNumber = toggleLocation.storeNumber?.takeIf { it.isNotEmpty() }?.toInt()
            PreferredLocation(
                locationId = storeNumber,
                address = Address(toggleLocation.zip)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            PreferredLocation(locationId = null, address = null)
        }
    }


    // Helper function to convert list of predictions to a list of strings
    internal fun predictionsToStrings(googlePredictions: List<AutocompletePrediction>): List<String> {
        // Passing null to getFullText returns the text without highlight spans.
        return googlePredictions.map { prediction ->
            prediction.getFullText(null).toString()
        }
    }

    /**
     * A missing token is interpolated as "Bearer null".
     */
    fun getHeadersForOtherCalls(): Map<String, String> {
        val localAuth0AccessToken: String? =
            NomNomSharedPreferenceHandler.getInstance().getString("auth0 access token", null)
        return mapOf(
            "Authorization" to "Bearer $localAuth0AccessToken",
            "Content-Type" to "application/json"
        )
    }

    /**
     * Push opt-in is true only when app notifications are on and no channel has importance NONE.
     * With no channels, it follows the app-level setting.
     */
    private fun isNotificationsEnabled(notificationManager: NotificationManagerCompat): Boolean {
        if (!notificationManager.areNotificationsEnabled()) {
            // If notifications are completely disabled.
            return false
        } else {
            // If notifications are not completely disabled, check if any channel is disabled.
            var areAnyChannelsDisabled = false
            val channels: List<NotificationChannel> = notificationManager.notificationChannels
            for (channel: NotificationChannel in channels) {
                if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    areAnyChannelsDisabled = true
                    break // Found a disabled channel
                }
            }
            return !areAnyChannelsDisabled // Return true if no channels are disabled
        }
    }

}
