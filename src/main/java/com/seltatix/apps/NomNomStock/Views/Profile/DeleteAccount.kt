/*
 * Shows an account-deletion screen: the back button navigates up, and the cross button broadcasts
 * a switch to the dashboard before navigating up. The delete button does four things in order: it
 * starts logout work through AsyncLoader, launches the home screen, opens the deletion web page
 * named by a string resource, and finishes the activities in the task's affinity.
 */
package com.seltatix.apps.NomNomStock.Views.Profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.seltatix.apps.NomNomStock.Analytics.Analytics
import com.seltatix.apps.NomNomStock.Managers.BadgeManager
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog
import com.seltatix.apps.NomNomStock.databinding.FragmentDeleteAccountBinding

class DeleteAccount : Fragment() {
    private lateinit var binding: FragmentDeleteAccountBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is held in a lateinit field, so onViewCreated and every click listener
        // depend on this assignment having already run.
        binding = FragmentDeleteAccountBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun openDeleteAccountUrl() {
        var url = getString(R.string.urlDeleteAccount)
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://$url"

        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.crossBtn.setOnClickListener {
            switchToDashboard()
        }

        // The browser intent is started after the home intent, so it is the last activity launched
        // before finishAffinity closes this app's activities in the task.
        binding.deleteButton.setOnClickListener {
            logoutInBackground()
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(startMain)
            openDeleteAccountUrl()
            activity?.let {
                ActivityCompat.finishAffinity(it)
            }
        }
    }

    private fun logoutInBackground() {
        // The first block reads the logged-in user once. With no user it skips the preference
        // delete and the analytics call but still logs out and clears badges. The second block
        // receives an Exception? that it ignores and only dismisses LoadingDialog.
        AsyncLoader.load({
            val user = UserService.sharedInstance().loggedInUser
            if (user != null) {
                NomNomSharedPreferenceHandler.delete(user.emailAddress)
                Analytics.getInstance().trackLogout(NomNomUtils.encodedUserID(user.emailAddress), "")
            }
            UserService.sharedInstance().logout()
            BadgeManager.getInstance().clearItems()
        }, { e: Exception? ->
            LoadingDialog.dismiss()
        })
    }

    private fun switchToDashboard() {
        NomNomNotificationManager.sendBroadcast(context, NomNomNotificationTypes.SwitchToDashBoard)
        findNavController().navigateUp();
    }
}
