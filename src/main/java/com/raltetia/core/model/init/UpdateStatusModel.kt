package com.raltetia.core.model.init

/**
 * Whether a cached download (font or icons) was refreshed.
 */
enum class UpdateStatusModel {
    Updated,
    NotUpdated,
}
