/*
 * Builds the ProfileSettingsDataSource type that the other factories here take through their
 * providers. It does so by passing a SchedulerProvider, a ProfileDeviceApi, a CrashReporter and a
 * Gson instance to module.provideProfileRepository. create just stores the providers. get()
 * resolves all four and calls provideSessionStore, whose check keeps a null result out of the
 * graph.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import com.zaltelor.mobile.profile.api.ProfileDeviceApi
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The fields are providers, not instances. Constructing the factory therefore triggers none of the
 * four lookups, and each get() call triggers all four.
 */
class SessionStoreFactory(
    private val module: ProfileDomainModule,
    private val coreServicesProvider: Provider<SchedulerProvider>,
    private val sessionCacheProvider: Provider<ProfileDeviceApi>,
    private val clockProvider: Provider<CrashReporter>,
    private val gsonProvider: Provider<Gson>,
) : Factory<ProfileSettingsDataSource> {

    /**
     * Provider.get() calls run in argument order: scheduler, device api, crash reporter, then the
     * Gson instance.
     */
    override fun get(): ProfileSettingsDataSource = provideSessionStore(
        module,
        coreServicesProvider.get(),
        sessionCacheProvider.get(),
        clockProvider.get(),
        gsonProvider.get(),
    )

    companion object {
        // Parameters are forwarded unchanged and in the same order to provideProfileRepository. If
        // the module returns null, Preconditions.checkNotNull throws a NullPointerException with
        // the fixed message rather than returning it.
        fun provideSessionStore(
            module: ProfileDomainModule,
            coreServices: SchedulerProvider,
            sessionCache: ProfileDeviceApi,
            clock: CrashReporter,
            gson: Gson,
        ): ProfileSettingsDataSource = Preconditions.checkNotNull(
            module.provideProfileRepository(coreServices, sessionCache, clock, gson),
            "Cannot return null from a non-@Nullable @Provides method",
        )

        // @JvmStatic exposes create to Java without going through Companion. It resolves nothing,
        // so a failing provider only surfaces later, when get() is called.
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            coreServicesProvider: Provider<SchedulerProvider>,
            sessionCacheProvider: Provider<ProfileDeviceApi>,
            clockProvider: Provider<CrashReporter>,
            gsonProvider: Provider<Gson>,
        ): SessionStoreFactory = SessionStoreFactory(
            module,
            coreServicesProvider,
            sessionCacheProvider,
            clockProvider,
            gsonProvider,
        )
    }
}
