/*
 * Merges two LiveData sources into one whose value is recomputed from both sources.
 */
package com.seltatix.apps.NomNomStock.Utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T?, K?) -> R?
): LiveData<R?> {
    val result = MediatorLiveData<R?>()
    // Either source firing recomputes the value from both current values; a source that has never
    // been set contributes null.
    result.addSource(this) { result.value = block(this.value, liveData.value) }
    result.addSource(liveData) { result.value = block(this.value, liveData.value) }
    return result
}
