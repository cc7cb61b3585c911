/*
 * Declares the Dagger bindings for the registration flow: use cases, URL builders, analytics
 * helpers and the document store they share. Only the TemporaryFileStore binding is scoped; every
 * other method here constructs a new object each time it is asked. Bindings feed one another: the
 * store backs the prospect id, state, status and session use cases, while the URL builder, the
 * prospect id provider and the cookie-setting use case are combined into
 * GetRegistrationUrlUseCase. The Factory classes beside this module call these methods one each
 * and null-check what they return.
 */
package com.zaltelor.mobile.di.providers2

import android.content.Context
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import com.zaltelor.mobile.auth.token.DeviceNameProvider
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.analytics.AnalyticsTracker
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.logging.ErrorReporter
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.document.CompletableUseCase
import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.registration.analytics.FeatureRegistrationAnalytics
import com.zaltelor.mobile.registration.analytics.RegistrationAnalytics
import com.zaltelor.mobile.registration.flow.CompleteSignUpFromWebUseCase
import com.zaltelor.mobile.registration.flow.StartUserSessionImpl
import com.zaltelor.mobile.registration.flow.DeleteDocumentFileUseCase
import com.zaltelor.mobile.registration.flow.CompleteRegistrationImpl
import com.zaltelor.mobile.registration.flow.GetFileUploadMetadataUseCase
import com.zaltelor.mobile.registration.flow.ImageUploadMetadataSourceImpl
import com.zaltelor.mobile.registration.flow.ProspectIdProvider
import com.zaltelor.mobile.registration.flow.ProspectIdProviderImpl
import com.zaltelor.mobile.registration.flow.GetRegistrationUrlUseCase
import com.zaltelor.mobile.registration.flow.RegistrationUrlSourceImpl
import com.zaltelor.mobile.registration.flow.LoadedUrlHelper
import com.zaltelor.mobile.registration.flow.RegistrationUrlBuilder
import com.zaltelor.mobile.registration.flow.RegistrationUrlBuilderImpl
import com.zaltelor.mobile.registration.flow.SessionStore
import com.zaltelor.mobile.registration.flow.RegistrationStateWriterImpl
import com.zaltelor.mobile.registration.flow.WebRegistrationUrlBuilder
import com.zaltelor.mobile.registration.RegistrationDocumentStorage
import com.zaltelor.mobile.registration.TemporaryFileStore
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RegistrationModule {

    /**
     * Returns StartUserSessionImpl behind the CompleteSignUpFromWebUseCase type;
     * RegistrationPresenterFactory is the caller, and the RegistrationAnalytics it receives is
     * built by provideRegistrationAnalytics below.
     */
    @Provides
    fun provideRegistrationPresenter(
        scopeManager: SessionController,
        registrationAnalytics: RegistrationAnalytics,
        devAnalytics: CrashReporter,
    ): CompleteSignUpFromWebUseCase {
        return StartUserSessionImpl(
            scopeManager = scopeManager,
            registrationAnalytics = registrationAnalytics,
            devAnalytics = devAnalytics
        )
    }

    /**
     * Binds DeleteDocumentFileUseCase to CompleteRegistrationImpl over the store; with no scope,
     * each injection site gets its own wrapper around that one store.
     */
    @Provides
    fun provideRegistrationStateUseCase(
        registrationRepository: TemporaryFileStore
    ): DeleteDocumentFileUseCase {
        return CompleteRegistrationImpl(registrationRepository)
    }

    /**
     * GetFileUploadMetadataUseCase is an ImageUploadMetadataSourceImpl over the same
     * TemporaryFileStore, reached through RegistrationStatusUseCaseFactory.
     */
    @Provides
    fun provideRegistrationStatusUseCase(
        registrationRepository: TemporaryFileStore
    ): GetFileUploadMetadataUseCase {
        return ImageUploadMetadataSourceImpl(registrationRepository)
    }

    /**
     * Wraps the store in ProspectIdProviderImpl; ProspectIdUseCaseFactory calls this on every
     * request, and each call yields a new wrapper.
     */
    @Provides
    fun provideProspectIdUseCase(
        registrationRepository: TemporaryFileStore
    ): ProspectIdProvider {
        return ProspectIdProviderImpl(registrationRepository)
    }

    /**
     * Depends on ProspectIdProvider and the CompletableUseCase, both supplied by this module, so
     * the session cookie setter feeds URL building.
     */
    @Provides
    fun provideRegistrationUrlUseCase(
        registrationUrlBuilder: RegistrationUrlBuilder,
        webUtils: LinkLauncher,
        logger: Logger,
        getProspectIdUseCase: ProspectIdProvider,
        setWebAppSessionCookieUseCase: CompletableUseCase
    ): GetRegistrationUrlUseCase {
        // Arguments are passed by name, so reordering the constructor's parameters cannot silently
        // swap dependencies here.
        return RegistrationUrlSourceImpl(
            registrationUrlBuilder = registrationUrlBuilder,
            webUtils = webUtils,
            logger = logger,
            getProspectIdUseCase = getProspectIdUseCase,
            setWebAppSessionCookieUseCase = setWebAppSessionCookieUseCase
        )
    }

    /**
     * Passed positionally as segment, startup tracker, crash reporter; the crash reporter also
     * becomes the delegate behind RegistrationAnalytics' own CrashReporter methods.
     */
    @Provides
    fun provideRegistrationAnalytics(
        segmentWrapper: SegmentWrapper,
        startupAnalytics: AnalyticsTracker,
        devAnalytics: CrashReporter
    ): RegistrationAnalytics {
        return RegistrationAnalytics(
            segmentWrapper,
            startupAnalytics,
            devAnalytics
        )
    }

    /**
     * Only the Segment wrapper is needed; FeatureRegistrationAnalytics sends all its events under
     * one event name.
     */
    @Provides
    fun provideFeatureRegistrationAnalytics(segmentWrapper: SegmentWrapper): FeatureRegistrationAnalytics {
        return FeatureRegistrationAnalytics(
            segment = segmentWrapper
        )
    }

    /**
     * LoadedUrlHelper gets an error reporter and the same UrlProvider2 type that the URL builders
     * below use.
     */
    @Provides
    fun provideRegistrationErrorHandler(
        exceptionLogger: ErrorReporter,
        urlProvider: UrlProvider2
    ): LoadedUrlHelper {
        return LoadedUrlHelper(
            exceptionLogger = exceptionLogger,
            urlProvider = urlProvider
        )
    }

    /**
     * Every use case here that takes TemporaryFileStore shares one RegistrationDocumentStorage, so
     * the prospect id the sign-up keeps in it is the one the registration reads.
     */
    @Provides
    @Singleton
    fun provideRegistrationRepository(
        context: Context,
        buildInfoProvider: BuildInfoProvider
    ): TemporaryFileStore {
        // Built once per scoped component from the injected Context and build info; later requests
        // reuse that instance.
        return RegistrationDocumentStorage(
            context = context,
            buildInfoProvider = buildInfoProvider
        )
    }

    @Provides
    fun provideRegistrationSessionUseCase(registrationRepository: TemporaryFileStore): SessionStore {
        // SessionStore is RegistrationStateWriterImpl over the shared store, so it works on the
        // same storage as the use cases above.
        return RegistrationStateWriterImpl(registrationRepository)
    }

    @Provides
    fun provideRegistrationUrlBuilder(
        urlProvider: UrlProvider2,
        marketProvider: MarketManager,
        getSessionIdUseCase: AuthenticationIdProvider,
        getUniqueInstallationIdUseCase: UniqueInstallationIdProvider,
        getDeviceNameUseCase: DeviceNameProvider
    ): RegistrationUrlBuilder {
        // Collects the URL provider, market, session-id, installation-id and device-name sources;
        // the result is what provideRegistrationUrlUseCase receives as its builder.
        return RegistrationUrlBuilderImpl(
            urlProvider = urlProvider,
            marketProvider = marketProvider,
            getSessionIdUseCase = getSessionIdUseCase,
            getUniqueInstallationIdUseCase = getUniqueInstallationIdUseCase,
            getDeviceNameUseCase = getDeviceNameUseCase
        )
    }

    @Provides
    fun provideSetWebAppSessionCookieUseCase(
        authenticationRepository: AuthRepository,
        getUniqueInstallationIdUseCase: UniqueInstallationIdProvider,
        getSessionIdUseCase: AuthenticationIdProvider,
        urlProvider: UrlProvider2,
        webUtils: LinkLauncher,
        gson: Gson,
        marketProvider: MarketManager
    ): CompletableUseCase {
        // WebRegistrationUrlBuilder is bound as this module's CompletableUseCase, so it is the
        // cookie setter handed to provideRegistrationUrlUseCase; Gson and AuthRepository are used
        // by no other method in this module.
        return WebRegistrationUrlBuilder(
            authenticationRepository = authenticationRepository,
            getUniqueInstallationIdUseCase = getUniqueInstallationIdUseCase,
            getSessionIdUseCase = getSessionIdUseCase,
            urlProvider = urlProvider,
            webUtils = webUtils,
            gson = gson,
            marketProvider = marketProvider
        )
    }
}
