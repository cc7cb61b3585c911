/*
 * Supplies a LogoutRepository by combining a SchedulerProvider and a LogoutApi through
 * AuthModule.provideUserAuthenticationRepository. The LogoutApi input is the same type that
 * ApiServiceFactory produces, and both providers are resolved only when get() runs.
 */
package com.zaltelor.mobile.auth.di

import com.zaltelor.mobile.auth.session.LogoutApi
import com.zaltelor.mobile.auth.session.LogoutRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class AuthorizedApiClientFactory(
    module: AuthModule,
    contextProvider: Provider<SchedulerProvider>,
    apiService: Provider<LogoutApi>,
) : Factory<LogoutRepository> {
  private val module: AuthModule

  private val contextProvider: Provider<SchedulerProvider>

  private val apiService: Provider<LogoutApi>

  init {
    this.module = module
    this.contextProvider = contextProvider
    this.apiService = apiService
  }

  /**
   * Each call fetches fresh values from both providers and builds again through the module,
   * because this class caches nothing.
   */
  override public fun `get`(): LogoutRepository = provideAuthorizedApiClient(module, contextProvider.get(),
      apiService.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: AuthModule,
      contextProvider: Provider<SchedulerProvider>,
      apiService: Provider<LogoutApi>,
    ): AuthorizedApiClientFactory = AuthorizedApiClientFactory(module, contextProvider, apiService)

    // Usable directly by callers that already hold concrete instances and have no providers. A
    // null result from the module raises NullPointerException.
    public fun provideAuthorizedApiClient(
      module: AuthModule,
      contextProvider: SchedulerProvider,
      apiService: LogoutApi,
    ): LogoutRepository =
        Preconditions.checkNotNull(module.provideUserAuthenticationRepository(contextProvider,
        apiService), "Cannot return null from a non-@Nullable @Provides method")
  }
}
