/*
 * Holds an icon's update status, plus an optional font input stream and eTag.
 */
package com.raltetia.core.model.init

import java.io.InputStream

internal data class IconItemModel(
    val updatedStatus: UpdateStatusModel,
    val fontInputStream: InputStream? = null,
    val eTag: String? = null
)
