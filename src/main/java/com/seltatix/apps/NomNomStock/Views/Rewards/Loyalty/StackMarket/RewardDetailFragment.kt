/*
 * Shows one stack-market reward in a full-height bottom sheet that cannot be dragged, and lets the
 * user trade pan coins for it. The caller puts the reward and the coin balance into the arguments,
 * and onViewCreated binds the views from them. The layout depends on whether the balance covers
 * the cost and on the text form of the reward's properties. The reward button acts on its own
 * label: it either sends an earn-coins broadcast or asks the view model shared with the parent
 * fragment to activate the reward. LiveData observers handle the reply, guarded by pending flags,
 * and on success store the reward in GlobalReward and open RewardSuccessFragment.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.stackMarket.RedeemablesItem
import com.seltatix.apps.NomNomStock.Model.User
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes
import com.seltatix.apps.NomNomStock.Utils.ShowWebView
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltyActivateDigitalMerchResponse
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltySharedViewModel
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.databinding.FragmentRewardDetailBinding

import com.makeramen.roundedimageview.RoundedTransformationBuilder
/**
 * Bottom sheet for one stack-market reward. setRewardItem must be called before the sheet is
 * shown, because bindRewardDetails reads rewardItem from the arguments that it sets.
 */
class RewardDetailFragment : BottomSheetDialogFragment() {

    /**
     * The two constants are the argument keys written by setRewardItem and read by the rewardItem
     * and panCoinBalance getters.
     */
    companion object {
        const val REWARD_ITEM = "rewardItem"
        const val PAN_COIN_BALANCE = "panCoinBalance"
        /**
         * Returns a fragment with no arguments, so setRewardItem has to follow before the sheet is
         * shown.
         */
        fun newInstance(): RewardDetailFragment {
            return RewardDetailFragment()
        }
    }

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: FragmentRewardDetailBinding
    // Read from the arguments that setRewardItem sets, which the fragment manager keeps when it
    // recreates the sheet.
    private val panCoinBalance: Int
        get() = requireArguments().getInt(PAN_COIN_BALANCE)
    /**
     * Each read deserializes the stored reward again and casts it, and it throws if the arguments
     * or the key are missing.
     */
    private val rewardItem: RedeemablesItem
        get() = requireArguments().getSerializable(REWARD_ITEM) as RedeemablesItem
    private lateinit var behavior: BottomSheetBehavior<View>
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * A single object shared by the whole process: storeGlobalReward fills it just before
     * RewardSuccessFragment is shown, and reading either lateinit field before the first store
     * throws.
     */
    object GlobalReward {
        lateinit var redeemablesItem: RedeemablesItem
        lateinit var rewardType: String
    }

    /**
     * Both flags start true; clickRewardButton clears the one for the call it makes, and the
     * matching handler acts on a delivery only while its flag is false.
     */
    private var digitalMerchCallPending:Boolean = true
    private var redeemableCallPending:Boolean = true

    /**
     * Created lazily on first use, which is in observeViewModel during onViewCreated, so by then
     * the fragment must already sit under a parent fragment.
     */
    val sharedViewModel: LoyaltySharedViewModel by lazy {
        createSharedViewModel()
    }
    /**
     * Set only in bindRewardDetails' digital or physical merchant branch; clickRewardButton reads
     * it only for those same item types.
     */
    private lateinit var user:User

