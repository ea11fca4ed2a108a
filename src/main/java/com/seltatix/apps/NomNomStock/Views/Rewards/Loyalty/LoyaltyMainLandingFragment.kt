/*
 * Hosts the loyalty area: a tab strip bound to a pager whose pages come from ViewPagerAdapter,
 * plus a label showing the points balance. onViewCreated finds the views and sets the tab icons
 * from a stored flag. It then subscribes to the shared view model, registers broadcast receivers
 * and starts a fetch behind a loading dialog. Broadcasts, a remote config result, the view model's
 * failure count and callbacks from child wallet pages all end by moving the pager, refetching data
 * or opening dialogs. A redeem-details dialog shows a reward's image, code and expiry, and lets
 * the user copy the code.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.Picasso
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.LoyaltyRedeemableRewards
import com.seltatix.apps.NomNomStock.Network.Repository.LoyaltyRepository
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.Constants
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.Utils.ShowWebView
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltySharedViewModel
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.Views.Splash.LoyaltySplashScreenBottomSheetFragment
import com.seltatix.apps.NomNomStock.databinding.DialogClaimedRewardsDetailsBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.launch
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import logging.ErrorLogger
import androidx.core.content.res.ResourcesCompat
/**
 * Implements the two LoyaltyWalletFragment callbacks, so child pages can switch tabs or open the
 * redeem dialog through this host.
 */
