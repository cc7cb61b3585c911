/*
 * Supplies a ProfileStatusProvider to the injection graph from module.provideAccountUseCase, fed
 * by a ProfileSettingsDataSource and a SchedulerProvider taken from their providers. create builds
 * the factory without touching either provider. get() looks both up, routes them through
 * provideProfileSettings for the null check, and returns the result.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import com.zaltelor.mobile.profile.domain.ProfileStatusProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProfileSettingsFactory(
    private val module: ProfileDomainModule,
    private val sessionStoreProvider: Provider<ProfileSettingsDataSource>,
    private val coreServicesProvider: Provider<SchedulerProvider>,
) : Factory<ProfileStatusProvider> {

    /**
     * Lookups run in argument order, session store first, then the scheduler. Each call goes back
     * to both providers and the module, with no caching in this class.
     */
    override fun get(): ProfileStatusProvider = provideProfileSettings(
        module,
        sessionStoreProvider.get(),
        coreServicesProvider.get(),
    )

    companion object {
        // A null from provideAccountUseCase becomes a NullPointerException carrying the fixed
        // message instead of a null ProfileStatusProvider.
        fun provideProfileSettings(
            module: ProfileDomainModule,
            sessionStore: ProfileSettingsDataSource,
            coreServices: SchedulerProvider,
        ): ProfileStatusProvider = Preconditions.checkNotNull(
            module.provideAccountUseCase(sessionStore, coreServices),
            "Cannot return null from a non-@Nullable @Provides method",
        )

        // Only wraps the providers. Resolving them is left to get().
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            sessionStoreProvider: Provider<ProfileSettingsDataSource>,
            coreServicesProvider: Provider<SchedulerProvider>,
        ): ProfileSettingsFactory = ProfileSettingsFactory(
            module,
            sessionStoreProvider,
            coreServicesProvider,
        )
    }
}
