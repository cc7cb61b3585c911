/*
 * Dagger module for the profile settings side. A ProfileDeviceApi built from the
 * @UserScopedMobileApi Retrofit, together with SchedulerProvider, CrashReporter and Gson, feeds
 * ProfileSettingsRepositoryImpl, and most other bindings wrap that ProfileSettingsDataSource in
 * one interactor or Repository class. Some chains reach into ProfileModule: ProfileUseCase and
 * AccountUpdateUseCase are taken as inputs here, not provided. Only provideSessionUseCase is
 * scoped, so every other binding, the repository included, is built anew for each injection point.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import com.zaltelor.mobile.profile.data.ProfileSettingsRepositoryImpl
import com.zaltelor.mobile.profile.api.ProfileDeviceApi
import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import com.zaltelor.mobile.profile.domain.AccountValidator
import com.zaltelor.mobile.profile.domain.AddPhoneNumberInteractor
import com.zaltelor.mobile.profile.domain.AddPhoneNumberUseCase
import com.zaltelor.mobile.profile.domain.ChangePasswordInteractor
import com.zaltelor.mobile.profile.domain.ChangePasswordUseCase
import com.zaltelor.mobile.profile.domain.DeviceDeleter
import com.zaltelor.mobile.profile.domain.DevicesDeleter
import com.zaltelor.mobile.profile.domain.DocumentVersionPropertyUpdater
import com.zaltelor.mobile.profile.domain.EmailVerificationInteractor
import com.zaltelor.mobile.profile.domain.InitVerifyPhoneNumberInteractor
import com.zaltelor.mobile.profile.domain.LatestDocumentsVersionProvider
import com.zaltelor.mobile.profile.domain.MarketAccountChecker
import com.zaltelor.mobile.profile.domain.NoFileUserChecker
import com.zaltelor.mobile.profile.domain.PhoneNumberCodeVerifier
import com.zaltelor.mobile.profile.domain.PhoneNumberSubmitter
import com.zaltelor.mobile.profile.domain.PhoneNumberVerifier
import com.zaltelor.mobile.profile.domain.ProfileClearer
import com.zaltelor.mobile.profile.domain.ProfileDocumentVersionProvider
import com.zaltelor.mobile.profile.domain.ProfileStatusProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.RepositoryDeviceDeleter
import com.zaltelor.mobile.profile.domain.RepositoryDevicesDeleter
import com.zaltelor.mobile.profile.domain.RepositoryPhoneNumberSubmitter
import com.zaltelor.mobile.profile.domain.RepositoryProfileClearer
import com.zaltelor.mobile.profile.domain.RepositorySessionProvider
import com.zaltelor.mobile.profile.domain.SendEmailVerificationUseCase
import com.zaltelor.mobile.profile.domain.SessionProvider
import com.zaltelor.mobile.profile.domain.SyncProfileUseCase
import com.zaltelor.mobile.profile.domain.UpdateProfileUseCase
import com.zaltelor.mobile.profile.domain.mapper.SessionMapper
import com.google.gson.Gson
import com.zaltelor.mobile.csapi.di.UserScoped
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ProfileDomainModule {

    /**
     * Unscoped, so every consumer of ProfileDeviceApi triggers its own retrofit.create call.
     */
    @Provides
    fun provideProfileApi(@UserScopedMobileApi retrofit: Retrofit): ProfileDeviceApi {
        // retrofit.create returns a proxy that turns the annotated methods of ProfileDeviceApi
        // into HTTP calls, using this Retrofit's base URL and converters.
        return retrofit.create(ProfileDeviceApi::class.java)
    }

    /**
     * Like the other repository-backed bindings here, this one gets its own
     * ProfileSettingsRepositoryImpl, because provideProfileRepository is unscoped.
     */
    @Provides
    fun provideProfileDataUseCase(profileRepository: ProfileSettingsDataSource): ChangePasswordUseCase {
        return ChangePasswordInteractor(
            profileRepository
        )
    }

    /**
     * Chain: MarketManager goes into MarketAccountChecker through provideCheckNoFileUseCase, and
     * AccountValidator wraps that checker as the UpdateProfileUseCase.
     */
    @Provides
    fun provideFileCheckUseCase(checkNoFileUseCase: NoFileUserChecker): UpdateProfileUseCase {
        return AccountValidator(checkNoFileUseCase)
    }

    /**
     * ProfileUseCase comes from ProfileModule, so this provider works through the user-scoped
     * ProfileDataSource rather than through ProfileSettingsDataSource.
     */
    @Provides
    fun provideLatestDocumentsVersionUseCase(
        getProfileUseCase: ProfileUseCase
    ): LatestDocumentsVersionProvider {
        return ProfileDocumentVersionProvider(getProfileUseCase)
    }

    /**
     * Both inputs end in ProfileModule's single user-scoped ProfileDataSource, one via
     * ProfileUseCase and the other via AccountUpdateInteractor. As a result, both collaborators of
     * DocumentVersionPropertyUpdater share one repository instance within a user component.
     */
    @Provides
    fun provideDocumentsVersionTrackingUseCase(
        getLatestDocumentsVersionUseCase: LatestDocumentsVersionProvider,
        setProfilePropertyUseCase: AccountUpdateUseCase
    ): SyncProfileUseCase {
        return DocumentVersionPropertyUpdater(
            getLatestDocumentsVersionUseCase,
            setProfilePropertyUseCase
        )
    }

    /**
     * Along with its per-injection repository, AddPhoneNumberInteractor receives the
     * SchedulerProvider, as InitVerifyPhoneNumberInteractor and PhoneNumberCodeVerifier also do.
     */
    @Provides
    fun provideProfileSyncUseCase(
        profileRepository: ProfileSettingsDataSource,
        schedulerProvider: SchedulerProvider
    ): AddPhoneNumberUseCase {
        return AddPhoneNumberInteractor(
            profileRepository, schedulerProvider
        )
    }

    /**
     * Feeds provideFileCheckUseCase; it has no scope, so each AccountValidator gets its own
     * MarketAccountChecker.
     */
    @Provides
    fun provideCheckNoFileUseCase(provider: MarketManager): NoFileUserChecker {
        return MarketAccountChecker(provider)
    }

    @Provides
    fun provideProfileWithoutFileUseCase(profileRepository: ProfileSettingsDataSource): ProfileClearer {
        return RepositoryProfileClearer(profileRepository)
    }

    @Provides
    fun provideProfileStatusUseCase(profileRepository: ProfileSettingsDataSource): PhoneNumberSubmitter {
        return RepositoryPhoneNumberSubmitter(profileRepository)
    }

    @Provides
    fun provideProfileCompletionUseCase(profileRepository: ProfileSettingsDataSource): DevicesDeleter {
        return RepositoryDevicesDeleter(profileRepository)
    }

    @Provides
    fun provideProfileExistenceUseCase(profileRepository: ProfileSettingsDataSource): DeviceDeleter {
        return RepositoryDeviceDeleter(profileRepository)
    }

    /**
     * SessionMapper comes from provideSessionMapper below, so a fresh mapper is made for each
     * provider. One provider per signed-in user, so the detail screen reads the sessions the list
     * cached.
     */
    @Provides
    @UserScoped
    fun provideSessionUseCase(
        profileRepository: ProfileSettingsDataSource,
        sessionMapper: SessionMapper
    ): SessionProvider {
        // This runs once per user component. The ProfileSettingsRepositoryImpl handed in at that
        // moment stays inside the cached provider for as long as that component lives, separate
        // from the instances other bindings receive.
        return RepositorySessionProvider(
            profileRepository, sessionMapper
        )
    }

    @Provides
    fun provideAccountUseCase(
        profileRepository: ProfileSettingsDataSource,
        schedulerProvider: SchedulerProvider
    ): ProfileStatusProvider {
        return InitVerifyPhoneNumberInteractor(
            profileRepository, schedulerProvider
        )
    }

    /**
     * Unscoped, so each binding above that takes ProfileSettingsDataSource triggers a new
     * ProfileSettingsRepositoryImpl, and those instances are not shared between bindings. The
     * ProfileDeviceApi passed in is likewise new per call, per the note on provideProfileApi.
     */
    @Provides
    fun provideProfileRepository(
        schedulerProvider: SchedulerProvider,
        profileApi: ProfileDeviceApi,
        devAnalytics: CrashReporter,
        gson: Gson
    ): ProfileSettingsDataSource {
        return ProfileSettingsRepositoryImpl(
            schedulerProvider, profileApi, devAnalytics, gson
        )
    }

    /**
     * Takes both the settings repository and ProfileModule's ProfileUseCase, so
     * EmailVerificationInteractor spans both data sources.
     */
    @Provides
    fun provideProfileSummaryUseCase(
        profileRepository: ProfileSettingsDataSource,
        getProfileUseCase: ProfileUseCase
    ): SendEmailVerificationUseCase {
        return EmailVerificationInteractor(
            profileRepository,
            getProfileUseCase
        )
    }

    /**
     * The inferred return type, SessionMapper, is the key that Dagger binds.
     */
    @Provides
    fun provideSessionMapper() = SessionMapper()

    /**
     * Besides the repository and scheduler, PhoneNumberCodeVerifier also takes Gson, so it relies
     * on the same Gson binding that provideProfileRepository uses.
     */
    @Provides
    fun provideProfilePropertyUseCase(
        profileRepository: ProfileSettingsDataSource,
        schedulerProvider: SchedulerProvider,
        gson: Gson
    ): PhoneNumberVerifier {
        return PhoneNumberCodeVerifier(
            profileRepository, schedulerProvider, gson
        )
    }
}
