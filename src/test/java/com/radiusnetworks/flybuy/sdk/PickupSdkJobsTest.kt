/*
 * Robolectric tests that drive the SDK through receivers, services, WorkManager workers and the
 * FlyBuyCore calls, all against one LocalPickupServer started in the companion object. setUp
 * grants location and notification permissions in each test, configures WorkManager, FlyBuyCore
 * and NotifyManager once per process, and waits until NotifyManager has a config. Asynchronous
 * results are waited for with await. The server serves campaign 7 for notify site 3, and site 11,
 * "Main Street", with partner identifier "0412". Tests that change the server's campaigns or the
 * API base URL put them back in finally, so later tests still see the shared setup.
 */
package com.radiusnetworks.flybuy.sdk

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.gms.location.Geofence
import com.google.firebase.messaging.RemoteMessage
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.AppData
import com.radiusnetworks.flybuy.api.model.NotifyCampaign
import com.radiusnetworks.flybuy.api.model.NotifyCampaignContent
import com.radiusnetworks.flybuy.api.model.NotifyCampaignTargetingType
import com.radiusnetworks.flybuy.api.model.NotifyConfigData
import com.radiusnetworks.flybuy.api.model.NotifyNotification
import com.radiusnetworks.flybuy.api.model.NotifyRepeatability
import com.radiusnetworks.flybuy.api.model.NotifySite
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.manager.builder.OrderOptions
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.analytics.AnalyticsSyncWorker
import com.radiusnetworks.flybuy.sdk.notify.beacon.BeaconService
import com.radiusnetworks.flybuy.sdk.notify.geofence.GeofenceBroadcastReceiver
import com.radiusnetworks.flybuy.sdk.notify.model.NotificationEventType
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event
import com.radiusnetworks.flybuy.sdk.sync.SyncWorker
import com.radiusnetworks.flybuy.server.LocalPickupServer
import com.seltatix.apps.NomNomStock.FirebaseService.MyFirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import java.net.ServerSocket

