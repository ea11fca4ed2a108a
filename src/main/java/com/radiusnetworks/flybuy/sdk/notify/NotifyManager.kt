/*
 * Coordinates proximity campaign notifications. A single configure call builds the campaign and
 * event operations over one shared Room database, creates the notify channel and subscribes to
 * core config and open-order changes. Config changes update maxSites and config, then call sync.
 * Sync runs on an IO coroutine: it tears down geofence campaigns and beacon scanning, checks
 * config and location permissions, reads the last location, fetches campaigns and nearby sites,
 * then re-adds geofences and reschedules beacon scanning. Gates stored in preferences limit repeat
 * syncs and remote requests unless forced. Methods that use applicationContext, notifyOperation or
 * notifyEventOperation need configure first, since those lateinit fields are set only there.
 */
package com.radiusnetworks.flybuy.sdk.notify

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.radiusnetworks.flybuy.api.model.AppResponse
import com.radiusnetworks.flybuy.api.model.NotifyCampaignTargetingType
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.app.toSdkConfig
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.notify.NotifyConfig
import com.radiusnetworks.flybuy.sdk.data.push.FlybuyPushData
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.exceptions.FlyBuyRuntimeException
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.logging.logv
import com.radiusnetworks.flybuy.sdk.notify.beacon.BeaconScanner
import com.radiusnetworks.flybuy.sdk.notify.data.areaofinterest.AreaOfInterestRoomDataSource
import com.radiusnetworks.flybuy.sdk.notify.data.campaign.CampaignRemoteDataSource
import com.radiusnetworks.flybuy.sdk.notify.data.campaign.CampaignRoomDataSource
import com.radiusnetworks.flybuy.sdk.notify.data.error.NotifyError
import com.radiusnetworks.flybuy.sdk.notify.data.error.NotifyErrorType
import com.radiusnetworks.flybuy.sdk.notify.data.events.EventUploader
import com.radiusnetworks.flybuy.sdk.notify.data.events.NotifyEventStore
import com.radiusnetworks.flybuy.sdk.notify.data.sites.SiteFetcherImpl
import com.radiusnetworks.flybuy.sdk.notify.data.sites.SiteRepositoryImpl
import com.radiusnetworks.flybuy.sdk.notify.geofence.ClearBeforeFetchCallback
import com.radiusnetworks.flybuy.sdk.notify.geofence.ClearGeofencesCallback
import com.radiusnetworks.flybuy.sdk.notify.geofence.GeofenceRemoveCallback
import com.radiusnetworks.flybuy.sdk.notify.geofence.addCampaignGeofences
import com.radiusnetworks.flybuy.sdk.notify.geofence.checkLocationPermission
import com.radiusnetworks.flybuy.sdk.notify.geofence.removeCampaignGeofences
import com.radiusnetworks.flybuy.sdk.notify.model.NotificationEventType
import com.radiusnetworks.flybuy.sdk.notify.operation.CampaignOperations
import com.radiusnetworks.flybuy.sdk.notify.operation.EventRecorder
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event
import com.radiusnetworks.flybuy.sdk.notify.util.getLastNotifySyncTime
import com.radiusnetworks.flybuy.sdk.notify.util.setLastNotifySyncTime
import com.radiusnetworks.flybuy.sdk.notify.util.setLastRequestTime
import com.radiusnetworks.flybuy.sdk.notify.util.showCampaignNotification
import com.radiusnetworks.flybuy.sdk.util.SingletonHolder
import com.radiusnetworks.flybuy.sdk.util.hasFineAndBackgroundLocationPermissions
import com.radiusnetworks.flybuy.sdk.util.hasFineLocationPermission
import com.radiusnetworks.flybuy.sdk.util.hasPostNotificationsPermissions
import com.radiusnetworks.flybuy.sdk.util.isToday

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.UUID

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import org.threeten.bp.OffsetDateTime

/**
 * This class allows you to send useful, timely notifications to customers when they near or are in your store.
 */
@Keep
class NotifyManager private constructor(@Suppress("UNUSED_PARAMETER") unit: Unit) {

  /**
   * Once configure registers it, it receives the app config paired with optional push data from
   * FlyBuyCore.config, and each emission goes through onConfigChanged, so it can start a sync.
   */
  private val configObserver =
    Observer<Pair<AppResponse, FlybuyPushData?>> { data -> onConfigChanged(data) }

