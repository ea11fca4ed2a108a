package com.salesforce.marketingcloud.mobileappmessaging.storage

import com.salesforce.marketingcloud.mobileappmessaging.analytics.EngagementItem
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/** Stand-in for the app-messaging module's engagement and billing item store. */
internal interface EngagementItemStorage {
    fun add(engagementItem: EngagementItem)
    fun deleteAll(): Int
    fun deleteBillingItems(ids: Array<String>): Int
    fun deleteItems(ids: Array<String>)
    fun getAllItemsByItemType(type: EngagementItem.Type): List<EngagementItem>
    fun getBillingItems(batchSize: Int?): List<EngagementItem>
    fun getItemsByCategory(category: Event.Category, batchSize: Int?): List<EngagementItem>
}
