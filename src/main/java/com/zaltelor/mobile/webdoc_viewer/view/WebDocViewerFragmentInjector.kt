/*
 * Assigns a view model and an intent factory to a WebDocViewerFragment's lateinit fields through
 * static methods that Java can call. These must run before onViewCreated reads those fields, or
 * reading them throws for an uninitialized property.
 */
package com.zaltelor.mobile.webdoc_viewer.view

import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.webdoc.viewmodel.WebDocViewerViewModel

/**
 * Sets the dependencies of a [WebDocViewerFragment].
 */
internal class WebDocViewerFragmentInjector {
    companion object {
        @JvmStatic
        fun injectViewModel(
            instance: WebDocViewerFragment,
            viewModel: WebDocViewerViewModel
        ) {
            instance.viewModel = viewModel
        }

        @JvmStatic
        fun injectIntentUtils(
            instance: WebDocViewerFragment,
            intentUtils: IntentFactory
        ) {
            instance.intentUtils = intentUtils
        }
    }
}
