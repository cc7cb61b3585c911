/*
 * Creates a WebAuthStore by passing a SecureStorage and a CrashReporter to
 * AuthenticationModule.provideWebAuthRepository. A SecurityManagerFactory can feed the
 * SecureStorage provider, because it is a Factory of that type. In that case a get() here first
 * builds the storage, then the store.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.auth.session.WebAuthStore
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.security.SecureStorage
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class SecurityGatewayFactory(
    private val module: AuthenticationModule,
    private val securityManagerProvider: Provider<SecureStorage>,
    private val timeProvider: Provider<CrashReporter>,
) : Factory<WebAuthStore> {
    /**
     * Both providers are resolved on each call, and this class caches no WebAuthStore.
     */
    public override fun `get`(): WebAuthStore = provideSecurityGateway(module,
            securityManagerProvider.get(), timeProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: AuthenticationModule,
            securityManagerProvider: Provider<SecureStorage>,
            timeProvider: Provider<CrashReporter>,
        ): SecurityGatewayFactory = SecurityGatewayFactory(module, securityManagerProvider,
            timeProvider)

        // If the module returns null, this throws a NullPointerException with the message below.
        public fun provideSecurityGateway(
            module: AuthenticationModule,
            securityManager: SecureStorage,
            crashReporter: CrashReporter,
        ): WebAuthStore =
                Preconditions.checkNotNull(module.provideWebAuthRepository(securityManager,
                crashReporter), "Cannot return null from a non-@Nullable @Provides method")
    }
}
