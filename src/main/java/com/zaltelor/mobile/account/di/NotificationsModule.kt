/*
 * Wires the account settings feature into the dependency graph. It builds API proxies from the
 * user-scoped Retrofit, wraps them in repositories, and layers notification managers and use cases
 * over those repositories. Data runs from API to AccountRepository or
 * MarketingPreferencesRepository, then through NotificationsRepository to the email and push
 * managers and their status and settings use cases. Only the two repositories are @UserScoped;
 * every other binding runs its method again on each injection, so use cases share state only
 * through those repositories.
 */
package com.zaltelor.mobile.account.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.zaltelor.mobile.settings2.CacheClearTask
import com.zaltelor.mobile.settings2.ChannelStatusSource
import com.zaltelor.mobile.settings2.ChannelStatusSourceImpl
import com.zaltelor.mobile.settings2.ClearCacheTask
import com.zaltelor.mobile.settings2.DetailsSaver
import com.zaltelor.mobile.settings2.DetailsSaverImpl
import com.zaltelor.mobile.settings2.DetailsUpdater
import com.zaltelor.mobile.settings2.EmailChannelSettingsUpdater
import com.zaltelor.mobile.settings2.EmailChannelSettingsUpdaterImpl
import com.zaltelor.mobile.settings2.EnhancedOffersFlagUseCase
import com.zaltelor.mobile.settings2.GetPersonalDetailSectionUseCase
import com.zaltelor.mobile.settings2.MarketInfoUseCase
import com.zaltelor.mobile.settings2.MarketInfoUseCaseImpl
import com.zaltelor.mobile.settings2.MarketingConsentUpdater
import com.zaltelor.mobile.settings2.NotificationSettingsGateway
import com.zaltelor.mobile.settings2.PersonalDetailSectionProvider
import com.zaltelor.mobile.settings2.PersonalDetailsMapper
import com.zaltelor.mobile.settings2.PersonalDetailsProvider
import com.zaltelor.mobile.settings2.PersonalDetailsSource
import com.zaltelor.mobile.settings2.PersonalDetailsUpdater
import com.zaltelor.mobile.settings2.ProductsPreferenceSetter
import com.zaltelor.mobile.settings2.ProductsPreferenceSetterImpl
import com.zaltelor.mobile.settings2.ProfileScoreSource
import com.zaltelor.mobile.settings2.ProfileScoreSourceImpl
import com.zaltelor.mobile.settings2.ProfileUpdater
import com.zaltelor.mobile.settings2.PushChannelSettings
import com.zaltelor.mobile.settings2.PushChannelSettingsImpl
import com.zaltelor.mobile.settings2.PushChannelStatusUseCase
import com.zaltelor.mobile.settings2.PushChannelStatusUseCaseImpl
import com.zaltelor.mobile.settings2.RefreshMobileProfileUseCase
import com.zaltelor.mobile.settings2.RefreshMobileProfileUseCaseImpl
import com.zaltelor.mobile.settings2.SavePersonalDetailsUseCase
import com.zaltelor.mobile.settings2.SavePersonalDetailsUseCaseImpl
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase
import com.zaltelor.mobile.settings2.ShowUserQuestionsUseCase
import com.zaltelor.mobile.settings2.ShowUserQuestionsUseCaseImpl
import com.zaltelor.mobile.settings2.SoftSearchEnabledUseCase
import com.zaltelor.mobile.settings2.SoftSearchEnabledUseCaseImpl
import com.zaltelor.mobile.settings2.UserQuestionFinder
import com.zaltelor.mobile.settings2.UserQuestionFinderImpl
import com.zaltelor.mobile.settings2.UserQuestionsSource
import com.zaltelor.mobile.settings2.UserQuestionsSourceImpl
import com.zaltelor.mobile.settings2.UserSettingsUpdater
import com.zaltelor.mobile.account.api.repository.AccountApi
import com.zaltelor.mobile.account.api.repository.AccountRepository
import com.zaltelor.mobile.account.api.repository.AccountRepositoryImpl
import com.zaltelor.mobile.account.api.repository.ChannelSubscriptionManager
import com.zaltelor.mobile.account.api.repository.CommunicationApi
import com.zaltelor.mobile.account.api.repository.EmailNotificationsManager
import com.zaltelor.mobile.account.api.repository.EmailNotificationsManagerImpl
import com.zaltelor.mobile.account.api.repository.MarketingPreferencesRepository
import com.zaltelor.mobile.account.api.repository.MarketingPreferencesRepositoryImpl
import com.zaltelor.mobile.account.api.repository.NotificationsRepository
import com.zaltelor.mobile.account.api.repository.PushNotificationsManager
import com.zaltelor.mobile.account.api.repository.PushNotificationsManagerImpl
import com.zaltelor.mobile.notifications.status.NotificationStatus
import com.zaltelor.mobile.notifications.status.NotificationStatusImpl
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.market4.ConfigurationProvider
import com.zaltelor.mobile.profile.data.ProfileDataSource
import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.csapi.di.UserScoped
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal class NotificationsModule {

    /**
     * Every binding that takes AccountRepository plus a mapper shares the one scoped repository
     * but receives its own PersonalDetailsMapper.
     */
    @Provides
    fun provideAccountUseCase(repository: AccountRepository, mapper: PersonalDetailsMapper): DetailsUpdater {
        return PersonalDetailsUpdater(repository, mapper)
    }

    @Provides
    fun provideAccountApi(@UserScopedMobileApi retrofit: Retrofit): AccountApi = retrofit.create(AccountApi::class.java)

    /**
     * Account requests go through the scheduler provider, so threading is decided there rather
     * than by callers. One per session, so the personal details a PATCH drops from its cache are
     * fetched again by every screen.
     */
    @Provides
    @UserScoped
    fun provideAccountRepository(accountApi: AccountApi, schedulerProvider: SchedulerProvider): AccountRepository {
        return AccountRepositoryImpl(accountApi, schedulerProvider)
    }

    /**
     * Built the same way as AccountApi, from the same qualified Retrofit, and likewise rebuilt on
     * each injection.
     */
    @Provides
    fun provideCommunicationApi(@UserScopedMobileApi retrofit: Retrofit): CommunicationApi = retrofit.create(CommunicationApi::class.java)

    /**
     * Scoped like the account repository. The email and push managers and ProfileUpdater all reach
     * this single MarketingPreferencesRepository for the user scope through
     * ChannelSubscriptionManager.
     */
    @Provides
    @UserScoped
    fun provideCommunicationRepository(
        communicationApi: CommunicationApi,
        schedulerProvider: SchedulerProvider
    ): MarketingPreferencesRepository {
        return MarketingPreferencesRepositoryImpl(communicationApi, schedulerProvider)
    }

    /**
     * NotificationsRepository is unscoped, so this manager gets its own ChannelSubscriptionManager
     * over the shared marketing-preferences repository.
     */
    @Provides
    fun provideEmailNotificationsRepository(notificationsRepository: NotificationsRepository): EmailNotificationsManager {
        return EmailNotificationsManagerImpl(notificationsRepository)
    }

    /**
     * Email status reading and email settings writing both sit on EmailNotificationsManager, which
     * is built separately for each of them.
     */
    @Provides
    fun provideEmailNotificationsUseCase(emailNotificationsRepository: EmailNotificationsManager): ChannelStatusSource {
        return ChannelStatusSourceImpl(emailNotificationsRepository)
    }

    @Provides
    fun provideEmailPreferenceUseCase(emailNotificationsRepository: EmailNotificationsManager): EmailChannelSettingsUpdater {
        return EmailChannelSettingsUpdaterImpl(emailNotificationsRepository)
    }

    /**
     * Returns a UserQuestionFinder over the scoped AccountRepository, with its own mapper.
     */
    @Provides
    fun provideDeviceUseCase(
        repository: AccountRepository,
        mapper: PersonalDetailsMapper
    ): UserQuestionFinder {
        return UserQuestionFinderImpl(repository, mapper)
    }

    /**
     * ShowEnhancedOffersUseCase, SoftSearchEnabledUseCase and ProfileScoreSource all read from
     * ProfileUseCase, which is bound outside this module.
     */
    @Provides
    fun provideProfileUpdateUseCase(getProfileUseCase: ProfileUseCase): ShowEnhancedOffersUseCase {
        return EnhancedOffersFlagUseCase(getProfileUseCase)
    }

    @Provides
    fun provideSubscriptionUseCase(
        repository: AccountRepository,
        mapper: PersonalDetailsMapper
    ): GetPersonalDetailSectionUseCase {
        return PersonalDetailSectionProvider(repository, mapper)
    }

    /**
     * MobileProfileUseCaseFactory calls this method directly and null-checks its result, so the
     * two must change together.
     */
    @Provides
    fun provideMobileProfileUseCase(mobileProfileRepository: ProfileDataSource): ProductsPreferenceSetter {
        return ProductsPreferenceSetterImpl(mobileProfileRepository)
    }

    /**
     * MarketInfoUseCase and ShowUserQuestionsUseCase each depend only on the injected
     * ConfigurationProvider.
     */
    @Provides
    fun provideMarketSettingsUseCase(marketConfigurationProvider: ConfigurationProvider): MarketInfoUseCase {
        return MarketInfoUseCaseImpl(marketConfigurationProvider)
    }

    /**
     * NotificationStatus is the only binding here that is backed by a platform service rather than
     * the account or communication APIs. It needs a Context in the graph.
     */
    @Provides
    fun provideNotificationManager(context: Context): NotificationStatus {
        return NotificationStatusImpl(NotificationManagerCompat.from(context))
    }

    @Provides
    fun provideNotificationMapping(
        repository: AccountRepository,
        mapper: PersonalDetailsMapper
    ): SavePersonalDetailsUseCase {
        return SavePersonalDetailsUseCaseImpl(repository, mapper)
    }

    /**
     * Takes no arguments and has no scope, so anything one mapper holds is never seen by the use
     * cases that receive a different mapper.
     */
    @Provides
    fun provideNotificationMapper(): PersonalDetailsMapper {
        return PersonalDetailsMapper()
    }

    /**
     * The only place where the scoped marketing-preferences repository is turned into a
     * NotificationsRepository. The email manager, the push manager and ProfileUpdater each get
     * their own wrapper from it.
     */
    @Provides
    fun provideNotificationsRepository(
        communicationRepository: MarketingPreferencesRepository
    ): NotificationsRepository {
        return ChannelSubscriptionManager(communicationRepository)
    }

    @Provides
    fun provideNotificationsUseCase(
        repository: AccountRepository,
        mapper: PersonalDetailsMapper
    ): DetailsSaver {
        return DetailsSaverImpl(repository, mapper)
    }

    /**
     * Mirrors the email manager: a separate NotificationsRepository wrapper per injection over the
     * shared marketing-preferences repository.
     */
    @Provides
    fun providePushNotificationsRepository(notificationsRepository: NotificationsRepository): PushNotificationsManager {
        return PushNotificationsManagerImpl(notificationsRepository)
    }

    @Provides
    fun providePushNotificationsUseCase(
        pushNotificationsRepository: PushNotificationsManager
    ): PushChannelStatusUseCase {
        return PushChannelStatusUseCaseImpl(pushNotificationsRepository)
    }

    /**
     * PushSettingsUseCaseFactory calls this method directly, so its parameter list must stay in
     * step with that factory.
     */
    @Provides
    fun providePushSettingsUseCase(pushNotificationsRepository: PushNotificationsManager): PushChannelSettings {
        return PushChannelSettingsImpl(pushNotificationsRepository)
    }

    /**
     * ClearCacheTask works on the same scoped AccountRepository instance as the personal-details
     * use cases.
     */
    @Provides
    fun provideProfileDeletionUseCase(repository: AccountRepository): CacheClearTask {
        return ClearCacheTask(repository)
    }

    @Provides
    fun provideProfileNotificationsUseCase(getProfileUseCase: ProfileUseCase): SoftSearchEnabledUseCase {
        return SoftSearchEnabledUseCaseImpl(getProfileUseCase)
    }

    @Provides
    fun provideProfileSettingsUseCase(getProfileUseCase: ProfileUseCase): ProfileScoreSource {
        return ProfileScoreSourceImpl(getProfileUseCase)
    }

    /**
     * RefreshMobileProfileUseCase, ProductsPreferenceSetter and MarketingConsentUpdater all wrap
     * ProfileDataSource, which is bound outside this module.
     */
    @Provides
    fun provideMobileProfileMapper(mobileProfileRepository: ProfileDataSource): RefreshMobileProfileUseCase {
        return RefreshMobileProfileUseCaseImpl(mobileProfileRepository)
    }

    /**
     * Combines AccountUpdateUseCase with a ChannelSubscriptionManager over the scoped
     * marketing-preferences repository, so account updates and channel subscriptions pass through
     * one gateway.
     */
    @Provides
    fun provideSetProfilePropertyUseCase(
        setProfilePropertyUseCase: AccountUpdateUseCase,
        notificationsRepository: NotificationsRepository
    ): NotificationSettingsGateway {
        return ProfileUpdater(setProfilePropertyUseCase, notificationsRepository)
    }

    @Provides
    fun provideProfileSyncUseCase(mobileProfileRepository: ProfileDataSource): MarketingConsentUpdater {
        return UserSettingsUpdater(mobileProfileRepository)
    }

    @Provides
    fun provideProviderSettingsUseCase(provider: ConfigurationProvider): ShowUserQuestionsUseCase {
        return ShowUserQuestionsUseCaseImpl(provider)
    }

    @Provides
    fun provideUserDetailsUseCase(
        repository: AccountRepository,
        mapper: PersonalDetailsMapper
    ): PersonalDetailsSource {
        return PersonalDetailsProvider(repository, mapper)
    }

    @Provides
    fun provideNotificationSettingsUseCase(
        repository: AccountRepository,
        mapper: PersonalDetailsMapper
    ): UserQuestionsSource {
        return UserQuestionsSourceImpl(repository, mapper)
    }
}
