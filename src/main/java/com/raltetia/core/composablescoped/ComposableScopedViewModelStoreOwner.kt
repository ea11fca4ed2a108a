package com.raltetia.core.composablescoped

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Gives content a view-model store of its own for key: a new key, or leaving composition, clears
 * the view models made in it.
 */
@Composable
fun WithComposableScopedViewModelStoreOwner(key: String, content: @Composable () -> Unit) {
    val owner = remember(key) { ComposableScopedViewModelStoreOwner() }
    DisposableEffect(owner) {
        onDispose { owner.viewModelStore.clear() }
    }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
}

/** The store of one WithComposableScopedViewModelStoreOwner key. */
private class ComposableScopedViewModelStoreOwner : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
}
