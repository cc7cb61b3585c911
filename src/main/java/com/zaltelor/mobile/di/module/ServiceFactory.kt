/*
 * Builds a VerifyPhoneViewModel through the module's provideConfigureSmsViewModel, using four
 * dependencies drawn from providers. create stores the module and providers, and get resolves one
 * value from each per call and passes them to provideService, which makes the module call and
 * rejects a null result.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.account.twofactorauth.viewmodel.VerifyPhoneViewModel
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * A creation method factory for [VerifyPhoneViewModel]
 */
internal class ServiceFactory(
    private val module: TwoFactorModule,
    private val resourceProvider: Provider<ResourceProvider>,
    private val phoneNumberFormatter: Provider<PhoneNumberFormatter>,
    private val profileUseCase: Provider<ProfileUseCase>,
    private val twoFactorAuth: Provider<TwoFactorAuth>
) : Factory<VerifyPhoneViewModel> {
    /**
     * Values are fetched here on every call, in the order provideService declares them, with
     * ResourceProvider first.
     */
    override fun get(): VerifyPhoneViewModel = provideService(
        module,
        resourceProvider.get(),
        phoneNumberFormatter.get(),
        profileUseCase.get(),
        twoFactorAuth.get()
    )

    companion object {
        // JvmStatic makes create a static method for Java callers, and it does no resolution, only
        // storing the module and providers.
        @JvmStatic
        fun create(
            module: TwoFactorModule,
            resourceProvider: Provider<ResourceProvider>,
            phoneNumberFormatter: Provider<PhoneNumberFormatter>,
            profileUseCase: Provider<ProfileUseCase>,
            twoFactorAuth: Provider<TwoFactorAuth>
        ): ServiceFactory =
            ServiceFactory(module, resourceProvider, phoneNumberFormatter, profileUseCase, twoFactorAuth)

        // checkNotNull turns a null from provideConfigureSmsViewModel into a NullPointerException
        // with the message below, so a VerifyPhoneViewModel returned from here is never null.
        fun provideService(
            module: TwoFactorModule,
            resourceProvider: ResourceProvider,
            phoneNumberFormatter: PhoneNumberFormatter,
            profileUseCase: ProfileUseCase,
            twoFactorAuth: TwoFactorAuth
        ): VerifyPhoneViewModel = Preconditions.checkNotNull(
            module.provideConfigureSmsViewModel(
                resourceProvider,
                phoneNumberFormatter,
                profileUseCase,
                twoFactorAuth
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
