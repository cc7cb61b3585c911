/*
 * Provides static setters that assign each of ReportContentFragment's four injected lateinit
 * fields from supplied instances. Each setter only writes the property, so all four must run
 * before the fragment reads them in onViewCreated or through its lazy adapter and viewModel.
 */
package com.zaltelor.mobile.report.content.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.reportcontent.viewmodel.ReportContentViewModel

class ReportContentFragmentMembersInjector {

    companion object {

        @JvmStatic
        fun injectScreenNavigator(instance: ReportContentFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }

        @JvmStatic
        fun injectIntentUtils(instance: ReportContentFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        fun injectAdapterProvider(instance: ReportContentFragment, adapterProvider: AdapterProvider) {
            instance.adapterProvider = adapterProvider
        }

        @JvmStatic
        fun injectFactory(instance: ReportContentFragment, factory: ViewModelFactory<ReportContentViewModel>) {
            instance.factory = factory
        }

    }

}
