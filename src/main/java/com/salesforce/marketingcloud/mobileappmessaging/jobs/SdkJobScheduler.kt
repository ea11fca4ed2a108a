package com.salesforce.marketingcloud.mobileappmessaging.jobs

import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobIdentifier

/**
 * SDK API Job Scheduler Interface
 * 
 * Schedules the Mobile App Messaging registration, engagement and billing jobs.
 */
interface SdkJobScheduler {
    
    /**
     * Schedules a registration job with standard configuration.
     * 
     * @param registrationData Map containing device registration data and callback configuration
     * @return JobIdentifier for tracking the job, or null if scheduling failed
     */
    fun scheduleRegistration(registrationData: Map<String, Any> = emptyMap()): JobIdentifier?
    
    /**
     * Schedules an engagement tracking job with standard configuration.
     * 
     * @param engagementData Map containing engagement event data and callback configuration
     * @return JobIdentifier for tracking the job, or null if scheduling failed
     */
    fun scheduleEngagement(engagementData: Map<String, Any> = emptyMap()): JobIdentifier?
    
    /**
     * Schedules a billing job with standard configuration.
     * 
     * @param billingData Map containing billing information and callback configuration
     * @return JobIdentifier for tracking the job, or null if scheduling failed
     */
    fun scheduleBilling(billingData: Map<String, Any> = emptyMap()): JobIdentifier?
}
