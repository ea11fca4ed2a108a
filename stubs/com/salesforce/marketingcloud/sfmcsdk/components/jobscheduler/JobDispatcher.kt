package com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the SDK's job scheduler: jobs run one at a time on a background thread once the
 * SDK is ready, through the module that owns their group. RETRY runs a job again after its
 * backoff, up to its retry count.
 */
class JobDispatcher private constructor() {
    private val executor: ScheduledExecutorService = ScheduledThreadPoolExecutor(1) { Thread(it, "sfmc_jobs") }
    private val waiting = LinkedHashMap<String, JobIdentifier>()
    private val held = mutableListOf<JobIdentifier>()
    private var started = false

    @Synchronized
    fun dispatch(jobConfig: JobConfig): JobIdentifier? {
        val key = jobConfig.tag
        waiting[key]?.let { existing ->
            if (jobConfig.conflictStrategy == JobConfig.CONFLICT_KEEP) return existing
            existing.cancel(null)
        }
        val identifier = JobIdentifier(this, jobConfig)
        waiting[key] = identifier
        if (started) schedule(identifier, 0) else held.add(identifier)
        return identifier
    }

    /** Lets held jobs run; called by the SDK once its modules are ready. */
    @Synchronized
    fun start() {
        started = true
        held.forEach { schedule(it, 0) }
        held.clear()
    }

    @Synchronized
    internal fun cancel(identifier: JobIdentifier) {
        identifier.future?.cancel(false)
        held.remove(identifier)
        if (waiting[identifier.jobConfig.tag] === identifier) waiting.remove(identifier.jobConfig.tag)
    }

    private fun schedule(identifier: JobIdentifier, delayMillis: Long) {
        identifier.future = executor.schedule({ run(identifier) }, delayMillis, TimeUnit.MILLISECONDS)
    }

    private fun run(identifier: JobIdentifier) {
        val config = identifier.jobConfig
        synchronized(this) {
            if (waiting[config.tag] === identifier) waiting.remove(config.tag)
        }
        val result = try {
            SFMCSdk.performJob(config)
        } catch (e: Exception) {
            SdkLogger.Unified.e(TAG, e) { "Job ${config.tag} failed" }
            JobResult.FAILURE
        }
        SdkLogger.Unified.d(TAG) { "Job ${config.tag} attempt ${identifier.attempts} -> $result" }
        if (result == JobResult.RETRY && identifier.attempts < config.retry) {
            val factor = if (config.backoffPolicy == JobConfig.BackoffPolicy.EXPONENTIAL) 1L shl identifier.attempts else identifier.attempts + 1L
            identifier.attempts++
            synchronized(this) { schedule(identifier, config.initialBackOff * factor) }
        }
    }

    companion object {
        private const val TAG = "JobDispatcher"
        private var shared: JobDispatcher? = null

        @JvmStatic
        @Synchronized
        fun getSharedInstance(@Suppress("UNUSED_PARAMETER") context: Context): JobDispatcher =
            shared ?: JobDispatcher().also { shared = it }

        /** Drops the shared dispatcher and every job it holds. */
        @JvmStatic
        @Synchronized
        fun reset() {
            shared?.executor?.shutdownNow()
            shared = null
        }
    }
}

/** Stand-in for the SDK's handle on a dispatched job. */
class JobIdentifier internal constructor(private val dispatcher: JobDispatcher, val jobConfig: JobConfig) {
    internal var future: ScheduledFuture<*>? = null
    internal var attempts = 0

    fun cancel(@Suppress("UNUSED_PARAMETER") context: Context?) = dispatcher.cancel(this)
}
