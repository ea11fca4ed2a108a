/*
 * Hosts the order-handoff navigation graph and, on first creation only, skips its choice screen
 * when the transition bundle already says what to do. A pickup type of pickup or curbside opens
 * the pickup screen with the matching DeliveryMode, and delivery opens the delivery screen. A
 * location-picked flag jumps to the date-time screen carrying the store. Back presses pop inner
 * screens and leave the activity only from the choice screen.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Utils.TransitionManager
import com.seltatix.apps.NomNomStock.databinding.ActivityHandoffBinding

import androidx.appcompat.app.AppCompatActivity

class HandoffActivity : AppCompatActivity() {
    /**
     * Set in onCreate and cleared in onDestroy; requireBinding throws if called outside that
     * window.
     */
    private var binding: ActivityHandoffBinding? = null

    private fun requireBinding(): ActivityHandoffBinding {
        return binding!!
    }

    /**
     * Re-read from the transition bundle on each access, keyed by a string resource; an absent
     * value gives an empty string, which onCreate treats as no preselected type.
     */
    private val pickupType: String
        get() {
            val bundle = TransitionManager.getBundle(this)
            return bundle.getString(resources.getString(R.string.pickup_type), "")
        }


    fun deliveryAddress(): Boolean {
        val bundle = TransitionManager.getBundle(this)
        return bundle.getBoolean("location picked already", false)
    }

    fun moveToNext() {
        // Called from onCreate, before the host's view holds its controller, so the controller
        // is taken from the host fragment.
        val navController: NavController =
            (supportFragmentManager.findFragmentById(R.id.handoffNav) as NavHostFragment).navController

        // Comparisons ignore case, so Pickup or PICKUP match; a value matching none of the three
        // leaves the choice screen showing.
        if (pickupType.equals("pickup", ignoreCase = true)) {
            val bundle = Bundle();
            bundle.putSerializable("Delivery Mode", DeliveryMode.Pickup);
            navController.navigate(
                R.id.action_handoffChoiceFragment_to_handoffPickupFragment,
                bundle
            )
        } else if (pickupType.equals("curbside", ignoreCase = true)) {
            val bundle = Bundle();
            bundle.putSerializable("Delivery Mode", DeliveryMode.Curbside);
            navController.navigate(
                R.id.action_handoffChoiceFragment_to_handoffPickupFragment,
                bundle
            )
        } else if (pickupType.equals("delivery", ignoreCase = true)) {
            val bundle = Bundle();
            bundle.putSerializable("Delivery Mode", DeliveryMode.Delivery);
            navController.navigate(
                R.id.action_handoffChoiceFragment_to_orderDeliveryFragment, bundle
            );
        }
    }

    override fun onBackPressed() {
        val navController: NavController =
            androidx.navigation.Navigation.findNavController(this, R.id.handoffNav)
        // A null current destination falls to the else branch and pops the back stack.
        if (navController.currentDestination != null && navController.currentDestination!!
                .id == R.id.handoffChoiceFragment
        ) {
            super.onBackPressed()
        } else {
            navController.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHandoffBinding.inflate(layoutInflater)
        setContentView(requireBinding().getRoot())

        // A null saved state means first creation; on recreation the nav host restores its own
        // back stack, so these jumps are not repeated.
        if (savedInstanceState == null && pickupType != "") moveToNext()
        if (savedInstanceState == null && deliveryAddress()) {
            val navController: NavController =
                (supportFragmentManager.findFragmentById(R.id.handoffNav) as NavHostFragment).navController
            val bundle = Bundle();
            bundle.putSerializable("Delivery Mode", DeliveryMode.Pickup);
            bundle.putBoolean("location picked already", true);
            // The activity bundle's lowercase store key is copied under the key Store; a missing
            // entry puts null.
            bundle.putParcelable(
                "Store",
                TransitionManager.getBundle(this).getParcelable<Parcelable>("store")
            );
            navController.navigate(
                R.id.action_handoffChoiceFragment_to_handoffDateTimeFragment, bundle
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
