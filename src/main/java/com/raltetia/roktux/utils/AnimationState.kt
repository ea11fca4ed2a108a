package com.raltetia.roktux.utils

/**
 * Whether a layout or page is animating in (Show) or out (Hide).
 */
enum class AnimationState { Show, Hide }
