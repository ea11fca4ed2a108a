/*
 * Exercises the layout and event repositories through the data component's wiring, against a
 * placement server seeded with test data. Each test gets its own server on a free port, whose base
 * URL is handed to the component. The server records the session each layout request sent and
 * every event body it received, and the assertions read those records.
 */
package com.raltetia.data

import com.raltetia.core.di.CommonComponent
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.impl.repository.di.DataComponent
import com.raltetia.network.model.event.NetworkEventRequest
import com.raltetia.network.model.event.NetworkEventType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import localservers.PlacementServer
import localservers.SeedData

/** The repositories, wired by the data component, talk to the local placement service. */
@RunWith(RobolectricTestRunner::class)
class PlacementRepositoryTest {
    /**
     * Port 0 lets the system pick a free port, and stop() after each test releases it.
     */
    private val server = PlacementServer(SeedData.load()).apply { start(0) }
    private val context = RuntimeEnvironment.getApplication()
    private val appConfig = PartnerAppConfig(context.packageName, "1.0", "tag-1", "android", null, null, "15", "4.11.3", "2.2", "test")
    private val component = DataComponent(CommonComponent(context, emptyMap()), appConfig, server.baseUrl(), "layouts", context)

    @After
    fun stop() = server.stop()

    @Test
    fun secondRequestCarriesTheSessionTheFirstResponseStarted() = runBlocking {
        val repository = component.get(RoktLayoutRepository::class.java)

        val first = repository.getExperience("RoktConfirmation", mapOf("amount" to "12.50"), null, "light").single()
        repository.getExperience("RoktConfirmation", mapOf("amount" to "12.50"), null, "light").single()

        assertEquals("page-1", first.pageContext.pageId)
        // The first request goes out with an empty session. The second carries the session ID the
        // first response set up, which shows the repository keeps it between calls.
        assertEquals(listOf("", "session-1"), server.sessions())
    }

    @Test
    fun anEventAlreadySentIsNotSentAgain() = runBlocking {
        val dismissal = NetworkEventRequest("session-1", NetworkEventType.SignalDismissal, "plugin-instance-1", "plugin-token-1", instanceGuid = "event-1")
        val events = component.get(RoktEventRepository::class.java)

        events.postEvents(listOf(dismissal))
        // This is the same dismissal under a new instance GUID, yet only one event reaches the
        // server.
        events.postEvents(listOf(dismissal.copy(instanceGuid = "event-2")))

        assertEquals(1, server.events().size)
        assertTrue(server.events().single().contains("SignalDismissal"))
    }
}
