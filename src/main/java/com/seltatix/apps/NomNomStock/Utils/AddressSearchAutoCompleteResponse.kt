package com.seltatix.apps.NomNomStock.Utils

/**
 * Address suggestions for a typed search text, as LocationUtils hands them to UserLocation.
 */
class AddressSearchAutoCompleteResponse {

    /**
     * One suggestion: the place id to look the address up by, and the text shown in the list.
     */
    class Prediction {
        var placeId: String? = null
        var description: String? = null
    }
}
