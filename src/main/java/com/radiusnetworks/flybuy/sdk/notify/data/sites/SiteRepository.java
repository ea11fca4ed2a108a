/*
 * Declares three suspending site operations: find one Site by beacon minor, clear all sites, and
 * list every Site, each through a continuation.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.sites;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SiteRepository {

    Object findByBeaconMinor(int minor, Continuation<? super Site> continuation);

    Object clearAll(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<Site>> continuation);
}
