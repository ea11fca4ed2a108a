/*
 * Builds a CloseLayout effect whose callback reports the layout as completed through
 * OfferCompletedEventSender.
 */
package com.raltetia.roktux.viewmodel.layout

internal class OfferCloseEffectFactory(private val viewModel: LayoutViewModel) : () -> LayoutContract.LayoutEffect {
    override fun invoke(): LayoutContract.LayoutEffect = LayoutContract.LayoutEffect.CloseLayout(OfferCompletedEventSender(viewModel))
}
