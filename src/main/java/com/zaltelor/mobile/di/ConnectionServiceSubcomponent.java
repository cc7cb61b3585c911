package com.zaltelor.mobile.di;

import com.zaltelor.mobile.core.utils.ConnectionService;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link ConnectionService}.
 */
@Subcomponent
public interface ConnectionServiceSubcomponent extends AndroidInjector<ConnectionService> {
    /**
     * Creates the injector for a {@link ConnectionService} instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectionService> {}
}
