/*
 * Supplies an AppUpdateManager that AppUpdateModule builds from a Context. get() resolves the
 * Context provider and delegates to provideAppUpdateManager, which calls the module and rejects a
 * null result.
 */
package com.zaltelor.mobile.appupdate.di

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class AppUpdateManagerProvider : Factory<AppUpdateManager> {
  private val module: AppUpdateModule

  private val param0: Provider<Context>

  public constructor(module: AppUpdateModule, param0: Provider<Context>) {
    this.module = module
    this.param0 = param0
  }

  /**
   * Nothing is cached here: each call resolves the Context again and asks the module for a new
   * manager.
   */
  public override fun `get`(): AppUpdateManager = provideAppUpdateManager(module, param0.
      get())

  public companion object {
    @JvmStatic
    public fun create(module: AppUpdateModule, param0: Provider<Context>):
        AppUpdateManagerProvider = AppUpdateManagerProvider(module, param0)

    public fun provideAppUpdateManager(module: AppUpdateModule, param0: Context): AppUpdateManager
        = Preconditions.checkNotNull(module.provideAppUpdateManager(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
