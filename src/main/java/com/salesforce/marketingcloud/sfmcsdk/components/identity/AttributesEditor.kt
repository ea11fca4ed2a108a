package com.salesforce.marketingcloud.sfmcsdk.components.identity

/** A DSL marked class that allows modification of the {@link IdentityEditor#attributes}. **/
@IdentityMarker
public class AttributesEditor internal constructor(internal val builder: Identity.Builder) {
    /**
     * Puts the key/value pair into the current [attributes] map.
     *
     * @param entry The key/value pair to put.
     */
    @JvmSynthetic
    public operator fun plusAssign(entry: Pair<String, String>): Unit = builder.putAttribute(entry.first, entry.second)
    /**
     * Puts the key/value pair into the current [attributes] map.
     *
     * @param key The attributes key, must not be `null`.
     * @param value The attributes value.
     */
    @JvmSynthetic
    public fun put(key: String, value: String?): Unit = builder.putAttribute(key, value)
    /**
     * Puts all of the provided key/value pairs into the [attributes] map. If a key provided already exists it will overwrite the
     * previous value.
     * @param from The map instance to take the key/value pairs from.
     */
    @JvmSynthetic
    public fun putAll(from: Map<String, String?>): Unit = builder.putAllAttributes(from)
    /**
     * Sets the key/value pair into the current [attributes] map.
     *
     * @param key The attributes key, must not be `null`.
     * @param value The attributes value.
     */
    @JvmSynthetic
    public operator fun set(key: String, value: String?): Unit = builder.putAttribute(key, value)
    /**
     * Clears everything from the [attributes] map then calls {@link putAllAttributes()} with the provided map.
     * @param from The map instance to take the key/value pairs from.
     */
    @JvmSynthetic
    public fun set(from: Map<String, String?>): Unit = builder.setAttributes(from)
    /**
     * Clears the entry with the given [key] from the [attributes] map, if it exists.
     * @param key The key in the [attributes] map to be removed.
     */
    @JvmSynthetic
    public fun clear(key: String): Unit = builder.clearAttribute(key)
    /**
     * Clears all entries whose keys match the given [keys] from the [attributes] map, if they exists.
     * @param keys The keys in the [attributes] map to be removed.
     */
    @JvmSynthetic
    public fun clear(keys: List<String>): Unit = builder.clearAttributes(keys)
    /**
     * Clears all entries whose keys match the given [keys] from the [attributes] map, if they exists.
     * @param keys The keys in the [attributes] map to be removed.
     */
    @JvmSynthetic
    public fun clear(vararg keys: String?): Unit = builder.clearAttributes(*keys)
    /** Removes all entries in the [attributes] map. */
    @JvmSynthetic
    public fun clearAll(): Unit = builder.clearAllAttributes()
}
