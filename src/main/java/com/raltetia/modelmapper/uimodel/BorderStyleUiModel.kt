package com.raltetia.modelmapper.uimodel

/**
 * How a border's line is drawn; Dashed uses a fixed 10 on / 10 off pattern.
 */
enum class BorderStyleUiModel { Solid, Dashed }
