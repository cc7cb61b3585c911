/*
 * Dagger factory for BuildInfoProvider, which ApplicationModule builds from a Context. The Context
 * provider is resolved inside each get() and passed to the static provide method, and create()
 * takes the same arguments as the constructor.
 */
package com.zaltelor.mobile.di;

import android.content.Context;
import com.zaltelor.mobile.core.provider.BuildInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<BuildInfoProvider> {
    private final ApplicationModule applicationModule;
    private final Provider<Context> context;

    public ProviderFactory(ApplicationModule applicationModule, Provider<Context> context) {
        this.applicationModule = applicationModule;
        this.context = context;
    }

    @Override
    public BuildInfoProvider get() {
        return provideBuildInfoProvider(applicationModule, context.get());
    }

    public static ProviderFactory create(ApplicationModule applicationModule, Provider<Context> context) {
        return new ProviderFactory(applicationModule, context);
    }

    public static BuildInfoProvider provideBuildInfoProvider(ApplicationModule applicationModule, Context context) {
        // The module receives the Context resolved by the caller. A null BuildInfoProvider from it
        // becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(applicationModule.provideBuildInfoProvider(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
