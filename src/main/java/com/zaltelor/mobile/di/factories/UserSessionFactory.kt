/*
 * Supplies a SessionProvider by combining a ProfileSettingsDataSource with a SessionMapper through
 * module.provideSessionUseCase. get() resolves both providers on every call, session store first,
 * and passes them to provideUserSession. That method's non-null check turns a null module result
 * into a NullPointerException. create only constructs the factory.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import com.zaltelor.mobile.profile.domain.SessionProvider
import com.zaltelor.mobile.profile.domain.mapper.SessionMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * sessionMapperProvider has the Factory<SessionMapper> type that SessionMapperFactory implements,
 * and a dagger Factory is a Provider, so that factory fits here.
 */
class UserSessionFactory(
    private val module: ProfileDomainModule,
    private val sessionStoreProvider: Provider<ProfileSettingsDataSource>,
    private val sessionMapperProvider: Provider<SessionMapper>,
) : Factory<SessionProvider> {

    override fun get(): SessionProvider = provideUserSession(
        module,
        sessionStoreProvider.get(),
        sessionMapperProvider.get(),
    )

    companion object {
        fun provideUserSession(
            module: ProfileDomainModule,
            sessionStore: ProfileSettingsDataSource,
            sessionMapper: SessionMapper,
        ): SessionProvider = Preconditions.checkNotNull(
            module.provideSessionUseCase(sessionStore, sessionMapper),
            "Cannot return null from a non-@Nullable @Provides method",
        )

        // Static entry point for Java callers. It only captures the providers and performs no
        // lookups.
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            sessionStoreProvider: Provider<ProfileSettingsDataSource>,
            sessionMapperProvider: Provider<SessionMapper>,
        ): UserSessionFactory = UserSessionFactory(
            module,
            sessionStoreProvider,
            sessionMapperProvider,
        )
    }
}
