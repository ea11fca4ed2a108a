package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.identity.IdentityManager
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.EventManager
import com.salesforce.marketingcloud.sfmcsdk.components.session.SessionManager
import com.salesforce.marketingcloud.sfmcsdk.components.storage.SfmcSdkStorageManager
import com.salesforce.marketingcloud.sfmcsdk.components.toggles.RuntimeToggleManager
import com.salesforce.marketingcloud.sfmcsdk.components.toggles.RuntimeToggleManagerImpl
import com.salesforce.marketingcloud.sfmcsdk.components.utils.SdkExecutors

/**
 * Stand-in for what the SDK hands each module: the app, the install's ids, and the shared
 * messenger, executors, session, identity and storage, with switches of the module's own.
 */
class SFMCSdkComponents internal constructor(
    val context: Context,
    val moduleApplicationId: String,
    private val storageManager: SfmcSdkStorageManager,
    internal val identityManager: IdentityManager,
    val eventMessenger: EventManager,
    val executors: SdkExecutors,
    val sessionManager: SessionManager
) {
    val registrationId: String = identityManager.identity.registrationId

    val runtimeToggleManager: RuntimeToggleManager = RuntimeToggleManagerImpl(storageManager, moduleApplicationId)

    fun getStorageManager(): SfmcSdkStorageManager = storageManager

    fun getEncryptionManager(): EncryptionManager = storageManager.encryptionManager

    fun createNetworkManager() = NetworkManager()
}
