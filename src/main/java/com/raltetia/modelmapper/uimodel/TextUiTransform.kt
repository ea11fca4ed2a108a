package com.raltetia.modelmapper.uimodel

/**
 * How a text's letters are cased when shown, one constant per schema text transform.
 */
enum class TextUiTransform { Capitalize, Uppercase, Lowercase, None }
