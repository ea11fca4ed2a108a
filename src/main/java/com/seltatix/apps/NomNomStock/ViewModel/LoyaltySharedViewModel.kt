/*
 * Holds loyalty data for screens that share one parent fragment, loading it through
 * LoyaltyRepository and publishing it as LiveData. Each fetch method calls one repository
 * endpoint, stores a successful Retrofit body in a private MutableLiveData or writes the error
 * body text to networkError, and returns whether the call succeeded. fetchAllLoyaltyData runs the
 * four fetches together, updates a failure counter from their results and then calls the caller's
 * callback. Public fields built with map turn the stored responses into points, reward lists,
 * history and stack market details. The two activate methods launch in viewModelScope and publish
 * the body of a single action's response.
 */
package com.seltatix.apps.NomNomStock.ViewModel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyAccountTransactionHistory
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyRedeemableRewards
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.stackMarket.Details
import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyBalanceResponse
import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyRedeemableRewardsResponse
import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyTransactionHistoryResponse
import com.seltatix.apps.NomNomStock.Model.RequestResponse.stackMarket.StackMarketResponse
import com.seltatix.apps.NomNomStock.Network.Repository.LoyaltyRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import java.util.Date

/**
 * The repository is passed to the constructor, so the default ViewModelProvider factory cannot
 * build this class; instances come from the companion functions, which scope one instance to the
 * given fragment's ViewModelStore.
 */
class LoyaltySharedViewModel(repo: LoyaltyRepository) : ViewModel() {
    private val repository = repo

