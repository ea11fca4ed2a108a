/*
 * Registers a module-scoped MarketingViewModel factory that pairs the constructor's offer and
 * state map with a ModelMapper and dispatcher fetched through get.
 */
package com.raltetia.roktux.di.variants.marketing

import com.raltetia.core.di.Module
import com.raltetia.modelmapper.mappers.ModelMapper
import com.raltetia.roktux.viewmodel.variants.MarketingViewModel
import coroutines.Dispatcher

class MarketingModule(currentOffer: Int, customState: Map<String, Int>) : Module() {
    init {
        provideModuleScoped(MarketingViewModel.MarketingViewModelFactory::class.java) {
            MarketingViewModel.MarketingViewModelFactory(
                currentOffer,
                get(ModelMapper::class.java, null),
                get(Dispatcher::class.java, "IO"),
                customState,
            )
        }
    }
}
