/*
 * Holds the loyalty account screen's state: the signed-in customer's name and member date, a typed
 * or scanned code, and the result of submitting that code. The view stores the code through the
 * setters, checks isEntryValid, then calls submitPancoinCodeForPoints. That method runs the
 * repository call in viewModelScope and reports back on one of two streams, success or error.
 * Observers see only the read-only LiveData views of the private mutable fields.
 */
package com.seltatix.apps.NomNomStock.ViewModel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyPancoinCheckInError
import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyCheckInResponse
import com.seltatix.apps.NomNomStock.Network.Repository.LoyaltyRepository
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.safeLaunch

class LoyaltyAccountViewModel(private val repo: LoyaltyRepository) : ViewModel() {

    companion object {
        const val PUNCH_CREATE_DATE_KEY = "PunchCreatedDate"

        /**
         * This operator lets callers write LoyaltyAccountViewModel[fragment, repo]. The provider
         * keeps one instance per fragment, so on later calls the factory does not run and the repo
         * passed then is not used.
         */
        operator fun get(
            lifecycle: Fragment,
            repo: LoyaltyRepository
        ): LoyaltyAccountViewModel =
            ViewModelProvider(lifecycle, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return LoyaltyAccountViewModel(repo) as T
                }
            })[LoyaltyAccountViewModel::class.java]
    }

    private val userService: UserService = UserService.sharedInstance()
    private val mutableBarcodeResultCode = MutableLiveData<String>()
    val barcodeResultCode: LiveData<String> = mutableBarcodeResultCode
    private val mutableCodeSubmissionSuccessResponse = MutableLiveData<LoyaltyCheckInResponse?>()
    val codeSubmissionSuccessResponse: LiveData<LoyaltyCheckInResponse?> =
        mutableCodeSubmissionSuccessResponse
    /**
     * Carries both parsed server error bodies and exceptions caught during submission.
     */
    private val mutableCodeSubmissionNetworkException = MutableLiveData<LoyaltyPancoinCheckInError?>()
    val codeSubmissionNetworkException: LiveData<LoyaltyPancoinCheckInError?> =
        mutableCodeSubmissionNetworkException
    var pancoinCollectionCodeEntry: String = ""

    /**
     * Missing names become empty strings, so when both are absent the result is a single space.
     */
    val customerName: String
        get() {
            val firstName = userService.getLoggedInUser().firstName ?: ""
            val lastName = userService.getLoggedInUser().lastName ?: ""
            return "$firstName $lastName"
        }

    /**
     * With no stored punch date the text ends right after "MEMBER SINCE ".
     */
    val customerMemberDate: String
        get() {
            val memberDateText =
                NomNomSharedPreferenceHandler.getString(PUNCH_CREATE_DATE_KEY, null) ?: ""
            return "MEMBER SINCE $memberDateText"
        }

    /**
     * Accepts exactly 10 characters or 13 and more: an entry of 10 characters passes, 11 or 12
     * fail, and 13 passes.
     */
    fun isEntryValid(): Boolean {
        return pancoinCollectionCodeEntry.length >= 13 || pancoinCollectionCodeEntry.length == 10
    }

    fun resetEntryValue() {
        pancoinCollectionCodeEntry = ""
    }

    fun setBarcodeResult(content: String) {
        mutableBarcodeResultCode.setValue(content)
    }

    fun setPancoinCodeEntry(codeEntry: String) {
        pancoinCollectionCodeEntry = codeEntry
    }

    fun submitPancoinCodeForPoints(
        barcode: String
    ) {

        viewModelScope.safeLaunch {
            try {
                val response = repo.submitReceiptCodeForPoints(barcode)
                if (response.isSuccessful) {
                    // Codes that are not 10 characters long are posted as received
                    if (barcode.length != 10) {
                        mutableCodeSubmissionSuccessResponse.setValue(response.body())
                    } else {
                        // 10-character codes are check-ins: their points are posted as -1
                        val body = response.body()
                        if (body != null) {
                            // Data class copies change only the check-in's pointsEarned and keep
                            // the rest of the response. If checkin is null, details are copied
                            // with checkin still null.
                            val detailsCopy = body.details.copy(checkin = body.details.checkin?.copy(pointsEarned = -1))
                            val checkinResponse = body.copy(details = detailsCopy)

                            mutableCodeSubmissionSuccessResponse.setValue(checkinResponse)
                        }else{
                            // A null body is posted as it is, so observers of the success stream
                            // can receive null.
                            mutableCodeSubmissionSuccessResponse.setValue(response.body())
                        }
                    }
                } else {
                    // A failed response's error body is read as JSON by Gson into
                    // LoyaltyPancoinCheckInError and posted to the error stream.
                    val errorString = response.errorBody()
                    val checkInError: LoyaltyPancoinCheckInError = Gson().fromJson(
                        errorString?.charStream(),
                        LoyaltyPancoinCheckInError::class.java
                    )
                    mutableCodeSubmissionNetworkException.setValue(checkInError)
                }
            } catch (exception: java.lang.Exception) {
                // Any exception from the call or the parsing becomes an error named after the
                // exception class, with its message or "Exception" as text.
                mutableCodeSubmissionNetworkException.setValue(
                    LoyaltyPancoinCheckInError(
                        exception.javaClass.simpleName,
                        null,
                        exception.message ?: "Exception",
                        "ERROR:LoyaltyServices"
                    )
                )
            }
        }
    }
}
