/*
 * Shows a loyalty carousel in a bottom sheet as tall as the screen, and the flow type stored in
 * the fragment arguments decides how it behaves. setupDialog inflates the layout, then bindViews
 * sets up the sheet behaviour and the buttons, and then setupViewPager attaches the adapter and
 * one of two page listeners. In onboarding, page 0 shows the landing cell and pages 1 to 3 show
 * the main cell with their own texts, while the pager's bottom constraint follows swipe progress.
 * The details flow keeps the main cell and anchors the pager to the account button. Closing during
 * onboarding writes false to a preference before dismissing, and the details flow just dismisses.
 */
package com.seltatix.apps.NomNomStock.Views.Splash

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.viewpagerindicator.CirclePageIndicator
import com.seltatix.apps.NomNomStock.NomNomApplication
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.Constants
import com.seltatix.apps.NomNomStock.databinding.FragmentLoyaltySplashScreenBottomSheetBinding

/**
 * Its view fields are public vars that stay null until bindViews fills them, which is why every
 * use goes through a safe call.
 */
class LoyaltySplashScreenBottomSheetFragment : BottomSheetDialogFragment() {

    // Read from the arguments that newInstance sets, which the fragment manager keeps when it
    // recreates the fragment.
    private val launchFlowType: Constants.LoyaltySplashFlowType
        get() = requireArguments().getSerializable(LAUNCH_FLOW_TYPE) as Constants.LoyaltySplashFlowType

