/*
 * Formats a CreativeLink as an HTML anchor, with url as the href and title as the link text.
 */
package com.raltetia.modelmapper.utils

import com.raltetia.modelmapper.uimodel.CreativeLink

internal fun CreativeLink.transformToAnchorTag() = String.format("<a href=\"%s\">%s</a>", url, title)
