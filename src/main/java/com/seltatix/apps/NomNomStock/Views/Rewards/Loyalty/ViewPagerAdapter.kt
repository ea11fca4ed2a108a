/*
 * Supplies the loyalty screen's pages and tab titles to a ViewPager: four pages normally, or five
 * when the stored IsActiveXBOX flag is true. getCount, getItem and getPageTitle each read that
 * flag from shared preferences on their own, so the three agree only while the flag stays
 * unchanged between calls. The XBOX page sits at index 3 and pushes Transactions to index 4.
 * Because getItemPosition reports every page as gone, notifyDataSetChanged rebuilds all pages,
 * which lets a new flag value take effect.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.LoyaltyStackMarketFragment
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket.LoyaltyXBOXFragment

class ViewPagerAdapter(fragmentManager: FragmentManager, behaviour: Int) : FragmentStatePagerAdapter(fragmentManager, behaviour) {
    /**
     * Number of pages without the XBOX tab; the flag adds one more.
     */
    private val pageCount = 4

    /**
     * Example: with IsActiveXBOX true this returns 5, so positions 0 to 4 are valid in getItem and
     * getPageTitle; otherwise it returns 4 and positions 0 to 3 are valid.
     */
    override fun getCount(): Int = if (NomNomSharedPreferenceHandler.getBoolean("IsActiveXBOX", false)) pageCount + 1 else pageCount

    /**
     * Returns a new fragment on every call. Both branches share indices 0 to 2 and differ only
     * from index 3 onward.
     */
    override fun getItem(position: Int): Fragment {
        return if (NomNomSharedPreferenceHandler.getBoolean("IsActiveXBOX", false)) {
            when (position) {
                0 -> {
                    LoyaltyAccountFragment.newInstance()
                }
                1 -> {
                    LoyaltyStackMarketFragment.newInstance()
                }
                2 -> {
                    LoyaltyWalletFragment.newInstance()
                }
                3 -> {
                    LoyaltyXBOXFragment.newInstance()
                }
                4 -> {
                    LoyaltyTransactionFragment.newInstance()
                }
                else -> {
                    // Any position of 5 or more ends here when the flag is true.
                    throw IllegalStateException("Unexpected position $position")
                }
            }
        } else {
            when (position) {
                0 -> {
                    LoyaltyAccountFragment.newInstance()
                }
                1 -> {
                    LoyaltyStackMarketFragment.newInstance()
                }
                2 -> {
                    LoyaltyWalletFragment.newInstance()
                }
                3 -> {
                    LoyaltyTransactionFragment.newInstance()
                }
                else -> {
                    // With the flag false, position 4 or more ends here, so a count read under the
                    // other flag value would throw.
                    throw IllegalStateException("Unexpected position $position")
                }
            }
        }
    }

    /**
     * Marks every existing page as gone, so the pager recreates all fragments after
     * notifyDataSetChanged instead of keeping ones from the old page set.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence {
        return if (NomNomSharedPreferenceHandler.getBoolean("IsActiveXBOX", false)) {
            when (position) {
                0 -> {
                    "Account"
                }
                1 -> {
                    "Redeem"
                }
                2 -> {
                    "Wallet"
                }
                // The XBOX tab gets an empty title, so that tab shows no text.
                3 -> {
                    ""
                }
                4 -> {
                    "Transactions"
                }
                else -> {
                    throw IllegalStateException("Unexpected position $position")
                }

            }
        } else {
            when (position) {
                0 -> {
                    "Account"
                }
                1 -> {
                    "Redeem"
                }
                2 -> {
                    "Wallet"
                }
                3 -> {
                    "Transactions"
                }
                else -> {
                    throw IllegalStateException("Unexpected position $position")
                }

            }
        }
    }
}
