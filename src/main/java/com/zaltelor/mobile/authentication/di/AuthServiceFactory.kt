/*
 * Supplies LoggedInChecker instances. get() pulls an AuthRepository from the stored Provider and
 * passes it to provide, which asks AuthenticationModule.provideAuthenticationUseCase for the
 * checker and rejects null. create only wraps its two arguments in a new factory.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.authentication.domain.session.LoggedInChecker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AuthServiceFactory(
    private val module: AuthenticationModule,
    private val sessionProvider: Provider<AuthRepository>
) : Factory<LoggedInChecker> {
    /**
     * Nothing is cached here: every get() fetches the repository from sessionProvider again and
     * calls the module method again.
     */
    override fun get(): LoggedInChecker {
        return provide(
            module = module,
            session = sessionProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: AuthenticationModule,
            sessionProvider: Provider<AuthRepository>
        ): AuthServiceFactory {
            return AuthServiceFactory(
                module = module,
                sessionProvider = sessionProvider
            )
        }

        fun provide(
            module: AuthenticationModule,
            session: AuthRepository
        ): LoggedInChecker {
            // A null from the module becomes a NullPointerException carrying the message below.
            return Preconditions.checkNotNull(
                module.provideAuthenticationUseCase(session),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
