/*
 * Builds an AuthInterceptor for Dagger: get takes a guard from its provider and passes it to
 * AuthModule.provideAuthGuard. The companion exposes the same wiring as static calls.
 */
package com.zaltelor.mobile.auth.di

import com.zaltelor.mobile.auth.request.AuthInterceptor
import com.zaltelor.mobile.auth.request.AuthRequestGuard
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class AuthGuardFactory(
    private val module: AuthModule,
    private val authRequestGuardProvider: Provider<AuthRequestGuard>
) : Factory<AuthInterceptor> {
    override fun `get`(): AuthInterceptor {
        // The provider is asked again on every get, so whether the guard is shared depends on that
        // provider's scope.
        val result = provideAuthGuard(module, authRequestGuardProvider.get())
        return result
    }

    public companion object {
        @JvmStatic
        public fun create(module: AuthModule, authRequestGuardProvider: Provider<AuthRequestGuard>):
            AuthGuardFactory = AuthGuardFactory(module, authRequestGuardProvider)

        public fun provideAuthGuard(module: AuthModule, authRequestGuard: AuthRequestGuard):
            AuthInterceptor {
          val result = module.provideAuthGuard(authRequestGuard)
          // A null from the module throws here with this message and is never returned.
          return Preconditions.checkNotNull(result,
              "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
