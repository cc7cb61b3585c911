/*
 * Builds a SignUpUseCase for injection by pulling an AuthRepository, a ReferrerRepository, a
 * CrashReporter and a Logger from their providers and passing them to
 * AuthenticationModule.provideSignUpUseCase. The class keeps only the providers, so nothing is
 * built until get() runs. The companion's create wraps providers, while provideAuthRepository
 * calls the module step with ready instances.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.session.ReferrerRepository
import com.zaltelor.mobile.authentication.domain.signup.SignUpUseCase
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.logging.Logger
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class AuthRepositoryFactory(
    private val module: AuthenticationModule,
    private val loginProvider: Provider<AuthRepository>,
    private val sessionStoreProvider: Provider<ReferrerRepository>,
    private val clockProvider: Provider<CrashReporter>,
    private val configProvider: Provider<Logger>,
) : Factory<SignUpUseCase> {
    /**
     * Every call reads all four providers at request time, in the order provideSignUpUseCase takes
     * its arguments. Whether each call yields new or shared instances depends on the providers
     * passed in.
     */
    public override fun `get`(): SignUpUseCase =
            provideAuthRepository(module, loginProvider.get(), sessionStoreProvider.get(),
            clockProvider.get(), configProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: AuthenticationModule,
            loginProvider: Provider<AuthRepository>,
            sessionStoreProvider: Provider<ReferrerRepository>,
            clockProvider: Provider<CrashReporter>,
            configProvider: Provider<Logger>,
        ): AuthRepositoryFactory = AuthRepositoryFactory(module, loginProvider,
            sessionStoreProvider, clockProvider, configProvider)

        // If the module returns null, this throws a NullPointerException carrying the message
        // below, so callers never receive a null SignUpUseCase.
        public fun provideAuthRepository(
            module: AuthenticationModule,
            login: AuthRepository,
            sessionStore: ReferrerRepository,
            crashReporter: CrashReporter,
            config: Logger,
        ): SignUpUseCase =
                Preconditions.checkNotNull(module.provideSignUpUseCase(login,
                sessionStore, crashReporter, config),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
