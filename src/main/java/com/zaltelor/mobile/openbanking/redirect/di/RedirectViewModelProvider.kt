/*
 * Dagger factory for RedirectViewModel: get calls each of the six providers in order and passes
 * the values to RedirectModule.provideRedirectViewModel, so each call yields a new view model.
 * create only stores the module and the providers. Two slots share the RoundedImageLoadingProvider
 * type, so position is the only thing that tells them apart here.
 */
package com.zaltelor.mobile.openbanking.redirect.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingProvider
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.open_banking.accounts.ViewDataSource
import com.zaltelor.mobile.open_banking.redirect.viewmodel.PostAssociateFragmentsUseCase
import com.zaltelor.mobile.open_banking.redirect.viewmodel.RedirectViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * param1 must be the provider bound under the result name and param2 the one bound under the
 * loading name, matching the module's parameter order; swapping them still compiles but shows each
 * copy in the other's place.
 */
public class RedirectViewModelProvider(
    private val module: RedirectModule,
    private val param0: Provider<PostAssociateFragmentsUseCase>,
    private val param1: Provider<RoundedImageLoadingProvider>,
    private val param2: Provider<RoundedImageLoadingProvider>,
    private val param3: Provider<OpenBankingAnalytics>,
    private val param4: Provider<ViewDataSource>,
    private val param5: Provider<SchedulerProvider>,
) : Factory<RedirectViewModel> {
    public override fun `get`(): RedirectViewModel =
            provideInstance(module, param0.get(), param1.get(),
            param2.get(), param3.get(), param4.get(),
            param5.get())

    public companion object {
        public
                fun provideInstance(module: RedirectModule,
                param0: PostAssociateFragmentsUseCase,
                param1: RoundedImageLoadingProvider,
                param2: RoundedImageLoadingProvider,
                param3: OpenBankingAnalytics,
                param4: ViewDataSource,
                param5: SchedulerProvider): RedirectViewModel {
            // A null view model from the module throws NullPointerException with this message.
            return Preconditions.checkNotNull(module.provideRedirectViewModel(param0,
                    param1, param2,
                    param3, param4,
                    param5), "Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        public fun create(module: RedirectModule,
                param0: Provider<PostAssociateFragmentsUseCase>,
                param1: Provider<RoundedImageLoadingProvider>,
                param2: Provider<RoundedImageLoadingProvider>,
                param3: Provider<OpenBankingAnalytics>,
                param4: Provider<ViewDataSource>,
                param5: Provider<SchedulerProvider>): RedirectViewModelProvider =
                RedirectViewModelProvider(module, param0,
                param1, param2, param3,
                param4, param5)
    }
}
