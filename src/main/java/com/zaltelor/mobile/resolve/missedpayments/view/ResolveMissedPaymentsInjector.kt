/*
 * Assigns the given Navigator straight to a ResolveMissedPaymentsFragment's lateinit
 * screenNavigator field.
 */
package com.zaltelor.mobile.resolve.missedpayments.view

import com.zaltelor.mobile.core.utils.navigation.Navigator

class ResolveMissedPaymentsInjector {

    companion object {
        @JvmStatic
        fun inject(instance: ResolveMissedPaymentsFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }
    }
}
