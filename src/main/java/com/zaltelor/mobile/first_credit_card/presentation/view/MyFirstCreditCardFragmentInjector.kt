/*
 * Sets dependencies on a MyFirstCreditCardFragment through static companion functions, each
 * writing one property of the given instance. No function reads or checks the old value, so a
 * repeated call keeps the last value passed.
 */
package com.zaltelor.mobile.first_credit_card.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.creditcard.learn.CreditCardLearnViewModel

/**
 * Member injector of [MyFirstCreditCardFragment].
 */
class MyFirstCreditCardFragmentInjector {

    companion object {

        /**
         * JvmStatic lets Java callers use these functions as static methods, without going through
         * Companion.
         */
        @JvmStatic
        fun injectFactory(instance: MyFirstCreditCardFragment, factory: ViewModelFactory<CreditCardLearnViewModel>) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectScreenNavigator(instance: MyFirstCreditCardFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }

        @JvmStatic
        fun injectWebUtils(instance: MyFirstCreditCardFragment, webUtils: LinkLauncher) {
            instance.webUtils = webUtils
        }
    }
}
