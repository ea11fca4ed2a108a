package com.raltetia.roktux

import androidx.compose.runtime.saveable.m_2
import e0.o1_2

/**
 * Saves the custom state map so it can be restored across configuration changes and process death.
 */
internal val CustomStateSaver: m_2.(o1_2<Map<String, Int>>) -> Map<String, Any?> =
    { state -> state.value }
