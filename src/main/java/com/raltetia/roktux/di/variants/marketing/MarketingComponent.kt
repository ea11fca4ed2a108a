/*
 * Assembles a component from one MarketingModule, built from the offer and state map, with the
 * given LayoutComponent as its only dependency.
 */
package com.raltetia.roktux.di.variants.marketing

import com.raltetia.core.di.Component
import com.raltetia.roktux.di.layout.LayoutComponent

class MarketingComponent(
    component: LayoutComponent,
    currentOffer: Int,
    customStates: Map<String, Int>,
) : Component(
    modules = listOf(
        MarketingModule(currentOffer, customStates),
    ),
    dependencies = listOf(
        component,
    ),
)
