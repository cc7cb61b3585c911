/*
 * Supplies RememberMeSetter instances built from an AuthRepository. get() reads sessionProvider,
 * and provide passes the repository to AuthenticationModule.provideSessionUseCase and rejects
 * null. create just builds the factory from its two arguments.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.authentication.domain.session.RememberMeSetter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CredentialFactory(
    private val module: AuthenticationModule,
    private val sessionProvider: Provider<AuthRepository>
) : Factory<RememberMeSetter> {
    /**
     * Each call reads sessionProvider anew, so the repository used is whatever that provider
     * returns at that moment; this class stores no result.
     */
    override fun get(): RememberMeSetter {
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
        ): CredentialFactory {
            return CredentialFactory(
                module = module,
                sessionProvider = sessionProvider
            )
        }

        fun provide(
            module: AuthenticationModule,
            session: AuthRepository
        ): RememberMeSetter {
            // Throws NullPointerException with the message below if provideSessionUseCase returns
            // null; otherwise returns its value as is.
            return Preconditions.checkNotNull(
                module.provideSessionUseCase(session),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
