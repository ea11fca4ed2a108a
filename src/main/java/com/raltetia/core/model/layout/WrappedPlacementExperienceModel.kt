package com.raltetia.core.model.layout

import android.graphics.Typeface
import java.lang.ref.WeakReference

/**
 * One execute's placements as the legacy path takes them, with the times the execute started and
 * ended and the partner's typefaces. The placements are the legacy core's own model.
 */
data class WrappedPlacementExperienceModel(
    val placementsModel: Any?,
    val eventStart: Long?,
    val eventEnd: Long?,
    val fontTypefaces: Map<String, WeakReference<Typeface>>?,
)
