/*
 * Lists the signed-in user's redeemable loyalty rewards during checkout and takes one reward
 * through validation, coupon application and basket revalidation. When the view is created, it
 * builds the loyalty API client and starts a fetch on the view model returned by create. It
 * observes the reward list on the one returned by get, switching between a card list and an empty
 * state. Tapping a card opens a detail dialog, whose add-to-bag button posts a coupon validation
 * request; only one message code leads on to applying the coupon off the main thread. A status
 * dialog reports the outcome, and its buttons either revalidate the basket and broadcast an
 * update, or leave for the menu.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.core.app.NavUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyRedeemableRewards
import com.seltatix.apps.NomNomStock.Network.Repository.LoyaltyRepository
import com.seltatix.apps.NomNomStock.Network.RetrofitObject
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.Network.retrofitserviceapis.LoyaltyBYODCheckInApi
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes
import com.seltatix.apps.NomNomStock.Utils.NomNomCore
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.Utils.ShowWebView
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltySharedViewModel
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutActivity
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.model.CouponValidation
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.model.CouponValidationResponse
import com.seltatix.apps.NomNomStock.databinding.DialogClaimedRewardsCardBinding
import com.seltatix.apps.NomNomStock.databinding.DialogRewardStatusBinding
import com.seltatix.apps.NomNomStock.databinding.FragmentCheckoutWalletBinding
import kotlinx.coroutines.launch
import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity passed in is the one refreshed or alerted once basket validation finishes.
 * onCreateView returns its own binding root, so the layout id given to Fragment is not the view
 * that is shown.
 */
class CheckoutWalletFragment(val checkoutActivity: CheckoutActivity) : Fragment(R.layout.fragment_loyalty_wallet) {
    /**
     * Assigned in onCreateView, so any access before that throws an uninitialized-property
     * exception.
     */
    lateinit var binding: FragmentCheckoutWalletBinding
    /**
     * Built in onViewCreated; couponValidation sends nothing while it is still null.
     */
    var loyaltyServiceApi: LoyaltyBYODCheckInApi? = null
    /**
     * Makes the first non-empty list build the adapter, and every later list update that same
     * adapter.
     */
    private var firstLoad = true

    /**
     * Resolved lazily on first access, which happens in observeRedeemableRewards during
     * onViewCreated.
     */
    val sharedViewModel: LoyaltySharedViewModel by lazy { getOrCreateSharedViewModel() }
    /**
     * Obtained through create rather than get, and used only to start the fetch in
     * loadLoyaltyData.
     */
    private val loyaltyViewModel: LoyaltySharedViewModel by lazy { createLoyaltyViewModel() }

