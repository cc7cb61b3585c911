/*
 * Dagger factory that supplies PreferencesHolder instances, building each one from a Context
 * obtained through the injected provider.
 */
package com.zaltelor.mobile.core.provider;

import android.content.Context;

public final class PreferencesFactory implements dagger.internal.Factory<PreferencesHolder> {
    private final javax.inject.Provider<Context> contextProvider;

    public PreferencesFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(javax.inject.Provider<Context> contextProvider) {
        return new PreferencesFactory(contextProvider);
    }

    public static PreferencesHolder newInstance(Context context) {
        return new PreferencesHolder(context);
    }

    @Override
    public PreferencesHolder get() {
        // Fetches a Context on every call and constructs a new holder; nothing is cached, so each
        // get() returns a distinct instance.
        return newInstance(contextProvider.get());
    }
}
