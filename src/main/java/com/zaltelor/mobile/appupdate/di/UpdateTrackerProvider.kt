/*
 * Builds the UpdateTracker binding from a SegmentWrapper by delegating to
 * AppUpdateModule.provideUpdateTracker. The wrapper is fetched from its provider on each get(),
 * not when the factory is constructed.
 */
package com.zaltelor.mobile.appupdate.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.appupdate.tracking.UpdateTracker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class UpdateTrackerProvider : Factory<UpdateTracker> {
  private val module: AppUpdateModule

  private val param0: Provider<SegmentWrapper>

  public constructor(module: AppUpdateModule, param0: Provider<SegmentWrapper>) {
    this.module = module
    this.param0 = param0
  }

  public override fun `get`(): UpdateTracker = provideUpdateTracker(module,
      param0.get())

  public companion object {
    @JvmStatic
    public fun create(module: AppUpdateModule, param0: Provider<SegmentWrapper>):
        UpdateTrackerProvider = UpdateTrackerProvider(module, param0)

    // Guards the module's result with checkNotNull, so a null tracker surfaces as a
    // NullPointerException that carries the quoted message.
    public fun provideUpdateTracker(module: AppUpdateModule, param0: SegmentWrapper):
        UpdateTracker = Preconditions.checkNotNull(module.provideUpdateTracker(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
