/*
 * Shows live delivery tracking for one recent order, read from the fragment arguments. It asks the
 * view model for the order status and dispatch details, then handles the results through three
 * observers. Dispatch updates drive a four-bar progress display that advances one stage at a time,
 * tracked in currentStatus. The status response fills in the address and ready time, then requests
 * geocoding of the address. The geocoded location adds a hidden details child fragment and places
 * a pin on the map. The map comes from a child SupportMapFragment, and the pin is placed either in
 * handleDeliveryLocation or in onMapReady, whichever runs second.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Tracking

import android.graphics.drawable.TransitionDrawable
import android.graphics.drawable.VectorDrawable
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.seltatix.apps.NomNomStock.Model.Basket
import com.seltatix.apps.NomNomStock.Model.OrderTracker.Delivery
import com.seltatix.apps.NomNomStock.Model.OrderTracker.OrderTrackerDispatchResponse
import com.seltatix.apps.NomNomStock.Model.OrderTracker.OrderTrackerStatusResponse
import com.seltatix.apps.NomNomStock.Model.RecentOrder
import com.seltatix.apps.NomNomStock.Network.Repository.GoogleMapsApiRepository
import com.seltatix.apps.NomNomStock.Repository.OrderTrackerRepository
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.databinding.FragmentOrderTrackerBinding

import org.parceler.Parcels
/**
 * Implements OnMapReadyCallback so that the child map fragment calls onMapReady on this instance
 * once the map is loaded.
 */
