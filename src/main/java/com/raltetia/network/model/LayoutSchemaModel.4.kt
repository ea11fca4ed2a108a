package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so kotlinx.serialization picks the subclass from a class discriminator
 * field.
 */
@Serializable
public sealed class LayoutSchemaModel {

    @Serializable
    public data class GroupedDistribution(
        val node: GroupedDistributionModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    public data class OneByOneDistribution(
        val node: OneByOneDistributionModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    /**
     * Typed by LayoutSchemaModel itself, so nodes here can nest further layouts recursively.
     */
    @Serializable
    public data class Overlay(
        val node: OverlayModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    public data class ProgressControl(
        val node: ProgressControlModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()
}
