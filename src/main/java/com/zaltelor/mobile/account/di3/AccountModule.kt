/*
 * Supplies Dagger with the view models, presenters, row mappers and analytics objects behind the
 * account screens, each built by a constructor call on dependencies Dagger resolves by type. Some
 * bindings feed others in this same module: the two notification row mappers go into their
 * notification view models, SoftUpdateChecker goes into AccountMainViewModel, and
 * InAppUpdateAnalytics goes into the SectionAnalytics binding, which four view models take. No
 * method or the class carries a scope annotation, so every injection point gets a new instance,
 * and a fresh nested chain with it. Callers need no call order, since Dagger builds dependencies
 * before their consumers.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.account.analytics.InAppUpdateAnalytics
import com.zaltelor.mobile.account.analytics.MyAccountAnalyticsImpl
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.viewmodel.AboutSectionViewModel
import com.zaltelor.mobile.account.main.presentation.viewmodel.AccountMainViewModel
import com.zaltelor.mobile.account.main.presentation.viewmodel.AccountSecurityViewModel
import com.zaltelor.mobile.account.main.presentation.viewmodel.ChangePasswordViewModel
import com.zaltelor.mobile.account.main.presentation.viewmodel.CommunicationSectionViewModel
import com.zaltelor.mobile.account.main.presentation.viewmodel.DeleteAccountViewModel
import com.zaltelor.mobile.account.main.presentation.viewmodel.EmailNotificationsViewModel
import com.zaltelor.mobile.account.main.presentation.viewmodel.EnhancedOffersSection
import com.zaltelor.mobile.account.main.presentation.viewmodel.NotificationsPresenter
import com.zaltelor.mobile.account.main.presentation.viewmodel.PrivacySectionPresenter
import com.zaltelor.mobile.account.main.presentation.viewmodel.QuotationSearchesPresenter
import com.zaltelor.mobile.account.main.presentation.viewmodel.SecuritySectionViewModel
import com.zaltelor.mobile.account.main.presentation.viewmodel.SoftUpdateChecker
import com.zaltelor.mobile.notifications.settings.EmailNotificationRowMapper
import com.zaltelor.mobile.notifications.settings.PushNotificationRowMapper
import com.zaltelor.mobile.notifications.status.NotificationStatus
import com.zaltelor.mobile.settings2.ChannelStatusSource
import com.zaltelor.mobile.settings2.EmailChannelSettingsUpdater
import com.zaltelor.mobile.settings2.HideAppFromRecentsSetting
import com.zaltelor.mobile.settings2.MarketInfoUseCase
import com.zaltelor.mobile.settings2.MarketingConsentUpdater
import com.zaltelor.mobile.settings2.ProductsPreferenceSetter
import com.zaltelor.mobile.settings2.PushChannelSettings
import com.zaltelor.mobile.settings2.PushChannelStatusUseCase
import com.zaltelor.mobile.settings2.RecentsVisibilityStore
import com.zaltelor.mobile.settings2.RefreshMobileProfileUseCase
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase
import com.zaltelor.mobile.settings2.ShowUserQuestionsUseCase
import com.zaltelor.mobile.settings2.SoftSearchEnabledUseCase
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.update.UpdateChecker
import com.zaltelor.mobile.update.UpdateVersions
import com.zaltelor.mobile.authentication.domain.session.LockoutTracker
import com.zaltelor.mobile.authentication.domain.session.LoggedInChecker
import com.zaltelor.mobile.authentication.domain.session.RememberMeSetter
import com.zaltelor.mobile.biometrics.prompt.BiometricAvailability
import com.zaltelor.mobile.bottomnav.BottomNavMenu
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.market4.ConfigurationProvider
import com.zaltelor.mobile.profile.domain.ChangePasswordUseCase
import com.zaltelor.mobile.profile.domain.ProfileClearer
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.SendEmailVerificationUseCase
import com.zaltelor.mobile.session2.LogoutUseCase
import dagger.Module
import dagger.Provides

@Module
class AccountModule {

	/**
	 * Builds the about-section view model from string resources and build metadata only, so it
	 * depends on no other binding in this module.
	 */
	@Provides
	fun provideAppInfoViewModel(
		resourceProvider: ResourceProvider,
		buildInfoProvider: BuildInfoProvider
	): AboutSectionViewModel {
		return AboutSectionViewModel(
			resourceProvider,
			buildInfoProvider
		)
	}

	/**
	 * Takes the SectionAnalytics built by provideMyAccountAnalytics, so each instance also
	 * triggers a new MyAccountAnalyticsImpl and InAppUpdateAnalytics.
	 */
	@Provides
	fun provideSessionSettingsViewModel(
		resourceProvider: ResourceProvider,
		sessionLogoutUseCase: LockoutTracker,
		sectionAnalytics: SectionAnalytics
	):
		SecuritySectionViewModel {
		return SecuritySectionViewModel(
			resourceProvider,
			sessionLogoutUseCase,
			sectionAnalytics
		)
	}

	/**
	 * Arguments are passed by position, so their order here must follow the
	 * ChangePasswordViewModel constructor's parameter order.
	 */
	@Provides
	fun provideChangePasswordViewModel(
		resourceProvider: ResourceProvider,
		changePasswordUseCase: ChangePasswordUseCase,
		marketConfigurationProvider: ConfigurationProvider
	): ChangePasswordViewModel {
		return ChangePasswordViewModel(
			resourceProvider,
			changePasswordUseCase,
			marketConfigurationProvider
		)
	}

	/**
	 * Needs only the ResourceProvider.
	 */
	@Provides
	fun provideResourceViewModel(
		resourceProvider: ResourceProvider
	): CommunicationSectionViewModel {
		return CommunicationSectionViewModel(
			resourceProvider
		)
	}

	/**
	 * The injected ProfileClearer and LogoutUseCase are handed over as they come, so the view
	 * model decides the order in which they run.
	 */
	@Provides
	fun provideDeleteAccountViewModel(
		deleteAccountUseCase: ProfileClearer,
		logoutUseCase: LogoutUseCase
	): DeleteAccountViewModel {
		return DeleteAccountViewModel(
			deleteAccountUseCase,
			logoutUseCase
		)
	}

	/**
	 * The mapper comes from provideEmailNotificationsViewDataMapper, and Dagger resolves the same
	 * ChannelStatusSource binding for both, so the view model and its mapper read channel status
	 * from the same kind of source.
	 */
	@Provides
	fun provideEmailNotificationsViewModel(
		resourceProvider: ResourceProvider,
		viewDataMapper: EmailNotificationRowMapper,
		getEmailNotificationChannelUseCase: ChannelStatusSource,
		setEmailNotificationChannelUseCase: EmailChannelSettingsUpdater
	): EmailNotificationsViewModel {
		return EmailNotificationsViewModel(
			resourceProvider,
			viewDataMapper,
			getEmailNotificationChannelUseCase,
			setEmailNotificationChannelUseCase
		)
	}

	/**
	 * Feeds provideEmailNotificationsViewModel; changing its dependencies changes what every email
	 * notifications view model receives.
	 */
	@Provides
	fun provideEmailNotificationsViewDataMapper(
		resourceProvider: ResourceProvider,
		getEmailNotificationChannelUseCase: ChannelStatusSource,
	): EmailNotificationRowMapper {
		return EmailNotificationRowMapper(
			resourceProvider,
			getEmailNotificationChannelUseCase
		)
	}

	/**
	 * Pairs a reader, ShowEnhancedOffersUseCase, with a writer, MarketingConsentUpdater, for the
	 * same section, passed in that order.
	 */
	@Provides
	fun provideEnhancedOffersViewModel(
		resourceProvider: ResourceProvider,
		getEnhancedOffersUseCase: ShowEnhancedOffersUseCase,
		setEnhancedOffersUseCase: MarketingConsentUpdater
	): EnhancedOffersSection {
		return EnhancedOffersSection(
			resourceProvider,
			getEnhancedOffersUseCase,
			setEnhancedOffersUseCase
		)
	}

	/**
	 * Unlike the other methods, this passes a field read from the holder instead of the holder
	 * itself, so the checker gets whatever userPreferences object the holder exposes at
	 * construction time.
	 */
	@Provides
	fun provideInAppUpdateViewModel(
		inAppImmediateUpdateUseCase: UpdateChecker,
		csUserPreferences: PreferencesHolder
	): SoftUpdateChecker {
		return SoftUpdateChecker(
			inAppImmediateUpdateUseCase,
			csUserPreferences.userPreferences
		)
	}

	/**
	 * Named arguments make this call independent of the constructor's parameter order. The
	 * parameter named segment fills the segmentWrapper slot.
	 */
	@Provides
	fun provideInAppUpdateAnalytics(
		buildInfoProvider: BuildInfoProvider,
		inAppUpdateInfoUseCase: UpdateVersions,
		segment: SegmentWrapper
	): InAppUpdateAnalytics {
		return InAppUpdateAnalytics(
			buildInfoProvider = buildInfoProvider,
			inAppUpdateInfoUseCase = inAppUpdateInfoUseCase,
			segmentWrapper = segment
		)
	}

	/**
	 * The SoftUpdateChecker parameter is served by provideInAppUpdateViewModel. Nine positional
	 * arguments must match the constructor's order exactly; two of them, SectionAnalytics and
	 * SoftUpdateChecker, are themselves built in this module.
	 */
	@Provides
	fun provideMyAccountViewModel(
		getProfileUseCase: ProfileUseCase,
		logoutUseCase: LogoutUseCase,
		resourceProvider: ResourceProvider,
		buildInfoProvider: BuildInfoProvider,
		sectionAnalytics: SectionAnalytics,
		showUserQuestionsRowUseCase: ShowUserQuestionsUseCase,
		marketConfigurationProvider: ConfigurationProvider,
		menuConfigurationService: BottomNavMenu,
		getUpdateAvailableUseCase: SoftUpdateChecker
	): AccountMainViewModel {
		return AccountMainViewModel(
			getProfileUseCase,
			logoutUseCase,
			resourceProvider,
			buildInfoProvider,
			sectionAnalytics,
			showUserQuestionsRowUseCase,
			marketConfigurationProvider,
			menuConfigurationService,
			getUpdateAvailableUseCase
		)
	}

	/**
	 * Draws on both ProfileUseCase and RefreshMobileProfileUseCase, plus MarketInfoUseCase and
	 * SendEmailVerificationUseCase, and shares SectionAnalytics with the other section view
	 * models.
	 */
	@Provides
	fun providePrivacyViewModel(
		resourceProvider: ResourceProvider,
		sectionAnalytics: SectionAnalytics,
		getProfileUseCase: ProfileUseCase,
		requestDataUseCase: RefreshMobileProfileUseCase,
		getPrivacySectionConfigUseCase: MarketInfoUseCase,
		resendEmailVerificationUseCase: SendEmailVerificationUseCase
	): PrivacySectionPresenter {
		return PrivacySectionPresenter(
			resourceProvider,
			sectionAnalytics,
			getProfileUseCase,
			requestDataUseCase,
			getPrivacySectionConfigUseCase,
			resendEmailVerificationUseCase
		)
	}

	/**
	 * The row mapper comes from providePushNotificationsViewDataMapper, and the same
	 * PushChannelStatusUseCase binding reaches both mapper and presenter. NotificationStatus is
	 * the one extra input that the email variant lacks.
	 */
	@Provides
	fun providePushNotificationsViewModel(
		resourceProvider: ResourceProvider,
		viewDataMapper: PushNotificationRowMapper,
		notificationsAppSettings: NotificationStatus,
		getPushNotificationChannelUseCase: PushChannelStatusUseCase,
		setPushNotificationChannelUseCase: PushChannelSettings
	): NotificationsPresenter {
		return NotificationsPresenter(
			resourceProvider,
			viewDataMapper,
			notificationsAppSettings,
			getPushNotificationChannelUseCase,
			setPushNotificationChannelUseCase,
		)
	}

	/**
	 * Mirrors the email mapper's wiring, with the push channel status use case in place of
	 * ChannelStatusSource.
	 */
	@Provides
	fun providePushNotificationsViewDataMapper(
		resourceProvider: ResourceProvider,
		getPushNotificationChannelUseCase: PushChannelStatusUseCase,
	): PushNotificationRowMapper {
		return PushNotificationRowMapper(
			resourceProvider,
			getPushNotificationChannelUseCase
		)
	}

	/**
	 * Combines a reader, SoftSearchEnabledUseCase, with a writer, ProductsPreferenceSetter, for
	 * the quotation searches setting.
	 */
	@Provides
	fun provideQuotationSearchesViewModel(
		resourceProvider: ResourceProvider,
		getQuotationSearchesUseCase: SoftSearchEnabledUseCase,
		setQuotationSearchesUseCase: ProductsPreferenceSetter
	): QuotationSearchesPresenter {
		return QuotationSearchesPresenter(
			resourceProvider,
			getQuotationSearchesUseCase,
			setQuotationSearchesUseCase
		)
	}

	/**
	 * Binds SectionAnalytics to a new MyAccountAnalyticsImpl wrapping InAppUpdateAnalytics and
	 * Segment. InAppUpdateAnalytics must never come to depend on SectionAnalytics, or Dagger
	 * rejects the dependency cycle.
	 */
	@Provides
	fun provideMyAccountAnalytics(
		segment: SegmentWrapper,
		inAppUpdateMyAccountAnalytics: InAppUpdateAnalytics
	): SectionAnalytics {
		return MyAccountAnalyticsImpl(
			inAppUpdateMyAccountAnalytics,
			segment
		)
	}

	/**
	 * Has the widest constructor in the module, with nine dependencies. The getter/setter pairs
	 * for the fingerprint and hide-from-recents settings are passed next to each other, so
	 * reordering them would pass the wrong object where types allow.
	 */
	@Provides
	fun provideSecurityViewModel(
		resourceProvider: ResourceProvider,
		isBiometricsAvailableUseCase: BiometricAvailability,
		isFingerprintEnabledUseCase: LoggedInChecker,
		twoFactorAuthenticationUseCase: TwoFactorAuth,
		setFingerprintEnabledUseCase: RememberMeSetter,
		getHideAppFromRecentsUseCase: HideAppFromRecentsSetting,
		setHideAppFromRecentsUseCase: RecentsVisibilityStore,
		sessionLogoutUseCase: LockoutTracker,
		sectionAnalytics: SectionAnalytics
	): AccountSecurityViewModel {
		return AccountSecurityViewModel(
			resourceProvider,
			isBiometricsAvailableUseCase,
			isFingerprintEnabledUseCase,
			twoFactorAuthenticationUseCase,
			setFingerprintEnabledUseCase,
			getHideAppFromRecentsUseCase,
			setHideAppFromRecentsUseCase,
			sessionLogoutUseCase,
			sectionAnalytics
		)
	}
}
