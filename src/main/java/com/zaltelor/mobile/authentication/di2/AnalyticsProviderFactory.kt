/*
 * Builds an OAuthCodeVerifierUtil from AuthModule.createAuthUseCase and a
 * CombinedAuthDevAnalytics. Unlike the other factories here, it holds no providers, and create
 * returns the product itself rather than a factory.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.auth.token.OAuthCodeVerifierUtil
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions

class AnalyticsProviderFactory : Factory<OAuthCodeVerifierUtil> {
    // This factory holds no dependencies; instances are obtained through create()
    override fun get(): OAuthCodeVerifierUtil {
        // Every call to get() on an instance fails with this exception.
        throw UnsupportedOperationException()
    }

    companion object Creator {
        @kotlin.jvm.JvmStatic
        fun create(
            module: AuthModule,
            devAnalytics: CombinedAuthDevAnalytics
        ): OAuthCodeVerifierUtil {
            // If the module returns null, this throws NullPointerException with the message below.
            return Preconditions.checkNotNull(
                module.createAuthUseCase(devAnalytics), "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
