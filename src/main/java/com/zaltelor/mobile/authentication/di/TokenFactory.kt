/*
 * Supplies a LockoutTracker built by AuthenticationModule.provideLogoutUseCase from the
 * AuthRepository that get() takes from sessionProvider. It has the same shape as
 * AuthServiceFactory and CredentialFactory and differs only in the module method it calls and the
 * type it returns.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.authentication.domain.session.LockoutTracker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class TokenFactory(
    private val module: AuthenticationModule,
    private val sessionProvider: Provider<AuthRepository>
) : Factory<LockoutTracker> {
    /**
     * Each get() makes a fresh repository lookup and a fresh module call; no instance is kept.
     */
    override fun get(): LockoutTracker {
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
        ): TokenFactory {
            return TokenFactory(
                module = module,
                sessionProvider = sessionProvider
            )
        }

        fun provide(
            module: AuthenticationModule,
            session: AuthRepository
        ): LockoutTracker {
            // Throws NullPointerException with the message below when the module returns null.
            return Preconditions.checkNotNull(
                module.provideLogoutUseCase(session),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
