package com.raltetia.core.di

/**
 * A set of bindings keyed by type and optional qualifier. provide builds a new instance on every
 * lookup; provideModuleScoped builds one the first time and keeps it for the module's lifetime.
 */
abstract class Module {
    private val factories = HashMap<Pair<Class<*>, String?>, Factory<*>>()

    fun <T> provide(type: Class<T>, factory: Factory<T>) = provide(type, null, factory)

    fun <T> provide(type: Class<T>, qualifier: String?, factory: Factory<T>) {
        factories[type to qualifier] = factory
    }

    fun <T> provideModuleScoped(type: Class<T>, factory: Factory<T>) = provideModuleScoped(type, null, factory)

    fun <T> provideModuleScoped(type: Class<T>, qualifier: String?, factory: Factory<T>) {
        val holder = LazyInstanceHolder(factory)
        factories[type to qualifier] = Factory { component -> holder.getInstance(component) }
    }

    inline fun <reified T> provide(qualifier: String? = null, noinline block: Component.() -> T) =
        provide(T::class.java, qualifier, Factory { component -> component.block() })

    inline fun <reified T> provideModuleScoped(qualifier: String? = null, noinline block: Component.() -> T) =
        provideModuleScoped(T::class.java, qualifier, Factory { component -> component.block() })

    /** Lookups of Interface are answered by the binding of Implementation. */
    inline fun <reified Interface, reified Implementation : Interface> bind(qualifier: String? = null) =
        provide(Interface::class.java, qualifier, Factory { component -> component.get(Implementation::class.java, qualifier) })

    @Suppress("UNCHECKED_CAST")
    internal fun <T> factory(type: Class<T>, qualifier: String?): Factory<T>? = factories[type to qualifier] as Factory<T>?
}
