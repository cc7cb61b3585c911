/*
 * Supplies WebAuthViewModel to Dagger. get takes one instance from each of the four providers at
 * call time and passes them, together with the module, to WebAuthModule.createWebAuthUseCase.
 * create builds the factory from the same arguments. provideWebAuthUseCase is the static step that
 * does the build and rejects a null result with the Provides error message.
 */
package com.zaltelor.mobile.auth.webauth

import com.zaltelor.mobile.auth.token.DeepLinkHandler
import com.zaltelor.mobile.auth.token.IsLoggedInUseCase
import com.zaltelor.mobile.authentication.login.WebAuthViewModel
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class WebAuthFactory(
  private val module: WebAuthModule,
  private val deepLinkUseCaseProvider: Provider<DeepLinkHandler>,
  private val checkVersionUseCaseProvider: Provider<VersionSupportUseCase>,
  private val hasStoredRefreshTokenUseCaseProvider: Provider<IsLoggedInUseCase>,
  private val loggerProvider: Provider<Logger>
) : Factory<WebAuthViewModel> {
  override fun get(): WebAuthViewModel {
    // Each call resolves the providers again, so whether dependencies are shared depends on their
    // scopes, and the module constructs a new view model every time.
    return provideWebAuthUseCase(module, deepLinkUseCaseProvider.get(), checkVersionUseCaseProvider.get(), hasStoredRefreshTokenUseCaseProvider.get(), loggerProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: WebAuthModule,
      deepLinkUseCaseProvider: Provider<DeepLinkHandler>,
      checkVersionUseCaseProvider: Provider<VersionSupportUseCase>,
      hasStoredRefreshTokenUseCaseProvider: Provider<IsLoggedInUseCase>,
      loggerProvider: Provider<Logger>
    ): WebAuthFactory = WebAuthFactory(module, deepLinkUseCaseProvider,
        checkVersionUseCaseProvider, hasStoredRefreshTokenUseCaseProvider, loggerProvider)

    /**
     * Preconditions.checkNotNull throws a NullPointerException with the given message if the
     * module returns null.
     */
    fun provideWebAuthUseCase(
      module: WebAuthModule,
      handleWebAuthDeepLinkUseCase: DeepLinkHandler,
      checkVersionUseCase: VersionSupportUseCase,
      hasStoredRefreshTokenUseCase: IsLoggedInUseCase,
      logger: Logger
    ): WebAuthViewModel = Preconditions.checkNotNull(module.createWebAuthUseCase(handleWebAuthDeepLinkUseCase, checkVersionUseCase, hasStoredRefreshTokenUseCase, logger), "Cannot return null from a non-@Nullable @Provides method")
  }
}
