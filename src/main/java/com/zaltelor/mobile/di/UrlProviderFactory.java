package com.zaltelor.mobile.di;

import com.zaltelor.mobile.core.csapi.UrlProvider;
import com.zaltelor.mobile.document.UrlConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the UrlProvider binding. It is built from a UrlConfiguration resolved on
 * every get().
 */
public final class UrlProviderFactory implements Factory<UrlProvider> {
    private final NetworkModule networkModule;
    private final Provider<UrlConfiguration> urlConfiguration;

    public UrlProviderFactory(NetworkModule networkModule, Provider<UrlConfiguration> urlConfiguration) {
        this.networkModule = networkModule;
        this.urlConfiguration = urlConfiguration;
    }

    @Override
    public UrlProvider get() {
        return provideUrlProvider(networkModule, urlConfiguration.get());
    }

    public static UrlProvider provideUrlProvider(NetworkModule networkModule, UrlConfiguration urlConfiguration) {
        networkModule.provideUrlProvider(urlConfiguration);
        return Preconditions.checkNotNull(urlConfiguration, "Cannot return null from a non-@Nullable @Provides method");
    }
}
