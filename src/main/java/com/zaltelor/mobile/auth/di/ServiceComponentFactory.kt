/*
 * Supplies a SessionRepository from AuthModule.provideSessionRepository alone, with no other
 * dependencies. Its output type is the input that NavigationControllerFactory and
 * AuthenticationFlowFactory take.
 */
package com.zaltelor.mobile.auth.di

import com.zaltelor.mobile.auth.session2.SessionRepository
import dagger.internal.Factory
import dagger.internal.Preconditions

public class ServiceComponentFactory(module: AuthModule) : Factory<SessionRepository> {
  private val module: AuthModule

  init {
    this.module = module
  }

  /**
   * Calls the module anew each time, and a null return throws NullPointerException.
   */
  override public fun `get`(): SessionRepository = provideServiceComponent(module)

  public companion object {
    @JvmStatic
    public fun create(module: AuthModule): ServiceComponentFactory = ServiceComponentFactory(module)

    public fun provideServiceComponent(module: AuthModule): SessionRepository =
        Preconditions.checkNotNull(module.provideSessionRepository(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
