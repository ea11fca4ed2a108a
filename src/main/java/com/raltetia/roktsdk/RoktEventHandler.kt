package com.raltetia.roktsdk

internal class RoktEventHandler(
    private val viewModel: RoktViewModel,
) : (Map<String, String>) -> Unit {
    /**
     * Attributes go to the view model unchanged, including an empty map.
     */
    override fun invoke(attributes: Map<String, String>) {
        viewModel.sendAttributes(attributes)
    }
}
