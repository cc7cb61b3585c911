/*
 * Supplies a ReminderDtoToModelMapper by calling ReminderModule.provideDomainMapper, which takes
 * no arguments, so the factory needs only the module.
 */
package com.zaltelor.mobile.di.factories2

import com.zaltelor.mobile.reminders.mapper.ReminderDtoToModelMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class ConfigStoreFactory(
  private val module: ReminderModule) : Factory<ReminderDtoToModelMapper> {
  override fun get(): ReminderDtoToModelMapper {
    return provideConfigStore(module)
  }

  companion object {
    @JvmStatic
    fun create(module: ReminderModule): ConfigStoreFactory = ConfigStoreFactory(module)

    /**
     * Rejects a null result with NullPointerException rather than passing it on.
     */
    fun provideConfigStore(module: ReminderModule): ReminderDtoToModelMapper =
        Preconditions.checkNotNull(module.provideDomainMapper(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
