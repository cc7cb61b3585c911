/*
 * Supplies InAppUpdateHelper instances by passing the AppUpdateManager from its provider to
 * AppUpdateModule.provideInAppUpdateHelper. create only stores the module and the provider, and
 * nothing is resolved until get() is called.
 */
package com.zaltelor.mobile.appupdate.di

import com.zaltelor.mobile.appupdate.InAppUpdateHelper
import com.google.android.play.core.appupdate.AppUpdateManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class InAppUpdateHelperProvider : Factory<InAppUpdateHelper> {
  private val module: AppUpdateModule

  private val param0: Provider<AppUpdateManager>

  public constructor(module: AppUpdateModule, param0: Provider<AppUpdateManager>)
      {
    this.module = module
    this.param0 = param0
  }

  public override fun `get`(): InAppUpdateHelper = provideInAppUpdateHelper(module,
      param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: AppUpdateModule, param0: Provider<AppUpdateManager>):
        InAppUpdateHelperProvider = InAppUpdateHelperProvider(module, param0)

    // Throws NullPointerException with the quoted message if the module returns null, so a null
    // never reaches the injection site.
    @JvmStatic
    public fun provideInAppUpdateHelper(module: AppUpdateModule,
        param0: AppUpdateManager): InAppUpdateHelper =
        Preconditions.checkNotNull(module.provideInAppUpdateHelper(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
