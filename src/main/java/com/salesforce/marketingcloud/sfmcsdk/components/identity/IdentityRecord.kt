package com.salesforce.marketingcloud.sfmcsdk.components.identity

/**
 * A data class that represents user information collected via [Identity]
 *
 */
data class IdentityRecord constructor(
    val profileId: String? = null,
    val partyIdentificationName: String? = null,
    val partyIdentificationNumber: String? = null,
    val partyIdentificationType: String? = null,
    val attributes: Map<String, String> = emptyMap()
)
