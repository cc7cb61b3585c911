/*
 * Turns a SessionRepository into a TokenStore: get() resolves the repository provider and passes
 * it to AuthModule.provideSessionService through provideNavigationController, and a null result is
 * rejected. The class and method names mention navigation, but the type produced is TokenStore.
 */
package com.zaltelor.mobile.auth.di

import com.zaltelor.mobile.session2.TokenStore
import com.zaltelor.mobile.auth.session2.SessionRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class NavigationControllerFactory(module: AuthModule, 
    serviceComponent: Provider<SessionRepository>) : Factory<TokenStore> {
  private val module: AuthModule

  private val serviceComponent: Provider<SessionRepository>

  init {
    this.module = module
    this.serviceComponent = serviceComponent
  }

  /**
   * The repository is requested from its provider on each call, so the TokenStore is built again
   * every time get() runs.
   */
  override public fun `get`(): TokenStore = provideNavigationController(module, serviceComponent.get())

  public companion object {
    @JvmStatic
    public fun create(module: AuthModule, serviceComponent: Provider<SessionRepository>):
        NavigationControllerFactory = NavigationControllerFactory(module, serviceComponent)

    public fun provideNavigationController(module: AuthModule, serviceComponent: SessionRepository):
        TokenStore = Preconditions.checkNotNull(module.provideSessionService(serviceComponent),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
