/*
 * Abstract guest dashboard screen that fills a shared layout with a subclass-supplied description
 * and offers create-account and learn-more buttons. The view is inflated once and kept in
 * contentView, while click listeners are set again on each onCreateView call. Create-account
 * broadcasts SwitchToLogIn and learn-more calls RewardsProgDescriptionActivity.show, each only
 * while an activity is attached. The toolbar is hidden for these screens.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.Rewards.RewardsProgDescriptionActivity;
import com.seltatix.apps.NomNomStock.databinding.FragmentGuestDashboardBinding;

public abstract class GuestDashboardFragment extends BaseDashboardFragment implements View.OnClickListener {

    abstract public boolean showLearnMoreButton();

    /**
     * Runs only when the view is first inflated, so the description and learn-more visibility stay
     * fixed for the life of that view; the button is only ever hidden here, never shown again.
     */
    private void refreshDescription() {
        binding.descriptionText.setText(getDescriptionText());
        if (!showLearnMoreButton()) {
            binding.learnMore.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getToolbarVisibility() {
        return View.GONE;
    }

    private FragmentGuestDashboardBinding binding;

    // Override this for fragments that need to show a description
    public abstract String getDescriptionText();

    // Override this for fragments that need to show an image
    public abstract int getImageResourceId();

    public void learnMorePressed() {
        BaseActivity baseActivity = (BaseActivity)getActivity();
        if (baseActivity!=null) {
            RewardsProgDescriptionActivity.show(baseActivity);
        }
    }

    /**
     * Asks the dashboard for its log-in screen, where an account is created, but only while the
     * fragment is attached to a BaseActivity.
     */
    public void signUp() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity!=null) {
            NomNomNotificationManager.sendBroadcast(baseActivity, NomNomNotificationTypes.SwitchToLogIn);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.navDrawerIcon) {
            Activity activity = getActivity();
            if (activity!=null && !activity.isFinishing()){
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When contentView is already set, the earlier binding is reused and only the listeners
        // below are reattached, so they are present on new and reused views alike.
        if (contentView == null) {
            binding = FragmentGuestDashboardBinding.inflate(inflater, container, false);
            contentView = binding.getRoot();
            refreshDescription();
        }

        binding.navDrawerIcon.setOnClickListener(this);
        binding.createAccount.setOnClickListener(this::onSignUpClick);
        binding.learnMore.setOnClickListener(this::onLearnMoreClick);

        return contentView;
    }

    private void onSignUpClick(View view) {
        signUp();
    }

    private void onLearnMoreClick(View view) {
        learnMorePressed();
    }
}
