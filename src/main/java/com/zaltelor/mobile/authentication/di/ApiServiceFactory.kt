/*
 * Builds a GetWebAuthUrlUseCase by passing six ready-made dependencies straight to
 * AuthenticationModule.provideWebAuthUrlUseCase and refusing a null result. Unlike the
 * Provider-based factories in this package, it keeps no state and has no get(), so the caller must
 * already hold every argument.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.auth.token.DeviceNameProvider
import com.zaltelor.mobile.auth.token.GetWebAuthUrlUseCase
import com.zaltelor.mobile.auth.token.OAuthCodeVerifierUtil
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.core.csapi.UrlProvider
import dagger.internal.Preconditions

class ApiServiceFactory {
    companion object {
        @JvmStatic
        fun provide(
            module: AuthenticationModule,
            urlProvider: UrlProvider,
            uniqueInstallationIdProvider: UniqueInstallationIdProvider,
            deviceNameProvider: DeviceNameProvider,
            segmentWrapper: SegmentWrapper,
            oAuthCodeVerifierUtil: OAuthCodeVerifierUtil
        ): GetWebAuthUrlUseCase {
            // checkNotNull returns the module's result unchanged, or throws NullPointerException
            // with the message below if the module returned null.
            return Preconditions.checkNotNull(
                module.provideWebAuthUrlUseCase(
                    urlProvider = urlProvider,
                    uniqueInstallationIdProvider = uniqueInstallationIdProvider,
                    deviceNameProvider = deviceNameProvider,
                    segmentWrapper = segmentWrapper,
                    oAuthCodeVerifierUtil = oAuthCodeVerifierUtil
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
