/*
 * Static helpers set a SearchesDetailFragment's view model factory and intent factory fields, one
 * helper per field; each call just overwrites its field, so any ordering or repeat calls are left
 * to the caller.
 */
package com.zaltelor.mobile.report.searches.presentation.view

import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.report.searches.viewmodel.SearchDetailViewModelFactory

class SearchesDetailFragmentInjector {

    companion object {
        @JvmStatic
        fun injectFactory(
            instance: SearchesDetailFragment,
            factory: SearchDetailViewModelFactory
        ) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectIntentUtils(instance: SearchesDetailFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }
    }
}
