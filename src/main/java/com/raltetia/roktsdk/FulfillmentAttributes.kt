package com.raltetia.roktsdk

/**
 * Sends the partner's fulfilment attributes back for a first positive engagement.
 */
interface FulfillmentAttributes {
    fun sendAttributes(attributes: Map<String, String>)
}
