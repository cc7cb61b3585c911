package com.zaltelor.mobile.communication_preferences.di

import com.zaltelor.mobile.communication_preferences.presentation.view.marketing.MarketingOptInContactFragment
import dagger.android.AndroidInjector

/**
 * Injector for MarketingOptInContactFragment. Its Factory creates the injector for a given
 * fragment instance.
 */
public interface MarketingOptInContactFragmentSubcomponent : AndroidInjector<MarketingOptInContactFragment> {
    public interface Factory : AndroidInjector.Factory<MarketingOptInContactFragment>
}
