/*
 * Supplies SessionConfigRepository instances. get pulls an API, a ConfigMapper and a
 * SchedulerProvider from their providers in that order, then provideSessionConfigRepository passes
 * them to the module, which constructs the repository, and null-checks the result.
 */
package com.zaltelor.mobile.sessionconfig.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.session.config.mapper.ConfigMapper
import com.zaltelor.mobile.session.config.remote.RemoteConfigApi as SessionConfigApi
import com.zaltelor.mobile.session.config2.SessionConfigRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Keeps providers so the three dependencies are resolved at each get rather than at construction;
 * create is a static shortcut for the constructor.
 */
class SessionConfigRepositoryProvider(
    private val module: SessionConfigModule,
    private val apiProvider: Provider<SessionConfigApi>,
    private val mapperProvider: Provider<ConfigMapper>,
    private val schedulerProvider: Provider<SchedulerProvider>
) : Factory<SessionConfigRepository> {
    /**
     * Calling get twice asks each provider twice and builds two repositories, because the module
     * constructs a new SessionConfigRepository each time.
     */
    override fun get(): SessionConfigRepository = provideSessionConfigRepository(module,
            apiProvider.get(), mapperProvider.get(), schedulerProvider.get())

    companion object {
        @JvmStatic
        fun create(
            module: SessionConfigModule,
            apiProvider: Provider<SessionConfigApi>,
            mapperProvider: Provider<ConfigMapper>,
            schedulerProvider: Provider<SchedulerProvider>
        ): SessionConfigRepositoryProvider =
                SessionConfigRepositoryProvider(module, apiProvider, mapperProvider, schedulerProvider)

        fun provideSessionConfigRepository(
            `module`: SessionConfigModule,
            sessionConfigApi: SessionConfigApi,
            sessionConfigMapper: ConfigMapper,
            schedulerProvider: SchedulerProvider
        ): SessionConfigRepository =
                Preconditions.checkNotNull(module.provideSessionConfigRepository(sessionConfigApi,
                        sessionConfigMapper, schedulerProvider),
                        "Cannot return null from a non-@Nullable @Provides method")
    }
}
