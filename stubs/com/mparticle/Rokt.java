// Stand-in for the analytics SDK's placement kit (not served by any registry): selectPlacements
// is handed to the placement SDK through the handler it registers.
package com.mparticle;

import android.graphics.Typeface;

import com.mparticle.rokt.RoktConfig;
import com.mparticle.rokt.RoktEmbeddedView;

import java.lang.ref.WeakReference;
import java.util.Map;

/** The kit's API as the app calls it. */
public class Rokt {
    public static final int KIT_ID = 181;

    /** What the placement SDK implements to receive placement requests. */
    public interface PlacementHandler {
        void selectPlacements(String viewName, Map<String, String> attributes, MpRoktEventCallback callback,
                              Map<String, WeakReference<RoktEmbeddedView>> placeholders,
                              Map<String, WeakReference<Typeface>> fonts, RoktConfig config);
    }

    private static PlacementHandler handler;

    public static void setPlacementHandler(PlacementHandler placementHandler) {
        handler = placementHandler;
    }

    /** With no placement SDK registered the request ends at once, unloaded. */
    public void selectPlacements(String viewName, Map<String, String> attributes, MpRoktEventCallback callback,
                                 Map<String, WeakReference<RoktEmbeddedView>> placeholders,
                                 Map<String, WeakReference<Typeface>> fonts, RoktConfig config) {
        if (handler != null) {
            handler.selectPlacements(viewName, attributes, callback, placeholders, fonts, config);
        } else if (callback != null) {
            callback.onUnload(UnloadReasons.INIT_FAILED);
        }
    }
}
