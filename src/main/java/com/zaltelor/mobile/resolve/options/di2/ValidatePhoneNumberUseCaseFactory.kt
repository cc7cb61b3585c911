/*
 * Dagger Factory for TelLinkFactory. get() resolves the PhoneNumberValidator, and the static
 * provideValidatePhoneNumberUseCase asks OptionsModule for a TelLinkFactoryImpl wrapping it,
 * rejecting a null result; create() wraps the constructor.
 */
package com.zaltelor.mobile.resolve.options.di2

import com.zaltelor.mobile.core.utils.phone.PhoneNumberValidator
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.TelLinkFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ValidatePhoneNumberUseCaseFactory(
    private val module: OptionsModule,
    phoneNumberValidatorProvider: Provider<PhoneNumberValidator>
) : Factory<TelLinkFactory> {

    /**
     * Set in the init block at the end of the class rather than declared in the constructor;
     * Kotlin accepts this because the init block runs during construction, before any get() call.
     */
    private val phoneNumberValidatorProvider: Provider<PhoneNumberValidator>

    /**
     * Resolves the validator anew on each call.
     */
    override fun get(): TelLinkFactory {
        return provideValidatePhoneNumberUseCase(
            module, phoneNumberValidatorProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: OptionsModule,
            phoneNumberValidatorProvider: Provider<PhoneNumberValidator>
        ): ValidatePhoneNumberUseCaseFactory {
            return ValidatePhoneNumberUseCaseFactory(module, phoneNumberValidatorProvider)
        }

        fun provideValidatePhoneNumberUseCase(
            module: OptionsModule,
            phoneNumberValidator: PhoneNumberValidator
        ): TelLinkFactory {
            return Preconditions.checkNotNull(
                module.provideValidatePhoneNumberUseCase(phoneNumberValidator),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }

    init {
        this.phoneNumberValidatorProvider = phoneNumberValidatorProvider
    }
}
