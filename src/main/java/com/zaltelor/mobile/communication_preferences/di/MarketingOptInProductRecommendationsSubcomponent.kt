package com.zaltelor.mobile.communication_preferences.di

import com.zaltelor.mobile.communication_preferences.presentation.view.marketing.MarketingOptInProductRecommendationsFragment
import dagger.android.AndroidInjector

/**
 * Injector for MarketingOptInProductRecommendationsFragment. A Factory produces one injector per
 * fragment instance.
 */
public interface MarketingOptInProductRecommendationsSubcomponent :
    AndroidInjector<MarketingOptInProductRecommendationsFragment> {
    public interface Factory : AndroidInjector.Factory<MarketingOptInProductRecommendationsFragment>
}
