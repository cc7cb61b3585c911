package com.zaltelor.mobile.di;

import com.zaltelor.mobile.fragments.home.HomePageIntroFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link HomePageIntroFragment}.
 */
@Subcomponent
public interface HomePageIntroFragmentSubcomponent extends AndroidInjector<HomePageIntroFragment> {
    /**
     * Creates the injector for a {@link HomePageIntroFragment} instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<HomePageIntroFragment> {}
}