    /**
     * The sheet's container view exists only once the dialog is showing, which is why this runs
     * from the show listener. It stretches the container to full height, expands it and turns off
     * dragging, so the sheet can close only through a dismiss call.
     */
    private fun setupBottomSheet(di: DialogInterface) {
        val bottomSheetInternal: View? = (di as BottomSheetDialog).findViewById(com.seltatix.apps.NomNomStock.R.id.design_bottom_sheet)
        bottomSheetInternal?.let {
            behavior = BottomSheetBehavior.from(it)
            it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.requestLayout()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
            behavior.isDraggable = false
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun setRewardItem( reward: RedeemablesItem, panAccountPanCoin: Int) {
        // A new Bundle replaces any earlier arguments, and the fragment manager keeps it when the
        // fragment is recreated.
        arguments = Bundle().apply {
            putSerializable(REWARD_ITEM, reward)
            putInt(PAN_COIN_BALANCE, panAccountPanCoin)
        }
    }

    private fun storeGlobalReward(rewards:RedeemablesItem, rewardType:String){
        GlobalReward.redeemablesItem = rewards
        GlobalReward.rewardType = rewardType
    }
    private fun bindRewardDetails() {
        binding.apply {
            rlBalance.visibility = View.INVISIBLE
            layoutSteps.visibility = View.GONE
            tvTitle.text = rewardItem.metadata
            tvDesc.text = rewardItem.name
            tvTitle2.text = rewardItem.name
            tvPanCountRequired.text = rewardItem.value.toString()
            rlBalance.visibility = View.INVISIBLE
            // isNotBlank already rules out an empty string, so a description of "" or of only
            // spaces shows the not-available text.
            tvProductDescription.text = if(rewardItem.description.isNotEmpty() && rewardItem.description.isNotBlank()){
                                            rewardItem.description
                                        }else{
                                            getString(R.string.txt_data_not_available)
                                        }
            // Example: a balance of 120 and a cost of 100 take the unlocked path and show 20 as
            // the balance after the trade; a balance of 80 takes the locked path.
            if (panCoinBalance >= rewardItem.value) {
                binding.llPancount.visibility = View.VISIBLE
                binding.ivRewardLocked.visibility = View.GONE
                rewardBtnPanCount.text = rewardItem.value.toString()
                
                // Get color int
                val context = getContext()

                if (context != null) {
                    val colorInt = ContextCompat.getColor(context, R.color.color20)
                    tvGetThisNow.setTextColor(colorInt)
                }
                // Matching is done on the properties' toString text. Merchandise is tested first,
                // so properties whose text also names a merchant type still get the merchandise
                // layout.
                if (rewardItem?.properties?.toString()?.contains(StackMarketConstants.Merchandise.value) == true) {
                    tvGetThisNow.text = getString(R.string.txt_get_this_now)
                    txtRewardBtn.text = getString(R.string.txt_make_trade)
                    binding.llPancount.visibility = View.VISIBLE
                    binding.layoutSteps.visibility = View.GONE
                    binding.rlBalance.visibility = View.VISIBLE
                } else if (rewardItem?.properties?.toString()?.contains(StackMarketConstants.Digital_Merchant.value) == true ||
                            rewardItem?.properties?.toString()?.contains(StackMarketConstants.Physical_Merchant.value) == true
                ) {
                    // The email shown in the steps below is the one sent later by
                    // activateDigitalMerchandise.
                    user = UserService.sharedInstance().loggedInUser;
                    tvGetThisNow.text = getString(R.string.txt_get_rewarded)
                    txtRewardBtn.text = getString(R.string.txt_trade_now)
                    binding.tvStep1.text = String.format(resources.getString(R.string.txt_step_1),rewardItem.value,resources.getString(R.string.trademark_unicode))
                    binding.nomNomTextView11.text = String.format(resources.getString(R.string.txt_digital_merch_email),user?.emailAddress)
                    binding.layoutSteps.visibility = View.VISIBLE
                    binding.rlBalance.visibility = View.GONE
                    binding.llPancount.visibility = View.GONE
                    binding.nomNomTextView12.visibility = View.GONE
                    binding.textView7.visibility = View.GONE
                }else{
                    tvGetThisNow.text = getString(R.string.txt_get_rewarded)
                    txtRewardBtn.text = getString(R.string.txt_trade_now)
                    binding.tvStep1.text = String.format(resources.getString(R.string.txt_step_1),rewardItem.value,resources.getString(R.string.trademark_unicode))
                    binding.layoutSteps.visibility = View.VISIBLE
                    binding.rlBalance.visibility = View.GONE
                    binding.llPancount.visibility = View.GONE
                }
                // A red badge marks an affordable reward; the locked path below uses a grey badge
                // instead.
                binding.llPanCountNearTitle.background = context?.let {
                                ContextCompat.getDrawable(it, R.drawable.rounded_action_button_red)
                            }
                tvUserPanBalance.text = panCoinBalance.toString()
                tvRewardCost.text = rewardItem.value.toString()
                // This can't go negative here, because this branch needs the balance to be at
                // least the cost.
                tvUserBalanceAfterTrade.text = (panCoinBalance - rewardItem.value).toString()
            } else {
                tvGetThisNow.text = getString(R.string.txt_get_this_now)
                context?.let {
                    binding.tvGetThisNow.setTextColor(ContextCompat.getColor(it, R.color.colorGrey7))
                }
                binding.llPanCountNearTitle.background = context?.let {
                                ContextCompat.getDrawable(it, R.drawable.rounded_action_button_grey)
                            }
                binding.ivRewardLocked.visibility = View.VISIBLE
                binding.llPancount.visibility = View.GONE
                // clickRewardButton compares the button label with this exact formatted string to
                // pick the earn-coins action.
                txtRewardBtn.text = String.format(getString(R.string.txt_earn_pancoins), getString(R.string.trademark_unicode))
                // The tint is applied only when there is a parent fragment with a context;
                // otherwise the image is left untinted.
                parentFragment?.context?.let {
                    binding.ivProduct.setColorFilter(
                        ContextCompat.getColor(it, R.color.semiTransparent),
                        PorterDuff.Mode.SRC_OVER
                    )
                }
            }

            // These listeners are set again on every bind, each one replacing the one before.
            llReward.setOnClickListener(::onRewardClick)
            tvTermsAndConditions.setOnClickListener(::onTermsClick)
            // A corner radius of 0 with oval off keeps the product image's square corners.
            val transformation: Transformation = RoundedTransformationBuilder().cornerRadius(0f).oval(false).build()
            Picasso.get()
                .load(rewardItem.image)
                .placeholder(R.drawable.product_placeholder_thumb)
                .error(R.drawable.product_placeholder_thumb)
                .transform(transformation)
                .into(binding.ivProduct)
        }
        // This has to run after the view exists, since the observers are tied to
        // viewLifecycleOwner and stop when the view is destroyed.
        observeViewModel()
    }

    private fun onRewardClick(view: View) {
        clickRewardButton()
    }

    private fun onTermsClick(view: View) {
        ShowWebView.show(parentFragment?.activity, "Terms & Conditions", "https://www.restaurant.example/en/legal/loyalty/terms-and-conditions?device=app")
    }

    private fun observeViewModel() {
        //Observer For Redeemable
        sharedViewModel.loyaltyActivateRedeemable.observe(viewLifecycleOwner) {
            // The LiveData value is cast to the response type; a null value goes through as null.
            handleRedeemableResponse(it as LoyaltyActivateRedeemableResponse?)
        }
        sharedViewModel.loyaltyActivateDigitalMerchant.observe(viewLifecycleOwner) {
            handleDigitalMerchResponse(it as LoyaltyActivateDigitalMerchResponse?)
        }
    }

    //A Private Function For Handling Redeemable Response
    private fun handleRedeemableResponse(it: LoyaltyActivateRedeemableResponse?) {
        // The loading dialog shown by clickRewardButton is closed first, before any of the early
        // returns or flag checks.
        LoadingDialog.dismiss()
        if(rewardItem?.properties?.toString()?.contains(StackMarketConstants.Digital_Merchant.value) == true &&
            rewardItem?.properties?.toString()?.contains(StackMarketConstants.Physical_Merchant.value) == true
        ){
           return
        }
        // A delivery while the flag is false is handled and sets the flag to true again; a
        // delivery while it is true only sets it to false.
        if(!redeemableCallPending) {
            redeemableCallPending = true
            it?.details?.let { response ->
                storeGlobalReward(response.rewards?.get(0)!!, StackMarketConstants.Other.value)
                dismiss()
                val rewardFragment = RewardSuccessFragment.newInstance()
                rewardFragment.show(parentFragmentManager, "RewardSuccessFragment")
            } ?: run {
                Toast.makeText(
                    context,
                    resources.getString(R.string.error_stack_market),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }else{
            redeemableCallPending = false
        }
    }

    private fun handleDigitalMerchResponse(it: LoyaltyActivateDigitalMerchResponse?) {
        LoadingDialog.dismiss()
        // Only items whose properties text names a digital or physical merchant are handled here;
        // the redeemable handler deals with the rest.
        if(rewardItem?.properties?.toString()?.contains(StackMarketConstants.Digital_Merchant.value) != true &&
            rewardItem?.properties?.toString()?.contains(StackMarketConstants.Physical_Merchant.value) != true
        ){
            return
        }
        if(!digitalMerchCallPending) {
            digitalMerchCallPending = true
            it?.details?.let { response ->
                storeGlobalReward(listOf(rewardItem)[0], StackMarketConstants.Digital_Merchant.value)
                dismiss()
                val rewardFragment = RewardSuccessFragment.newInstance()
                rewardFragment.show(parentFragmentManager, "RewardSuccessFragment")
            } ?: run {
                Toast.makeText(
                    context,
                    resources.getString(R.string.error_stack_market),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }else{
            digitalMerchCallPending = false
        }
    }

    //A private function that create shared view model for communicate with parent and child fragments
    private fun createSharedViewModel(): LoyaltySharedViewModel {
       // Scoping the model to the parent fragment lets the parent and this sheet see the same
       // LiveData; requireParentFragment throws if there is no parent fragment.
       return LoyaltySharedViewModel.get(requireParentFragment())
    }

    //OnClick Trade now or get coins Button
    fun clickRewardButton() {
        // The action comes from the label set by bindRewardDetails: only the earn-coins text and
        // the trade-now text lead to an action.
        if (binding.txtRewardBtn.text == String.format(
                getString(R.string.txt_earn_pancoins),
                getString(R.string.trademark_unicode)
            )
        ) {
            dismiss()
            // The sheet is dismissed first, then the EarnRewardFromMenu notification is broadcast
            // through the application context.
            NomNomNotificationManager.sendBroadcast(
                NomNomApplication.getAppContext(),
                NomNomNotificationTypes.EarnRewardFromMenu
            )
        } else if (binding.txtRewardBtn.text == getString(R.string.txt_trade_now)) {
            LoadingDialog.show(requireActivity(), getString(R.string.pleaseWait))
            if (rewardItem?.properties?.toString()?.contains(StackMarketConstants.Digital_Merchant.value) == true ||
                rewardItem?.properties?.toString()?.contains(StackMarketConstants.Physical_Merchant.value) == true
                ) {
                // The flag is cleared before the call, so the reply that follows passes the
                // handler's pending check.
                digitalMerchCallPending = false
                sharedViewModel.activateDigitalMerchandise(rewardItem.id, user.emailAddress)
            }else{
                redeemableCallPending = false
                sharedViewModel.activateRedeemable(rewardItem.id)
            }
        }
    }

    /**
     * The show listener is added here because the sheet's size and behavior can only be set once
     * the dialog is on screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { setupBottomSheet(it) }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRewardDetailBinding.inflate(inflater, container, false)
        // With the sheet not cancelable, back presses and outside taps don't close it; the close
        // button and the success path do.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rewardItem must already be in the arguments here, or this throws.
        bindRewardDetails()
        binding.btnClose.setOnClickListener(::onCloseClick)
    }
}
