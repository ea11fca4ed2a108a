// Stand-in for the pickup SDK's runtime exception (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.exceptions

/**
 * Thrown on a misuse of the SDK, such as configuring it twice.
 */
class FlyBuyRuntimeException(message: String) : RuntimeException(message)
