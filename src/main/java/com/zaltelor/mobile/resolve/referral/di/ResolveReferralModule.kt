/*
 * Declares the Dagger bindings for the referral feature. Each @Provides method turns its
 * parameters into one new object. None is scoped, and the module keeps no state. The link use
 * case, mapper and interstitial use case feed the presenter binding together with navigation,
 * analytics, tel-link formatting and scheduling. Construction therefore runs from those inputs up
 * to ResolveReferralViewModelFactory.
 */
package com.zaltelor.mobile.resolve.referral.di

import android.content.Context
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.core.utils.phone.LibPhoneNumberValidator
import com.zaltelor.mobile.core.utils.phone.PhoneNumberValidator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.TelLinkFactory
import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.resolve.referral.mapper.ReferralViewMapper
import com.zaltelor.mobile.resolve.referral.viewmodel.GetReferralLinkUseCase
import com.zaltelor.mobile.resolve.referral.viewmodel.GetReferralLinkUseCaseImpl
import com.zaltelor.mobile.resolve.referral.viewmodel.ResolveReferralViewModelFactory
import com.zaltelor.mobile.resolve.referral.viewmodel.ShowInterstitialUseCase
import com.zaltelor.mobile.resolve.referral.viewmodel.ShowInterstitialUseCaseImpl
import dagger.Module
import dagger.Provides
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

@Module
class ResolveReferralModule {

    @Provides
    fun provideReferralLinkUseCase(
        repository: DiagnosisRepository,
        mapper: ResolveDataMapper
    ): GetReferralLinkUseCase {
        // Binds the interface to its concrete implementation. Consumers depend only on
        // GetReferralLinkUseCase, so the implementation can be exchanged here alone.
        return GetReferralLinkUseCaseImpl(
            repository,
            mapper
        )
    }

    @Provides
    fun provideShowInterstitialUseCase(): ShowInterstitialUseCase {
        // Takes no dependencies. Because the binding is unscoped, each request creates a new
        // instance.
        return ShowInterstitialUseCaseImpl()
    }

    @Provides
    fun providePhoneNumberUtil(
        context: Context,
    ): PhoneNumberValidator {
        // Wraps a libphonenumber PhoneNumberUtil, built from the given Context, in
        // LibPhoneNumberValidator. A new PhoneNumberUtil is created on every call to this method.
        return LibPhoneNumberValidator(PhoneNumberUtil.createInstance(context))
    }

    @Provides
    fun provideReferralMapper(
        densityHelper: DensityProvider,
        resourceProvider: ResourceProvider
    ): ReferralViewMapper {
        return ReferralViewMapper(
            densityHelper,
            resourceProvider
        )
    }

    @Provides
    fun provideReferralPresenter(
        resolveReferralMapper: ReferralViewMapper,
        screenNavigator: Navigator,
        resolveAnalytics: ResolveAnalytics,
        phoneNumberFormatter: TelLinkFactory,
        getReferralLinkUseCase: GetReferralLinkUseCase,
        getShowInterstitialUseCase: ShowInterstitialUseCase,
        schedulerProvider: SchedulerProvider
    ): ResolveReferralViewModelFactory {
        // Named arguments tie each value to its constructor parameter by name, so reordering this
        // list or the constructor cannot silently swap two values.
        return ResolveReferralViewModelFactory(
            resolveReferralMapper = resolveReferralMapper,
            screenNavigator = screenNavigator,
            resolveAnalytics = resolveAnalytics,
            phoneNumberFormatter = phoneNumberFormatter,
            getReferralLinkUseCase = getReferralLinkUseCase,
            getShowInterstitialUseCase = getShowInterstitialUseCase,
            schedulerProvider = schedulerProvider
        )
    }
}
