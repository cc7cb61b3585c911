/*
 * Supplies a UniqueInstallationIdProvider made by AuthModule.createUniqueInstallationIdUseCase
 * from a PreferencesHolder. ComposedSessionFactory and CompositeServiceFactory take this same type
 * as an input. get() reads a PreferencesHolder from the stored Provider on each call and delegates
 * to provideStorage.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.core.provider.PreferencesHolder
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class StorageProviderFactory(
    private val module: AuthModule,
    private val provider: Provider<PreferencesHolder>
) : Factory<UniqueInstallationIdProvider> {
    override fun get(): UniqueInstallationIdProvider {
        return Creator.provideStorage(module, provider.get())
    }

    companion object Creator {
        @kotlin.jvm.JvmStatic
        fun create(
            module: AuthModule,
            provider: Provider<PreferencesHolder>
        ): StorageProviderFactory = StorageProviderFactory(module, provider)

        /**
         * JvmStatic lets Java callers reach this as a static method on the outer class as well as
         * through Creator. Like the other provide methods, it rejects a null product with
         * NullPointerException.
         */
        @kotlin.jvm.JvmStatic
        fun provideStorage(module: AuthModule, preferencesHolder: PreferencesHolder): UniqueInstallationIdProvider {
            return Preconditions.checkNotNull(
                module.createUniqueInstallationIdUseCase(preferencesHolder),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
