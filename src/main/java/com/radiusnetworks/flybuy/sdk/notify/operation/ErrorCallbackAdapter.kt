package com.radiusnetworks.flybuy.sdk.notify.operation

import com.radiusnetworks.flybuy.sdk.data.common.SdkError

/**
 * Adapter used to convert between error callbacks.
 *
 * @param function Kotlin (SdkError) -> Unit function
 */
class ErrorCallbackAdapter(private val function: (SdkError) -> Unit) : (SdkError) -> Unit {
  /**
   * Forwards every error unchanged to the wrapped function, with no handling of its own.
   */
  override fun invoke(error: SdkError) = function.invoke(error)
}
