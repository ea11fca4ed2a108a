/*
 * Holds two helpers. One makes a view pad itself by the system bar and keyboard insets. The other
 * forwards a favourite store to the pickup view model's profile flow.
 */
package com.seltatix.apps.NomNomStock.Utils

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.seltatix.apps.NomNomStock.Model.Store
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Handoff.HandoffPickupViewModel

object StoreFavUtils {
    private fun applyInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
        )
        // Because ime() is combined with systemBars(), the bottom padding grows to the keyboard
        // height while the keyboard is shown.
        v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        // Return CONSUMED so the window insets are not passed down to descendant views.
        return WindowInsetsCompat.CONSUMED
    }


        /**
         * The padding set on each inset dispatch replaces any padding the view had from its
         * layout.
         */
        fun edgeToEdgeInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applyInsets(v, insets)
        }
    }
    /**
     * favorite may be null and is passed straight through to showUserProfileNew.
     */
    fun getUserByAuthForFav(viewModel: HandoffPickupViewModel,favorite: Store?,mode: DeliveryMode,activity: Activity){

        viewModel.showUserProfileNew(favorite, mode, activity)
    }
}
