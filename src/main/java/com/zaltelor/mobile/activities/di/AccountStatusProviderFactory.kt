/*
 * A factory builds the PredicateProvider by passing a Context to
 * ProvidersModule.provideAccountStatusProvider, which returns a LegacyAppProvider.
 */
package com.zaltelor.mobile.activities.di

import android.content.Context
import com.zaltelor.mobile.i.predicates.PredicateProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AccountStatusProviderFactory(
        private val module: ProvidersModule,
        private val context: Provider<Context>
) : Factory<PredicateProvider> {

    /**
     * Each call fetches the Context from its Provider and builds a new instance; nothing is cached
     * here.
     */
    override fun get() = provide(module, context.get())

    companion object {
        @JvmStatic
        fun create(module: ProvidersModule,
                   context: Provider<Context>
        ) = AccountStatusProviderFactory(module, context)

        // Works without a factory instance when a Context is already at hand. A null result from
        // the module throws NullPointerException with this message.
        fun provide(
                module: ProvidersModule,
                context: Context
        ) = Preconditions.checkNotNull(module.provideAccountStatusProvider(context), "Cannot return null from a non-@Nullable @Provides method")
    }
}
