// Stand-in for the pickup SDK's customer inputs (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.data.customer

/**
 * Customer details given at sign-up.
 */
class CustomerInfo {
    var name: String? = null
    var carType: String? = null
    var carColor: String? = null
    var licensePlate: String? = null
    var phone: String? = null
}

/**
 * The customer's consents.
 */
class CustomerConsent {
    var termsOfService: Boolean = false
    var ageVerification: Boolean = false
}
