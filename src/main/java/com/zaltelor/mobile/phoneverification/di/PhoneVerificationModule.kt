/*
 * Declares the Dagger bindings for three phone-number view models. Each @Provides method takes its
 * dependencies as parameters and returns a newly constructed view model. The module has no fields,
 * so it caches nothing and one instance can back all three factories. Those factories reach these
 * methods through their static provide functions, which null-check the results.
 */
package com.zaltelor.mobile.phoneverification.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter
import com.zaltelor.mobile.settings2.CacheClearTask
import com.zaltelor.mobile.phonenumber.verification.PhoneNumberFailureViewModel
import com.zaltelor.mobile.phonenumber.verification.PhoneNumberViewModel
import com.zaltelor.mobile.phonenumber.verification.VerifyCodeViewModel
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.profile.domain.AddPhoneNumberUseCase
import com.zaltelor.mobile.profile.domain.PhoneNumberSubmitter
import com.zaltelor.mobile.profile.domain.PhoneNumberVerifier
import com.zaltelor.mobile.profile.domain.ProfileStatusProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.Module
import dagger.Provides

@Module
class PhoneVerificationModule {

    @Provides
    fun createPhoneNumberInputViewModel(
        resourceProvider: ResourceProvider,
        phoneNumberUtils: PhoneNumberFormatter
    ): PhoneNumberFailureViewModel {

        // The arguments are passed in the order the PhoneNumberFailureViewModel constructor takes
        // them; the result is never null, so the factory's null check always passes.
        return PhoneNumberFailureViewModel(resourceProvider, phoneNumberUtils)
    }

    @Provides
    fun createPhoneNumberVerificationViewModel(
        resourceProvider: ResourceProvider,
        phoneNumberUtils: PhoneNumberFormatter,
        getProfileUseCase: ProfileUseCase,
        verifyPhoneNumberUseCase: PhoneNumberVerifier,
        initVerifyPhoneNumberUseCase: ProfileStatusProvider
    ): VerifyCodeViewModel {

        // The five arguments go to VerifyCodeViewModel by position, in the same order as this
        // method's parameters, and a new instance is made on every call.
        return VerifyCodeViewModel(
                resourceProvider, phoneNumberUtils, getProfileUseCase, verifyPhoneNumberUseCase, initVerifyPhoneNumberUseCase
        )
    }

    @Provides
    fun createPhoneNumbersSectionViewModel(
        resourceProvider: ResourceProvider,
        sectionAnalytics: SectionAnalytics,
        phoneNumberUtils: PhoneNumberFormatter,
        getProfileUseCase: ProfileUseCase,
        addPhoneNumberUseCase: AddPhoneNumberUseCase,
        deletePhoneNumberUseCase: PhoneNumberSubmitter,
        invalidateDynamicDetailsUseCase: CacheClearTask
    ): PhoneNumberViewModel {

        // This follows the same pattern with seven arguments; PhoneNumberSubmitter arrives as
        // deletePhoneNumberUseCase and CacheClearTask as invalidateDynamicDetailsUseCase, so match
        // them to the constructor by type rather than by name.
        return PhoneNumberViewModel(
                resourceProvider, sectionAnalytics, phoneNumberUtils, getProfileUseCase,
                addPhoneNumberUseCase, deletePhoneNumberUseCase, invalidateDynamicDetailsUseCase
        )
    }

}
