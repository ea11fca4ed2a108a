package com.radiusnetworks.flybuy.sdk.notify.data.campaign;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending campaign queries; each method returns its result through the continuation argument,
 * with Object as the erased return type.
 */
public interface CampaignDao {
    Object deferAll(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<Campaign>> continuation);

    Object deleteTriggerEvents(Continuation<? super Unit> continuation);

    Object setLastTriggeredAt(int id, org.threeten.bp.Instant date, Continuation<? super Unit> continuation);

    Object findById(int id, Continuation<? super Campaign> continuation);

    Object getLastTriggeredAt(int id, Continuation<? super org.threeten.bp.Instant> continuation);

    Object deleteAllTriggerEvents(Continuation<? super Unit> continuation);
}