  /**
   * Refreshes campaigns whenever the open order list changes and is not empty; an empty list
   * leaves campaigns untouched.
   */
  private val openOrdersObserver =
    Observer<List<Order>> { if (it.isNotEmpty()) notifyOperation.refreshCampaigns() }

  /**
   * Set from context.applicationContext in configure; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var applicationContext: Context
  /**
   * Null until configure; getLocationAndSync only asks it for the last known location.
   */
  private var fusedLocationClient: FusedLocationProviderClient? = null
  /**
   * Checked under synchronized(this) in configure, and set to true only after every setup step
   * succeeds.
   */
  private var initialized: Boolean = false
  /**
   * Replaced by onConfigChanged only when the response yields a notify config; while it is null,
   * sync reports NOT_ENABLED.
   */
  internal var config: NotifyConfig? = null
  /**
   * Keeps the last successful location result, and a failed lookup leaves the previous value in
   * place; getRemoteData needs it non-null to fetch sites.
   */
  private var lastKnownLocation: Location? = null
  /**
   * Upper bound on the site list accepted by createForSites; onConfigChanged overwrites it only
   * with a non-negative server value.
   */
  internal var maxSites = 5
    private set

  /**
   * Built in configure over the shared NotifyDatabase; it combines local campaign, site and
   * area-of-interest storage with the remote campaign and site fetchers.
   */
  internal lateinit var notifyOperation: CampaignOperations

  /**
   * Stores and uploads analytics events; configure schedules the upload, and so does each sync
   * that gets through getLocationAndSync.
   */
  internal lateinit var notifyEventOperation: EventRecorder

  /**
   * Configures NotifyManager (including all required dependencies) for the application; should only be called once.
   *
   * @param context the context used to obtain the application context
   * @throws FlyBuyRuntimeException if this is called more than once
   */
  fun configure(context: Context) {
    // Any exception, including the repeat-call one, is reported to the crash manager and then
    // rethrown to the caller.
    try {
      synchronized(this) {
        if (initialized) {
          throw FlyBuyRuntimeException("NotifyManager.configure called more than once.")
        }
        applicationContext = context.applicationContext
        // The campaign, site, area-of-interest and event stores below all share this one database
        // instance.
        val roomDatabase = NotifyDatabase.getInstance(context)

        notifyOperation = CampaignOperations(
          localCampaignsRepository = CampaignRoomDataSource(roomDatabase),
          localSitesRepository = SiteRepositoryImpl(roomDatabase),
          localAreaOfInterestRepository = AreaOfInterestRoomDataSource(roomDatabase),
          remoteCampaignsRepository = CampaignRemoteDataSource(context),
          remoteSitesRepository = SiteFetcherImpl(context)
        )
        notifyEventOperation = EventRecorder(NotifyEventStore(roomDatabase), EventUploader(applicationContext))

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The geofence channel id is deleted before the notify channel is created, so campaign
        // notifications go only to the notify channel.
        notificationManager.deleteNotificationChannel(NOTIFICATION_CHANNEL_GEOFENCE)
        val importance = NotificationManager.IMPORTANCE_HIGH
        // High importance lets campaign notifications show as heads-up alerts; the app icon badge
        // is turned off.
        val notificationChannel = NotificationChannel(
          NOTIFICATION_CHANNEL_NOTIFY, context.getString(R.string.notify_channel_name), importance
        ).apply {
          setShowBadge(false)
        }
        notificationManager.createNotificationChannel(notificationChannel)

        // From here on, config emissions and non-empty open-order lists drive sync and campaign
        // refreshes without further calls from the app.
        FlyBuyCore.config.addConfigChangeListener(configObserver)
        FlyBuyCore.orders.addOpenOrdersChangeListener(openOrdersObserver)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        notifyEventOperation.scheduleAnalyticsSync()

        // Set last, so an exception in any earlier step leaves it false and configure can run
        // again.
        initialized = true
        logv(this, false, "NotifyManager configured")
      }
    } catch (exception: Exception) {
      FlyBuyCore.crashManager.reportCrash(exception)
      @Suppress("TooGenericExceptionThrown")
      throw exception
    }
  }

  /**
   * Checks if parameter intent was created by NotifyManager
   *
   * @param intent to be checked
   * @return true if it was created by NotifyManager false otherwise
   */
  @Deprecated(
    "to be removed in next Major version",
    ReplaceWith(
      "handleNotification"
    )
  )
  fun isFlybuyNotifyIntent(intent: Intent): Boolean {
    // Matches only the plain notify source; intents tagged
    // INTENT_MESSAGE_SOURCE_FLYBUY_NOTIFY_CAMPAIGN return false here.
    return intent.getStringExtra(INTENT_EXTRA_MESSAGE_SOURCE) == INTENT_MESSAGE_SOURCE_FLYBUY_NOTIFY
  }

