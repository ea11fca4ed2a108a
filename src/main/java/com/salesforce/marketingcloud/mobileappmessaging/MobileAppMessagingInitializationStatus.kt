package com.salesforce.marketingcloud.mobileappmessaging

/**
 * Status object that indicates if MAM was able to start successfully.
 *
 * @property status The overall initialization status
 * @property unrecoverableException Exception that prevented initialization, if any
 * @property storageError Whether there was a storage-related error
 * @property initializedComponents List of component names that were successfully initialized
 * @property isUsable Whether MAM is in a usable state
 */
class MobileAppMessagingInitializationStatus internal constructor(
    val status: Status,
    val unrecoverableException: Throwable?,
    val storageError: Boolean,
    val initializedComponents: List<String>,
    val isUsable: Boolean = status != Status.FAILED
) {
    
    enum class Status {
        /** MAM was successfully initialized in a usable state. */
        SUCCESS,
        /** MAM was initialized in a degraded state. Some tasks can be rescheduled. */
        COMPLETED_WITH_DEGRADED_FUNCTIONALITY,
        /** MAM was unable to successfully initialize. */
        FAILED
    }
    
    /**
     * Builder class for constructing MobileAppMessagingInitializationStatus instances.
     */
    class Builder {
        private var unrecoverableException: Throwable? = null
        private var storageError = false
        /**
         * Built statuses get a copy through toList(), so adding components after build() does not
         * change an earlier result.
         */
        private val initializedComponents = mutableListOf<String>()
        
        /**
         * Adds a successfully initialized component.
         * @param componentName The name of the component
         * @return This builder for chaining
         */
        fun addInitializedComponent(componentName: String): Builder {
            initializedComponents.add(componentName)
            return this
        }

        /**
         * Adds a successfully initialized component.
         * @param component The component
         * @return This builder for chaining
         */
        fun addInitializedComponent(component: MobileAppMessagingComponent): Builder {
            initializedComponents.add(component.componentName())
            return this
        }
        
        /**
         * Sets the unrecoverable exception that prevented initialization.
         * @param throwable The exception
         * @return This builder for chaining
         */
        fun unrecoverableException(throwable: Throwable): Builder {
            // A second call replaces the earlier throwable; only the last one is kept.
            this.unrecoverableException = throwable
            return this
        }
        
        /**
         * Sets whether there was a storage error.
         * @param error True if there was a storage error
         * @return This builder for chaining
         */
        fun storageError(error: Boolean): Builder {
            this.storageError = error
            return this
        }
        
        /**
         * Determines if initialization can continue based on the current state.
         * @return True if initialization can continue
         */
        fun canContinue(): Boolean {
            // Only the exception blocks progress; a storage error alone still lets initialization
            // continue.
            return unrecoverableException == null
        }
        
        /**
         * Builds the final MobileAppMessagingInitializationStatus instance.
         * @return A new MobileAppMessagingInitializationStatus
         */
        fun build(): MobileAppMessagingInitializationStatus {
            // Order matters: an unrecoverable exception wins over a storage error, so having both
            // yields FAILED, not degraded.
            val overallStatus = when {
                !canContinue() -> Status.FAILED
                storageError -> Status.COMPLETED_WITH_DEGRADED_FUNCTIONALITY
                else -> Status.SUCCESS
            }
            
            // isUsable is passed explicitly and matches the constructor default: false only for
            // FAILED.
            return MobileAppMessagingInitializationStatus(
                status = overallStatus,
                unrecoverableException = unrecoverableException,
                storageError = storageError,
                initializedComponents = initializedComponents.toList(),
                isUsable = overallStatus != Status.FAILED
            )
        }
    }
    
    companion object {
        /**
         * Creates a new builder instance.
         * @return A new Builder
         */
        internal fun builder(): Builder = Builder()
    }
    
    /**
     * Written by hand because this is not a data class. The exception appears through its own
     * toString, or as "null".
     */
    override fun toString(): String {
        return "MobileAppMessagingInitializationStatus(" +
               "status=$status, " +
               "unrecoverableException=${unrecoverableException}, " +
               "storageError=$storageError, " +
               "initializedComponents=$initializedComponents, " +
               "isUsable=$isUsable)"
    }
}
