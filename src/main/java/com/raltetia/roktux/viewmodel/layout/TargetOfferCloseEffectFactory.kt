/*
 * Builds a CloseLayout effect whose callback reports completion through
 * TargetOfferCompletedEventSender once the layout closes.
 */
package com.raltetia.roktux.viewmodel.layout

internal class TargetOfferCloseEffectFactory(private val viewModel: LayoutViewModel) : () -> LayoutContract.LayoutEffect {
    override fun invoke(): LayoutContract.LayoutEffect = LayoutContract.LayoutEffect.CloseLayout(TargetOfferCompletedEventSender(viewModel))
}
