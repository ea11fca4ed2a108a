package com.raltetia.roktux.viewmodel.component

import androidx.lifecycle.ViewModel
import com.raltetia.core.di.Component

/**
 * Keeps a layout's DI component in the view-model store, so the component, and the view models
 * built from its factories, outlive a recomposition or a configuration change.
 */
internal class DIComponentViewModel(val component: Component) : ViewModel()
