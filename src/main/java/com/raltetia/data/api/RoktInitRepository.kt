package com.raltetia.data.api

import kotlinx.coroutines.flow.Flow

/**
 * Repository for handling Rokt initialization functionality
 */
internal interface RoktInitRepository {

    /**
     * Invokes the Rokt initialization.
     */
    suspend fun init(): Flow<InitResponse?>
}
