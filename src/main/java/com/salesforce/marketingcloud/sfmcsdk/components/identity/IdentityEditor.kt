/*
 * Exposes an Identity.Builder as mutable properties for DSL-style editing. Each getter reads from
 * the builder and each setter writes through to it, and attributes edits that same builder.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.identity

/** A DSL marked class that allows modification of the {@link identity}. **/
@IdentityMarker
public class IdentityEditor internal constructor(internal val builder: Identity.Builder) {
  public var partyIdentificationType: String?
    get() = builder.partyIdentificationType
    set(x) {
      builder.setPartyIdentificationType(x)
    }
  public var partyIdentificationNumber: String?
    get() = builder.partyIdentificationNumber
    set(x) {
      builder.setPartyIdentificationNumber(x)
    }
  public var partyIdentificationName: String?
    get() = builder.partyIdentificationName
    set(x) {
      builder.setPartyIdentificationName(x)
    }
  public var profileId: String?
    get() = builder.profileId
    set(x) {
      // A null profileId is ignored, so the builder keeps its current value instead of clearing
      // it.
      x?.let { builder.setProfileId(it) }
    }
  public val attributes: AttributesEditor = AttributesEditor(builder)
}
