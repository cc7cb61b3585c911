/*
 * Assigns the fragment's dependencies from outside, with one static setter for each of its three
 * dependencies; each setter writes straight into the given instance.
 */
package com.zaltelor.mobile.resolve.options.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.ResolveOptionsViewModel

class ResolveOptionsInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: ResolveOptionsFragment,
            factory: ViewModelFactory<ResolveOptionsViewModel>
        ) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectIntentUtils(
            instance: ResolveOptionsFragment,
            intentUtils: IntentFactory
        ) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        fun injectWebUtils(
            instance: ResolveOptionsFragment,
            webUtils: LinkLauncher
        ) {
            instance.setWebUtils(webUtils)
        }
    }
}
