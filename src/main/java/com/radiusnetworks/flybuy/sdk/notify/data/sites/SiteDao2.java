package com.radiusnetworks.flybuy.sdk.notify.data.sites;

import kotlin.coroutines.Continuation;

public interface SiteDao2 {

    /**
     * Suspending lookup of a site by its beacon minor value.
     */
    Object findByBeaconMinor(int minor, Continuation continuation);

    Object clearAll(Continuation continuation);
}
