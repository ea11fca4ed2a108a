/*
 * Reports a push error for a message, serializing the exception's localized message and the
 * message id.
 */
package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.pushmodels.exceptions.PushException
import org.json.JSONObject

class PushNotificationErrorEvent(val error: PushException, val messageId: String) :
    PushEvent() {

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            // A null localized message leaves the error key out, since JSONObject.put removes a
            // mapping given null.
            put("error", error.localizedMessage)
            put("messageId", messageId)
        }
    }
}
