/*
 * Supplies the pages of the loyalty splash pager, picking the page set from the flow type given at
 * construction. The page count and the fragment at each position both come from that one value, so
 * the two `when` blocks must stay in step.
 */
package com.seltatix.apps.NomNomStock.Views.Splash

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.seltatix.apps.NomNomStock.Utils.Constants

class LoyaltySplashViewPagerAdapter(
    fm: FragmentManager?,
    private val launchFlowType: Constants.LoyaltySplashFlowType
) : FragmentPagerAdapter(fm!!) {

    /**
     * This is fixed at construction. PROGRAM_DETAILS shows the earn, pancoin and redeem pages (3).
     * INITIAL_BOARDING puts the landing page in front of those (4).
     */
    private val pageCount: Int = when(launchFlowType) {
        Constants.LoyaltySplashFlowType.PROGRAM_DETAILS -> 3
        Constants.LoyaltySplashFlowType.INITIAL_BOARDING -> 4
    }

    override fun getCount(): Int = pageCount

    /**
     * A new fragment is built on each call. A position outside the flow's range, such as 3 in
     * PROGRAM_DETAILS, throws IllegalStateException.
     */
    override fun getItem(position: Int): Fragment {
        return when (launchFlowType) {
            Constants.LoyaltySplashFlowType.PROGRAM_DETAILS -> {
                when (position) {
                    0 -> LoyaltySplashScreenEarnRewardsFragment.newInstance()
                    1 -> LoyaltySplashScreenPancoinFragment.newInstance()
                    2 -> LoyaltySplashScreenRedeemFragment.newInstance()
                    else -> throw IllegalStateException("Unexpected position $position")
                }
            }
            Constants.LoyaltySplashFlowType.INITIAL_BOARDING -> {
                when (position) {
                    0 -> LoyaltySplashLandingPancakeFragment.newInstance()
                    1 -> LoyaltySplashScreenEarnRewardsFragment.newInstance()
                    2 -> LoyaltySplashScreenPancoinFragment.newInstance()
                    3 -> LoyaltySplashScreenRedeemFragment.newInstance()
                    else -> throw IllegalStateException("Unexpected position $position")
                }
            }
        }
    }
}
