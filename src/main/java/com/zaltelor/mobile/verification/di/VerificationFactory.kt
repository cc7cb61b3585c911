/*
 * Produces EmailVerificationViewModel instances for injection. The six providers stay unresolved
 * until get(), which fetches one instance from each and passes them in order to the companion
 * provideVerificationViewModel. That method forwards them to
 * VerificationModule.provideVerificationViewModel and throws via checkNotNull if the module
 * returns null. The module constructs a new view model each time, so each get() yields a fresh
 * instance.
 */
package com.zaltelor.mobile.verification.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.settings2.DetailsSaver
import com.zaltelor.mobile.settings2.GetPersonalDetailSectionUseCase
import com.zaltelor.mobile.settings2.SavePersonalDetailsUseCase
import com.zaltelor.mobile.account.inputfields.mapper.AccountInputFieldMapper
import com.zaltelor.mobile.feature.account.email.presentation.viewmodel.EmailVerificationViewModel
import com.zaltelor.mobile.analytics.CrashReporter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class VerificationFactory(
    private val module: VerificationModule,
    private val param0: Provider<SavePersonalDetailsUseCase>,
    private val param1: Provider<GetPersonalDetailSectionUseCase>,
    private val param2: Provider<DetailsSaver>,
    private val param3: Provider<AccountInputFieldMapper>,
    private val param4: Provider<CrashReporter>,
    private val param5: Provider<ResourceProvider>,
) : Factory<EmailVerificationViewModel> {

    override fun get(): EmailVerificationViewModel =
        provideVerificationViewModel(
            module,
            param0.get(),
            param1.get(),
            param2.get(),
            param3.get(),
            param4.get(),
            param5.get(),
        )

    companion object {
        // Only stores the module and providers; nothing is resolved here.
        @JvmStatic
        fun create(
            module: VerificationModule,
            param0: Provider<SavePersonalDetailsUseCase>,
            param1: Provider<GetPersonalDetailSectionUseCase>,
            param2: Provider<DetailsSaver>,
            param3: Provider<AccountInputFieldMapper>,
            param4: Provider<CrashReporter>,
            param5: Provider<ResourceProvider>,
        ): VerificationFactory = VerificationFactory(module, param0, param1, param2, param3, param4, param5)

        // Maps by position onto the module: param0 becomes requestVerificationUseCase, param1
        // usecase, param2 updatePersonalDetailUseCase, param3 mapper, param4 analytics and param5
        // resourceProvider.
        fun provideVerificationViewModel(
            module: VerificationModule,
            param0: SavePersonalDetailsUseCase,
            param1: GetPersonalDetailSectionUseCase,
            param2: DetailsSaver,
            param3: AccountInputFieldMapper,
            param4: CrashReporter,
            param5: ResourceProvider,
        ): EmailVerificationViewModel =
            Preconditions.checkNotNull(
                module.provideVerificationViewModel(param0, param1, param2, param3, param4, param5),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
