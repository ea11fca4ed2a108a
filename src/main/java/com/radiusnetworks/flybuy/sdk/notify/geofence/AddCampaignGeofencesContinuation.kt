package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.api.model.NotifyRepeatability
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

/**
 * Runs through all valid campaigns and adds their geofence triggers.
 */
public suspend fun NotifyManager.addCampaignGeofences() {
    // Campaigns with any other repeatability are always added.
    notifyOperation.getActiveGeofenceCampaigns().forEach { campaign ->
        when (campaign.repeatability) {
            NotifyRepeatability.daily -> {
                // Daily campaigns already triggered today are not re-added here.
                if (notifyOperation.hasCampaignBeenShownToday(campaign.id)) return@forEach
            }
            NotifyRepeatability.once -> {
                // If a trigger record for this campaign exists, it has been previously
                // triggered and thus it should not be re-added here.
                if (notifyOperation.getLastShownDate(campaign.id) != null) return@forEach
            }
        }

        // Sites are added one at a time, since each addGeofence call suspends until Play services
        // answers. A failed site does not stop the others, and its error is ignored.
        val sites = notifyOperation.getSites(campaign.id)
        sites.forEach { site ->
            addGeofence(campaign, site)
        }
    }
}
