/*
 * Supplies an InitiateSignUpUseCase by passing a MarketManager, a VersionSupportUseCase, a
 * SignUpUseCase, a Labeled and a CrashReporter to AuthenticationModule.provideSignUpFlowUseCase.
 * The SignUpUseCase provider can be an AuthRepositoryFactory, since that class is a Factory of the
 * same type. In that case each get() here first runs that factory, which builds its own sign-up
 * dependencies before this module step.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.authentication.domain.signup.InitiateSignUpUseCase
import com.zaltelor.mobile.authentication.domain.signup.SignUpUseCase
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.i.analytics.label.Labeled
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * This class provides the InitiateSignUpUseCase instance.
 */
public class AuthenticationDomainFactory2(
    private val module: AuthenticationModule,
    private val sessionProvider: Provider<MarketManager>,
    private val versionSupportProvider: Provider<VersionSupportUseCase>,
    private val authRepositoryProvider: Provider<SignUpUseCase>,
    private val tokenStoreProvider: Provider<Labeled>,
    private val clockProvider: Provider<CrashReporter>,
) : Factory<InitiateSignUpUseCase> {
    /**
     * All five providers are resolved on every call, in the argument order of
     * provideSignUpFlowUseCase. If a provider throws, the call stops before the module method
     * runs, and this class caches no result between calls.
     */
    public override fun `get`(): InitiateSignUpUseCase =
            provideAuthenticationDomain(module, sessionProvider.get(),
            versionSupportProvider.get(), authRepositoryProvider.get(), tokenStoreProvider.get(),
            clockProvider.get())

    public companion object {
        // @JvmStatic lets Java callers call create directly on the class instead of through the
        // Companion instance.
        @JvmStatic
        public fun create(
            module: AuthenticationModule,
            sessionProvider: Provider<MarketManager>,
            versionSupportProvider: Provider<VersionSupportUseCase>,
            authRepositoryProvider: Provider<SignUpUseCase>,
            tokenStoreProvider: Provider<Labeled>,
            clockProvider: Provider<CrashReporter>,
        ): AuthenticationDomainFactory2 = AuthenticationDomainFactory2(module, sessionProvider,
            versionSupportProvider, authRepositoryProvider, tokenStoreProvider, clockProvider)

        // If the module method returns null, this throws a NullPointerException carrying the
        // message below, so the declared non-null InitiateSignUpUseCase is never null.
        public fun provideAuthenticationDomain(
            module: AuthenticationModule,
            sessionManager: MarketManager,
            versionSupportUseCase: VersionSupportUseCase,
            authRepository: SignUpUseCase,
            tokenStore: Labeled,
            crashReporter: CrashReporter,
        ): InitiateSignUpUseCase =
                Preconditions.checkNotNull(module.provideSignUpFlowUseCase(sessionManager,
                versionSupportUseCase, authRepository, tokenStore, crashReporter),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
