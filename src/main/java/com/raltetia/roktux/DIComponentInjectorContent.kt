/*
 * Builds the layout view model from the DI component held by the given view model, then renders
 * RoktLayout with it. The factory is fetched from the component by class. The store owner comes
 * from the composition locals. Creation extras come from that owner when it supplies defaults. The
 * remaining parameters pass straight through to RoktLayout.
 */
package com.raltetia.roktux

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltetia.core.di.Component
import com.raltetia.roktux.viewmodel.component.DIComponentViewModel
import com.raltetia.roktux.viewmodel.layout.LayoutViewModel
import kotlinx.collections.immutable.ImmutableMap

/**
 * Resolves the layout view model through the DI component's factory and shows the layout.
 */
@Composable
internal fun DIComponentInjectorContent(
    viewModel: DIComponentViewModel,
    fontMap: ImmutableMap<String, FontFamily>,
    modifier: Modifier,
    colorMode: ColorMode,
    updateSavedState: (Int, Map<String, Int>) -> Unit,
) {
    val component: Component = viewModel.component
    val viewModelFactory: ViewModelProvider.Factory = component.get(LayoutViewModel.RoktViewModelFactory::class.java)
    // Throws IllegalStateException when the composition provides no owner, because the view model
    // has to be scoped to one.
    val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Owners with a default factory supply their own creation extras, and any other owner gets
    // empty extras that the component's factory has to handle.
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // A null key makes the view model keyed by its class in the owner's store, so recompositions
    // get the same instance back instead of a new one.
    val vmLayout: LayoutViewModel =
        viewModel(LayoutViewModel::class.java, viewModelStoreOwner, null, viewModelFactory, extras)
    RoktLayout(vmLayout, fontMap, modifier, colorMode, updateSavedState)
}
