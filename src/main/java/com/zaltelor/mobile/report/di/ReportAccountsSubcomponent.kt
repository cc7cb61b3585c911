package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.account.presentation.list.view.ReportAccountsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects ReportAccountsFragment; the factory builds a subcomponent for each fragment instance.
 */
@Subcomponent
interface ReportAccountsSubcomponent : AndroidInjector<ReportAccountsFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ReportAccountsFragment>
}
