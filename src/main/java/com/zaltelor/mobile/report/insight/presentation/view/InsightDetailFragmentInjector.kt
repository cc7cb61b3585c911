/*
 * Static setters that each write one dependency into a property of the given
 * InsightDetailFragment. None of them reads state or relies on another, so they can run in any
 * order. Calling one twice simply replaces the value set earlier.
 */
package com.zaltelor.mobile.report.insight.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.insightdetail.viewmodel.ReportInsightDetailViewModel
import com.zaltelor.mobile.report.content.presentation.view.AdapterProvider

class InsightDetailFragmentInjector {
    companion object {
        @JvmStatic
        fun injectAdapterProvider(instance: InsightDetailFragment, adapterProvider: AdapterProvider) {
            instance.adapterProvider = adapterProvider
        }

        @JvmStatic
        fun injectFactory(instance: InsightDetailFragment, factory: ViewModelFactory<ReportInsightDetailViewModel>) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectIntentUtils(instance: InsightDetailFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        fun injectScreenNavigator(instance: InsightDetailFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }

    }
}
