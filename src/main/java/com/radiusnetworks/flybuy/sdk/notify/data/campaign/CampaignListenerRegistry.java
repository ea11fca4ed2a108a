package com.radiusnetworks.flybuy.sdk.notify.data.campaign;

import kotlin.jvm.functions.Function2;

public interface CampaignListenerRegistry {

    /**
     * Takes a two-argument Kotlin function as the callback.
     */
    void addListener(Function2 callback);
}
