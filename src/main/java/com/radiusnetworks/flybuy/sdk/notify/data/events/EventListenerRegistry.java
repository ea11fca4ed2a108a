/*
 * Sets a callback that receives an SdkError, given as a Kotlin Function1 returning Unit.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.events;

import com.radiusnetworks.flybuy.sdk.data.common.SdkError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EventListenerRegistry {
    void setListener(Function1<? super SdkError, Unit> callback);
}
