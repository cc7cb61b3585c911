/*
 * Dagger factory for the Context binding, taken from ApplicationModule.getApplicationContext()
 * each time get() runs. The static method lets the component get the Context without a factory
 * instance.
 */
package com.zaltelor.mobile.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final ApplicationModule applicationModule;

    public ContextFactory(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
    }

    @Override
    public Context get() {
        return getApplicationContext(applicationModule);
    }

    public static ContextFactory create(ApplicationModule applicationModule) {
        return new ContextFactory(applicationModule);
    }

    public static Context getApplicationContext(ApplicationModule applicationModule) {
        // A null context fails here with NullPointerException instead of reaching the classes that
        // inject Context.
        return Preconditions.checkNotNull(applicationModule.getApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
