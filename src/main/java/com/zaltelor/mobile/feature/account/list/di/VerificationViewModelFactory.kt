/*
 * Dagger factory for the presenter that VerificationModule provides. It keeps one Provider per
 * dependency and resolves them only when get is called. It then passes the values with the module
 * to provideVerificationViewModel, which delegates to the module and rejects a null result. The
 * static create function is the entry point for building the factory itself.
 */
package com.zaltelor.mobile.feature.account.list.di

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.account.inputfields.mapper.AccountInputFieldMapper
import com.zaltelor.mobile.account.presenter.AccountListInputFieldPresenter
import com.zaltelor.mobile.settings2.DetailsSaver
import com.zaltelor.mobile.settings2.GetPersonalDetailSectionUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class VerificationViewModelFactory(
    private val module: VerificationModule,
    private val param0: Provider<GetPersonalDetailSectionUseCase>,
    private val param1: Provider<DetailsSaver>,
    private val param2: Provider<AccountInputFieldMapper>,
    private val param3: Provider<CrashReporter>,
    private val param4: Provider<ResourceProvider>
) : Factory<AccountListInputFieldPresenter> {

    /**
     * Calls every provider on each request, so each get can receive freshly provided dependencies.
     */
    override fun get(): AccountListInputFieldPresenter {
        return provideVerificationViewModel(module, param0.get(), param1.get(), param2.get(), param3.get(), param4.get())
    }

    companion object {

        @JvmStatic
        fun create(
            module: VerificationModule,
            param0: Provider<GetPersonalDetailSectionUseCase>,
            param1: Provider<DetailsSaver>,
            param2: Provider<AccountInputFieldMapper>,
            param3: Provider<CrashReporter>,
            param4: Provider<ResourceProvider>
        ): VerificationViewModelFactory {
            // Only stores the module and providers; nothing is resolved here.
            return VerificationViewModelFactory(module, param0, param1, param2, param3, param4)
        }

        /**
         * Delegates the build to the module, keeping the parameter order it expects.
         */
        fun provideVerificationViewModel(
            module: VerificationModule,
            param0: GetPersonalDetailSectionUseCase,
            param1: DetailsSaver,
            param2: AccountInputFieldMapper,
            param3: CrashReporter,
            param4: ResourceProvider
        ): AccountListInputFieldPresenter {
            // Throws with this message if the module returns null, since the binding is declared
            // non-null.
            return Preconditions.checkNotNull(
                module.provideEmailVerificationViewModel(param0, param1, param2, param3, param4),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
