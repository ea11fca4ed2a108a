package com.raltetia.core.models

/**
 * Where initialisation stands; message goes into the NOT_INITIALIZED diagnostic.
 */
enum class InitState(val message: String) {
    INITIALZED("Initialized"),
    INIT_FAILED("Init failed"),
    FONT_FAILED("Font download failed"),
}
