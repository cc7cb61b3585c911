/*
 * Assigns dependencies to a ReportAccountsFragment's properties: the view-model factory for
 * AccountsPresenter, the intent factory and the screen navigator. Each helper only writes its own
 * property, so the calls can come in any order, but each must run before the fragment reads that
 * property.
 */
package com.zaltelor.mobile.report.account.presentation.list.view

import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.report.accounts.presentation.list.AccountsPresenter

internal class ReportAccountsFragmentInjector {
    companion object {
        @JvmStatic
        internal fun injectFactory(
            instance: ReportAccountsFragment,
            factory: ViewModelFactory<AccountsPresenter>
        ) {
            instance.factory = factory
        }

        @JvmStatic
        internal fun injectIntentUtils(
            instance: ReportAccountsFragment,
            intentUtils: IntentFactory
        ) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        internal fun injectScreenNavigator(
            instance: ReportAccountsFragment,
            screenNavigator: Navigator
        ) {
            instance.screenNavigator = screenNavigator
        }
    }
}
