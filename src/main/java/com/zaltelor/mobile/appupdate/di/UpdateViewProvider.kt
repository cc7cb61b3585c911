/*
 * Supplies the UpdateChecker binding: get() pulls an InAppUpdateHelper from its provider and
 * passes it to AppUpdateModule.provideUpdateView, which returns an InAppUpdateChecker. The helper
 * is resolved on each get(), not when the factory is constructed.
 */
package com.zaltelor.mobile.appupdate.di

import com.zaltelor.mobile.appupdate.InAppUpdateHelper
import com.zaltelor.mobile.update.UpdateChecker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class UpdateViewProvider : Factory<UpdateChecker> {
  private val module: AppUpdateModule

  private val param0: Provider<InAppUpdateHelper>

  public constructor(module: AppUpdateModule, param0: Provider<InAppUpdateHelper>)
      {
    this.module = module
    this.param0 = param0
  }

  public override fun `get`(): UpdateChecker = provideUpdateView(module,
      param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: AppUpdateModule, param0:
        Provider<InAppUpdateHelper>): UpdateViewProvider = UpdateViewProvider(module,
        param0)

    // If the module returns null, this fails at once with NullPointerException and the quoted
    // message.
    public fun provideUpdateView(module: AppUpdateModule, param0: InAppUpdateHelper):
        UpdateChecker = Preconditions.checkNotNull(module.provideUpdateView(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
