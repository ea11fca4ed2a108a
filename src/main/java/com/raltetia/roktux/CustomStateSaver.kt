package com.raltetia.roktux

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.MutableState

/**
 * Saves the custom state map so it can be restored across configuration changes and process death.
 */
internal val CustomStateSaver: SaverScope.(MutableState<Map<String, Int>>) -> Map<String, Any?> =
    { state -> state.value }