class OrderTrackerFragment : Fragment(), OnMapReadyCallback{
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle) : OrderTrackerFragment{
            val fragment = OrderTrackerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so requireBinding only works between those
     * two calls.
     */
    private var binding: FragmentOrderTrackerBinding? = null

    /**
     * Created on first access, which happens in onViewCreated through setUpObservers.
     */
    private val viewModel by lazy {
        createViewModel()
    }

    /**
     * Unwrapped from the arguments once, on first access, and reused by every handler afterwards.
     */
    private val recentOrder by lazy {
        readRecentOrder()
    }

    /**
     * Stays null until onMapReady runs, so the map calls made before then are skipped through the
     * safe call.
     */
    private var map: GoogleMap? = null

    /**
     * Set by handleDeliveryLocation and read by showDeliveryMap and onMapReady, whichever runs
     * after the location arrives.
     */
    private var deliveryLocation: LatLng? = null

    /**
     * The last stage whose animation has run; null means no dispatch has been handled yet, which
     * makes handleDispatch replay the earlier bars quickly so a screen opened mid-delivery catches
     * up.
     */
    private var currentStatus: OrderStatus? = null
    /**
     * Kept so that handleDeliveryLocation can pass it to the details fragment.
     */
    private var statusResponse: OrderTrackerStatusResponse? = null

    /**
     * The constant names must match the delivery status strings exactly, because handleDispatch
     * converts them with valueOf, which throws IllegalArgumentException for any other name.
     */
    enum class OrderStatus {
        Pending, PickupInProgress, DeliveryInProgress, Delivered, Canceled
    }

    private fun goBack(view: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * The details fragment exists only after handleDeliveryLocation has added it hidden, so a tap
     * before then does nothing.
     */
    private fun showDetails(view: View) {
        val detailView = childFragmentManager.findFragmentById(R.id.trackerOrderDetails)
        if (detailView != null) {
            requireBinding().trackerOrderDetails.visibility = View.VISIBLE
            if (detailView.isHidden) {
                childFragmentManager.beginTransaction()
                    .show(detailView)
                    .commit()
            }
        }
    }

    /**
     * Parcels.unwrap turns the Parceler wrapper from the arguments back into the RecentOrder
     * model.
     */
    private fun readRecentOrder(): RecentOrder {
        val orderSuccess = arguments?.getParcelable<Parcelable>("orderSuccess")
        return Parcels.unwrap(orderSuccess)
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * never touch the binding after it is cleared.
     */
    private fun setUpObservers() {
        viewModel.getOrderTrackerDispatchResponse().observe(viewLifecycleOwner) {
            handleDispatch(it)
        }

        viewModel.getOrderTrackerStatusResponse().observe(viewLifecycleOwner) {
            handleStatus(it)
        }

        viewModel.getDeliveryLocation().observe(viewLifecycleOwner) {
            handleDeliveryLocation(it)
        }
    }

    /**
     * Only the first delivery is used, and the when expression returns the label for
     * trackerOrderStatus. Each branch animates only when currentStatus is the previous stage or
     * null, so a repeated status just resets the label. For example, a first response of
     * DeliveryInProgress with currentStatus null fades bars one and two in over 500 ms, fades bar
     * three in over 2000 ms and then shows the map.
     */
    private fun handleDispatch(response: OrderTrackerDispatchResponse?) {
        if (response == null) return
        if (response.deliveries == null) return

        // An empty delivery list leaves the screen unchanged.
        if (!response.deliveries.isNullOrEmpty()) {
            val delivery = response.deliveries!![0]
            val status = OrderStatus.valueOf(delivery.status)
            requireBinding().trackerOrderStatus.text = when (status) {
                OrderStatus.Pending -> {
                    // Pending animates only on the first dispatch; startTransition(2000)
                    // cross-fades the bar drawable from its first layer to its second over two
                    // seconds.
                    if (currentStatus == null) {
                        val background = requireBinding().trackerBarFirst.drawable as TransitionDrawable
                        background.startTransition(2000)
                        currentStatus = OrderStatus.Pending

                        /* Set delivery information to restaurant information. */
                        requireBinding().trackerDeliveryTo.text = getString(R.string.trackerRestaurantInfo)
                        requireBinding().trackerDeliveryStoreName.text = recentOrder.store.name
                        requireBinding().trackerStoreInfo.visibility = View.VISIBLE
                        requireBinding().trackerDeliveryStoreStreet.text = recentOrder.store.address.street
                        val line2 = "${recentOrder.store.address.city}, ${recentOrder.store.address.state} ${recentOrder.store.address.zip}"
                        requireBinding().trackerDeliveryStoreCity.text = line2
                        val storePhone = recentOrder.store.phone
                        val callSpan = SpannableString(storePhone)
                        // The span covers the whole phone number, and ACTION_DIAL opens the dialer
                        // with the number filled in without placing the call.
                        callSpan.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val callIntent = Intent(Intent.ACTION_DIAL)
                                callIntent.data = Uri.parse("tel: $storePhone")
                                startActivity(callIntent)
                            }
                        }, 0, storePhone.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
                        requireBinding().trackerDeliveryStorePhone.movementMethod = LinkMovementMethod.getInstance()
                        requireBinding().trackerDeliveryStorePhone.text = callSpan

                    }
                    getString(R.string.trackerPreparation)
                }
                OrderStatus.PickupInProgress -> {
                    // When pickup is the first status seen, the first bar is filled quickly at 500
                    // ms before the second bar's slower transition.
                    if (currentStatus == OrderStatus.Pending || currentStatus == null) {
                        if (currentStatus == null) {
                            val dimensionFirstBar = requireBinding().trackerBarFirst.drawable as TransitionDrawable
                            dimensionFirstBar.startTransition(500)
                        }

                        // Moves the details row below the call-driver link, which
                        // showDriverDetails is about to make visible.
                        applyOrderDetailsConstraints()

                        /* Second bar becomes activated. */
                        val dimensionSecondBar = requireBinding().trackerBarSecond.drawable as TransitionDrawable
                        dimensionSecondBar.startTransition(2000)
                        currentStatus = OrderStatus.PickupInProgress

                        showDriverDetails(delivery)

                        requireBinding().trackerDriverDescription.text = getString(R.string.trackerDeliveryDriverPickup, delivery.drivername, delivery.deliveryservice)
                    }
                    getString(R.string.trackerDriverApproaching)
                }
                OrderStatus.DeliveryInProgress -> {
                    if (currentStatus == OrderStatus.PickupInProgress || currentStatus == null) {
                        // When opening straight into delivery, the earlier bars, the constraint
                        // change and the driver details are applied first, so the screen matches
                        // what a step-by-step progression would have produced.
                        if (currentStatus == null) {
                            /* First and second bar dimensions. */
                            val dimensionFirstBar = requireBinding().trackerBarFirst.drawable as TransitionDrawable
                            val dimensionSecondBar = requireBinding().trackerBarSecond.drawable as TransitionDrawable
                            dimensionFirstBar.startTransition(500)
                            dimensionSecondBar.startTransition(500)

                            applyOrderDetailsConstraints()

                            showDriverDetails(delivery)
                        }

                        /* Third bar becomes activated. */
                        val dimensionThirdBar = requireBinding().trackerBarThird.drawable as TransitionDrawable
                        dimensionThirdBar.startTransition(2000)
                        currentStatus = OrderStatus.DeliveryInProgress

                        // Reveals the map and adds the pin if both the location and the map are
                        // already available.
                        showDeliveryMap()

                        requireBinding().trackerDriverDescription.text = getString(R.string.trackerDeliveryDriverDetails, delivery.drivername, delivery.deliveryservice)
                    }
                    getString(R.string.trackerEnRoute)
                }
                OrderStatus.Delivered -> {
                    if (currentStatus == OrderStatus.DeliveryInProgress || currentStatus == null) {
                        // Jumping straight to Delivered replays all the earlier stages, including
                        // the map, before the fourth bar animates.
                        if (currentStatus == null) {
                            /* First, second, and third bar dimensions. */
                            val dimensionFirstBar = requireBinding().trackerBarFirst.drawable as TransitionDrawable
                            val dimensionSecondBar = requireBinding().trackerBarSecond.drawable as TransitionDrawable
                            val dimensionThirdBar = requireBinding().trackerBarThird.drawable as TransitionDrawable
                            dimensionFirstBar.startTransition(500)
                            dimensionSecondBar.startTransition(500)
                            dimensionThirdBar.startTransition(500)

                            applyOrderDetailsConstraints()

                            showDriverDetails(delivery)

                            showDeliveryMap()
                        }

                        /* Show delivery successful text. */
                        requireBinding().trackerEstimatedText.text = getString(R.string.trackerDeliverySuccessful)

                        /* Fourth bar becomes activated. */
                        val dimensionFourthBar = requireBinding().trackerBarFourth.drawable as TransitionDrawable
                        dimensionFourthBar.startTransition(2000)
                        currentStatus = OrderStatus.Delivered

                        requireBinding().trackerDriverDescription.text = getString(R.string.trackerDeliveryDriverDelivered, delivery.drivername, delivery.deliveryservice)
                    }
                    getString(R.string.trackerDeliveryComplete)
                }
                else -> {
                    // After this point currentStatus is Canceled, which matches none of the other
                    // branch conditions, so later dispatches only change the status label.
                    currentStatus = OrderStatus.Canceled
                    requireBinding().trackerBarFirst.visibility = View.INVISIBLE
                    requireBinding().trackerBarSecond.visibility = View.INVISIBLE
                    requireBinding().trackerBarThird.visibility = View.INVISIBLE
                    requireBinding().trackerBarFourth.visibility = View.INVISIBLE
                    requireBinding().trackerDeliveryMap.visibility = View.GONE
                    requireBinding().trackerImage.visibility = View.VISIBLE
                    requireBinding().trackerDeliveryTo.visibility = View.INVISIBLE
                    requireBinding().trackerDriverInfo.visibility = View.GONE
                    requireBinding().trackerArrivalInfo.visibility = View.GONE
                    requireBinding().trackerStoreInfo.visibility = View.GONE
                    requireBinding().trackerDeliveryAddress.visibility = View.GONE
                    requireBinding().trackerDeliveryStoreName.visibility = View.VISIBLE
                    requireBinding().trackerDeliveryStoreName.text = getString(R.string.trackerCanceled)
                    // Unlimited lines and no ellipsis let the whole canceled message show,
                    // centred, in the field that normally holds the store name.
                    requireBinding().trackerDeliveryStoreName.maxLines = Int.MAX_VALUE
                    requireBinding().trackerDeliveryStoreName.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    requireBinding().trackerDeliveryStoreName.ellipsize = null
                    getString(R.string.trackerCanceled)
                }
            }
        }
    }

    /**
     * Converts the ready time to a 12-hour clock using the token after the first space. For
     * example, "14:05" gives hours 14, display 2 and "2:05 PM", while "00:30" gives display 12 and
     * "12:30 AM". The minutes are kept as the original text. If there is no space, the estimated
     * time is left as it is.
     */
    private fun handleStatus(status: OrderTrackerStatusResponse?) {
        if (status == null) return
        requireBinding().trackerDeliveryAddress.text = status.deliveryaddress.streetaddress
        val readyTime = status.readytime.split(" ")
        if (readyTime.count() > 1) {
            val formattedTime = readyTime[1].split(":")
            val hours = formattedTime[0].toInt()
            val minutes = formattedTime[1]
            val isMorning = hours < 12
            val displayHours = if (hours % 12 == 0) 12 else hours % 12
            requireBinding().trackerEstimatedTime.text = "$displayHours:$minutes ${if (isMorning) "AM" else "PM"}"
        }

        // Stored before the geocoding request, because the location observer reads this value when
        // the coordinates arrive.
        statusResponse = status

        // The address is joined as street, city and zip, and the resolved coordinates come back
        // through the getDeliveryLocation observer.
        viewModel.getDeliveryCoordinates("${status.deliveryaddress.streetaddress}, ${status.deliveryaddress.city}, ${status.deliveryaddress.zipcode}")
    }

    private fun handleDeliveryLocation(location: LatLng) {
        deliveryLocation = location
        // The provider name is only a label; the Location object exists so that milesToLocation
        // can compute the distance passed to the details fragment.
        val locationL = Location("distance")
        locationL.latitude = location.latitude
        locationL.longitude = location.longitude

        val distance = recentOrder.store.milesToLocation(locationL)

        /* Create a fragment to hold the order tracker details. */
        childFragmentManager.beginTransaction().apply {

            val basket: Basket? = Parcels.unwrap(arguments?.getParcelable<Parcelable>("basket"))
            // Requires that handleStatus has already stored statusResponse and that the arguments
            // contain a basket; the !! operator throws if either is null.
            val detailsFragment = OrderTrackerDetailsFragment.newInstance(recentOrder, statusResponse!!, basket!!, distance)
            // Added hidden so that it appears only when showDetails is tapped.
            add(R.id.trackerOrderDetails, detailsFragment).hide(detailsFragment)

            // Allows the commit even when it runs after the fragment state has been saved, since
            // the result arrives asynchronously.
            commitAllowingStateLoss()
        }

        /* Update delivery map camera position to the selected pin. */
        map?.let {
            val cameraPosition = CameraPosition.Builder()
                .target(location)
                .zoom(15.5f)
                .build()
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
            it.moveCamera(cameraUpdate)

            /* Create a pin to associate with the selected delivery location. */
            val pin = ContextCompat.getDrawable(requireContext(), R.drawable.nav_location_ihopred) as VectorDrawable
            // The vector pin is drawn to a 110 by 153 pixel bitmap, because map markers need a
            // bitmap icon.
            val scaledPin = pin.toBitmap(110, 153)
            val markerOptions = MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromBitmap(scaledPin))

            /* Add selected pin to map view. */
            it.addMarker(markerOptions)
        }
    }

    /**
     * Replaces the store block with the delivery address and driver info, and turns the call text
     * into a link that opens the dialer with the driver's number.
     */
    private fun showDriverDetails(delivery: Delivery) {
        requireBinding().trackerStoreInfo.visibility = View.GONE
        requireBinding().trackerDeliveryTo.text = getString(R.string.trackerDeliveryTo)
        requireBinding().trackerDeliveryStoreName.visibility = View.GONE
        requireBinding().trackerDeliveryAddress.visibility = View.VISIBLE
        requireBinding().trackerDriverInfo.visibility = View.VISIBLE

        val callString = getString(R.string.trackerDeliveryCallSpan)
        val callSpan = SpannableString(callString)
        callSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel: " + delivery.driverphonenumber)
                startActivity(callIntent)
            }
        }, 0, callString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        requireBinding().trackerCallDriver.movementMethod = LinkMovementMethod.getInstance()
        requireBinding().trackerCallDriver.text = callSpan
    }

    /**
     * The marker is added only when both deliveryLocation and the map exist; the static image is
     * then swapped for the map container.
     */
    private fun showDeliveryMap() {
        val pinImage = NomNomUtils.getMarkerIconFromDrawable(R.drawable.nav_location_ihopred)
        deliveryLocation?.let { deliveryLocation ->
            val markerOptions = MarkerOptions()
                .position(deliveryLocation)
                .icon(pinImage)

            map?.addMarker(markerOptions)
        }
        requireBinding().trackerImage.visibility = View.INVISIBLE
        requireBinding().trackerDeliveryMap.visibility = View.VISIBLE
    }

    private fun addMapFragment() {
        // Looks up the map fragment by tag so that a recreated view reuses the existing map
        // instead of adding a second one.
        var mapFragment = (childFragmentManager.findFragmentByTag("mapFragment")) as SupportMapFragment?
        if (mapFragment == null) {
            mapFragment = SupportMapFragment()
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.trackerDeliveryMap, mapFragment, "mapFragment")
            if (activity?.isFinishing == false) {
                transaction.commitAllowingStateLoss()
                // Runs the add right away so the fragment is attached before getMapAsync; if the
                // activity is finishing, the commit is skipped but getMapAsync is still called.
                childFragmentManager.executePendingTransactions()
            }
        }
        mapFragment.getMapAsync(this)
    }

    /**
     * Clones the container's current constraints, attaches the top of the details view to the
     * bottom of the call-driver link, and applies the result back to the container.
     */
    private fun applyOrderDetailsConstraints() {
        val constraints = ConstraintSet()
        constraints.clone(requireBinding().orderTrackerContainer)
        constraints.connect(R.id.trackingOrderDetailsView,
            ConstraintSet.TOP,
            R.id.trackerCallDriver,
            ConstraintSet.BOTTOM)
        constraints.applyTo(requireBinding().orderTrackerContainer)
    }

    private fun createViewModel(): OrderTrackerViewModel {
        return OrderTrackerViewModel.create(
            this,
            OrderTrackerRepository(),
            GoogleMapsApiRepository()
        )
    }

    /**
     * Throws NullPointerException if called outside the view lifecycle, when binding is null.
     */
    private fun requireBinding(): FragmentOrderTrackerBinding {
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated unattached, and bind wraps the inflated root in the generated
        // binding.
        binding = FragmentOrderTrackerBinding.bind(inflater.inflate(R.layout.fragment_order_tracker, container, false))
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * If the location arrived first, this centres the camera on it, disables all gestures so the
     * map stays fixed, and adds the pin.
     */
    override fun onMapReady(loadedMap: GoogleMap) {
        map = loadedMap
        deliveryLocation?.let { deliveryLocation ->
            val cameraPosition = CameraPosition.Builder()
                .target(deliveryLocation)
                .zoom(15.5f)
                .build()
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
            loadedMap.moveCamera(cameraUpdate)
            loadedMap.uiSettings.setAllGesturesEnabled(false)

            /* Create a pin to associate with the selected delivery location. */
            val pinImage = NomNomUtils.getMarkerIconFromDrawable(R.drawable.nav_location_ihopred)
            val markerOptions = MarkerOptions()
                .position(deliveryLocation)
                .icon(pinImage)
            loadedMap.addMarker(markerOptions)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Set back button listener. */
        requireBinding().trackerBackButton.setOnClickListener(::goBack)

        /* Observe order tracker data. */
        setUpObservers()

        // The observers are registered before these requests so that their results are delivered
        // to the handlers.
        viewModel.getOrderStatus(recentOrder.orderId)
        viewModel.getOrderDispatch(recentOrder.orderId)

        // The map is loaded after the requests are started, and handleDeliveryLocation and
        // onMapReady each handle either arrival order.
        addMapFragment()

        requireBinding().trackingOrderDetailsView.setOnClickListener(::showDetails)
    }
}
