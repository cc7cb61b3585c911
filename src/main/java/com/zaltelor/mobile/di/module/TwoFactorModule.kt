/*
 * Wires the two-factor feature together. A Retrofit carrying the UserScopedMobileApi qualifier
 * becomes the AuthenticationApi, which feeds TwoFactorAuthRepositoryImpl. Together with
 * ProfileUseCase and the mapper, that repository forms the TwoFactorAuth most other bindings take.
 * Analytics is built separately from a tracking CrashReporter and a SegmentWrapper. No method has
 * a scope annotation, so every request calls its method again and gets a new object.
 */
package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.twofactor.analytics.TwoFactorAnalytics
import com.zaltelor.mobile.twofactor.analytics.TwoFactorAnalyticsImpl
import com.zaltelor.mobile.twofactor.errors.EmailUpdater
import com.zaltelor.mobile.twofactor.errors.ProfileEmailUpdater
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuthImpl
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuthMapper
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuthMapperImpl
import com.zaltelor.mobile.account.twofactorauth.viewmodel.EmailVerificationViewModel
import com.zaltelor.mobile.account.twofactorauth.viewmodel.EnableTwoFactorViewModel
import com.zaltelor.mobile.account.twofactorauth.viewmodel.PhoneNumberViewModel
import com.zaltelor.mobile.account.twofactorauth.viewmodel.SecretKeyFormatter
import com.zaltelor.mobile.account.twofactorauth.viewmodel.TwoFactorAuthSetupViewModel
import com.zaltelor.mobile.account.twofactorauth.viewmodel.TwoFactorAuthVerifyViewModel
import com.zaltelor.mobile.account.twofactorauth.viewmodel.TwoFactorStartViewModel
import com.zaltelor.mobile.account.twofactorauth.viewmodel.VerifyPhoneViewModel
import com.zaltelor.mobile.twofactorauth.repository.remote.TwoFactorAuthRepository
import com.zaltelor.mobile.twofactorauth.repository.remote.TwoFactorAuthRepositoryImpl
import com.zaltelor.mobile.twofactorauth.repository.remote.AuthenticationApi as TwoFactorAuthenticationApi
import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter as DevAnalytics
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter
import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.SendEmailVerificationUseCase
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal class TwoFactorModule {

    /**
     * Only a Retrofit with the UserScopedMobileApi qualifier satisfies this parameter.
     * Retrofit.create returns a proxy implementing the interface's declared calls.
     */
    @Provides
    fun provideTwoFactorAuthenticationApi(@UserScopedMobileApi retrofit: Retrofit): TwoFactorAuthenticationApi =
        retrofit.create(TwoFactorAuthenticationApi::class.java)

    /**
     * DevAnalytics aliases com.zaltelor.mobile.analytics.CrashReporter, which is a different type
     * from the tracking CrashReporter used by provideTwoFactorAnalytics. Swapping the two will not
     * compile.
     */
    @Provides
    fun provideTwoFactorAuthenticationRepository(
        authenticationApi: TwoFactorAuthenticationApi,
        schedulerProvider: SchedulerProvider,
        devAnalytics: DevAnalytics,
        gson: Gson
    ): TwoFactorAuthRepository =
        TwoFactorAuthRepositoryImpl(authenticationApi, schedulerProvider, devAnalytics, gson)

    @Provides
    fun provideTwoFactorMapper(): TwoFactorAuthMapper =
        TwoFactorAuthMapperImpl()

    /**
     * Binds the TwoFactorAuth interface to TwoFactorAuthImpl. The repository, profile use case and
     * mapper go in this constructor order.
     */
    @Provides
    fun provideTwoFactorAuthenticationUseCase(
        twoFactorAuthenticationRepository: TwoFactorAuthRepository,
        getProfileUseCase: ProfileUseCase,
        twoFactorAuthenticationMapper: TwoFactorAuthMapper
    ): TwoFactorAuth =
        TwoFactorAuthImpl(twoFactorAuthenticationRepository, getProfileUseCase, twoFactorAuthenticationMapper)

    /**
     * The return type is inferred, so the binding is for TwoFactorAuthSetupViewModel itself.
     * Asking for a supertype finds no binding.
     */
    @Provides
    fun provideSetupViewModel(
        twoFactorAuthenticationUseCase: TwoFactorAuth,
        getProfileUseCase: ProfileUseCase
    ) = TwoFactorAuthSetupViewModel(twoFactorAuthenticationUseCase, getProfileUseCase)

    /**
     * The binding is keyed by its return type, TwoFactorAuthVerifyViewModel, so the method name
     * plays no part in lookup.
     */
    @Provides
    fun provideSmsInfoViewModel(
        resourceProvider: ResourceProvider,
        getProfileUseCase: ProfileUseCase,
        twoFactorAuthenticationUseCase: TwoFactorAuth
    ) = TwoFactorAuthVerifyViewModel(resourceProvider, getProfileUseCase, twoFactorAuthenticationUseCase)

    /**
     * Binds SecretKeyFormatter with no dependencies, giving a new instance on each injection.
     */
    @Provides
    fun provideEmptyViewModel() = SecretKeyFormatter()

    /**
     * Binds VerifyPhoneViewModel. Argument order is resources, phone formatter, profile, then
     * two-factor use case.
     */
    @Provides
    fun provideConfigureSmsViewModel(
        resourceProvider: ResourceProvider,
        phoneNumberUtils: PhoneNumberFormatter,
        getProfileUseCase: ProfileUseCase,
        twoFactorAuthenticationUseCase: TwoFactorAuth
    ) = VerifyPhoneViewModel(
        resourceProvider, phoneNumberUtils, getProfileUseCase, twoFactorAuthenticationUseCase
    )

    /**
     * Adapts AccountUpdateUseCase to the EmailUpdater interface through ProfileEmailUpdater.
     * SetAccountEmailUseCaseFactory calls this method.
     */
    @Provides
    fun provideSetAccountEmailUseCase(setProfilePropertyUseCase: AccountUpdateUseCase): EmailUpdater =
        ProfileEmailUpdater(setProfilePropertyUseCase)

    /**
     * The only view model binding here without TwoFactorAuth. It relies on the EmailUpdater from
     * provideSetAccountEmailUseCase, plus SendEmailVerificationUseCase and SchedulerProvider.
     */
    @Provides
    fun provideEmailVerificationViewModel(
        setAccountEmailUseCase: EmailUpdater,
        getProfileUseCase: ProfileUseCase,
        resendEmailVerificationUseCase: SendEmailVerificationUseCase,
        schedulerProvider: SchedulerProvider
    ) =
        EmailVerificationViewModel(
            setAccountEmailUseCase, getProfileUseCase,
            resendEmailVerificationUseCase, schedulerProvider
        )

    /**
     * Binds PhoneNumberViewModel, the one binding here that needs SectionAnalytics.
     */
    @Provides
    fun provideTwoFactorSectionViewModel(
        sectionAnalytics: SectionAnalytics,
        phoneNumberUtils: PhoneNumberFormatter,
        getProfileUseCase: ProfileUseCase,
        twoFactorAuthenticationUseCase: TwoFactorAuth,
        resourceProvider: ResourceProvider
    ) =
        PhoneNumberViewModel(
            sectionAnalytics,
            phoneNumberUtils,
            getProfileUseCase,
            twoFactorAuthenticationUseCase,
            resourceProvider
        )

    /**
     * Binds TwoFactorStartViewModel. InitEnableViewModelFactory calls this and rejects a null
     * result.
     */
    @Provides
    fun provideInitEnableViewModel(
        twoFactorAuthenticationUseCase: TwoFactorAuth,
        getProfileUseCase: ProfileUseCase,
        analytics: TwoFactorAnalytics
    ) = TwoFactorStartViewModel(
        twoFactorAuthenticationUseCase, getProfileUseCase, analytics
    )

    /**
     * Binds EnableTwoFactorViewModel. Here the profile use case comes before TwoFactorAuth, the
     * reverse of provideInitEnableViewModel.
     */
    @Provides
    fun provideMfaViewModel(
        getProfileUseCase: ProfileUseCase,
        twoFactorAuthenticationUseCase: TwoFactorAuth,
        analytics: TwoFactorAnalytics
    ) = EnableTwoFactorViewModel(
        getProfileUseCase, twoFactorAuthenticationUseCase, analytics
    )

    /**
     * Binds the TwoFactorAnalytics interface used by the start and enable view models.
     * TwoFactorAnalyticsFactory calls this method.
     */
    @Provides
    fun provideTwoFactorAnalytics(
        crashlytics: CrashReporter,
        segment: SegmentWrapper
    ): TwoFactorAnalytics =
        TwoFactorAnalyticsImpl(crashlytics, segment)
}