  /**
   * Must be called when user denies a permission or when permission need is no longer needed.
   * If needed handles rescheduling worker.
   */
  fun onPermissionChanged() {
    try {
      // Reschedules beacon scanning first, then runs a non-forced sync, which is still skipped by
      // the daily gate.
      BeaconScanner.scheduleBeaconScanWorker(applicationContext)
      sync()
    } catch (exception: Exception) {
      FlyBuyCore.crashManager.reportCrash(exception)
      @Suppress("TooGenericExceptionThrown")
      throw exception
    }
  }

  /**
   * Call this when a notification has been clicked to handle campaign metadata.
   * Also records a click event.
   * @param intent notification click pending intent
   * @return map containing metadata for interested campaign, null if not a flybuy notify intent
   */
  fun handleNotification(intent: Intent): Map<String, String>? {
    try {
      // An intent with any other source returns null, and no event is recorded and no link is
      // opened.
      return if (intent.getStringExtra(INTENT_EXTRA_MESSAGE_SOURCE) == INTENT_MESSAGE_SOURCE_FLYBUY_NOTIFY_CAMPAIGN) {

        // Without notification permission the group cleanup is skipped, but the click is still
        // recorded and handled.
        if (applicationContext.hasPostNotificationsPermissions()) {
          val notificationManager = applicationContext.getSystemService(
            Context.NOTIFICATION_SERVICE
          ) as NotificationManager
          val activeNotifications = notificationManager.activeNotifications.filter {
            it.notification.group == NOTIFY_CAMPAIGN_GROUP_KEY
          }

          // When at most one notification of the campaign group is still shown, the group summary
          // with the fixed tag and id is cancelled; with two or more it stays.
          if (activeNotifications.size <= 1) {
            notificationManager.cancel(
              NOTIFY_CAMPAIGN_NOTIFICATION_GROUP_TAG, NOTIFY_CAMPAIGN_NOTIFICATION_GROUP_ID
            )
          }
        }

        // A missing campaign id reads as 0, while site and beacon ids use hasExtra, so an absent
        // value is passed on as null rather than 0.
        val campaignId = intent.getIntExtra(INTENT_EXTRA_CAMPAIGN_ID, 0)
        val siteId = if (intent.hasExtra(INTENT_EXTRA_SITE_ID)) intent.getIntExtra(
          INTENT_EXTRA_SITE_ID, 0
        ) else null
        val beaconMajor = if (intent.hasExtra(INTENT_EXTRA_BEACON_MAJOR)) intent.getIntExtra(
          INTENT_EXTRA_BEACON_MAJOR, 0
        ) else null
        val beaconMinor = if (intent.hasExtra(INTENT_EXTRA_BEACON_MINOR)) intent.getIntExtra(
          INTENT_EXTRA_BEACON_MINOR, 0
        ) else null

        // The click event below is recorded even when no campaign matches this id.
        val campaign = notifyOperation.getCampaign(campaignId)

        notifyEventOperation.recordEvent(
          Event(
            UUID.randomUUID().toString(),
            NotificationEventType.notification_clicked,
            OffsetDateTime.now(),
            campaignId,
            params = notifyEventOperation.buildAnalyticsParams(
              minor = beaconMinor, major = beaconMajor, siteId = siteId?.toString()
            )
          )
        )

        // Opens the deep link before returning; an empty URL or a failed launch is handled inside
        // openDeepLink and does not change the result.
        campaign?.content?.deepLinkUrl?.let { openDeepLink(applicationContext, it) }
        // Keys and values are converted with toString. A missing campaign, content or metadata
        // gives an empty map, so callers get null only for non-campaign intents.
        campaign?.content?.metadata?.entries?.associate { (key, value) -> key.toString() to value.toString() } ?: emptyMap()
      } else
        null
    } catch (exception: Exception) {
      FlyBuyCore.crashManager.reportCrash(exception)
      @Suppress("TooGenericExceptionThrown")
      throw exception
    }
  }

  /**
   * Removes geofences only for active campaigns targeted by geofence_approach, then cancels the
   * beacon scan worker; the returned value is null on every path.
   */
  private suspend fun clearAllNotifications(): Exception? {
    notifyOperation.getActiveGeofenceCampaigns().forEach { campaign ->
      if (campaign.targetingType == NotifyCampaignTargetingType.geofence_approach) {
        removeCampaignGeofences(campaign.id)
      }
    }

    BeaconScanner.cancelBeaconScanWorker(applicationContext)

    return null
  }

