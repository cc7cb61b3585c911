package com.zaltelor.mobile.di;

import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.provider.factory.AnalyticsFactory;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link MainActivity}.
 */
@Subcomponent(modules = AnalyticsFactory.class)
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Creates the injector for a {@link MainActivity} instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<MainActivity> {}
}
