package com.salesforce.marketingcloud.mobileappmessaging.jobs

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobConfig
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult

/** Stand-in for the app-messaging module's job runner base. */
abstract class SdkJobHandler {
    abstract fun processJob(sdk: SFMCSdk, jobConfig: JobConfig): JobResult
}
