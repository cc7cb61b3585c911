/*
 * Supplies InAppUpdateAnalytics by resolving build info, update versions and a SegmentWrapper and
 * passing them to AccountModule.provideInAppUpdateAnalytics through the static
 * provideSessionStore.
 */
package com.zaltelor.mobile.account.di3

import com.zaltelor.mobile.account.analytics.InAppUpdateAnalytics
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.update.UpdateVersions
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class SessionStoreFactory(
  private val module: AccountModule,
  private val buildInfoProvider: Provider<BuildInfoProvider>,
  private val updateVersions: Provider<UpdateVersions>,
  private val segmentWrapper: Provider<SegmentWrapper>,
) : Factory<InAppUpdateAnalytics> {
  /**
   * All three providers are read on each call, and nothing is cached between calls.
   */
  override fun `get`(): InAppUpdateAnalytics = provideSessionStore(module, buildInfoProvider.get(),
      updateVersions.get(), segmentWrapper.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: AccountModule,
      buildInfoProvider: Provider<BuildInfoProvider>,
      updateVersions: Provider<UpdateVersions>,
      segmentWrapper: Provider<SegmentWrapper>,
    ): SessionStoreFactory = SessionStoreFactory(module, buildInfoProvider, updateVersions,
        segmentWrapper)

    // The module's result goes through Preconditions.checkNotNull: null raises
    // NullPointerException with this message, and any other value passes through unchanged.
    @JvmStatic
    public fun provideSessionStore(
      module: AccountModule,
      buildInfoProvider: BuildInfoProvider,
      updateVersions: UpdateVersions,
      segmentWrapper: SegmentWrapper,
    ): InAppUpdateAnalytics =
        Preconditions.checkNotNull(module.provideInAppUpdateAnalytics(buildInfoProvider,
        updateVersions, segmentWrapper), "Cannot return null from a non-@Nullable @Provides method")
  }
}
