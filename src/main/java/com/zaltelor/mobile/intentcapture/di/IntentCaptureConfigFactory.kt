/*
 * Dagger Factory for the check that decides whether intent capture is enabled. On each get() it
 * resolves the feature-flag checker from its provider and hands it to the module, which wraps it
 * in a flag-based check. Nothing is cached between calls.
 */
package com.zaltelor.mobile.intentcapture.di

import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.userintent.domain.IsUserIntentCaptureEnabled
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class IntentCaptureConfigFactory(
  private val module: IntentCaptureModule,
  private val featureFlagServiceProvider: Provider<FeatureChecker>,
) : Factory<IsUserIntentCaptureEnabled> {

  public override fun get(): IsUserIntentCaptureEnabled =
		provideIntentCaptureConfig(module, featureFlagServiceProvider.get())

  companion object {
    // Through @JvmStatic, create can be called statically from Java; it only stores the module and
    // provider.
    @JvmStatic
    public fun create(module: IntentCaptureModule,
        featureFlagServiceProvider: Provider<FeatureChecker>): IntentCaptureConfigFactory =
		IntentCaptureConfigFactory(module,
      featureFlagServiceProvider)

    public fun provideIntentCaptureConfig(module: IntentCaptureModule,
        featureFlagService: FeatureChecker): IsUserIntentCaptureEnabled =
		Preconditions.checkNotNull(module.provideIntentCaptureConfig(featureFlagService),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
