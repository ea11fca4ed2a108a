package com.seltatix.apps.NomNomStock.ui.base;

/**
 * The app's base screen (toolbar, status bar, back to the parent) for the older screens, which
 * set the toolbar title through setToolbarTitle and choose whether the toolbar shows the back
 * arrow through isBackNavigationEnabled.
 */
public class BaseActivity extends com.seltatix.apps.NomNomStock.Views.Generic.FragmentManagerActivity {

    /**
     * Off unless a screen turns it on.
     */
    protected boolean isBackNavigationEnabled() {
        return false;
    }

    /**
     * Runs from setContentView once the layout has its toolbar.
     */
    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        if (toolbar != null) {
            enableBackButton(isBackNavigationEnabled());
        }
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }
}
