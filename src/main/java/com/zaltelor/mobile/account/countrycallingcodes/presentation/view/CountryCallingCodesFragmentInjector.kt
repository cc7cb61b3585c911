/*
 * Static setters that each write one dependency, either the view-model factory or the intent
 * factory, straight into the matching field of a CountryCallingCodesFragment instance.
 */
package com.zaltelor.mobile.account.countrycallingcodes.presentation.view

import com.zaltelor.mobile.countrycallingcodes.presentation.view.CountryCallingCodesViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory

class CountryCallingCodesFragmentInjector {

    companion object {

        /**
         * Plain assignment, so calling it again replaces the earlier factory.
         */
        @JvmStatic
        fun injectVmFactory(
            instance: CountryCallingCodesFragment,
            vmFactory: ViewModelFactory<CountryCallingCodesViewModel>
        ) {
            instance.vmFactory = vmFactory
        }

        @JvmStatic
        fun injectIntentUtils(
            instance: CountryCallingCodesFragment,
            intentUtils: IntentFactory
        ) {
            instance.intentUtils = intentUtils
        }
    }
}
