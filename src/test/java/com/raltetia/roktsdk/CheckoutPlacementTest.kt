package com.raltetia.roktsdk

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.mparticle.MParticle
import com.mparticle.MpRoktEventCallback
import com.mparticle.UnloadReasons
import com.mparticle.rokt.RoktConfig
import com.mparticle.rokt.RoktEmbeddedView
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import placementservice.PlacementServer

/**
 * The checkout screen's placement request goes through the analytics kit to the placement SDK,
 * which fetches the layout from the local service and composes it into the embedded view.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutPlacementTest {
    private val server = PlacementServer(18088)

    @After
    fun stop() = server.stop()

    @Test
    fun placementIsComposedAfterCheckoutAndItsCloseReachesTheCallback() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val embeddedView = RoktEmbeddedView(activity)
        activity.setContentView(embeddedView)
        val calls = mutableListOf<String>()
        val callback = object : MpRoktEventCallback {
            override fun onLoad() { calls += "load" }
            override fun onUnload(reason: UnloadReasons) { calls += "unload $reason" }
            override fun onShouldShowLoadingIndicator() {}
            override fun onShouldHideLoadingIndicator() {}
        }

        MParticle.start()
        MParticle.getInstance().Rokt().selectPlacements(
            "RoktConfirmation", mapOf("amount" to "12.50"), callback,
            mapOf("RoktEmbedded1" to WeakReference(embeddedView)), emptyMap(),
            RoktConfig.Builder().colorMode(RoktConfig.ColorMode.LIGHT).build(),
        )
        runUntil { "load" in calls }
        val root = findCompose(embeddedView)!!.semanticsOwner.unmergedRootSemanticsNode
        val close = clickable(root)!!
        close.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { calls.size == 2 }

        assertEquals(listOf("load", "unload FINISHED"), calls)
        assertTrue(server.sessions().isNotEmpty())
    }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    private fun findCompose(view: View): ViewRootForTest? =
        view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findCompose(group.getChildAt(it)) } }

    private fun clickable(node: SemanticsNode): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: node.children.firstNotNullOfOrNull { clickable(it) }
}
