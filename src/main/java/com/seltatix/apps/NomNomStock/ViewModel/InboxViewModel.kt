/*
 * Loads Marketing Cloud inbox messages into LiveData and publishes a filtered, sorted view of
 * them. Loading and marking as read both go through requestSdk, whose callback stores the
 * manager's current list in messages. The mediator recomputes from the stored list and the current
 * filter whenever either one changes. Marking a message read reloads the whole list rather than
 * editing it in place.
 */
package com.seltatix.apps.NomNomStock.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessage

class InboxViewModel : ViewModel() {
    enum class FilterType {
        ALL,
        UNREAD
    }

    private val messages = MutableLiveData<List<InboxMessage>>()
    val allMessages: LiveData<List<InboxMessage>> = messages

    private val filter = MutableLiveData(FilterType.ALL)
    val filteredMessages = MediatorLiveData<List<InboxMessage>>()

    init {
        // Both handlers call applyFilter, which reads messages and filter directly, so the value
        // passed in is unused. A MediatorLiveData only listens to its sources while it has an
        // active observer.
        filteredMessages.addSource(allMessages) { onMessagesChanged(it) }
        filteredMessages.addSource(filter) { onFilterChanged(it) }
    }

    /**
     * With UNREAD and messages [A read, B unread but deleted, C unread], the result is [C]; with
     * ALL it is [A, C], newest first.
     */
    private fun applyFilter(): List<InboxMessage> {
        // Current messages, or none if not loaded yet
        val messageList = messages.value ?: emptyList()

        // Filter out deleted messages
        val filtered = messageList.filter { message ->
            !message.deleted
        }.toMutableList()

        // Apply unread filter if needed
        if (filter.value == FilterType.UNREAD) {
            filtered.retainAll { !it.read }
        }

        // Sort messages by start date descending (newest first)
        return filtered.sortedByDescending { it.startDateUtc }
    }

    private fun onMessagesChanged(newMessages: List<InboxMessage>) {
        filteredMessages.postValue(applyFilter())
    }

    private fun onFilterChanged(newFilter: FilterType) {
        filteredMessages.postValue(applyFilter())
    }

    private fun fetchMessages(sdk: MarketingCloudSdk) {
        // setValue delivers at once and, unlike the postValue calls elsewhere, must be called on
        // the main thread.
        messages.setValue(sdk.inboxMessageManager.messages)
    }

    private fun markMessageRead(message: InboxMessage, sdk: MarketingCloudSdk) {
        val inboxMessageManager = sdk.inboxMessageManager
        inboxMessageManager.setMessageRead(message)
        // The reload is what carries the new read state through messages into filteredMessages.
        loadInboxMessages()
    }

    fun loadInboxMessages() {
        MarketingCloudSdk.requestSdk { sdk ->
            fetchMessages(sdk)
        }
    }

    fun markAsRead(message: InboxMessage) {
            MarketingCloudSdk.requestSdk { sdk ->
                markMessageRead(message, sdk)
            }
    }

    fun setFilter(filter: FilterType) {
        // The mediator sees the new filter only after the posted value lands on the main thread.
        this.filter.postValue(filter)
    }
}