    /**
     * If the layout has no view with the looked-up id, the field stays null and the safe calls
     * skip that view, except where a `!!` reads an id.
     */
    var loyaltyCloseButton: ImageView? = null
    var yourStackHolderAccountButton: Button? = null
    var circlePageIndicator: CirclePageIndicator? = null
    var mainViewPager: ViewPager? = null
    var loyaltySplashScreenViewPagerAdapter: LoyaltySplashViewPagerAdapter? = null
        private set
    var loyaltySplashLandingCell: ConstraintLayout? = null
    var loyaltySplashMainCell: ConstraintLayout? = null
    var bottomGuideline: Guideline? = null
    var splashHeaderText: TextView? = null
    var splashDescriptionText: TextView? = null
    var originalParam: ConstraintLayout.LayoutParams? = null
    /**
     * Only STATE_HIDDEN is acted on, so dragging the sheet away closes it along the same per-flow
     * path as the close button. Other states are ignored.
     */
    private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> when (launchFlowType) {
                    Constants.LoyaltySplashFlowType.INITIAL_BOARDING -> markIntroSeenAndDismiss()
                    Constants.LoyaltySplashFlowType.PROGRAM_DETAILS -> dismiss()
                }
            }
        }

        // Slide progress is not used; the override is there only because the callback class
        // requires it.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * The content is built here rather than in onCreateView. setContentView has to come before
     * bindViews, because bindViews reads rootView.parent, and that parent exists only after the
     * dialog wraps the content in its sheet container.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val binding = FragmentLoyaltySplashScreenBottomSheetBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        val rootView = binding.root
        bindViews(rootView)
        setupViewPager()
    }

    private fun bindViews(rootView: View) {
        // The parent is the dialog's sheet container inside a CoordinatorLayout, which is why the
        // cast to CoordinatorLayout.LayoutParams holds.
        val bottomSheet = rootView.parent as View
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // With the peek height set to the full display height, a collapsed sheet still shows all
        // of its content. For example, a 2340 px display gives a peek of 2340.
        bottomSheetBehavior.setPeekHeight(getScreenHeight())
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        if (behavior is BottomSheetBehavior<*>) {
            @Suppress("UNCHECKED_CAST")
            val castedBehavior = behavior as BottomSheetBehavior<View>
            castedBehavior.addBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        loyaltyCloseButton = rootView.findViewById(R.id.loyalty_close_icon)
        circlePageIndicator = rootView.findViewById(R.id.circlePageIndicator)
        yourStackHolderAccountButton = rootView.findViewById(R.id.loyalty_stackholder_account_btn)
        mainViewPager = rootView.findViewById(R.id.main_view_pager)
        loyaltySplashLandingCell = rootView.findViewById(R.id.loyalty_landing_cell)
        loyaltySplashMainCell = rootView.findViewById(R.id.loyalty_main_reward_cell)
        bottomGuideline = rootView.findViewById(R.id.bottomGuideline)
        splashHeaderText = rootView.findViewById(R.id.loyalty_main_splash_header_text)
        splashDescriptionText = rootView.findViewById(R.id.loyalty_main_splash_description_text)


        // The close icon and the account button share the same per-flow action, so both end
        // onboarding the same way.
        loyaltyCloseButton?.setOnClickListener {
            when (launchFlowType) {
                Constants.LoyaltySplashFlowType.INITIAL_BOARDING -> markIntroSeenAndDismiss()
                Constants.LoyaltySplashFlowType.PROGRAM_DETAILS -> dismiss()
            }
        }
        yourStackHolderAccountButton?.setOnClickListener {
            when (launchFlowType) {
                Constants.LoyaltySplashFlowType.INITIAL_BOARDING -> {
                    markIntroSeenAndDismiss()
                }

                Constants.LoyaltySplashFlowType.PROGRAM_DETAILS -> dismiss()
            }
        }
    }

    /**
     * This must run after bindViews, since it reads the view fields. With snap on, the indicator
     * dot moves only when a page settles, not while the user drags.
     */
    private fun setupViewPager() {
        circlePageIndicator?.setSnap(true)
        // It uses childFragmentManager, so the page fragments belong to this sheet, and the
        // adapter picks its pages from the flow type.
        val loyaltySplashScreenViewPagerAdapter =
            LoyaltySplashViewPagerAdapter(childFragmentManager, launchFlowType)
        mainViewPager?.adapter = loyaltySplashScreenViewPagerAdapter
        // The adapter must already be on the pager, because the indicator reads it from the pager
        // and rejects a pager that has none.
        circlePageIndicator?.setViewPager(mainViewPager)

        when (launchFlowType) {
            Constants.LoyaltySplashFlowType.INITIAL_BOARDING -> {
                configureInitialBoardingPager()
            }

            Constants.LoyaltySplashFlowType.PROGRAM_DETAILS -> {
                configureProgramDetailsPager()
                // Sets the pager's bottomToTop to the account button id up front. Page 0 of this flow
                // reapplies the same value.
                mainViewPager?.let {
                    val params = it.layoutParams as ConstraintLayout.LayoutParams
                    // The `!!` throws if the layout has no account button.
                    params.bottomToTop = yourStackHolderAccountButton?.id!!
                    it.layoutParams = params
                }
            }
        }
    }

    /**
     * ViewPager does not report its first page through onPageSelected, so at the start the cells
     * keep their layout visibility until a page is selected.
     */
    private fun configureInitialBoardingPager() {
        mainViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // no-op
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Onboarding switches bottomToTop by swipe progress. At position 0 with offset 0.3 it points
                // to bottomGuideline; at position 1 with offset 0.2 it points to the account
                // button. From offset 0.5 on nothing is set, so the last value stays. Reassigning
                // layoutParams makes the pager lay out again.
                if ((0 == position && 0.5f > positionOffset)) {
                    mainViewPager?.let {
                        val params = (it.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                bottomToTop = bottomGuideline?.id!!
                            }
                        it.layoutParams = params
                    }
                }
                // Position is the page to the left of the swipe. So dragging from page 1 back
                // toward page 0 reports position 0 with the offset falling from near 1. Once it
                // drops below 0.5, the first branch switches the anchor back to the guideline.
                if ((1 == position && 0.5f > positionOffset)) {
                    mainViewPager?.let {
                        val params = (it.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                bottomToTop = yourStackHolderAccountButton?.id!!
                            }
                        it.layoutParams = params
                    }
                }
            }

            // Selecting page 0 brings back the landing cell. Pages 1 to 3 show the main cell with
            // their own texts, and any other position changes nothing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> setHeaderTextsVisible(false)
                    1 -> {
                        setHeaderTextsVisible(true)
                        splashHeaderText?.text = getString(R.string.loyaltySplashEarnHeaderText)
                        splashDescriptionText?.text =
                            getString(R.string.loyaltySplashEarnDescriptionText)
                    }

                    2 -> {
                        setHeaderTextsVisible(true)
                        splashHeaderText?.text = getString(R.string.loyaltySplashPancoinHeaderText)
                        splashDescriptionText?.text =
                            getString(R.string.loyaltySplashPancoinDescriptionText)
                    }

                    3 -> {
                        setHeaderTextsVisible(true)
                        splashHeaderText?.text = getString(R.string.loyaltySplashRedeemHeaderText)
                        splashDescriptionText?.text =
                            getString(R.string.loyaltySplashRedeemDescriptionText)
                    }
                }
            }
        })
    }

    /**
     * The details flow shows the main cell at once and never shows the landing cell. Its scroll
     * callbacks do nothing.
     */
    private fun configureProgramDetailsPager() {
        setHeaderTextsVisible(true)
        mainViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // no-op
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The case keys are offset by one, so page 0 matches case 1 and gets the earn
                // texts. Page 2 matches case 3, and higher pages change nothing.
                when (position + 1) {
                    1 -> {
                        splashHeaderText?.text = getString(R.string.loyaltySplashEarnHeaderText)
                        splashDescriptionText?.text = getString(
                            R.string.loyaltySplashEarnDescriptionText
                        )
                        mainViewPager?.let {
                            val params = it.layoutParams as ConstraintLayout.LayoutParams
                            params.bottomToTop = yourStackHolderAccountButton?.id!!
                            it.layoutParams = params
                        }
                    }

                    2 -> {
                        splashHeaderText?.text = getString(R.string.loyaltySplashPancoinHeaderText)
                        splashDescriptionText?.text = getString(
                            R.string.loyaltySplashPancoinDescriptionText
                        )
                    }

                    3 -> {
                        splashHeaderText?.text = getString(R.string.loyaltySplashRedeemHeaderText)
                        splashDescriptionText?.text = getString(
                            R.string.loyaltySplashRedeemDescriptionText
                        )
                    }
                }
            }
        })

    }


    /**
     * The two cells exclude each other: true shows the main cell and hides the landing cell, and
     * false does the reverse.
     */
    private fun setHeaderTextsVisible(includeHeaderTexts: Boolean) {
        when (includeHeaderTexts) {
            true -> {
                loyaltySplashMainCell?.visibility = View.VISIBLE
                loyaltySplashLandingCell?.visibility = View.GONE
            }

            false -> {
                loyaltySplashLandingCell?.visibility = View.VISIBLE
                loyaltySplashMainCell?.visibility = View.GONE
            }
        }
    }

    private fun markIntroSeenAndDismiss() {
        // These are preferences named after the package. Writing false under the key is the only
        // state this sheet leaves behind.
        val sharedPreferences = NomNomApplication.getAppContext()
            .getSharedPreferences(
                NomNomApplication.getAppContext().packageName,
                Context.MODE_PRIVATE
            )
        val editor = sharedPreferences.edit()
        editor.putBoolean(LOYALTY_INTRO_CAROUSEL_KEY, false)
        // apply writes in the background, so dismiss does not wait for the disk.
        editor.apply()
        dismiss()
    }


    /**
     * This returns the default display's height in pixels for use as the peek height.
     * requireActivity throws if the fragment is not attached.
     */
    private fun getScreenHeight(): Int {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    companion object {
        const val LOYALTY_INTRO_CAROUSEL_KEY = "LOYALTY_INTRO_CAROUSEL_KEY"
        /**
         * This is the argument key that launchFlowType reads back, so it must match what
         * newInstance writes.
         */
        const val LAUNCH_FLOW_TYPE = "launchFlowType"
        /**
         * The flow type goes in through the fragment arguments, so a recreated sheet keeps it.
         */
        fun newInstance(launchFlowType: Constants.LoyaltySplashFlowType): LoyaltySplashScreenBottomSheetFragment {
            return LoyaltySplashScreenBottomSheetFragment().apply {
                arguments = Bundle().apply { putSerializable(LAUNCH_FLOW_TYPE, launchFlowType) }
            }
        }
    }
}
