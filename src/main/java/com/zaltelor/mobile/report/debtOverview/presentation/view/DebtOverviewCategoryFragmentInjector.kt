/*
 * Sets the fragment's dependencies one property at a time: a view-model factory for the debt
 * overview presenter, an intent factory and a screen navigator. Each static method only assigns
 * its argument to the matching property of the given fragment and overwrites any earlier value, so
 * those properties must stay writable from outside the fragment.
 */
package com.zaltelor.mobile.report.debtOverview.presentation.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.debtoverview.presenter.DebtOverviewPresenter

class DebtOverviewCategoryFragmentInjector {
    companion object {
        @JvmStatic
        fun injectFactory(
            instance: DebtOverviewCategoryFragment,
            factory: ViewModelFactory<DebtOverviewPresenter>
        ) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectIntentUtils(
            instance: DebtOverviewCategoryFragment,
            intentUtils: IntentFactory
        ) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        fun injectScreenNavigator(
            instance: DebtOverviewCategoryFragment,
            screenNavigator: Navigator
        ) {
            instance.screenNavigator = screenNavigator
        }
    }
}
