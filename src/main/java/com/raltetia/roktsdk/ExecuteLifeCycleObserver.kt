package com.raltetia.roktsdk

import android.content.Context
import android.os.Handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class ExecuteLifeCycleObserver(
    val context: Context,
    val applicationStateRepository: ApplicationStateRepository,
    val partnerInfo: PartnerDataInfo,
    val processLifecycle: Lifecycle,
    val lifecycle: Lifecycle?,
) : DefaultLifecycleObserver {
    fun observe() {
        // Registers this observer on the given lifecycle, or on the process lifecycle when none is given,
        // so that onDestroy can remove the event listener.
        Handler(context.mainLooper).post {
            lifecycle?.addObserver(this) ?: processLifecycle.addObserver(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removes the exact timestamped key only, unlike the substring lookup in
        // getAllEventListener.
        applicationStateRepository.removeEventListeners(partnerInfo.timeStampedViewName ?: "")
    }
}
