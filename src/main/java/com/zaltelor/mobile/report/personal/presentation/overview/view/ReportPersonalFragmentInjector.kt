/*
 * Assigns each of the fragment's three injected fields through a static setter on the companion,
 * so Java code can set them without an instance of this class.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.report.personal.presentation.overview.presenter.ReportPersonalPresenter

class ReportPersonalFragmentInjector {

    companion object Injector {

        @JvmStatic
        fun setFactory(
            instance: ReportPersonalFragment,
            factory: ViewModelFactory<ReportPersonalPresenter>
        ) {
            // The fragment reads factory only in onAttach, so setting it after that does not
            // change the view model already obtained.
            instance.factory = factory
        }

        @JvmStatic
        fun setIntentUtils(instance: ReportPersonalFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        fun setNavigator(instance: ReportPersonalFragment, navigator: Navigator) {
            instance.navigator = navigator
        }
    }
}
