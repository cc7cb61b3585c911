/*
 * Java-callable static setter that assigns a view model factory straight to
 * ProvidersListFragment's factory field.
 */
package com.zaltelor.mobile.open_banking.providerslist.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.open_banking.providerslist.viewmodel.ProvidersListViewModel

class ProvidersListInjector {

    companion object {
        @JvmStatic
        fun injectFactory(
            instance: ProvidersListFragment,
            factory: ViewModelFactory<ProvidersListViewModel>
            ) {
            instance.factory = factory
        }
    }
}
