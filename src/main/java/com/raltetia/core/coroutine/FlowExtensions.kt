/*
 * Batches a flow's items into lists of at most maxSize, sent every intervalMs. A producer buffers
 * upstream into a channel, and a select loop drains it on each timeout, or once more when upstream
 * finishes and then stops.
 */
package com.raltetia.core.coroutine

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/**
 * This is helpful for bundling up items that emit from a flow in separate scopes, buffering them out for a maximum of [intervalMs].
 */
fun <T> Flow<T>.chunk(intervalMs: Long, maxSize: Int): Flow<List<T>> = channelFlow {
    coroutineScope {
        // Buffered flow
        val upstreamCollection = Job()
        val upstream = produce(capacity = maxSize) {
            collect {
                send(it)
            }
            upstreamCollection.complete()
        }

        do {
            val more = select<Boolean> {
                upstreamCollection.onJoin {
                    upstream.drainAll(maxSize = maxSize).takeIf { it.isNotEmpty() }?.also {
                        send(it)
                    }
                    false
                }
                // Sends at most maxSize items per tick; the rest wait for the next tick.
                onTimeout(intervalMs) {
                    upstream.drainAll(maxSize = maxSize).takeIf { it.isNotEmpty() }?.also {
                        send(it)
                    }

                    true
                }
            }
        } while (more)
    }
}

private fun <T> ReceiveChannel<T>.drainAll(
    accumulator: MutableList<T> = mutableListOf(),
    maxSize: Int,
): List<T> {
    while (!accumulator.count().equals(maxSize)) {
        val result = tryReceive()
        if (result.isSuccess) {
            accumulator.add(result.getOrThrow())
        } else {
            // A cause means the channel closed with an error, which is rethrown here; no cause
            // means the channel is empty or closed normally, so draining stops.
            val exception = result.exceptionOrNull()
            if (exception != null) {
                throw exception
            } else {
                break
            }
        }
    }
    return accumulator
}
