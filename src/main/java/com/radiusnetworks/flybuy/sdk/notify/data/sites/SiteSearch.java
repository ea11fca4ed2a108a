package com.radiusnetworks.flybuy.sdk.notify.data.sites;

import kotlin.jvm.functions.Function2;

public interface SiteSearch {

    /**
     * Radius is in meters; results are passed to the two-argument callback.
     */
    void findNearby(double latitude, double longitude, float radiusMeters, Function2 callback);
}
