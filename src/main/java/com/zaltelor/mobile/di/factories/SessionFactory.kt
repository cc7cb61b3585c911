/*
 * Builds SyncProfileUseCase from two inputs, a LatestDocumentsVersionProvider and an
 * AccountUpdateUseCase, each taken from its own provider. Both are passed to
 * ProfileDomainModule.provideDocumentsVersionTrackingUseCase. get resolves the providers and
 * delegates to provideSession, while create stores the same three values in a new factory.
 * LatestDocumentsVersionProvider is also the type UseCaseFactory produces.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import com.zaltelor.mobile.profile.domain.LatestDocumentsVersionProvider
import com.zaltelor.mobile.profile.domain.SyncProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SessionFactory(
    private val module: ProfileDomainModule,
    private val useCaseProvider: Provider<LatestDocumentsVersionProvider>,
    private val sessionProvider: Provider<AccountUpdateUseCase>,
) : Factory<SyncProfileUseCase> {
    /**
     * Arguments are evaluated in the order written, so the documents-version provider is resolved
     * before the account update use case. If the first provider throws, the second is never
     * queried.
     */
    override fun get(): SyncProfileUseCase = provideSession(
        module = module,
        provider = useCaseProvider.get(),
        accountUpdateUseCase = sessionProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            useCaseProvider: Provider<LatestDocumentsVersionProvider>,
            sessionProvider: Provider<AccountUpdateUseCase>,
        ): SessionFactory {
            return SessionFactory(
                module = module,
                useCaseProvider = useCaseProvider,
                sessionProvider = sessionProvider,
            )
        }

        // Maps the local parameter names onto the module's named parameters and rejects a null
        // result with a NullPointerException carrying the message below.
        fun provideSession(
            module: ProfileDomainModule,
            provider: LatestDocumentsVersionProvider,
            accountUpdateUseCase: AccountUpdateUseCase,
        ): SyncProfileUseCase = Preconditions.checkNotNull(
            module.provideDocumentsVersionTrackingUseCase(
                latestDocumentsVersionProvider = provider,
                accountUpdateUseCase = accountUpdateUseCase,
            ),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
