package com.zaltelor.mobile.di;

import com.zaltelor.mobile.activities.MainActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link MainActivity}.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Creates the injector for a {@link MainActivity} instance.
     */
    interface Builder extends AndroidInjector.Factory<MainActivity> {}
}
