/*
 * Builds the home screen, which shows a greeting tied to the time of day, the user's loyalty
 * points balance, and buttons that lead to rewards or to ordering. In onCreate it registers a
 * receiver that refreshes the balance when a PunchhAuthenticated broadcast arrives, asks for
 * notification permission, caches product image URLs, and may broadcast a forced logout. The
 * balance goes from loyaltyViewModel's LiveData into the pancoins text and its accessibility
 * announcement once the view exists. The binding is only set in onCreateView, so onViewCreated and
 * onResume depend on that step having run first.
 */
package com.seltatix.apps.NomNomStock.Views.HomePage

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.radiusnetworks.flybuy.sdk.pickup.PickupManager
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Managers.SFMCManager
import com.seltatix.apps.NomNomStock.Network.Repository.LoyaltyRepository
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloService
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.TransitionManager
import com.seltatix.apps.NomNomStock.ViewModel.LoyaltySharedViewModel
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffActivity
import com.seltatix.apps.NomNomStock.databinding.FragmentHomePageBinding
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import logging.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.work.WorkManager
import java.io.File
import java.util.Calendar
import java.util.HashMap
import org.json.JSONException

class HomePageFragment : Fragment() {
    private val lifecycleRegistry = LifecycleRegistry(this)
    private lateinit var binding: FragmentHomePageBinding
    private val viewModel: LoyaltySharedViewModel by viewModels()

