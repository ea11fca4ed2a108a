/*
 * Reports connectivity from the active network. The result is false when ConnectivityManager is
 * unavailable or no network is active.
 */
package com.radiusnetworks.flybuy.sdk.util

import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.Keep

@Keep
fun Context.isNetworkConnected(): Boolean {
    return (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnectedOrConnecting == true
}
