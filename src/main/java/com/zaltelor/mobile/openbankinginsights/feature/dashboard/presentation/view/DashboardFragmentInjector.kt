/*
 * Static helpers that give an OpenBankingInsightsDashboardFragment its view-model factory, screen
 * navigator and intent factory by writing straight into its fields. Each call sets one field, so
 * the caller picks the order, and a repeat call replaces the earlier value.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.openbanking.dashboard.viewmodel.DashboardViewModel

class DashboardFragmentInjector {

    companion object Injector {
        @JvmStatic
        fun injectFactory(instance: OpenBankingInsightsDashboardFragment, factory: ViewModelFactory<DashboardViewModel>) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectScreenNavigator(instance: OpenBankingInsightsDashboardFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }

        @JvmStatic
        fun injectIntentUtils(instance: OpenBankingInsightsDashboardFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }
    }
}
