package com.zaltelor.mobile.auth.webauth

import com.zaltelor.mobile.auth.token.DeepLinkHandler
import com.zaltelor.mobile.auth.token.IsLoggedInUseCase
import com.zaltelor.mobile.authentication.login.WebAuthViewModel
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase
import dagger.Module
import dagger.Provides

/**
 * Module class which provides [WebAuthViewModel].
 */
@Module
class WebAuthModule {

    /**
     * Provides [WebAuthViewModel].
     */
    @Provides
    fun createWebAuthUseCase(
        handleWebAuthDeepLinkUseCase: DeepLinkHandler,
        checkVersionUseCase: VersionSupportUseCase,
        hasStoredRefreshTokenUseCase: IsLoggedInUseCase,
        logger: Logger
    ): WebAuthViewModel = WebAuthViewModel(
        handleWebAuthDeepLinkUseCase = handleWebAuthDeepLinkUseCase,
        checkVersionUseCase = checkVersionUseCase,
        hasStoredRefreshTokenUseCase = hasStoredRefreshTokenUseCase,
        logger = logger
    )
}
