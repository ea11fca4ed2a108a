/*
 * Builds an activity holding an embedded view, issues the placement call and inspects the composed
 * layout through Compose semantics. The callback records each event as a tag in arrival order.
 * runUntil pumps the main looper until the wanted tags appear or ten seconds pass, and each test
 * then compares the whole sequence.
 */
package com.raltetia.roktsdk

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mparticle.MParticle
import com.mparticle.MpRoktEventCallback
import com.mparticle.UnloadReasons
import com.mparticle.rokt.RoktConfig
import com.mparticle.rokt.RoktEmbeddedView
import com.seltatix.apps.NomNomStock.AppJobs
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import localservers.PlacementServer
import localservers.SeedData

/**
 * The checkout screen's placement request goes through the analytics kit to the placement SDK,
 * which fetches the layout from the local service (the kit's loading indicator shown meanwhile)
 * and composes it into the embedded view.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutPlacementTest {
    /**
     * The port is fixed rather than system-chosen, and stop() after each test frees it for the
     * next.
     */
    private val server = AppJobs.whenPortsFree { PlacementServer(SeedData.load()).apply { start(18088) } }

    @After
    fun stop() = server.stop()

    private val calls = mutableListOf<String>()
    private val callback = object : MpRoktEventCallback {
        override fun onLoad() { calls += "load" }
        override fun onUnload(reason: UnloadReasons) { calls += "unload $reason" }
        override fun onShouldShowLoadingIndicator() { calls += "show" }
        override fun onShouldHideLoadingIndicator() { calls += "hide" }
    }

    @Test
    fun placementIsComposedAfterCheckoutAndItsCloseReachesTheCallback() {
        val embeddedView = selectPlacements("RoktEmbedded1")
        // The layout arrives asynchronously, so the test polls until the load tag is recorded
        // before reading the tree.
        runUntil { "load" in calls }
        val root = findCompose(embeddedView)!!.semanticsOwner.unmergedRootSemanticsNode
        assertTrue(texts(root).contains("Thank you for your order"))
        // Invokes the first clickable node's click action directly instead of dispatching a touch.
        // In the seeded layout that node is the close button.
        clickable(root)!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { calls.size == 4 }

        assertEquals(listOf("show", "hide", "load", "unload FINISHED"), calls)
    }

    @Test
    fun placementForAnotherPlaceholderUnloadsAsUnknownPlaceholder() {
        selectPlacements("SomeOtherView")
        runUntil { calls.any { it.startsWith("unload") } }

        // With no view under the layout's placeholder name, no load tag ever appears, and the
        // unload reason names the placeholder as unknown.
        assertEquals(listOf("show", "hide", "unload UNKNOWN_PLACEHOLDER"), calls)
    }

    /** What the checkout screen does after a successful order, with its embedded view under key. */
    private fun selectPlacements(key: String): RoktEmbeddedView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val embeddedView = RoktEmbeddedView(activity)
        activity.setContentView(embeddedView)
        MParticle.start()
        MParticle.getInstance().Rokt().selectPlacements(
            "RoktConfirmation", mapOf("amount" to "12.50"), callback,
            mapOf(key to WeakReference(embeddedView)), emptyMap(),
            RoktConfig.Builder().colorMode(RoktConfig.ColorMode.LIGHT).build(),
        )
        return embeddedView
    }

    private fun runUntil(done: () -> Boolean) {
        // When the ten-second ceiling passes, the loop simply returns and the assertions report
        // what did arrive.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Advances the paused main looper by one 16 ms frame so posted callbacks and
            // recompositions run, and the sleep gives background work time to post.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first search for the first view that is a Compose root, or null when there is none.
     */
    private fun findCompose(view: View): ViewRootForTest? =
        view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findCompose(group.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Pre-order search: returns the node itself if it has a click action, otherwise the first
     * match among its children.
     */
    private fun clickable(node: SemanticsNode): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: node.children.firstNotNullOfOrNull { clickable(it) }
}
