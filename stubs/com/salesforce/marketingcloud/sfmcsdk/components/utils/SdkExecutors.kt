package com.salesforce.marketingcloud.sfmcsdk.components.utils

import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Stand-in for the SDK's executors: one serial disk executor, so stored state changes in the
 * order they were asked for.
 */
class SdkExecutors {
    val diskIO: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "sfmc_diskIO") }

    fun shutdown() {
        diskIO.shutdownNow()
    }
}

/**
 * Runs block on executor under a thread name that tells which task it is; a failure is logged,
 * never thrown into the executor.
 */
fun namedRunnable(executor: java.util.concurrent.Executor, name: String, block: () -> Unit) {
    executor.execute {
        val thread = Thread.currentThread()
        val previous = thread.name
        thread.name = name
        try {
            block()
        } catch (e: Exception) {
            SdkLogger.Unified.e("namedRunnable", e) { "$name failed" }
        } finally {
            thread.name = previous
        }
    }
}
