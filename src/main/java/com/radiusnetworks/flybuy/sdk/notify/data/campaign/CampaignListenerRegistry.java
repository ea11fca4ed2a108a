/*
 * Registers a callback that takes a list of NotifyCampaign and an SdkError, given as a Kotlin
 * two-argument function returning Unit.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.campaign;

import com.radiusnetworks.flybuy.api.model.NotifyCampaign;
import com.radiusnetworks.flybuy.sdk.data.common.SdkError;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface CampaignListenerRegistry {

    void addListener(Function2<? super List<NotifyCampaign>, ? super SdkError, Unit> callback);
}
