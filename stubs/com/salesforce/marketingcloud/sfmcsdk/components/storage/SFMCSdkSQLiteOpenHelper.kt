package com.salesforce.marketingcloud.sfmcsdk.components.storage

import android.database.sqlite.SQLiteOpenHelper
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.util.getFilenameForModuleInstallation

/** Stand-in for the SDK's module database base: one file per module and install. */
abstract class SFMCSdkSQLiteOpenHelper(name: String, version: Int, components: SFMCSdkComponents) : SQLiteOpenHelper(
    components.context,
    getFilenameForModuleInstallation(name, components.moduleApplicationId, components.registrationId),
    null,
    version
)
