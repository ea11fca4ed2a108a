/*
 * Shows a bottom sheet that confirms a reward redemption. It reads the reward from the shared
 * RewardDetailFragment.GlobalReward rather than from fragment arguments. onCreateDialog builds the
 * dialog and registers a show listener that expands the sheet to screen height; onCreateView
 * inflates the binding, and onViewCreated fills it. For the digital-merchant reward type it hides
 * the detail texts and shows an email notice; for other types it shows the name, description and
 * expiry. Both buttons close every bottom sheet in the parent fragment manager, and the continue
 * button first sends a broadcast chosen by its current label.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seltatix.apps.NomNomStock.R.id as ViewIds
import com.squareup.picasso.Picasso
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.stackMarket.RedeemablesItem
import com.seltatix.apps.NomNomStock.Network.Repository.LoyaltyRepository
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltySharedViewModel
import com.seltatix.apps.NomNomStock.databinding.FragmentRewardSuccessBinding
import androidx.fragment.app.FragmentManager

class RewardSuccessFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateDialog before setupDialog runs, and setupDialog reads it, so that order
     * has to stay.
     */
    private lateinit var dialog: BottomSheetDialog
    lateinit var binding: FragmentRewardSuccessBinding
    private val viewModel: LoyaltySharedViewModel by lazy {
        LoyaltySharedViewModel.create(
            this,
            LoyaltyRepository()
        )
    }

    /**
     * Set only inside the show listener, and only when the sheet view is found, so reading it
     * before the dialog is shown would throw.
     */
    private lateinit var behavior: BottomSheetBehavior<*>

    companion object {
        fun newInstance(): RewardSuccessFragment {
            return RewardSuccessFragment()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        // Static shared state: RewardDetailFragment must store the reward there before this
        // sheet's view is created.
        val item = RewardDetailFragment.GlobalReward
        val rewardType = item.rewardType

        // Compares the rewardType string with the enum's value, so "Digital_Merch" selects the
        // email-notice layout.
        if (rewardType == StackMarketConstants.Digital_Merchant.value) {
            val emailId = UserService.sharedInstance().loggedInUser.emailAddress
            Picasso.get().load(item.redeemablesItem.image)
                .error(R.drawable.product_placeholder_thumb).into(binding.productBackground)

            binding.apply {
                // INVISIBLE rather than GONE keeps the space these views take in the layout.
                textFree.visibility = View.INVISIBLE
                textCategoryTitle.visibility = View.INVISIBLE
                textCategorySubtitle.visibility = View.INVISIBLE
                textExpDate.visibility = View.INVISIBLE

                txtSuccess.text = resources.getString(R.string.resultSuccess)
                nomNomTextView4.text =
                    resources.getString(R.string.digitalReward_is_check_mail)

                // setting email
                nomNomTextView7.text = String.format(
                    resources.getString(
                        R.string.txt_sent_to_email
                    ), emailId
                )
                btnContinueToWallet.text =
                    resources.getString(R.string.txt_return_to_account)
                // The tag records which branch ran, but onContinueClicked chooses its broadcast by
                // the button text, not by this tag.
                btnContinueToWallet.tag= StackMarketConstants.Digital_Merchant.value
                clMain.background = null

            }
        } else {
            binding.apply {
                btnContinueToWallet.tag = StackMarketConstants.Other.value
                textCategoryTitle.text = item.redeemablesItem.name
                textCategorySubtitle.text = item.redeemablesItem.description
                // Only expirations containing a "T" separator get a date; otherwise textExpDate
                // keeps its layout text.
                if ((item.redeemablesItem.expiration?.contains("T") == true)) {
                    val expDate  =
                        item.redeemablesItem.expiration?.split("T")
                    textExpDate.text =
                        "Exp ${NomNomUtils.formatWalletDate(context,expDate?.get(0))}"
                }
            }
        }

        // The listeners are set after the branch, so both layouts share the same handlers.
        binding.btnClose.setOnClickListener {
            onCloseClicked()
        }

        binding.btnContinueToWallet.setOnClickListener {
            onContinueClicked()
        }
    }

    private fun setupDialog() {
        // The sheet view only exists once the dialog is shown, so the behavior is configured here
        // rather than in onCreateDialog.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(ViewIds.design_bottom_sheet)
            if (bottomSheet != null) {
                behavior = BottomSheetBehavior.from(bottomSheet)
                // Turning off fit-to-contents and setting the peek height to the screen height
                // keeps the sheet from settling below full screen.
                behavior.isFitToContents = false
                behavior.peekHeight = getScreenHeight()
                // Set it to full expand initially
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as? Activity)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun onCloseClicked() {
        dismissAllBottomSheetDialogs(parentFragmentManager)
    }

    private fun onContinueClicked() {
        // The button label picks the broadcast: continue-to-wallet sends RewardAddedToWallet, and
        // return-to-account (set in the digital branch) sends ReturnToAccount. Any other label
        // sends nothing, but the sheets still close.
        if(binding.btnContinueToWallet.text == resources.getString(R.string.txt_continue_to_wallet))
            NomNomNotificationManager.sendBroadcast(
                NomNomApplication.appContext,
                NomNomNotificationTypes.RewardAddedToWallet
            )
        else if(binding.btnContinueToWallet.text == resources.getString(R.string.txt_return_to_account))
            NomNomNotificationManager.sendBroadcast(
                NomNomApplication.appContext,
                NomNomNotificationTypes.ReturnToAccount
            )
        dismissAllBottomSheetDialogs(parentFragmentManager)
    }

    /**
     * Dismisses every BottomSheetDialogFragment held by the given manager, including this one, and
     * leaves other fragment types open.
     */
    fun dismissAllBottomSheetDialogs(fragmentManager: FragmentManager) {
        fragmentManager.fragments.forEach { fragment ->
            if (fragment is BottomSheetDialogFragment) {
                fragment.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = FragmentRewardSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupDialog()
        return dialog
    }

    fun setRedeemables(rewards: List<RedeemablesItem>?, rewardType: String) {
        // No-op: this screen reads its reward from RewardDetailFragment.GlobalReward.
    }


}