class LoyaltyMainLandingFragment : Fragment(), LoyaltyWalletFragment.SetCurrentTabInterface,
    LoyaltyWalletFragment.DialogRewardInterFace {
    /**
     * The four lateinit views and the adapter are assigned only in onViewCreated, so any method
     * that touches them needs the view to exist first.
     */
    private lateinit var tabLayout: TabLayout
    private lateinit var vp_adapter: ViewPagerAdapter
    private lateinit var viewPager: ViewPager
    private lateinit var tvPancoinBalance: TextView

    companion object {
        /**
         * A failure count equal to this value opens the retry dialog, and any higher count falls
         * back to tab 0. With the value 1, a first failure shows the dialog and a count of 2
         * selects the account tab.
         */
        const val MAX_LOYALTY_FAILURE_RETRY = 1

        fun newInstance(): Fragment = LoyaltyMainLandingFragment()
    }

    /**
     * Built lazily on first use, which happens in observeLoyaltyData during onViewCreated.
     */
    private val sharedViewModel by lazy {
        LoyaltySharedViewModel.create(this, LoyaltyRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_loyalty_main_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tvPancoinBalance = view.findViewById<TextView>(R.id.tv_pan_coins_balance)!!
        viewPager = view.findViewById<ViewPager>(R.id.viewpager)!!
        tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)!!
        // Child pages are managed by childFragmentManager, so they are tied to this fragment's
        // lifecycle.
        vp_adapter = ViewPagerAdapter(childFragmentManager, 1)
        viewPager.adapter = vp_adapter
        // setupWithViewPager creates one tab per adapter page. setTabIcons must run after it, or
        // getTabAt returns null and the safe calls set nothing.
        tabLayout.setupWithViewPager(viewPager)
        // This stored flag decides whether icons are laid out for five tabs or four.
        val isXBOXAvailable =
            NomNomSharedPreferenceHandler.getBoolean(getString(R.string.IsActiveXBOX), false)
        setTabIcons(isXBOXAvailable)
        // Observers are attached before refreshLoyaltyData starts the first fetch.
        observeLoyaltyData()
        registerRewardReceivers()
        refreshLoyaltyData()
        setFirebaseFlagLiveUpdate()
        // When opened from a banner, the pager jumps to tab 2, the tab with the wallet icon.
        if (arguments?.getBoolean("fromBanner") == true)
            setTabLayout(2)
    }

    /**
     * The first two types are registered on the application context and the third on the
     * fragment's context. onDestroy unregisters the same receiver object.
     */
    private fun registerRewardReceivers() {
        NomNomNotificationManager.registerReceiver(
            NomNomApplication.getAppContext(), receiver,
            NomNomNotificationTypes.RewardAddedToWallet
        )
        NomNomNotificationManager.registerReceiver(
            NomNomApplication.getAppContext(), receiver,
            NomNomNotificationTypes.ReturnToAccount
        )
        NomNomNotificationManager.registerReceiver(
            context, receiver,
            NomNomNotificationTypes.PunchhAuthenticated
        )
    }

    /**
     * Only the first matching branch runs, and actions that match no branch are ignored.
     * RewardAddedToWallet refreshes and shows tab 2, ReturnToAccount refreshes and shows tab 0,
     * and PunchhAuthenticated closes the loading dialog before refetching.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                NomNomNotificationManager.isIntentActionEqual(
                    intent,
                    NomNomNotificationTypes.RewardAddedToWallet.`val`,
                ) -> {
                    showPage(2)
                }
                NomNomNotificationManager.isIntentActionEqual(
                    intent,
                    NomNomNotificationTypes.ReturnToAccount.`val`,
                ) -> {
                    showPage(0)
                }
                NomNomNotificationManager.isIntentActionEqual(
                    intent,
                    NomNomNotificationTypes.PunchhAuthenticated.`val`,
                ) -> {
                    LoadingDialog.dismiss()
                    refreshLoyaltyData()
                }
            }
        }
    }

    // Drops the Xbox tab while it is open once remote config switches the stack market off.
    private fun setFirebaseFlagLiveUpdate() {
        // With a 15-second minimum fetch interval, fetchAndActivate may go back to the network
        // once 15 seconds have passed since the last fetch.
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(15L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The listener is bound to the activity, so it is removed when that activity stops.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // The result is true only when newly fetched values were activated. When
                    // nothing changed, the toggle is not rechecked.
                    val updated: Boolean = task.result!!
                    if (updated && !remoteConfig.getBoolean("xbox_stack_market_operational_toggle")) {
                        // This acts only while the user is on tab 3 and the stored flag is still
                        // true. It then clears the flag, tells the adapter its pages changed,
                        // moves to tab 0 and redraws the four-tab icon set.
                        if (viewPager.currentItem == 3 &&
                            NomNomSharedPreferenceHandler.getBoolean(getString(R.string.IsActiveXBOX), false)
                        ) {
                            NomNomSharedPreferenceHandler.put(getString(R.string.IsActiveXBOX), false)
                            vp_adapter.notifyDataSetChanged()
                            setTabLayout(0)
                            setTabIcons(false)
                        }
                    }
                } else
                    ErrorLogger.log(task.exception)
            }
    }

    /**
     * With the flag set, tab 3 gets a custom layout and its icon is tinted with green_xbox using
     * SRC_ATOP, and transactions moves to tab 4. Without the flag, transactions sits at tab 3.
     */
    fun setTabIcons(isXBOXAvailable: Boolean) {
        if (isXBOXAvailable) {
            tabLayout.getTabAt(0)?.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.loyaltynav_account, null))
            tabLayout.getTabAt(1)?.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.loyaltynav_stack_market, null))
            tabLayout.getTabAt(2)?.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.loyaltynav_wallet, null))
            tabLayout.getTabAt(3)?.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.loyaltynav_xbox, null))
            tabLayout.getTabAt(3)?.setCustomView(R.layout.loyalty_xbox_custom_tab)
            tabLayout.getTabAt(3)?.icon!!.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_xbox
                    ), BlendModeCompat.SRC_ATOP
                )
            )
            tabLayout.getTabAt(4)?.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.loyaltynav_transactions, null))
        } else {
            tabLayout.getTabAt(0)?.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.loyaltynav_account, null))
            tabLayout.getTabAt(1)?.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.loyaltynav_stack_market, null))
            tabLayout.getTabAt(2)?.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.loyaltynav_wallet, null))
            tabLayout.getTabAt(3)?.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.loyaltynav_transactions, null))
        }
    }

    /**
     * Builds a full-screen dialog from the binding. Because setCancelable(false) is set below,
     * only the close controls dismiss it.
     */
    private fun showRedeemRewardDialog(rewards: LoyaltyRedeemableRewards) {
        val binding =
            DialogClaimedRewardsDetailsBinding.inflate(
                LayoutInflater.from(requireContext()), null, false
            )
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        binding.apply {
            btnClose.setOnClickListener { view ->
                dialog.dismiss()
            }
            imgClose.setOnClickListener { view ->
                binding.clDialogClaimed.clearAnimation()
                dialog.dismiss()
            }
            // Copies the reward's tracking code to the clipboard. It then fades in llCopyText over
            // 2500 ms after a 20 ms offset and hides it again after 4000 ms.
            clTextCopy.setOnClickListener { view ->
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("label", rewards.trackingCode)
                clipboard?.setPrimaryClip(clip)
                llCopyText.visibility = View.VISIBLE
                val fadeOut: Animation = AlphaAnimation(0f, 1f)
                fadeOut.duration = 2500
                fadeOut.startOffset = 20
                fadeOut.repeatMode = Animation.RESTART
                llCopyText.startAnimation(fadeOut)
                Handler().postDelayed(
                    {
                        llCopyText.clearAnimation()
                        llCopyText.visibility = View.GONE
                    }, 4000
                )
            }
            textTermCondition.setOnClickListener { view ->
                ShowWebView.show(
                    this@LoyaltyMainLandingFragment.parentFragment?.activity,
                    "Terms & Conditions",
                    "https://www.restaurant.example/en/legal/loyalty/terms-and-conditions?device=app"
                )
            }

            val window = dialog.window
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val reminder = requireContext().getString(R.string.redeem_rewards)
            val finalDialogMessage = String.format(
                reminder,
                resources.getString(R.string.reminder),
                resources.getString(R.string.reminder_message)
            )
            // Trims the image URL before loading. The placeholder drawable is shown while loading
            // and also when loading fails.
            Picasso.get()
                .load(rewards.imageURL.toString().trim())
                .placeholder(R.drawable.product_placeholder_thumb)
                .error(R.drawable.product_placeholder_thumb)
                .into(binding.productImage)
            binding.textCategoryTitle.text = rewards.name
            binding.textCategorySubtitle.text = rewards.description
            val getExpiration = rewards.expiration
            // An expiration such as "<date>T<time>" is split at "T" and only the date part is
            // formatted. With a null value or no "T", textDate is left as inflated.
            if (getExpiration != null && getExpiration.contains("T")) {
                val parts = getExpiration.split("T")
                binding.textDate.text =
                    "Exp " + NomNomUtils.formatWalletDate(context, parts[0])
            }
            binding.textCodeData.text = rewards.trackingCode
            binding.textCoin.text = rewards.value.toString()
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window?.statusBarColor = Color.parseColor("#3D3D3D")
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Back presses and outside taps do not dismiss the dialog.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * The loading dialog is shown only while the fragment is attached. The fetch runs in
     * lifecycleScope, so it is cancelled when the fragment is destroyed, and the callback passed
     * in dismisses the loading dialog.
     */
    private fun refreshLoyaltyData() {
        if (isAdded) {
            LoadingDialog.show(
                requireActivity(),
                getString(R.string.pleaseWait)
            )
        }
        lifecycleScope.launch {
            sharedViewModel.fetchAllLoyaltyData { LoadingDialog.dismiss() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver registered in registerRewardReceivers. The fragment's context
        // is used here, as it was for the third type.
        NomNomNotificationManager.unRegisterReceiver(context, this.receiver)
    }

    /**
     * The dialog cannot be cancelled, so its single button, which starts another fetch, is the
     * only way out.
     */
    private fun showLoyaltyErrorDialog() {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setMessage(resources.getString(R.string.loyalty_error_dialog_text))
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(resources.getString(R.string.loyalty_error_dialog_confirmation)) { _, _ ->
            refreshLoyaltyData()
        }
        dialogBuilder.show()
    }

    /**
     * Both observers are bound to viewLifecycleOwner and stop when the view is destroyed. A null
     * balance or null count is ignored.
     */
    private fun observeLoyaltyData() {
        sharedViewModel.loyaltyAccountPointsBalance.observe(
            viewLifecycleOwner
        ) { balance ->
            balance?.let {
                tvPancoinBalance.text = "$balance"
            }
        }
        sharedViewModel.loyaltyFetchFailure.observe(
            viewLifecycleOwner
        ) { attempts ->
            attempts?.let {
                if (attempts == MAX_LOYALTY_FAILURE_RETRY) {
                    showLoyaltyErrorDialog()
                } else if (attempts > MAX_LOYALTY_FAILURE_RETRY) {
                    selectAccountTab()
                }
            }
        }
    }

    private fun selectAccountTab() {
        setTabLayout(0)
    }

    /**
     * Reads the app-package-named preferences with a default of true, so the carousel shows while
     * no false value is stored under this key.
     */
    private fun shouldShowIntroCarousel(): Boolean =
        NomNomApplication.getAppContext().getSharedPreferences(
            NomNomApplication.getAppContext().packageName,
            Context.MODE_PRIVATE
        ).getBoolean("LOYALTY_INTRO_CAROUSEL_KEY", true)

    /**
     * The check runs on every resume, so the intro sheet keeps appearing until the stored key
     * becomes false.
     */
    override fun onResume() {
        super.onResume()
        if (shouldShowIntroCarousel())
            LoyaltySplashScreenBottomSheetFragment.newInstance(
                Constants.LoyaltySplashFlowType.INITIAL_BOARDING
            ).show(
                childFragmentManager,
                LoyaltySplashScreenBottomSheetFragment::class.java.simpleName
            )
    }

    /**
     * Starts a refetch before moving the pager, so the target page is shown while new data loads.
     */
    private fun showPage(position: Int) {
        refreshLoyaltyData()
        viewPager.currentItem = position
    }

    /**
     * Results are forwarded only to LoyaltyAccountFragment children that are currently visible.
     * Other child fragments do not receive them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragmentsLoaded = childFragmentManager.fragments
        for (i in fragmentsLoaded.indices) {
            val fragment: Fragment = fragmentsLoaded[i]
            if (fragment is LoyaltyAccountFragment) {
                if (fragment.isVisible) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * Called by child wallet pages through SetCurrentTabInterface to change the selected tab.
     */
    override fun setViewpagerCurrentItem(currentTabNumber: Int) {
        setTabLayout(currentTabNumber)
    }

    /**
     * Called by child wallet pages through DialogRewardInterFace to open the redeem-details dialog
     * for a reward.
     */
    override fun showDialogRedeemReward(loyaltyRedeemableRewards: LoyaltyRedeemableRewards) {
        showRedeemRewardDialog(loyaltyRedeemableRewards)
    }

    /**
     * Sets the pager item directly. The tab strip follows because it was linked with
     * setupWithViewPager.
     */
    fun setTabLayout(tabNumber: Int) {
        viewPager.currentItem = tabNumber
    }

}
