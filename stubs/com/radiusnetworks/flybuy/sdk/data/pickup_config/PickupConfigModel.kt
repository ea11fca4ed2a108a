// Stand-in for the pickup SDK's pickup configuration (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.data.pickup_config

import com.radiusnetworks.flybuy.api.model.PickupConfig as ApiPickupConfig

/**
 * A pickup configuration and its pickup types.
 */
class PickupConfig(val id: Int, val pickupTypes: List<PickupTypeConfig>) {
    constructor(apiModel: ApiPickupConfig) : this(apiModel.id, apiModel.pickupTypes.toPickupTypeConfigs())
}
