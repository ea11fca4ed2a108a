/*
 * Shows a store picker for pickup or curbside orders. It lists the user's favorite stores and the
 * nearby stores, found from the device location or from an address typed in the search bar, and
 * lets the user start or move an order to the chosen store. HandoffPickupViewModel LiveData feeds
 * two HandoffPickupAdapter instances, one for favorites and one for nearby stores. The observers
 * keep the two lists apart by storeId and sort each by miles from the adapters' currentLocation.
 * Choosing a store may navigate, open HandoffActivity or transfer the basket; after a transfer,
 * pendingStore waits for a BasketStoreChanged broadcast before HandoffActivity opens. Inside
 * DashboardActivity the back and close buttons are hidden, the layout constraints are rebuilt, bag
 * mode is forced on and a different title is shown.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.Constants
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils
import com.seltatix.apps.NomNomStock.Utils.NomNomLocationServices
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.Utils.StoreFavUtils
import com.seltatix.apps.NomNomStock.Utils.TransitionManager
import com.seltatix.apps.NomNomStock.Utils.UserLocation
import com.seltatix.apps.NomNomStock.ViewModel.OktaViewModel
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.databinding.FragmentHandoffPickupBinding
import org.parceler.Parcels
import kotlin.properties.Delegates

class HandoffPickupFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so observers and callbacks may touch it only while the view exists.
     */
    private var _binding: FragmentHandoffPickupBinding? = null
    private lateinit var oktaViewModel: OktaViewModel
    private lateinit var textWatcher: TextWatcher
    private lateinit var mode: DeliveryMode
    /**
     * Delegates.notNull throws if this is read before onViewCreated assigns it.
     */
    private var bagMode by Delegates.notNull<Boolean>()
    /**
     * Decides whether clearing the search text reloads nearby stores and which title is shown; it
     * is set at view creation and when the permission request succeeds.
     */
    private var locationEnabled = false
    /**
     * The last full store list from the storeList observer, before favorites are filtered out;
     * unfavoriting uses it to decide whether a store returns to the nearby list.
     */
    private var stores: List<Store> = listOf<Store>()
    /**
     * Holds the debounced search runnables posted by the text watcher; onDestroyView clears every
     * pending callback so none runs after the binding is gone.
     */
    private val handler = Handler()
    /**
     * Set only when a basket transfer to another store starts from the dashboard; the broadcast
     * receiver opens HandoffActivity for this store once the basket reports its store changed.
     */
    private var pendingStore: Store? = null

    private lateinit var adapter: HandoffPickupAdapter
    private lateinit var favoriteAdapter: HandoffPickupAdapter
    /**
     * Built with the fragment as owner inside DashboardActivity and with the host activity
     * otherwise; it is lazy, so the first access must come after the fragment is attached.
     */
    private val viewModel by lazy {
        if (requireActivity() is DashboardActivity) {
            HandoffPickupViewModel.create(this)
        } else {
            HandoffPickupViewModel.create(this.requireActivity())
        }
    }
    private val binding get() = _binding!!
    /**
     * Runs a client credential check only when a non-empty refresh token is stored and the user is
     * authenticated; the loading dialog shown here is dismissed by the renewClientTokenSuccess
     * observer, which must already be registered.
     */
    private fun checkClientCredentials() {
        val refreshToken =
            NomNomSharedPreferenceHandler.getString("auth0 refresh token", "")
        if (!refreshToken.isNullOrEmpty() && UserService.sharedInstance().isUserAuthenticated) {
            LoadingDialog.show(activity, getString(R.string.pleaseWait))
            oktaViewModel.hasValidClientCredentials(refreshToken)
        }
    }
    private val searchAdapter by lazy {
        HandoffSearchAdapter(
            requireContext(),
            R.layout.layout_address_list_item
        )
    }
    /**
     * Reacts only to BasketStoreChanged and does nothing unless pendingStore is set; it then opens
     * HandoffActivity with the same bundle keys as openHandoffActivity, including the distance in
     * miles from the nearby adapter's location.
     */
    private val receiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?,
            ) {
                if (NomNomNotificationManager.isIntentActionEqual(
                        intent,
                        NomNomNotificationTypes.BasketStoreChanged.`val`,
                    )
                ) {
                    pendingStore?.let { store ->
                        val bundle = Bundle()
                        bundle.putBoolean("location picked already", true)
                        bundle.putParcelable("store", Parcels.wrap(store))
                        bundle.putDouble(
                            DISTANCE,
                            store.milesToLocation(adapter.currentLocation),
                        )
                        TransitionManager.startActivityForResult(
                            requireActivity(),
                            HandoffActivity::class.java,
                            bundle,
                            DashboardActivity.START_ORDER_REQUEST_CODE,
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so the receiver covers the whole
        // fragment lifetime rather than only the view's lifetime.
        NomNomNotificationManager.registerReceiver(
            requireContext(),
            receiver,
            NomNomNotificationTypes.BasketStoreChanged,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            FragmentHandoffPickupBinding.bind(
                inflater.inflate(
                    R.layout.fragment_handoff_pickup,
                    container,
                    false,
                ),
            )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        NomNomNotificationManager.unRegisterReceiver(context, receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The watcher and the pending runnables use binding and viewModel, so both are detached
        // before _binding is cleared.
        binding.pickUpSearchBar.removeTextChangedListener(textWatcher)
        handler.removeCallbacksAndMessages(null)
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard opened from the search bar when the fragment leaves the
        // foreground.
        val inputManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding.pickUpSearchBar.applicationWindowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        val context = context as? Activity
        // When the user returns, for example from settings, with GPS on and permission granted,
        // turnONGPS is called again; the isGPSTurnON observer then loads stores.
        if (context != null && UserLocation.checkGPSEnabled(context) && UserLocation.isLocationPermissionGranted(context)) {
            viewModel.turnONGPS(context)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        oktaViewModel = OktaViewModel.create(this, requireContext())
        // A missing or null MODE argument falls back to Pickup.
        mode = arguments?.getSerializable(MODE) as DeliveryMode? ?: DeliveryMode.Pickup
        // Bag mode is on if the BAG_FLOW argument is true or the host is DashboardActivity; a
        // missing argument counts as false.
        bagMode = (arguments?.getBoolean(BAG_FLOW) ?: false) || this.activity is DashboardActivity
        // The two adapters differ only in type; both send favorite toggles and store choices back
        // to toggleFavorite and startOrder.
        adapter =
            HandoffPickupAdapter(
                mode = mode,
                isBagMode = bagMode,
                locationTab = this.activity is DashboardActivity,
                toggleFavoriteCallback = { favorite -> toggleFavorite(favorite) },
                startOrderCallback = { chosenStore -> startOrder(chosenStore) },
                type = Constants.StoreType.NearBy,
            )

        // The favorites adapter's storeList is what the nearby filters compare against by storeId.
        favoriteAdapter =
            HandoffPickupAdapter(
                mode = mode,
                isBagMode = bagMode,
                locationTab = this.activity is DashboardActivity,
                toggleFavoriteCallback = { favorite -> toggleFavorite(favorite) },
                startOrderCallback = { chosenStore -> startOrder(chosenStore) },
                type = Constants.StoreType.Favorite,
            )

        // The Places client is set up here, before any address suggestion lookup the search bar
        // can trigger.
        Places.initializeWithNewPlacesApiEnabled(requireContext(), "YOUR_PLACES_API_KEY")

        // Observers are registered before the loads below, so every result reaches the UI.
        setUpObservers()
        // A stored favorites list with entries seeds the view model directly; a missing or empty
        // list fetches favorites through StoreFavUtils with no store to toggle.
        if (NomNomSharedPreferenceHandler.getInstance().contains("favoriteList")) {
            val favList = NomNomSharedPreferenceHandler.getArrayList("favoriteList")
            if (favList.size == 0) {
                activity?.let { StoreFavUtils.getUserByAuthForFav(viewModel, null, mode, it) }
            } else {
                viewModel.updateFavoriteListOnStart(favList, mode)
            }
        } else {
            activity?.let { StoreFavUtils.getUserByAuthForFav(viewModel, null, mode, it) }
        }

        // Curbside mode shows the curbside graphic; every other mode shows the in-store graphic.
        binding.pickUpIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (mode == DeliveryMode.Curbside) {
                    R.drawable.curb_side_pickup_graphic
                } else {
                    R.drawable.in_store_pickup_graphic
                },
            ),
        )
        binding.pickUpIcon.requestLayout()

        binding.favoriteStoresList.adapter = favoriteAdapter
        binding.favoriteStoresList.layoutManager = LinearLayoutManager(context)

        binding.pickUpStoreLocations.adapter = adapter
        binding.pickUpStoreLocations.layoutManager = LinearLayoutManager(context)

        binding.pickUpBackButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.pickUpCloseButton.setOnClickListener {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }

        binding.pickUpSearchBarClearIcon.setOnClickListener {
            binding.pickUpSearchBar.text.clear()
        }

        // With location services on, stores load at once; otherwise turnONGPS is asked for, and
        // the isGPSTurnON observer loads stores once it reports true.
        locationEnabled = UserLocation.isLocationServiceEnabled(context)
        if (locationEnabled) {
            (context as? Activity)?.let { viewModel.getStores(it, mode) }
        } else {
            (context as? Activity)?.let { viewModel.turnONGPS(it) }
        }
        binding.pickUpLocationRequest.text = getString(R.string.pickUpLocationRequest)
        binding.pickUpErrorView.visibility = if (locationEnabled) View.GONE else View.VISIBLE
        binding.pickUpLocationView.visibility =
            if (locationEnabled || this.activity is DashboardActivity) View.GONE else View.VISIBLE
        // The dashboard title wins over the location state; outside the dashboard the title
        // depends on whether location is enabled.
        binding.pickupTitle.text =
            getString(
                when {
                    this.activity is DashboardActivity -> R.string.pickUpListedLocations
                    locationEnabled -> R.string.pickUpTitle
                    else -> R.string.pickUpEnableLocations
                },
            )

        // The second load path: whenever GPS is reported on, nearby stores are fetched for the
        // current mode.
        viewModel.isGPSTurnON.observe(viewLifecycleOwner) {
            if (it) {
                (context as? Activity)?.let { viewModel.getStores(it, mode) }
            }
        }
        // Any denied entry opens the settings screen and stops the loop, so the UI stays
        // unchanged. Only when no entry is false is location marked enabled, the prompts hidden
        // and stores loaded; an empty result map also counts as granted.
        val startForResult =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { result: Map<String, Boolean> ->
                for (permission in result.entries) {
                    if (!permission.value) {
                        NomNomLocationServices.openSettingsScreenWithMessage(activity)
                        return@registerForActivityResult
                    }
                }
                locationEnabled = true
                binding.pickupTitle.text =
                    getString(if (this.activity is DashboardActivity) R.string.pickUpListedLocations else R.string.pickUpTitle)
                binding.pickUpLocationView.visibility = View.GONE
                binding.pickUpErrorView.visibility = View.GONE
                viewModel.getStores(context, mode)
            }
        if (this.activity is DashboardActivity) {
            binding.pickUpBackButton.visibility = View.GONE
            binding.pickUpCloseButton.visibility = View.GONE
            binding.pickUpIcon.visibility = View.GONE
        }
        // The launcher is handed to the custom dialog, which starts the system request only when
        // the user taps Allow.
        binding.pickUpLocationButton.setOnClickListener { showLocationPermissionDialog(startForResult) }
        // Debounces the search: onTextChanged cancels the pending runnable and afterTextChanged
        // posts a new one after INPUT_DELAY. For example, typing "a" then "b" within 500 ms leaves
        // one lookup, made with "ab".
        textWatcher =
            object : TextWatcher {
                var runnable: Runnable? = null

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Cancels the lookup from the previous keystroke, so only the last edit within
                    // the delay runs.
                    runnable?.let {
                        handler.removeCallbacks(it)
                    }
                    // The clear icon is shown only for text that is not blank; whitespace alone
                    // hides it.
                    if (!s.isNullOrEmpty() && s.trim().isNotEmpty()) {
                        binding.pickUpSearchBarClearIcon.visibility = View.VISIBLE
                    } else {
                        binding.pickUpSearchBarClearIcon.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // Blank text reloads nearby stores only when location is enabled; with
                    // location off nothing is posted and the list stays as it is.
                    if (s == null || s.trim().isEmpty()) {
                        if (locationEnabled) {
                            runnable =
                                Runnable {
                                    viewModel.getStores(context, mode)
                                }
                            handler.postDelayed(runnable!!, INPUT_DELAY)
                        }
                    } else {
                        // Text that is not blank asks for address suggestions; the results arrive
                        // through the addressList observer.
                        runnable =
                            Runnable {
                                viewModel.findLocationSuggestions(s.toString(), requireActivity().applicationContext)
                            }
                        handler.postDelayed(runnable!!, INPUT_DELAY)
                    }
                }
            }

        // Dashboard hosts get a compact layout without the search heading and its dividers.
        if (this.activity is DashboardActivity) {
            applyDashboardConstraints()
        }
        val searchBar: AutoCompleteTextView = binding.pickUpSearchBar
        searchBar.setAdapter(searchAdapter)
        searchBar.setDropDownBackgroundResource(R.drawable.address_search_dropdown_shape)
        searchBar.run {
            addTextChangedListener(textWatcher)
            // Focus clears the hint; on losing focus the placeholder comes back only if the field
            // is empty, and the clear icon is hidden either way.
            onFocusChangeListener =
                View.OnFocusChangeListener { _, hasfocus ->
                    if (hasfocus) {
                        hint = ""
                    } else {
                        val text = this.text
                        if (text.isEmpty()) {
                            hint = getString(R.string.pickUpSearchPlaceholder)
                            binding.pickUpSearchBarClearIcon.visibility = View.GONE
                        } else {
                            binding.pickUpSearchBarClearIcon.visibility = View.GONE
                        }
                    }
                }

            // Picking a suggestion loads stores for that address string and shows the loading
            // dialog, which the storeList or errorCode observer dismisses. It then hides the
            // keyboard and leaves the cursor at the end of the text.
            onItemClickListener =
                AdapterView.OnItemClickListener { _, _, i, _ ->
                    viewModel.getStores(
                        context = context,
                        deliveryMode = mode,
                        address = searchAdapter.getItem(i) as String,
                    )
                    LoadingDialog.show(activity, getString(R.string.pleaseWait))
                    setSelection(0)
                    val inputManager =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as
                                InputMethodManager
                    inputManager.hideSoftInputFromWindow(windowToken, 0)
                    binding.pickUpSearchBar.setSelection(binding.pickUpSearchBar.length())
                }

            // Only an Enter key-down is consumed; any other key event returns false, so normal
            // typing still works.
            setOnKeyListener { _, i, keyEvent ->
                (
                        if (keyEvent.action == KeyEvent.ACTION_DOWN &&
                            i == KeyEvent.KEYCODE_ENTER
                        ) {
                            val searchTxt = this.text

                            // Enter with blank text is consumed but does nothing; otherwise it
                            // hides the keyboard, loads stores for the typed text, shows the
                            // loading dialog and closes the suggestion dropdown.
                            if (!searchTxt.trim().isEmpty()) {
                                (
                                        requireActivity().getSystemService(
                                            Context.INPUT_METHOD_SERVICE,
                                        ) as
                                                InputMethodManager
                                        ).run {
                                    hideSoftInputFromWindow(searchBar.windowToken, 0)
                                }
                                viewModel.getStores(
                                    requireContext(),
                                    mode,
                                    this.text.toString(),
                                )
                                LoadingDialog.show(
                                    activity,
                                    getString(R.string.pleaseWait),
                                )
                                binding.pickUpSearchBar.dismissDropDown()
                            }
                            true
                        } else {
                            false
                        }
                        )
            }
        }
        // Called last, so the renewClientTokenSuccess observer registered in setUpObservers is
        // already in place.
        checkClientCredentials()
    }

    /**
     * Links every view model result to the two adapters and the headers; each observer uses
     * viewLifecycleOwner, so none fires after onDestroyView.
     */
    private fun setUpObservers() {
        // A store list means loading worked, so the location and error prompts are hidden.
        viewModel.storeList.observe(viewLifecycleOwner) {
            binding.pickUpLocationView.visibility = View.GONE
            binding.pickUpErrorView.visibility = View.GONE
            binding.pickupTitle.text =
                getString(if (this.activity is DashboardActivity) R.string.pickUpListedLocations else R.string.pickUpTitle)

            val list = it!!
            stores = list
            // Nearby stores exclude any store already in favorites; for example stores A, B and C
            // with B a favorite leave A and C, sorted by miles from the adapter's location.
            val filteredList =
                list.filter { store -> favoriteAdapter.storeList.none { it.storeId == store.storeId } }
            binding.nearbyLocations.visibility = View.VISIBLE
            binding.nearbyLocations.text = getString(R.string.pickUpNearbyLocations, filteredList.size)
            binding.nearbyDivider.visibility = View.VISIBLE
            adapter.storeList = filteredList.sortedBy { store -> store.milesToLocation(adapter.currentLocation) }
            adapter.notifyDataSetChanged()
            LoadingDialog.dismiss()
        }

        // Both adapters get the new location, but only favorites are sorted again here; the nearby
        // list is only rebound and keeps its current order until the next store list arrives.
        viewModel.userLocation.observe(viewLifecycleOwner) {
            adapter.currentLocation = it
            favoriteAdapter.currentLocation = it
            adapter.notifyDataSetChanged()
            val currentFavList = favoriteAdapter.storeList
            val sortedFavoriteList =
                currentFavList
                    .sortedBy { store -> store.milesToLocation(favoriteAdapter.currentLocation) }
            favoriteAdapter.storeList = sortedFavoriteList
            favoriteAdapter.notifyDataSetChanged()
        }

        // Any error code shows the error view, hides the location prompt and button, and empties
        // the nearby list.
        viewModel.errorCode.observe(viewLifecycleOwner) {
            binding.pickupTitle.text =
                getString(if (this.activity is DashboardActivity) R.string.pickUpListedLocations else R.string.pickUpTitle)
            binding.pickUpErrorView.visibility = View.VISIBLE
            binding.pickUpLocationView.visibility = View.GONE
            binding.pickUpLocationButton.visibility = View.GONE
            binding.pickUpLocationWarning.text = getString(R.string.pickUpLocationErrorShort)
            binding.pickUpLocationRequest.text =
                when (it) {
                    // Code 600 gets the no-stores message; 500 and every other code get the
                    // unknown-error message.
                    500, 600 ->
                        if (it == 600) {
                            getString(R.string.pickUpNoStoresError)
                        } else {
                            getString(R.string.pickUpLocationUnknownError)
                        }

                    else -> getString(R.string.pickUpLocationUnknownError)
                }
            binding.nearbyLocations.visibility = View.GONE
            adapter.clearStoreList()
            LoadingDialog.dismiss()
        }

        // Moves one store between the lists after a favorite toggle and uses item-level
        // notifications, so row positions must match each list's sorted order.
        viewModel.favoriteStore.observe(viewLifecycleOwner) { favorite ->
            favorite ?: return@observe

            // Favoriting removes the store from nearby by storeId (notifying only if it was
            // there), then adds it to favorites.
            if (favorite.isFavorite) {
                val updatedNearby = adapter.storeList.toMutableList()
                val index = updatedNearby.indexOfFirst { it.storeId == favorite.storeId }
                if (index > -1) {
                    updatedNearby.removeAt(index)
                }
                adapter.storeList = updatedNearby
                if (index > -1) {
                    adapter.notifyItemRemoved(index)
                }
                val updatedFavList = favoriteAdapter.storeList.toMutableList()
                updatedFavList.add(favorite)
                // Sorting is skipped for a single item; with two or more, the list is sorted by
                // miles from the favorites adapter's location.
                if (updatedFavList.size > 1) {
                    updatedFavList.sortBy { store ->
                        store.milesToLocation(favoriteAdapter.currentLocation)
                    }
                }
                // The insert notification uses the store's position after sorting; indexOf uses
                // equals and finds the object just added.
                val favIndex = updatedFavList.indexOf(favorite)
                favoriteAdapter.storeList = updatedFavList
                favoriteAdapter.notifyItemInserted(favIndex)
            } else {
                // Unfavoriting removes the store from favorites by storeId, notifying only if it
                // was found.
                val updatedFavList = favoriteAdapter.storeList.toMutableList()
                val favIndex = updatedFavList.indexOfFirst { it.storeId == favorite.storeId }
                if (favIndex > -1) {
                    updatedFavList.removeAt(favIndex)
                }
                favoriteAdapter.storeList = updatedFavList
                if (favIndex > -1) {
                    favoriteAdapter.notifyItemRemoved(favIndex)
                }
                val updatedNearby = adapter.storeList.toMutableList()
                // The store goes back into the nearby list only if it was part of the last loaded
                // stores, so a favorite from elsewhere does not appear as nearby.
                val shouldAdd = stores.any { it.storeId == favorite.storeId }
                if (shouldAdd) {
                    updatedNearby.add(favorite)
                    if (updatedNearby.size > 1) {
                        updatedNearby.sortBy { store ->
                            store.milesToLocation(adapter.currentLocation)
                        }
                    }
                    val insertIndex = updatedNearby.indexOf(favorite)
                    adapter.storeList = updatedNearby
                    adapter.notifyItemInserted(insertIndex)
                }
            }
            // Headers are refreshed after either branch; the favorites header and divider are
            // hidden when no favorites remain.
            binding.favoriteStores.text = getString(R.string.pickUpFavoriteNumber, favoriteAdapter.storeList.size)
            binding.nearbyLocations.text = getString(R.string.pickUpNearbyLocations, adapter.storeList.size)
            if (favoriteAdapter.storeList.isEmpty()) {
                binding.favoriteStores.visibility = View.GONE
                binding.favoriteDivider.visibility = View.GONE
            } else {
                binding.favoriteStores.visibility = View.VISIBLE
                binding.favoriteDivider.visibility = View.VISIBLE
            }
        }

        // The loading dialog is dismissed for any response; only code 409 shows an alert.
        viewModel.favoriteResponse.observe(viewLifecycleOwner) { responseCode ->
            LoadingDialog.dismiss()
            if (responseCode != null) {
                if (responseCode == 409) {
                    NomNomAlertViewUtils.showAlert(activity, "Something went wrong, please try again later.")
                }
            }
        }

        viewModel.networkError.observe(viewLifecycleOwner) {
            LoadingDialog.dismiss()
            NomNomAlertViewUtils.showAlert(activity, "Something went wrong, please try again later.")
        }

        // Replaces favorites with a sorted copy, then removes those stores from the nearby list,
        // so a store never shows in both lists.
        viewModel.favoriteStoresList.observe(viewLifecycleOwner) {
            it ?: return@observe
            favoriteAdapter.storeList =
                it
                    .sortedBy { store ->
                        store.milesToLocation(favoriteAdapter.currentLocation)
                    }
                    .toMutableList()
            favoriteAdapter.notifyDataSetChanged()

            binding.favoriteStores.text = getString(R.string.pickUpFavoriteNumber, favoriteAdapter.storeList.size)
            val updatedList =
                adapter.storeList.filter { store ->
                    favoriteAdapter.storeList.none { it.storeId == store.storeId }
                }
            adapter.storeList = updatedList
            adapter.notifyDataSetChanged()
            // The nearby count is refreshed only when favorites exist; with none, the favorites
            // header and divider are hidden and the nearby text is left as it is.
            if (favoriteAdapter.storeList.isNotEmpty()) {
                binding.nearbyLocations.text = getString(R.string.pickUpNearbyLocations, adapter.storeList.size)
            } else {
                binding.favoriteStores.visibility = View.GONE
                binding.favoriteDivider.visibility = View.GONE
            }
            LoadingDialog.dismiss()
        }

        // Replaces all suggestions with the new addresses.
        viewModel.addressList.observe(viewLifecycleOwner) {
            searchAdapter.clear()
            searchAdapter.addAll(it)
            // Only while the search bar has focus and no popup is open is the adapter's filter run
            // with an empty constraint.
            if (binding.pickUpSearchBar.hasFocus() && !binding.pickUpSearchBar.isPopupShowing) {
                searchAdapter.filter.filter("")
            }
        }

        // A null store shows an error alert; otherwise BasketCreated is broadcast before
        // HandoffActivity opens for the returned store.
        viewModel.storeResponse.observe(viewLifecycleOwner) { store ->
            store ?: run {
                NomNomAlertViewUtils.showAlert(
                    requireActivity(),
                    getString(R.string.something_went_wrong),
                )
                return@observe
            }
            NomNomNotificationManager.sendBroadcast(requireContext(), NomNomNotificationTypes.BasketCreated)
            openHandoffActivity(store)
        }
        // Dismisses the dialog from checkClientCredentials; a failed renewal shows the account
        // error.
        oktaViewModel.renewClientTokenSuccess.observe(
            this.viewLifecycleOwner,
        ) { renewClientTokenSuccess ->
            LoadingDialog.dismiss()
            if (!renewClientTokenSuccess) {
                showOktaError()
            }
        }
    }

    /**
     * Hides the search heading, the "or" row and the dividers, then reconnects the chain: search
     * bar under the title, favorites under the search bar, and the warning under the favorites
     * list.
     */
    private fun applyDashboardConstraints() {
        binding.pickUpDivider1.visibility = View.GONE
        binding.pickUpDivider2.visibility = View.GONE
        binding.pickUpOr.visibility = View.GONE
        binding.pickUpSearchText.visibility = View.GONE

        ConstraintSet().run {
            clone(binding.pickUpContainer)
            connect(R.id.pickUpSearchBar, ConstraintSet.TOP, R.id.pickupTitle, ConstraintSet.BOTTOM)
            connect(R.id.favoriteStores, ConstraintSet.TOP, R.id.pickUpSearchBar, ConstraintSet.BOTTOM)
            connect(R.id.pickUpLocationWarning, ConstraintSet.TOP, R.id.favoriteStoresList, ConstraintSet.BOTTOM)
            connect(R.id.pickUpLocationErrorIcon, ConstraintSet.TOP, R.id.pickUpLocationWarning, ConstraintSet.BOTTOM)
            // The error icon is pinned to the parent bottom with a margin of 100 pixels; the alpha
            // calls hide the location button and icon but keep their layout space.
            connect(R.id.pickUpLocationErrorIcon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 100)
            setAlpha(R.id.pickUpLocationButton, 0f)
            setAlpha(R.id.pickUpLocationErrorIcon, 0f)
            applyTo(binding.pickUpContainer)
        }
    }

    /**
     * The alert's OK handler broadcasts SwitchToAuth0ExceptionForceLogOut; the alert itself does
     * not log out.
     */
    private fun showOktaError() {
        NomNomAlertViewUtils.showAlert(
            requireActivity(),
            getString(R.string.okta_error_message),
            getString(R.string.account_information),
            getString(R.string.message_ok),
            { dialog, _ ->
                NomNomNotificationManager.sendBroadcast(
                    requireActivity(),
                    NomNomNotificationTypes.SwitchToAuth0ExceptionForceLogOut,
                )
            },
            null,
            null,
            true,
        )
    }

    /**
     * The result arrives later through the favoriteStore and favoriteResponse observers.
     */
    private fun toggleFavorite(favorite: Store) {
        activity?.let { StoreFavUtils.getUserByAuthForFav(viewModel, favorite, mode, it) }
    }

    /**
     * Picks the next step for a chosen store. On the dashboard, an unauthenticated user goes back
     * to logInFragment; with no basket, a new order is made and the storeResponse observer opens
     * HandoffActivity. Outside the dashboard, the same store just goes back and another store
     * transfers the basket.
     */
    private fun startOrder(chosenStore: Store) {
        if (activity is DashboardActivity) {
            if (UserService.sharedInstance().isUserAuthenticated) {
                // A basket at the same store with a delivery mode that is neither blank nor
                // Unknown goes straight to the menu.
                CheckoutService.sharedInstance().basket?.let { basket ->

                    if (basket.store.storeId == chosenStore.storeId &&
                        !basket.deliveryMode.isNullOrBlank() && basket.deliveryMode != DeliveryMode.Unknown.`val`
                    ) {
                        // basket has the same store
                        findNavController().navigate(R.id.action_locations_option_to_menu_option)
                        return
                    }

                    // Same store without a usable mode opens HandoffActivity to choose one; a
                    // different store transfers the basket and records pendingStore for the
                    // BasketStoreChanged receiver.
                    if (basket.store.storeId == chosenStore.storeId) {
                        openHandoffActivity(basket.store)
                    } else {
                        NomNomUtils.transferBasket(requireActivity(), chosenStore)
                        pendingStore = chosenStore
                    }
                } ?: run {
                    viewModel.newOrderFromLocation(chosenStore)
                }
            } else {
                findNavController().popBackStack(R.id.logInFragment, false)
            }
        } else {
            // Unlike the dashboard path, this reads the basket without a null check.
            if (CheckoutService.sharedInstance().basket.store.storeId == chosenStore.storeId) {
                findNavController().popBackStack()
            } else {
                NomNomUtils.transferBasket(requireActivity(), chosenStore)
            }
        }
    }

    /**
     * Starts HandoffActivity for a result with the store, a location-picked flag and the distance
     * in miles from the nearby adapter's current location.
     */
    private fun openHandoffActivity(store: Store) {
        val bundle = Bundle()
        bundle.putBoolean("location picked already", true)
        bundle.putParcelable("store", Parcels.wrap(store))
        // Resets the basket's delivery mode to Unknown, if a basket exists, so the handoff screen
        // starts without a previous mode.
        CheckoutService.sharedInstance().basket?.deliveryMode = DeliveryMode.Unknown.`val`
        bundle.putDouble(DISTANCE, store.milesToLocation(adapter.currentLocation))
        TransitionManager.startActivityForResult(
            requireActivity(),
            HandoffActivity::class.java,
            bundle,
            DashboardActivity.START_ORDER_REQUEST_CODE,
        )
    }

    /**
     * A full-screen translucent dialog explains the request before the system prompt; Deny only
     * dismisses it.
     */
    private fun showLocationPermissionDialog(launcher: ActivityResultLauncher<Array<String>>) {
        val dialog = Dialog(
            requireContext(),
            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
        )
        dialog.setContentView(R.layout.layout_location_permission)
        val btnAllow = dialog.findViewById<AppCompatTextView>(R.id.btnAllow)
        val btnDeny = dialog.findViewById<AppCompatTextView>(R.id.btnDeny)
        btnAllow.setOnClickListener {
            dialog.dismiss()
            // Only coarse location is asked for, so the result map checked in onViewCreated has
            // one entry.
            launcher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
            )
        }
        btnDeny.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * INPUT_DELAY is the search debounce in milliseconds for handler.postDelayed; MODE and
     * BAG_FLOW are argument keys read in onViewCreated, and DISTANCE is the bundle key for the
     * distance passed to HandoffActivity.
     */
    companion object {
        // Ui Constants
        const val INPUT_DELAY: Long = 500

        // Bundle Constants
        const val MODE: String = "Delivery Mode"
        const val DISTANCE: String = "Distance"
        const val BAG_FLOW: String = "Bag Flow"
        const val STORE: String = "Store"

        /**
         * Creates the fragment without arguments, so the mode falls back to Pickup and bag mode
         * depends only on the host activity.
         */
        @JvmStatic
        fun newInstance(): HandoffPickupFragment {
            return HandoffPickupFragment()
        }
    }
}
