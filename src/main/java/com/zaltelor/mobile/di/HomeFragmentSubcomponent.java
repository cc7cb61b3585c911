package com.zaltelor.mobile.di;

import com.zaltelor.mobile.fragments.HomeFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link HomeFragment}.
 */
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    /**
     * Creates the injector for a {@link HomeFragment} instance.
     */
    interface Builder extends AndroidInjector.Factory<HomeFragment> {}
}
