package com.radiusnetworks.flybuy.sdk.data.site

import androidx.lifecycle.LiveData
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site

/**
 * Provides access to the local/device storage facility for sites data
 */
interface LocalSitesRepository {

    /**
     * Get all the sites stored in the local/device storage facility
     *
     * @return [List] of [Site] models; an empty list will be returned in the event no sites were found in the local/device storage facility
     */
    fun getAll(): List<Site>

    /**
     * Get [LiveData] for all site data stored locally in the repository
     */
    val allLiveData: LiveData<List<Site>>
}
