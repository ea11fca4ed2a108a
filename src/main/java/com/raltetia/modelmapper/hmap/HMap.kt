package com.raltetia.modelmapper.hmap

/**
 * A map whose keys carry the type of their value, so a catalog item's properties of different
 * types sit in one map and read back typed. Equal when their entries are equal.
 */
class HMap(private val entries: Map<TypedKey<*>, Any> = emptyMap()) {
    /** A named key for values of type T. */
    data class TypedKey<T : Any>(val name: String)

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: TypedKey<T>): T? = entries[key] as T?

    override fun equals(other: Any?) = other is HMap && other.entries == entries

    override fun hashCode() = entries.hashCode()
}
