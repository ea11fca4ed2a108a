@file:JvmName("SdkFiles")

package com.salesforce.marketingcloud.sfmcsdk.util

/** Stand-in for the SDK's file naming: one file per module and install. */
fun getFilenameForModuleInstallation(name: String, moduleId: String, registrationId: String) =
    "${moduleId}_${registrationId}_$name"
