package com.raltetia.core.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * A link to open in a Custom Tab: onClose runs when the user comes back from the tab, onError
 * when it could not be shown.
 */
class InternalUrlV2(
    val url: String,
    val onClose: () -> Unit,
    val onError: (Throwable) -> Unit,
)

/**
 * Opens the link in a Custom Tab and hands the same link back as the result, so its onClose can
 * run on return.
 */
internal class CustomTabActivityResultContract : ActivityResultContract<InternalUrlV2, InternalUrlV2?>() {
    private var openLink: InternalUrlV2? = null

    override fun createIntent(context: Context, input: InternalUrlV2): Intent {
        openLink = input
        return CustomTabsIntent.Builder().build().intent.setData(Uri.parse(input.url))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): InternalUrlV2? = openLink.also { openLink = null }
}

/**
 * A launcher that opens an InternalUrlV2 in a Custom Tab and calls its onClose once the tab is
 * left. Launching throws ActivityNotFoundException when nothing can show the tab.
 */
@Composable
fun launcherForCustomTabActivityResult(): ManagedActivityResultLauncher<InternalUrlV2, InternalUrlV2?> {
    val contract = remember { CustomTabActivityResultContract() }
    return rememberLauncherForActivityResult(contract) { openLink -> openLink?.onClose?.invoke() }
}
