package com.seltatix.apps.NomNomStock.ui.base;

/**
 * Base of the older screens opened from another screen: the toolbar shows the back arrow, and the
 * screen names itself through setScreenTitle.
 */
public class BaseNavActivity extends BaseActivity {

    @Override
    protected boolean isBackNavigationEnabled() {
        return true;
    }

    public void setScreenTitle(String title) {
        setToolbarTitle(title);
    }
}
