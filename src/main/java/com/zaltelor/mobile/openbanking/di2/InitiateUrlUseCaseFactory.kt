/*
 * Dagger-style factory for InitiateUrlUseCase that holds three providers plus the module. get
 * resolves the providers and passes the instances to
 * OpenBankingUseCaseModule.provideInitiateUrlUseCase through a proxy that rejects null.
 */
package com.zaltelor.mobile.openbanking.di2

import android.net.UrlQuerySanitizer
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ObSourceDestinationUseCase
import com.zaltelor.mobile.openbanking.api.OpenBankingRepository
import com.zaltelor.mobile.openbanking.enhancedoffers.InitiateUrlUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class InitiateUrlUseCaseFactory(
    private val module: OpenBankingUseCaseModule,
    private val repositoryProvider: Provider<OpenBankingRepository>,
    private val sourceDestinationProvider: Provider<ObSourceDestinationUseCase>,
    private val urlSanitizerProvider: Provider<UrlQuerySanitizer>
) : Factory<InitiateUrlUseCase> {
    /**
     * Each call resolves the repository, source-destination use case and sanitizer afresh, and the
     * module builds a new InitiateUrlUseCaseImpl from them.
     */
    override fun get() = proxyProvideInitiateUrlUseCase(
        module,
        repositoryProvider.get(),
        sourceDestinationProvider.get(),
        urlSanitizerProvider.get()
    )

    companion object {
        // Only wraps the providers, and nothing is resolved until get is called.
        @JvmStatic
        fun create(
            module: OpenBankingUseCaseModule,
            repositoryProvider: Provider<OpenBankingRepository>,
            sourceDestinationProvider: Provider<ObSourceDestinationUseCase>,
            urlSanitizerProvider: Provider<UrlQuerySanitizer>
        ) = InitiateUrlUseCaseFactory(module, repositoryProvider, sourceDestinationProvider, urlSanitizerProvider)

        // The sanitizer passed here is used as given, because the named qualifier is applied where
        // the module declares its parameter, not in this proxy.
        fun proxyProvideInitiateUrlUseCase(
            module: OpenBankingUseCaseModule,
            openBankingRepository: OpenBankingRepository,
            obSourceDestinationUseCase: ObSourceDestinationUseCase,
            urlQuerySanitizer: UrlQuerySanitizer
        ): InitiateUrlUseCase = Preconditions.checkNotNull(module.provideInitiateUrlUseCase(openBankingRepository, obSourceDestinationUseCase, urlQuerySanitizer), "Cannot return null from a non-@Nullable @Provides method")
    }
}