  private fun onConfigChanged(data: Pair<AppResponse, FlybuyPushData?>) {

    // Example: notifyMaxSites 10 sets maxSites to 10, while a negative value or missing data keeps
    // the current value.
    data.first.data?.notifyMaxSites?.toInt()?.takeIf { it >= 0 }?.let { maxSites = it }
    // config is never cleared here; it is replaced only when toSdkConfig yields a notify config.
    data.first.data?.let { response -> response.toSdkConfig()?.notifyConfig?.let { config = it } }
    // Forces the sync only for a background_sync push with forceSyncNotifyCampaigns true; every
    // other change runs the gated sync.
    sync(data.second?.messageType == "background_sync" && data.second?.forceSyncNotifyCampaigns == true)
  }

  @SuppressLint("MissingPermission")
  fun sync(
    force: Boolean = false, callback: ((sdkError: SdkError?) -> Unit)? = null
  ) {
    // Each call starts its own IO coroutine, so the callback runs on a background thread and
    // overlapping calls are not serialized.
    CoroutineScope(Dispatchers.IO).launch {
      try {
        // Unless forced, skip when the last sync happened today or lies in the future.
        if (!force) {
          val lastSyncTimeMillis = applicationContext.getLastNotifySyncTime()
          val lastSyncTimeCalendar = Calendar.getInstance().apply {
            time = Date(lastSyncTimeMillis)
          }

          if (System.currentTimeMillis() <= lastSyncTimeMillis || lastSyncTimeCalendar.isToday()) {
            // A skipped sync still reports a null error, so the callback cannot tell it apart from
            // a completed sync.
            callback?.invoke(null)
            return@launch
          }
        }

        // Geofences and beacon scanning are torn down before the config and permission checks, so
        // a sync that then stops on those checks leaves them removed.
        clearAllNotifications()

        if (force) {
          // Runs only when forced, after the teardown and before the enabled and permission
          // checks.
          notifyOperation.forceSyncCampaigns()
        }

        if (this@NotifyManager.config == null) {
          callback?.invoke(NotifyError(NotifyErrorType.NOT_ENABLED))
          return@launch
        }

        // Both fine and background location are required; without them the sync ends with
        // NO_LOCATION_PERMISSION after the teardown.
        if (!applicationContext.hasFineAndBackgroundLocationPermissions()) {
          callback?.invoke(NotifyError(NotifyErrorType.NO_LOCATION_PERMISSION))
          return@launch
        }

        // config is read again here; if it is null, the callback gets a null error.
        val sdkError = this@NotifyManager.config?.let { config -> getLocationAndSync(force, config) }
        notifyEventOperation.scheduleAnalyticsSync()
        callback?.invoke(sdkError)
      } catch (exception: Exception) {
        FlyBuyCore.crashManager.reportCrash(exception)
        @Suppress("TooGenericExceptionThrown")
        throw exception
      }
    }
  }

  @SuppressLint("MissingPermission")
  private suspend fun getLocationAndSync(force: Boolean, notifyConfig: NotifyConfig): SdkError? {
    // The resumed value is not used afterwards; a successful task stores its result, possibly
    // null, in lastKnownLocation, which getRemoteData reads.
    suspendCoroutine<Location?> { continuation ->
      if (applicationContext.hasFineLocationPermission()) {
        fusedLocationClient?.lastLocation?.addOnCompleteListener {
          if (it.isSuccessful) {
            lastKnownLocation = it.result
          }
          continuation.resume(lastKnownLocation)
        }
      }
    }
    // The sync time is saved only when syncDatabase returns no error, so after a failure the next
    // non-forced call is not stopped by the sync-time gate.
    return syncDatabase(force, notifyConfig).also {
      if (it == null) {
        applicationContext.setLastNotifySyncTime(System.currentTimeMillis())
      }
    }
  }

  private suspend fun syncDatabase(force: Boolean, notifyConfig: NotifyConfig): SdkError? {
    // Only a successful fetch adds geofences and schedules beacon scanning; an error is passed
    // back unchanged.
    return getRemoteData(force, notifyConfig.defaultSiteSearchRadiusMeters).also { error ->
      if (error == null) {
        if (applicationContext.hasFineAndBackgroundLocationPermissions()) {
          // Geofences are added in a separate coroutine that is not awaited, so syncDatabase can
          // return before they are registered.
          CoroutineScope(Dispatchers.IO).launch {
            addCampaignGeofences()
          }
        }
        logv(this, true, "createNotifications called")
        BeaconScanner.scheduleBeaconScanWorker(applicationContext)
      }
    }
  }

