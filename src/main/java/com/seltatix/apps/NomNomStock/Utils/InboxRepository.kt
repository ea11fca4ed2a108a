/*
 * Asynchronously reads the unread inbox message count from the Marketing Cloud SDK once requestSdk
 * delivers an instance, then passes that count to the caller's callback.
 */
package com.seltatix.apps.NomNomStock.Utils

import com.salesforce.marketingcloud.MarketingCloudSdk

object InboxRepository {

    private fun notifyUnreadCount(callback: (Int) -> Unit, sdk: MarketingCloudSdk) {
        val unreadCount = sdk.inboxMessageManager.unreadMessageCount
        callback(unreadCount)
    }


    fun getUnreadCount(callback: (Int) -> Unit) {
        MarketingCloudSdk.requestSdk { sdk ->
            notifyUnreadCount(callback, sdk)
        }
    }
}
