/*
 * Dagger factory producing Retrofit's GsonConverterFactory from NetworkModule and a Gson instance.
 * get() pulls Gson from its provider at call time and hands it to the static provide method. The
 * component may also call that method directly with a Gson it already holds.
 */
package com.zaltelor.mobile.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
    private final NetworkModule networkModule;
    private final Provider<Gson> gson;

    public GsonConverterFactoryFactory(NetworkModule networkModule, Provider<Gson> gson) {
        this.networkModule = networkModule;
        this.gson = gson;
    }

    @Override
    public GsonConverterFactory get() {
        return provideGsonConverterFactory(networkModule, gson.get());
    }

    public static GsonConverterFactoryFactory create(NetworkModule networkModule, Provider<Gson> gson) {
        return new GsonConverterFactoryFactory(networkModule, gson);
    }

    public static GsonConverterFactory provideGsonConverterFactory(NetworkModule networkModule, Gson gson) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(networkModule.provideGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
