/*
 * Static helpers that hand dependencies to a BankAccountDetailsFragment: one assigns its view
 * model factory field, and the other passes the enhanced-offers use case to
 * setEnhancedOffersUseCase. @JvmStatic makes them callable from Java directly on the class.
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.openbanking.accountdetails.viewmodel.AccountDetailsViewModel
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase

class BankAccountDetailsFragmentInjection {

    companion object {

        @JvmStatic
        fun injectFactory(instance: BankAccountDetailsFragment, factory: ViewModelFactory<AccountDetailsViewModel>) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectEnhancedOffersUseCase(
            instance: BankAccountDetailsFragment,
            getEnhancedOffersUseCase: ShowEnhancedOffersUseCase
        ) {
            instance.setEnhancedOffersUseCase(getEnhancedOffersUseCase)
        }

    }
}
