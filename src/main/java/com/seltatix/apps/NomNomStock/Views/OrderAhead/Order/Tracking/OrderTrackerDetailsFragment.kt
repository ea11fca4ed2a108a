/*
 * Shows the details of a tracked order: the store card, the ordered products and a cost summary
 * with tappable tax, bag-fee and third-party rows. newInstance packs the order, basket, status
 * response and distance into the arguments. onCreate unpacks them into fields, onCreateView
 * inflates the binding, and onViewCreated fills the views from those fields. Every later step
 * reaches views through getBinding, so none may run before onCreateView.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Tracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltatix.apps.NomNomStock.Model.Basket
import com.seltatix.apps.NomNomStock.Model.OrderTracker.Charge
import com.seltatix.apps.NomNomStock.Model.OrderTracker.OrderTrackerStatusResponse
import com.seltatix.apps.NomNomStock.Model.RecentOrder
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.TaxesBottomDialogFragment
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.ThirdPartyCostAdapter
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.ThirdPartyCostViewDialog
import com.seltatix.apps.NomNomStock.databinding.FragmentTrackerOrderDetailsBinding
import org.parceler.Parcels
import java.text.DecimalFormat
import java.text.NumberFormat

class OrderTrackerDetailsFragment : Fragment() {

    /**
     * Filled in onCreate from the arguments built by newInstance.
     */
    private var recentOrder: RecentOrder? = null
    private var basket: Basket? = null
    /**
     * Set in onCreateView and read through getBinding, which throws while it is null.
     */
    private var binding: FragmentTrackerOrderDetailsBinding? = null
    /**
     * Miles to the store, shown by bindRestaurantInfo; Bundle.getDouble gives 0.0 when DISTANCE is
     * absent.
     */
    private var distance = 0.0
    private var statusResponse: OrderTrackerStatusResponse? = null
    /**
     * One sheet instance is reused for every breakdown tap; each tap replaces its arguments before
     * showing it.
     */
    private val breakdownView = CostBreakDownView()

    companion object {
        const val CURRENT_ORDER = "order"
        const val ORDER_RESPONSE = "response"
        const val DISTANCE = "distance"
        const val BASKET = "basket"

        @JvmStatic
        fun newInstance(
            order: RecentOrder,
            finishedOrder: OrderTrackerStatusResponse,
            basket : Basket,
            distance: Double
        ) =
            OrderTrackerDetailsFragment().apply {
                // The order and basket are stored through Parcels while the status response
                // is stored directly, so onCreate must unwrap exactly these two keys.
                arguments = Bundle().apply {
                    putParcelable(
                        CURRENT_ORDER,
                        Parcels.wrap(order)
                    )
                    putParcelable(
                        BASKET,
                        Parcels.wrap(basket)
                    )
                    putParcelable(ORDER_RESPONSE, finishedOrder)
                    putDouble(DISTANCE, distance)
                }
            }
    }

    /**
     * Runs before onCreateView, so the fields are set before any view is bound; null arguments
     * leave every field at its default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            recentOrder = Parcels.unwrap<RecentOrder>(
                getParcelable(
                    CURRENT_ORDER
                )
            )
            distance = getDouble(DISTANCE)
            statusResponse = getParcelable(ORDER_RESPONSE)
            basket = Parcels.unwrap<Basket>(
                getParcelable(
                    BASKET
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTrackerOrderDetailsBinding.bind(
            inflater.inflate(
                R.layout.fragment_tracker_order_details,
                container, false
            )
        )
        return binding?.root
    }

    /**
     * The !! makes any call before onCreateView fail with a NullPointerException instead of
     * silently skipping the views.
     */
    private fun getBinding() : FragmentTrackerOrderDetailsBinding {
        return binding!!
    }

    /**
     * Fills the cost summary from the basket; with no basket it returns at once. Subtotal, tax,
     * tip and coupon rows are only ever shown here, while the bag and third-party rows are also
     * hidden when their amounts are not positive.
     */
    private fun updateTotals() {
        val basket = this.basket ?: return
        val formatter: NumberFormat = DecimalFormat("#,##0.00")
        //Subtotal
        if (basket.subtotal > 0) {
            getBinding().orderTrackerSubtotalView.visibility = View.VISIBLE
            getBinding().orderTrackerSubtotalCost.text =
                getString(R.string.price_pdp, formatter.format(basket.subtotal))
        }
        //Taxes
        val salesTax = basket.salesTax + basket.deliveryTax + basket.serviceFeeTax
        if (salesTax > 0) {
            getBinding().orderTrackerTaxView.visibility = View.VISIBLE
            getBinding().orderTrackerTaxCost.text =
                getString(R.string.price_pdp, formatter.format(salesTax))
        }
        //Bag Fees
        if (basket.bagFee > 0.0) {
            // Unlike the subtotal row, this row is hidden explicitly when there is no bag fee.
            getBinding().orderTrackerBagView.visibility = View.VISIBLE
            getBinding().orderTrackerBagCost.text =
                getString(R.string.price_pdp, formatter.format(basket.bagFee))
        } else {
            getBinding().orderTrackerBagView.visibility = View.GONE
        }
         //Third party
        if (basket.deliveryFee > 0 || basket.serviceFee > 0 || basket.caDeliverySurcharge > 0 || basket.coRetailDeliveryFee > 0){
            // The four third-party charges are summed into one amount, e.g. 2.99 delivery + 1.50
            // service gives 4.49; the row appears when any of them is positive.
            getBinding().thirdPartyView.visibility = View.VISIBLE
            val thirdPartyTotal = basket.deliveryFee + basket.serviceFee + basket.caDeliverySurcharge + basket.coRetailDeliveryFee
            getBinding().thirdPartyAmount.text = getString(R.string.price_pdp, formatter.format(thirdPartyTotal))
            // The per-charge list is filled only when the sum is positive; otherwise the list view
            // is hidden while the row stays visible.
            if (thirdPartyTotal > 0){

                val  thirdPartyItems = NomNomCoreUtils.getThirdPartyCost(requireActivity(), basket)

                val adapter = ThirdPartyCostAdapter()
                adapter.addFees(thirdPartyItems)
                getBinding().appbThirdPartyCostList.visibility = View.VISIBLE
                getBinding().appbThirdPartyCostList.adapter = adapter
                getBinding().appbThirdPartyCostList.layoutManager = LinearLayoutManager(requireContext())
            }else{
                getBinding().appbThirdPartyCostList.visibility = View.GONE
            }
        } else {
            getBinding().thirdPartyView.visibility = View.GONE
        }
        //Tip
        if (basket.tip > 0.0) {
            getBinding().orderTrackerTipView.visibility = View.VISIBLE
            getBinding().orderTrackerTipCost.text =
                getString(R.string.price_pdp, formatter.format(basket.tip))
        }
        //Coupon
        if (basket.couponDiscount > 0) {
            getBinding().orderTrackerCouponView.visibility = View.VISIBLE
            getBinding().orderTrackerCouponCost.text =
                getString(R.string.negative_price_pdp, formatter.format(basket.discount))
        }
        //Order Total
        val orderTotal = basket.total + basket.tip
        getBinding().orderTrackerOrderTotalCost.text =
            getString(R.string.price_pdp, formatter.format(orderTotal))
    }

    /**
     * Reuses the shared store card layout for a past order: hides its schedule, favorite, hours
     * and divider parts and fills name, phone, address and distance from recentOrder.
     */
    private fun bindRestaurantInfo() {
        getBinding().orderDetailsRestaurantInfo.storeContainer.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
        getBinding().orderDetailsRestaurantInfo.storeScheduleButton.visibility = View.GONE
        getBinding().orderDetailsRestaurantInfo.storeScheduleClickView.visibility = View.GONE
        getBinding().orderDetailsRestaurantInfo.storeFavorite.visibility = View.GONE
        getBinding().orderDetailsRestaurantInfo.storeHours.visibility = View.GONE
        getBinding().orderDetailsRestaurantInfo.storeDivider.visibility = View.GONE
        getBinding().orderDetailsRestaurantInfo.storeName.text = recentOrder?.store?.name
        getBinding().orderDetailsRestaurantInfo.storePhone.text = recentOrder?.store?.phone
        getBinding().orderDetailsRestaurantInfo.storeStreet.text =
            getString(
                R.string.storeAddress, recentOrder?.store?.address?.street,
                recentOrder?.store?.address?.city, recentOrder?.store?.address?.state,
                recentOrder?.store?.address?.zip
            )
        getBinding().orderDetailsRestaurantInfo.pickUpDistance.text =
            getString(R.string.storeDistanceMiles, distance)
    }

    /**
     * Runs after onCreateView, so the binding exists; the store card, totals and listeners are
     * bound first, then the product list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRestaurantInfo()
        updateTotals()
        bindClickListeners()
        val productAdapter = OrderTrackerProductAdapter()
        productAdapter.setProductList(basket?.products ?: listOf())
        val linearLayoutManager = LinearLayoutManager(requireContext())
        getBinding().trackerProductList.apply {
            adapter = productAdapter
            layoutManager = linearLayoutManager
        }

    }

    private fun bindClickListeners() {
        getBinding().trackerOrderDetailsHeader.setOnClickListener {
            // Tapping the header removes this fragment from the parent manager, unless it is
            // hidden.
            if (!isHidden) {
                parentFragmentManager.beginTransaction().remove(this).commit()
            }
        }
        getBinding().orderTrackerBag.setOnClickListener {
            // With no basket the tap does nothing; otherwise the taxes sheet is opened with a true
            // flag and the basket's bag fee note as its arguments.
            basket?.let {
                val dialog = TaxesBottomDialogFragment()
                val arguments = Bundle()
                arguments.putBoolean("Is_bag_fee_surcharge_note", true)
                arguments.putString("bag_fee_surcharge_note", it.bagFeeNote)
                dialog.arguments = arguments
                dialog.show(parentFragmentManager, "")
            }
        }
        getBinding().thirdPartyLabel.setOnClickListener {

            // Three parallel lists: each positive charge adds one entry to all three at once, so
            // index i refers to the same charge in title, fees and notes.
            val arrayTitle = ArrayList<String>()
            val arrayFees = ArrayList<String>()
            val arrayDesc = ArrayList<String>()
            basket?.let {

                if (it.deliveryFee > 0) {
                    arrayTitle.add(getString(R.string.orderDeliveryCharge))
                    // Amounts go in as raw Double text, e.g. 2.5 stays 2.5, not the two-decimal
                    // format used in the summary.
                    arrayFees.add(it.deliveryFee.toString())
                    arrayDesc.add("")
                }

                if (it.serviceFee > 0) {
                    arrayTitle.add(getString(R.string.service_fee))
                    arrayFees.add(it.serviceFee.toString())
                    arrayDesc.add("")
                }

                if (it.caDeliverySurcharge > 0) {
                    arrayTitle.add(getString(R.string.ca_delivery_surcharge_title))
                    arrayFees.add(it.caDeliverySurcharge.toString())
                    arrayDesc.add("")
                }

                if (it.coRetailDeliveryFee > 0) {
                    arrayTitle.add(getString(R.string.cord_fee))
                    arrayFees.add(it.coRetailDeliveryFee.toString())
                    arrayDesc.add("")
                }

                // With a basket but no positive charge, the dialog still opens with three empty
                // lists.
                val dialog = ThirdPartyCostViewDialog()
                val arguments = Bundle()
                arguments.putStringArrayList("title", arrayTitle)
                arguments.putStringArrayList("fees", arrayFees)
                arguments.putStringArrayList("notes", arrayDesc)
                dialog.arguments = arguments
                dialog.show(parentFragmentManager, "")
            }
        }
        // Picks the breakdown by the tapped view's ID; only orderTrackerTax fills a list and
        // header, so any other view would open the sheet empty with a blank header.
        val breakdownListener = View.OnClickListener { v ->
            val breakdown: ArrayList<Charge> = arrayListOf()
            var header = ""
            if (v?.id == R.id.orderTrackerTax) {
                basket?.let {
                    // Each tax is listed only when positive, so the sheet's rows match the nonzero
                    // parts of the summed tax row.
                    if (it.salesTax > 0.0) {
                        breakdown.add(Charge(it.salesTax, getString(R.string.orderSalesTax)))
                    }
                    if (it.deliveryTax > 0.0) {
                        breakdown.add(Charge(it.deliveryTax, getString(R.string.orderDeliveryTax)))
                    }
                    if (it.serviceFeeTax > 0.0) {
                        breakdown.add(Charge(it.serviceFeeTax, getString(R.string.orderServiceFeeTax)))
                    }
                }
                header = getString(R.string.tax)
            }
            val arguments = Bundle()
            arguments.putParcelableArrayList(CostBreakDownView.BREAKDOWN_LIST, breakdown)
            arguments.putString(CostBreakDownView.HEADER, header)
            breakdownView.arguments = arguments
            breakdownView.show(parentFragmentManager, breakdownView.tag)
        }
        getBinding().orderTrackerTax.setOnClickListener(breakdownListener)
    }
}
