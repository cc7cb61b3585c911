/*
 * Dagger factory for PostAssociateFragmentsUseCase: get resolves a RedirectParser and an
 * OpenBankingRepository and passes them to RedirectModule, which builds a new use case on each
 * call. create only stores the module and the providers, so nothing is resolved until get runs.
 */
package com.zaltelor.mobile.openbanking.redirect.di

import com.zaltelor.mobile.open_banking.redirect.viewmodel.PostAssociateFragmentsUseCase
import com.zaltelor.mobile.openbanking.api.OpenBankingRepository
import com.zaltelor.mobile.redirect.RedirectParser
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class PostAssociateFragmentsUseCaseProvider(
    private val module: RedirectModule,
    private val param0: Provider<RedirectParser>,
    private val param1: Provider<OpenBankingRepository>,
) : Factory<PostAssociateFragmentsUseCase> {
    public override fun `get`(): PostAssociateFragmentsUseCase =
            provideInstance(module, param0.get(),
            param1.get())

    public companion object {
        public
                fun provideInstance(module: RedirectModule,
                param0: RedirectParser,
                param1: OpenBankingRepository):
                PostAssociateFragmentsUseCase {
            // Arguments keep the module's parameter order, parser first and repository second; the
            // module reorders them for the use case constructor. A null result throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(module.providePostAssociateFragmentsUseCase(param0,
                    param1), "Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        public fun create(module: RedirectModule,
                param0: Provider<RedirectParser>,
                param1: Provider<OpenBankingRepository>): PostAssociateFragmentsUseCaseProvider =
                PostAssociateFragmentsUseCaseProvider(module, param0,
                param1)
    }
}
