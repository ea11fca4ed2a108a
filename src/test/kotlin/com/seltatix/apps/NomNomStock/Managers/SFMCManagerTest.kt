/*
 * Starts a local messaging server seeded with two inbox messages and points SFMCManager at it.
 * Before each test it waits until the SDK instance has been delivered. The push, inbox,
 * registration and permission tests then act through the SDK and poll the server, because the SDK
 * reports back asynchronously on the main looper. The await helper drives that looper and retries
 * a probe until it yields a value or 20 seconds pass.
 */
package com.seltatix.apps.NomNomStock.Managers

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.util.Base64
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.local.LocalMessagingServer
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.pushfeature.PushFeature
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationBackgroundEvent
import com.seltatix.apps.NomNomStock.Utils.InboxRepository
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The marketing SDK's jobs, started through SFMCManager against the local messaging server. */
@RunWith(RobolectricTestRunner::class)
class SFMCManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance per test, so each test gets its own server, which shares TOKEN
     * with the configure call in start.
     */
    private val server = LocalMessagingServer(TOKEN)
    private lateinit var sdk: SFMCSdk

    @Before
    fun start() {
        // Both messages are added before the server starts, the second with a later date. The
        // inbox test expects them back as m1 then m2.
        server.addInboxMessage("m1", "Free dessert", "Today only", "Offers", Date(1_700_000_000_000))
        server.addInboxMessage("m2", "New menu", "Try it", "News", Date(1_700_100_000_000))
        server.start()
        SFMCManager.configure(app, "app-1", TOKEN, "tenant-1", server.url)
        SFMCSdk.requestSdk { sdk = it }
        // The sdk field is only set inside the callback, so the probe checks isInitialized to
        // avoid reading it before then.
        await("the SDK") { if (::sdk.isInitialized) sdk else null }
    }

    @After
    fun stop() {
        SFMCSdk.tearDown()
        server.close()
    }

    @Test
    fun marketingPushIsHandledAndReportedAsReceived() {
        val context = Base64.encodeToString("1:2:bu-1".toByteArray(), Base64.NO_WRAP)
        val marketing = RemoteMessage.Builder("sender").setData(
            mapOf("origin" to "marketing", "messageId" to "push-7", "alert" to "Half price today", "messageType" to "alert", "context" to context)
        ).build()
        // This message carries no marketing origin or message id, so it serves as the push the SDK
        // must not take.
        val other = RemoteMessage.Builder("sender").setData(mapOf("alert" to "Your order is ready")).build()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val handled = mutableListOf<Boolean>()

        assertFalse(PushMessageManager.isMarketingCloudPush(other))
        assertTrue(PushMessageManager.isMarketingCloudPush(marketing))
        PushFeature.requestSdk { feature ->
            handled += feature.pushMessageManager.handleMessage(other)
            handled += feature.pushMessageManager.handleMessage(marketing)
        }
        await("the push") { handled.takeIf { it.size == 2 } }

        // Only the marketing push was handled, and it alone posted a notification.
        assertEquals(listOf(false, true), handled)
        assertEquals(1, notifications.allNotifications.size)
        // A background event is tracked before the server is polled for the RECEIVED engagement
        // event of push-7.
        SFMCSdk.track(OnApplicationBackgroundEvent())
        val received = await("the received event") { server.engagementEvents().firstOrNull { it.getString("eventType") == "RECEIVED" } }
        assertEquals("push-7", received.getString("messageId"))
    }

    @Test
    fun inboxListsMessagesAndMarkingOneReadDropsTheUnreadCount() {
        var inbox: MarketingCloudSdk? = null
        MarketingCloudSdk.requestSdk { inbox = it }
        val messages = await("the inbox") { inbox }.inboxMessageManager
        assertEquals(listOf("m1", "m2"), messages.messages.map { it.id })
        val counts = mutableListOf<Int>()
        InboxRepository.getUnreadCount { counts += it }
        // Waiting for the first count here keeps it ahead of the count taken after the message is
        // marked read: 2 before, 1 after.
        await("the unread count") { counts.firstOrNull() }

        messages.setMessageRead(messages.messages.first())
        InboxRepository.getUnreadCount { counts += it }

        assertEquals(listOf(2, 1), await("the new unread count") { counts.takeIf { it.size == 2 } })
        assertTrue(messages.messages.first().read)
        // takeIf turns false into null, so polling goes on until the server reports m1 read for
        // this device's registration.
        await("the server's read state") { server.isRead(sdk.identity.registrationId, "m1").takeIf { it } }
    }

    @Test
    fun registrationSendsTheProfileIdTheAppSet() {
        sdk.identity.edit { profileId = "D-1001" }

        // The contact is matched on contactKey, so a contact record that lacks the profile id
        // keeps the poll going.
        val contact = await("the registration") { server.contact(sdk.identity.registrationId)?.takeIf { it.optString("contactKey") == "D-1001" } }
        assertEquals(sdk.identity.registrationId, contact.getString("deviceId"))
        val registration = await("the messaging registration") { server.registration(sdk.identity.registrationId) }
        assertEquals(app.packageName, registration.getString("mobileAppId"))
    }

    @Test
    fun grantingNotificationsRegistersTheDeviceWithPushOn() {
        SFMCManager.onNotificationPermissionGranted()

        await("push on") { server.registration(sdk.identity.registrationId)?.takeIf { it.getBoolean("pushEnabled") } }
    }

    /** Runs the main looper until probe gives a value, for at most 20 seconds. */
    private fun <T : Any> await(what: String, probe: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            // Idling the main looper delivers the SDK's queued callbacks before each probe.
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            // The deadline is checked after the probe, so a value that arrives in the last round
            // is still returned. Otherwise check throws IllegalStateException naming what was
            // awaited.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    private companion object {
        const val TOKEN = "local-token"
    }
}
