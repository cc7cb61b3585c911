/*
 * A factory builds a GetProfileUseCaseProvider from a Context taken from its Provider, leaving
 * construction to ProvidersModule.
 */
package com.zaltelor.mobile.activities.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class GetProfileUseCaseProviderFactory(
        private val module: ProvidersModule,
        private val context: Provider<Context>
) : Factory<GetProfileUseCaseProvider> {

    /**
     * Returns a new provider on each call. The profile itself is looked up only later, when
     * profileUseCase is read, so this call does not fail for a missing profile.
     */
    override fun get() = provide(module, context.get())

    companion object {
        @JvmStatic
        fun create(module: ProvidersModule,
                   context: Provider<Context>
        ) = GetProfileUseCaseProviderFactory(module, context)

        // A null result from the module raises NullPointerException carrying this message.
        fun provide(
                module: ProvidersModule,
                context: Context
        ) = Preconditions.checkNotNull(module.provideGetProfileUseCaseProvider(context), "Cannot return null from a non-@Nullable @Provides method")
    }
}
