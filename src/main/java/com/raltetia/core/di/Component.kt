package com.raltetia.core.di

/**
 * Resolves dependencies from its own modules first, then from the components it depends on; a
 * binding found in a dependency is built in that dependency's scope.
 */
open class Component(
    private val modules: List<Module>,
    private val dependencies: List<Component> = emptyList(),
) {
    fun <T> get(type: Class<T>, qualifier: String? = null): T {
        val found = resolve(type, qualifier)
            ?: throw IllegalStateException("No binding for ${type.name}" + (qualifier?.let { " ($it)" } ?: ""))
        return found.first
    }

    inline fun <reified T> get(qualifier: String? = null): T = get(T::class.java, qualifier)

    // The value is wrapped so that a binding that yields null still counts as found.
    private fun <T> resolve(type: Class<T>, qualifier: String?): Pair<T, Unit>? {
        modules.forEach { module -> module.factory(type, qualifier)?.let { return it.get(this) to Unit } }
        dependencies.forEach { dependency -> dependency.resolve(type, qualifier)?.let { return it } }
        return null
    }
}
