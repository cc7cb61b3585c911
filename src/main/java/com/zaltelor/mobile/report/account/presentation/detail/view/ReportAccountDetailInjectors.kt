/*
 * Provides static setters that assign the fragment's factory and webUtils fields from outside the
 * class; they only store the given objects and do no checks.
 */
package com.zaltelor.mobile.report.account.presentation.detail.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.report.account.presentation.detail.viewmodel.AccountDetailViewModel

/**
 * Injects the dependencies of [ReportAccountDetailFragment].
 */
internal class ReportAccountDetailInjectors {
    companion object {
        @JvmStatic
        fun injectFactory(instance: ReportAccountDetailFragment, factory: ViewModelFactory<AccountDetailViewModel>) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectWebUtils(instance: ReportAccountDetailFragment, webUtils: LinkLauncher) {
            instance.webUtils = webUtils
        }

    }
}