    // Observes LiveData from the ViewModel to reactively update the UI.
    private fun observeRedeemableRewards() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. A null or empty
        // list shows the empty state without touching firstLoad, so a later non-empty list still
        // builds the adapter.
        sharedViewModel.loyaltyRedeemableRewardsList.observe(viewLifecycleOwner) { rewards ->
            when {
                !rewards.isNullOrEmpty() -> when {
                    // First-time load
                    firstLoad -> {
                        showWalletCards()
                        setupWalletList(rewards)
                        firstLoad = false
                    }

                    else -> {
                        // Subsequent updates
                        showWalletCards()
                        // Depends on the adapter that setupWalletList installed when the first
                        // non-empty list arrived.
                        val adapter: LoyaltyWalletAdapter = binding.walletCardView.adapter as LoyaltyWalletAdapter
                        adapter.updateList(rewards)
                    }
                }

                else -> {
                    showEmptyState()
                }
            }
        }
    }

    private fun showWalletCards() {
        AnimationUtils.loadAnimation(activity, R.anim.top_to_bottom_animation)
        binding.llNoCardView.visibility = View.GONE
        binding.walletCardView.visibility = View.VISIBLE
        // Writes the flag keyed by this string resource every time cards are shown, not only on
        // the first load.
        NomNomSharedPreferenceHandler.put(getString(R.string.isfrom_checkout), true)
    }

    private fun createLoyaltyViewModel(): LoyaltySharedViewModel = LoyaltySharedViewModel.create(this, LoyaltyRepository())

    private fun getOrCreateSharedViewModel(): LoyaltySharedViewModel = LoyaltySharedViewModel.get(this, LoyaltyRepository())

    /**
     * Builds a full-screen detail dialog for one reward. Its add-to-bag button hands off to
     * couponValidation, which receives this dialog so that each later path can dismiss it.
     */
    private fun showRewardDialog(loyaltyRedeemableRewards: LoyaltyRedeemableRewards) {
        // Inflate layout using ViewBinding
        val binding = DialogClaimedRewardsCardBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val customDialog = Dialog(requireContext())
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog.setContentView(binding.root)

        // Handle button actions
        binding.btnClose.setOnClickListener { customDialog.dismiss() }
        binding.imgClose.setOnClickListener {
            binding.clDialogClaimed.clearAnimation()
            customDialog.dismiss()
        }
        binding.textTermCondition.setOnClickListener {
            ShowWebView.show(activity, "Terms & Conditions", "https://www.restaurant.example/en/legal/loyalty/terms-and-conditions?device=app")
        }


        // Make dialog fullscreen
        customDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Format the reminder message (the result is not used)
        val messageTemplate = getString(R.string.redeem_rewards)
        String.format(
            messageTemplate, resources.getString(R.string.reminder), resources.getString(R.string.reminder_message)
        )

        // Load image with Picasso
        Picasso.get().load(loyaltyRedeemableRewards.imageURL.toString().trim()).placeholder(R.drawable.product_placeholder_thumb)
            .error(R.drawable.product_placeholder_thumb)
            .into(binding.productImage)

        binding.textCategoryTitle.text = loyaltyRedeemableRewards.name
        binding.textCategorySubtitle.text = loyaltyRedeemableRewards.description

        // Parse expiration date
        val expirationDate = loyaltyRedeemableRewards.expiration
        // Only the text before the first T is formatted. A value with no T, or a null value,
        // leaves the date label as the layout defines it.
        if (expirationDate != null && expirationDate.contains("T")) {
            val dateParts = expirationDate.split("T")
            binding.textDate.text = "Exp ${NomNomUtils.formatWalletDate(context, dateParts[0])}"
        }

        // Set up 'Add to Bag' functionality
        val basket = CheckoutService.sharedInstance().basket

        binding.btnAddBag.setOnClickListener {
            // A null tracking code throws here when the button is tapped.
            val couponCode = loyaltyRedeemableRewards.trackingCode!!
            // The tap is ignored only when the reward has a non-empty tracking code and the basket
            // already carries a discount. An empty tracking code always goes on to validation.
            val isCouponApplied = couponCode.isNotEmpty() && basket?.appliedDiscounts!!.isNotEmpty()
            if (isCouponApplied) return@setOnClickListener

            val loggedInUser = UserService.sharedInstance().loggedInUser
            // With no logged-in user nothing happens, and the detail dialog stays open.
            loggedInUser?.let { couponValidation(loyaltyRedeemableRewards, it.emailAddress, customDialog) }
        }

        binding.btnAddBag.visibility = View.VISIBLE
        // Shows the reward's value through toString.
        binding.textCoin.text = loyaltyRedeemableRewards.value.toString()

        // Set status bar color and background
        customDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        customDialog.window?.statusBarColor = Color.parseColor("#3D3D3D")
        customDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Display the dialog
        customDialog.setCancelable(false)
        // Because the dialog cannot be cancelled, only its close buttons, or a validation or
        // redemption result, remove it.
        customDialog.show()
    }

    /**
     * isfromvalidation takes priority over isChecked. Validation failure shows the sorry text, the
     * one-per-day text and a return-to-checkout button, and hides the third line. Otherwise, true
     * shows the added-to-bag texts with a continue-to-checkout button, and false shows the
     * not-in-bag texts with a go-to-menu button.
     */
    private fun showRewardStatusDialog(
        isChecked: Boolean, loyaltyRedeemableRewards: LoyaltyRedeemableRewards, isfromvalidation: Boolean
    ) {
        val binding = DialogRewardStatusBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val customDialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog.setContentView(binding.root)

        // Set reward name and description
        binding.textCategoryTitle.text = loyaltyRedeemableRewards.name
        binding.textCategorySubtitle.text = loyaltyRedeemableRewards.description

        // Parse and display expiration date
        val expirationDate = loyaltyRedeemableRewards.expiration
        if (expirationDate != null && expirationDate.contains("T")) {
            val dateParts = expirationDate.split("T")
            binding.textExpDate.text = "Exp ${NomNomUtils.formatWalletDate(context, dateParts[0])}"
        }

        if (isfromvalidation) {
            binding.nomNomTextView.text = getString(R.string.resultsorry)
            binding.nomNomTextView4.text = getString(R.string.coupon_one_perDay)
            binding.btnContinueToWallet.text = getString(R.string.return_to_checkout)
            binding.nomNomTextView7.visibility = View.GONE
        } else {
            binding.nomNomTextView7.visibility = View.VISIBLE

            when (isChecked) {
                true -> {
                    binding.nomNomTextView.text = getString(R.string.resultCongrats)
                    binding.nomNomTextView4.text = getString(R.string.txt_item_added_to_bag)
                    binding.nomNomTextView7.text = getString(R.string.txt_item_added_to_your_bag)
                    // The two branches set the third line's size in pixels from different
                    // dimension resources.
                    binding.nomNomTextView7.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_8))
                    binding.btnContinueToWallet.text = getString(R.string.txt_continue_to_checkout)
                }

                false -> {
                    binding.nomNomTextView.text = getString(R.string.resultsorry)
                    binding.nomNomTextView4.text = getString(R.string.txt_item_not_in_bag)
                    binding.nomNomTextView7.text = getString(R.string.txt_item_not_in_bag_error)
                    binding.nomNomTextView7.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_7))
                    binding.btnContinueToWallet.text = getString(R.string.go_to_menu)
                }
            }
        }

        // Closing after a validation failure or a success revalidates the basket. Closing after a
        // failed coupon application only presses back.
        binding.btnClose.setOnClickListener {
            customDialog.dismiss()
            if (isfromvalidation) {
                finishCouponFlow()
                return@setOnClickListener
            }

            when {
                isChecked -> finishCouponFlow()
                else -> activity?.onBackPressed()
            }
        }

        // After a failed coupon application, the menu switch is broadcast before the activity is
        // finished. Every other case takes the same path as the close button.
        binding.btnContinueToWallet.setOnClickListener {
            customDialog.dismiss()
            if (isfromvalidation) {
                finishCouponFlow()
                return@setOnClickListener
            }
            when {
                isChecked -> {
                    finishCouponFlow()
                }

                else -> {
                    NomNomNotificationManager.sendBroadcast(NomNomCore.context, "switchToMenu")
                    navigateToParent()
                }
            }
        }

        customDialog.setCancelable(false)
        customDialog.show()
    }

    /**
     * Shows the loading dialog only while the fragment is attached, and passes its dismissal to
     * fetchAllLoyaltyData as a callback.
     */
    private fun loadLoyaltyData() {
        if (isAdded) {
            LoadingDialog.show(requireActivity(), getString(R.string.pleaseWait))
        }
        // Launch a coroutine in the lifecycle scope of the fragment
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the fetch is cancelled if the fragment is destroyed
            // before it completes.
            loyaltyViewModel.fetchAllLoyaltyData({
                LoadingDialog.dismiss()
            })
        }
    }

    private fun showEmptyState() {
        binding.walletCardView.visibility = View.GONE
        binding.llNoCardView.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = FragmentCheckoutWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().trackScreen("checkout_wallet_screen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the first reward can be tapped, so couponValidation finds a client once
        // the list is showing.
        loyaltyServiceApi = RetrofitObject.getRetrofitJvm(RetrofitObject.RetrofitType.LOYALTY)
            .create(LoyaltyBYODCheckInApi::class.java)
        // Starts the fetch before subscribing. The list appears through the observer whenever the
        // view model publishes it, whichever comes first.
        loadLoyaltyData()
        observeRedeemableRewards()
        binding.backBtn.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return LoyaltyWalletFragment()
        }
    }

    interface DialogRewardInterFace {
        fun showDialogRedeemReward(loyaltyRedeemableRewards: LoyaltyRedeemableRewards)
    }

    /**
     * Both outcomes close the detail dialog and show the status dialog with isfromvalidation
     * false. Success or failure therefore depends only on whether the background call threw.
     */
    private fun startRewardRedemption(
        loyaltyRedeemableRewards: LoyaltyRedeemableRewards,
        customDialog: Dialog
    ) {
        LoadingDialog.show(activity, "Please Wait")
        // Apply the reward coupon on a background thread
        AsyncLoader.load({ applyRewardCouponAsync(loyaltyRedeemableRewards) }, {
            LoadingDialog.dismiss()
            // Any exception from the background call, an OloException or a network failure, counts
            // as failure. Only a null result is shown as the reward being added to the bag.
            if (it != null) {
                customDialog.dismiss()
                showRewardStatusDialog(false, loyaltyRedeemableRewards, false)
            } else {
                customDialog.dismiss()
                showRewardStatusDialog(true, loyaltyRedeemableRewards, false)
            }
        })
    }

    /**
     * Returns nothing, so the only signal passed back to AsyncLoader is whether it throws.
     */
    private fun applyRewardCouponAsync(loyaltyRedeemableRewards: LoyaltyRedeemableRewards) {
        CheckoutService.sharedInstance().applyCouponFromReward(loyaltyRedeemableRewards.trackingCode)
    }

    private fun validateBasketAsync() {
        // This dismisses whatever loading dialog is showing; this method never shows one itself.
        // On success the host activity refreshes; on error it shows an alert instead. Both go
        // through the kept host, as the BasketUpdated broadcast sent next closes the wallet first.
        AsyncLoader.load({ CheckoutService.sharedInstance().validateBasket() }, {
            LoadingDialog.dismiss()
            if (it != null) {
                NomNomUtils.showErrorAlert(checkoutActivity, it)
            } else {
                checkoutActivity.updateView()
            }
        })
    }

    /**
     * Runs only on the first non-empty list. Calling it again would stack another item decoration
     * and replace the adapter. If the activity is gone, the adapter set is null.
     */
    private fun setupWalletList(reedemableRewardsList: List<LoyaltyRedeemableRewards>) {
        binding.walletCardView.layoutManager = LinearLayoutManager(activity)
        binding.walletCardView.addItemDecoration(MyItemDeclaration(requireContext()))
        val adapter = activity?.let {
            LoyaltyWalletAdapter(it, reedemableRewardsList, object : LoyaltyWalletAdapter.OnItemClickListener {
                override fun onItemClick(
                    view: View, position: Int, loyaltyRedeemableRewards: LoyaltyRedeemableRewards
                ) {
                    showRewardDialog(loyaltyRedeemableRewards)
                }
            })
        }
        binding.walletCardView.adapter = adapter
    }

    /**
     * Starts basket validation before sending the broadcast. The validation result is then
     * delivered to checkoutActivity and not to this fragment's view.
     */
    private fun finishCouponFlow() {
        validateBasketAsync()
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated)
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing parent instance forward instead of creating
     * another. The current activity is finished even when no parent intent is declared.
     */
    protected fun navigateToParent() {
        val parentActivityIntent = activity?.let { NavUtils.getParentActivityIntent(it) }
        parentActivityIntent?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(it)
        }
        activity?.finish()
    }

    /**
     * Asks the loyalty service whether the reward may be redeemed for this user, with the loading
     * dialog shown until the callback runs. Exactly one response code continues to
     * startRewardRedemption. Every other outcome closes the detail dialog and shows the validation
     * failure status.
     */
    fun couponValidation(
        loyaltyRedeemableRewards: LoyaltyRedeemableRewards,
        emailAddress: String?,
        customDialog: Dialog
    ) {
        LoadingDialog.show(activity, "Please Wait")
        // If reading the token throws one of the two caught exceptions, this initial value is what
        // is sent.
        var jwtResponse: String? = ""
        try {
            jwtResponse = NomNomApplication.getAppContext().punchAccessToken
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        val couponvalidation: CouponValidation = CouponValidation()
        // A null token, tracking code or email address throws here, before any request is made.
        couponvalidation.couponValidation(jwtResponse!!, loyaltyRedeemableRewards.trackingCode!!, emailAddress!!)
        val couponValidationResponseCall: Call<CouponValidationResponse>? = loyaltyServiceApi?.LoyaltyCouponValidation(couponvalidation)
        // Retrofit runs the callbacks on the main thread, which is why they can dismiss and show
        // dialogs directly.
        couponValidationResponseCall?.enqueue(object : Callback<CouponValidationResponse> {
            override fun onResponse(
                call: Call<CouponValidationResponse>, response: Response<CouponValidationResponse>
            ) {
                LoadingDialog.dismiss()
                // Retrofit returns a null body for non-2xx responses, so HTTP errors take the else
                // branch below.
                val couponValidationResponse: CouponValidationResponse? = response.body()
                if (couponValidationResponse != null) {
                    when {
                        // Only this message code proceeds to applying the coupon. The next code,
                        // and any unmatched one, get the same failure dialog.
                        couponValidationResponse.MessageCode == "DINE-REDEEM-201" -> startRewardRedemption(
                            loyaltyRedeemableRewards,
                            customDialog
                        )

                        couponValidationResponse.MessageCode == "DINE-REDEEM-301" -> {
                            customDialog.dismiss()
                            showRewardStatusDialog(false, loyaltyRedeemableRewards, true)
                        }

                        else -> {
                            customDialog.dismiss()
                            showRewardStatusDialog(false, loyaltyRedeemableRewards, true)
                        }
                    }
                } else {
                    customDialog.dismiss()
                    showRewardStatusDialog(false, loyaltyRedeemableRewards, true)
                }
            }

            // Network or conversion failures are shown the same way as a rejected validation.
            override fun onFailure(
                call: Call<CouponValidationResponse>, t: Throwable
            ) {
                LoadingDialog.dismiss()
                customDialog.dismiss()
                showRewardStatusDialog(false, loyaltyRedeemableRewards, true)
            }
        })
    }
}
