// Stand-in for the pickup SDK's notify API models (outside code that no registry serves).
package com.radiusnetworks.flybuy.api.model

import com.radiusnetworks.flybuy.sdk.data.common.Pagination
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site

/**
 * How a campaign reaches the customer.
 */
enum class NotifyCampaignTargetingType { geofence_approach, beacon_site, beacon_area_of_interest }

/**
 * How often a campaign may be shown.
 */
enum class NotifyRepeatability { daily, once }

/**
 * The app's configuration as the server sends it.
 */
class AppResponse(val data: AppData?)

/**
 * Configuration values; notifyConfig is null when notify campaigns are off.
 */
class AppData(val notifyMaxSites: Int? = null, val notifyConfig: NotifyConfigData? = null)

/**
 * Notify settings as the server sends them.
 */
class NotifyConfigData(
    val defaultSiteSearchRadiusMeters: Float = 1000f,
    val defaultGeofenceRadiusMeters: Int? = null,
    val analyticsEventLimit: Int? = null,
    val beaconUuid: String? = null
)

/**
 * Answer of the campaigns request.
 */
class GetNotifyCampaignsResponse(
    val minSyncIntervalSeconds: Long,
    val data: List<NotifyCampaign>?,
    val included: NotifyIncluded?
)

/**
 * One campaign as the server sends it.
 */
class NotifyCampaign(
    val id: Int,
    val interestAreaId: Int?,
    val targetingType: NotifyCampaignTargetingType,
    val startDay: String,
    val endDay: String,
    val repeatability: NotifyRepeatability,
    val geofenceRadiusMeters: Int?,
    val content: NotifyCampaignContent,
    val deferOnPickup: Boolean
)

/**
 * Campaign content; metadata is a JSON object as text.
 */
class NotifyCampaignContent(val notification: NotifyNotification, val deepLinkUrl: String?, val metadata: String?)

/**
 * Title and body of a campaign notification.
 */
class NotifyNotification(val title: String?, val body: String?)

/**
 * Records sent along with the campaigns.
 */
class NotifyIncluded(val interestAreas: List<NotifyInterestArea>?)

/**
 * An area of interest and its beacon major.
 */
class NotifyInterestArea(val id: Int, val beaconMajor: Int)

/**
 * Answer of the nearby notify sites request.
 */
class GetNotifySitesResponse(val data: List<NotifySite>?)

/**
 * A notify site as the server sends it.
 */
class NotifySite(
    val id: Int,
    val distanceMeters: String,
    val latitude: String,
    val longitude: String,
    val campaignIds: List<Int>,
    val beaconMinor: Int?
)

/**
 * One recorded event as uploaded.
 */
class NotifyEvent(val guid: String?, val collector: String, val occurredAt: String, val version: Int, val eventData: Map<String, Any?>?)

/**
 * A batch of events of one app session.
 */
class NotifyEventData(val sessionID: String, val events: List<NotifyEvent>)

/**
 * Answer of the pickup sites request.
 */
class GetSitesResponse(val sites: List<Site>, val pagination: Pagination)
