/*
 * Shows a loyalty account screen with the points balance, a short wallet of rewards, the latest
 * transactions and an entry cell for pancoin codes, which can be typed or scanned as a QR code.
 * Data arrives as LiveData from two view models: a shared one scoped to the parent fragment
 * supplies the account data, and one scoped to this fragment handles code entry and submission. A
 * code moves from the text field or scanner into the account view model, is checked and submitted
 * there, and comes back through the success or error observers, which set the collection cell's
 * state. A successful check-in also reloads all loyalty data through the shared view model, and
 * that reload refills the balance, wallet and history observers. Navigation to other tabs goes
 * through the parent's tab interface, which onAttach requires before any view work happens.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyPancoinCheckInError
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyAccountTransactionHistory
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyRedeemableRewards
import com.seltatix.apps.NomNomStock.Model.RequestResponse.LoyaltyCheckInResponse
import com.seltatix.apps.NomNomStock.Network.Repository.LoyaltyRepository
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.Constants
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.Utils.ShowWebView
import com.seltatix.apps.NomNomStock.Utils.TransitionManager
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltyAccountViewModel
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltySharedViewModel
import com.seltatix.apps.NomNomStock.Views.CustomViews.PancoinCollectionView.PanCoinSubmissionState
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.Views.Loyalty.CustomReceiptScannerActivity
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity
import com.seltatix.apps.NomNomStock.Views.Splash.LoyaltySplashScreenBottomSheetFragment
import com.seltatix.apps.NomNomStock.databinding.FragmentLoyaltyAccountBinding

import kotlinx.coroutines.launch

import java.net.UnknownHostException

/**
 * Must be hosted as a child of a fragment that implements SetCurrentTabInterface, because onAttach
 * rejects any other parent.
 */
class LoyaltyAccountFragment : Fragment(R.layout.fragment_loyalty_account) {
    /**
     * Set in onAttach from the parent fragment, so it is ready before any click handler can call
     * it.
     */
    lateinit var setCurrentTabInterface: LoyaltyWalletFragment.SetCurrentTabInterface
    /**
     * Assigned in onCreateView and read by every view method, so these methods must only run while
     * a view exists.
     */
    lateinit var binding: FragmentLoyaltyAccountBinding

    /**
     * True until the wallet recycler has been built for the current view; onViewCreated sets it
     * back to true so a recreated view gets a fresh adapter.
     */
    private var firstLoad: Boolean = true

    /**
     * Scoped to the parent fragment, so sibling tabs under the same parent share this instance and
     * its loaded account data; created lazily on first use.
     */
    private val sharedViewModel: LoyaltySharedViewModel by lazy {
        createSharedViewModel()
    }

    /**
     * Scoped to this fragment and created lazily, with a new LoyaltyRepository handed in at
     * creation.
     */
    private val accountViewModel: LoyaltyAccountViewModel by lazy {
        createViewModel()
    }

