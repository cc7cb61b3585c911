/*
 * Assigns the currency fragment's two lateinit fields from outside the class, one static method
 * per field. Both fields must be set before onAttach uses the factory to obtain the view model.
 */
package com.zaltelor.mobile.account.inputfields.currency.presentation.view

import com.zaltelor.mobile.personaldetails.editfield.CurrencyFieldViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.PriceFormatter

/**
 * Sets the injected members of [AccountCurrencyInputFragment].
 */
class AccountCurrencyInputFragmentInjector {

    companion object {
        @JvmStatic
        fun injectCurrencyUtil(instance: AccountCurrencyInputFragment, currencyUtil: PriceFormatter) {
            instance.currencyUtil = currencyUtil
        }
        
        @JvmStatic
        fun injectFactory(instance: AccountCurrencyInputFragment, factory: ViewModelFactory<CurrencyFieldViewModel>) {
            instance.factory = factory
        }
    }
}
