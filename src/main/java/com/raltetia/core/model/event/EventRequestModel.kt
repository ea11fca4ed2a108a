/*
 * Carries one session event with its token, parent and page-instance GUIDs, optional object data,
 * and name-value attributes and metadata; instanceGuid and metadata play no part in equality or
 * hashing.
 */
package com.raltetia.core.model.event

data class EventRequestModel(
    val sessionId: String,
    val eventType: EventTypeModel,
    val token: String,
    val parentGuid: String,
    val pageInstanceGuid: String,
    val instanceGuid: String,
    val objectDataModel: ObjectDataModel? = null,
    val attributes: List<EventNameValueModel> = emptyList(),
    val metadata: List<EventNameValueModel> = emptyList()
) {
    /**
     * Matches when the other request shares session, type, page instance, parent, object data and
     * token, and holds every attribute of this one in any order.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is EventRequestModel) return false
        return other.sessionId == this.sessionId &&
            other.eventType == this.eventType &&
            other.pageInstanceGuid == this.pageInstanceGuid &&
            other.parentGuid == this.parentGuid &&
            other.objectDataModel == this.objectDataModel &&
            other.token == this.token &&
            other.attributes.containsAll(this.attributes)
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + parentGuid.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + pageInstanceGuid.hashCode()
        result = 31 * result + (objectDataModel?.hashCode() ?: 0)
        // Turning the attributes into a set keeps their order and duplicates out of the hash.
        result = 31 * result + attributes.toSet().hashCode()
        return result
    }
}
