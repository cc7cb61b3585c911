/*
 * Produces a PhoneNumberVerifier for injection by passing a ProfileSettingsDataSource, a
 * SchedulerProvider and a Gson instance to module.provideProfilePropertyUseCase. create stores the
 * module and three providers untouched. get() resolves them and defers to provideProfileStore,
 * which rejects a null result.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import com.zaltelor.mobile.profile.domain.PhoneNumberVerifier
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProfileStoreFactory(
    private val module: ProfileDomainModule,
    private val sessionStoreProvider: Provider<ProfileSettingsDataSource>,
    private val coreServicesProvider: Provider<SchedulerProvider>,
    private val gsonProvider: Provider<Gson>,
) : Factory<PhoneNumberVerifier> {

    /**
     * Lookups happen in argument order. For example, if gsonProvider.get() throws, the session
     * store and scheduler have already been resolved and the module is never called.
     */
    override fun get(): PhoneNumberVerifier = provideProfileStore(
        module,
        sessionStoreProvider.get(),
        coreServicesProvider.get(),
        gsonProvider.get(),
    )

    companion object {
        // Argument order matches provideProfilePropertyUseCase. A null return throws a
        // NullPointerException with the fixed message.
        fun provideProfileStore(
            module: ProfileDomainModule,
            sessionStore: ProfileSettingsDataSource,
            coreServices: SchedulerProvider,
            gson: Gson,
        ): PhoneNumberVerifier = Preconditions.checkNotNull(
            module.provideProfilePropertyUseCase(sessionStore, coreServices, gson),
            "Cannot return null from a non-@Nullable @Provides method",
        )

        // Through @JvmStatic this is reachable from Java as a plain static call.
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            sessionStoreProvider: Provider<ProfileSettingsDataSource>,
            coreServicesProvider: Provider<SchedulerProvider>,
            gsonProvider: Provider<Gson>,
        ): ProfileStoreFactory = ProfileStoreFactory(
            module,
            sessionStoreProvider,
            coreServicesProvider,
            gsonProvider,
        )
    }
}
