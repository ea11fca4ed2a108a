/*
 * Lists the two fit modes a height can take.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class DimensionHeightFitValue(public val `string`: kotlin.String) {
  /**
   * The SerialName and the string property carry the same text, so keep both in step.
   */
  @SerialName("wrap-content")
  WrapContent("wrap-content"),

  @SerialName("fit-height")
  FitHeight("fit-height"),
}
