/*
 * Looks for sites around a latitude and longitude within a radius in meters. The resulting Site
 * list and an SdkError are passed to a two-argument callback.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.sites;

import com.radiusnetworks.flybuy.sdk.data.common.SdkError;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface SiteSearch {

    void findNearby(double latitude, double longitude, float radiusMeters, Function2<? super List<Site>, ? super SdkError, Unit> callback);
}
