/*
 * Assigns the presenter ViewModelFactory to an AccountListInputFragment's factory field; that
 * fragment's onAttach reads the field to obtain its viewModel.
 */
package com.zaltelor.mobile.account.inputfields.list.presentation.view

import com.zaltelor.mobile.account.presenter.AccountListInputFieldPresenter
import com.zaltelor.mobile.core.observe.ViewModelFactory

class AccountListInputFragmentFactoryInjector {

    companion object {
        @JvmStatic
        fun inject(
            instance: AccountListInputFragment,
            factory: ViewModelFactory<AccountListInputFieldPresenter>
        ) {
            instance.factory = factory
        }
    }

}
