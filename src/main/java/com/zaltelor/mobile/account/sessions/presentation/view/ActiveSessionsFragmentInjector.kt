/*
 * Static setters that fill ActiveSessionsFragment's three injected fields: the view model factory,
 * the intent factory and the analytics object. Each one only assigns its argument to the instance.
 * The factory must be set before the fragment first reads viewModel.
 */
package com.zaltelor.mobile.account.sessions.presentation.view

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.managedevices.viewmodel.SessionsViewModel

internal class ActiveSessionsFragmentInjector {

    companion object {
        @JvmStatic
        fun injectVmFactory(instance: ActiveSessionsFragment, vmFactory: ViewModelFactory<SessionsViewModel>) {
            instance.vmFactory = vmFactory
        }

        @JvmStatic
        fun injectIntentUtils(instance: ActiveSessionsFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        fun injectSectionAnalytics(instance: ActiveSessionsFragment, sectionAnalytics: SectionAnalytics) {
            instance.sectionAnalytics = sectionAnalytics
        }
    }

}
