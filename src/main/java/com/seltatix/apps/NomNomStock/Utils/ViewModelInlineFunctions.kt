/*
 * These are two ways to wrap a lambda as a ViewModelProvider.Factory. Each returns whatever the
 * lambda builds, cast unchecked to the requested class, so a mismatched type fails only where the
 * result is used.
 */
package com.seltatix.apps.NomNomStock.Utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun createWithFactory(create: () -> ViewModel): ViewModelProvider.Factory =
    object: ViewModelProvider.Factory{
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create.invoke() as T
    }

inline fun <reified VM: ViewModel> viewModelFactory(crossinline f: () -> VM): ViewModelProvider.Factory =
    object: ViewModelProvider.Factory{
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(aClass: Class<T>): T = f() as T
    }
