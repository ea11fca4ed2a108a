package com.raltetia.data

import com.raltetia.core.di.CommonComponent
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.impl.repository.di.DataComponent
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import placementservice.PlacementServer

/** The layout repository, wired by the data component, fetches placements within one session. */
@RunWith(RobolectricTestRunner::class)
class PlacementRepositoryTest {
    private val server = PlacementServer()

    @After
    fun stop() = server.stop()

    @Test
    fun secondRequestCarriesTheSessionTheFirstResponseStarted() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val appConfig = PartnerAppConfig(context.packageName, "1.0", "tag-1", "android", null, null, "15", "4.11.3", "2.2", "test")
        val repository = DataComponent(CommonComponent(context, emptyMap()), appConfig, server.baseUrl(), "layouts", context)
            .get(RoktLayoutRepository::class.java)

        val first = repository.getExperience("RoktConfirmation", mapOf("amount" to "12.50"), null, "light").single()
        repository.getExperience("RoktConfirmation", mapOf("amount" to "12.50"), null, "light").single()

        assertEquals("page-1", first.pageContext.pageId)
        assertEquals(listOf("", "session-1"), server.sessions())
    }
}
