package com.raltetia.data.api

/**
 * Collects the timestamps of one page's init and selection and posts them as timings.
 */
interface RoktTimingsRepository {
    suspend fun postTimings()
    fun resetPageTimings()
    fun setExperiencesRequestEndTime()
    fun setExperiencesRequestStartTime()
    fun setInitEndTime()
    fun setInitStartTime()
    fun setPageInitTime(pageInit: Long)
    fun setPlacementInteractiveTime()
    fun setPluginAttributes(id: String, name: String)
    fun setSelectionEndTime()
    fun setSelectionStartTime()
    fun setSessionAttributes(sessionId: String?, pageId: String?, pageInstanceGuid: String?)
}
