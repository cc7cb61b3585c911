/*
 * An abstract factory type whose only usable entry point is the static create, which builds a
 * MarketingPreferencesProvider straight from a Context.
 */
package com.zaltelor.mobile.activities.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions

abstract class MarketingPreferencesProviderFactory : Factory<MarketingPreferencesProvider> {
    companion object {
        /**
         * Takes a plain Context rather than a Provider, and returns the provider itself, not a
         * factory.
         */
        @JvmStatic
        fun create(module: ProvidersModule, context: Context
        ) = Preconditions.checkNotNull(module.provideMarketingPreferencesProvider(context), "Cannot return null from a non-@Nullable @Provides method")
    }
}
