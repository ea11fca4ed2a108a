/*
 * Declares a suspending lookup of one AreaOfInterest by id, with the result delivered through the
 * continuation.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.areaofinterest;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.AreaOfInterest;

import kotlin.coroutines.Continuation;

public interface AreaOfInterestQuery {
    Object findById(int id, Continuation<? super AreaOfInterest> continuation);
}
