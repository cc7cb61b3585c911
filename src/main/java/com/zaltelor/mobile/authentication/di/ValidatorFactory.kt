/*
 * Supplies a SetReferrerUseCase from a ReferrerRepository, a CrashReporter and a Logger. get()
 * reads the three providers and hands the values to provide. provide passes them to
 * AuthenticationModule.provideReferrerUseCase under the names repository, crashReporter and
 * logger, and rejects a null result.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.auth.session.ReferrerRepository
import com.zaltelor.mobile.authentication.domain.signup.SetReferrerUseCase
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.logging.Logger
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Field names differ from what they hold: sessionProvider yields ReferrerRepository, clockProvider
 * CrashReporter and configProvider Logger.
 */
class ValidatorFactory(
    private val module: AuthenticationModule,
    private val sessionProvider: Provider<ReferrerRepository>,
    private val clockProvider: Provider<CrashReporter>,
    private val configProvider: Provider<Logger>
) : Factory<SetReferrerUseCase> {
    /**
     * On each call the providers are read in the order session, clock, config; nothing is cached
     * between calls.
     */
    override fun get(): SetReferrerUseCase {
        return provide(
            module = module,
            session = sessionProvider.get(),
            clock = clockProvider.get(),
            config = configProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: AuthenticationModule,
            sessionProvider: Provider<ReferrerRepository>,
            clockProvider: Provider<CrashReporter>,
            configProvider: Provider<Logger>
        ): ValidatorFactory {
            return ValidatorFactory(
                module = module,
                sessionProvider = sessionProvider,
                clockProvider = clockProvider,
                configProvider = configProvider
            )
        }

        fun provide(
            module: AuthenticationModule,
            session: ReferrerRepository,
            clock: CrashReporter,
            config: Logger
        ): SetReferrerUseCase {
            // A null from the module throws NullPointerException with the message below; any other
            // value is returned unchanged.
            return Preconditions.checkNotNull(
                module.provideReferrerUseCase(
                    repository = session,
                    crashReporter = clock,
                    logger = config
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
