/*
 * Copies an Identity's profile and party fields and its attributes into a storable IdentityRecord.
 */
@file:JvmName("IdentityRecordKt")

package com.salesforce.marketingcloud.sfmcsdk.components.identity

internal fun Identity.toRecord() = IdentityRecord(
    profileId,
    partyIdentificationName,
    partyIdentificationNumber,
    partyIdentificationType,
    attributes
)
