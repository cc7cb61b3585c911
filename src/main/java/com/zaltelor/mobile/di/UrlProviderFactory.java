/*
 * Turns an AuthUrlProvider into the UrlProvider binding through NetworkModule.provideUrlProvider.
 * The AuthUrlProvider is resolved inside get() and passed to the static provide method, which the
 * component may also call directly. Instances are built with the public constructor.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.core.csapi.UrlProvider;
import com.zaltelor.mobile.document.AuthUrlProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the UrlProvider binding: the web sign-in URL provider, resolved on every
 * get().
 */
public final class UrlProviderFactory implements Factory<UrlProvider> {
    private final NetworkModule networkModule;
    /**
     * Holding the Provider defers obtaining an AuthUrlProvider until get() runs.
     */
    private final Provider<AuthUrlProvider> urlConfiguration;

    public UrlProviderFactory(NetworkModule networkModule, Provider<AuthUrlProvider> urlConfiguration) {
        this.networkModule = networkModule;
        this.urlConfiguration = urlConfiguration;
    }

    @Override
    public UrlProvider get() {
        return provideUrlProvider(networkModule, urlConfiguration.get());
    }

    public static UrlProvider provideUrlProvider(NetworkModule networkModule, AuthUrlProvider urlConfiguration) {
        // A null UrlProvider from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(networkModule.provideUrlProvider(urlConfiguration), "Cannot return null from a non-@Nullable @Provides method");
    }
}
