package com.zaltelor.mobile.di;

import com.zaltelor.mobile.fragments.home.HomePageIntroFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link HomePageIntroFragment}.
 */
public interface HomePageIntroFragmentSubcomponent extends AndroidInjector<HomePageIntroFragment> {
    /**
     * Creates the injector for a {@link HomePageIntroFragment} instance.
     */
    interface Builder extends AndroidInjector.Factory<HomePageIntroFragment> {}
}
