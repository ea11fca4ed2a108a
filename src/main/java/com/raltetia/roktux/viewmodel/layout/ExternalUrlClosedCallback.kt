/*
 * Relays an external URL close, by id, to the view model with the stored progress flag.
 */
package com.raltetia.roktux.viewmodel.layout

internal class ExternalUrlClosedCallback(private val viewModel: LayoutViewModel, private val shouldProgress: Boolean) : (String) -> Unit {
    override fun invoke(id: String) {
        viewModel.onUrlClosed(id, shouldProgress)
    }
}
