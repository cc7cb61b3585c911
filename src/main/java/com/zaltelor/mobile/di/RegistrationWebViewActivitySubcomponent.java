package com.zaltelor.mobile.di;

import com.zaltelor.mobile.activities.RegistrationWebViewActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link RegistrationWebViewActivity}.
 */
public interface RegistrationWebViewActivitySubcomponent extends AndroidInjector<RegistrationWebViewActivity> {
    /**
     * Creates the injector for a {@link RegistrationWebViewActivity} instance.
     */
    interface Builder extends AndroidInjector.Factory<RegistrationWebViewActivity> {
    }
}
