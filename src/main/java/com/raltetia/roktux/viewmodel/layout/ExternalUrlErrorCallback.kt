/*
 * On an external URL failure, this marks the URL with the stored id as closed and then hands the
 * error to the view model.
 */
package com.raltetia.roktux.viewmodel.layout

internal class ExternalUrlErrorCallback(
    private val viewModel: LayoutViewModel,
    private val id: String,
    private val shouldProgress: Boolean,
) : (String, Throwable) -> Unit {
    override fun invoke(url: String, throwable: Throwable) {
        viewModel.onUrlClosed(id, shouldProgress)
        viewModel.handleError(throwable)
    }
}
