/*
 * Builds a SendEmailVerificationUseCase for injection by handing a ProfileSettingsDataSource and a
 * ProfileUseCase to the module's provideProfileSummaryUseCase. create only stores the module and
 * the two providers, so nothing is resolved until get() runs. get() then looks up both providers
 * and passes them through provideProfileRepository, which turns a null module result into an
 * error.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.SendEmailVerificationUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProfileRepositoryFactory(
    private val module: ProfileDomainModule,
    private val sessionStoreProvider: Provider<ProfileSettingsDataSource>,
    private val profileRemoteProvider: Provider<ProfileUseCase>,
) : Factory<SendEmailVerificationUseCase> {

    /**
     * The session store is fetched before the ProfileUseCase. Nothing is cached here, so every
     * call repeats both lookups and the module call.
     */
    override fun get(): SendEmailVerificationUseCase = provideProfileRepository(
        module,
        sessionStoreProvider.get(),
        profileRemoteProvider.get(),
    )

    companion object {
        // Can be called directly with already-built arguments. If the module returns null,
        // Preconditions.checkNotNull throws a NullPointerException with the fixed message, so
        // callers never receive null.
        fun provideProfileRepository(
            module: ProfileDomainModule,
            sessionStore: ProfileSettingsDataSource,
            profileRemote: ProfileUseCase,
        ): SendEmailVerificationUseCase = Preconditions.checkNotNull(
            module.provideProfileSummaryUseCase(sessionStore, profileRemote),
            "Cannot return null from a non-@Nullable @Provides method",
        )

        // Because of @JvmStatic, Java code can call create on the class itself rather than through
        // Companion.
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            sessionStoreProvider: Provider<ProfileSettingsDataSource>,
            profileRemoteProvider: Provider<ProfileUseCase>,
        ): ProfileRepositoryFactory = ProfileRepositoryFactory(
            module,
            sessionStoreProvider,
            profileRemoteProvider,
        )
    }
}
