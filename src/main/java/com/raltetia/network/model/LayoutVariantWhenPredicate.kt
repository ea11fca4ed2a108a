/*
 * Represents one condition of a layout variant's when-rule as a closed set of cases, each wrapping
 * exactly one predicate of a specific kind. kotlinx.serialization encodes this sealed hierarchy
 * polymorphically, so each case's SerialName is the type tag that selects the subclass when
 * decoding.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class LayoutVariantWhenPredicate {
    @Serializable
    @SerialName("Progression")
    public data class Progression(
        val predicate: ProgressionPredicate,
    ) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("Position")
    public data class Position(
        val predicate: PositionPredicate,
    ) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("Breakpoint")
    public data class Breakpoint(
        val predicate: BreakpointPredicate,
    ) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("DarkMode")
    public data class DarkMode(
        val predicate: DarkModePredicate,
    ) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("CreativeCopy")
    public data class CreativeCopy(
        val predicate: CreativeCopyPredicate,
    ) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("CustomState")
    public data class CustomState(
        val predicate: CustomStatePredicate,
    ) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("DomainState")
    public data class DomainState(
        val predicate: DomainStatePredicate<LayoutVariantDomainStateKey>
    ) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("StaticBoolean")
    public data class StaticBoolean(
        val predicate: StaticBooleanPredicate,
    ) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("StaticString")
    public data class StaticString(
        val predicate: StaticStringPredicate,
    ) : LayoutVariantWhenPredicate()
}
