/*
 * Lists loyalty transactions by observing history in a view model taken from the parent fragment,
 * switching between an empty-state layout and a RecyclerView. The order button either asks about
 * an existing basket or starts HandoffActivity for a result.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards.Loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.TransitionManager
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltySharedViewModel
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity
import com.seltatix.apps.NomNomStock.databinding.FragmentLoyaltyTransactionBinding

class LoyaltyTransactionFragment : Fragment(R.layout.fragment_loyalty_transaction) {
    lateinit var binding: FragmentLoyaltyTransactionBinding

    /**
     * The delegate is lazy, so the parent is first resolved in onViewCreated.
     * requireParentFragment throws IllegalStateException when this fragment is not hosted as a
     * child fragment.
     */
    val sharedViewModel by lazy { LoyaltySharedViewModel.get(requireParentFragment()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returning this view replaces the default inflation of the layout id passed to the
        // Fragment constructor.
        binding = FragmentLoyaltyTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, not once per creation.
        Analytics.getInstance().trackScreen("transaction_account_screen")

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLoyaltyHistory()

        binding.orderNow.setOnClickListener {
            startOrderAhead()
        }
    }

    private fun observeLoyaltyHistory() {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // never touches a stale binding. A null list changes nothing, and an empty list shows
        // layoutNoHistory instead of the recycler.
        sharedViewModel.loyaltyAccountHistory.observe(viewLifecycleOwner) { list ->
            list?.let {
                if (it.isEmpty()) {
                    binding.layoutNoHistory.visibility = View.VISIBLE
                    binding.transactionRecycler.visibility = View.GONE
                    return@observe
                }
                binding.layoutNoHistory.visibility = View.GONE
                binding.transactionRecycler.visibility = View.VISIBLE
                // Each non-empty emission builds a new layout manager and a new adapter over the
                // whole list rather than updating the previous adapter.
                binding.transactionRecycler.layoutManager = LinearLayoutManager(context)
                val transactionAdapter = TransactionAdapter(it)
                binding.transactionRecycler.adapter = transactionAdapter
                // The count check stops repeated emissions from stacking more than one divider on
                // the same RecyclerView.
                if (binding.transactionRecycler.itemDecorationCount == 0) binding.transactionRecycler.addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
        }
    }

    private fun startOrderAhead() {
        if (CheckoutService.sharedInstance().basket != null) {
            // When a basket exists, only a confirmed answer deletes it. Declining keeps the
            // basket, and neither answer starts HandoffActivity from here.
            OrderStarter.showConfirmationAlert(activity) { isDelete: Boolean ->
                if (isDelete) {
                    CheckoutService.sharedInstance().deleteBasket()
                }
            }
        } else {
            TransitionManager.startActivityForResult(
                activity, HandoffActivity::class.java,
                null, DashboardActivity.START_ORDER_REQUEST_CODE
            )
        }
    }

    companion object {
        /**
         * The fragment takes no arguments and gets all its data from the shared view model.
         */
        fun newInstance(): Fragment {
            return LoyaltyTransactionFragment()
        }
    }
}