    /**
     * Registered as a field initializer because the Activity Result API only accepts registration
     * before the fragment is started; the result goes to handleCameraPermissionResult.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handleCameraPermissionResult(isGranted)
    }

    /**
     * Resets firstLoad before observing, so the first rewards list delivered to this view builds a
     * new recycler adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstLoad = true
        // LiveData hands its latest value to each new observer, so a recreated view is filled from
        // values already loaded as soon as it starts observing.
        observeViewModels()
        showCustomerName()
        setupListeners()
        binding.loyaltyAccountWalletCell.offerBanner.setOnClickListener { v ->
            handleOfferBannerClick(
                v
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoyaltyAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Throws when the parent does not implement the tab interface, so a wrong host fails at attach
     * time and not at the first tab click.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment !is LoyaltyWalletFragment.SetCurrentTabInterface) {
            throw RuntimeException("The parent fragment must implement SetCurrentTabInterface")
        }
        setCurrentTabInterface = parentFragment as LoyaltyWalletFragment.SetCurrentTabInterface
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the screen view again.
        Analytics.getInstance().trackScreen("loyalty_account_screen")
    }

    private fun setupListeners() {
        binding.loyaltyAccountProgramDetailsBtn.setOnClickListener { v ->
            handleProgramDetailsClick(
                v
            )
        }
        binding.loyaltyAccountOrderNowButton.setOnClickListener { v ->
            handleOrderNowClick(
                v
            )
        }

        // The spans cover fixed character ranges of this literal, so any change to the wording
        // must move the offsets with it.
        val textSpannable: Spannable =
            SpannableString.valueOf("Read our Rewards FAQs or review the Terms and Conditions.")
        // Characters 9 to 21 are "Rewards FAQs": "Read our " is 9 characters long and the phrase
        // is 12.
        textSpannable.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                ShowWebView.updatedRewardsFAQ(requireActivity())
            }
        }, 9, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Characters 36 to 56 are "Terms and Conditions", which is 20 characters and stops before
        // the final period.
        textSpannable.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                ShowWebView.updatedTermsAndConditionsPage(requireActivity())
            }
        }, 36, 56, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // A LinkMovementMethod is needed for a TextView to pass taps on to its ClickableSpans.
        binding.loyaltyQuestionsCellLayout.loyaltyQuestionsRewardsFaq.movementMethod =
            LinkMovementMethod()
        binding.loyaltyQuestionsCellLayout.loyaltyQuestionsRewardsFaq.text = textSpannable

        binding.loyaltyAccountWalletCell.loyaltyAccountAddRewardsButton.setOnClickListener { v ->
            handleAddRewardsClick(
                v
            )
        }

        binding.loyaltyAccountWalletCell.seeAllHeaderText.setOnClickListener { v ->
            handleWalletSeeAllClick(
                v
            )
        }
        binding.loyaltyAccountTransactionCell.transactionSeeAllHeaderText.setOnClickListener { v ->
            handleTransactionSeeAllClick(
                v
            )
        }
        binding.loyaltyAccountTransactionCell.loyaltyTransactionOrderNowButton.setOnClickListener { v ->
            handleTransactionOrderNowClick(
                v
            )
        }

        binding.loyaltyAccountPancoinCollectionCell.getPancoinCollectionScanBarcodeBtn()?.setOnClickListener { v ->
            handleScanBarcodeClick(
                v
            )
        }
        // Each edit, including the setText done by applyBarcodeResult, pushes the whole text into
        // the view model, and submission reads the code from there.
        binding.loyaltyAccountPancoinCollectionCell.getPancoinCollectionEntryEditText()?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    accountViewModel.setPancoinCodeEntry(s.toString()) // Update ViewModel
                }
            }
        )

        // One button both submits and resets; handleSubmitClick decides which by reading the
        // button's current label.
        binding.loyaltyAccountPancoinCollectionCell.getPancoinCollectionSubmitButton()?.setOnClickListener { v ->
            handleSubmitClick(
            v
        ) }
    }

    private fun handleScanBarcodeClick(v: View?) {
        requestCameraAndScan()
    }

    /**
     * When the camera permission is already granted the scanner opens at once; otherwise the
     * permission dialog is shown first.
     */
    private fun requestCameraAndScan() {
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (hasPermission) {
            startQRActivity()
            return
        }

        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            requireActivity(),
            Manifest.permission.CAMERA
        )

        if (!shouldShowRationale) {
            showPermissionDialog()
            return
        }

