/*
 * Dagger Factory for the user-intent data mapper. The module builds the mapper without any inputs,
 * so this factory holds only the module.
 */
package com.zaltelor.mobile.intentcapture.di

import com.zaltelor.mobile.userintent.domain.mapper.UserIntentDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class IntentCaptureMapperFactory(
  private val module: IntentCaptureModule,
) : Factory<UserIntentDataMapper> {

  /**
   * The module calls the constructor each time, so every get() returns a new mapper.
   */
  public override fun get(): UserIntentDataMapper = provideIntentCaptureMapper(module)

  companion object {
    @JvmStatic
    public fun create(module: IntentCaptureModule): IntentCaptureMapperFactory =
		IntentCaptureMapperFactory(module)

    public fun provideIntentCaptureMapper(module: IntentCaptureModule): UserIntentDataMapper =
		Preconditions.checkNotNull(module.provideIntentCaptureMapper(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
