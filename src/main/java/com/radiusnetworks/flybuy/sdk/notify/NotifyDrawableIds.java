/*
 * Holds the notify badge's drawable resource id in a static field.
 */
package com.radiusnetworks.flybuy.sdk.notify;

public abstract class NotifyDrawableIds {

    public static final int drawableId = R.drawable.flybuy_notify_badge;

}
