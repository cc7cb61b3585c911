/*
 * Dagger factory that hands out the Application held by ApplicationModule. get() routes through
 * the static getApplication, which the component may also call directly, and create() builds the
 * factory for a given module.
 */
package com.zaltelor.mobile.di;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    private final ApplicationModule applicationModule;

    public ApplicationFactory(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
    }

    @Override
    public Application get() {
        return getApplication(applicationModule);
    }

    public static ApplicationFactory create(ApplicationModule applicationModule) {
        return new ApplicationFactory(applicationModule);
    }

    public static Application getApplication(ApplicationModule applicationModule) {
        // A null from the module throws NullPointerException with this message instead of passing
        // null to injection sites.
        return Preconditions.checkNotNull(applicationModule.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
