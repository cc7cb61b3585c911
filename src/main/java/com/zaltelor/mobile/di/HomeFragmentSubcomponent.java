package com.zaltelor.mobile.di;

import com.zaltelor.mobile.fragments.HomeFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link HomeFragment}.
 */
@Subcomponent
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    /**
     * Creates the injector for a {@link HomeFragment} instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<HomeFragment> {}
}