    private val requestMultiplePermissions =
        registerForActivityResult(RequestMultiplePermissions()) { permissions ->
            permissions.entries.forEach {
                val isGranted = it.value
                val videoFile =
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        "video.mp4"
                    )
                if (isGranted) {
                    videoFile.exists()
                }
            }
        }
    /**
     * Launcher for the POST_NOTIFICATIONS request. Only a grant informs SFMCManager and
     * PickupManager; a denial does nothing. It is registered as a property so that it exists
     * before the fragment is started.
     */
    private val notification = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
    ) { permitted ->
        if (permitted) {
            SFMCManager.onNotificationPermissionGranted()
            PickupManager.getInstance().onPermissionChanged()
        }
    }
    lateinit var workManager: WorkManager
    /**
     * Lazy, so the same receiver instance is registered in onCreate and later unregistered in
     * onDestroy.
     */
    private val receiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (NomNomNotificationManager.isIntentActionEqual(
                        intent,
                        NomNomNotificationTypes.PunchhAuthenticated.`val`
                    )
                )
                    refreshLoyaltyBalance()
            }
        }
    }

    /**
     * Built through LoyaltySharedViewModel.create with a fresh LoyaltyRepository on first access,
     * which is the refreshLoyaltyBalance call in onCreate.
     */
    private val loyaltyViewModel: LoyaltySharedViewModel by lazy {
        LoyaltySharedViewModel.create(
            this,
            LoyaltyRepository()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here rather than at declaration because requireContext only works once the fragment
        // is attached.
        workManager = WorkManager.getInstance(requireContext())
        NomNomNotificationManager.registerReceiver(context,
            receiver,
            NomNomNotificationTypes.PunchhAuthenticated
        )
        refreshLoyaltyBalance()
        requestNotificationPermission()
        loadMenuImages()
        // Without the isSignUpFlow key, an authenticated user triggers a performForceLogout
        // broadcast. When the key is present it is deleted instead, so only the first home page
        // creation after sign-up skips this check.
        if (!NomNomSharedPreferenceHandler.getInstance().contains("isSignUpFlow")) {
            if (UserService.sharedInstance().isUserAuthenticated) {
                NomNomNotificationManager.sendBroadcast(context,
                    "performForceLogout"
                )
            }
        } else {
            NomNomSharedPreferenceHandler.delete("isSignUpFlow")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Until this assignment runs, any use of binding throws
        // UninitializedPropertyAccessException.
        binding = FragmentHomePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLoyaltyBalance()
        // Reads the balance value as it is right now; before a fetch completes this formats the
        // text "null". updatePancoinBalance replaces the description once a real balance is
        // observed.
        updateAccessibilityLabels()
        binding.pancoinView.setOnClickListener {
            navigateToRewards()
        }
        binding.viewRewardsButton.setOnClickListener {
            findNavController().navigate(R.id.action_homePageFragment_to_reward_option)
        }
        binding.orderButton.setOnClickListener {
            activity?.let {
                // Skips navigation while the host activity is finishing.
                if (!it.isFinishing) {
                    val basket = CheckoutService.sharedInstance().basket
                    // A null basket gives a null mode, which counts as blank, so the user goes to
                    // HandoffActivity. The menu opens only when the mode is Pickup, Curbside or
                    // Delivery.
                    if (basket?.deliveryMode.isNullOrBlank() || !(basket?.deliveryMode == DeliveryMode.Pickup.`val` || basket?.deliveryMode == DeliveryMode.Curbside.`val` || basket?.deliveryMode == DeliveryMode.Delivery.`val`)) {
                        TransitionManager.startActivityForResult(requireActivity(), HandoffActivity::class.java, null, DashboardActivity.START_ORDER_REQUEST_CODE)
                    } else {
                        findNavController().navigate(R.id.action_homePageFragment_to_menu_option)

                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
        // Pairs with the registration in onCreate so the receiver does not outlive the fragment.
        NomNomNotificationManager.unRegisterReceiver(context, receiver)
    }

    override fun onPause() {
        super.onPause()
        releaseResources()
    }

    private fun releaseResources() {}


    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so the greeting follows the current clock and the logged-in
        // user's first name.
        val mealPeriod = getMealPeriod()
        val homePageMessageText = binding.homePageMessageText
        homePageMessageText.text =
            getString(R.string.homePageMessage,
                mealPeriod,
                UserService.sharedInstance()?.loggedInUser?.firstName)
    }

    private fun updateAccessibilityLabels() {
        val pancoinText = getString(R.string.pancoinsAccessibilityAnnouncement,
            loyaltyViewModel.loyaltyAccountPointsBalance.value.toString()
        )
        binding.pancoinView.contentDescription = pancoinText
    }

    private fun observeLoyaltyBalance() {
        loyaltyViewModel.loyaltyAccountPointsBalance.observe(viewLifecycleOwner) { balance ->
            updatePancoinBalance(balance)
        }
    }

    /**
     * A null balance is ignored, so the last shown value stays on screen.
     */
    private fun updatePancoinBalance(balance: Int?) {
        if (balance == null) return
        binding.pancoins.text = balance.toString()

        binding.pancoinView.announceMessage(
            getString(R.string.pancoinsAccessibilityAnnouncement, balance.toString())
        )
    }

    /**
     * Sets contentDescription as well as announcing, so focusing the view later reads the same
     * message.
     */
    private fun View.announceMessage(message: String) {
        announceForAccessibility(message)
        contentDescription = message
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, or when already
     * granted, the same two managers are notified at once, as in the launcher callback.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val context = requireContext()
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    context.applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PERMISSION_GRANTED) {
                notification.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                SFMCManager.onNotificationPermissionGranted()
                PickupManager.getInstance().onPermissionChanged()
            }
        } else {
            SFMCManager.onNotificationPermissionGranted()
            PickupManager.getInstance().onPermissionChanged()
        }
    }

    /**
     * Each call creates a new Main-dispatcher scope that is not tied to the fragment's lifecycle.
     * The returned Job is the only way to cancel the fetch.
     */
    fun refreshLoyaltyBalance(): Job {
        val balance = CoroutineScope(Dispatchers.Main).launch {
            loyaltyViewModel.fetchLoyaltyBalance()
        }
        return balance
    }

    /**
     * Fetches the product images JSON from the settings URL and stores it under the "images"
     * preference. For example, a top-level key "123" with a nested object becomes the entry "123"
     * mapped to that object's JSON text. The second lambda receives the loader's exception, or
     * null.
     */
    private fun loadMenuImages() {
        AsyncLoader.load(
            {
                val map: HashMap<String?, String?> = HashMap()
                try {
                    val jsonObject = OloService.sharedInstance()
                        .getCustomUrlRequest(getString(R.string.settings_product_images_url))
                    // Every top-level value is turned into a string, so nested objects and arrays
                    // are stored as their JSON text.
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val itemId = keys.next()
                        val json = jsonObject[itemId]
                        map["" + itemId] = "" + json
                    }
                    val myMapString = Gson().toJson(map)
                    // The cached map is overwritten as a whole; a JSONException skips this step
                    // and leaves the previous value in place.
                    NomNomSharedPreferenceHandler.put("images", myMapString)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ErrorLogger.logError("TAG %s", "No valid json")
                }
            }
        ) { e -> if (e != null) e.printStackTrace() }
    }

    // Picks the meal period from the minutes passed since midnight
    private fun getMealPeriod(): String {
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val totalMinutes = hour * 60 + minute
        // Worked bounds: 11:01 gives 661, which is lunch, and 14:00 gives 840, still lunch. 14:01
        // gives 841, which is dinner, through 22:00 at 1320. Every other minute, from 22:01
        // through 11:00 at 660, is breakfast.
        return when (totalMinutes) {
            in 661..840 -> "lunch"
            in 841..1320 -> "dinner"
            else -> "breakfast"
        }
    }

    /**
     * Goes to the same destination as viewRewardsButton.
     */
    private fun navigateToRewards() {
        findNavController().navigate(R.id.action_homePageFragment_to_reward_option)
    }
}
