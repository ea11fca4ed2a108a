package com.radiusnetworks.flybuy.sdk.notify.data.campaign;

import kotlin.coroutines.Continuation;

/**
 * Suspending campaign queries; each method returns its result through the continuation argument,
 * with Object as the raw return type.
 */
public interface CampaignDao {
    Object getAll(Continuation continuation);

    Object getActive(Continuation continuation);

    Object count(Continuation continuation);

    Object findByIdOnDate(int id, org.threeten.bp.d_2 date, Continuation continuation);

    Object findById(int id, Continuation continuation);

    Object deleteById(int id, Continuation continuation);

    Object clearAll(Continuation continuation);
}
