package com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler

import java.util.concurrent.TimeUnit

/**
 * Stand-in for the SDK's job description: the module group that runs it, the job id, its extras
 * and its retry rules.
 */
class JobConfig private constructor(
    val group: String,
    val jobId: String?,
    val extras: Map<String, Any>?,
    val backoffPolicy: BackoffPolicy,
    val initialBackOff: Long,
    val retry: Int,
    val conflictStrategy: Int,
    val isCancellable: Boolean
) {
    val tag: String
        get() = "$group:$jobId"

    enum class BackoffPolicy { LINEAR, EXPONENTIAL }

    class Builder(private val group: String, private val jobId: String?) {
        private var extras: Map<String, Any>? = null
        private var backoffPolicy = BackoffPolicy.EXPONENTIAL
        private var initialBackOff = TimeUnit.SECONDS.toMillis(30)
        private var retry = 0
        private var conflictStrategy = CONFLICT_KEEP
        private var isCancellable = true

        fun extras(extras: Map<String, Any>) = apply { this.extras = extras.toMap() }
        fun backoffPolicy(policy: BackoffPolicy) = apply { this.backoffPolicy = policy }
        fun initialBackOff(millis: Long) = apply { this.initialBackOff = millis }
        fun retry(count: Int) = apply { this.retry = count }
        fun conflictStrategy(strategy: Int) = apply { this.conflictStrategy = strategy }
        fun isCancellable(cancellable: Boolean) = apply { this.isCancellable = cancellable }

        fun build() = JobConfig(group, jobId, extras, backoffPolicy, initialBackOff, retry, conflictStrategy, isCancellable)
    }

    companion object {
        /** A job already waiting under the same group and id is kept; the new one is dropped. */
        const val CONFLICT_KEEP = 0
        /** A job already waiting under the same group and id is replaced by the new one. */
        const val CONFLICT_REPLACE = 1
    }
}

/** Stand-in for the SDK's job outcome. */
enum class JobResult { SUCCESS, FAILURE, RETRY, CANCELLED }
