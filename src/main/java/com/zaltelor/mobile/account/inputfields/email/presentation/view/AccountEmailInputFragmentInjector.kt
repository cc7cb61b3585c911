/*
 * Assigns the email fragment's lateinit factory from outside the class through one static method.
 * It must run before onAttach obtains the view model from the factory.
 */
package com.zaltelor.mobile.account.inputfields.email.presentation.view

import com.zaltelor.mobile.account.inputfields.email.presentation.viewmodel.AccountEmailInputViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory

/**
 * Sets the injected members of [AccountEmailInputFragment].
 */
class AccountEmailInputFragmentInjector {

    companion object {
        @JvmStatic
        fun injectFactory(instance: AccountEmailInputFragment, factory: ViewModelFactory<AccountEmailInputViewModel>) {
            instance.factory = factory
        }
    }
}
