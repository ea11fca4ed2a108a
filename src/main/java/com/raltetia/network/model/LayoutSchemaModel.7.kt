package com.raltetia.network.model

import kotlinx.serialization.Serializable

// Layout nodes: each subclass wraps one model node whose children are
// LayoutSchemaModel nodes and whose conditions are WhenPredicates.
@Serializable
sealed class LayoutSchemaModel {

    @Serializable
    data class StaticLink(
        val node: StaticLinkModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    data class ToggleButtonStateTrigger(
        val node: ToggleButtonStateTriggerModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    data class When(
        val node: WhenModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    data class ZStack(
        val node: ZStackModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()
}
