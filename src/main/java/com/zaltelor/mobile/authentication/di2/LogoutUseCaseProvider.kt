/*
 * Dagger factory that produces a LogoutUseCase. get takes one instance from each of the four
 * providers and passes them, with the module, to provideLogoutUseCase, which delegates to the
 * module's createSessionAnalyticsUseCase. create is the static way to build the factory. If the
 * module returns null, Preconditions.checkNotNull rejects it with the given message.
 */
package com.zaltelor.mobile.authentication.di2

import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.auth.token.ClearSessionIdUseCase
import com.zaltelor.mobile.auth.token.LogoutUseCase
import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.analytics.CrashReporter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LogoutUseCaseProvider(
  private val module: AuthModule,
  private val param0: Provider<AuthRepository>,
  private val param1: Provider<CombinedAuthDevAnalytics>,
  private val param2: Provider<CrashReporter>,
  private val param3: Provider<ClearSessionIdUseCase>
) : Factory<LogoutUseCase> {
  /**
   * The providers are resolved again on every get call, so each call hands the module the
   * dependencies those providers currently supply.
   */
  override fun get(): LogoutUseCase = provideLogoutUseCase(module,
      param0.get(), param1.get(),
      param2.get(), param3.get())

  companion object {
    @JvmStatic
    fun create(
      module: AuthModule,
      param0: Provider<AuthRepository>,
      param1: Provider<CombinedAuthDevAnalytics>,
      param2: Provider<CrashReporter>,
      param3: Provider<ClearSessionIdUseCase>
    ): LogoutUseCaseProvider = LogoutUseCaseProvider(module,
        param0, param1,
        param2, param3)

    fun provideLogoutUseCase(
      module: AuthModule,
      param0: AuthRepository,
      param1: CombinedAuthDevAnalytics,
      param2: CrashReporter,
      param3: ClearSessionIdUseCase
    ): LogoutUseCase =
        Preconditions.checkNotNull(module.createSessionAnalyticsUseCase(
        param0, param1,
        param2, param3), "Cannot return null from a non-@Nullable @Provides method")
  }
}
