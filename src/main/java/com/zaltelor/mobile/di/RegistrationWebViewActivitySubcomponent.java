package com.zaltelor.mobile.di;

import com.zaltelor.mobile.activities.RegistrationWebViewActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link RegistrationWebViewActivity}.
 */
@Subcomponent
public interface RegistrationWebViewActivitySubcomponent extends AndroidInjector<RegistrationWebViewActivity> {
    /**
     * Creates the injector for a {@link RegistrationWebViewActivity} instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<RegistrationWebViewActivity> {
    }
}
