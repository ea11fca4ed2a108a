/*
 * Shows the handoff choice between in-store pickup and delivery, records the chosen mode in shared
 * preferences and navigates on with a DeliveryMode in the arguments. The location-picked flag,
 * read once from the activity's transition bundle in onCreate, decides whether in-store goes
 * straight to the date-time screen with the store and distance. Closing cancels and finishes the
 * activity. A separate helper formats a wanted basket time as a today, tomorrow or dated label
 * with a 12-hour clock.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.TransitionManager
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity
import com.seltatix.apps.NomNomStock.databinding.FragmentHandoffChoiceBinding

import java.util.Calendar

class HandoffChoiceFragment : Fragment() {
    companion object {
        /**
         * Same strings as the literal keys read from the activity's transition bundle below.
         */
        const val STORE: String = "store"
        const val LOCATION_CHOSEN: String = "location picked already"

        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment HandoffChoiceFragment.
         */
        @JvmStatic
        fun newInstance(): HandoffChoiceFragment {
            return HandoffChoiceFragment()
        }
    }

    /**
     * Tied to the view lifecycle: set in onCreateView and cleared in onDestroyView, since the
     * fragment can outlive its view.
     */
    private var binding: FragmentHandoffChoiceBinding? = null

    private fun requireBinding(): FragmentHandoffChoiceBinding {
        return binding!!
    }

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private var locationPicked: Boolean = false
    /**
     * Overwritten by each sendTimeWantedData call, including with null.
     */
    private var timeWanted: BasketTimeWanted? = null

    /**
     * RESULT_OK is passed on to the host activity before finishing; result code 1 finishes without
     * setting a result, and any other code is ignored.
     */
    private fun handleActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }

            1 -> {
                requireActivity().finish()
            }
        }
    }

    private fun onInStoreClicked(pandingView: View) {
        // Persisted as the enum's string form under a key from string resources, alongside the
        // mode passed in the navigation arguments.
        NomNomSharedPreferenceHandler.put(getString(R.string.delivery_mode), DeliveryMode.Pickup.toString())
        if (locationPicked == true) {
            val navController = findNavController()
            val bundle = Bundle();
            bundle.putSerializable("Delivery Mode", DeliveryMode.Pickup);
            bundle.putBoolean("location picked already", locationPicked);
            // Store and distance are copied from the activity's transition bundle; a missing
            // distance reads as 0.0 and a missing store as null.
            bundle.putParcelable(
                "Store",
                TransitionManager.getBundle(requireActivity())
                    .getParcelable<Parcelable>("store")
            );
            bundle.putDouble("Distance", TransitionManager.getBundle(requireActivity())
                .getDouble("Distance"));
            navController.navigate(
                R.id.action_handoffChoiceFragment_to_handoffDateTimeFragment, bundle
            )
        } else {
            val navController = findNavController()
            val bundle = Bundle();
            bundle.putSerializable("Delivery Mode", DeliveryMode.Pickup);
            navController.navigate(
                R.id.action_handoffChoiceFragment_to_handoffPickupFragment, bundle
            )
        }

    }

    private fun onDeliveryClicked(pandingView: View) {
        NomNomSharedPreferenceHandler.put(getString(R.string.delivery_mode), DeliveryMode.Delivery.toString())
            val navController = findNavController()
            val bundle = Bundle();
            bundle.putSerializable("Delivery Mode", DeliveryMode.Delivery);
            navController.navigate(
                R.id.action_handoffChoiceFragment_to_orderDeliveryFragment, bundle
            )
    }

    private fun onCloseClicked(pandingView: View) {
        // Safe calls make this a no-op when the fragment is already detached.
        getActivity()?.setResult(Activity.RESULT_CANCELED)
        getActivity()?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> this.handleActivityResult(result) }
        // Read here once, so the flag stays fixed for this fragment instance; requireActivity is
        // valid because onCreate runs after attachment.
        locationPicked =
            TransitionManager.getBundle(requireActivity()).getBoolean("location picked already")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHandoffChoiceBinding.bind(
            inflater.inflate(
                R.layout.fragment_handoff_choice, container, false
            )
        )

        return requireBinding().getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().inStoreView.setOnClickListener { v -> onInStoreClicked(v) }
        requireBinding().deliveryView.setOnClickListener { v -> onDeliveryClicked(v) }

        if (locationPicked == true) {
            requireBinding().choseDelivery.visibility = View.GONE
            if (CheckoutService.sharedInstance().basket != null) {
                val store = CheckoutService.sharedInstance().basket?.store
            }
        }

        requireBinding().handoffChoiceCloseButton.setOnClickListener { v -> onCloseClicked(v) }
        // The fee note falls back to empty text when the site core data has no standard value.
        if (DashboardActivity.getSiteCoreData(context) != null) {
            requireBinding().deliverFeeNote.setText(
                DashboardActivity.getSiteCoreData(context).standard ?: ""
            )
        }
    }

    /**
     * The activity parameter only supplies string resources; a null time returns an empty string.
     * Month fields are compared one-based, so the Calendar month gets one added.
     */
    fun sendTimeWantedData(basketTimeWanted: BasketTimeWanted?, activity: Fragment): String {
        timeWanted = basketTimeWanted
        if (timeWanted != null) {
            val calendar = Calendar.getInstance()
            val today = calendar[Calendar.DAY_OF_MONTH]
            val currentMonth = calendar[Calendar.MONTH]
            // Any hour from 12 up selects the PM suffix, otherwise AM.
            val includeTime = timeWanted!!.hour >= 12
            var tomorrow = -1
            var tomorrowMonth = -1
            // Works out tomorrow's day and one-based month only when today is the month's last
            // day; for example on 30 April (MONTH 3) the second branch gives month 5, day 1.
            when (currentMonth + 1) {
                1, 3, 5, 7, 8, 10, 12 -> if (today == 31) {
                    // The modulo wraps December: 11 gives (12 % 12) + 1 = 1, January.
                    tomorrowMonth = (currentMonth + 1) % 12 + 1
                    tomorrow = 1
                }

                4, 6, 9, 11 -> if (today == 30) {
                    tomorrowMonth = currentMonth + 2
                    tomorrow = 1
                }

                else -> {
                    // Only February reaches here; it ends on day 29 in leap years, using the
                    // Gregorian rule that century years must divide by 400.
                    val currentYear = calendar[Calendar.YEAR]
                    val isLeap =
                        (currentYear % 400 == 0) || (currentYear % 4 == 0 && currentYear % 100 != 0)
                    val daysInFeb = if (isLeap) 29 else 28
                    if (today == daysInFeb) {
                        tomorrowMonth = currentMonth + 2
                        tomorrow = 1
                    }
                }
            }
            // Any other day simply advances within the same month.
            if ((tomorrowMonth == -1) && (tomorrow == -1)) {
                tomorrowMonth = currentMonth + 1
                tomorrow = today + 1
            }
            val dateString: String
            if (today == timeWanted!!.day && currentMonth + 1 == timeWanted!!.month) {
                dateString = activity.getString(R.string.orderTimeSelectorToday)
            } else if (timeWanted!!.day == tomorrow && timeWanted!!.month == tomorrowMonth) {
                dateString = activity.getString(R.string.orderTimeSelectorTomorrow)
            } else {
                // Otherwise zero-padded month/day/year, e.g. month 3 and day 7 give 03/07/ then
                // the year.
                dateString = timeWanted!!.month.toString().padStart(2, '0') +
                        "/" + (timeWanted!!.day.toString().padStart(2, '0')) +
                        "/" + timeWanted!!.year
            }
            var timeString: String? = ""
            // Maps 24-hour to 12-hour: 0 and 12 both show 12, 13 shows 1.
            val hourValue =
                if ((timeWanted!!.hour % 12) != 0) (timeWanted!!.hour % 12) else 12
            timeString =
                hourValue.toString() + ":" +
                        timeWanted!!.minute.toString().padStart(2, '0') +
                        (if (includeTime) activity.getString(R.string.orderTimeSelectorPM)
                        else activity.getString(R.string.orderTimeSelectorAM))
            // For example 14:05 tomorrow gives the tomorrow string, a space, then 2:05 followed by
            // the PM string.
            return dateString + " " + timeString
        }
        return ""
    }
}
