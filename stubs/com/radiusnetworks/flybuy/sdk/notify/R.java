// Stand-in for the notify part's generated R (outside code that no registry serves). The app's
// res/ does not carry the SDK's own resources, so each id points at a framework resource of the
// same kind until it does.
package com.radiusnetworks.flybuy.sdk.notify;

/**
 * Resource ids that the notify files read.
 */
public final class R {
    private R() {
    }

    /** Drawables. */
    public static final class drawable {
        public static final int flybuy_notify_badge = android.R.drawable.stat_notify_more;
    }

    /** Colours. */
    public static final class color {
        public static final int notify_primary = android.R.color.holo_blue_dark;
    }

    /** Strings. */
    public static final class string {
        public static final int notify_channel_name = android.R.string.dialog_alert_title;
        public static final int geofence_error = android.R.string.unknownName;
    }
}
