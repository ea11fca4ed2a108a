/*
 * On an internal URL failure, this closes the stored id first and then passes the error to the
 * view model.
 */
package com.raltetia.roktux.viewmodel.layout

internal class InternalUrlErrorCallback(private val viewModel: LayoutViewModel, private val id: String, private val shouldProgress: Boolean) : (String, Throwable) -> Unit {
    override fun invoke(url: String, throwable: Throwable) {
        viewModel.onUrlClosed(id, shouldProgress)
        viewModel.handleError(throwable)
    }
}
