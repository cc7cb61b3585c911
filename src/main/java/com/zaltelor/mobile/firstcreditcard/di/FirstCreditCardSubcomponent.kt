package com.zaltelor.mobile.firstcreditcard.di

import com.zaltelor.mobile.first_credit_card.presentation.view.MyFirstCreditCardFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects MyFirstCreditCardFragment through dagger.android; it takes no modules in its annotation,
 * so bindings come from wherever it is installed.
 */
@Subcomponent()
interface FirstCreditCardSubcomponent: AndroidInjector<MyFirstCreditCardFragment> {

    /**
     * Dagger generates the implementation of this factory for the fragment's injector.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<MyFirstCreditCardFragment>

}
