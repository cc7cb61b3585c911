/*
 * Static setters, callable from Java, that assign a view-model factory and an intent factory to a
 * FilterFragment's properties and do nothing else.
 */
package com.zaltelor.mobile.offers.results.filter.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.offers.results.filter.presentation.FilterViewModel

class FilterFragmentInjector {
    companion object {

        @JvmStatic
        fun injectViewModelFactory(instance: FilterFragment, viewModelFactory: ViewModelFactory<FilterViewModel>) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectIntentUtils(instance: FilterFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }
    }
}
