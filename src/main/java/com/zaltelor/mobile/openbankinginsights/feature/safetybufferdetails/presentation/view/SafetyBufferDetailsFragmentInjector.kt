/*
 * Static setters that assign the fragment's two injected fields from outside the class. @JvmStatic
 * lets Java callers invoke them without going through Companion, and each must run before the
 * fragment reads that field.
 */
package com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.insights.mapper.SafetyBufferDetailsViewModel

class SafetyBufferDetailsFragmentInjector {

    companion object {
        @JvmStatic
        fun injectFactory(instance: SafetyBufferDetailsFragment, factory: ViewModelFactory<SafetyBufferDetailsViewModel>) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectWebUtils(instance: SafetyBufferDetailsFragment, webUtils: LinkLauncher) {
            instance.webUtils = webUtils
        }
    }
}