  /**
   * Removes the previously created notifications after the location permission check.
   *
   * @param callback Called when done: receives an error, if any.
   */
  @Deprecated(
    "Use configure first",
    ReplaceWith(
      "configure(Context)"
    )
  )
  fun clear(callback: (error: SdkError?) -> Unit) {
    // Work is handed to checkLocationPermission through a callback object that holds the caller's
    // callback and this manager.
    checkLocationPermission(GeofenceRemoveCallback(callback, this))
  }

  /**
   * Creates notifications for many sites.
   *
   * @param sites The sites that should receive notifications.
   * @param callback Called when setup is complete: receives an error when the number of sites exceeds the configured limit.
   */
  @SuppressLint("MissingPermission")
  @Deprecated(
    "Use configure first",
    ReplaceWith(
      "configure(Context)"
    )
  )
  fun createForSites(
    sites: List<Site>, notificationInfo: NotificationInfo, callback: (error: SdkError?) -> Unit
  ) {
    // Example: with maxSites 5, six sites fail at once with REACHED_THE_MAXIMUM_NUMBER_OF_SITES
    // and no permission check runs, while five sites proceed.
    if (sites.size > maxSites) {
      callback.invoke(NotifyError(NotifyErrorType.REACHED_THE_MAXIMUM_NUMBER_OF_SITES))
    } else {
      checkLocationPermission(ClearGeofencesCallback(callback, this, sites, notificationInfo))
    }
  }

  /**
   * Creates notifications for the sites within a given area.
   *
   * @param region The circular area where sites will receive notifications.
   * @param callback Receives the nearby sites and an error, if any.
   */
  @Deprecated(
    "Use configure first",
    ReplaceWith(
      "configure(Context)"
    )
  )
  fun createForSitesInRegion(
    region: CircularRegion,
    notificationInfo: NotificationInfo,
    callback: (nearbySites: List<Site>?, error: SdkError?) -> Unit
  ) {
    // The region, notification info and this manager go to a callback object that
    // checkLocationPermission invokes.
    checkLocationPermission(
      ClearBeforeFetchCallback(callback, this, region, notificationInfo)
    )
  }

  private suspend fun getRemoteData(force: Boolean, radius: Float): SdkError? {
    // Unless forced, two gates can skip the remote call with a null error: the stored minimum
    // request interval and the isToday check on the last request time.
    if (!force) {
      applicationContext.getSharedPreferences(
        "FLYBUY_NOTIFY_PREFS",
        Context.MODE_PRIVATE
      ).run {
        val lastRequest = getLong("FLYBUY_NOTIFY_LAST_REQUEST_TIME", 0L)

        // Example: with a 300-second interval stored and the last request 120 seconds ago, 120000
        // ms is at most 300000 ms, so the fetch is skipped. With no stored interval the limit is
        // 0, so this gate skips only a last request at or after the current millisecond.
        Calendar.getInstance().apply { time = Date(lastRequest) }.let { lastRequestTime ->
          if (System.currentTimeMillis() - lastRequest <= applicationContext.getSharedPreferences(
              "FLYBUY_NOTIFY_PREFS", Context.MODE_PRIVATE
            ).getLong(
              "FLYBUY_NOTIFY_MIN_REQUEST_INTERVAL_SECONDS", 0
            ) * 1000
          ) return null
          if (lastRequestTime.isToday()) return null
        }
      }
    }

    // Resumes with the campaign error, with the site fetch result after campaigns succeed, or with
    // LOCATION_UNAVAILABLE when no location is known.
    return suspendCoroutine { continuation ->
      notifyOperation.getRemoteCampaigns { _, error ->
        if (error != null) {
          continuation.resume(error)
        } else {
          // The request time is stored as soon as campaigns arrive, before sites are fetched.
          applicationContext.setLastRequestTime(System.currentTimeMillis())
          notifyOperation.syncCampaigns()
          lastKnownLocation?.let { location ->
            val fetchLat = config?.sitesFetchLatitudePrecision ?: 3
            val fetchLong = config?.sitesFetchLongitudePrecision ?: 3
            // Coordinates are rounded to the configured number of decimal places, 3 by default,
            // with HALF_EVEN rounding: 40.7125 becomes 40.712 and 40.7135 becomes 40.714.
            val latitude = location.latitude.toBigDecimal().setScale(fetchLat, RoundingMode.HALF_EVEN)
            val longitude = location.longitude.toBigDecimal().setScale(fetchLong, RoundingMode.HALF_EVEN)

            notifyOperation.getRemoteSites(
              latitude.toDouble(), longitude.toDouble(), radius, continuation::resume
            )
          } ?: continuation.resume(NotifyError(NotifyErrorType.LOCATION_UNAVAILABLE))
        }
      }
    }

  }

