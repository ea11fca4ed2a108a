package com.radiusnetworks.flybuy.sdk.notify.data.events;

import kotlin.jvm.functions.Function1;

public interface EventListenerRegistry {
    /**
     * Takes a single-argument Kotlin function as the callback.
     */
    void setListener(Function1 callback);
}
