/*
 * Builds the More tab of the dashboard: onCreateView inflates the view binding, and onViewCreated
 * then reads the login state once, sets the profile label, shows or hides the logout button and
 * favorites row, and wires each row and social icon to a private handler. The handlers navigate
 * with the fragment's NavController, broadcast a log-in or log-out notification type through
 * NomNomNotificationManager, open a page via ShowWebView, start LegalActivity, or pass a page id
 * from string resources to SocialManager. onViewCreated depends on binding having been assigned in
 * onCreateView.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager
import com.seltatix.apps.NomNomStock.Network.Services.UserService
import com.seltatix.apps.NomNomStock.R
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes
import com.seltatix.apps.NomNomStock.Utils.ShowWebView
import com.seltatix.apps.NomNomStock.Utils.SocialManager
import com.seltatix.apps.NomNomStock.Utils.TransitionManager
import com.seltatix.apps.NomNomStock.Views.More.LegalActivity
import com.seltatix.apps.NomNomStock.databinding.FragmentMoreBinding

class MoreFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMoreBinding
    /**
     * Snapshot of the login state taken in onViewCreated; onProfileClick decides from it, so it
     * reflects the state when the view was built, not at click time.
     */
    private var authenticated = false
    /**
     * No session state is changed here; the handler only broadcasts SwitchToLogOut with the
     * fragment's context.
     */
    private fun onLogoutClick(fragment: MoreFragment, view: View) {
        NomNomNotificationManager.sendBroadcast(
            fragment.context,
            NomNomNotificationTypes.SwitchToLogOut
        )
    }

    private fun onLocationsClick(fragment: MoreFragment, view: View) {
        // Unlike onProfileClick, this asks UserService at click time rather than using the cached
        // flag, and picks one of two navigation actions from the answer.
        if(!UserService.sharedInstance().isUserAuthenticated)
        {
            fragment.findNavController()
                .navigate(R.id.action_moreFragment_without_login_to_locations_no_auth2)
        }
        else{
            fragment.findNavController()
                .navigate(R.id.action_moreFragment_to_locations_option_from_more)
        }

    }

    private fun onInstagramClick(fragment: MoreFragment, view: View) {
        fragment.shareInstagram()
    }

    private fun onProfileClick(fragment: MoreFragment, view: View) {
        // Signed-in users go to account settings; otherwise the same row broadcasts SwitchToLogIn,
        // matching the signUpLogin label that onViewCreated sets for that case.
        if (fragment.authenticated) {
            fragment.findNavController()
                .navigate(R.id.action_moreFragment_to_accountSettingsFragment)
        } else {
            NomNomNotificationManager.sendBroadcast(
                fragment.context,
                NomNomNotificationTypes.SwitchToLogIn
            )
        }
    }

    private fun onFavoritesClick(fragment: MoreFragment, view: View) {
        val bundle = Bundle()
        // The isItFromMore flag tells the destination that it was opened from this screen.
        bundle.putBoolean("isItFromMore", true)
        fragment.findNavController()
            .navigate(R.id.action_moreFragment_to_favoriteRecentFragment, bundle)
    }

    private fun onGiftCardsClick(fragment: MoreFragment, view: View) {
        ShowWebView.giftCards(fragment.activity)
    }

    private fun onNutritionClick(fragment: MoreFragment, view: View) {
        ShowWebView.allergenAndNutritionInfo(fragment.activity)
    }

    private fun onAboutUsClick(fragment: MoreFragment, view: View) {
        ShowWebView.openAboutUs(fragment.activity)
    }

    private fun onHelpClick(fragment: MoreFragment, view: View) {
        ShowWebView.faqs(fragment.activity)
    }

    private fun onContactUsClick(fragment: MoreFragment, view: View) {
        ShowWebView.contactUs(fragment.activity)
    }

    private fun onLegalClick(fragment: MoreFragment, view: View) {
        TransitionManager.startActivity(fragment.activity, LegalActivity::class.java)
    }

    private fun onFacebookClick(fragment: MoreFragment, view: View) {
        fragment.shareFacebook()
    }

    private fun onTwitterClick(fragment: MoreFragment, view: View) {
        fragment.shareTwitter()
    }

    private fun shareFacebook() {
        // Facebook is the only network here given a page URL as well as a page id.
        val pageId = resources.getString(R.string.facebookPageId)
        val pageUrl = resources.getString(R.string.facebookPageUrl)
        SocialManager.takeToFacebook(activity, pageId, pageUrl)
    }

    private fun shareInstagram() {
        val pageId = resources.getString(R.string.instagramPageId)
      SocialManager.takeToInstagram(activity, pageId)
    }

    private fun shareTwitter() {
        val pageId = resources.getString(R.string.twitterPageId)
        SocialManager.takeToTwitter(activity, pageId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached for onProfileClick; the branch below shows the logout button and favorites row
        // only to signed-in users.
        authenticated = UserService.sharedInstance().isUserAuthenticated
        if (authenticated) {
            binding.profileText.text = context?.getString(R.string.profileAccountTitle)
            binding.logoutButton.visibility = View.VISIBLE
            binding.favoritesRecentContainer.visibility = View.VISIBLE
        } else {
            binding.profileText.text = context?.getString(R.string.signUpLogin)
            binding.logoutButton.visibility = View.GONE
            binding.favoritesRecentContainer.visibility = View.GONE
        }
        // The two literal values are format arguments for the versionName string resource.
        binding.versionText.text =  getString(R.string.versionName,"4.8.40",2460)
        // Each listener passes this fragment explicitly, and the handlers act through that
        // argument.
        binding.logoutButton.setOnClickListener { view: View -> onLogoutClick(this, view) }
        binding.locationsContainer.setOnClickListener { view: View -> onLocationsClick(this, view) }
        binding.giftCardContainer.setOnClickListener { view: View -> onGiftCardsClick(this, view) }
        binding.nutritionContainer.setOnClickListener { view: View -> onNutritionClick(this, view) }
        binding.aboutUsContainer.setOnClickListener { view: View -> onAboutUsClick(this, view) }
        binding.helpContainer.setOnClickListener { view: View -> onHelpClick(this, view) }
        binding.contactUsContainer.setOnClickListener { view: View -> onContactUsClick(this, view) }
        binding.legalContainer.setOnClickListener { view: View -> onLegalClick(this, view) }
        binding.facebook.setOnClickListener { view: View -> onFacebookClick(this, view) }
        binding.twitter.setOnClickListener { view: View -> onTwitterClick(this, view) }
        binding.instagram.setOnClickListener { view: View -> onInstagramClick(this, view) }
        binding.profileContainer.setOnClickListener { view: View -> onProfileClick(this, view) }
        // The favorites row gets a listener even when it is GONE; GONE views receive no taps, so
        // in practice it fires only for signed-in users.
        binding.favoritesRecentContainer.setOnClickListener { view: View ->
            onFavoritesClick(
                this,
                view
            )
        }
    }
}
