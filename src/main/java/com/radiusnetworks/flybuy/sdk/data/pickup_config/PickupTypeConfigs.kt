/*
 * Maps a nullable list of API pickup type configs to SDK PickupTypeConfig objects in order, and a
 * null list yields an empty list.
 */
@file:JvmName("PickupTypeConfigKt")

package com.radiusnetworks.flybuy.sdk.data.pickup_config

import com.radiusnetworks.flybuy.api.model.PickupTypeConfig as ApiPickupTypeConfig

fun List<ApiPickupTypeConfig>?.toPickupTypeConfigs(): List<PickupTypeConfig> {
    return this?.map { config ->
        PickupTypeConfig(config)
    } ?: listOf<PickupTypeConfig>()
}
