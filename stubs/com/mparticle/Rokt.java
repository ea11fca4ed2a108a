// Stand-in for the analytics SDK's placement kit (not served by any registry): selectPlacements
// is handed to the placement SDK's entry point, which the kit starts on first use with the
// placement settings (res/values/rokt.xml).
package com.mparticle;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.mparticle.rokt.RoktConfig;
import com.mparticle.rokt.RoktEmbeddedView;
import com.raltetia.roktsdk.Widget;
import com.seltatix.apps.NomNomStock.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** The kit's API as the app calls it. */
public class Rokt {
    public static final int KIT_ID = 181;

    private static boolean started;

    /** The SDK holds its callback weakly, so the kit keeps each view's adapter. */
    private final Map<String, Callback> callbacks = new HashMap<>();

    /**
     * Each embedded view lends the placement SDK its placeholder; the kit's callback hears the
     * SDK's load, unload and loading-indicator calls.
     */
    public void selectPlacements(String viewName, Map<String, String> attributes, MpRoktEventCallback callback,
                                 Map<String, WeakReference<RoktEmbeddedView>> placeholders,
                                 Map<String, WeakReference<Typeface>> fonts, RoktConfig config) {
        Map<String, WeakReference<Widget>> widgets = new HashMap<>();
        Context context = null;
        for (Map.Entry<String, WeakReference<RoktEmbeddedView>> entry : placeholders.entrySet()) {
            RoktEmbeddedView view = entry.getValue().get();
            if (view != null) {
                widgets.put(entry.getKey(), new WeakReference<>(view.getPlaceholder()));
                context = view.getContext();
            }
        }
        if (!started && context != null) {
            start((Application) context.getApplicationContext());
        }
        Callback adapter = callback == null ? null : new Callback(callback);
        callbacks.put(viewName, adapter);
        com.raltetia.roktsdk.Rokt.INSTANCE.execute(viewName, attributes, adapter,
                widgets, fonts, new com.raltetia.roktsdk.RoktConfig.Builder()
                        .colorMode(com.raltetia.roktsdk.RoktConfig.ColorMode.valueOf(config.getColorMode().name()))
                        .build());
    }

    private static void start(Application application) {
        started = true;
        com.raltetia.roktsdk.Rokt.INSTANCE.setEnvironment(
                new com.raltetia.roktsdk.Rokt.Environment.Custom(application.getString(R.string.placement_base_url)));
        com.raltetia.roktsdk.Rokt.INSTANCE.init(application.getString(R.string.placement_tag_id), "1", application);
    }

    /** The placement SDK's callback, passed on to the kit's. */
    private static final class Callback implements com.raltetia.roktsdk.Rokt.RoktCallback {
        private final MpRoktEventCallback callback;

        Callback(MpRoktEventCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLoad() {
            callback.onLoad();
        }

        @Override
        public void onUnload(com.raltetia.roktsdk.Rokt.UnloadReasons reason) {
            callback.onUnload(UnloadReasons.valueOf(reason.name()));
        }

        @Override
        public void onShouldShowLoadingIndicator() {
            callback.onShouldShowLoadingIndicator();
        }

        @Override
        public void onShouldHideLoadingIndicator() {
            callback.onShouldHideLoadingIndicator();
        }
    }
}
