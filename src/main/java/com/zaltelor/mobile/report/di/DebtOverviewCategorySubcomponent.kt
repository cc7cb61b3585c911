package com.zaltelor.mobile.report.di

import com.zaltelor.mobile.report.debtOverview.presentation.view.DebtOverviewCategoryFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects DebtOverviewCategoryFragment; the factory builds a subcomponent for each fragment
 * instance.
 */
@Subcomponent
interface DebtOverviewCategorySubcomponent : AndroidInjector<DebtOverviewCategoryFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<DebtOverviewCategoryFragment>
}