        showPermissionDialog()
    }

    /**
     * After a failed or successful submission the button reads "try again" or "add more", and a
     * tap then returns the cell to DEFAULT with an empty message instead of submitting again.
     */
    private fun handleSubmitClick(v: View?) {
        if (isTryAgainState() || isAddMoreState()) {
            binding.loyaltyAccountPancoinCollectionCell.setState(PanCoinSubmissionState.DEFAULT, "")
        } else {
            submitPancoinCode()
        }
    }

    private fun handleProgramDetailsClick(v: View?) {
        showProgramDetailsSheet()
    }

    private fun handleOrderNowClick(v: View?) {
        openEarnRewards()
    }

    private fun handleAddRewardsClick(v: View?) {
        // Index 2 of the parent's view pager holds the rewards tab that the add-rewards button,
        // the wallet "see all" header and the offer banner all open.
        setCurrentTabInterface.setViewpagerCurrentItem(2)
    }

    private fun handleWalletSeeAllClick(v: View?) {
        setCurrentTabInterface.setViewpagerCurrentItem(2)
    }

    /**
     * The transaction history tab sits at index 4 when the IsActiveXBOX preference is true and at
     * index 3 otherwise, so the tab order depends on that stored flag.
     */
    private fun handleTransactionSeeAllClick(v: View?) {
        if (NomNomSharedPreferenceHandler.getBoolean(
                getString(R.string.IsActiveXBOX),
                false
            )
        ) {
            setCurrentTabInterface.setViewpagerCurrentItem(4)
        } else {
            setCurrentTabInterface.setViewpagerCurrentItem(3)
        }
    }

    private fun handleTransactionOrderNowClick(v: View?) {
        openEarnRewards()
    }

    private fun observeViewModels() {
        val barcodeResultObserver: Observer<String?> =
            Observer { barcodeResult -> applyBarcodeResult(barcodeResult) }
        accountViewModel.barcodeResultCode.observe(
            viewLifecycleOwner,
            barcodeResultObserver
        )

        val codeSubmitSuccessObserver: Observer<LoyaltyCheckInResponse?> =
            Observer { response -> handleCheckInResponse(response) }
        accountViewModel.codeSubmissionSuccessResponse.observe(
            viewLifecycleOwner,
            codeSubmitSuccessObserver
        )

        val codeSubmitErrorObserver: Observer<LoyaltyPancoinCheckInError?> =
            Observer { error -> handleSubmissionError(error) }
        accountViewModel.codeSubmissionNetworkException.observe(
            viewLifecycleOwner,
            codeSubmitErrorObserver
        )

        val pointsBalanceObserver = Observer { result: Int? -> updatePointsBalance(result) }
        sharedViewModel.loyaltyAccountPointsBalance.observe(
            viewLifecycleOwner,
            pointsBalanceObserver
        )

        val redeemableRewardsObserver: Observer<List<LoyaltyRedeemableRewards>?> =
            Observer<List<LoyaltyRedeemableRewards>?> { result -> updateRedeemableRewards(result) }
        sharedViewModel.loyaltyRedeemableRewardsList.observe(
            viewLifecycleOwner,
            redeemableRewardsObserver
        )

        val accountHistoryObserver: Observer<List<LoyaltyAccountTransactionHistory>?> =
            Observer<List<LoyaltyAccountTransactionHistory>?> { result -> updateTransactionHistory(result) }
        sharedViewModel.loyaltyAccountHistory.observe(
            viewLifecycleOwner,
            accountHistoryObserver
        )

        val accountStatusObserver: Observer<Int?> =
            Observer { result -> handleAccountStatus(result) }
        sharedViewModel.loyaltyFetchFailure.observe(viewLifecycleOwner, accountStatusObserver)
    }

    /**
     * A null value means no scan result is waiting. Setting the text fires the TextWatcher at
     * once, which stores the code in the view model before submitPancoinCode reads it.
     */
    private fun applyBarcodeResult(barcodeResult: String?) {
        if (barcodeResult == null) return
        binding.loyaltyAccountPancoinCollectionCell.getPancoinCollectionEntryEditText()?.setText(
            barcodeResult
        )
        submitPancoinCode()
    }

    /**
     * A null response is ignored. Any other response starts a full reload of loyalty data behind a
     * loading dialog, and the dialog is dismissed from the reload's completion callback.
     */
    private fun handleCheckInResponse(response: LoyaltyCheckInResponse?) {

        if (response == null) return

        LoadingDialog.show(requireActivity(), getString(R.string.pleaseWait))
        lifecycleScope.launch {
            sharedViewModel.fetchAllLoyaltyData { LoadingDialog.dismiss() }
        }
        // Chooses the success message by coin count: zero or less gives the generic text, 1 gives
        // the single-coin text, and for example 3 fills loyaltySubmitPancoinSuccess with 3.
        val pointsEarned = response.details.checkin?.pointsEarned
        if (pointsEarned != null) {
            val earnedCount = pointsEarned.toInt()
            val text: String = when (earnedCount) {
                in Int.MIN_VALUE..0 -> getString(R.string.loyaltySubmitPancoinSuccessAnyCoin)
                1 -> getString(R.string.loyaltySubmitPancoinSuccess1Coin)
                else -> getString(R.string.loyaltySubmitPancoinSuccess, earnedCount)
            }
            binding.loyaltyAccountPancoinCollectionCell.setState(
                PanCoinSubmissionState.SUCCESS,
                text
            )

            accountViewModel.resetEntryValue()

        } else {
            // When pointsEarned is missing but a checkin exists, the generic success text is
            // shown; with no checkin, the cell keeps its state and only the data reload happens.
            if (response.details.checkin != null) {
                val text: String = getString(R.string.loyaltySubmitPancoinSuccessAnyCoin)
                binding.loyaltyAccountPancoinCollectionCell.setState(
                    PanCoinSubmissionState.SUCCESS,
                    text
                )

                accountViewModel.resetEntryValue()
            }

        }

    }

    /**
     * Picks the message in order of precedence: the first of details.errors.errorStrings, then
     * details.error read as a list whose first item is a string or as a plain string, then the
     * error's own message.
     */
    private fun handleSubmissionError(error: LoyaltyPancoinCheckInError?) {
        if (error == null) return
        var message: String

        if (error.details?.errors?.errorStrings?.get(0) != null) {
            message = error.details?.errors?.errorStrings?.get(0)!!
            binding.loyaltyAccountPancoinCollectionCell.setState(
                PanCoinSubmissionState.SUBMIT_ERROR,
                message
            )
        } else if (error.details?.error != null) {
            val value = error.details?.error
            // When the list is empty or starts with a non-string, the cell keeps its state, but
            // the entry is still reset below.
            if (value is List<*>) {
                if (value.isNotEmpty() && value[0] is String) {
                    message = value[0] as String
                    binding.loyaltyAccountPancoinCollectionCell.setState(
                        PanCoinSubmissionState.SUBMIT_ERROR,
                        message
                    )
                }
            } else if (value is String) {
                message = value
                binding.loyaltyAccountPancoinCollectionCell.setState(
                    PanCoinSubmissionState.SUBMIT_ERROR,
                    message
                )
            }
        } else {
            message = error.message
            // An UnknownHostException reported as the messageCode is replaced with the
            // host_not_found string; any other code shows error.message as it is.
            if (error.messageCode == UnknownHostException::class.simpleName) {
                message = getString(R.string.host_not_found)
                binding.loyaltyAccountPancoinCollectionCell.setState(
                    PanCoinSubmissionState.SUBMIT_ERROR,
                    message
                )
            } else {
                binding.loyaltyAccountPancoinCollectionCell.setState(
                    PanCoinSubmissionState.SUBMIT_ERROR,
                    message
                )
            }
        }

        // The entry is reset on every non-null error, whether or not a message was shown.
        accountViewModel.resetEntryValue()
    }

    /**
     * A null balance is ignored, so the last balance shown stays on screen.
     */
    private fun updatePointsBalance(result: Int?) {
        if (result == null) return
        binding.loyaltyAccountPancoinAmount.text = result.toString()
    }

    /**
     * A null or empty list shows the wallet zero state and leaves firstLoad as it is, so the next
     * non-empty list still builds the recycler.
     */
    private fun updateRedeemableRewards(result: List<LoyaltyRedeemableRewards>?) {
        if (result == null || result.isEmpty()) {
            showWalletZeroState()
            return
        }

        showWalletList()
        // Rewards whose value is null or 0 only turn on the offer banner, and the others fill the
        // list. For example, with 7 rewards of which 2 have value 0, the banner shows and the 5
        // others are listed.
        val (offerList, limitedList) = result.partition { it.value == null || it.value == 0 }

        if (offerList.isNotEmpty()) {
            binding.loyaltyAccountWalletCell.offerBanner.visibility = View.VISIBLE
        } else {
            binding.loyaltyAccountWalletCell.offerBanner.visibility = View.GONE
        }

        // Keeps the last five of the valued rewards: with 8 of them, the items at positions 3 to 7
        // are shown.
        val takenList = limitedList.takeLast(5)
        // The first non-empty result for each view builds the recycler and adapter. Later results
        // only swap the list into the existing adapter.
        if (firstLoad) {
            setupWalletRecycler(takenList)
            firstLoad = false
        } else {
            // Refresh list
            (binding.loyaltyAccountWalletCell.recyclerView.adapter as? LoyaltyWalletAdapter)?.updateList(
                takenList
            )
        }
    }

    /**
     * An empty or null history shows the transaction zero state; otherwise the first five entries
     * get a new layout manager and adapter on each update.
     */
    private fun updateTransactionHistory(result: List<LoyaltyAccountTransactionHistory>?) {
        if (result == null || result.isEmpty()) {
            showWalletZeroStateForTransactions()
            return
        }
        val takeList = result.take(5)
        binding.loyaltyAccountTransactionCell.transactionRecyclerView.layoutManager =
            LinearLayoutManager(context)
        val transactionList: List<LoyaltyAccountTransactionHistory> = takeList
        val adapter: TransactionAdapter = TransactionAdapter(transactionList)
        binding.loyaltyAccountTransactionCell.transactionRecyclerView.adapter = adapter
        // The divider is added only while none is attached, because the recycler outlives each
        // update and dividers would otherwise stack up.
        if (binding.loyaltyAccountTransactionCell.transactionRecyclerView.itemDecorationCount == 0) {
            binding.loyaltyAccountTransactionCell.transactionRecyclerView.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
        }

        binding.loyaltyAccountTransactionCell.transactionCellLayout.visibility = View.VISIBLE
        binding.loyaltyAccountTransactionCell.loyaltyAccountWalletZeroStateCell.visibility =
            View.GONE
    }

    /**
     * Reads the shared view model's fetch-failure value: 0 shows the full account views and any
     * value above 1 shows the zero state; other values leave visibility as it is.
     */
    private fun handleAccountStatus(result: Int?) {
        if (result == null) return

        when {
            result == 0 -> {
                showAllViews()
            }

            result > 1 -> {
                showZeroState()
            }
        }
    }

    private fun createSharedViewModel(): LoyaltySharedViewModel {
        // Uses requireParentFragment, which throws if this fragment has no parent fragment.
        return LoyaltySharedViewModel.get(requireParentFragment())
    }

    private fun createViewModel(): LoyaltyAccountViewModel {
        return LoyaltyAccountViewModel.get(this, LoyaltyRepository())
    }

    private fun showCustomerName() {
        // Reads the name once when the view is created; it is not observed, so later changes in
        // the view model do not reach the screen.
        binding.LoyaltyAccountCustomerNameText.text = accountViewModel.customerName
    }

    /**
     * Hides the whole account body; showAllViews reverses exactly these two visibilities.
     */
    private fun showZeroState() {
        binding.loyaltyAccountAllViews.visibility = View.GONE
        binding.cellLoyaltyZeroState.loyaltyAccountZeroStateCell.visibility = View.VISIBLE
    }

    /**
     * Affects only the wallet cell, so the rest of the account views stay visible.
     */
    private fun showWalletZeroState() {
        binding.loyaltyAccountWalletCell.loyaltyAccountWalletZeroStateCell.visibility = View.VISIBLE
        binding.loyaltyAccountWalletCell.recyclerView.visibility = View.GONE
    }

    private fun showAllViews() {
        binding.cellLoyaltyZeroState.loyaltyAccountZeroStateCell.visibility = View.GONE
        binding.loyaltyAccountAllViews.visibility = View.VISIBLE
    }

    /**
     * Runs only on firstLoad for a view, so the item decoration is added once per recycler. The
     * adapter is created only while the fragment has an activity, and a null activity leaves the
     * recycler with a null adapter.
     */
    private fun setupWalletRecycler(redeemableRewardsList: List<LoyaltyRedeemableRewards>) {
        val recyclerView = binding.loyaltyAccountWalletCell.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(MyItemDeclaration(requireContext()))
        val loyaltyWalletAdapter = activity?.let {
            LoyaltyWalletAdapter(
                it,
                redeemableRewardsList,
                object : LoyaltyWalletAdapter.OnItemClickListener {
                    // A tap on a reward asks the parent fragment to show the redeem dialog for
                    // that reward; a parent that is not a LoyaltyMainLandingFragment throws.
                    override fun onItemClick(
                        view: View,
                        position: Int,
                        loyaltyRedeemableRewards: LoyaltyRedeemableRewards
                    ) {
                        // Only the landing fragment hosts the redeem dialog
                        if (parentFragment !is LoyaltyMainLandingFragment) {
                            throw RuntimeException("The parent fragment must implement DialogRewardInterFace")
                        }
                        val dialogRewardInterFace =
                            parentFragment as LoyaltyWalletFragment.DialogRewardInterFace

                        dialogRewardInterFace.showDialogRedeemReward(loyaltyRedeemableRewards)
                    }

                }
            )
        }

        // Set the adapter on the RecyclerView
        recyclerView.adapter = loyaltyWalletAdapter
    }

    private fun showWalletZeroStateForTransactions() {
        binding.loyaltyAccountTransactionCell.transactionCellLayout.visibility = View.GONE
        binding.loyaltyAccountTransactionCell.loyaltyAccountWalletZeroStateCell.visibility =
            View.VISIBLE
    }

    private fun showWalletList() {
        binding.loyaltyAccountWalletCell.loyaltyAccountWalletZeroStateCell.visibility = View.GONE
        binding.loyaltyAccountWalletCell.recyclerView.visibility = View.VISIBLE
    }

    /**
     * With an open basket, a broadcast asks for the menu to be shown so rewards can be earned from
     * it; without one, HandoffActivity starts an order and reports back under
     * DashboardActivity.START_ORDER_REQUEST_CODE.
     */
    private fun openEarnRewards() {
        if (CheckoutService.sharedInstance().basket != null) {
            NomNomNotificationManager.sendBroadcast(
                NomNomApplication.appContext,
                NomNomNotificationTypes.EarnRewardFromMenu
            )
            return
        }

        TransitionManager.startActivityForResult(
            activity, HandoffActivity::class.java, null,
            DashboardActivity.START_ORDER_REQUEST_CODE
        )
    }

    /**
     * An empty entry does nothing. A valid entry hides the keyboard and is submitted, and the
     * outcome comes back through the view model's success or error LiveData. An invalid entry
     * shows the invalid-code error and is cleared.
     */
    private fun submitPancoinCode() {
        if (accountViewModel.pancoinCollectionCodeEntry.isNotEmpty()) {
            if (accountViewModel.isEntryValid()) {
                NomNomUtils.hideKeyboardForcefully(activity)
                accountViewModel.submitPancoinCodeForPoints(accountViewModel.pancoinCollectionCodeEntry)
            } else {
                val message = getString(R.string.loyaltyPancoinInvalidCode)
                NomNomUtils.hideKeyboardForcefully(activity)
                binding.loyaltyAccountPancoinCollectionCell.setState(
                    PanCoinSubmissionState.SUBMIT_ERROR, message
                )
                accountViewModel.resetEntryValue()
            }
        }
    }

    /**
     * Starts a ZXing scan through the activity, limited to QR codes, using
     * CustomReceiptScannerActivity as the capture screen with camera 0, no beep and the barcode
     * image kept.
     */
    private fun startQRActivity() {
        val integrator = com.google.zxing.integration.android.IntentIntegrator(activity)
        integrator.setDesiredBarcodeFormats(com.google.zxing.integration.android.IntentIntegrator.QR_CODE)
        integrator.setPrompt("")
        integrator.setCaptureActivity(CustomReceiptScannerActivity::class.java)
        integrator.setCameraId(0)
        integrator.setBeepEnabled(false)
        integrator.setBarcodeImageEnabled(true)

        integrator.initiateScan()
    }

    /**
     * The dialog cannot be cancelled by tapping outside it, so the user must pick one of the two
     * buttons.
     */
    private fun showPermissionDialog() {
        val dialog = AlertDialog.Builder(context).create()
        dialog.setTitle(resources.getString(R.string.error_title))
        dialog.setMessage(resources.getString(R.string.permission_error_message))
        dialog.setCancelable(false)
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            resources.getString(R.string.cancel)
        ) { dialogInterface, _ -> handleDialogCancel(dialogInterface) }
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            resources.getString(R.string.settings)
        ) { dialogInterface, _ -> handleDialogOk(dialogInterface) }
        dialog.show()
        // AlertDialog creates its buttons only in show(), so getButton must come after it to
        // change the all-caps style.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps = false
    }

    private fun handleDialogCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * The positive button, labelled with the settings string, launches the system camera
     * permission request.
     */
    private fun handleDialogOk(dialog: DialogInterface) {
        dialog.dismiss()
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * A refused permission does nothing, and the scanner opens only after a grant.
     */
    private fun handleCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startQRActivity()
        }
    }

    /**
     * Handles only the ZXing request code and does not check resultCode. A string under
     * BARCODE_RESULT_KEY goes into the view model, whose observer fills the field and submits it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == com.google.zxing.integration.android.IntentIntegrator.REQUEST_CODE) {
            val barcodeResult = intent?.getStringExtra(BARCODE_RESULT_KEY)
            if (barcodeResult != null) {
                accountViewModel.setBarcodeResult(barcodeResult)
            }
        }
    }

    /**
     * The cell's state is read back from the submit button's label, so changing how the cell
     * labels its button changes which branch handleSubmitClick takes.
     */
    private fun isAddMoreState(): Boolean {
        val submitButtonText: CharSequence? =
            binding.loyaltyAccountPancoinCollectionCell.getPancoinCollectionSubmitButton()?.text
        return submitButtonText != null &&
            submitButtonText == context?.getString(R.string.loyaltyPancoinAddMoreText)
    }

    /**
     * Compares the label with loyaltyPancoinTryAgainText the same way, and returns false when
     * there is no button or no context.
     */
    private fun isTryAgainState(): Boolean {
        val submitButtonText: CharSequence? =
            binding.loyaltyAccountPancoinCollectionCell.getPancoinCollectionSubmitButton()?.text
        return submitButtonText != null &&
            submitButtonText == context?.getString(R.string.loyaltyPancoinTryAgainText)
    }

    private fun handleOfferBannerClick(v: View?) {
        setCurrentTabInterface.setViewpagerCurrentItem(2)
    }

    /**
     * Shows the splash bottom sheet in its program-details mode, using the child fragment manager
     * so the sheet is tied to this fragment.
     */
    private fun showProgramDetailsSheet() {
        val loyaltyBottomSheetFragment = LoyaltySplashScreenBottomSheetFragment.newInstance(
            Constants.LoyaltySplashFlowType.PROGRAM_DETAILS
        )
        loyaltyBottomSheetFragment.show(
            childFragmentManager,
            LoyaltySplashScreenBottomSheetFragment::class.java.simpleName
        )
    }

    companion object {
        /**
         * The extra name under which onActivityResult looks for the scanned code in the returned
         * intent.
         */
        const val BARCODE_RESULT_KEY: String = "BarcodeResultKey"
        fun newInstance(): LoyaltyAccountFragment {
            return LoyaltyAccountFragment()
        }
    }
}
