/*
 * Feeds responses with several HTTP status codes to the messaging request helper's code processing
 * and checks the job result each one yields.
 */
package com.salesforce.marketingcloud.mobileappmessaging.http;

import static org.junit.Assert.assertEquals;

import com.salesforce.marketingcloud.sfmcsdk.components.http.Response;
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the messaging jobs read a server answer: retry, give up, or done. */
@RunWith(RobolectricTestRunner.class)
public class MAMRequestsTest {

    @Test
    public void throttledAndServerErrorsRetryClientErrorsCancel() {
        // One sample per outcome: 204 succeeds, 429 and 503 are retried, and 401 cancels the job.
        assertEquals(JobResult.SUCCESS, MAMRequestsKt.processCode(new Response(204, null, Collections.emptyMap())));
        assertEquals(JobResult.RETRY, MAMRequestsKt.processCode(new Response(429, null, Collections.emptyMap())));
        assertEquals(JobResult.CANCELLED, MAMRequestsKt.processCode(new Response(401, null, Collections.emptyMap())));
        assertEquals(JobResult.RETRY, MAMRequestsKt.processCode(new Response(503, null, Collections.emptyMap())));
    }
}
