/*
 * Exposes initialization as a cold flow that runs the data source's init and maps the response to
 * a domain model. It emits one model per collection. flowOn moves the call and the mapping onto
 * the injected dispatcher.
 */
package com.raltetia.data.impl.repository

import com.raltetia.data.api.DomainMapper
import com.raltetia.data.api.RoktInitRepository
import com.raltetia.network.RoktNetworkDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class RoktInitRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val domainMapper: DomainMapper,
    private val datasource: RoktNetworkDataSource
) : RoktInitRepository {

    override suspend fun init() = flow {
        // with makes the raw response the receiver, so this is what the mapper gets.
        with(datasource.init()) {
            val initModel = domainMapper.getInitModel(this)
            emit(initModel)
        }
    }.flowOn(ioDispatcher)
}
