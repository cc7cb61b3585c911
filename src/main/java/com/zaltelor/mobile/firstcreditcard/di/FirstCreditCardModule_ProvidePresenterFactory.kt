/*
 * Dagger factory for CreditCardLearnViewModel, built through
 * FirstCreditCardModule.providePresenter. create() only stores its arguments. Each get() resolves
 * the ResourceProvider first and the analytics second, then passes both to the static
 * providePresenter. The module constructs a new view model on every call, with whatever analytics
 * the provider yields.
 */
package com.zaltelor.mobile.firstcreditcard.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.firstcreditcard.analytics.FirstCreditCardAnalytics
import com.zaltelor.mobile.creditcard.learn.CreditCardLearnViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FirstCreditCardModule_ProvidePresenterFactory(
    private val module: FirstCreditCardModule,
    private val param0: Provider<ResourceProvider>, private val param1: Provider<FirstCreditCardAnalytics>
) : Factory<CreditCardLearnViewModel> {

    override fun get(): CreditCardLearnViewModel {
        return providePresenter(module, param0.get(), param1.get())
    }
    companion object {
        @JvmStatic
        fun create(
            module: FirstCreditCardModule,
            param0: Provider<ResourceProvider>,
            param1: Provider<FirstCreditCardAnalytics>
        ): FirstCreditCardModule_ProvidePresenterFactory {
            return FirstCreditCardModule_ProvidePresenterFactory(module, param0, param1)
        }
        fun providePresenter(module: FirstCreditCardModule, param0: ResourceProvider, param1: FirstCreditCardAnalytics): CreditCardLearnViewModel {
            // If the module returns null, this raises a NullPointerException with the given
            // message instead of returning the null.
            return Preconditions.checkNotNull<CreditCardLearnViewModel>(module.providePresenter(param0, param1), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