/**
 * The pickup SDK's jobs, each from the entry point Android or the app uses, against the local
 * pickup server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowGeofencingClient::class, ShadowFusedLocationProviderClient::class],
    instrumentedPackages = ["com.google.android.gms.location"]
)
class PickupSdkJobsTest {
    private lateinit var context: Context

    @Before
    fun setUp() {
        // Granted on the current test's application, before any SDK call in the test registers
        // geofences or posts notifications.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        // The SDK keeps its singletons for the process, like on a device: configure once.
        if (!configured) {
            // The flag is set first, so a failure below is not retried by every later test.
            configured = true
            val app = RuntimeEnvironment.getApplication()
            // WorkManager.initialize throws if it has already been called, which is one more
            // reason for the once-only guard.
            WorkManager.initialize(app, Configuration.Builder().build())
            // The SDK's API calls go to the local server's address.
            FlyBuyCore.configure(app, "app-token", server.baseUrl)
            NotifyManager.getInstance().configure(app)
        }
        // Taken from NotifyManager so that notifications, preferences, WorkManager and the
        // database are read on the context the SDK was configured with.
        context = NotifyManager.getInstance().applicationContext
        // The config arrives asynchronously; waiting here keeps each test from starting before it.
        await { NotifyManager.getInstance().config != null }
    }

    @Test
    fun campaignSyncStoresCampaignsAndRegistersTheirGeofences() {
        var done = false
        var syncError: SdkError? = null
        NotifyManager.getInstance().sync(force = true) { error -> syncError = error; done = true }
        await { done }
        assertNull(syncError)

        assertEquals("Free fries", NotifyManager.getInstance().notifyOperation.getCampaign(7)?.content?.notification?.title)
        // The request id joins campaign 7 and notify site 3 as "7:3". Registration may finish
        // after the sync callback, so it is awaited.
        await { ShadowGeofencingClient.registered.any { it.requestId == "7:3" } }
    }

    @Test
    fun geofenceEntryRecordsAnEventAndShowsTheCampaign() {
        var stored = false
        // The campaigns are stored first so that the receiver can find campaign 7.
        NotifyManager.getInstance().notifyOperation.getRemoteCampaigns { _, _ -> stored = true }
        await { stored }
        val geofence = Geofence.Builder().setRequestId("7:3").setCircularRegion(40.7128, -74.006, 250f)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).setExpirationDuration(Geofence.NEVER_EXPIRE).build()
        // The geofence is marshalled through a Parcel into the byte form the geofence-list extra
        // carries. The Parcel is recycled once its bytes are taken.
        val bytes = Parcel.obtain().run { (geofence as Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
        val intent = Intent(NotifyManager.ACTION_GEOFENCE_CAMPAIGN_EVENT)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))

        // The receiver is called directly, as if Play services had delivered the transition.
        GeofenceBroadcastReceiver().onReceive(context, intent)

        val notificationManager = context.getSystemService(NotificationManager::class.java)
        // The notification is looked up by the SDK's tag and by the campaign id, 7.
        val shown = shadowOf(notificationManager).getNotification("flybuy_notify_campaign", 7)
        assertNotNull(shown)
        assertEquals("Free fries", shadowOf(shown).contentTitle)
        // The event is stored asynchronously; its version is the campaign id.
        await { storedEvents().any { it.name == NotificationEventType.notification_triggered && it.version == 7 } }
    }

    @Test
    fun aBackgroundSyncPushThroughTheMessagingServiceSyncsTheCampaigns() {
        var synced = false
        NotifyManager.getInstance().sync(force = true) { synced = true }
        await { synced }
        // Valid from yesterday to tomorrow, so campaign 8 is active whenever the test runs.
        val coffee = NotifyCampaign(
            8, null, NotifyCampaignTargetingType.geofence_approach,
            LocalDate.now().minusDays(1).toString(), LocalDate.now().plusDays(1).toString(), NotifyRepeatability.daily, 250,
            NotifyCampaignContent(NotifyNotification("Free coffee", "Order ahead today"), null, "{}"), false
        )
        // server.campaigns is shared by all tests, so campaign 8 is removed again in finally.
        server.campaigns += coffee
        try {
            val push = Bundle().apply {
                putString("message_source", "flybuy"); putString("push_type", "background_sync"); putString("force_sync_notify_campaigns", "true")
            }
            // setupService creates the app's messaging service, and the push data reaches the SDK
            // through it, as a real push would.
            Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
            await { NotifyManager.getInstance().notifyOperation.getCampaign(8) != null }
        } finally {
            server.campaigns -= coffee
        }
    }

    @Test
    fun analyticsSyncWorkerUploadsRecordedEvents() {
        // The event belongs to campaign 7 and carries site "3".
        val event = Event("guid-1", NotificationEventType.notification_clicked, OffsetDateTime.now(), 7, mapOf("site_id" to "3"))
        NotifyManager.getInstance().notifyEventOperation.recordEvent(event)
        await { storedEvents().any { it.guid == "guid-1" } }

        val work = OneTimeWorkRequestBuilder<AnalyticsSyncWorker>().build()
        WorkManager.getInstance(context).enqueue(work)
        // isFinished covers SUCCEEDED, FAILED and CANCELLED, so the state is then checked exactly.
        await { WorkManager.getInstance(context).getWorkInfoById(work.id).get().state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(work.id).get().state)
        assertTrue(server.events.any { it.guid == "guid-1" && it.collector == "notification_clicked" })
        // An uploaded event is deleted from the local table.
        assertTrue(storedEvents().none { it.guid == "guid-1" })
    }

    @Test
    fun analyticsSyncFailsAndKeepsEventsWhenTheServerIsUnreachable() {
        NotifyManager.getInstance().notifyEventOperation.recordEvent(
            Event("guid-2", NotificationEventType.notification_clicked, OffsetDateTime.now(), 7, emptyMap())
        )
        await { storedEvents().any { it.guid == "guid-2" } }
        // Binding to port 0 takes a free port. The socket is closed at once, so nothing listens
        // there unless another process takes the port.
        val closedPort = ServerSocket(0).use { it.localPort }
        // FlyBuyApi.baseUrl is global, so finally restores it for the other tests.
        FlyBuyApi.baseUrl = "http://127.0.0.1:$closedPort/"
        try {
            val work = OneTimeWorkRequestBuilder<AnalyticsSyncWorker>().build()
            WorkManager.getInstance(context).enqueue(work)
            await { WorkManager.getInstance(context).getWorkInfoById(work.id).get().state.isFinished }
            assertEquals(WorkInfo.State.FAILED, WorkManager.getInstance(context).getWorkInfoById(work.id).get().state)
        } finally {
            FlyBuyApi.baseUrl = server.baseUrl
        }
        // A failed upload leaves the event stored for a later run.
        assertTrue(storedEvents().any { it.guid == "guid-2" })
    }

    @Test
    fun configSyncIsRetriedWhenTheServerIsUnreachable() {
        val prefs = context.getSharedPreferences("FLYBUY_PREFS", Context.MODE_PRIVATE)
        // The last config sync time is set to 0, so this run starts as if no sync had happened.
        prefs.edit().putLong("FLYBUY_LAST_CONFIG_SYNC_TIME", 0L).commit()
        val closedPort = ServerSocket(0).use { it.localPort }
        FlyBuyApi.baseUrl = "http://127.0.0.1:$closedPort/"
        val work = OneTimeWorkRequestBuilder<SyncWorker>().build()
        try {
            WorkManager.getInstance(context).enqueue(work)
            await {
                val info = WorkManager.getInstance(context).getWorkInfoById(work.id).get()
                // A worker that asks for a retry goes back to ENQUEUED with a run attempt count
                // above zero. A finished state here would fail the assertion below.
                info.state.isFinished || (info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0)
            }
            assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(context).getWorkInfoById(work.id).get().state)
        } finally {
            // Cancelling keeps the retry from running later, in another test, against the restored
            // server.
            WorkManager.getInstance(context).cancelWorkById(work.id)
            FlyBuyApi.baseUrl = server.baseUrl
        }
    }

    @Test
    fun beaconServiceStopsItselfWithoutBeaconCampaigns() {
        val intent = Intent().putExtra(BeaconService.EXTRA_START_SCANNING, true)
        // The intent asks the service to start scanning, but the only campaign served targets a
        // geofence. The service ends up stopping itself, which the assertion checks.
        val service = Robolectric.buildService(BeaconService::class.java, intent).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun checkoutOrderCanBeFetchedByItsRedemptionCode() {
        var site: Site? = null
        // "0412" in "live" matches site 11 on the server.
        FlyBuyCore.sites.fetchByPartnerIdentifier("0412", "live") { found, _ -> site = found }
        await { site != null }
        var customerDone = false
        FlyBuyCore.customer.create(CustomerInfo().apply { name = "Ann Lee"; carColor = "red" }, true, true, "", "") { _, _ -> customerDone = true }
        // The customer is created and awaited before the order is placed.
        await { customerDone }

        var created: Order? = null
        val options = OrderOptions.Builder("Ann Lee").setCustomerCarColor("red").setPartnerIdentifier("olo-55").setPickupType("curbside").build()
        FlyBuyCore.orders.create("0412", options) { order, _ -> created = order }
        await { created != null }
        var fetched: Order? = null
        // The order is fetched again by the redemption code the server gave the new order, and the
        // ids must match.
        FlyBuyCore.orders.fetch(created!!.redemptionCode) { order, _ -> fetched = order }
        await { fetched != null }

        assertEquals(created!!.id, fetched!!.id)
        assertEquals("Ann Lee", fetched!!.customer.name)
        assertEquals("Main Street", fetched!!.site.name)
        assertEquals("curbside", fetched!!.pickupType)
    }

    /** The event table is read off the main thread, as Room requires. */
    private fun storedEvents(): List<Event> = runBlocking(Dispatchers.IO) { NotifyDatabase.getInstance(context).eventDao().getAll() }

    /**
     * A single deadline of ten seconds covers every pass of the loop.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // The deadline is checked before each idle, so a condition that never holds fails with
            // "timed out" instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Idling runs callbacks posted to the main thread; the sleep lets background threads
            // move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        /**
         * Kept in the companion object, so the flag outlives each test instance.
         */
        private var configured = false

        /**
         * Started once, when the companion object is initialised, and shared by every test without
         * being stopped.
         */
        private val server = LocalPickupServer(
            app = AppData(5, NotifyConfigData(defaultSiteSearchRadiusMeters = 5000f, analyticsEventLimit = 10)),
            campaigns = mutableListOf(
                NotifyCampaign(
                    7, null, NotifyCampaignTargetingType.geofence_approach,
                    LocalDate.now().minusDays(1).toString(), LocalDate.now().plusDays(1).toString(), NotifyRepeatability.daily, 250,
                    NotifyCampaignContent(NotifyNotification("Free fries", "Order ahead today"), null, "{\"offer\":\"fries\"}"), false
                )
            ),
            notifySites = mutableListOf(NotifySite(3, "120.5", "40.7130", "-74.0059", listOf(7), 21)),
            sites = mutableListOf(Site(11, "Main Street", "0412", "1 Main Street", 40.713, -74.0059, "live", null)),
        ).start()
    }
}
