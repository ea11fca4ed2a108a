package com.radiusnetworks.flybuy.sdk.data.pickup_config

import com.radiusnetworks.flybuy.api.model.PickupTypeConfig as ApiPickupTypeConfig
import jc.c_2

data class PickupTypeConfig(
    @c_2("pickup_type")
    val pickupType: String,
    @c_2("pickup_type_localized_string")
    val pickupTypeLocalizedString: String,
    @c_2("show_vehicle_info_fields")
    val showVehicleInfoFields: Boolean,
    @c_2("require_vehicle_info")
    val requireVehicleInfo: Boolean,
) {
    /**
     * Copies each field from the API model unchanged, with no defaults or checks.
     */
    constructor(apiModel: ApiPickupTypeConfig) : this(
        pickupType = apiModel.pickupType,
        pickupTypeLocalizedString = apiModel.pickupTypeLocalizedString,
        showVehicleInfoFields = apiModel.showVehicleInfoFields,
        requireVehicleInfo = apiModel.requireVehicleInfo,
    )
}
