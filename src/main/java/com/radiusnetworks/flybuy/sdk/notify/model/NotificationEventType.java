/*
 * Names the two notification event kinds: triggered and clicked.
 */
package com.radiusnetworks.flybuy.sdk.notify.model;

public enum NotificationEventType {
    notification_triggered,
    notification_clicked,
    ;
}
