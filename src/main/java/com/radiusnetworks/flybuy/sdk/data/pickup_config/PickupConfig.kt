/*
 * Indexes API pickup configs by id as SDK PickupConfig objects.
 */
package com.radiusnetworks.flybuy.sdk.data.pickup_config

import com.radiusnetworks.flybuy.api.model.PickupConfig as ApiPickupConfig

fun List<ApiPickupConfig>?.toPickupConfigs(): Map<Int, PickupConfig> {
    // A null list gives an empty map, and on a duplicate id the later config wins.
    return this?.associate { config ->
        config.id to PickupConfig(config)
    } ?: emptyMap()
}
