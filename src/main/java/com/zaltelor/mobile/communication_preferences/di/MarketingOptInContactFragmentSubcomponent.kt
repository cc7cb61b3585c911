/*
 * Declares the injector that fills a MarketingOptInContactFragment's members from this package's
 * MarketingOptInModule and from the data-layer module that has the same simple name.
 */
package com.zaltelor.mobile.communication_preferences.di

import com.zaltelor.mobile.communication_preferences.presentation.view.marketing.MarketingOptInContactFragment
import com.zaltelor.mobile.communicationpreferences.marketingoptin.di.MarketingOptInModule as MarketingOptInDataModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [MarketingOptInModule::class, MarketingOptInDataModule::class])
public interface MarketingOptInContactFragmentSubcomponent : AndroidInjector<MarketingOptInContactFragment> {
    /**
     * Lets the parent graph create one injector for each fragment instance.
     */
    @Subcomponent.Factory
    public interface Factory : AndroidInjector.Factory<MarketingOptInContactFragment>
}
