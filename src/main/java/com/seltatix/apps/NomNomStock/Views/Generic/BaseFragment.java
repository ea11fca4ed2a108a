/*
 * Base for the app's fragments, built on NomNomBaseFragment. Subclasses supply a title and may
 * supply a secondary title. It clears nested child fragments, detaches the shared content view
 * when the view is destroyed, hides the keyboard on pause and reports a screen name on resume.
 */
package com.seltatix.apps.NomNomStock.Views.Generic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomBaseFragment;

import logging.ErrorLogger;

//Has all the common methods between a base fragment and its sub classes.
public abstract class BaseFragment extends NomNomBaseFragment {

    /**
     * View a subclass keeps across view recreation; onDestroyView detaches it from its parent so
     * it can be attached again later.
     */
    protected View contentView;

    public void clearChildFragments() {
        try {
            FragmentManager fm = getChildFragmentManager();
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry in the child back stack,
            // and executePendingTransactions applies the pops before the view is updated. Any
            // exception, such as one thrown after state is saved, is only logged.
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fm.executePendingTransactions();
            updateFragmentView();
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    public abstract String getTitle();

    public String getSecondaryTitle() {
        return null;
    }

    @Override
    public void onDestroyView() {
        if (contentView != null) {
            ViewParent parent = contentView.getParent();
            if (parent != null) {
                final ViewGroup vg = (ViewGroup) parent;
                vg.removeView(contentView);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        NomNomUIUtils.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The simple class name is tracked, for example "a.b.MenuFragment" reports "MenuFragment".
        String className = getClass().getName();
        if (!className.isEmpty()) {
            String[] names = className.split("\\.");
            if (names.length > 0)
                Analytics.getInstance().trackScreen(names[names.length - 1]);
        }
    }

    /**
     * False once the fragment is detached (null activity) or the activity is finishing.
     */
    protected boolean isActivityAvailable() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }
}
