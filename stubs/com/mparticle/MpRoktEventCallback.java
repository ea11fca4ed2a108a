// Stand-in for the analytics SDK's placement callback (not served by any registry).
package com.mparticle;

/** Placement lifecycle as the app receives it. */
public interface MpRoktEventCallback {
    void onLoad();

    void onUnload(UnloadReasons reason);

    void onShouldShowLoadingIndicator();

    void onShouldHideLoadingIndicator();
}
