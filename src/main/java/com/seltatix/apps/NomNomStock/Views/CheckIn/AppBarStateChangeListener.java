package com.seltatix.apps.NomNomStock.Views.CheckIn;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Maps the app bar's vertical offset to one of three states and reports it on every offset change,
 * even when the state stays the same.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means fully expanded. The offset grows negative while collapsing, so a
        // magnitude that reaches the total scroll range means fully collapsed.
        if (verticalOffset == 0) {
            // The callback runs before currentState is updated.
            onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            currentState = State.COLLAPSED;
        } else {
            onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            currentState = State.IDLE;
        }
    }

    /**
     * Notifies that the App bar state is changed.
     *
     * @param appBarLayout        the app bar layout.
     * @param currentScrollOffset the scroll offset of app bar.
     * @param state               the current state of app bar.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int currentScrollOffset);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
