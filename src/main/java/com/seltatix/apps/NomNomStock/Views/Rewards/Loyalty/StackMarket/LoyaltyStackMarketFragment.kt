/*
 * Shows the loyalty stack-market rewards that are not tied to the XBOX merchant in a vertical
 * list. Data flows in a chain: each points balance from the shared view model registers an
 * observer on the stack market, and each stack-market value builds a new filtered adapter bound to
 * that balance. Separately, fragment results keyed 101 switch the parent's view pager to page 1.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.StackMarket

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.seltatix.apps.NomNomStock.Model.Dine.Loyalty.stackMarket.RedeemablesItem
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltySharedViewModel
import com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty.LoyaltyWalletFragment.SetCurrentTabInterface
import com.seltatix.apps.NomNomStock.databinding.FragmentLoyaltyStackmarketBinding

class LoyaltyStackMarketFragment : Fragment(R.layout.fragment_loyalty_stackmarket),
    FragmentResultListener {
    /**
     * Resolved lazily from the parent fragment, so it must not be read before attach; the first
     * read happens in onViewCreated through observePointsBalance.
     */
    val sharedViewModel by lazy {
        LoyaltySharedViewModel.get(requireParentFragment())
    }
    private lateinit var stackMarketAdapter: StackMarketAdapter
    /**
     * Set in onAttach from the parent fragment; onFragmentResult relies on it being assigned.
     */
    lateinit var setCurrentTabInterface: SetCurrentTabInterface

    lateinit var binding: FragmentLoyaltyStackmarketBinding

    private fun observePointsBalance() {
        sharedViewModel.loyaltyAccountPointsBalance.observe(viewLifecycleOwner) {
            // The !! means a null balance throws a NullPointerException; each non-null balance is
            // passed on so the list is built with it.
            observeStackMarket(it!!)
        }
    }

    private fun observeStackMarket(panCoinBalance: Int) {
        sharedViewModel.loyaltyStackMarket.observe(viewLifecycleOwner) {
            // A fresh adapter is built on every stack-market emission, pairing the filtered
            // rewards with the balance captured when this observer was registered.
            stackMarketAdapter = StackMarketAdapter(it?.redeemables.let { rewardList ->
                if (it == null)
                    // Inside let, it still refers to the stack-market value, so a null value skips
                    // the whole update and leaves any previous adapter in place.
                    return@observe
                // Keeps rewards with no properties or whose properties text lacks the XBOX
                // merchant marker; a reward with null properties lands here, while one whose
                // properties mention the marker matches the filter in LoyaltyXBOXFragment instead.
                val filteredNonXboxMerchantRewardList: MutableList<RedeemablesItem> = mutableListOf()
                rewardList!!.forEach { rewardItem ->
                    if (rewardItem.properties == null || !rewardItem.properties.toString().contains(StackMarketConstants.XBOX_Merchant.value))
                        filteredNonXboxMerchantRewardList.add(rewardItem)
                }
                return@let filteredNonXboxMerchantRewardList
            }, panCoinBalance, parentFragment, false)
            // The layout manager and animator are reassigned alongside each new adapter.
            binding.recyclerView.layoutManager =
                LinearLayoutManager(binding.recyclerView.context)
            binding.recyclerView.itemAnimator = DefaultItemAnimator()
            binding.recyclerView.adapter = stackMarketAdapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosting this fragment in a parent that does not implement SetCurrentTabInterface fails
        // at attach time.
        if (parentFragment is SetCurrentTabInterface) {
            setCurrentTabInterface = parentFragment as SetCurrentTabInterface
        } else {
            throw RuntimeException("The parent fragment must implement SetCurrentTabInterface")
        }
    }

    companion object {
        fun newInstance(): Fragment = LoyaltyStackMarketFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoyaltyStackmarketBinding.inflate(inflater, container, false)
        binding.run {
            return root
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Only request key 101 is acted on, moving the parent's view pager to page index 1.
        if (requestKey == "101")
            setCurrentTabInterface.setViewpagerCurrentItem(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the activity's fragment manager, so results set there under key 101 by any
        // fragment reach this one, and the listener is removed with the view lifecycle.
        activity?.supportFragmentManager?.setFragmentResultListener("101", viewLifecycleOwner, this)
        // Setting data
        observePointsBalance()
    }
}