  private fun openDeepLink(context: Context, deepLinkUrl: String) {
      try {
        // An empty URL opens nothing; FLAG_ACTIVITY_NEW_TASK is needed because the application
        // context is not an activity.
        if (deepLinkUrl.isNotEmpty())
          ContextCompat.startActivity(
            context,
            Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            null
          )
      } catch (exception: Exception) {
        // Failures, such as no activity handling the URL, are logged rather than rethrown, so
        // handleNotification still returns the metadata.
        loge(this, true, exception)
      }
  }

  @Keep
  companion object : SingletonHolder<NotifyManager, Unit>(::NotifyManager) {
    const val ACTION_GEOFENCE_V1_EVENT = "com.radiusnetworks.flybuy.sdk.notify.ACTION_GEOFENCE_EVENT"

    const val ACTION_GEOFENCE_CAMPAIGN_EVENT = "com.radiusnetworks.flybuy.sdk.notify.ACTION_CAMPAIGN_EVENT"

    const val INTENT_MESSAGE_SOURCE_FLYBUY_NOTIFY = "flybuy.notify"
    const val INTENT_MESSAGE_SOURCE_FLYBUY_NOTIFY_CAMPAIGN = "flybuy.notify.campaign"
    const val INTENT_EXTRA_MESSAGE_SOURCE = "message_source"
    const val INTENT_EXTRA_NOTIFICATION_INFO = "EXTRA_NOTIFICATION_INFO"
    const val INTENT_EXTRA_SITE_ID = "extra_notify_site_id"

    const val INTENT_EXTRA_CAMPAIGN_ID = "extra_notify_campaign_id"
    const val INTENT_EXTRA_BEACON_MAJOR = "extra_notify_beacon_major"
    const val INTENT_EXTRA_BEACON_MINOR = "extra_notify_beacon_minor"

    const val PENDING_INTENT_GEOFENCE_REQUEST_CODE = 0
    const val PENDING_INTENT_CAMPAIGN_GEOFENCE_REQUEST_CODE = 5141338

    const val NOTIFY_CAMPAIGN_GROUP_KEY = "com.radiusnetworks.flybuy.sdk.notify.CAMPAIGN_NOTIFICATION_GROUP"
    private const val NOTIFICATION_CHANNEL_GEOFENCE = "notification_channel_flybuy_geofence"
    const val NOTIFICATION_CHANNEL_NOTIFY = "notification_channel_flybuy_notify"
    const val NOTIFICATION_ID_FLYBUY_NOTIFY = 5141337

    const val NOTIFY_CAMPAIGN_NOTIFICATION_GROUP_TAG = "flybuy_notify_campaign_group"
    const val NOTIFY_CAMPAIGN_NOTIFICATION_GROUP_ID = 0
  }

  /**
   * Shows the campaign's notification unless the campaign is deferred, and records a triggered event.
   */
  internal fun showCampaignNotificationIfNotDeferred(
    campaignId: Int, siteId: Int?, beaconMajor: Int? = null, beaconMinor: Int? = null
  ) {
    // Returns without showing a notification or recording an event when the campaign is unknown or
    // deferred.
    val campaign = notifyOperation.getCampaign(campaignId)

    if (campaign == null || campaign.isDeferred) return

    val notificationManager = applicationContext.getSystemService(
      Context.NOTIFICATION_SERVICE
    ) as NotificationManager

    notificationManager.showCampaignNotification(
      applicationContext, campaign, siteId, beaconMajor, beaconMinor
    )

    // The triggered event is recorded after the notification is shown and carries the same site
    // and beacon values.
    notifyEventOperation.recordEvent(
      Event(
        UUID.randomUUID().toString(), NotificationEventType.notification_triggered, OffsetDateTime.now(), campaignId,
        params = notifyEventOperation.buildAnalyticsParams(
          siteId?.toString(), beaconMajor, beaconMinor
        )
      )
    )
  }
}
