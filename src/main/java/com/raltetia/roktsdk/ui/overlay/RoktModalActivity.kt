/*
 * Hosts one placement in a separate activity. The caller puts the partner data and plugin id into
 * the intent through startActivity. onCreate reads them back, makes a Widget its whole content and
 * hands the data to addViewV2, the same entry an embedded placement uses.
 */
package com.raltetia.roktsdk.ui.overlay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.Widget

/**
 * Shows a full-screen or bottom-sheet placement over the partner's activity, in a placeholder of
 * its own that takes the saved experience like an embedded one.
 */
class RoktModalActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the partner data there is nothing to show, so the activity finishes at once and
        // returns before any view is set.
        val partnerDataInfo = intent.getParcelableExtra<PartnerDataInfo>(EXTRA_PARTNER_DATA_INFO) ?: return finish()
        // A missing plugin id is read as an empty string rather than null.
        val pluginId = intent.getStringExtra(EXTRA_PLUGIN_ID).orEmpty()
        val widget = Widget(this)
        // The widget is attached as content first, and only then asked to add the view.
        setContentView(widget)
        widget.addViewV2(
            partnerDataInfo.viewName,
            partnerDataInfo.executeId,
            pluginId,
            "",
            partnerDataInfo.attributes.orEmpty(),
            partnerDataInfo.timeStampedViewName,
            partnerDataInfo.partnerAppConfigMode,
            partnerDataInfo.partnerCacheConfig,
            Rokt.SdkFrameworkType.Android,
        )
    }

    companion object {
        private const val EXTRA_PARTNER_DATA_INFO = "partnerDataInfo"
        private const val EXTRA_PLUGIN_ID = "pluginId"

        /**
         * These extra keys must match the ones onCreate reads; the Parcelable partner data and the
         * plugin id travel only in the intent.
         */
        fun startActivity(activity: Activity, partnerDataInfo: PartnerDataInfo, pluginId: String) {
            activity.startActivity(
                Intent(activity, RoktModalActivity::class.java)
                    .putExtra(EXTRA_PARTNER_DATA_INFO, partnerDataInfo)
                    .putExtra(EXTRA_PLUGIN_ID, pluginId),
            )
        }
    }
}
