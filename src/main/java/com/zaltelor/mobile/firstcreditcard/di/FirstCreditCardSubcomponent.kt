package com.zaltelor.mobile.firstcreditcard.di

import com.zaltelor.mobile.first_credit_card.presentation.view.MyFirstCreditCardFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects MyFirstCreditCardFragment through dagger.android with the screen's view model and
 * analytics (FirstCreditCardModule); the rest comes from the user's component.
 */
@Subcomponent(modules = [FirstCreditCardModule::class])
interface FirstCreditCardSubcomponent: AndroidInjector<MyFirstCreditCardFragment> {

    /**
     * Dagger generates the implementation of this factory for the fragment's injector.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<MyFirstCreditCardFragment>

}
