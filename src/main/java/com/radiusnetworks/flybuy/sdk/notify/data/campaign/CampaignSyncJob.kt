/*
 * Applies a campaign-sync API response to local storage, but only when the response is a success.
 * It saves the server's minimum sync interval to shared preferences, removes expired campaigns and
 * every area of interest, then writes the returned campaigns and included interest areas as Room
 * entities. The clearing runs before the writes, so area rows end up matching only this response.
 * A successful response whose body is not a GetNotifyCampaignsResponse fails the cast and throws.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.campaign

import android.content.Context
import com.google.gson.Gson
import com.radiusnetworks.flybuy.api.model.GetNotifyCampaignsResponse
import com.radiusnetworks.flybuy.api.network.common.ApiResponse
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent
import com.radiusnetworks.flybuy.sdk.notify.model.ContentNotification
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.domain.AreaOfInterest
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign

internal class CampaignSyncJob(
    private val response: ApiResponse<*>,
    private val campaignRepository: CampaignRemoteDataSource
) {
    suspend fun run() {
        // Error and empty responses skip everything below, leaving the preferences and both tables
        // as they were.
        if (response is ApiSuccessResponse<*>) {
            campaignRepository.applicationContext.let { context ->
                val body = response.body as GetNotifyCampaignsResponse
                val minSyncIntervalSeconds: Long = body.minSyncIntervalSeconds
                // apply() writes the preference asynchronously, so the new interval is not
                // necessarily on disk when run() returns.
                context.getSharedPreferences("FLYBUY_NOTIFY_PREFS", Context.MODE_PRIVATE).edit()
                    .putLong("FLYBUY_NOTIFY_MIN_REQUEST_INTERVAL_SECONDS", minSyncIntervalSeconds).apply()

                val db = NotifyDatabase.getInstance(context)

                db.campaignDao().deleteExpired()
                // Areas are wiped unconditionally, so if body.included or its interestAreas is
                // null the area table is left empty.
                db.areaOfInterestDao().deleteAll()

                // A null data list skips the upsert, so non-expired campaigns already stored are
                // kept unchanged.
                body.data?.let { data ->
                    val campaigns: List<Campaign> = data.map {

                        val commonId = it.id
                        val interestAreaId = it.interestAreaId
                        val targetingTypeId = it.targetingType
                        val startDay = it.startDay
                        val endDay = it.endDay
                        val repeatability = it.repeatability
                        val geofenceRadiusMeters = it.geofenceRadiusMeters
                        val content = it.content

                        // Null metadata gives a null map; the soft cast also gives null when Gson
                        // returns something that is not a Map.
                        val metaDataAsMap = content.metadata?.let { metaData ->
                            // Handle in try-catch to avoid JsonSyntaxException upon
                            // deserializing non-object JsonElements into a map
                            try {
                                Gson().fromJson(
                                    metaData, Map::class.java) as? Map<String, Any>
                            } catch (e: Exception) {
                                loge(
                                    CampaignContent,
                                    true,
                                    "Invalid metadata! Expected map, received $metaData")
                                null
                            }
                        }

                        val notification = with (content.notification) {
                            // Missing fields fall back to placeholders, e.g. title null and body
                            // "Hi" gives ContentNotification("Title", "Hi").
                            ContentNotification(title ?: "Title", this.body ?: "Body")
                        }

                        Campaign(
                            commonId,
                            interestAreaId,
                            targetingTypeId,
                            startDay,
                            endDay,
                            repeatability,
                            geofenceRadiusMeters,
                            CampaignContent(
                                notification,
                                content.deepLinkUrl,
                                metaDataAsMap),
                            it.deferOnPickup,
                            false)
                    }

                    // Campaigns are spread into one vararg call, so an empty data list passes an
                    // empty array.
                    db.campaignDao().upsert(*campaigns.toTypedArray())
                }

                body.included?.interestAreas?.let { data ->
                    val areaOfInterest: List<AreaOfInterest> = data.map {
                        val id = it.id
                        val beaconMajor = it.beaconMajor

                        AreaOfInterest(
                            id,
                            beaconMajor)
                    }

                    db.areaOfInterestDao().replaceAll(*areaOfInterest.toTypedArray())
                }
            }
        }
    }
}
