package com.raltetia.data.api

import com.raltetia.core.model.init.InitResponseModel
import kotlinx.coroutines.flow.Flow

/**
 * Repository for handling Rokt initialization functionality
 */
internal interface RoktInitRepository {

    /**
     * Invokes the Rokt initialization.
     */
    suspend fun init(): Flow<InitResponseModel?>
}
