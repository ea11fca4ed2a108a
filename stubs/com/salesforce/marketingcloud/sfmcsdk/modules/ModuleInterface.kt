package com.salesforce.marketingcloud.sfmcsdk.modules

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobConfig
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult
import org.json.JSONObject

/** Stand-in for the SDK's module contract: runs the module's jobs and reports its state. */
interface ModuleInterface {
    fun onPerformJob(sdk: SFMCSdk, jobConfig: JobConfig): JobResult
    fun getState(): JSONObject
}

/** Told when a module has started. */
fun interface ModuleReadyListener {
    fun ready(module: ModuleInterface)
}
