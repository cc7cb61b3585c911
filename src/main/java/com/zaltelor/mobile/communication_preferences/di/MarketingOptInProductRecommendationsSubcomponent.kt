/*
 * Declares the injector that fills a MarketingOptInProductRecommendationsFragment's members and
 * installs the same two modules as the contact fragment's injector.
 */
package com.zaltelor.mobile.communication_preferences.di

import com.zaltelor.mobile.communication_preferences.presentation.view.marketing.MarketingOptInProductRecommendationsFragment
import com.zaltelor.mobile.communicationpreferences.marketingoptin.di.MarketingOptInModule as MarketingOptInDataModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * The alias keeps the data-layer MarketingOptInModule apart from the one in this package.
 */
@Subcomponent(modules = [MarketingOptInModule::class, MarketingOptInDataModule::class])
public interface MarketingOptInProductRecommendationsSubcomponent :
    AndroidInjector<MarketingOptInProductRecommendationsFragment> {
    @Subcomponent.Factory
    public interface Factory : AndroidInjector.Factory<MarketingOptInProductRecommendationsFragment>
}
