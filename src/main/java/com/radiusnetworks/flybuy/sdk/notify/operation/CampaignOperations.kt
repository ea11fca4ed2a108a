package com.radiusnetworks.flybuy.sdk.notify.operation

import com.radiusnetworks.flybuy.api.model.NotifyCampaign
import com.radiusnetworks.flybuy.api.model.NotifyCampaignTargetingType
import com.radiusnetworks.flybuy.api.model.NotifyRepeatability
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.notify.data.areaofinterest.AreaOfInterestQuery
import com.radiusnetworks.flybuy.sdk.notify.data.campaign.CampaignDao
import com.radiusnetworks.flybuy.sdk.notify.data.campaign.CampaignListenerRegistry
import com.radiusnetworks.flybuy.sdk.notify.data.sites.SiteRepository
import com.radiusnetworks.flybuy.sdk.notify.data.sites.SiteSearch
import com.radiusnetworks.flybuy.sdk.notify.room.domain.AreaOfInterest
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site
import com.radiusnetworks.flybuy.sdk.notify.room.domain.isActive
import com.radiusnetworks.flybuy.sdk.util.isToday
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Internal wrapper for campaign-related operations.
 *
 * @param localCampaignsRepository Local repository operations for campaign data
 * @param localSitesRepository Local repository operations for site data
 * @param localAreaOfInterestRepository Local repository operations for area of interest data
 * @param remoteCampaignsRepository Remote repository for campaign data
 * @param remoteSitesRepository Remote repository for site data
 */
class CampaignOperations(
  internal val localCampaignsRepository: CampaignDao,
  internal val localSitesRepository: SiteRepository,
  internal val localAreaOfInterestRepository: AreaOfInterestQuery,
  private val remoteCampaignsRepository: CampaignListenerRegistry,
  private val remoteSitesRepository: SiteSearch
) {
  fun syncCampaigns() {
    // runBlocking holds the calling thread until the suspend sync returns.
    runBlocking(block = CampaignSyncLambda(this))
  }

  /**
   * Returns a list of *active* [Campaign]
   * Filters to only campaigns that are active AND have geofence_approach targeting type.
   */
  fun getActiveGeofenceCampaigns(): List<Campaign> =
    runBlocking { localCampaignsRepository.getAll() }.filter {
      // Both must hold: isActive on the campaign and the geofence_approach targeting type.
      it.isActive && it.targetingType == NotifyCampaignTargetingType.geofence_approach
    }

  fun getCampaignsToShow(): List<Campaign> =
    runBlocking { localCampaignsRepository.getAll() }.filter {
      val isActive = it.isActive
      // Either beacon targeting type qualifies: site or area of interest.
      val isBeacon = it.targetingType == NotifyCampaignTargetingType.beacon_site || it.targetingType == NotifyCampaignTargetingType.beacon_area_of_interest
      // Looked up for every campaign, whatever the checks above gave
      val alreadyShown = when (it.repeatability) {
        // The when is used as a value, so it must cover every repeatability case.
        NotifyRepeatability.daily -> hasCampaignBeenShownToday(it.id)
        // A once campaign stays hidden for good after any recorded shown date.
        NotifyRepeatability.once -> getLastShownDate(it.id) != null
      }
      isActive && isBeacon && !alreadyShown
    }

  /**
   * A null date, meaning never shown, gives false.
   */
  fun hasCampaignBeenShownToday(campaignId: Int): Boolean =
    runBlocking { localCampaignsRepository.getLastTriggeredAt(campaignId) }?.isToday() == true

  fun getCampaign(campaignId: Int): Campaign? =
    runBlocking { localCampaignsRepository.findById(campaignId) }

  fun getLastShownDate(campaignId: Int): org.threeten.bp.Instant? = runBlocking { localCampaignsRepository.getLastTriggeredAt(campaignId) }


  fun fetchAreaOfInterest(targetId: Int) =
    runBlocking { localAreaOfInterestRepository.findById(targetId) }

  fun fetchSites(beaconMinor: Int) =
    runBlocking { localSitesRepository.findByBeaconMinor(beaconMinor) }

  /**
   * Loads every site and filters in memory. The result is an empty list when no site lists this
   * campaign.
   */
  fun getSites(campaignId: Int): List<Site> =
    runBlocking { localSitesRepository.getAll() }.filter { campaignId in it.campaignIds }

  /**
   * Defers the campaigns that wait for a pickup; runs off the calling thread.
   */
  fun refreshCampaigns() {
    CoroutineScope(Dispatchers.IO).launch(block = CampaignRefreshLambda(this))
  }

  /**
   * Clears the stored sites, so the next sync stores them afresh.
   */
  fun forceSyncCampaigns() {
    runBlocking(block = SitesSyncLambda(this))
  }

  /**
   * Fetches the campaigns from the server and stores them; callback gets the server's campaigns
   * or the error.
   */
  fun getRemoteCampaigns(callback: (List<NotifyCampaign>?, SdkError?) -> Unit) =
    remoteCampaignsRepository.addListener(callback)

  /**
   * Fetches and stores the sites near a position; callback gets the error, if any.
   */
  fun getRemoteSites(latitude: Double, longitude: Double, radius: Float, callback: (SdkError?) -> Unit) =
    remoteSitesRepository.findNearby(latitude, longitude, radius) { _, error -> callback(error) }

  /**
   * Records that the campaign was shown now.
   */
  suspend fun campaignUpdate(campaignId: Int) = coroutineScope(CampaignUpdateLambda(this, campaignId))

  /**
   * The area of interest with this id, if stored.
   */
  suspend fun loadAreaOfInterest(id: Int) = coroutineScope(LoadAreaOfInterestLambda(this, id)) as AreaOfInterest?
}
