package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.main.presentation.view.QuotationSearchesSectionFragment
import dagger.android.AndroidInjector

/**
 * Injects QuotationSearchesSectionFragment from the main account view package.
 */
interface QuotationSearchesSectionFragmentSubcomponent : AndroidInjector<QuotationSearchesSectionFragment> {

    /**
     * Factory that builds the injector for one QuotationSearchesSectionFragment instance.
     */
    interface Builder : AndroidInjector.Factory<QuotationSearchesSectionFragment>
}
