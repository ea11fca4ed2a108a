package com.raltetia.modelmapper.uimodel

/**
 * Where a link in a layout opens: in an in-app tab, in the device browser, or handed to the
 * partner's listeners.
 */
enum class OpenLinks { Internally, Externally, Passthrough }
