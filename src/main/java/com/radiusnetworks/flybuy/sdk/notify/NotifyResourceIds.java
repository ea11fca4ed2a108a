/*
 * Holds the notify primary color's resource id in a static field.
 */
package com.radiusnetworks.flybuy.sdk.notify;

public abstract class NotifyResourceIds {

    public static final int resourceId = R.color.notify_primary;

}
