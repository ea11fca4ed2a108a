package com.salesforce.marketingcloud.mobileappmessaging.jobs

import android.content.Context
import androidx.annotation.Keep
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingComponent
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingInitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobConfig
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobDispatcher
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobIdentifier
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

/**
 * SDK Job Management System
 * 
 * Schedules the Mobile App Messaging registration, engagement and billing jobs
 * through the shared JobDispatcher and keeps track of the jobs it scheduled.
 */
@Keep
class SdkJobManager(
    private val context: Context
) : MobileAppMessagingComponent, SdkJobScheduler {

    companion object {
        private const val DEFAULT_INITIAL_CAPACITY = 16
        private const val TAG = "ApiJobManager"
        private const val UNKNOWN_JOB_ID = "unknown"
        
        // Retry count for registration jobs
        private const val MAX_RETRY_REGISTRATION = 9
    }

    // JobDispatcher will be initialized when the component is initialized
    private var jobDispatcher: JobDispatcher? = null
    
    // Track active jobs for lifecycle management
    private val activeJobs = ConcurrentHashMap<String, JobIdentifier>(DEFAULT_INITIAL_CAPACITY)
    private val isShuttingDown = AtomicBoolean(false)

    override fun init(statusBuilder: MobileAppMessagingInitializationStatus.Builder) {
        SdkLogger.MAM.d(TAG) { "Initializing ApiJobManager" }
        
        try {
            // Initialize JobDispatcher
            jobDispatcher = JobDispatcher.getSharedInstance(context)
            
            statusBuilder.addInitializedComponent(this)
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Failed to initialize ApiJobManager: ${e.message}" }
            // The component is not added as initialized, and jobDispatcher stays null, so every
            // later schedule call returns null.
            statusBuilder.unrecoverableException(e)
        }
    }

    override fun tearDown(changingApplication: Boolean) {
        SdkLogger.MAM.d(TAG) { "Tearing down ApiJobManager. Changing application: $changingApplication" }
        
        // Only the first teardown call cancels jobs. The flag is never reset, so afterwards
        // scheduling returns null, cancelJob returns false and cancelAllJobs returns 0.
        if (isShuttingDown.compareAndSet(false, true)) {
            try {
                // Cancel all active jobs
                val cancelledCount = cancelTrackedJobs()
                
                SdkLogger.MAM.d(TAG) { "Teardown complete. Cancelled $cancelledCount jobs" }
            } catch (e: Exception) {
                SdkLogger.MAM.e(TAG, e) { "Error during teardown: ${e.message}" }
            }
        }
    }

    // Job scheduling methods

    override fun scheduleRegistration(registrationData: Map<String, Any>): JobIdentifier? {
        // Checked before building the config, so no JobConfig is created once teardown has
        // started.
        if (isShuttingDown.get()) {
            SdkLogger.MAM.w(TAG) { "Cannot schedule registration job - manager is shutting down" }
            return null
        }
        
        val jobConfig = createRegistrationJobConfig(registrationData)
        
        return scheduleJob(jobConfig)
    }


    override fun scheduleEngagement(engagementData: Map<String, Any>): JobIdentifier? {
        if (isShuttingDown.get()) {
            SdkLogger.MAM.w(TAG) { "Cannot schedule engagement job - manager is shutting down" }
            return null
        }
        
        val jobConfig = createJobConfig("ENGAGEMENT", engagementData)
        
        return scheduleJob(jobConfig)
    }

    override fun scheduleBilling(billingData: Map<String, Any>): JobIdentifier? {
        if (isShuttingDown.get()) {
            SdkLogger.MAM.w(TAG) { "Cannot schedule billing job - manager is shutting down" }
            return null
        }
        
        val jobConfig = createJobConfig("BILLING", billingData)
        return scheduleJob(jobConfig)
    }

    // Private job scheduling infrastructure

    /**
     * Internal method that handles the actual JobDispatcher scheduling logic.
     * 
     * @param jobConfig The pre-configured JobConfig ready for scheduling
     * @return JobIdentifier if successfully scheduled, null on failure
     */
    private fun scheduleJob(jobConfig: JobConfig): JobIdentifier? {
        // Reads the field once so the null check and dispatch use the same dispatcher.
        val dispatcher = jobDispatcher
        if (dispatcher == null) {
            SdkLogger.MAM.e(TAG) { "Cannot schedule job - JobDispatcher not initialized: ${jobConfig.jobId}" }
            return null
        }
        
        return try {
            // Schedule the job with JobDispatcher
            val jobIdentifier = dispatcher.dispatch(jobConfig)
            
            // A null result from dispatch leaves the job untracked and is returned as a failure
            // without a log.
            if (jobIdentifier != null) {
                // Every config without a job id shares this one key, so such jobs overwrite each
                // other in tracking.
                val trackingId = jobConfig.jobId ?: UNKNOWN_JOB_ID
                // Keyed by job id, so scheduling a second job of the same kind replaces the
                // tracked identifier, and only the newest one can be cancelled through this
                // manager.
                activeJobs[trackingId] = jobIdentifier
                SdkLogger.MAM.d(TAG) { "Successfully scheduled job: $trackingId" }
                jobIdentifier
            } else {
                null
            }
            
        } catch (e: IllegalStateException) {
            SdkLogger.MAM.e(TAG, e) { "JobDispatcher in invalid state while scheduling job: ${jobConfig.jobId}" }
            null
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Unexpected exception while scheduling job: ${jobConfig.jobId}" }
            null
        }
    }

    /**
     * Creates a specialized JobConfig for registration with custom timing configuration.
     * 
     * @param registrationData Job-specific data
     * @return Configured JobConfig ready for scheduling
     */
    private fun createRegistrationJobConfig(registrationData: Map<String, Any>? = null): JobConfig {
        // The first retry waits 60,000 ms, and the job is retried at most 9 times with exponential
        // backoff.
        return createJobConfigBuilder("REGISTRATION", registrationData ?: emptyMap())
            .initialBackOff(TimeUnit.MINUTES.toMillis(1))
            .retry(MAX_RETRY_REGISTRATION)
            .build()
    }

    /**
     * Creates a JobConfig with sensible defaults for standard jobs.
     * 
     * @param jobId Human-readable identifier for the job operation
     * @param jobData Job-specific data
     * @return Configured JobConfig ready for scheduling
     */
    private fun createJobConfig(jobId: String, jobData: Map<String, Any>? = null): JobConfig {
        return createJobConfigBuilder(jobId, jobData ?: emptyMap()).build()
    }

    /**
     * Creates the base JobConfig builder with common configuration.
     * 
     * @param jobId Human-readable identifier for the job operation
     * @param jobData Job-specific data to persist
     * @return JobConfig.Builder with base configuration
     */
    private fun createJobConfigBuilder(jobId: String, jobData: Map<String, Any>): JobConfig.Builder {
        // All three job kinds share this group name and differ only by job id.
        return JobConfig.Builder(
            "MOBILE_APP_MESSAGING",
            jobId
        )
        .backoffPolicy(JobConfig.BackoffPolicy.EXPONENTIAL)
        .conflictStrategy(0)
        .isCancellable(true)
        .also { builder ->
            if (jobData.isNotEmpty()) {
                // An empty map leaves extras unset on the builder instead of storing an empty set
                // of extras.
                builder.extras(jobData)
            }
        }
    }

    // Job management and lifecycle

    /**
     * Cancels all active jobs managed by this manager.
     * 
     * @return Number of jobs that were successfully cancelled
     */
    fun cancelAllJobs(): Int {
        // Teardown has already cancelled the tracked jobs once the flag is set, so nothing is left
        // to count.
        if (isShuttingDown.get()) return 0
        
        return cancelTrackedJobs()
    }

    // Cancels every tracked job regardless of the shutdown state
    private fun cancelTrackedJobs(): Int {
        var cancelledCount = 0
        // Iterates over a copied list of keys, so removing entries from the map inside the loop
        // does not disturb the iteration.
        val jobIds = getActiveJobIds()
        
        for (jobId in jobIds) {
            if (cancelTrackedJob(jobId)) {
                cancelledCount++
            }
        }
        
        SdkLogger.MAM.d(TAG) { "Cancelled $cancelledCount out of ${jobIds.size} jobs" }
        return cancelledCount
    }

    /**
     * Cancels a specific job by its identifier.
     * 
     * @param jobId The human-readable job identifier (e.g., "REGISTRATION")
     * @return true if the job was successfully cancelled, false otherwise
     */
    fun cancelJob(jobId: String?): Boolean {
        // Null or blank ids return false without touching the map.
        if (jobId.isNullOrBlank() || isShuttingDown.get()) return false
        
        return cancelTrackedJob(jobId)
    }

    private fun cancelTrackedJob(jobId: String): Boolean {
        // The job is removed before cancel is tried, so if cancel throws it stays untracked and is
        // counted as not cancelled.
        val jobIdentifier = activeJobs.remove(jobId)
        return if (jobIdentifier != null) {
            try {
                jobIdentifier.cancel(context)
                SdkLogger.MAM.d(TAG) { "Successfully cancelled job: $jobId" }
                true
            } catch (e: Exception) {
                SdkLogger.MAM.e(TAG, e) { "Failed to cancel job: $jobId" }
                false
            }
        } else {
            false
        }
    }

    /**
     * Gets the list of currently active job identifiers.
     * 
     * @return List of active human-readable job identifiers (e.g., ["REGISTRATION", "ENGAGEMENT", "BILLING"])
     */
    fun getActiveJobIds(): List<String> {
        // Copies the keys into a new list, so callers get a snapshot that later map changes do not
        // alter.
        return Collections.list(activeJobs.keys())
    }

    /**
     * Gets the number of active jobs being managed.
     * 
     * @return Count of active jobs
     */
    fun getActiveJobCount(): Int {
        return activeJobs.size
    }

    /**
     * Internal method to remove a completed job from tracking.
     * 
     * @param jobId Human-readable job identifier to remove from tracking
     */
    internal fun removeCompletedJob(jobId: String?) {
        // Unlike cancelJob, this runs even during shutdown, and it only stops tracking; it never
        // cancels the job.
        if (!jobId.isNullOrBlank()) {
            val removedJob = activeJobs.remove(jobId)
            if (removedJob != null) {
                SdkLogger.MAM.d(TAG) { "Removed completed job from tracking: $jobId" }
            }
        }
    }

    /**
     * Gets the current state of the job manager for monitoring and debugging.
     * 
     * @return JSONObject containing manager state information
     */
    @Throws(JSONException::class)
    override fun componentState(): JSONObject {
        return try {
            JSONObject().apply {
                put("component_name", componentName())
                put("active_jobs_count", activeJobs.size)
                put("active_job_ids", getActiveJobIds())
                put("job_dispatcher_initialized", jobDispatcher != null)
                put("is_shutting_down", isShuttingDown.get())
            }
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Failed to generate component state: ${e.message}" }
            // The fallback reports only the name and the error, so it does not repeat whatever
            // threw in the full state.
            JSONObject().apply {
                put("component_name", componentName())
                put("error", "Failed to generate state: ${e.message}")
            }
        }
    }

    /**
     * Reports "ApiJobManager", the same value used as the log tag.
     */
    override fun componentName(): String = TAG
}
