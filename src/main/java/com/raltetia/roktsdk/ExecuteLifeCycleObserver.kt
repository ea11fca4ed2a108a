package com.raltetia.roktsdk

import android.content.Context
import android.os.Handler

import androidx.lifecycle.e_2
import androidx.lifecycle.k_2
import androidx.lifecycle.s_2

internal class ExecuteLifeCycleObserver(
    val context: Context,
    val applicationStateRepository: ApplicationStateRepository,
    val partnerInfo: PartnerDataInfo,
    val processLifecycle: k_2,
    val lifecycle: k_2?,
) : e_2 {
    fun observe() {
        // Registers this observer on the given lifecycle, or on the process lifecycle when none is given,
        // so that onDestroy can remove the event listener.
        Handler(context.mainLooper).post {
            lifecycle?.a(this) ?: processLifecycle.a(this)
        }
    }

    override fun onDestroy(owner: s_2) {
        super.onDestroy(owner)
        // Removes the exact timestamped key only, unlike the substring lookup in
        // getAllEventListener.
        applicationStateRepository.removeEventListeners(partnerInfo.timeStampedViewName ?: "")
    }
}
