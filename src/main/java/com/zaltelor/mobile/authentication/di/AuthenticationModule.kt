/*
 * Declares how Dagger builds the authentication layer: the Retrofit API, a repository over default
 * shared preferences and secure storage, web auth URL building and launching, referrer storage,
 * sign-up use cases and authorisation code exchange. Most bindings take their inputs from the
 * graph and return a new object each time they are requested. Only the web auth store is marked
 * @Singleton, so it is the one instance shared across the graph. That store reads a SecureStorage
 * qualified as WebAuthPreferences, which keeps it apart from the unqualified SecureStorage given
 * to the repository. Several use cases wrap the same unscoped AuthRepository binding.
 */
package com.zaltelor.mobile.authentication.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import javax.inject.Named
import android.content.Context
import android.preference.PreferenceManager
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.session.AuthRepositoryImpl
import com.zaltelor.mobile.auth.session.AuthenticationApi
import com.zaltelor.mobile.auth.session.ReferrerRepository
import com.zaltelor.mobile.auth.session.ReferrerRepositoryImpl
import com.zaltelor.mobile.auth.session.WebAuthStore
import com.zaltelor.mobile.auth.session.WebAuthStoreImpl
import com.zaltelor.mobile.auth.token.AuthCodeExchanger
import com.zaltelor.mobile.auth.token.AuthTokenApi
import com.zaltelor.mobile.auth.token.DeviceNameProvider
import com.zaltelor.mobile.auth.token.GetWebAuthUrlUseCase
import com.zaltelor.mobile.auth.token.OAuthCodeVerifierUtil
import com.zaltelor.mobile.auth.token.SessionTokenService
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.auth.token.WebAuthLauncher
import com.zaltelor.mobile.auth.token.WebAuthLauncherImpl
import com.zaltelor.mobile.auth.token.WebAuthUrlBuilder
import com.zaltelor.mobile.authentication.domain.ReferrerParser
import com.zaltelor.mobile.authentication.domain.session.LoggedInChecker
import com.zaltelor.mobile.authentication.domain.session.LoggedInCheckerImpl
import com.zaltelor.mobile.authentication.domain.session.LockoutTracker
import com.zaltelor.mobile.authentication.domain.session.LockoutTrackerImpl
import com.zaltelor.mobile.authentication.domain.session.RememberMeSetter
import com.zaltelor.mobile.authentication.domain.session.RememberMeSetterImpl
import com.zaltelor.mobile.authentication.domain.signup.InitiateSignUpUseCase
import com.zaltelor.mobile.authentication.domain.signup.InitiateSignUpUseCaseImpl
import com.zaltelor.mobile.authentication.domain.signup.SetReferrerUseCase
import com.zaltelor.mobile.authentication.domain.signup.SetReferrerUseCaseImpl
import com.zaltelor.mobile.authentication.domain.signup.SignUpUseCase
import com.zaltelor.mobile.authentication.domain.signup.SignUpUseCaseImpl
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.i.analytics.label.Labeled
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.security.SecureStorage
import com.zaltelor.mobile.core.security.SecureStorageImpl
import com.zaltelor.mobile.core.security.TextCipher
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.PreferenceStore
import com.zaltelor.mobile.market3.MarketSelector
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase
import com.google.gson.Gson
import retrofit2.Retrofit

@Module
public class AuthenticationModule {
  /**
   * retrofit.create builds a proxy from AuthenticationApi's annotated methods. Each request of
   * this binding makes a new proxy over the same Retrofit.
   */
  @Provides
  public fun provideAuthenticationApi(retrofit: Retrofit): AuthenticationApi =
      retrofit.create(AuthenticationApi::class.java)

  /**
   * The repository's plain values go to the app's default shared preferences, the same file
   * ReferrerRepositoryImpl uses. Its sensitive values go to the unqualified SecureStorage.
   */
  @Provides

