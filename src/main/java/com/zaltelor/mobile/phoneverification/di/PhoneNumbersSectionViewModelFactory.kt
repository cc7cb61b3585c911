/*
 * Builds a PhoneNumberViewModel from seven dependencies held as Providers. The create method wraps
 * a PhoneVerificationModule and the Providers in a factory. Each get() resolves every Provider
 * once and passes the objects to providePhoneNumbersSectionViewModel, which forwards them to
 * module.createPhoneNumbersSectionViewModel and null-checks the result. The factory keeps no state
 * beyond the module and Providers it was given, so get() can be called any number of times, and
 * each call yields a fresh view model built by the module.
 */
package com.zaltelor.mobile.phoneverification.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter
import com.zaltelor.mobile.settings2.CacheClearTask
import com.zaltelor.mobile.phonenumber.verification.PhoneNumberViewModel
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.profile.domain.AddPhoneNumberUseCase
import com.zaltelor.mobile.profile.domain.PhoneNumberSubmitter
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The create method passes its arguments to this constructor by position, so reordering these
 * parameters means reordering that call as well; holding Providers defers all lookups until get()
 * runs.
 */
class PhoneNumbersSectionViewModelFactory(
    private val module: PhoneVerificationModule,
    private val resourceProvider: Provider<ResourceProvider>,
    private val sectionAnalytics: Provider<SectionAnalytics>,
    private val phoneNumberUtils: Provider<PhoneNumberFormatter>,
    private val getProfileUseCase: Provider<ProfileUseCase>,
    private val addPhoneNumberUseCase: Provider<AddPhoneNumberUseCase>,
    private val deletePhoneNumberUseCase: Provider<PhoneNumberSubmitter>,
    private val invalidateDynamicDetailsUseCase: Provider<CacheClearTask>
) : Factory<PhoneNumberViewModel> {

    /**
     * Kotlin evaluates arguments left to right, so the seven Providers are resolved in declaration
     * order, each once per call; a Provider that throws stops the call before the module is
     * reached.
     */
    override fun get(): PhoneNumberViewModel = providePhoneNumbersSectionViewModel(
            this.module,
            this.resourceProvider.get(),
            sectionAnalytics.get(),
            phoneNumberUtils.get(),
            getProfileUseCase.get(),
            addPhoneNumberUseCase.get(),
            deletePhoneNumberUseCase.get(),
            invalidateDynamicDetailsUseCase.get()
    )

    companion object {
        // @JvmStatic lets Java call create directly on the class; it only stores the Providers and
        // resolves none of them.
        @JvmStatic
        fun create(
            module: PhoneVerificationModule,
            resourceProvider: Provider<ResourceProvider>,
            sectionAnalytics: Provider<SectionAnalytics>,
            phoneNumberUtils: Provider<PhoneNumberFormatter>,
            getProfileUseCase: Provider<ProfileUseCase>,
            addPhoneNumberUseCase: Provider<AddPhoneNumberUseCase>,
            deletePhoneNumberUseCase: Provider<PhoneNumberSubmitter>,
            invalidateDynamicDetailsUseCase: Provider<CacheClearTask>
        ): PhoneNumbersSectionViewModelFactory = PhoneNumbersSectionViewModelFactory(
                module,
                resourceProvider,
                sectionAnalytics,
                phoneNumberUtils,
                getProfileUseCase,
                addPhoneNumberUseCase,
                deletePhoneNumberUseCase,
                invalidateDynamicDetailsUseCase
        )

        // Without @JvmStatic, Java callers reach this through Companion. It can also be called
        // with already-resolved objects and no factory instance. checkNotNull throws
        // NullPointerException carrying the message below if the module returns null, which a
        // constructor call never does.
        fun providePhoneNumbersSectionViewModel(
            module: PhoneVerificationModule,
            resourceProvider: ResourceProvider,
            sectionAnalytics: SectionAnalytics,
            phoneNumberUtils: PhoneNumberFormatter,
            getProfileUseCase: ProfileUseCase,
            addPhoneNumberUseCase: AddPhoneNumberUseCase,
            deletePhoneNumberUseCase: PhoneNumberSubmitter,
            invalidateDynamicDetailsUseCase: CacheClearTask
        ): PhoneNumberViewModel =
                Preconditions.checkNotNull(
                        module.createPhoneNumbersSectionViewModel(
                                resourceProvider,
                                sectionAnalytics,
                                phoneNumberUtils,
                                getProfileUseCase,
                                addPhoneNumberUseCase,
                                deletePhoneNumberUseCase,
                                invalidateDynamicDetailsUseCase
                        ),
                        "Cannot return null from a non-@Nullable @Provides method"
                )
    }
}
