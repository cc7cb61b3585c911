/*
 * Tells Dagger how to build the two sign-in interfaces: SignInFlow as SignInFlowImpl, and
 * RefreshUserAccessUseCase as VersionCheckingRefreshUseCase. The refresh use case from the second
 * method is one of the first method's dependencies, so every sign-in flow uses the
 * version-checking refresh. Neither method is scoped, so each injection gets new instances.
 */
package com.zaltelor.mobile.authentication.di

import com.zaltelor.mobile.auth.session.WebAuthStore
import com.zaltelor.mobile.auth.token.AuthTokenProvider
import com.zaltelor.mobile.auth.token.IsLoggedInUseCase
import com.zaltelor.mobile.auth.token.SessionTokenService
import com.zaltelor.mobile.authentication.domain.RefreshUserAccessUseCase
import com.zaltelor.mobile.authentication.domain.SignInFlow
import com.zaltelor.mobile.authentication.domain.SignInFlowImpl
import com.zaltelor.mobile.authentication.domain.VersionCheckingRefreshUseCase
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase
import dagger.Module
import dagger.Provides

/**
 * The sign-in flow: the web sign-in's code exchange when its values are stored, else the stored
 * refresh token's refresh after the version check.
 */
@Module
class DomainModule {

    @Provides
    fun createSignInFlow(
        isLoggedInUseCase: IsLoggedInUseCase,
        refreshUserAccessUseCase: RefreshUserAccessUseCase,
        webAuthStore: WebAuthStore,
        sessionTokenService: SessionTokenService
    ): SignInFlow = SignInFlowImpl(
        isLoggedInUseCase,
        refreshUserAccessUseCase,
        webAuthStore,
        sessionTokenService
    )

    /**
     * Every RefreshUserAccessUseCase in this graph comes from here, so changing the class also
     * changes the refresh used by the sign-in flow.
     */
    @Provides
    fun createRefreshUserAccessUseCase(
        versionSupportUseCase: VersionSupportUseCase,
        combinedAuthDevAnalytics: CombinedAuthDevAnalytics,
        authTokenProvider: AuthTokenProvider
    ): RefreshUserAccessUseCase = VersionCheckingRefreshUseCase(
        versionSupportUseCase,
        combinedAuthDevAnalytics,
        authTokenProvider
    )
}
