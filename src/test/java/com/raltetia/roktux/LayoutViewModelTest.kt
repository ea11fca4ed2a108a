/*
 * Fetches the seeded experience through the data component, re-encodes it as JSON for the model
 * mapper, and drives a layout view model with it. A positive response on the last offer should
 * report positive engagement. Once the close effect's callback runs, it should also report layout
 * completion, both through the events lambda given to the view model.
 */
package com.raltetia.roktux

import android.os.Looper
import com.raltetia.core.di.CommonComponent
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.impl.repository.di.DataComponent
import com.raltetia.modelmapper.mappers.ModelMapper
import com.raltetia.network.model.PartnerExperienceResponse
import com.raltetia.roktux.event.RoktUxEvent
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.LayoutViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localservers.PlacementServer
import localservers.SeedData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The layout's view model moves past the last offer by completing the layout. */
@RunWith(RobolectricTestRunner::class)
class LayoutViewModelTest {
    private val server = PlacementServer(SeedData.load()).apply { start(0) }
    private val context = RuntimeEnvironment.getApplication()
    private val appConfig = PartnerAppConfig(context.packageName, "1.0", "tag-1", "android", null, null, "15", "4.11.3", "2.2", "test")
    private val component = DataComponent(CommonComponent(context, emptyMap()), appConfig, server.baseUrl(), "layouts", context)

    @After
    fun stop() = server.stop()

    @Test
    fun aPositiveResponseOnTheLastOfferEngagesThenCompletes() {
        // runBlocking waits for the repository flow's single item, so the view model starts from a
        // complete experience.
        val experience = runBlocking {
            component.get(RoktLayoutRepository::class.java).getExperience("RoktConfirmation", emptyMap(), null, "light").single()
        }
        val events = mutableListOf<RoktUxEvent>()
        // The mapper takes the experience as a JSON string, so the decoded response is serialized
        // back.
        val config = Json.encodeToString(PartnerExperienceResponse.serializer(), experience)
        val viewModel = LayoutViewModel(ModelMapper(config, ""), 0, emptyMap(), { events += it }, {}, {})

        viewModel.setEvent(LayoutContract.LayoutEvent.ResponseOptionSelected("response-1", isPositive = true))
        // Runs whatever the event handling posted to the paused main looper before the effect is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        (runBlocking { viewModel.effect.first() } as LayoutContract.LayoutEffect.CloseLayout).onClose()

        // Both events carry the view model's plugin ID with engagement first, and completion comes
        // only from the onClose call above.
        assertEquals(listOf(RoktUxEvent.PositiveEngagement(viewModel.pluginId), RoktUxEvent.LayoutCompleted(viewModel.pluginId)), events)
    }
}
