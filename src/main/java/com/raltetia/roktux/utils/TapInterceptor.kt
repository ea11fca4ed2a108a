package com.raltetia.roktux.utils

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Watches every tap on the node in the given pass, before the node's children see it (Initial) or
 * after them (Main), and calls onTap once the finger lifts unconsumed. With consume, the tap's
 * down and up are consumed, so nodes behind this one (a backdrop) no longer see the tap.
 */
internal suspend fun PointerInputScope.interceptTap(
    pass: PointerEventPass = PointerEventPass.Initial,
    consume: Boolean = false,
    onTap: () -> Unit,
) = awaitEachGesture {
    val down = awaitFirstDown(requireUnconsumed = false, pass = pass)
    if (consume) down.consume()
    val up = waitForUpOrCancellation(pass)
    if (up != null) {
        if (consume) up.consume()
        onTap()
    }
}