  public fun provideAuthenticationRepository(
    authenticationApi: AuthenticationApi,
    schedulerProvider: SchedulerProvider,
    context: Context,
    encryptedPreferences: SecureStorage,
    authDevAnalytics: CombinedAuthDevAnalytics,
    devAnalytics: CrashReporter
  ): AuthRepository {
    val impl = AuthRepositoryImpl(schedulerProvider,
        PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context)),
        encryptedPreferences, authDevAnalytics, devAnalytics)
    // The API is set after construction rather than passed in. Setting it before the return means
    // no consumer receives the repository without it.
    impl.authenticationApi = authenticationApi
    return impl
  }

  /**
   * LoggedInChecker, LockoutTracker and RememberMeSetter each wrap an AuthRepository. That binding
   * is unscoped, so each may get its own repository instance over the same preferences.
   */
  @Provides

  public fun provideAuthenticationUseCase(authenticationRepository: AuthRepository):
      LoggedInChecker = LoggedInCheckerImpl(authenticationRepository)

  /**
   * The URL builder takes the same OAuthCodeVerifierUtil binding as WebAuthLauncherImpl below.
   * Whether both see one instance depends on that type's own scope.
   */
  @Provides

  public fun provideWebAuthUrlUseCase(
    urlProvider: UrlProvider,
    getUniqueInstallationIdUseCase: UniqueInstallationIdProvider,
    getDeviceNameUseCase: DeviceNameProvider,
    segmentWrapper: SegmentWrapper,
    oAuthCodeVerifierUtil: OAuthCodeVerifierUtil
  ): GetWebAuthUrlUseCase =
      WebAuthUrlBuilder(urlProvider, getUniqueInstallationIdUseCase, getDeviceNameUseCase,
      segmentWrapper, oAuthCodeVerifierUtil)

  @Provides

  public fun provideWebAuthUseCase(
    getWebAuthUrlUseCase: GetWebAuthUrlUseCase,
    webAuthRepository: WebAuthStore,
    oAuthCodeVerifierUtil: OAuthCodeVerifierUtil,
    webUtils: LinkLauncher,
    authDevAnalytics: CombinedAuthDevAnalytics
  ): WebAuthLauncher =
      WebAuthLauncherImpl(getWebAuthUrlUseCase, webAuthRepository, oAuthCodeVerifierUtil, webUtils,
      authDevAnalytics)

  @Provides

  public fun provideReferrerMapper(gson: Gson): ReferrerParser = ReferrerParser(gson)

  /**
   * Uses the default shared preferences, while web auth values live in the PreferenceStore named
   * WebAuthPreferences.
   */
  @Provides
  public fun provideReferrerRepository(referrerMapper: ReferrerParser, context: Context):
      ReferrerRepository = ReferrerRepositoryImpl(PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context)),
      referrerMapper)

  @Provides

  public fun provideLogoutUseCase(authenticationRepository: AuthRepository): LockoutTracker =
      LockoutTrackerImpl(authenticationRepository)

  @Provides

  public fun provideSessionUseCase(authenticationRepository: AuthRepository): RememberMeSetter =
      RememberMeSetterImpl(authenticationRepository)

  /**
   * Referrer setting and sign-up both go through ReferrerRepository, each receiving its own
   * unscoped instance over the same default preferences.
   */
  @Provides

  public fun provideReferrerUseCase(
    referrerRepository: ReferrerRepository,
    devAnalytics: CrashReporter,
    logger: Logger
  ): SetReferrerUseCase = SetReferrerUseCaseImpl(referrerRepository, devAnalytics, logger)

  /**
   * InitiateSignUpUseCaseImpl takes the SignUpUseCase bound below, together with market, version
   * support and the Labeled value named getAnonymousUserIdUseCase.
   */
  @Provides
  public fun provideSignUpFlowUseCase(
    marketProvider: MarketManager,
    checkVersionUseCase: VersionSupportUseCase,
    signUpUseCase: SignUpUseCase,
    getAnonymousUserIdUseCase: Labeled,
    devAnalytics: CrashReporter
  ): InitiateSignUpUseCase = InitiateSignUpUseCaseImpl(marketProvider, checkVersionUseCase,
      signUpUseCase, getAnonymousUserIdUseCase, devAnalytics)

  @Provides

  public fun provideSignUpUseCase(
    authenticationRepository: AuthRepository,
    referrerRepository: ReferrerRepository,
    devAnalytics: CrashReporter,
    logger: Logger
  ): SignUpUseCase = SignUpUseCaseImpl(authenticationRepository, referrerRepository, devAnalytics,
      logger)

  /**
   * The qualifier must match provideWebAuthRepository's parameter. Dropping it on either side
   * would move this binding onto the plain SecureStorage key, which the repository binding also
   * requests. The same name also picks the PreferenceStore that backs the cipher-wrapped storage.
   */
  @Provides
  @Named("WebAuthPreferences")
  public fun provideEncryptedWebAuthPreferences(context: Context, encryptor: TextCipher):
      SecureStorage = SecureStorageImpl(encryptor, PreferenceStore("WebAuthPreferences", context))

  /**
   * Receives the web auth store that provideEncryptedWebAuthPreferences returns, named apart from
   * the app's other SecureStorage. One for the app: the sign-in's state and nonce are kept in its
   * memory between the redirect and the code exchange.
   */
  @Provides
  @Singleton
  public fun provideWebAuthRepository(@Named("WebAuthPreferences") webAuthPreferences: SecureStorage, devAnalytics: CrashReporter):
      WebAuthStore = WebAuthStoreImpl(webAuthPreferences, devAnalytics)

  /**
   * Binds the code exchanger that AuthenticationDomainFactory requests as SessionTokenService. It
   * is built from version support, analytics, market selection and AuthTokenApi.
   */
  @Provides
  public fun provideAuthorisationHandler(
    checkVersionUseCase: VersionSupportUseCase,
    authDevAnalytics: CombinedAuthDevAnalytics,
    setMarketUseCase: MarketSelector,
    exchangeAuthorisationCodeUseCase: AuthTokenApi
  ): SessionTokenService = AuthCodeExchanger(checkVersionUseCase, authDevAnalytics, setMarketUseCase,
      exchangeAuthorisationCodeUseCase)
}