    companion object {
        fun create(
            parentFragment: Fragment,
            repo: LoyaltyRepository
        ): LoyaltySharedViewModel {
            // The factory runs only when the fragment's store has no instance yet; later calls
            // return the existing instance and ignore repo.
            return ViewModelProvider(parentFragment, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return LoyaltySharedViewModel(repo) as T
                }
            }).get(LoyaltySharedViewModel::class.java)
        }

        /**
         * Uses the default factory, so it works only after create or the two-argument get has
         * already put an instance in this fragment's store.
         */
        fun get(parentFragment: Fragment): LoyaltySharedViewModel {
            return ViewModelProvider(parentFragment)
                .get(LoyaltySharedViewModel::class.java)
        }

        /**
         * Behaves the same as create: the first call for a fragment builds the instance with repo,
         * and later calls reuse it.
         */
        fun get(
            lifecycle: Fragment,
            repo: LoyaltyRepository
        ): LoyaltySharedViewModel = ViewModelProvider(lifecycle, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return LoyaltySharedViewModel(repo) as T
            }
        }).get(LoyaltySharedViewModel::class.java)
    }

    var job: Job? = null
    /**
     * Repository response - LoyaltyBalance API
     */
    private val repoloyaltyBalanceResponse = MutableLiveData<LoyaltyBalanceResponse>()
    val repoLoyaltyBalanceResponse: LiveData<LoyaltyBalanceResponse> get() = repoloyaltyBalanceResponse
    /**
     * Repository response - loyaltyAccountTransactionResponse API
     */
    private val repoloyaltyAccountTransactionResponse =
        MutableLiveData<LoyaltyTransactionHistoryResponse>()
    val repoLoyaltyTransactionHistoryResponse: LiveData<LoyaltyTransactionHistoryResponse> get() = repoloyaltyAccountTransactionResponse

    /**
     * Repository response - Loyalty Redeemable rewards API
     */
    private val fetchloyaltyRedeemableRewardsResponse =
        MutableLiveData<LoyaltyRedeemableRewardsResponse>()
    val loyaltyRedeemableRewardsResponse: LiveData<LoyaltyRedeemableRewardsResponse> get() = fetchloyaltyRedeemableRewardsResponse

    /**
     * Repository response - List Redeemables API
     */
    private val fetchloyaltyListReedemablesResponse =
        MutableLiveData<StackMarketResponse>()
    val repoloyaltyListReedemablesResponse: LiveData<StackMarketResponse> get() = fetchloyaltyListReedemablesResponse

    /**
     * Repository response - Loyalty ActivateRedeemable API
     */
    private val repoloyaltyActivateReedemablesResponse =
        MutableLiveData<Any?>()
    val repoLoyaltyActivateRedeemableResponse: LiveData<Any?> get() = repoloyaltyActivateReedemablesResponse


    /**
     * Repository response - Loyalty ActivateDigitalMerchant API
     */
    private val repoLoyaltyActivateDigitalMerchant =
        MutableLiveData<Any?>()
    val repoLoyaltyActivateDigitalMerchantResponse: LiveData<Any?> get() = repoLoyaltyActivateDigitalMerchant

    /**
     * Network Error
     */
    private val _networkError = MutableLiveData<String>()
    val networkError: LiveData<String> get() = _networkError

    /**
     * Track how many times the API fails
     */
    private val _loyaltyFetchFailure = MutableLiveData<Int?>(0)
    /**
     * Starts at 0 and counts consecutive rounds of fetchAllLoyaltyData with at least one failed
     * call, for example 0, then 1 and 2 after two failing rounds, then back to 0 after a round
     * where all four succeed.
     */
    val loyaltyFetchFailure: LiveData<Int?> get() = _loyaltyFetchFailure

    // Function to increase the failure count when the API fails
    private fun incrementFailureCount() {
        // Uses setValue, so this must run on the main thread, as the fetch methods that reach it
        // already must.
        _loyaltyFetchFailure.value = _loyaltyFetchFailure.value?.plus(1)
    }

    // Function to reset the failure count when the API succeeds
    private fun resetFailureCount() {
        _loyaltyFetchFailure.value = 0
    }

    /**
     * Loyalty data
     */
    val loyaltyAccountPointsBalance =
        repoLoyaltyBalanceResponse.map { extractAvailablePoints(it) }
    /**
     * The map results recompute only while they have active observers, and each recompute reads
     * the latest stored balance response.
     */
    val loyaltyAccountPointsPending =
        repoLoyaltyBalanceResponse.map { extractPointsPending(it) }
    val loyaltyRedeemableRewardsList =
        fetchloyaltyRedeemableRewardsResponse.map { extractRedeemableRewards(it) }
    val loyaltyAccountHistory =
        repoloyaltyAccountTransactionResponse.map { extractTransactionHistory(it) }
    /**
     * Emits the stack market details each time fetchListRedeemables stores a successful body.
     */
    val loyaltyStackMarket =
        repoloyaltyListReedemablesResponse.map { extractStackMarketDetails(it) }

    /**
     * Loyalty Actions
     */
    private val _loyaltyActivateDigitalMerchant =
        MutableLiveData<Any?>()
    val loyaltyActivateDigitalMerchant: LiveData<Any?> get() = _loyaltyActivateDigitalMerchant
    private val _loyaltyActivateRedeemable =
        MutableLiveData<Any?>()
    val loyaltyActivateRedeemable: LiveData<Any?> get() = _loyaltyActivateRedeemable
    /**
     * Coroutine Errors
     */
    private val coroutineError = MutableLiveData<Any?>()
    val coroutineErrorOccurred: LiveData<Any?> get() = coroutineError

    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared and the
     * result is assigned on the main thread.
     */
    fun activateDigitalMerchandise(merchantId: Int, emailAddress: String) {
        viewModelScope.launch {
            // The issued date is the current time at the moment the coroutine starts, not when the
            // caller made the request.
            val issuedDate = Date()
            val activateDigitalMerchantResponse =
                repository.activateDigitalMerchant(merchantId, issuedDate, emailAddress)
            // Publishes body() whether or not the response succeeded, so observers may receive
            // null.
            _loyaltyActivateDigitalMerchant.value = activateDigitalMerchantResponse.body()
        }
    }

    fun activateRedeemable(redeemableId: Int) {
        viewModelScope.launch {
            val activateRedeemableResponse = repository.activateRedeemable(redeemableId)
            // Like activateDigitalMerchandise, this publishes the raw body with no success check
            // and no networkError update.
            _loyaltyActivateRedeemable.value = activateRedeemableResponse.body()
        }
    }

    /**
     * The caller's scope decides the thread; it must be the main thread, because every fetch
     * assigns LiveData values directly.
     */
    suspend fun fetchAllLoyaltyData(completionListener: () -> Unit) {
        // coroutineScope waits for all four children; if any one throws, the others are cancelled,
        // the exception reaches the caller, and neither the counter nor the callback runs.
        coroutineScope {
            // Run the four API calls concurrently
            val balanceResponse = async { fetchLoyaltyBalance() }
            val historyResponse = async { fetchLoyaltyTransactionHistory() }
            val redeemableRewardsResponse = async { fetchRedeemableRewards() }
            val listRedeemablesResponse = async { fetchListRedeemables() }

            // Wait for all responses to complete
            val isBalanceResponsed = balanceResponse.await()
            val isHistoryApiResponsed = historyResponse.await()
            val isRedeemableRwardsApiResponsed = redeemableRewardsResponse.await()
            val isListRedeemablesApiResponsed = listRedeemablesResponse.await()


            // A single failed call among the four counts as one failure for the whole round.
            if (!isBalanceResponsed || !isHistoryApiResponsed || !isRedeemableRwardsApiResponsed || !isListRedeemablesApiResponsed) {
                incrementFailureCount()
            } else {
                resetFailureCount()
            }

            // Runs after the counter update, so the callback sees the new loyaltyFetchFailure
            // value.
            completionListener.invoke()
        }
    }

    /**
     * Map Retrofit Client
     */
    private fun extractTransactionHistory(transactionHistoryResponse: LoyaltyTransactionHistoryResponse): List<LoyaltyAccountTransactionHistory> {
        // Reads the account history list out of the nested history details.
        return transactionHistoryResponse.loyaltyHistoryDetails?.accountHistory as List<LoyaltyAccountTransactionHistory>
    }

    private fun extractAvailablePoints(balanceResponse: LoyaltyBalanceResponse): Int {
        // Follows loyaltyBalanceDetails to loyaltyAccountBalance and returns availablePoints as an
        // Int.
        return balanceResponse.loyaltyBalanceDetails?.loyaltyAccountBalance?.availablePoints as Int
    }

    private fun extractPointsPending(balanceResponse: LoyaltyBalanceResponse): Int {
        return balanceResponse.loyaltyBalanceDetails?.loyaltyAccountBalance?.pointsPending as Int
    }

    private fun extractRedeemableRewards(redeemableRewardsResponse: LoyaltyRedeemableRewardsResponse): List<LoyaltyRedeemableRewards> {
        return redeemableRewardsResponse.loyaltyRewardsDetails?.redeemableRewards as List<LoyaltyRedeemableRewards>
    }

    private fun extractStackMarketDetails(stackMarketResponse: StackMarketResponse): Details {
        return stackMarketResponse.details!!
    }

    /**
     * Repository API Fetches
     */
    suspend fun fetchListRedeemables(): Boolean {

        // Each of the four fetches follows the same pattern: it stores the body on success, or
        // writes the error body text to networkError on failure, then returns isSuccessful.
        val listRedeemableResponse = repository.getListRedeemable(true)

        listRedeemableResponse.apply {
            if (isSuccessful) {
                fetchloyaltyListReedemablesResponse.value = body()
            } else {
                // The string template turns a missing error body into the text "null" rather than
                // leaving networkError unchanged.
                _networkError.value = "${errorBody()?.string()}"
            }
        }
        // This Boolean feeds the success check in fetchAllLoyaltyData.
        return listRedeemableResponse.isSuccessful
    }

    suspend fun fetchLoyaltyBalance(): Boolean {
        // On success this updates the stored balance, which drives both
        // loyaltyAccountPointsBalance and loyaltyAccountPointsPending.
        val balanceResponse = repository.getLoyaltyBalance()
        balanceResponse.apply {
            if (isSuccessful) {
                repoloyaltyBalanceResponse.value = body()
            } else {
                _networkError.value = "${errorBody()?.string()}"
            }
        }
        return balanceResponse.isSuccessful
    }

    suspend fun fetchLoyaltyTransactionHistory(): Boolean {
        val historyResponse = repository.getTransactionHistory()
        historyResponse.apply {
            if (isSuccessful) {
                // Stores the history response that loyaltyAccountHistory maps into a list of
                // transactions.
                repoloyaltyAccountTransactionResponse.value = body()
            } else {
                _networkError.value = "${errorBody()?.string()}"
            }
        }
        return historyResponse.isSuccessful
    }

    suspend fun fetchRedeemableRewards(): Boolean {
        val redeemableRewardsResponse = repository.getRedeemableRewards()
        redeemableRewardsResponse.apply {
            if (isSuccessful) {
                // Stores the rewards response that loyaltyRedeemableRewardsList maps into the list
                // of redeemable rewards.
                fetchloyaltyRedeemableRewardsResponse.value = body()
            } else {
                _networkError.value = "${errorBody()?.string()}"
            }
        }
        return redeemableRewardsResponse.isSuccessful
    }

}
