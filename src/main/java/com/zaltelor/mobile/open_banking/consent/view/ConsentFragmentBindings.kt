/*
 * Static setters that assign the fragment's two injected fields directly, so injection code or
 * tests can fill them without onAttach; each must run before its field is first read.
 */
package com.zaltelor.mobile.open_banking.consent.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.openbanking.consent.ConsentViewModel

class ConsentFragmentBindings {

    companion object {

        @JvmStatic
        fun bindFactory(
            instance: ConsentFragment,
            factory: ViewModelFactory<ConsentViewModel>
        ) {
            instance.factory = factory
        }

        @JvmStatic
        fun bindWebUtils(instance: ConsentFragment, webUtils: LinkLauncher) {
            instance.webUtils = webUtils
        }
    }
}
