/*
 * Builds an OpenUrlExternal effect for one url and id. Its close and error callbacks report back
 * to the view model with the same progress flag.
 */
package com.raltetia.roktux.viewmodel.layout

internal class OpenUrlExternalEffectFactory(
    private val url: String,
    private val id: String,
    private val viewModel: LayoutViewModel,
    private val shouldProgress: Boolean,
) :
    () -> LayoutContract.LayoutEffect {
    override fun invoke(): LayoutContract.LayoutEffect = LayoutContract.LayoutEffect.OpenUrlExternal(
        url = url,
        id = id,
        onClose = ExternalUrlClosedCallback(viewModel, shouldProgress),
        onError = ExternalUrlErrorCallback(viewModel, id, shouldProgress),
    )
}
