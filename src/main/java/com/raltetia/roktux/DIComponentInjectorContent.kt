package com.raltetia.roktux

import androidx.compose.runtime.Composable
import androidx.compose.ui.e_2
import androidx.lifecycle.a1_2
import androidx.lifecycle.i_2
import androidx.lifecycle.y0_2
import com.raltetia.core.di.Component
import com.raltetia.roktux.viewmodel.component.DIComponentViewModel
import com.raltetia.roktux.viewmodel.layout.LayoutViewModel
import di.d_2
import w3.a_2
import w3.c_2

/**
 * Resolves the layout view model through the DI component's factory and shows the layout.
 */
@Composable
internal fun DIComponentInjectorContent(
    viewModel: DIComponentViewModel,
    fontMap: d_2,
    modifier: e_2,
    colorMode: ColorMode,
    updateSavedState: (Int, Map<String, Int>) -> Unit,
) {
    val component: Component = viewModel.component
    // The factory comes from the DI component, so the layout view model gets that component's
    // dependencies.
    val viewModelFactory: y0_2.c_2 = component.get(LayoutViewModel.RoktViewModelFactory::class.java)
    // Fails fast with an IllegalStateException when no owner is provided, instead of building a
    // view model without a store.
    val viewModelStoreOwner: a1_2 = checkNotNull(a_2.a_5.a()) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Owners that expose default creation extras pass them on; any other owner gets a fixed
    // fallback.
    val extras = if (viewModelStoreOwner is i_2) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        v3.a_2.a_3.b
    }
    val vmLayout: LayoutViewModel =
        c_2.b(LayoutViewModel::class, viewModelStoreOwner, null, viewModelFactory, extras) as LayoutViewModel
    RoktLayout(vmLayout, fontMap, modifier, colorMode, updateSavedState)
}
