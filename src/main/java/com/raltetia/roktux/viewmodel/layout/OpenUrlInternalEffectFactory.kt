/*
 * Builds an OpenUrlInternal effect for one url and id. Its close and error callbacks report back
 * to the view model with the same progress flag.
 */
package com.raltetia.roktux.viewmodel.layout

internal class OpenUrlInternalEffectFactory(
    private val url: String,
    private val id: String,
    private val viewModel: LayoutViewModel,
    private val shouldProgress: Boolean,
) : () -> LayoutContract.LayoutEffect {
    override fun invoke(): LayoutContract.LayoutEffect = LayoutContract.LayoutEffect.OpenUrlInternal(
        url = url,
        id = id,
        onClose = InternalUrlClosedCallback(viewModel, shouldProgress),
        onError = InternalUrlErrorCallback(viewModel, id, shouldProgress),
    )
}
