/*
 * Sets the package-private presenter field of a HomePageIntroFragment from outside the class,
 * without going through Dagger injection.
 */
package com.zaltelor.mobile.fragments.home;

import com.zaltelor.mobile.market4.ConfigurationProvider;

public final class HomePageIntroFragmentAccessor {
    public static void setPresenter(HomePageIntroFragment fragment, ConfigurationProvider presenter) {
        fragment.presenter = presenter;
    }
}
