package com.zaltelor.mobile.auth.webauth

import com.zaltelor.mobile.auth.token.DeepLinkHandler
import com.zaltelor.mobile.auth.token.IsLoggedInUseCase
import com.zaltelor.mobile.authentication.login.WebAuthViewModel
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase

/**
 * Module class which provides [WebAuthViewModel].
 */
class WebAuthModule {

    /**
     * Provides [WebAuthViewModel].
     */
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
