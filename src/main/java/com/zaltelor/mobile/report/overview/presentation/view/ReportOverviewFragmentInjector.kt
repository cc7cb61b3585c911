/*
 * Static setters give a ReportOverviewFragment its presenter factory, screen navigator and intent
 * helper by assigning each one straight to the matching fragment field. Each setter works alone,
 * so a field stays unset until its own setter is called. The setters can run in any order.
 */
package com.zaltelor.mobile.report.overview.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.k0.q.c.presenter.ReportOverviewPresenter

class ReportOverviewFragmentInjector {
    companion object {
        @JvmStatic
        fun injectFactory(
            instance: ReportOverviewFragment,
            factory: ViewModelFactory<ReportOverviewPresenter>,
        ) {
            // Calling this again replaces whichever factory was set before.
            instance.apply { this.factory = factory }
        }

        @JvmStatic
        fun injectScreenNavigator(
            instance: ReportOverviewFragment,
            screenNavigator: Navigator,
        ) {
            instance.apply { this.screenNavigator = screenNavigator }
        }

        @JvmStatic
        fun injectIntentUtils(
            instance: ReportOverviewFragment,
            intentUtils: IntentFactory,
        ) {
            instance.apply { this.intentUtils = intentUtils }
        }
    }
}
