/*
 * Activity that shows one BaseFragment at a time in R.id.container, with every fragment added to
 * the back stack. currentFragment holds the most recently added fragment. Back presses unwind the
 * current fragment's own child stack first, then this activity's stack, and only then
 * BaseActivity's parent navigation.
 */
package com.seltatix.apps.NomNomStock.Views.Generic;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seltatix.apps.NomNomStock.R;

public class FragmentManagerActivity extends BaseActivity {

    protected BaseFragment currentFragment;

    protected void refreshToolbar() {
        setupToolbar();
    }

    public void addFragment(BaseFragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(tag);
        // Allowing state loss lets the commit go through even after onSaveInstanceState, where a
        // plain commit would throw.
        transaction.commitAllowingStateLoss();
        // Set on each add, and reset only by clearAllChildren or when back presses empty the
        // stack.
        currentFragment = fragment;
    }

    public void clearAllChildren() {
        currentFragment = null;
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction();
        // popBackStack is asynchronous, so the count stays fixed during the loop. The loop
        // therefore queues one pop per entry, and executePendingTransactions then runs them all.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
        fm.executePendingTransactions();
        refreshToolbar();
    }

    @Override
    public void onBackPressed() {
        if (!isFinishing()) {
            // Nested child fragments are popped first; updateFragmentView lets the current
            // fragment refresh after its child is removed.
            if (currentFragment != null && currentFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                FragmentManager childFragmentManager = currentFragment.getChildFragmentManager();
                childFragmentManager.popBackStackImmediate();
                currentFragment.updateFragmentView();
                return;
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
                // Back stack emptied: rebuild the activity's toolbar
                if (fragmentManager.getBackStackEntryCount() == 0) {
                    refreshToolbar();
                    currentFragment = null;
                }
                return;
            }

            // Reached only with both stacks empty, which leads to BaseActivity's navigateToParent.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
