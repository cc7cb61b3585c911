/*
 * Produces LatestDocumentsVersionProvider by passing a ProfileUseCase from its provider to
 * ProfileDomainModule.provideLatestDocumentsVersionUseCase. The result has the type SessionFactory
 * consumes, so the two form a chain from ProfileUseCase to SyncProfileUseCase. get resolves and
 * delegates, and create wraps the constructor.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.domain.LatestDocumentsVersionProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class UseCaseFactory(
    private val module: ProfileDomainModule,
    private val requestProvider: Provider<ProfileUseCase>,
) : Factory<LatestDocumentsVersionProvider> {
    /**
     * Resolves the ProfileUseCase on every call, so each result is built from the provider's
     * current output.
     */
    override fun get(): LatestDocumentsVersionProvider = provideUseCase(module, requestProvider.get())

    companion object {
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            requestProvider: Provider<ProfileUseCase>,
        ): UseCaseFactory {
            return UseCaseFactory(module, requestProvider)
        }

        // @JvmStatic makes provideUseCase a static method for Java callers. A null from the module
        // throws a NullPointerException with the message below.
        @JvmStatic
        fun provideUseCase(
            module: ProfileDomainModule,
            profileUseCase: ProfileUseCase,
        ): LatestDocumentsVersionProvider = Preconditions.checkNotNull(
            module.provideLatestDocumentsVersionUseCase(profileUseCase),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
