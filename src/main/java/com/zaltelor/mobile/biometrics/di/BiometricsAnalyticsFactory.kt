/*
 * Supplies BiometricsAnalytics by resolving a SegmentWrapper from its provider on every get and
 * delegating to BiometricsModule.provideBiometricsAnalytics. Nothing is cached, so each get yields
 * whatever the module builds. The static create and provider methods let callers build the factory
 * or skip it.
 */
package com.zaltelor.mobile.biometrics.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.biometrics.analytics.BiometricsAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class BiometricsAnalyticsFactory(
  private val module: BiometricsModule,
  private val segmentProvider: Provider<SegmentWrapper>
) : Factory<BiometricsAnalytics> {
  public override fun `get`(): BiometricsAnalytics = provideBiometricsAnalytics(module,
      segmentProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(module: BiometricsModule, segmentProvider: Provider<SegmentWrapper>):
        BiometricsAnalyticsFactory = BiometricsAnalyticsFactory(module, segmentProvider)

    // checkNotNull throws with the quoted message if the module method returns null, rather than
    // passing the null on.
    @JvmStatic
    public fun provideBiometricsAnalytics(module: BiometricsModule, segment: SegmentWrapper):
        BiometricsAnalytics = Preconditions.checkNotNull(module.provideBiometricsAnalytics(segment),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
