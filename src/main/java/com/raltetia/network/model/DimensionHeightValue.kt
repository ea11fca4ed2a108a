/*
 * Models a height as a sealed choice of a fit mode, a fixed number or a percentage.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class DimensionHeightValue {
  /**
   * kotlinx.serialization writes this SerialName as the class discriminator, by default in a type
   * field, to choose the subclass when decoding.
   */
  @SerialName("fit")
  @Serializable
  public data class Fit(
    public val `value`: DimensionHeightFitValue,
  ) : DimensionHeightValue()

  @SerialName("fixed")
  @Serializable
  public data class Fixed(
    public val `value`: kotlin.Float,
  ) : DimensionHeightValue()

  @SerialName("percentage")
  @Serializable
  public data class Percentage(
    public val `value`: kotlin.Float,
  ) : DimensionHeightValue()
}
