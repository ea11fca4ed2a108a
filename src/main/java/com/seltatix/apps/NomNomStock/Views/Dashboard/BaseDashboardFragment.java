/*
 * Base fragment that drives the host BaseActivity's toolbar from a set of overridable hooks.
 * updateFragmentView pushes title, logo, navigation icon and visibility to the activity on attach
 * and again on each resume, so a subclass changes the toolbar only by overriding the hook methods.
 * Each update step does nothing while the fragment has no activity. It also logs each lifecycle
 * step, tracks whether it is resumed, and offers loading-dialog helpers.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import android.content.Context;
import android.view.View;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseFragment;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

import logging.ErrorLogger;


/**
 * This abstract class is the base for dashboard fragments.
 * It differentiates from a regular fragment by specifying actions specific to the toolbar actions.
 */
public abstract class BaseDashboardFragment extends BaseFragment {

    /**
     * True between onResume and onPause, and read through getIsInFront.
     */
    private boolean inFront;

    // Returns true if the back button should be shown
    protected boolean isBackButtonEnabled() {
        return false;
    }

    protected View.OnClickListener getTitleListener() {
        return null;
    }

    protected boolean isLogoVisible() {
        return true;
    }

    protected int getToolbarVisibility() {
        return View.VISIBLE;
    }

    protected boolean isCancelButtonVisible() {
        return false;
    }

    private void updateNavigationIcon() {
        BaseActivity baseActivity = (BaseActivity)getActivity();
        if (baseActivity!=null) {
            final boolean backEnabled = isBackButtonEnabled();
            baseActivity.enableBackButton(backEnabled);
            // Cancel takes priority over back: a fragment with both enabled shows the cancel icon
            // while back navigation stays enabled by the call above.
            if (isCancelButtonVisible()) {
                baseActivity.setNavigationIcon(R.drawable.cancel_button_grey);
            } else if (backEnabled) {
                baseActivity.setNavigationIcon(R.drawable.back_button);
            } else {
                // The menu icon is the fallback when neither cancel nor back applies, and only
                // this call passes a text label.
                baseActivity.setNavigationIcon(R.drawable.menu_button, getString(R.string.adaNavMenu));
            }
        }
    }

    private void updateTitleBar() {
        final BaseActivity baseActivity = (BaseActivity)getActivity();
        if (baseActivity != null) {
            baseActivity.setLogoVisibility(isLogoVisible());
            baseActivity.setTitle(getTitle(), getSecondaryTitle());
            baseActivity.setTitleListener(getTitleListener());
        }
    }

    private void updateToolbarVisibility() {
        final BaseActivity baseActivity = (BaseActivity)getActivity();
        if (baseActivity != null) {
            baseActivity.setToolbarVisibility(getToolbarVisibility());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Run on attach as well as on resume so the toolbar already matches this fragment before
        // it is first shown.
        updateFragmentView();

        ErrorLogger.log("onAttach: %s", this);

    }

    // Update the toolbar for this fragment
    @Override
    public void updateFragmentView() {
        updateTitleBar();
        updateNavigationIcon();
        updateToolbarVisibility();

    }

    @Override
    public void onResume() {
        super.onResume();

        ErrorLogger.log("onResume: %s", this);

        // Update the fragment's view
        updateFragmentView();
        inFront = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        ErrorLogger.log("onPause: %s", this);

        inFront = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        ErrorLogger.log("onDetach: %s", this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ErrorLogger.log("onDestroyView: %s", this);

    }

    // Show a loading dialog
    public void showDialog() {
        // Uses the host activity as the dialog's context; hideDialog closes it through the static
        // LoadingDialog.dismiss.
        LoadingDialog.show(getActivity(), "Loading.....");
    }

    // Hide the Loading dialog
    public void hideDialog() {
        LoadingDialog.dismiss();
    }

    public void enableAccessibility(boolean isEnable){

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A child being destroyed hands accessibility back to a dashboard parent through the
        // parent's enableAccessibility override.
        if (getParentFragment() != null && getParentFragment() instanceof BaseDashboardFragment) {
            ((BaseDashboardFragment) getParentFragment()).enableAccessibility(true);
        }

        ErrorLogger.log("onDestroy: %s", this);

    }

    public boolean isBottomBarVisible() {
        return true;
    }

    public boolean getIsInFront() {
        return inFront;
    }


}
