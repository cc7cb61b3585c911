/*
 * Static setters that assign the onboarding fragment's two injected fields, the view model factory
 * and the navigator. They must run before the fragment first reads either one: the view model in
 * onViewCreated, and the navigator when navigating.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.navigation.OnBoardingViewModel

internal class ObOnBoardingFragmentInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: ObOnBoardingFragment, factory: ViewModelFactory<OnBoardingViewModel>) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectScreenNavigator(instance: ObOnBoardingFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }
    }
}
