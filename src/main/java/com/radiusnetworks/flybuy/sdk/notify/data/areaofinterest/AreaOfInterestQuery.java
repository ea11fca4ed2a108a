package com.radiusnetworks.flybuy.sdk.notify.data.areaofinterest;

import kotlin.coroutines.Continuation;

public interface AreaOfInterestQuery {
    /**
     * Suspending lookup by id; the result is delivered through the continuation.
     */
    Object findById(int id, Continuation continuation);
}
