/*
 * Describes one pickup type's label and vehicle-info rules, built directly or copied field by
 * field from the API model through the secondary constructor.
 */
package com.radiusnetworks.flybuy.sdk.data.pickup_config

import com.radiusnetworks.flybuy.api.model.PickupTypeConfig as ApiPickupTypeConfig
import com.google.gson.annotations.SerializedName

/**
 * Through SerializedName, Gson reads and writes these fields under the snake_case keys rather than
 * the property names.
 */
data class PickupTypeConfig(
    @SerializedName("pickup_type")
    val pickupType: String,
    @SerializedName("pickup_type_localized_string")
    val pickupTypeLocalizedString: String,
    @SerializedName("show_vehicle_info_fields")
    val showVehicleInfoFields: Boolean,
    @SerializedName("require_vehicle_info")
    val requireVehicleInfo: Boolean,
) {
    constructor(apiModel: ApiPickupTypeConfig) : this(
        pickupType = apiModel.pickupType,
        pickupTypeLocalizedString = apiModel.pickupTypeLocalizedString,
        showVehicleInfoFields = apiModel.showVehicleInfoFields,
        requireVehicleInfo = apiModel.requireVehicleInfo,
    )
}
