/*
 * Maps an HTTP response status code to a job scheduler result. 2xx and 3xx succeed, 429 retries,
 * any other 4xx is cancelled, and any code outside 200–499 retries.
 */
@file:JvmName("MAMRequestsKt")

package com.salesforce.marketingcloud.mobileappmessaging.http

import com.salesforce.marketingcloud.sfmcsdk.components.http.Response
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

internal fun Response.processCode(): JobResult {
    return when (code) {
        // 429 must come before the 400..499 branch because when takes the first match. Otherwise
        // rate-limited responses would be cancelled instead of retried.
        429 -> JobResult.RETRY.also {
            SdkLogger.MAM.d(
                MAMRequests.TAG
            ) { "Response Code ${this.code} will retry" }
        }

        in 400..499 -> JobResult.CANCELLED.also {
            SdkLogger.MAM.d(
                MAMRequests.TAG
            ) { "Response Code ${this.code} will not retry" }
        }

        in 200..299 -> JobResult.SUCCESS
        in 300..399 -> JobResult.SUCCESS
        else -> JobResult.RETRY.also {
            SdkLogger.MAM.d(
                MAMRequests.TAG
            ) { "Response Code ${this.code} will retry" }
        }
    }
}
