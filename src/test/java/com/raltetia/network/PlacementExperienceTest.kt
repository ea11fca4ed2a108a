/*
 * Sends real HTTP through the network data source, built with Retrofit, OkHttp and a kotlinx
 * serialization converter, to a seeded placement server, then walks the decoded layout tree. A
 * second test decodes an overlay layout from inline JSON without the server and checks which
 * display preset it maps to.
 */
package com.raltetia.network

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.raltetia.network.api.LayoutRequest
import com.raltetia.network.api.RoktApi
import com.raltetia.network.model.LayoutDisplayPreset
import com.raltetia.network.model.LayoutSchemaModel
import com.raltetia.network.model.LayoutSettings
import com.raltetia.network.model.RootSchemaModel
import com.raltetia.network.model.toCorrectLayoutDisplayPreset
import com.raltetia.network.model.toPartnerExperienceResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import localservers.PlacementServer
import localservers.SeedData
import retrofit2.Retrofit

/** The SDK's network layer fetches a placement from the local stand-in and decodes its layout. */
class PlacementExperienceTest {
    private val server = PlacementServer(SeedData.load()).apply { start(0) }

    private val dataSource = RoktNetworkDataSourceImpl(
        Dispatchers.IO,
        Retrofit.Builder()
            .client(OkHttpClient())
            .baseUrl(server.baseUrl())
            .addConverterFactory(Json { coerceInputValues = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(RoktApi::class.java),
    )

    @After
    fun stop() = server.stop()

    @Test
    fun experienceLayoutIsParsed() = runBlocking {
        val experience = dataSource.getExperience(LayoutRequest("RoktConfirmation", mapOf("amount" to "12.50")), "session-1")

        // single() fails unless the response holds exactly one plugin, and the cast expects the
        // layout root to be a column.
        val layout = experience.plugins!!.single().plugin.config.outerLayoutSchema.layout
        val children = (layout as LayoutSchemaModel.Column).node.children
        assertEquals("Thank you for your order", (children[0] as LayoutSchemaModel.BasicText).node.value)
        assertTrue(children[1] is LayoutSchemaModel.CloseButton)
        val partner = experience.toPartnerExperienceResponse()
        assertEquals("page-1", partner.pageContext.pageId)
        // The seeded column layout converts to the embedded preset in the partner response.
        assertEquals(LayoutDisplayPreset.Embedded, partner.plugins!!.single().plugin.config.displayPreset)
    }

    @Test
    fun overlayLayoutTaggedByShortNameIsParsed() {
        // ignoreUnknownKeys skips fields the model lacks, and the node class is chosen by its
        // short type tag, here Overlay.
        val schema = Json { ignoreUnknownKeys = true }.decodeFromString(
            RootSchemaModel.serializer(LayoutSchemaModel.serializer(), LayoutDisplayPreset.serializer(), LayoutSettings.serializer()),
            "{\"breakpoints\":{},\"layout\":{\"type\":\"Overlay\",\"node\":{\"allowBackdropToClose\":true,"
                + "\"children\":[{\"type\":\"BasicText\",\"node\":{\"value\":\"Thank you for your order\"}}]}}}",
        )

        // An overlay root maps to the full-screen preset.
        assertEquals(LayoutDisplayPreset.FullScreen, schema.layout.toCorrectLayoutDisplayPreset())
    }
}
