package com.salesforce.marketingcloud.messages.inbox;

import androidx.annotation.NonNull;

import java.util.List;

/** Stand-in for the inbox module's contract: the messages, the unread count, and marking one read. */
public interface InboxMessageManager {
    @NonNull
    List<InboxMessage> getMessages();

    int getUnreadMessageCount();

    void setMessageRead(@NonNull InboxMessage message);
}
