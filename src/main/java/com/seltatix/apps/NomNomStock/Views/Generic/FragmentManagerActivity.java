package com.seltatix.apps.NomNomStock.Views.Generic;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seltatix.apps.NomNomStock.R;

public class FragmentManagerActivity extends BaseActivity {

    /**
     * Set to the last fragment passed to addFragment; reset to null when the stack is cleared or
     * emptied by back.
     */
    protected BaseFragment currentFragment;

    /**
     * Re-runs setupToolbar, which resets the back button, cross icon, toolbar visibility and logo.
     */
    protected void refreshToolbar() {
        setupToolbar();
    }

    public void addFragment(BaseFragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().s();
        transaction.s(R.id.container, fragment);
        transaction.g(tag);
        transaction.j();
        currentFragment = fragment;
    }

    public void clearAllChildren() {
        currentFragment = null;
        FragmentManager fm = getSupportFragmentManager();
        fm.s();
        for (int i = 0; i < fm.w0(); i++) {
            fm.g1();
        }
        fm.k0();
        refreshToolbar();
    }

    /**
     * Back is ignored while finishing. Otherwise the current fragment's child stack is handled
     * first, then this activity's stack, and only then BaseActivity's parent navigation.
     */
    @Override
    public void onBackPressed() {
        if (!isFinishing()) {
            if (currentFragment != null && currentFragment.getChildFragmentManager().w0() > 0) {
                FragmentManager childFragmentManager = currentFragment.getChildFragmentManager();
                childFragmentManager.j1();
                currentFragment.updateFragmentView();
                return;
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.w0() > 0) {
                fragmentManager.j1();
                // Back stack emptied: rebuild the activity's toolbar
                if (fragmentManager.w0() == 0) {
                    refreshToolbar();
                    currentFragment = null;
                }
                return;
            }

            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
