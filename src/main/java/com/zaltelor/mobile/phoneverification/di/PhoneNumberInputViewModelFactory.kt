/*
 * Builds a PhoneNumberFailureViewModel on demand: the factory holds a PhoneVerificationModule and
 * two Providers, each get() resolves them and hands the results to
 * providePhoneNumberInputViewModel, which asks the module for the view model and rejects null.
 */
package com.zaltelor.mobile.phoneverification.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter
import com.zaltelor.mobile.phonenumber.verification.PhoneNumberFailureViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PhoneNumberInputViewModelFactory(
    private val module: PhoneVerificationModule,
    private val resourceProvider: Provider<ResourceProvider>,
    private val phoneNumberUtils: Provider<PhoneNumberFormatter>
) : Factory<PhoneNumberFailureViewModel> {

    /**
     * Both Providers are resolved on every call, not at construction, and the module constructs a
     * new view model each time.
     */
    override fun get(): PhoneNumberFailureViewModel = providePhoneNumberInputViewModel(
            module, this.resourceProvider.get(), phoneNumberUtils.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: PhoneVerificationModule,
            resourceProvider: Provider<ResourceProvider>,
            phoneNumberUtils: Provider<PhoneNumberFormatter>
        ): PhoneNumberInputViewModelFactory = PhoneNumberInputViewModelFactory(module, resourceProvider, phoneNumberUtils)

        // Preconditions.checkNotNull throws NullPointerException with this message on null, but
        // the module method is a plain constructor call, so the check always passes for it.
        fun providePhoneNumberInputViewModel(
            module: PhoneVerificationModule,
            resourcesProvider: ResourceProvider,
            phoneNumberUtils: PhoneNumberFormatter
        ): PhoneNumberFailureViewModel = Preconditions.checkNotNull(
                module.createPhoneNumberInputViewModel(resourcesProvider, phoneNumberUtils),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
