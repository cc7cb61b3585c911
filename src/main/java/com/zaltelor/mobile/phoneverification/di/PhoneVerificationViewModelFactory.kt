/*
 * Produces VerifyCodeViewModel instances. The factory stores a PhoneVerificationModule plus five
 * Providers. Its get() resolves each Provider and forwards the objects to
 * providePhoneNumberVerificationViewModel. That function delegates to
 * module.createPhoneNumberVerificationViewModel and throws NullPointerException if the result is
 * null. No call order is needed beyond building the factory first, and get() may be called
 * repeatedly.
 */
package com.zaltelor.mobile.phoneverification.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter
import com.zaltelor.mobile.phonenumber.verification.VerifyCodeViewModel
import com.zaltelor.mobile.profile.domain.PhoneNumberVerifier
import com.zaltelor.mobile.profile.domain.ProfileStatusProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Providers are kept instead of resolved objects, so every lookup is deferred to each get() call,
 * while the same module instance is reused across calls.
 */
class PhoneVerificationViewModelFactory(
    private val module: PhoneVerificationModule,
    private val resourceProvider: Provider<ResourceProvider>,
    private val phoneNumberUtils: Provider<PhoneNumberFormatter>,
    private val getProfileUseCase: Provider<ProfileUseCase>,
    private val verifyPhoneNumberUseCase: Provider<PhoneNumberVerifier>,
    private val initVerifyPhoneNumberUseCase: Provider<ProfileStatusProvider>
) : Factory<VerifyCodeViewModel> {

    /**
     * Arguments are evaluated left to right, so the Providers are resolved in declaration order,
     * once each per call; the view model is new every time because the module method constructs
     * one.
     */
    override fun get(): VerifyCodeViewModel = providePhoneNumberVerificationViewModel(
            this.module,
            this.resourceProvider.get(),
            phoneNumberUtils.get(),
            getProfileUseCase.get(),
            verifyPhoneNumberUseCase.get(),
            initVerifyPhoneNumberUseCase.get()
    )

    companion object {
        // @JvmStatic exposes create as a static method for Java callers; it simply forwards its
        // arguments to the constructor in the same order.
        @JvmStatic
        fun create(
            module: PhoneVerificationModule,
            resourceProvider: Provider<ResourceProvider>,
            phoneNumberUtils: Provider<PhoneNumberFormatter>,
            getProfileUseCase: Provider<ProfileUseCase>,
            verifyPhoneNumberUseCase: Provider<PhoneNumberVerifier>,
            initVerifyPhoneNumberUseCase: Provider<ProfileStatusProvider>
        ): PhoneVerificationViewModelFactory = PhoneVerificationViewModelFactory(
                module,
                resourceProvider,
                phoneNumberUtils,
                getProfileUseCase,
                verifyPhoneNumberUseCase,
                initVerifyPhoneNumberUseCase
        )

        // This can be called without a factory instance, for example with objects that are already
        // resolved; the string given to checkNotNull becomes the exception message if the module
        // yields null.
        fun providePhoneNumberVerificationViewModel(
            module: PhoneVerificationModule,
            resourceProvider: ResourceProvider,
            phoneNumberUtils: PhoneNumberFormatter,
            getProfileUseCase: ProfileUseCase,
            verifyPhoneNumberUseCase: PhoneNumberVerifier,
            initVerifyPhoneNumberUseCase: ProfileStatusProvider
        ): VerifyCodeViewModel =
                Preconditions.checkNotNull(
                        module.createPhoneNumberVerificationViewModel(
                                resourceProvider,
                                phoneNumberUtils,
                                getProfileUseCase,
                                verifyPhoneNumberUseCase,
                                initVerifyPhoneNumberUseCase
                        ),
                        "Cannot return null from a non-@Nullable @Provides method"
                )
    }

}
