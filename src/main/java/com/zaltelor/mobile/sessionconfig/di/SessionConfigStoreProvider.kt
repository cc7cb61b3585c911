/*
 * Supplies ConfigRepository instances: get pulls a SessionConfigRepository from
 * repositoryProvider, and provideSessionConfigStore hands it to the module, which wraps it in
 * ConfigRepositoryImpl, then null-checks the result.
 */
package com.zaltelor.mobile.sessionconfig.di

import com.zaltelor.mobile.session.config.ConfigRepository
import com.zaltelor.mobile.session.config2.SessionConfigRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SessionConfigStoreProvider(
    private val module: SessionConfigModule,
    private val repositoryProvider: Provider<SessionConfigRepository>
) : Factory<ConfigRepository> {
    override fun get(): ConfigRepository = provideSessionConfigStore(module,
            repositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(module: SessionConfigModule,
                repositoryProvider: Provider<SessionConfigRepository>): SessionConfigStoreProvider
                = SessionConfigStoreProvider(module, repositoryProvider)

        // A null from the module throws NullPointerException carrying the message below; otherwise
        // the new ConfigRepositoryImpl is returned as is.
        fun provideSessionConfigStore(`module`: SessionConfigModule,
                sessionConfigRepository: SessionConfigRepository): ConfigRepository =
                Preconditions.checkNotNull(module.provideSessionConfigStore(sessionConfigRepository),
                        "Cannot return null from a non-@Nullable @Provides method")
    }
}
